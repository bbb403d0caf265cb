/*
 * Stores the ranking screen's tab layout and pager into the fragment's fields when bound and
 * clears them in unbind; nothing else is wired.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the ranking tabs and their pager by id.
 */
public class InformationRankingFragment_ViewBinding implements Unbinder {
  private InformationRankingFragment target;

  @UiThread
  public InformationRankingFragment_ViewBinding(InformationRankingFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRankingFragment target = this.target;
    // target doubles as the bound flag, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;
  }
}
