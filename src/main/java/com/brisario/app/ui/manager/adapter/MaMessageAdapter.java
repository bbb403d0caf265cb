/*
 * Binds push messages (MsgBean) into message rows, mapping the string message type to a short tag
 * with its own background and then filling the title, content and push time.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.MsgBean;

public class MaMessageAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    public MaMessageAdapter() {
        super(R.layout.item_ma_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {

        String messagetype = item.getMessagetype();
        TextView msgTypeTv = helper.getView(R.id.msg_number_tv);

        int pos = helper.getLayoutPosition();

        // Comparing with the literal first means a null message type simply falls through. Types
        // "1" and "3" share the default background, "2" gets the orange one, and any other value
        // gets an empty tag with the default background.
        if ("1".equals(messagetype)) {
            helper.setText(R.id.msg_type_name_tv, "订单")
                    .setBackgroundRes(R.id.msg_type_name_tv, R.drawable.shape_msg_bg);
        } else if ("2".equals(messagetype)) {
            helper.setText(R.id.msg_type_name_tv, "审核")
                    .setBackgroundRes(R.id.msg_type_name_tv, R.drawable.shape_msg_orange_bg);
        } else if ("3".equals(messagetype)) {
            helper.setText(R.id.msg_type_name_tv, "通知")
                    .setBackgroundRes(R.id.msg_type_name_tv, R.drawable.shape_msg_bg);
        } else {
            // The tag text is cleared explicitly so a recycled row never keeps the label of a
            // previous message.
            helper.setText(R.id.msg_type_name_tv, "")
                    .setBackgroundRes(R.id.msg_type_name_tv, R.drawable.shape_msg_bg);
        }

        helper.setText(R.id.msg_title_tv, item.getTitle())
                .setText(R.id.msg_content_tv, item.getContent())
                .setText(R.id.msg_time_tv, item.getPushtime());
    }
}
