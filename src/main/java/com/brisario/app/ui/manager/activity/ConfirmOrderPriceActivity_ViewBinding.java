/*
 * Binds ConfirmOrderPriceActivity's view fields and click handler against a root view. The
 * one-argument constructor uses the window's decor view. The two-argument constructor looks up
 * each required id, stores it in the activity's field and attaches a debouncing listener that
 * forwards to onViewClick. Views that only carry listeners are kept in their own fields so that
 * unbind can detach them later.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ConfirmOrderPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private ConfirmOrderPriceActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View dialogCancelView;
    private View dialogConfirmView;
    private View productVideoImgView;
    private View addLabelView;
    private View playerImgView;

    @UiThread
    public ConfirmOrderPriceActivity_ViewBinding(ConfirmOrderPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderPriceActivity_ViewBinding(final ConfirmOrderPriceActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if an id is absent from the layout, and the quoted text names
        // the field or method in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_list, "field 'mRecyclerView'", RecyclerView.class);

        // tv_dialog_confirm is both a field and a click target, so one lookup is cast for the
        // field and also kept for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'tvConfirm' and method 'onViewClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'tvConfirm'", TextView.class);
        dialogConfirmView = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ma_order_code, "field 'tvCode'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'group'", RadioGroup.class);

        target.mNestedScrollView = Utils.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");

        target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title, "field 'mLayTitle'");

        // The cancel, row video, label and player ids are bound for clicks only, yet they are
        // still required, so binding fails if any is missing from the activity's layout.
        view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'onViewClick'");
        dialogCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClick'");
        productVideoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClick'");
        addLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_item_banner_player_img, "method 'onViewClick'");
        playerImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderPriceActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvConfirm = null;
        target.tvCode = null;
        target.group = null;
        target.mNestedScrollView = null;
        target.mLayTitle = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // the activity.
        dialogConfirmView.setOnClickListener(null);
        dialogConfirmView = null;
        dialogCancelView.setOnClickListener(null);
        dialogCancelView = null;
        productVideoImgView.setOnClickListener(null);
        productVideoImgView = null;
        addLabelView.setOnClickListener(null);
        addLabelView = null;
        playerImgView.setOnClickListener(null);
        playerImgView = null;

        // The base class clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
