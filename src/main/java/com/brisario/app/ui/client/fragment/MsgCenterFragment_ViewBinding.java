/*
 * Binds MsgCenterFragment's status bar and title on top of the views bound by its parent binding
 * class. unbind clears both fields and then hands off to the parent's unbind.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseListFragment_ViewBinding;
import com.selnero.lib.StatusBarView;

public class MsgCenterFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * A typed copy of the target, kept apart from the parent's reference so the two fields are
   * cleared separately.
   */
  private MsgCenterFragment target;

  @UiThread
  public MsgCenterFragment_ViewBinding(MsgCenterFragment target, View source) {
    // The parent binds the base list views first, and only then does this class add its own
    // fields.
    super(target, source);

    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", StatusBarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.title = null;

    // The parent's unbind runs last and makes its own check on whether it was already cleared.
    super.unbind();
  }
}
