/*
 * Binds order rows for low-price sale reviews, each with a nested RecyclerView of its ordered
 * goods. The type given to the constructor decides whether the list is live or history: 1 and 2
 * are live, and any other value is history. The outer row sets the header fields and shows audit
 * blocks only when the matching approver name is present. The row also registers its reject and
 * submit buttons for child clicks. initWaitReceiptAdapter then builds a fresh
 * InnerDownLowActivityAdapter from the goods list and handles video taps itself.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.selnero.lib.utils.CommonUtils;

public class DownLowPriceAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    private int type;

    public DownLowPriceAdapter(int type) {
        super(R.layout.item_sale_down_low_price);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MaOrdersManagerBean item) {
        // Each audit block is shown only when its approver name is non-empty, and it is filled
        // only in that case below.
        boolean showAudit = !TextUtils.isEmpty(item.getApprovedName());
        boolean showMarket = !TextUtils.isEmpty(item.getManagerApprovedName());

        holder.setGone(R.id.lay_audit, showAudit)
                .setGone(R.id.lay_mgr_audit, showMarket)
                .setGone(R.id.stateButton, type == 1)
                .setGone(R.id.lay_audit_mark, true)
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_person, item.getApplyName())
                .setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime());
        // The reject and submit buttons and their divider are hidden in history mode, although
        // their listeners are registered in every mode.
        holder.setGone(R.id.lay_item_ma_orders_time, true)
                .setGone(R.id.lay_item_ma_orders_receive_complete, !isHistory())
                .setGone(R.id.mark_divider, !isHistory())
                .setText(R.id.item_order_put_time, "下单时间：")
                .setText(R.id.item_order_put_time, item.getTime())
                .setText(R.id.tv_refuse_reason, "审批意见")
                .setText(R.id.tv_item_ma_orders_sale_return, "驳回")
                .setText(R.id.tv_item_ma_orders_receive_complete, "提交")
                .addOnClickListener(R.id.tv_item_ma_orders_sale_return)
                .addOnClickListener(R.id.tv_item_ma_orders_receive_complete);
        if (showAudit) {
            holder.setText(R.id.tv_audit_person, item.getApprovedName())
                    .setText(R.id.tv_audit_time, item.getCreateTime());
        }

        if (showMarket) {
            holder.setText(R.id.tv_audit_mgr_person, item.getManagerApprovedName())
                    .setText(R.id.tv_audit_mgr_time, item.getUpdateTime());
        }

        // Copies each goods row's price type into its price mode before the inner adapter is
        // built; a null goods list is skipped here.
        if (item.getOrderGoodsList() != null) {
            for (OrderGoodsListBean bean : item.getOrderGoodsList()) {
                bean.setPriceMode(bean.getPriceType());
            }
        }

        initWaitReceiptAdapter(holder, item);
    }


    /**
     * 待收货内部商品数据
     */
    private void initWaitReceiptAdapter(BaseViewHolder holder, MaOrdersManagerBean item) {
        // A new inner adapter is made on every bind, given the row's goods, the history flag and
        // the same type as this adapter.
        InnerDownLowActivityAdapter adapter = new InnerDownLowActivityAdapter(item.getOrderGoodsList());
        adapter.setHistory(isHistory());
        adapter.setLowPriceType(type);
        RecyclerView recyclerView = holder.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Video taps within 300 ms of the last one are ignored; a row with an empty video URL
        // opens nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            //播放视频
            if (CommonUtils.isFastDoubleClick(view, 300)) {
                return;
            }
            OrderGoodsListBean bean = (OrderGoodsListBean) adapter1.getData().get(position);
            switch (view.getId()) {
                case R.id.lay_video:
                    if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                        ActivityUtils.startActivity(VideoPlayActivity.newIntent(bean.getVideoUrl(), ""));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Types 1 and 2 are the live screens; any other type counts as history.
     */
    public boolean isHistory() {
        return type != 1 && type != 2;
    }

}
