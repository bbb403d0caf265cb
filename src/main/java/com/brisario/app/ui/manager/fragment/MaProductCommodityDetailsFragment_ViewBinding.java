/*
 * Binds the product detail form's views onto the fields of MaProductCommodityDetailsFragment and
 * routes taps on eight views to that fragment. Each clickable view is found, cast when the
 * fragment keeps a field for it, and given a DebouncingOnClickListener. That listener ignores a
 * repeat tap that comes before it re-enables itself. Six views forward to onViewClicked and two to
 * onClick, passing the tapped view so the fragment can branch on its id. The clickable views are
 * also kept in this class so unbind can detach their listeners, null the fragment's fields, and
 * throw if called twice.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;

public class MaProductCommodityDetailsFragment_ViewBinding implements Unbinder {
  private MaProductCommodityDetailsFragment target;

  /**
   * Views that carry a listener are held here even when the fragment has no field for them, so
   * unbind can still reach them to remove the listener.
   */
  private View saleDescribeTvView;

  private View tvSortView;

  private View tvProductPriceView;

  private View tvProductNumView;

  private View tvProductTypeView;

  private View tvSubmitView;

  private View tvRefuseView;

  private View tvProductVideoImgView;

  @UiThread
  public MaProductCommodityDetailsFragment_ViewBinding(final MaProductCommodityDetailsFragment target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // One local is reused for each clickable view: it is found with findRequiredView, cast into
    // the field, then stored in its holder field.
    View view;
    // The description names both the field and the handler, so a missing id is reported against
    // both in the error.
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'saleDescribeTv' and method 'onViewClicked'");
    target.saleDescribeTv = Utils.castView(view, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    saleDescribeTvView = view;
    // The anonymous listener captures the final target, which is why the constructor parameter is
    // declared final.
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
    // Views without a click handler are bound in one step with findRequiredViewAsType.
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
    // Submit and refuse go to onClick, while the other tappable views go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProductArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_product_arrivaltime, "field 'etProductArrivalTime'", EditText.class);
    target.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight, "field 'tvProductWeight'", TextView.class);
    target.tvWarehouseLoc = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_location, "field 'tvWarehouseLoc'", TextView.class);
    // The refuse view has no field in the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video image view is likewise bound only to forward taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClicked'");
    tvProductVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaProductCommodityDetailsFragment target = this.target;
    // Unbinding twice throws here, because the target was cleared on the first call.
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
    target.tvSubmit = null;
    target.etProductArrivalTime = null;
    target.tvProductWeight = null;
    target.tvWarehouseLoc = null;

    // Each listener is set to null before its holder is cleared, so a view that outlives this
    // binding no longer calls into the fragment.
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
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvProductVideoImgView.setOnClickListener(null);
    tvProductVideoImgView = null;
  }
}
