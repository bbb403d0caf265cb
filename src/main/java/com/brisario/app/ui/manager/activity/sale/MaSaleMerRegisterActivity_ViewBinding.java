/*
 * Connects the registration screen to its layout. It looks up six required views by id, assigns
 * them to the activity's fields, and wires the market text, the submit button and the upload area
 * to onViewClick through Butterknife's debouncing listeners. The three clickable views are kept so
 * that unbind can detach their listeners and clear every field; a second unbind throws.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaSaleMerRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleMerRegisterActivity target;

  private View tvMarketView;

  private View bntView;

  private View layUploadView;

  @UiThread
  public MaSaleMerRegisterActivity_ViewBinding(MaSaleMerRegisterActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleMerRegisterActivity_ViewBinding(final MaSaleMerRegisterActivity target, View source) {
    // The base class binds its own views before this class binds the screen's.
    super(target, source);

    this.target = target;

    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    View view;
    // tv_market is both a field and a click target, so one lookup serves both; castView fails if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'onViewClick'");
    target.tvMarket = Utils.castView(view, R.id.tv_market, "field 'tvMarket'", TextView.class);
    tvMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edCode'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ivAddPicture = Utils.findRequiredViewAsType(source, R.id.tv_add_picture, "field 'ivAddPicture'", ImageView.class);
    // The submit button and the upload area get a listener but no field, so they are looked up
    // without a type.
    view = Utils.findRequiredView(source, R.id.bnt, "method 'onViewClick'");
    bntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_upload, "method 'onViewClick'");
    layUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaSaleMerRegisterActivity target = this.target;
    // A null target means the binding was already released, so a repeated unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edPhone = null;
    target.tvMarket = null;
    target.edCode = null;
    target.img = null;
    target.ivAddPicture = null;

    // Clearing the listeners drops their references to the activity once it is unbound.
    tvMarketView.setOnClickListener(null);
    tvMarketView = null;
    bntView.setOnClickListener(null);
    bntView = null;
    layUploadView.setOnClickListener(null);
    layUploadView = null;

    super.unbind();
  }
}
