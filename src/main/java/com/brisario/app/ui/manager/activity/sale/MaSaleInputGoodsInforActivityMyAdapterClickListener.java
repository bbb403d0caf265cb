/*
 * Click listener that keeps one adapter row's holder, item view, action view and three text views
 * from construction. On each click it passes all of them, followed by the clicked view, to the
 * static MyAdapter._lambda$convert$0 method of MaSaleInputGoodsInforActivity.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class MaSaleInputGoodsInforActivityMyAdapterClickListener implements View.OnClickListener {
    private final MaSaleInputGoodsInforActivity.MyAdapter adapter;

    private final BaseViewHolder holder;

    private final View itemView;

    private final View actionView;

    private final TextView firstText;

    private final TextView secondText;

    private final TextView thirdText;
    public MaSaleInputGoodsInforActivityMyAdapterClickListener(MaSaleInputGoodsInforActivity.MyAdapter adapter,BaseViewHolder holder,View itemView,View actionView,TextView firstText,TextView secondText,TextView thirdText){
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
        this.actionView = actionView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onClick(View v){
         // The listener holds no state of its own, so every click works on the same view
         // references captured when the row was bound.
         MaSaleInputGoodsInforActivity.MyAdapter._lambda$convert$0(adapter,holder,itemView,actionView,firstText,secondText,thirdText,v);
    }
}
