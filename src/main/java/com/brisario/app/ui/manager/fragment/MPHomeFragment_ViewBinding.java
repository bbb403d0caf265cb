/*
 * Binds an inflated layout to an MPHomeFragment: the constructor looks up each view by resource
 * id, assigns it to the fragment's fields, and attaches debounced click listeners to seven views.
 * Three status layouts forward clicks to onViewClicked and four home items forward clicks to
 * onHomeItemClick. Those seven views are kept in this object's own fields, so unbind can later
 * detach their listeners. unbind then clears everything the constructor set, and it may run only
 * once.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MPHomeFragment_ViewBinding implements Unbinder {
  private MPHomeFragment target;

  /**
   * Each click view is held here solely so unbind can remove its listener; the fragment itself
   * never sees these fields.
   */
  private View viewLayPuttedAway;

  private View viewLayCanFocus;

  private View viewLayCheckingPutAway;

  private View viewHomeItemOne;

  private View viewHomeItemTwo;

  private View viewHomeItemThree;

  private View viewHomeItemFour;

  @UiThread
  public MPHomeFragment_ViewBinding(final MPHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvCheckingPutAway = Utils.findRequiredViewAsType(source, R.id.tv_checking_put_away, "field 'tvCheckingPutAway'", TextView.class);
    target.tvPuttedAway = Utils.findRequiredViewAsType(source, R.id.tv_putted_away, "field 'tvPuttedAway'", TextView.class);
    target.tvCanFocus = Utils.findRequiredViewAsType(source, R.id.tv_can_focus, "field 'tvCanFocus'", TextView.class);
    // The ids tv_1, tv_2 and tv_3 feed tvScore, tvCargoNum and tvPutAwayNum respectively, so
    // swapping those ids in the layout swaps what each field shows.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvScore'", TextView.class);
    target.tvCargoNum = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvCargoNum'", TextView.class);
    target.tvPutAwayNum = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvPutAwayNum'", TextView.class);
    target.mCSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.category_slidingTabLayout, "field 'mCSlidingTabLayout'", SlidingTabLayout.class);
    target.mCViewPager = Utils.findRequiredViewAsType(source, R.id.category_viewPager, "field 'mCViewPager'", ViewPager.class);
    // The local view variable is reused for every click target. All three status layouts share
    // onViewClicked, so that handler has to tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.lay_putted_away, "method 'onViewClicked'");
    viewLayPuttedAway = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_can_focus, "method 'onViewClicked'");
    viewLayCanFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_checking_put_away, "method 'onViewClicked'");
    viewLayCheckingPutAway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four home items likewise share onHomeItemClick and are distinguished only by the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.home_item_one, "method 'onHomeItemClick'");
    viewHomeItemOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_two, "method 'onHomeItemClick'");
    viewHomeItemTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_three, "method 'onHomeItemClick'");
    viewHomeItemThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_four, "method 'onHomeItemClick'");
    viewHomeItemFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // silently clearing twice.
    MPHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from keeping the old view tree
    // reachable after its views are gone.
    target.mSmartRefreshLayout = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvCheckingPutAway = null;
    target.tvPuttedAway = null;
    target.tvCanFocus = null;
    target.tvScore = null;
    target.tvCargoNum = null;
    target.tvPutAwayNum = null;
    target.mCSlidingTabLayout = null;
    target.mCViewPager = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from these views.
    viewLayPuttedAway.setOnClickListener(null);
    viewLayPuttedAway = null;
    viewLayCanFocus.setOnClickListener(null);
    viewLayCanFocus = null;
    viewLayCheckingPutAway.setOnClickListener(null);
    viewLayCheckingPutAway = null;
    viewHomeItemOne.setOnClickListener(null);
    viewHomeItemOne = null;
    viewHomeItemTwo.setOnClickListener(null);
    viewHomeItemTwo = null;
    viewHomeItemThree.setOnClickListener(null);
    viewHomeItemThree = null;
    viewHomeItemFour.setOnClickListener(null);
    viewHomeItemFour = null;
  }
}
