/*
 * Performs HomeFragment's view binding: each required id is looked up under the given root and
 * stored into the fragment's fields, and clickable views get a debounced listener that forwards to
 * the fragment. Unlike the activity bindings, it implements Unbinder directly, so there is no base
 * binding to chain to. The constructor runs on the UI thread after the fragment's view is
 * inflated, and unbind may be called only once; a missing id throws during binding, not on first
 * use.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cunoraz.gifview.library.GifView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's views from the inflated layout. Clicks on the search bar, the order counter
 * and the rule link go to target.onViewClicked; the three promotion cards go to
 * target.onHomeCardClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of the six view fields exists only so unbind can detach the listener set in the
   * constructor.
   */
  private View homeOrdersNumberTvView;

  private View layFragmentHomeSearchView;

  private View tvRuleView;

  private View homeCardOneView;

  private View homeCardTwoView;

  private View homeCardThreeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.notificationTv = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'notificationTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.home_orders_number_tv, "field 'mNumberTv' and method 'onViewClicked'");
    target.mNumberTv = Utils.castView(view, R.id.home_orders_number_tv, "field 'mNumberTv'", TextView.class);
    homeOrdersNumberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_show, "field 'tvTip'", TextView.class);
    target.mProductViewPager = Utils.findRequiredViewAsType(source, R.id.mProductViewPager, "field 'mProductViewPager'", ViewPager.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mCSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.category_slidingTabLayout, "field 'mCSlidingTabLayout'", SlidingTabLayout.class);
    target.mCViewPager = Utils.findRequiredViewAsType(source, R.id.category_viewPager, "field 'mCViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lay_fragment_home_search, "method 'onViewClicked'");
    layFragmentHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three cards share onHomeCardClick, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.home_card_one, "method 'onHomeCardClick'");
    homeCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_two, "method 'onHomeCardClick'");
    homeCardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_three, "method 'onHomeCardClick'");
    homeCardThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeCardClick(p0);
      }
    });
    // The GIF views are collected in the fixed order send, promotion, special; each lookup is
    // required, so none is null and the list always holds three entries.
    target.GifViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.gif_send, "field 'GifViewList'", GifView.class), 
      Utils.findRequiredViewAsType(source, R.id.gif_promotion, "field 'GifViewList'", GifView.class), 
      Utils.findRequiredViewAsType(source, R.id.gif_special, "field 'GifViewList'", GifView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.notificationTv = null;
    target.mTabLayout = null;
    target.mNumberTv = null;
    target.tvTip = null;
    target.mProductViewPager = null;
    target.convenientBanner = null;
    target.mCSlidingTabLayout = null;
    target.mCViewPager = null;
    target.GifViewList = null;

    // The listeners hold the fragment, so detaching them stops a late click from reaching it after
    // its fields are nulled.
    homeOrdersNumberTvView.setOnClickListener(null);
    homeOrdersNumberTvView = null;
    layFragmentHomeSearchView.setOnClickListener(null);
    layFragmentHomeSearchView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    homeCardOneView.setOnClickListener(null);
    homeCardOneView = null;
    homeCardTwoView.setOnClickListener(null);
    homeCardTwoView = null;
    homeCardThreeView.setOnClickListener(null);
    homeCardThreeView = null;
  }
}
