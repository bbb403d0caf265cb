/*
 * Holds a ModifyRangePriceBean, three views and three text views fixed at construction. On each
 * click it hands all of them, plus the clicked view, to a static PriceUtils handler of the
 * adjust-price dialog. It keeps no state beyond these final references.
 */
package com.brisario.app.utils;

import android.view.View;
import android.widget.TextView;

import com.brisario.app.model.price.ModifyRangePriceBean;

public final class ShowAdjustPriceClickListener implements android.view.View.OnClickListener {
    public ShowAdjustPriceClickListener(ModifyRangePriceBean bean, View firstView, View secondView, View thirdView, TextView firstText, TextView secondText, TextView thirdText) {
        this.bean = bean;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, and the other arguments keep the constructor's order.
        PriceUtils._lambda$showAdjustPriceDialog$10(bean, firstView, secondView, thirdView, firstText, secondText, thirdText, view);
    }

    private final ModifyRangePriceBean bean;
    private final View firstView;
    private final View secondView;
    private final View thirdView;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
}
