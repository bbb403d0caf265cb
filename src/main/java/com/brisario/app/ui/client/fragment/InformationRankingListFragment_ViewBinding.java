/*
 * ButterKnife view binding for InformationRankingListFragment. The constructor fills the
 * fragment's four @BindView fields from source by id, and findRequiredViewAsType fails on a
 * missing view or a wrong type. unbind nulls those four fields and clears the stored target.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationRankingListFragment_ViewBinding implements Unbinder {
  private InformationRankingListFragment target;

  @UiThread
  public InformationRankingListFragment_ViewBinding(InformationRankingListFragment target,
      View source) {
    this.target = target;

    target.rankTypeNameTv = Utils.findRequiredViewAsType(source, R.id.rank_type_name_tv, "field 'rankTypeNameTv'", TextView.class);
    target.rvFragmentInformationList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_information_list, "field 'rvFragmentInformationList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRankingListFragment target = this.target;
    // The target is nulled once unbind runs, so calling unbind a second time reaches this throw
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankTypeNameTv = null;
    target.rvFragmentInformationList = null;
    target.empty = null;
    target.smartRefresh = null;
  }
}
