/*
 * Chains to the base activity binding, then fills AgPutAwayActivity's banner, text and edit fields
 * and attaches debounced listeners that forward four views to onViewClick, which has to branch on
 * the view id. unbind clears the fields and listeners before releasing the base binding, the
 * constructor's order in reverse.
 */
package com.brisario.app.ui.manager.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.base.BaseActivity_ViewBinding;

/**
 * Binds AgPutAwayActivity's fields on top of the BaseActivity title bar. The raw click ids of
 * onViewClick are the ones src/main/stable-ids.txt pins: tv_product_video_img, tv_add_label,
 * banner and tv_submit.
 */
public class AgPutAwayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; its null state makes a repeated unbind throw.
   */
  private AgPutAwayActivity target;

  /**
   * The four listener holders exist so unbind can detach exactly the listeners added here.
   */
  private View bannerView;

  private View tvProductVideoImgView;

  private View tvAddLabelView;

  private View tvSubmitView;

  @UiThread
  public AgPutAwayActivity_ViewBinding(AgPutAwayActivity target) {
    // Binds against the decor view, which holds the layout only once the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgPutAwayActivity_ViewBinding(final AgPutAwayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The banner is both a field and a click target, so one required lookup is cast for the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClick'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ConvenientBanner.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    target.tvPitchNum = Utils.findRequiredViewAsType(source, R.id.tvPitchNum, "field 'tvPitchNum'", TextView.class);
    target.tvMaterialCode = Utils.findRequiredViewAsType(source, R.id.tvMaterialCode, "field 'tvMaterialCode'", TextView.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.etInventory, "field 'etInventory'", EditText.class);
    target.etInventoryUnit = Utils.findRequiredViewAsType(source, R.id.etInventoryUnit, "field 'etInventoryUnit'", EditText.class);
    target.saleDescribeTv = Utils.findRequiredViewAsType(source, R.id.sale_describe_tv, "field 'saleDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClick'");
    tvProductVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClick'");
    tvAddLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgPutAwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvActivityProductIndex = null;
    target.tvPitchNum = null;
    target.tvMaterialCode = null;
    target.etInventory = null;
    target.etInventoryUnit = null;
    target.saleDescribeTv = null;

    // Detaching the listeners stops a tap during teardown from calling onViewClick on an activity
    // whose fields are already null.
    bannerView.setOnClickListener(null);
    bannerView = null;
    tvProductVideoImgView.setOnClickListener(null);
    tvProductVideoImgView = null;
    tvAddLabelView.setOnClickListener(null);
    tvAddLabelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base binding is released last, the reverse of the constructor, which set it up first.
    super.unbind();
  }
}
