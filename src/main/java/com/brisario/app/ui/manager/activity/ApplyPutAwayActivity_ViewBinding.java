/*
 * ButterKnife binding for ApplyPutAwayActivity, layered on BaseActivity_ViewBinding. The
 * constructor binds seven fields and attaches debouncing click listeners to five views. Every
 * listener calls target.onViewClicked, so the activity tells them apart by view id. The clicked
 * views are kept in fields so that unbind can detach their listeners. unbind then clears the
 * fields and finally calls the base unbind.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ApplyPutAwayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyPutAwayActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener;
   * they are not read anywhere else.
   */
  private View view7f0803a0;

  private View view7f08021b;

  private View view7f080538;

  private View view7f0803a9;

  private View view7f0a0609;

  @UiThread
  public ApplyPutAwayActivity_ViewBinding(ApplyPutAwayActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPutAwayActivity_ViewBinding(final ApplyPutAwayActivity target, View source) {
    // The base binding runs first and binds the shared base-activity views before this class's
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.tvPitch = Utils.findRequiredViewAsType(source, R.id.tv_apply_put_away_pitch, "field 'tvPitch'", TextView.class);
    target.tvCommodityCode = Utils.findRequiredViewAsType(source, R.id.tv_apply_put_away_commodity_code, "field 'tvCommodityCode'", TextView.class);
    // This view is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast with castView to fill tvGoodsName.
    view = Utils.findRequiredView(source, R.id.sale_describe_tv, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, R.id.sale_describe_tv, "field 'tvGoodsName'", TextView.class);
    view7f0803a0 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks until the current one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    target.etProductDescribe = Utils.findRequiredViewAsType(source, R.id.et_product_describe, "field 'etProductDescribe'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_add, tv_submit, tv_product_video_img and tv_add_label are bound for clicks only and have
    // no activity field.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f080538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClicked'");
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClicked'");
    view7f0a0609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyPutAwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running the teardown twice.
    this.target = null;

    target.tvPitch = null;
    target.tvCommodityCode = null;
    target.tvGoodsName = null;
    target.banner = null;
    target.tvActivityProductIndex = null;
    target.etProductDescribe = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
    view7f080538.setOnClickListener(null);
    view7f080538 = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
    view7f0a0609.setOnClickListener(null);
    view7f0a0609 = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
