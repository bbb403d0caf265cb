/*
 * Connects the fields of DailyApplyActivity that carry a BindView annotation to their views and
 * later releases them. The one-argument constructor looks views up from the activity's decor view,
 * and the two-argument constructor assigns each field by id. unbind nulls the same twelve fields
 * and then hands over to the base binding.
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

public class DailyApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DailyApplyActivity target;

  @UiThread
  public DailyApplyActivity_ViewBinding(DailyApplyActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyApplyActivity_ViewBinding(DailyApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw if an id is missing or has the wrong type, and the message names
    // the field, so a layout change that drops a view fails here at bind time.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_daily_goods_name, "field 'tvGoodName'", TextView.class);
    target.mTvTasks = Utils.findRequiredViewAsType(source, R.id.tv_daily_send_task, "field 'mTvTasks'", TextView.class);
    target.mLayImg = Utils.findRequiredView(source, R.id.lay_img, "field 'mLayImg'");
    target.layPlatformPrice = Utils.findRequiredView(source, R.id.lay_platform_price, "field 'layPlatformPrice'");
    target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'tvPlatformPrice'", TextView.class);
    target.ivPlatformIcon = Utils.findRequiredViewAsType(source, R.id.iv_platform_discount, "field 'ivPlatformIcon'", ImageView.class);
    target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.et_daily_order_num, "field 'mEtOrderNum'", EditText.class);
    target.mEtSendNum = Utils.findRequiredViewAsType(source, R.id.et_daily_send_num, "field 'mEtSendNum'", EditText.class);
    target.mEtMinNum = Utils.findRequiredViewAsType(source, R.id.et_min_num, "field 'mEtMinNum'", EditText.class);
    target.tvTriggerTime = Utils.findRequiredViewAsType(source, R.id.tv_daily_trigger_range_time, "field 'tvTriggerTime'", TextView.class);
    target.formStartDateTv = Utils.findRequiredViewAsType(source, R.id.form_start_date_tv, "field 'formStartDateTv'", TextView.class);
    target.formEndDateTv = Utils.findRequiredViewAsType(source, R.id.form_end_date_tv, "field 'formEndDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyApplyActivity target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.mTvTasks = null;
    target.mLayImg = null;
    target.layPlatformPrice = null;
    target.tvPlatformPrice = null;
    target.ivPlatformIcon = null;
    target.mEtOrderNum = null;
    target.mEtSendNum = null;
    target.mEtMinNum = null;
    target.tvTriggerTime = null;
    target.formStartDateTv = null;
    target.formEndDateTv = null;

    // The base class is unbound only after this class's own fields are nulled.
    super.unbind();
  }
}
