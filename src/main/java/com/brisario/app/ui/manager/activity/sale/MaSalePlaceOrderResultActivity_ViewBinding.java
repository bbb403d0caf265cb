/*
 * Binds the two buttons of MaSalePlaceOrderResultActivity and routes their clicks to onViewClicked
 * through debouncing listeners. It keeps references to both views so unbind can remove those
 * listeners. Construction looks up the views in the given source. unbind clears the target fields,
 * detaches both listeners and then calls super. A second call to unbind throws
 * IllegalStateException.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaSalePlaceOrderResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSalePlaceOrderResultActivity target;

  /**
   * Holds the order-detail button so unbind can still reach it after the target's fields are
   * nulled.
   */
  private View view7f0a0601;

  /**
   * Holds the return-to-main button for the same reason.
   */
  private View view7f0a0603;

  @UiThread
  public MaSalePlaceOrderResultActivity_ViewBinding(MaSalePlaceOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSalePlaceOrderResultActivity_ViewBinding(final MaSalePlaceOrderResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the same view is needed both as the
    // TextView field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_activity_reserve_result_order_detail, "field 'tvActivityReserveResultOrderDetail' and method 'onViewClicked'");
    target.tvActivityReserveResultOrderDetail = Utils.castView(view, R.id.tv_activity_reserve_result_order_detail, "field 'tvActivityReserveResultOrderDetail'", TextView.class);
    view7f0a0601 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before onViewClicked applies
    // its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_reserve_result_return_main, "field 'tvActivityReserveResultReturnMain' and method 'onViewClicked'");
    target.tvActivityReserveResultReturnMain = Utils.castView(view, R.id.tv_activity_reserve_result_return_main, "field 'tvActivityReserveResultReturnMain'", TextView.class);
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaSalePlaceOrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityReserveResultOrderDetail = null;
    target.tvActivityReserveResultReturnMain = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    view7f0a0601.setOnClickListener(null);
    view7f0a0601 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;

    super.unbind();
  }
}
