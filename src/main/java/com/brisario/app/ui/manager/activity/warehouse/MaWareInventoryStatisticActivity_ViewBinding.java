/*
 * Binds the empty layout, both date labels and the table of a MaWareInventoryStatisticActivity.
 * Clicks on the start-date, end-date and submit views all go to the single onViewClicked handler,
 * which tells them apart by view id. unbind clears the fields, detaches the three listeners, and
 * throws if it is called a second time.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;

public class MaWareInventoryStatisticActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses it to reject a second call.
   */
  private MaWareInventoryStatisticActivity target;

  private View formStartDateLayView;

  private View formEndDateLayView;

  private View topSubmitTvView;

  @UiThread
  public MaWareInventoryStatisticActivity_ViewBinding(MaWareInventoryStatisticActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaWareInventoryStatisticActivity_ViewBinding(MaWareInventoryStatisticActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
    target.formStartDateTv = Utils.findRequiredViewAsType(source, R.id.form_start_date_tv, "field 'formStartDateTv'", TextView.class);
    target.formEndDateTv = Utils.findRequiredViewAsType(source, R.id.form_end_date_tv, "field 'formEndDateTv'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", SmartTable.class);
    // All three views share one handler, so adding another clickable id also needs a case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.form_start_date_lay, "method 'onViewClicked'");
    formStartDateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_end_date_lay, "method 'onViewClicked'");
    formEndDateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_submit_tv, "method 'onViewClicked'");
    topSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaWareInventoryStatisticActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.formStartDateTv = null;
    target.formEndDateTv = null;
    target.mTable = null;

    // Detaching the listeners means the views no longer point back to the activity.
    formStartDateLayView.setOnClickListener(null);
    formStartDateLayView = null;
    formEndDateLayView.setOnClickListener(null);
    formEndDateLayView = null;
    topSubmitTvView.setOnClickListener(null);
    topSubmitTvView = null;

    // The base class is unbound only after this class has cleared its own fields.
    super.unbind();
  }
}
