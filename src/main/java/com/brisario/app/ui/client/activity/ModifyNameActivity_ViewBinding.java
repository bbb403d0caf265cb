/*
 * Binds ModifyNameActivity's name field and clear icon, and routes taps on the icon to
 * onViewClicked. The icon view is kept separately so that unbind can remove its listener. A
 * missing id or a wrong view type makes the lookup throw.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ModifyNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ModifyNameActivity target;

    private View ivClearView;

    @UiThread
    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // One lookup serves both the ivClear field and the click wiring; castView then checks the
        // ImageView type before the field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.ivClear = null;

        // The listener is removed after the fields are cleared and before the base class unbind,
        // so a late tap cannot reach an unbound activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;

        super.unbind();
    }
}
