/*
 * Captures a MaProductPutAwayApi request object, two views and three text views when built. On
 * each click it forwards them, with the clicked view, to a static PriceUtils handler of the
 * price-mode dialog, so the dialog's click logic stays in PriceUtils.
 */
package com.brisario.app.utils;

import android.view.View;
import android.widget.TextView;

import com.brisario.app.http.PostApi.Ma.MaProductPutAwayApi;

public final class ShowPriceModeClickListener implements android.view.View.OnClickListener {
    public ShowPriceModeClickListener(MaProductPutAwayApi api, View firstView, View secondView, TextView firstText, TextView secondText, TextView thirdText) {
        this.api = api;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onClick(View view) {
        PriceUtils._lambda$showPriceModeDialog$0(api, firstView, secondView, firstText, secondText, thirdText, view);
    }

    private final MaProductPutAwayApi api;
    private final View firstView;
    private final View secondView;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
}
