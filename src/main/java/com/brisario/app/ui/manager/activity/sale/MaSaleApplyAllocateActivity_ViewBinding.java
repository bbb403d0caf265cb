/*
 * Connects eight views of the apply screen to their fields and sends clicks on the goods-select
 * row and the submit button to onViewClicked through debounced listeners. The two clickable views
 * are kept in their own fields only so that unbind can detach those listeners. unbind nulls every
 * field and the target, and a second call throws.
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

public class MaSaleApplyAllocateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleApplyAllocateActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View selectGoodsView;

  private View submitView;

  @UiThread
  public MaSaleApplyAllocateActivity_ViewBinding(MaSaleApplyAllocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleApplyAllocateActivity_ViewBinding(final MaSaleApplyAllocateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing; the text names both the field and the method so the error
    // shows what needed it.
    view = Utils.findRequiredView(source, R.id.area_select_goods_lay, "field 'mSelectGoodsLayout' and method 'onViewClicked'");
    target.mSelectGoodsLayout = Utils.castView(view, R.id.area_select_goods_lay, "field 'mSelectGoodsLayout'", RelativeLayout.class);
    selectGoodsView = view;
    // The debouncing listener ignores clicks that follow too closely, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is set, so a tap on the address row does nothing
    // through this binding.
    target.mSelectAddressLayout = Utils.findRequiredViewAsType(source, R.id.area_select_address_lay, "field 'mSelectAddressLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.area_address_et, "field 'mAddressEt'", EditText.class);
    target.areaSelectGoodsTv = Utils.findRequiredViewAsType(source, R.id.area_select_goods_tv, "field 'areaSelectGoodsTv'", TextView.class);
    target.areaSelectAddressTv = Utils.findRequiredViewAsType(source, R.id.area_select_address_tv, "field 'areaSelectAddressTv'", TextView.class);
    // Same lookup as the goods row: one view serves both as the areaSubmitTv field and as the
    // submit click source.
    view = Utils.findRequiredView(source, R.id.area_submit_tv, "field 'areaSubmitTv' and method 'onViewClicked'");
    target.areaSubmitTv = Utils.castView(view, R.id.area_submit_tv, "field 'areaSubmitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recyclerView_lay, "field 'mRecyclerViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleApplyAllocateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.mSelectGoodsLayout = null;
    target.mSelectAddressLayout = null;
    target.mRecyclerView = null;
    target.mAddressEt = null;
    target.areaSelectGoodsTv = null;
    target.areaSelectAddressTv = null;
    target.areaSubmitTv = null;
    target.mRecyclerViewLayout = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    selectGoodsView.setOnClickListener(null);
    selectGoodsView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
