/*
 * ButterKnife view binding for InformationMarketFragment. The constructor looks up three views by
 * id in source and assigns them to the fragment's @BindView fields; findRequiredViewAsType fails
 * if a view is missing or has another type. unbind nulls those fields and drops the target
 * reference.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationMarketFragment_ViewBinding implements Unbinder {
  private InformationMarketFragment target;

  @UiThread
  public InformationMarketFragment_ViewBinding(InformationMarketFragment target, View source) {
    this.target = target;

    target.rvFragmentInformationList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_information_list, "field 'rvFragmentInformationList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationMarketFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentInformationList = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
