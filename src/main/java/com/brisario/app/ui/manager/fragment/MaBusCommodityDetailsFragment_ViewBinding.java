/*
 * Looks up ten required views in a fragment's inflated layout, stores them in the fragment's
 * fields, and nulls those fields again on unbind. The constructor must run on the UI thread with
 * the layout's root view. unbind may be called only once per binding instance; a second call is
 * refused.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;

public class MaBusCommodityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. It is nulled in unbind so that a repeated
   * unbind can be detected.
   */
  private MaBusCommodityDetailsFragment target;

  /**
   * Each lookup searches source by resource id, checks the view's type and writes the field. A
   * missing id or a wrong view class fails here with an exception naming the field, so every view
   * listed must exist in the layout.
   */
  @UiThread
  public MaBusCommodityDetailsFragment_ViewBinding(MaBusCommodityDetailsFragment target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    target.tvActivityProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_title, "field 'tvActivityProductDetailTitle'", TextView.class);
    target.tvActivityProductDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_info, "field 'tvActivityProductDetailInfo'", TextView.class);
    target.tvActivityProductDetailAbleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_able_order_count, "field 'tvActivityProductDetailAbleOrderCount'", TextView.class);
    target.tvActivityProductDetailReservedCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_reserved_count, "field 'tvActivityProductDetailReservedCount'", TextView.class);
    target.tvActivityProductDetailSaleName = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_sale_name, "field 'tvActivityProductDetailSaleName'", TextView.class);
    target.tvActivityProductDetailSalePhone = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_sale_phone, "field 'tvActivityProductDetailSalePhone'", TextView.class);
    // Both containers are bound as LinearLayout, so the layout must declare these ids as that
    // class or a subclass of it.
    target.layIndicator = Utils.findRequiredViewAsType(source, R.id.lay_indicator, "field 'layIndicator'", LinearLayout.class);
    target.mSaleLayout = Utils.findRequiredViewAsType(source, R.id.common_sale_lay, "field 'mSaleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaBusCommodityDetailsFragment target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvActivityProductIndex = null;
    target.tvActivityProductDetailTitle = null;
    target.tvActivityProductDetailInfo = null;
    target.tvActivityProductDetailAbleOrderCount = null;
    target.tvActivityProductDetailReservedCount = null;
    target.tvActivityProductDetailSaleName = null;
    target.tvActivityProductDetailSalePhone = null;
    target.layIndicator = null;
    target.mSaleLayout = null;
  }
}
