/*
 * Connects the activity's @BindView fields and its submit click handler to views found in a
 * layout, and undoes that on unbind. The constructor looks up each view by id, failing if one is
 * missing, and sends clicks on submit_tv to onViewClicked; unbind clears the fields, detaches that
 * listener and then lets the base binding clear its own.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaSaleInputGoodsInforActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleInputGoodsInforActivity target;

  private View view7f0a056b;

  @UiThread
  public MaSaleInputGoodsInforActivity_ViewBinding(MaSaleInputGoodsInforActivity target) {
    // Without an explicit source view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleInputGoodsInforActivity_ViewBinding(final MaSaleInputGoodsInforActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    // The submit view is kept so unbind can remove its click listener.
    view7f0a056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleInputGoodsInforActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitTv = null;
    target.empty = null;
    target.smartRefresh = null;

    view7f0a056b.setOnClickListener(null);
    view7f0a056b = null;

    super.unbind();
  }
}
