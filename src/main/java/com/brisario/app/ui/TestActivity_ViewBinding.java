/*
 * ButterKnife binder for TestActivity: the constructor finds each required view under the source
 * root, casts five of them into the activity's TextView fields, and attaches a debouncing listener
 * to all six that forwards to onViewClicked. It keeps its own reference to each clicked view so
 * unbind can detach the listeners later. It must be built after the layout is set, and unbind may
 * run only once.
 */
package com.brisario.app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestActivity target;

  private View textview1View;

  private View textview2View;

  private View textview3View;

  private View textview4View;

  private View textview5View;

  private View textview6View;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Binds against the window's decor view, so all ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.textview1, "field 'textview1' and method 'onViewClicked'");
    // castView checks that the view really is a TextView before it is stored.
    target.textview1 = Utils.castView(view, R.id.textview1, "field 'textview1'", TextView.class);
    textview1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs, which then
    // applies its own isFastDoubleClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview2, "field 'textview2' and method 'onViewClicked'");
    target.textview2 = Utils.castView(view, R.id.textview2, "field 'textview2'", TextView.class);
    textview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview3, "field 'textview3' and method 'onViewClicked'");
    target.textview3 = Utils.castView(view, R.id.textview3, "field 'textview3'", TextView.class);
    textview3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview4, "field 'textview4' and method 'onViewClicked'");
    target.textview4 = Utils.castView(view, R.id.textview4, "field 'textview4'", TextView.class);
    textview4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview5, "field 'textview5' and method 'onViewClicked'");
    target.textview5 = Utils.castView(view, R.id.textview5, "field 'textview5'", TextView.class);
    textview5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textview6 is bound for the click method only, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.textview6, "method 'onViewClicked'");
    textview6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer hold references to the views.
    target.textview1 = null;
    target.textview2 = null;
    target.textview3 = null;
    target.textview4 = null;
    target.textview5 = null;

    // Each listener is removed because the anonymous listeners hold the activity.
    textview1View.setOnClickListener(null);
    textview1View = null;
    textview2View.setOnClickListener(null);
    textview2View = null;
    textview3View.setOnClickListener(null);
    textview3View = null;
    textview4View.setOnClickListener(null);
    textview4View = null;
    textview5View.setOnClickListener(null);
    textview5View = null;
    textview6View.setOnClickListener(null);
    textview6View = null;

    // The base binder's cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
