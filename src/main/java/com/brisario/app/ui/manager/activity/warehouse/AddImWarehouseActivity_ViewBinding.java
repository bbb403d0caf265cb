/*
 * Binds AddImWarehouseActivity's form views and click targets to its fields when constructed, and
 * releases them all again in unbind. The constructor looks up each required view under the given
 * root and stores it in the matching target field. Nine clickable views each get a debouncing
 * listener that forwards to the single target method onViewClicked(View), so that method must tell
 * them apart by view id. Those nine views are also kept in this object's own fields so that unbind
 * can detach their listeners after the target's fields are nulled; unbind may run only once.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class AddImWarehouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddImWarehouseActivity target;

  /**
   * Each of these nine fields keeps a clicked view only so unbind can remove its listener later.
   */
  private View saleDescribeTvView;

  private View tvSortView;

  private View tvProductPriceView;

  private View tvProductNumView;

  private View tvProductTypeView;

  private View tvProductVideoImgView;

  private View submitView;

  private View addLabelView;

  private View tvLocationView;

  /**
   * Convenience form that binds against the activity's window decor view, so the activity must
   * already have its content view set.
   */
  @UiThread
  public AddImWarehouseActivity_ViewBinding(AddImWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field if the id is missing from
   * source, and castView fails the same way if the view has the wrong type.
   */
  @UiThread
  public AddImWarehouseActivity_ViewBinding(final AddImWarehouseActivity target, View source) {
    super(target, source);

    this.target = target;

    // The banner only displays content, so it is stored without a listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'saleDescribeTv' and method 'onViewClicked'");
    target.saleDescribeTv = Utils.castView(view, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    saleDescribeTvView = view;
    // The debouncing listener ignores rapid repeated taps, so onViewClicked is not entered twice
    // for one burst of clicks.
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
    // The product code, description, unit, cost, index, arrival, weight and checkbox views take
    // input or show data, so they are bound without click handling.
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
    target.etProductArrivalTime = Utils.findRequiredViewAsType(source, R.id.et_product_arrivaltime, "field 'etProductArrivalTime'", EditText.class);
    target.mArrivalLay = Utils.findRequiredViewAsType(source, R.id.product_arrivaltime_day_lay, "field 'mArrivalLay'", RelativeLayout.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_product_weight, "field 'etWeight'", EditText.class);
    target.etPerWeight = Utils.findRequiredViewAsType(source, R.id.et_product_per_weight, "field 'etPerWeight'", EditText.class);
    target.mTopCb = Utils.findRequiredViewAsType(source, R.id.cb_top, "field 'mTopCb'", CheckBox.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_warehouse_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_warehouse_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video/image, submit and add-label views are bound only for their clicks and are never
    // stored in a target field.
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClicked'");
    tvProductVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClicked'");
    addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it clears the target reference first, then the activity's
   * view fields, then each stored listener, and calls the base unbind last.
   */
  @Override
  public void unbind() {
    AddImWarehouseActivity target = this.target;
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
    target.etProductArrivalTime = null;
    target.mArrivalLay = null;
    target.etWeight = null;
    target.etPerWeight = null;
    target.mTopCb = null;
    target.mCheckBox = null;
    target.tvLocation = null;

    // Removing each listener drops the anonymous listener's reference to the target activity
    // before the view field is cleared.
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
    tvProductVideoImgView.setOnClickListener(null);
    tvProductVideoImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addLabelView.setOnClickListener(null);
    addLabelView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;

    super.unbind();
  }
}
