/*
 * Binds the views of an ImWarehouseInfoActivity to its fields, and routes clicks on the submit and
 * refuse views to onSubmit and onRefuse. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws if a required view is missing from the layout. Each click
 * handler is wrapped in a DebouncingOnClickListener. unbind reverses the work by clearing the
 * fields and detaching both listeners, and it may run only once per binding.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ImWarehouseInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  private ImWarehouseInfoActivity target;

  /**
   * Kept so that unbind can detach the submit click listener later.
   */
  private View tvSubmitView;

  private View tvRefuseView;

  @UiThread
  public ImWarehouseInfoActivity_ViewBinding(ImWarehouseInfoActivity target) {
    // With no explicit root, lookups search the window's decor view, so the whole activity layout
    // is in range.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImWarehouseInfoActivity_ViewBinding(ImWarehouseInfoActivity target, View source) {
    // The base binding runs first, before this class sets its own warehouse-info fields.
    super(target, source);

    this.target = target;

    View view;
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
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_product_num, "field 'etNum'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_product_weight, "field 'etWeight'", EditText.class);
    // The description string names the target method, so a missing view produces a readable error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    tvSubmitView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onRefuse'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuse(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImWarehouseInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvCode = null;
    target.etNum = null;
    target.etWeight = null;

    // Detaching the listeners means the views stop holding references back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
