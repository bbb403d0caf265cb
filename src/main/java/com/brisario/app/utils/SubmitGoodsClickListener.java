/*
 * Has the same forwarding shape as the price-mode listener but carries a SubmitGoodsBean. The
 * bean, two views and three text views are fixed at construction and, with the clicked view, go to
 * a different static PriceUtils handler of the price-mode dialog on every click.
 */
package com.brisario.app.utils;

import android.view.View;
import android.widget.TextView;

import com.brisario.app.model.SubmitGoodsBean;

public final class SubmitGoodsClickListener implements android.view.View.OnClickListener {
    public SubmitGoodsClickListener(SubmitGoodsBean bean, View firstView, View secondView, TextView firstText, TextView secondText, TextView thirdText) {
        this.bean = bean;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onClick(View view) {
        PriceUtils._lambda$showPriceModeDialog$5(bean, firstView, secondView, firstText, secondText, thirdText, view);
    }

    private final SubmitGoodsBean bean;
    private final View firstView;
    private final View secondView;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
}
