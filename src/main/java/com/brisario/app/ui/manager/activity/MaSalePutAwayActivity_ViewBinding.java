/*
 * Wires the product listing form of MaSalePutAwayActivity. It looks up its text, edit, checkbox
 * and layout views by id, stores them in the activity's fields, and routes taps on seven of them
 * to the activity's single onViewClicked handler through debounced listeners. The seven clickable
 * views are also kept here, because unbind must detach their listeners as well as null the
 * activity's fields. The base SelectorPictureActivity binding runs its own lookups first and is
 * released last.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.SelectorPictureActivity_ViewBinding;

public class MaSalePutAwayActivity_ViewBinding extends SelectorPictureActivity_ViewBinding {
  private MaSalePutAwayActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; four of them, from
   * productVideoImgView on, have no matching field in the activity.
   */
  private View saleDescribeTvView;
  private View tvSortView;
  private View submitTvView;
  private View productVideoImgView;
  private View productPriceLayView;
  private View productNumLayView;
  private View productTypeLayView;

  @UiThread
  public MaSalePutAwayActivity_ViewBinding(MaSalePutAwayActivity target) {
    // Uses the window's decor view as root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSalePutAwayActivity_ViewBinding(final MaSalePutAwayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views that are both a field and a click target are found once as plain views, then cast to
    // their type, so the same instance gets both the listener and the field.
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'saleDescribeTv' and method 'onViewClicked'");
    target.saleDescribeTv = Utils.castView(view, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    saleDescribeTvView = view;
    // Every click listener calls the same onViewClicked, which must tell the views apart by their
    // id. The debouncing listener drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and typed in one step; a missing id or a wrong
    // view type fails at bind time rather than later.
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.etProductDescribe = Utils.findRequiredViewAsType(source, R.id.et_product_describe, "field 'etProductDescribe'", EditText.class);
    target.tvProductNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_num_unit, "field 'tvProductNumUnit'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.etProductCostPrice = Utils.findRequiredViewAsType(source, R.id.et_product_cost_price, "field 'etProductCostPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_product_arrivaltime, "field 'etProductArrivalTime'", EditText.class);
    target.mArrivalLay = Utils.findRequiredViewAsType(source, R.id.product_arrivaltime_day_lay, "field 'mArrivalLay'", RelativeLayout.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_product_unit, "field 'etUnit'", EditText.class);
    target.mTopCb = Utils.findRequiredViewAsType(source, R.id.cb_top, "field 'mTopCb'", CheckBox.class);
    target.mVipCb = Utils.findRequiredViewAsType(source, R.id.cb_vip, "field 'mVipCb'", CheckBox.class);
    // This view and the three layouts after it are only click targets, so nothing is stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClicked'");
    productVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_product_price, "method 'onViewClicked'");
    productPriceLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_product_num, "method 'onViewClicked'");
    productNumLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_product_type, "method 'onViewClicked'");
    productTypeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaSalePutAwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw instead of running on cleared fields.
    this.target = null;

    target.saleDescribeTv = null;
    target.tvSort = null;
    target.tvProductCode = null;
    target.tvProductPrice = null;
    target.tvProductNum = null;
    target.etProductDescribe = null;
    target.tvProductNumUnit = null;
    target.tvProductType = null;
    target.etProductCostPrice = null;
    target.mSubmitTv = null;
    target.etProductArrivalTime = null;
    target.mArrivalLay = null;
    target.etUnit = null;
    target.mTopCb = null;
    target.mVipCb = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // listener that points back at the activity.
    saleDescribeTvView.setOnClickListener(null);
    saleDescribeTvView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    productVideoImgView.setOnClickListener(null);
    productVideoImgView = null;
    productPriceLayView.setOnClickListener(null);
    productPriceLayView = null;
    productNumLayView.setOnClickListener(null);
    productNumLayView = null;
    productTypeLayView.setOnClickListener(null);
    productTypeLayView = null;

    // The base binding is released after this class's own fields and listeners.
    super.unbind();
  }
}
