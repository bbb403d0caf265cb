/*
 * For each field, the constructor looks up the view by id, checks its type and assigns it to the
 * fragment. Six of those views also get a debouncing listener that forwards to onViewClicked, and
 * each of the six is kept in a private field so unbind can remove its listener later. unbind may
 * run only once: it nulls every fragment field and every kept view.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

/**
 * Binds MaMineFragment's views from the inflated layout and sends clicks on the header, the
 * section rows and the settings icon to target.onViewClicked.
 */
public class MaMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private MaMineFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment gets its own typed reference.
   */
  private View maMineOrderLayView;

  private View maMineBatchGoodsLayView;

  private View maMineInformationLayView;

  private View maMineFormLayView;

  private View fragmentHeadLayView;

  private View fragmentSettingIvView;

  @UiThread
  public MaMineFragment_ViewBinding(final MaMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast for the fragment field, stored
    // for unbind and then given its listener.
    View view;
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_fragment_mine_user_icon, "field 'mUserIcon'", NiceImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_user_name, "field 'mUserName'", TextView.class);
    target.mUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_user_number, "field 'mUserNumber'", TextView.class);
    target.orderCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.order_commonTabLayout, "field 'orderCommonTabLayout'", CommonTabLayout.class);
    // The description names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.ma_mine_order_lay, "field 'maMineOrderLay' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.maMineOrderLay = Utils.castView(view, R.id.ma_mine_order_lay, "field 'maMineOrderLay'", LinearLayout.class);
    maMineOrderLayView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.goodsCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_commonTabLayout, "field 'goodsCommonTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ma_mine_batch_goods_lay, "field 'maMineBatchGoodsLay' and method 'onViewClicked'");
    target.maMineBatchGoodsLay = Utils.castView(view, R.id.ma_mine_batch_goods_lay, "field 'maMineBatchGoodsLay'", LinearLayout.class);
    maMineBatchGoodsLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.information_commonTabLayout, "field 'informationCommonTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ma_mine_information_lay, "field 'maMineInformationLay' and method 'onViewClicked'");
    target.maMineInformationLay = Utils.castView(view, R.id.ma_mine_information_lay, "field 'maMineInformationLay'", LinearLayout.class);
    maMineInformationLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.form_commonTabLayout, "field 'formCommonTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ma_mine_form_lay, "field 'maMineFormLay' and method 'onViewClicked'");
    target.maMineFormLay = Utils.castView(view, R.id.ma_mine_form_lay, "field 'maMineFormLay'", LinearLayout.class);
    maMineFormLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.markCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mark_commonTabLayout, "field 'markCommonTabLayout'", CommonTabLayout.class);
    // The mark row is bound as a plain View with no listener, so unbind has no listener to remove
    // for it.
    target.maMineMarkLay = Utils.findRequiredView(source, R.id.ma_mine_mark_lay, "field 'maMineMarkLay'");
    // The header layout is bound as a RelativeLayout and, like the section rows, forwards its
    // clicks.
    view = Utils.findRequiredView(source, R.id.fragment_head_lay, "field 'fragmentHeadLay' and method 'onViewClicked'");
    target.fragmentHeadLay = Utils.castView(view, R.id.fragment_head_lay, "field 'fragmentHeadLay'", RelativeLayout.class);
    fragmentHeadLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings icon goes through the same required lookup and is cast as an ImageView.
    view = Utils.findRequiredView(source, R.id.fragment_setting_iv, "field 'fragmentSettingIv' and method 'onViewClicked'");
    target.fragmentSettingIv = Utils.castView(view, R.id.fragment_setting_iv, "field 'fragmentSettingIv'", ImageView.class);
    fragmentSettingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaMineFragment target = this.target;
    // Fails fast on a second call rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds views from a destroyed layout.
    target.mUserIcon = null;
    target.mUserName = null;
    target.mUserNumber = null;
    target.orderCommonTabLayout = null;
    target.maMineOrderLay = null;
    target.goodsCommonTabLayout = null;
    target.maMineBatchGoodsLay = null;
    target.informationCommonTabLayout = null;
    target.maMineInformationLay = null;
    target.formCommonTabLayout = null;
    target.maMineFormLay = null;
    target.smartRefresh = null;
    target.markCommonTabLayout = null;
    target.maMineMarkLay = null;
    target.fragmentHeadLay = null;
    target.fragmentSettingIv = null;

    // Each listener is an inner class that holds target, so removing it stops the kept views from
    // referring to the fragment.
    maMineOrderLayView.setOnClickListener(null);
    maMineOrderLayView = null;
    maMineBatchGoodsLayView.setOnClickListener(null);
    maMineBatchGoodsLayView = null;
    maMineInformationLayView.setOnClickListener(null);
    maMineInformationLayView = null;
    maMineFormLayView.setOnClickListener(null);
    maMineFormLayView = null;
    fragmentHeadLayView.setOnClickListener(null);
    fragmentHeadLayView = null;
    fragmentSettingIvView.setOnClickListener(null);
    fragmentSettingIvView = null;
  }
}
