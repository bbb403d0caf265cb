/*
 * Connects MaPublishInformationActivity to its layout: each bound field is looked up in the source
 * view and cast to its type. Both text buttons forward clicks to onViewClicked through a
 * debouncing listener. unbind reverses this by clearing fields and listeners, and it may run only
 * once.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaPublishInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set while bound; unbind nulls it, which is how a second unbind is detected.
   */
  private MaPublishInformationActivity target;

  /**
   * Kept so unbind can remove the click listener from this button view.
   */
  private View inforPublishTvView;
  private View inforCancelTvView;

  @UiThread
  public MaPublishInformationActivity_ViewBinding(MaPublishInformationActivity target) {
    // The activity's decor view serves as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaPublishInformationActivity_ViewBinding(final MaPublishInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and this text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.infor_publish_tv, "field 'inforPublishTv' and method 'onViewClicked'");
    target.inforPublishTv = Utils.castView(view, R.id.infor_publish_tv, "field 'inforPublishTv'", TextView.class);
    inforPublishTvView = view;
    // Debounced so rapid taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infor_cancel_tv, "field 'inforCancelTv' and method 'onViewClicked'");
    target.inforCancelTv = Utils.castView(view, R.id.infor_cancel_tv, "field 'inforCancelTv'", TextView.class);
    inforCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inforInputTitleEt = Utils.findRequiredViewAsType(source, R.id.infor_input_title_et, "field 'inforInputTitleEt'", EditText.class);
    target.inforInputContentEt = Utils.findRequiredViewAsType(source, R.id.infor_input_content_et, "field 'inforInputContentEt'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    MaPublishInformationActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inforPublishTv = null;
    target.inforCancelTv = null;
    target.inforInputTitleEt = null;
    target.inforInputContentEt = null;
    target.gridView = null;

    inforPublishTvView.setOnClickListener(null);
    inforPublishTvView = null;
    inforCancelTvView.setOnClickListener(null);
    inforCancelTvView = null;

    super.unbind();
  }
}
