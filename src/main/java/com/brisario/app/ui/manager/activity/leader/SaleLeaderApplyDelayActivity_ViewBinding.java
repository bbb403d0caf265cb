/*
 * Binds the views of a delay-application screen into fields of SaleLeaderApplyDelayActivity, then
 * clears them again. The constructor looks up each id in the source view through ButterKnife's
 * Utils, which throws when a required view is missing or has the wrong type. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class SaleLeaderApplyDelayActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SaleLeaderApplyDelayActivity target;

    @UiThread
    public SaleLeaderApplyDelayActivity_ViewBinding(SaleLeaderApplyDelayActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleLeaderApplyDelayActivity_ViewBinding(SaleLeaderApplyDelayActivity target, View source) {
        // Base-class fields are bound first, before this class's own fields.
        super(target, source);

        this.target = target;

        target.etDelayTime = Utils.findRequiredViewAsType(source, R.id.ed_delay_time, "field 'etDelayTime'", EditText.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.lay = Utils.findRequiredView(source, R.id.lay_merchant_detail, "field 'lay'");
        target.layPicture = Utils.findRequiredView(source, R.id.lay_picture, "field 'layPicture'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Bound to the id ed_phone but typed as TextView; an EditText also fits because it is a
        // TextView subclass.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'tvPhone'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        SaleLeaderApplyDelayActivity target = this.target;
        // The first call nulls target, so a second unbind fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDelayTime = null;
        target.etMark = null;
        target.tvMarket = null;
        target.divider = null;
        target.lay = null;
        target.layPicture = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvNum = null;
        target.img = null;

        // The base fields are cleared last, in the reverse order of binding.
        super.unbind();
    }
}
