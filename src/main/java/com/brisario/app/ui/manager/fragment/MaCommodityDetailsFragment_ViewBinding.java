/*
 * Binds a fragment's views by resource id and wires seven of them to the fragment's single
 * onViewClicked handler through debouncing click listeners. Each clickable view is also kept in a
 * field of this binding so that unbind can remove its listener. unbind then nulls both the
 * fragment's view fields and those references. Construction must happen on the UI thread with the
 * inflated root, and unbind may run only once.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;

public class MaCommodityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, where null marks the binding as already
   * released.
   */
  private MaCommodityDetailsFragment target;

  /**
   * These references are held only so that unbind can detach the listeners. The fragment's own
   * fields point to the same views and are cleared separately.
   */
  private View saleDescribeView;
  private View sortView;
  private View productPriceView;
  private View productNumView;
  private View productTypeView;
  private View submitView;
  private View iconeView;

  /**
   * target is final because each anonymous listener captures it. Those listeners keep the fragment
   * reachable until unbind removes them.
   */
  @UiThread
  public MaCommodityDetailsFragment_ViewBinding(final MaCommodityDetailsFragment target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    View view;
    // findRequiredView fetches the view untyped, and castView then checks that it is a TextView.
    // Either step fails with the description string if the id is missing or the class differs. The
    // view is looked up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'saleDescribeTv' and method 'onViewClicked'");
    target.saleDescribeTv = Utils.castView(view, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    saleDescribeView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the fragment must
    // tell the seven sources apart by that argument. DebouncingOnClickListener drops repeat clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use the one-step typed lookup, and this binding keeps no extra
    // reference to them.
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice' and method 'onViewClicked'");
    target.tvProductPrice = Utils.castView(view, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    productPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum' and method 'onViewClicked'");
    target.tvProductNum = Utils.castView(view, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    productNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etProductDescribe = Utils.findRequiredViewAsType(source, R.id.et_product_describe, "field 'etProductDescribe'", EditText.class);
    target.tvProductNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_num_unit, "field 'tvProductNumUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_type, "field 'tvProductType' and method 'onViewClicked'");
    target.tvProductType = Utils.castView(view, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    productTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etProductCostPrice = Utils.findRequiredViewAsType(source, R.id.et_product_cost_price, "field 'etProductCostPrice'", EditText.class);
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etProductArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_product_arrivaltime, "field 'etProductArrivalTime'", EditText.class);
    // The field is an ImageView, so the layout must declare this id as an ImageView or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "field 'icone' and method 'onViewClicked'");
    target.icone = Utils.castView(view, R.id.tv_product_video_img, "field 'icone'", ImageView.class);
    iconeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound as plain View, so no cast is checked and any view class under
    // these ids is accepted.
    target.mArrivalLay = Utils.findRequiredView(source, R.id.lay_arrive_time, "field 'mArrivalLay'");
    target.layPriceEditable = Utils.findRequiredView(source, R.id.lay_price_editable, "field 'layPriceEditable'");
    target.layRangePriceContainer = Utils.findRequiredView(source, R.id.lay_range_price_container, "field 'layRangePriceContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaCommodityDetailsFragment target = this.target;
    // A second call throws rather than passing silently, because the first call already nulled
    // target.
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
    target.icone = null;
    target.mArrivalLay = null;
    target.layPriceEditable = null;
    target.layRangePriceContainer = null;

    // Detaching each listener drops the captured fragment reference from the view, so the view can
    // outlive the fragment without keeping it alive.
    saleDescribeView.setOnClickListener(null);
    saleDescribeView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    productPriceView.setOnClickListener(null);
    productPriceView = null;
    productNumView.setOnClickListener(null);
    productNumView = null;
    productTypeView.setOnClickListener(null);
    productTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    iconeView.setOnClickListener(null);
    iconeView = null;
  }
}
