/*
 * Connects BaseActivity's bound fields to the views in its frame and wires the three title-bar
 * click targets to onBaseClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it finds views from the base frame and from any content layout already
 * added to it.
 */
package com.brisario.app.base;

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
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.StatusBarView;

/**
 * Holds the target until unbind. The three view fields keep the clickable views so that their
 * listeners can be removed later.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view7f0a02ab;

  private View view7f0a05ec;

  private View view7f0a02ac;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field and method for that error message.
    target.vActivityBaseTitle = Utils.findRequiredViewAsType(source, R.id.v_activity_base_title, "field 'vActivityBaseTitle'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_base_title_left, "field 'ivActivityBaseTitleLeft' and method 'onBaseClicked'");
    target.ivActivityBaseTitleLeft = Utils.castView(view, R.id.iv_activity_base_title_left, "field 'ivActivityBaseTitleLeft'", ImageView.class);
    view7f0a02ab = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the left icon calls onBaseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseClicked(p0);
      }
    });
    target.tvActivityBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_base_title, "field 'tvActivityBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_base_title_right, "field 'tvActivityBaseTitleRight' and method 'onBaseClicked'");
    target.tvActivityBaseTitleRight = Utils.castView(view, R.id.tv_activity_base_title_right, "field 'tvActivityBaseTitleRight'", TextView.class);
    view7f0a05ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_base_title_right, "field 'ivActivityBaseTitleRight' and method 'onBaseClicked'");
    target.ivActivityBaseTitleRight = Utils.castView(view, R.id.iv_activity_base_title_right, "field 'ivActivityBaseTitleRight'", ImageView.class);
    view7f0a02ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseClicked(p0);
      }
    });
    target.layActivityBaseTitle = Utils.findRequiredViewAsType(source, R.id.lay_activity_base_title, "field 'layActivityBaseTitle'", RelativeLayout.class);
    target.emptyBase = Utils.findRequiredViewAsType(source, R.id.empty_activity_base, "field 'emptyBase'", EmptyLayout.class);
    target.layActivityBase = Utils.findRequiredViewAsType(source, R.id.lay_activity_base, "field 'layActivityBase'", LinearLayout.class);
    target.lineActivityBaseTitle = Utils.findRequiredView(source, R.id.line_activity_base_title, "field 'lineActivityBaseTitle'");
  }

  /**
   * Throws IllegalStateException on a second call because target is already null, so each binding
   * may be released only once. It clears every field and removes the three listeners so that the
   * views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActivityBaseTitle = null;
    target.ivActivityBaseTitleLeft = null;
    target.tvActivityBaseTitle = null;
    target.tvActivityBaseTitleRight = null;
    target.ivActivityBaseTitleRight = null;
    target.layActivityBaseTitle = null;
    target.emptyBase = null;
    target.layActivityBase = null;
    target.lineActivityBaseTitle = null;

    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a05ec.setOnClickListener(null);
    view7f0a05ec = null;
    view7f0a02ac.setOnClickListener(null);
    view7f0a02ac = null;
  }
}
