/*
 * Connects the place-order activity's views by id and sends clicks to its handler. Most fields are
 * found as required views of a given class. The goods-selection layout and the submit text are
 * found first as plain views, cast to their field types, and given debouncing listeners that call
 * target.onViewClicked(). Those two views are also kept in this binding so unbind() can remove
 * their listeners after clearing every field. A missing id or wrong class fails the binding, and a
 * second unbind() throws.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaSalePlaceOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSalePlaceOrderActivity target;

  /**
   * Holds the clickable view so its listener can be removed in unbind(), even after the activity's
   * field has been nulled.
   */
  private View goodsLayClickView;
  private View submitClickView;

  @UiThread
  public MaSalePlaceOrderActivity_ViewBinding(MaSalePlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSalePlaceOrderActivity_ViewBinding(MaSalePlaceOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error shows which
    // of them needed it.
    view = Utils.findRequiredView(source, R.id.area_select_goods_lay,
        "field 'mSelectGoodsLayout' and method 'onViewClicked'");
    target.mSelectGoodsLayout = Utils.castView(view, R.id.area_select_goods_lay,
        "field 'mSelectGoodsLayout'", RelativeLayout.class);
    goodsLayClickView = view;
    // The listener forwards the clicked view itself, so onViewClicked can switch on its id. The
    // activity also does its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSelectAddressLayout = Utils
        .findRequiredViewAsType(source, R.id.area_select_address_lay,
            "field 'mSelectAddressLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
    target.mAddressEt = Utils
        .findRequiredViewAsType(source, R.id.area_address_et, "field 'mAddressEt'",
            EditText.class);
    target.areaSelectGoodsTv = Utils
        .findRequiredViewAsType(source, R.id.area_select_goods_tv, "field 'areaSelectGoodsTv'",
            TextView.class);
    target.areaSelectAddressTv = Utils
        .findRequiredViewAsType(source, R.id.area_select_address_tv, "field 'areaSelectAddressTv'",
            TextView.class);
    // This is the same pattern as the goods layout: look up the view, cast it, keep it, then
    // attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.area_submit_tv,
        "field 'areaSubmitTv' and method 'onViewClicked'");
    target.areaSubmitTv = Utils.castView(view, R.id.area_submit_tv, "field 'areaSubmitTv'",
        TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerViewLayout = Utils
        .findRequiredViewAsType(source, R.id.recyclerView_lay, "field 'mRecyclerViewLayout'",
            LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaSalePlaceOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind() call throw instead of running the clears
    // again.
    this.target = null;

    target.mSelectGoodsLayout = null;
    target.mSelectAddressLayout = null;
    target.mRecyclerView = null;
    target.mAddressEt = null;
    target.areaSelectGoodsTv = null;
    target.areaSelectAddressTv = null;
    target.areaSubmitTv = null;
    target.mRecyclerViewLayout = null;

    // Listeners are removed from the kept views, since the activity fields were already set to
    // null above.
    goodsLayClickView.setOnClickListener(null);
    goodsLayClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
