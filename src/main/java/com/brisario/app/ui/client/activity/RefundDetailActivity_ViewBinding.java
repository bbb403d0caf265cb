/*
 * Binds the views of RefundDetailActivity by id into its fields and clears them again on unbind.
 * Both construction and unbind also run the base binding for BaseActivity.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class RefundDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundDetailActivity target;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    // The base binding runs first, and target is kept so that unbind can reach the same activity
    // later.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, with the quoted field name in its message.
    target.refundTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_title_tv, "field 'refundTitleTv'", TextView.class);
    target.refundTimeTv = Utils.findRequiredViewAsType(source, R.id.refund_time_tv, "field 'refundTimeTv'", TextView.class);
    target.refundTopLay = Utils.findRequiredViewAsType(source, R.id.refund_top_lay, "field 'refundTopLay'", LinearLayout.class);
    target.refundMoneyLay = Utils.findRequiredViewAsType(source, R.id.refund_money_lay, "field 'refundMoneyLay'", LinearLayout.class);
    target.refundMidStatusTv = Utils.findRequiredViewAsType(source, R.id.refund_mid_status_tv, "field 'refundMidStatusTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refundBotDesc1Tv = Utils.findRequiredViewAsType(source, R.id.refund_bot_desc1_tv, "field 'refundBotDesc1Tv'", TextView.class);
    target.refundBotDesc2Tv = Utils.findRequiredViewAsType(source, R.id.refund_bot_desc2_tv, "field 'refundBotDesc2Tv'", TextView.class);
    target.refundBotDesc3Tv = Utils.findRequiredViewAsType(source, R.id.refund_bot_desc3_tv, "field 'refundBotDesc3Tv'", TextView.class);
    target.refundBotDesc4Tv = Utils.findRequiredViewAsType(source, R.id.refund_bot_desc4_tv, "field 'refundBotDesc4Tv'", TextView.class);
    target.refundBotDesc5Tv = Utils.findRequiredViewAsType(source, R.id.refund_bot_desc5_tv, "field 'refundBotDesc5Tv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'refundMoneyTv'", TextView.class);
    target.refundMoney2Tv = Utils.findRequiredViewAsType(source, R.id.refund_money2_tv, "field 'refundMoney2Tv'", TextView.class);
    target.refundMoneyTipsTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tips_tv, "field 'refundMoneyTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind call fail with
    // IllegalStateException instead of running twice.
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.refundTitleTv = null;
    target.refundTimeTv = null;
    target.refundTopLay = null;
    target.refundMoneyLay = null;
    target.refundMidStatusTv = null;
    target.recyclerView = null;
    target.refundBotDesc1Tv = null;
    target.refundBotDesc2Tv = null;
    target.refundBotDesc3Tv = null;
    target.refundBotDesc4Tv = null;
    target.refundBotDesc5Tv = null;
    target.refundMoneyTv = null;
    target.refundMoney2Tv = null;
    target.refundMoneyTipsTv = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
