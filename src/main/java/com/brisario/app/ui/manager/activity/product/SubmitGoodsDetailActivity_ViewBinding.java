/*
 * Binds `SubmitGoodsDetailActivity`'s view fields and its click handling to views found by id
 * under a root view. Each of the eight clickable views gets a listener that forwards to
 * `target.onViewClicked`. That single method therefore has to tell the views apart, for example by
 * the clicked view's id. Each clickable view is also kept in a private field, so `unbind` can
 * detach its listener later, including the two views that have no field on the activity. After
 * `unbind`, the activity's fields are null and no listener still points at it.
 */
package com.brisario.app.ui.manager.activity.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class SubmitGoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is null after `unbind`, and `unbind` checks it to reject a second call.
   */
  private SubmitGoodsDetailActivity target;

  /**
   * These hold only the clickable views; the activity's non-clickable fields need no listener
   * removal, so they have no entry here.
   */
  private View saleDescribeTvView;
  private View tvSortView;
  private View tvProductPriceView;
  private View tvProductNumView;
  private View tvProductTypeView;
  private View tvSubmitView;
  private View tvProductVideoImgView;
  private View tvAddLabelView;

  @UiThread
  public SubmitGoodsDetailActivity_ViewBinding(SubmitGoodsDetailActivity target) {
    // Using the window's decor view as the root means ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitGoodsDetailActivity_ViewBinding(final SubmitGoodsDetailActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // This throws if `R.id.banner` is absent or is not a `ConvenientBanner`.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    View view;
    // The view is found and cast in separate steps because the same untyped `View` is reused as
    // the click target and stored for `unbind`; the description names both the field and the
    // method so a lookup error points to both.
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'saleDescribeTv' and method 'onViewClicked'");
    target.saleDescribeTv = Utils.castView(view, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    saleDescribeTvView = view;
    // `DebouncingOnClickListener` drops a click that comes right after another one, so a quick
    // double tap triggers `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, which lets `onViewClicked` branch on which view
        // it was.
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
    // This view is stored but gets no listener, so clicks on it never reach `onViewClicked`.
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice' and method 'onViewClicked'");
    target.tvProductPrice = Utils.castView(view, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    tvProductPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum' and method 'onViewClicked'");
    target.tvProductNum = Utils.castView(view, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    tvProductNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductDescribe = Utils.findRequiredViewAsType(source, R.id.et_product_describe, "field 'etProductDescribe'", EditText.class);
    target.tvProductNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_num_unit, "field 'tvProductNumUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_type, "field 'tvProductType' and method 'onViewClicked'");
    target.tvProductType = Utils.castView(view, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    tvProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductCostPrice = Utils.findRequiredViewAsType(source, R.id.et_product_cost_price, "field 'etProductCostPrice'", EditText.class);
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    // The field name differs from the id here (`mSubmitTv` for `tv_submit`), and error messages
    // use the field name.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_product_arrivaltime, "field 'etProductArrivalTime'", EditText.class);
    target.mArrivalLay = Utils.findRequiredViewAsType(source, R.id.product_arrivaltime_day_lay, "field 'mArrivalLay'", RelativeLayout.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_product_weight, "field 'etWeight'", EditText.class);
    target.etPerWeight = Utils.findRequiredViewAsType(source, R.id.et_product_per_weight, "field 'etPerWeight'", EditText.class);
    target.mTopCb = Utils.findRequiredViewAsType(source, R.id.cb_top, "field 'mTopCb'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view has no field on the activity, only a listener; the reference kept here is the only
    // one `unbind` can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClicked'");
    tvProductVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClicked'");
    tvAddLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * `unbind` first nulls the activity's fields, then removes the listeners, and calls the base
   * class last.
   */
  @Override
  public void unbind() {
    SubmitGoodsDetailActivity target = this.target;
    // `unbind` runs at most once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.saleDescribeTv = null;
    target.tvSort = null;
    target.tvProductCode = null;
    target.tvProductPrice = null;
    target.tvProductNum = null;
    target.etProductDescribe = null;
    target.tvProductNumUnit = null;
    target.tvProductType = null;
    target.etProductCostPrice = null;
    target.tvActivityProductIndex = null;
    target.mSubmitTv = null;
    target.etProductArrivalTime = null;
    target.mArrivalLay = null;
    target.etWeight = null;
    target.etPerWeight = null;
    target.mTopCb = null;
    target.mRecyclerView = null;

    // Each listener is an anonymous class holding `target`, so removing it stops the views from
    // keeping the activity reachable after unbinding.
    saleDescribeTvView.setOnClickListener(null);
    saleDescribeTvView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvProductPriceView.setOnClickListener(null);
    tvProductPriceView = null;
    tvProductNumView.setOnClickListener(null);
    tvProductNumView = null;
    tvProductTypeView.setOnClickListener(null);
    tvProductTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvProductVideoImgView.setOnClickListener(null);
    tvProductVideoImgView = null;
    tvAddLabelView.setOnClickListener(null);
    tvAddLabelView = null;

    // The base class clears its bindings only after every field and listener in this class has
    // been released.
    super.unbind();
  }
}
