/*
 * Connects ModifyOrderPriceActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching activity field and attaches a debouncing click listener that forwards
 * to onViewClick for five of the views. unbind reverses this: it clears the fields, detaches the
 * listeners and releases the stored views. A second unbind on the same instance throws.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.google.android.material.button.MaterialButton;

public class ModifyOrderPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ModifyOrderPriceActivity target;

  /**
   * These views are kept so that unbind can remove the listeners that were attached to them.
   */
  private View tvConfirmView;
  private View ivDialogCancelView;
  private View tvProductVideoImgView;
  private View tvAddLabelView;
  private View ivItemBannerPlayerImgView;

  @UiThread
  public ModifyOrderPriceActivity_ViewBinding(ModifyOrderPriceActivity target) {
    // Binds against the activity's decor view, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOrderPriceActivity_ViewBinding(final ModifyOrderPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'tvConfirm'", MaterialButton.class);
    tvConfirmView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has already
    // handled, on top of the activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ma_order_code, "field 'tvCode'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'group'", RadioGroup.class);
    target.mNestedScrollView = Utils.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title, "field 'mLayTitle'");
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'onViewClick'");
    ivDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three ids are also row views handled by the adapter listener; this binding attaches to
    // the first matching view in the layout. The activity's onViewClick does nothing for them.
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
    view = Utils.findRequiredView(source, R.id.iv_item_banner_player_img, "method 'onViewClick'");
    ivItemBannerPlayerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyOrderPriceActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvConfirm = null;
    target.tvCode = null;
    target.group = null;
    target.mNestedScrollView = null;
    target.mLayTitle = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivDialogCancelView.setOnClickListener(null);
    ivDialogCancelView = null;
    tvProductVideoImgView.setOnClickListener(null);
    tvProductVideoImgView = null;
    tvAddLabelView.setOnClickListener(null);
    tvAddLabelView = null;
    ivItemBannerPlayerImgView.setOnClickListener(null);
    ivItemBannerPlayerImgView = null;

    // The base class releases its own bindings last, after this class has cleared its views.
    super.unbind();
  }
}
