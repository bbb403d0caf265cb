/*
 * Binds the tab strip, pager and submit text of MaSaleSelectCommoditySearchActivity from the given
 * root into its fields and sends submit taps to onViewClicked through a debouncing listener.
 * unbind reverses each step, then hands over to the base binding.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class MaSaleSelectCommoditySearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleSelectCommoditySearchActivity target;

  /**
   * Held separately so the click listener can be removed after the target reference is gone.
   */
  private View submitTvView;

  @UiThread
  public MaSaleSelectCommoditySearchActivity_ViewBinding(MaSaleSelectCommoditySearchActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleSelectCommoditySearchActivity_ViewBinding(
      final MaSaleSelectCommoditySearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", VerticalTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    // One lookup feeds both the typed field and the click listener; a missing id throws with this
    // description naming both.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitTvView = view;
    // Taps arriving too close together are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaSaleSelectCommoditySearchActivity target = this.target;
    // Calling unbind twice throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
    target.mSubmitTv = null;

    // Clearing the listener breaks the view's link back to the activity.
    submitTvView.setOnClickListener(null);
    submitTvView = null;

    super.unbind();
  }
}
