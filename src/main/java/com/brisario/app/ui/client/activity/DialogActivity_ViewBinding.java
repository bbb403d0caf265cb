/*
 * Connects DialogActivity's annotated fields to views in its layout and keeps a reference to each
 * of the six clickable views, so their listeners can be detached later. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one accepts any
 * root. Because DialogActivity does not extend BaseActivity, this class implements Unbinder
 * directly and has no base binding to chain to. unbind may run only once per instance.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;

/**
 * ButterKnife binding for DialogActivity. It fills the view fields and routes every id handled in
 * click() to it.
 */
public class DialogActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held only until unbind, which sets it to null; that null is how a second
   * unbind call is detected.
   */
  private DialogActivity target;

  /**
   * Each of these six view fields keeps one click target, so unbind can remove its listener.
   */
  private View view7f0a05f3;

  private View view7f0a02b9;

  private View view7f0a0633;

  private View view7f0a061a;

  private View view7f0a061b;

  private View view7f0a0278;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    // Using the decor view as the root lets any id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.layIndicator = Utils.findRequiredViewAsType(source, R.id.lay_indicator, "field 'layIndicator'", LinearLayout.class);
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    // bottomLay, layAdd and empty are plain View lookups, with no type check beyond View.
    target.bottomLay = Utils.findRequiredView(source, R.id.dialog_bottom_lay, "field 'bottomLay'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_detail_able_order_count, "field 'tvCount'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_item_product_count, "field 'etCount'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_product_count_add, "field 'tvAdd'", TextView.class);
    target.layAdd = Utils.findRequiredView(source, R.id.lay_dialog_product_add_cart, "field 'layAdd'");
    target.empty = Utils.findRequiredView(source, R.id.v_empty, "field 'empty'");
    // Each DebouncingOnClickListener drops rapid repeat clicks before they reach click, and click
    // then applies its own 300 ms check.
    view = Utils.findRequiredView(source, R.id.tv_activity_product_detail_add_into_cart, "method 'click'");
    view7f0a05f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets click switch on its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'click'");
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "method 'click'");
    view7f0a0633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_product_count_add, "method 'click'");
    view7f0a061a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_product_count_minus, "method 'click'");
    view7f0a061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_add_cart_cancel, "method 'click'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, any later access to these views from the activity finds null.
    target.banner = null;
    target.layIndicator = null;
    target.tvActivityProductIndex = null;
    target.bottomLay = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.etCount = null;
    target.tvAdd = null;
    target.layAdd = null;
    target.empty = null;

    // Each listener is detached before its reference is dropped, so a late tap on a view that is
    // still attached no longer calls into the activity.
    view7f0a05f3.setOnClickListener(null);
    view7f0a05f3 = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a0633.setOnClickListener(null);
    view7f0a0633 = null;
    view7f0a061a.setOnClickListener(null);
    view7f0a061a = null;
    view7f0a061b.setOnClickListener(null);
    view7f0a061b = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
