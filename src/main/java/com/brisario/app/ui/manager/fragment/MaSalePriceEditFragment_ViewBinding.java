/*
 * Binds MaSalePriceEditFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's field, and attaches debouncing click listeners to the submit and two
 * media views that forward to onViewClick. unbind reverses this by nulling the fields and
 * detaching the listeners, so it must run after the constructor and only once.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;

public class MaSalePriceEditFragment_ViewBinding implements Unbinder {
    private MaSalePriceEditFragment target;

    private View view7f0a056b;
    private View view7f0a071d;
    private View view7f0a0609;

    @UiThread
    public MaSalePriceEditFragment_ViewBinding(final MaSalePriceEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // has another type.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
        target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'edWeight'", EditText.class);
        target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.edMark = Utils.findRequiredViewAsType(source, R.id.ed_mark, "field 'edMark'", EditText.class);
        // All three clickable views call the same onViewClick, which switches on the view id.
        view7f0a056b = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClick'");
        view7f0a056b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view7f0a071d = Utils.findRequiredView(source, R.id.tv_product_video_img, "method 'onViewClick'");
        view7f0a071d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view7f0a0609 = Utils.findRequiredView(source, R.id.tv_add_label, "method 'onViewClick'");
        view7f0a0609.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaSalePriceEditFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.edPrice = null;
        target.edWeight = null;
        target.tvActivityProductIndex = null;
        target.banner = null;
        target.edMark = null;

        // Listeners are removed so the views no longer reference the fragment.
        view7f0a056b.setOnClickListener(null);
        view7f0a056b = null;
        view7f0a071d.setOnClickListener(null);
        view7f0a071d = null;
        view7f0a0609.setOnClickListener(null);
        view7f0a0609 = null;
    }
}
