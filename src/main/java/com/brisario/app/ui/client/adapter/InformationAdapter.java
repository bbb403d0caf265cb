/*
 * Binds InformationBean items to a row layout chosen by the caller, filling title, time, read
 * count, comment count and a picture.
 */
package com.brisario.app.ui.client.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.InformationBean;
import com.selnero.lib.utils.ImageLoad;

public class InformationAdapter extends BaseQuickAdapter<InformationBean,BaseViewHolder> {


    public InformationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {
        // Any layout passed to the constructor must contain all four text ids; the counts get the
        // suffixes 阅读 and 评论 appended right after the numbers.
        helper.setText(R.id.item_infor_title_tv,item.getTitle())
                .setText(R.id.item_infor_time_tv,item.getTime())
                .setText(R.id.item_infor_read_tv,item.getNum1()+"阅读")
                .setText(R.id.item_infor_comment_tv,item.getNum2()+"评论");

        // The picture is loaded through ImageLoad.errorLoading with the adapter's context.
        ImageLoad.errorLoading(mContext,item.getPicUrl(),(ImageView) helper.getView(R.id.item_infor_pic_iv));
    }
}
