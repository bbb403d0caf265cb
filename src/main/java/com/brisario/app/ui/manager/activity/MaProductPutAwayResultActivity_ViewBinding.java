/*
 * Looks up the result screen's two buttons, stores them in the activity's fields and sends clicks
 * on both to its onViewClicked handler. The two button views are also kept here so unbind can
 * remove their listeners. Unbind nulls the activity fields, clears both listeners, then calls the
 * base unbind; calling it a second time throws because the stored target is cleared first.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaProductPutAwayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaProductPutAwayResultActivity target;

  private View continueView;
  private View returnMainView;

  @UiThread
  public MaProductPutAwayResultActivity_ViewBinding(MaProductPutAwayResultActivity target) {
    // Searches the window's decor view, so it has to run after the activity's layout is set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaProductPutAwayResultActivity_ViewBinding(final MaProductPutAwayResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.result_continue_tv, "field 'resultContinueTv' and method 'onViewClicked'");
    target.resultContinueTv = Utils.castView(view, R.id.result_continue_tv, "field 'resultContinueTv'", TextView.class);
    continueView = view;
    // A click passes through this debouncing listener and then through isFastDoubleClick in the
    // activity before it is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_return_main_tv, "field 'resultReturnMainTv' and method 'onViewClicked'");
    target.resultReturnMainTv = Utils.castView(view, R.id.result_return_main_tv, "field 'resultReturnMainTv'", TextView.class);
    returnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaProductPutAwayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultContinueTv = null;
    target.resultReturnMainTv = null;

    // Removing the listeners drops the anonymous listeners' references from the views back to the
    // activity.
    continueView.setOnClickListener(null);
    continueView = null;
    returnMainView.setOnClickListener(null);
    returnMainView = null;

    super.unbind();
  }
}
