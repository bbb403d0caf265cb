/*
 * Writes the avatar image and the name and account text views into PersonalActivity's fields and
 * wires the two rows with debounced listeners that call onViewClicked. The base binding is set up
 * first and released last. Every id is required, so a layout missing one fails while binding.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.shehuan.niv.NiceImageView;

/**
 * Binds the avatar and the two text views, and routes taps on the avatar and name rows to
 * onViewClicked.
 */
public class PersonalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private PersonalActivity target;

  private View viewLayHeadIcon;

  private View viewLayName;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_personal_head_icon, "field 'ivHeadIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_personal_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_activity_personal_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_activity_personal_head_icon, "method 'onViewClicked'");
    viewLayHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_activity_personal_name, "method 'onViewClicked'");
    viewLayName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvAccount = null;

    // Removing the listeners drops their reference to the released activity, so a late tap cannot
    // reach its nulled fields.
    viewLayHeadIcon.setOnClickListener(null);
    viewLayHeadIcon = null;
    viewLayName.setOnClickListener(null);
    viewLayName = null;

    super.unbind();
  }
}
