/*
 * Connects ConfirmPriceFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's fields, and sends clicks on five views to onViewClick, which
 * switches on the clicked id. It keeps its own references to those five views so that unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;

public class ConfirmPriceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmPriceFragment target;

  /**
   * These five references are held only so that unbind can remove their click listeners.
   */
  private View tvConfirmView;
  private View ivDialogCancelView;
  private View tvProductVideoImgView;
  private View tvAddLabelView;
  private View ivItemBannerPlayerImgView;

  @UiThread
  public ConfirmPriceFragment_ViewBinding(final ConfirmPriceFragment target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is missing from the layout, and the quoted text
    // names the field or method in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ma_order_code, "field 'tvCode'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'group'", RadioGroup.class);
    target.mNestedScrollView = Utils.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title, "field 'mLayTitle'");
    // This view and the next three have no field in the fragment; they are bound only for their
    // click listeners.
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'onViewClick'");
    ivDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClick'");
    tvProductVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClick'");
    tvAddLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_banner_player_img, "method 'onViewClick'");
    ivItemBannerPlayerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPriceFragment target = this.target;
    // A second call fails here instead of working on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvConfirm = null;
    target.tvCode = null;
    target.group = null;
    target.mNestedScrollView = null;
    target.mLayTitle = null;

    // Listeners are detached so that the views no longer refer to the fragment after unbinding.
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
  }
}
