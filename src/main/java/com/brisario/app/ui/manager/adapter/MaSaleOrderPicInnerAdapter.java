/*
 * Shows a grid of image strings, one per cell, each loaded into the cell's pic_iv view through
 * ImageLoad.errorLoading with the adapter's context.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.selnero.lib.utils.ImageLoad;

import java.util.List;

/**
 * 营销主管
 * 退货审核
 * PicAdapter
 */
public class MaSaleOrderPicInnerAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public MaSaleOrderPicInnerAdapter(List<String> picList) {
        super(R.layout.item_grid_pic2, picList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoad.errorLoading(mContext, item, (ImageView) helper.getView(R.id.pic_iv));
    }
}
