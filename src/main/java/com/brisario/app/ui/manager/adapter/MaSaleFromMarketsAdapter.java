/*
 * Shows each market's name with a check box set from its select flag, and reports user taps on the
 * box to the listener with the row position. The adapter does not change the flag itself, so the
 * listener owner must update the model.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MarketBean;

/**
 * 菜市场管理
 */
public class MaSaleFromMarketsAdapter extends BaseQuickAdapter<MarketBean,BaseViewHolder> {


    /**
     * 用户点选某一项的勾选框时回调
     */
    public interface OnCheckListener{
        void onCheck(int position,boolean isChecked);
    }

    private OnCheckListener onChecklistener;

    public MaSaleFromMarketsAdapter(OnCheckListener listener) {
        super(R.layout.item_form_market);

        this.onChecklistener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketBean item) {

        helper.setText(R.id.item_market_tv,item.getMarket_name());
        final CheckBox cb = helper.getView(R.id.item_market_select_cb);
        cb.setChecked(item.isSelect());

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes that were not pressed, such as the setChecked above firing a
            // recycled holder's earlier listener.
            if (!buttonView.isPressed()) { return; }

            int position = helper.getAdapterPosition();

            onChecklistener.onCheck(position,isChecked);

        });

    }

}
