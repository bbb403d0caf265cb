/*
 * Looks up the product put-away form's views and stores them in the activity's fields. Clicks on
 * seven views are routed to the activity's single onViewClicked handler, which tells them apart by
 * the view it receives. Each clickable view is also kept in a field here so unbind can remove its
 * listener; the other views are only looked up and cast. A required lookup fails when its id is
 * missing from the layout, so the layout and these ids must change together. Unbind nulls the
 * activity fields, removes the click listeners, then calls the base unbind.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaProductPutAwayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaProductPutAwayActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; nothing else in this class
   * reads them.
   */
  private View saleDescribeView;
  private View sortView;
  private View productPriceView;
  private View productNumView;
  private View productTypeView;
  private View submitView;
  private View videoImgView;

  @UiThread
  public MaProductPutAwayActivity_ViewBinding(MaProductPutAwayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaProductPutAwayActivity_ViewBinding(final MaProductPutAwayActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // Reused holder for each clickable view, from its lookup through the cast into the activity
    // field and the listener registration.
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'saleDescribeTv' and method 'onViewClicked'");
    target.saleDescribeTv = Utils.castView(view, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    saleDescribeView = view;
    // The debouncing listener passes clicks on to doClick but ignores a click that follows an
    // earlier one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are bound without a click listener.
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice' and method 'onViewClicked'");
    target.tvProductPrice = Utils.castView(view, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    productPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum' and method 'onViewClicked'");
    target.tvProductNum = Utils.castView(view, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    productNumView = view;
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
    productTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProductCostPrice = Utils.findRequiredViewAsType(source, R.id.et_product_cost_price, "field 'etProductCostPrice'", EditText.class);
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    submitView = view;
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
    // The video image view is bound for clicks only. The activity has no field for it, so
    // videoImgView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClicked'");
    videoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaProductPutAwayActivity target = this.target;
    // The stored target is cleared before anything else, so a repeated unbind fails here with this
    // exception.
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
    target.etUnit = null;
    target.mTopCb = null;

    // Removing each listener means the views no longer hold anonymous listeners that reference the
    // activity.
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
    videoImgView.setOnClickListener(null);
    videoImgView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
