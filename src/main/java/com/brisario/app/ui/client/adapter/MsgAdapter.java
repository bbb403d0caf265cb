/*
 * Shows MsgBean messages with one of three row layouts chosen by view type 1, 2 or 3, filling the
 * same title, push time and content views whichever layout is used.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {
    /**
     * BaseMultiItemQuickAdapter takes each bean's item type as the view type; only types 1, 2 and
     * 3 have a layout registered here.
     */
    public MsgAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_msg_type1);
        addItemType(2, R.layout.item_msg_type2);
        addItemType(3, R.layout.item_msg_type3);
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        // All branches bind the same three views, so every registered layout must contain
        // item_title_tv, item_time_tv and item_content_tv; the default branch covers any type
        // other than 1 and 2.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_title_tv, item.getTitle());
                helper.setText(R.id.item_time_tv, item.getPushtime());
                helper.setText(R.id.item_content_tv, item.getContent());
                break;
            case 2:
                helper.setText(R.id.item_title_tv, item.getTitle());
                helper.setText(R.id.item_time_tv, item.getPushtime());
                helper.setText(R.id.item_content_tv, item.getContent());
                break;
            case 3:
            default:
                helper.setText(R.id.item_title_tv, item.getTitle());
                helper.setText(R.id.item_time_tv, item.getPushtime());
                helper.setText(R.id.item_content_tv, item.getContent());
                break;
        }
    }
}
