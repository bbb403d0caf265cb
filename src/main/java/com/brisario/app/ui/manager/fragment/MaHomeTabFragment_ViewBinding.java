/*
 * Finds the fragment's RecyclerView and EmptyLayout in the given root view and assigns them to its
 * fields. unbind sets both back to null.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;

/**
 * Binds MaHomeTabFragment's list and empty view; both ids are required.
 */
public class MaHomeTabFragment_ViewBinding implements Unbinder {
  private MaHomeTabFragment target;

  @UiThread
  public MaHomeTabFragment_ViewBinding(MaHomeTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message carries the quoted field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaHomeTabFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
  }
}
