/*
 * Connects ProductDetailActivity to its layout: the constructor looks up each view id in the
 * source view, stores it in the matching activity field, and routes four click views through a
 * debouncing listener to onViewClicked. Each view that takes a listener is also kept in a field
 * here, so unbind can detach it. unbind nulls the activity fields, removes those listeners and
 * then defers to the base binding, and may run only once per binding.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ProductDetailActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View view7f0a05f9;

    private View view7f0a05f3;

    private View view7f0a05f6;

    private View view7f0a05fa;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Binds against the activity's whole window, so every id must be somewhere in its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails at once if the id is absent or the wrong type, and the quoted field name is used
        // in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
        target.tvActivityProductDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_price, "field 'tvActivityProductDetailPrice'", TextView.class);
        target.tvActivityProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_title, "field 'tvActivityProductDetailTitle'", TextView.class);
        target.tvActivityProductDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_info, "field 'tvActivityProductDetailInfo'", TextView.class);
        target.tvActivityProductDetailAbleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_able_order_count, "field 'tvActivityProductDetailAbleOrderCount'", TextView.class);
        target.tvActivityProductDetailReservedCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_reserved_count, "field 'tvActivityProductDetailReservedCount'", TextView.class);
        target.tvActivityProductDetailSaleName = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_sale_name, "field 'tvActivityProductDetailSaleName'", TextView.class);
        // This view is both a field and a click source, so it is found once, then type-checked by
        // castView.
        view = Utils.findRequiredView(source, R.id.tv_activity_product_detail_sale_phone, "field 'tvActivityProductDetailSalePhone' and method 'onViewClicked'");
        target.tvActivityProductDetailSalePhone = Utils.castView(view, R.id.tv_activity_product_detail_sale_phone, "field 'tvActivityProductDetailSalePhone'", TextView.class);
        view7f0a05f9 = view;
        // Taps go through a debouncing listener before reaching onViewClicked, on top of the
        // activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layIndicator = Utils.findRequiredViewAsType(source, R.id.lay_indicator, "field 'layIndicator'", LinearLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.produce_bottom_lay, "field 'mBottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_activity_product_detail_add_into_cart, "field 'mBuyCarTv' and method 'onViewClicked'");
        target.mBuyCarTv = Utils.castView(view, R.id.tv_activity_product_detail_add_into_cart, "field 'mBuyCarTv'", TextView.class);
        view7f0a05f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_product_detail_reserve_order, "field 'mSubmitTv' and method 'onViewClicked'");
        target.mSubmitTv = Utils.castView(view, R.id.tv_activity_product_detail_reserve_order, "field 'mSubmitTv'", TextView.class);
        view7f0a05f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        // The service phone has no field; it is kept only in view7f0a05fa so its listener can be
        // cleared.
        view = Utils.findRequiredView(source, R.id.tv_activity_product_detail_service_phone, "method 'onViewClicked'");
        view7f0a05fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvActivityProductIndex = null;
        target.tvActivityProductDetailPrice = null;
        target.tvActivityProductDetailTitle = null;
        target.tvActivityProductDetailInfo = null;
        target.tvActivityProductDetailAbleOrderCount = null;
        target.tvActivityProductDetailReservedCount = null;
        target.tvActivityProductDetailSaleName = null;
        target.tvActivityProductDetailSalePhone = null;
        target.layIndicator = null;
        target.mBottomLayout = null;
        target.mBuyCarTv = null;
        target.mSubmitTv = null;
        target.tvCode = null;

        // Detaching each listener stops taps on a retained view from reaching the released
        // activity.
        view7f0a05f9.setOnClickListener(null);
        view7f0a05f9 = null;
        view7f0a05f3.setOnClickListener(null);
        view7f0a05f3 = null;
        view7f0a05f6.setOnClickListener(null);
        view7f0a05f6 = null;
        view7f0a05fa.setOnClickListener(null);
        view7f0a05fa = null;

        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
