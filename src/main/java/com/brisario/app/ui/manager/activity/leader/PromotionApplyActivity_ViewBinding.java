/*
 * Connects the activity's annotated fields to layout views by id when built, and nulls them again
 * on unbind. Each lookup is required, so a layout missing one of these ids fails at bind time with
 * the field name in the message. The base class binding handles the views shared by every
 * BaseActivity, and unbind calls it after clearing this class's fields.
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

public class PromotionApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromotionApplyActivity target;

  @UiThread
  public PromotionApplyActivity_ViewBinding(PromotionApplyActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionApplyActivity_ViewBinding(PromotionApplyActivity target, View source) {
    // The base class binds its shared views first.
    super(target, source);

    this.target = target;

    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_daily_goods_name, "field 'tvGoodName'", TextView.class);
    target.mTvTasks = Utils.findRequiredViewAsType(source, R.id.tv_daily_send_task, "field 'mTvTasks'", TextView.class);
    target.etLimitNum = Utils.findRequiredViewAsType(source, R.id.et_daily_order_num, "field 'etLimitNum'", EditText.class);
    target.etPromotionNum = Utils.findRequiredViewAsType(source, R.id.et_daily_send_num, "field 'etPromotionNum'", EditText.class);
    target.layPlatformPrice = Utils.findRequiredView(source, R.id.lay_platform_price, "field 'layPlatformPrice'");
    target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'tvPlatformPrice'", TextView.class);
    target.ivPlatformIcon = Utils.findRequiredViewAsType(source, R.id.iv_platform_discount, "field 'ivPlatformIcon'", ImageView.class);
    target.tvPerWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_per_weight, "field 'tvPerWeight'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.formStartDateTv = Utils.findRequiredViewAsType(source, R.id.form_start_date_tv, "field 'formStartDateTv'", TextView.class);
    target.formEndDateTv = Utils.findRequiredViewAsType(source, R.id.form_end_date_tv, "field 'formEndDateTv'", TextView.class);
    target.tvTriggerTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_promotion_trigger_range_start, "field 'tvTriggerTimeStart'", TextView.class);
    target.tvTriggerTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_promotion_trigger_range_end, "field 'tvTriggerTimeEnd'", TextView.class);
    // The eight views are collected in the @BindViews order, which keeps index 0 as lay_img for
    // ViewUtils.configBottomTips.
    target.mViews = Utils.listFilteringNull(
      Utils.findRequiredView(source, R.id.lay_img, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.lay_price, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.lay_per_weight, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.lay_cost, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.divider, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.divider2, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.divider3, "field 'mViews'"), 
      Utils.findRequiredView(source, R.id.divider4, "field 'mViews'"));
  }

  @Override
  public void unbind() {
    PromotionApplyActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.mTvTasks = null;
    target.etLimitNum = null;
    target.etPromotionNum = null;
    target.layPlatformPrice = null;
    target.tvPlatformPrice = null;
    target.ivPlatformIcon = null;
    target.tvPerWeight = null;
    target.tvCostPrice = null;
    target.tvPrice = null;
    target.formStartDateTv = null;
    target.formEndDateTv = null;
    target.tvTriggerTimeStart = null;
    target.tvTriggerTimeEnd = null;
    target.mViews = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
