package com.brisario.app.ui.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.IndicatorView;

public class HomeCategoryRecyclerViewFragment_ViewBinding implements Unbinder {
    private HomeCategoryRecyclerViewFragment target;

    @UiThread
    public HomeCategoryRecyclerViewFragment_ViewBinding(HomeCategoryRecyclerViewFragment target, View source) {
        this.target = target;

        // Fails fast if the layout lacks this id or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCategoryRecyclerViewFragment target = this.target;
        // Bindings can be cleared once; a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.indicator = null;
    }
}
