/*
 * Binds ImWarehouseEditInfoActivity's annotated fields and click handlers to views found under a
 * root view. Both tv_add and tv_submit route to onViewClicked. unbind later clears the fields and
 * the listeners.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ImWarehouseEditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; it is set to null there, which marks the
     * binding as already cleared.
     */
    private ImWarehouseEditInfoActivity target;

    /**
     * The clicked views are kept so their listeners can be removed in unbind.
     */
    private View tvAddView;
    private View tvSubmitView;

    @UiThread
    public ImWarehouseEditInfoActivity_ViewBinding(ImWarehouseEditInfoActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImWarehouseEditInfoActivity_ViewBinding(final ImWarehouseEditInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup must find its view with the stated type; a missing or mistyped view fails at
        // bind time rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvPitchId = Utils.findRequiredViewAsType(source, R.id.tv_pitch_id, "field 'tvPitchId'", TextView.class);
        target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPicRecyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvImportWeight = Utils.findRequiredViewAsType(source, R.id.tv_import_weight, "field 'tvImportWeight'", TextView.class);
        target.mLayPicture = Utils.findRequiredView(source, R.id.lay_picture, "field 'mLayPicture'");
        View view;
        // Both buttons share one handler, which tells them apart by view id; the debouncing
        // listener drops repeat clicks that come in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImWarehouseEditInfoActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvPitchId = null;
        target.tvApplyPerson = null;
        target.tvTime = null;
        target.mPicRecyclerView = null;
        target.tvGoodName = null;
        target.tvPrice = null;
        target.tvCostPrice = null;
        target.tvWeight = null;
        target.tvGoodsNum = null;
        target.tvImportWeight = null;
        target.mLayPicture = null;

        // Removing the listeners stops the views from keeping a reference to the activity after it
        // is gone.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        // The parent's bindings are released last, after this class has cleared its own.
        super.unbind();
    }
}
