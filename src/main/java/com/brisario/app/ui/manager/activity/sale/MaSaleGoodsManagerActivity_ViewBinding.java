/*
 * Binds MaSaleGoodsManagerActivity's tab layout and title text view by id, and clears both fields
 * on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class MaSaleGoodsManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleGoodsManagerActivity target;

  @UiThread
  public MaSaleGoodsManagerActivity_ViewBinding(MaSaleGoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleGoodsManagerActivity_ViewBinding(MaSaleGoodsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view type.
    target.goodsCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_commonTabLayout, "field 'goodsCommonTabLayout'", CommonTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_container_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MaSaleGoodsManagerActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCommonTabLayout = null;
    target.tvTitle = null;

    super.unbind();
  }
}
