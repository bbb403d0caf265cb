/*
 * Binds the audit screen's search field and both search icons to ImWarehouseAuditActivity. Both
 * icons forward debounced clicks to onViewClick, which branches on the view id. unbind clears the
 * field, detaches both listeners and then unbinds the base list bindings; a second call throws.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseListActivity_ViewBinding;

public class ImWarehouseAuditActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ImWarehouseAuditActivity target;

  private View ivSearchCategoryView;

  private View icSearchView;

  /**
   * Binds against the window decor view, so the activity's content must already be set.
   */
  @UiThread
  public ImWarehouseAuditActivity_ViewBinding(ImWarehouseAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImWarehouseAuditActivity_ViewBinding(final ImWarehouseAuditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // These views are held only for their clicks, so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_search_category, "method 'onViewClick'");
    ivSearchCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_search, "method 'onViewClick'");
    icSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImWarehouseAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    ivSearchCategoryView.setOnClickListener(null);
    ivSearchCategoryView = null;
    icSearchView.setOnClickListener(null);
    icSearchView = null;

    super.unbind();
  }
}
