/*
 * Binds ApplyRefundActivity's views from the layout when the binding is built and releases them in
 * unbind. The submit button is looked up once. It is stored both in the activity field and in
 * refundSubmitView, and it gets a debouncing listener that forwards taps to onViewClicked. Keeping
 * the private reference lets unbind detach that listener after the activity fields are cleared.
 * Every lookup is required, so a layout that lacks any of these ids fails when the binding is
 * built.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field has been
   * nulled.
   */
  private View refundSubmitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refundHeadIv = Utils.findRequiredViewAsType(source, R.id.refund_head_iv, "field 'refundHeadIv'", ImageView.class);
    target.refundTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_title_tv, "field 'refundTitleTv'", TextView.class);
    target.refundPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_price_tv, "field 'refundPriceTv'", TextView.class);
    target.refundNumberTv = Utils.findRequiredViewAsType(source, R.id.refund_number_tv, "field 'refundNumberTv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'refundMoneyTv'", TextView.class);
    target.refundCauseEt = Utils.findRequiredViewAsType(source, R.id.refund_cause_et, "field 'refundCauseEt'", EditText.class);
    // One lookup serves both the field and the click method, so the view is then cast to TextView
    // in a separate step.
    View view = Utils.findRequiredView(source, R.id.refund_submit_tv, "field 'refundSubmitTv' and method 'onViewClicked'");
    target.refundSubmitTv = Utils.castView(view, R.id.refund_submit_tv, "field 'refundSubmitTv'", TextView.class);
    refundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundHeadIv = null;
    target.refundTitleTv = null;
    target.refundPriceTv = null;
    target.refundNumberTv = null;
    target.refundMoneyTv = null;
    target.refundCauseEt = null;
    target.refundSubmitTv = null;
    target.gridView = null;

    refundSubmitView.setOnClickListener(null);
    refundSubmitView = null;

    super.unbind();
  }
}
