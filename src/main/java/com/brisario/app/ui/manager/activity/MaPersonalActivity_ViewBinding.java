/*
 * Binds the four profile views of MaPersonalActivity and wires its three row layouts to
 * onViewClicked, then undoes all of it in unbind. Each listener is a DebouncingOnClickListener,
 * which drops clicks that arrive while an earlier one is still being handled, on top of the
 * activity's own fast-double-click check. The row views are kept in fields so unbind can detach
 * their listeners.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.shehuan.niv.NiceImageView;

public class MaPersonalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaPersonalActivity target;

  /**
   * Kept so unbind can remove the click listener from the head-icon row.
   */
  private View view7f0a02ea;

  /**
   * Kept so unbind can remove the click listener from the name row.
   */
  private View view7f0a02eb;

  /**
   * Kept so unbind can remove the click listener from the account row.
   */
  private View view7f0a02e8;

  @UiThread
  public MaPersonalActivity_ViewBinding(MaPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaPersonalActivity_ViewBinding(final MaPersonalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_personal_head_icon, "field 'ivHeadIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_personal_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_activity_personal_account, "field 'tvAccount'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_version, "field 'mVersionTv'", TextView.class);
    // The "method 'onViewClicked'" text is used in the exception message if this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.lay_activity_personal_head_icon, "method 'onViewClicked'");
    view7f0a02ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_activity_personal_name, "method 'onViewClicked'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_activity_personal_account, "method 'onViewClicked'");
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaPersonalActivity target = this.target;
    // Bindings can be cleared once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvAccount = null;
    target.mVersionTv = null;

    // Removing each listener releases the activity captured by the anonymous listener, so the row
    // views no longer hold a reference to it.
    view7f0a02ea.setOnClickListener(null);
    view7f0a02ea = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;

    super.unbind();
  }
}
