/*
 * Renders MaOrderBean rows for a manager's order list, where the type fixed at construction picks
 * which section of the shared item layout is switched on and how numeric status codes become a
 * status label and color. All types fill the same header fields and make the phone number
 * clickable. The refund type (2) can also build a three-column picture grid from a comma-separated
 * picture string. Tapping a picture opens a full-screen preview at that index through
 * ImagePreview, using URLs prefixed with ImageLoad.headUrl.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrderBean;
import com.selnero.lib.utils.ImageLoad;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaOrderListAdapter extends BaseQuickAdapter<MaOrderBean, BaseViewHolder> {

    /**
     * Selects the branch of convert: 1 receipt, 2 refund, 3 return, 4 delivery, 5 awaiting
     * acceptance, 6 awaiting shipment, and 7 or 8 the shared completed layout. Values outside 1–8
     * bind only the common header.
     */
    private final int type;

    public MaOrderListAdapter(int type) {
        super(R.layout.item_ma_order_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderBean item) {
        // The telephone view is registered as a child click, so the host's child-click listener,
        // not the row click, handles a tap on it.
        helper
                .setText(R.id.tv_item_order_list_number, item.getOrderCode())
                .setText(R.id.item_ma_order_orderpeople_tv,item.getOrderPeople())
                .setText(R.id.item_ma_order_tel_tv,item.getOrderTel())
                .setText(R.id.item_ma_order_market_tv,item.getMarketName())
                .setText(R.id.item_ma_order_address_tv,item.getOrderAddress())
                .addOnClickListener(R.id.item_ma_order_tel_tv);

        TextView statusTv = helper.getView(R.id.tv_item_order_list_status);

        switch (type){
            // Receipt rows prefix the end price with "¥ ", so an end price of 12.5 displays as "¥
            // 12.5"; the label is always green.
            case 1:
                helper.setGone(R.id.ma_order_receiv_lay,true);
                helper.setText(R.id.item_ma_order_receiv_time_tv,item.getReceivTime());
                helper.setText(R.id.item_ma_order_receiv_sale_name_tv,item.getAdminName());
                helper.setText(R.id.item_ma_order_receiv_money_tv,"¥ "+item.getEndPrice());
                statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
                statusTv.setText("销售已确认收货");
                break;
            case 2:
                // The agree and reject buttons are registered so the host can approve or refuse
                // the refund through its child-click listener.
                helper.setGone(R.id.ma_order_refund_lay,true)
                        .setGone(R.id.item_ma_order_agreen_lay,true)
                        .addOnClickListener(R.id.item_ma_order_agree_pay_tv)
                        .addOnClickListener(R.id.item_ma_order_no_agree_pay_tv);
                helper.setText(R.id.item_ma_order_reg_time_tv,item.getTime());
                helper.setText(R.id.item_ma_order_sale_name_tv,item.getAdminName());
                helper.setText(R.id.item_ma_order_cause_tv,item.getCause());
                helper.setText(R.id.item_ma_order_end_price_tv,""+item.getActualpayAmount());
                helper.setText(R.id.item_ma_order_regund_tv,item.getRegundAmount());
                // The refund block was just made visible above; only status 33 leaves it shown,
                // while 35 and every other status hide it again.
                if(item.getStatus() == 33){
                    statusTv.setText("销售已审批");
                    statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
                    helper.setGone(R.id.ma_order_refund_lay,true);
                }else if(item.getStatus() == 35){
                    statusTv.setText("驳回退款");
                    statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
                    helper.setGone(R.id.ma_order_refund_lay,false);
                }else{
                    statusTv.setText("退款已完成");
                    statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_gray));
                    helper.setGone(R.id.ma_order_refund_lay,false);
                }
                // The grid is built only when the picture string is non-empty. Hiding it otherwise
                // keeps a recycled row from showing another order's pictures.
                if(!TextUtils.isEmpty(item.getPic())){
                    initPicAdapter(helper,item);
                    helper.setGone(R.id.pic_recyclerView,true);
                }else{
                    helper.setGone(R.id.pic_recyclerView,false);
                }

                break;
            case 3:
                helper.setGone(R.id.ma_order_return_goods_lay,true);
                helper.setText(R.id.item_ma_order_return_goods_time_tv,item.getTime());
                helper.setText(R.id.item_ma_order_return_goods_name_tv,item.getAdminName());
                helper.setText(R.id.item_ma_order_return_goods_cause_tv,item.getCause());
                // Statuses 3 and 10 are green and still open; any other status is treated as a
                // finished return in gray.
                if(item.getStatus() == 3){
                    statusTv.setText("申请退货");
                    statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
                }else if(item.getStatus() == 10){
                    statusTv.setText("审批不通过");
                    statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
                }else{
                    statusTv.setText("退货已完成");
                    statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_gray));
                }
                break;
            case 4:
                helper.setGone(R.id.ma_order_give_goods_lay,true);
                helper.setText(R.id.item_ma_order_give_goods_time_tv,item.getSendTime());
                helper.setText(R.id.item_ma_order_give_goods_name_tv,item.getWarename());
                helper.setText(R.id.item_ma_order_give_goods_sale_name_tv,item.getAdminName());
                // The color is always yellow, but text is set only for statuses 10 and 12.
                statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_yellow));
                switch (item.getStatus()) {
                    case 10:
                        statusTv.setText("送货中");
                        break;
                    case 12:
                        statusTv.setText("销售已定价");
                        break;
                }
                break;
            case 5:
                helper.setGone(R.id.ma_order_wait_receipt_lay,true);
                helper.setText(R.id.item_ma_order_receipt_time_tv,item.getTime());
                statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
                statusTv.setText("待接单");
                break;
            case 6:
                helper.setGone(R.id.ma_order_wait_send_goods_lay,true);
                helper.setText(R.id.item_ma_order_wait_send_goods_time_tv,item.getReceiptTime());
                helper.setText(R.id.item_ma_order_wait_send_goods_name_tv,item.getAdminName());
                statusTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ma_blue));
                // The label is blue, with text for status 5 (accepted by sales) or 7 (awaiting
                // shipment).
                switch (item.getStatus()) {
                    case 5:
                        statusTv.setText("销售已接单");
                        break;
                    case 7:
                        statusTv.setText("待发货");
                        break;
                }
                break;
            // Types 7 and 8 share the completed layout. Here the status picks the time caption: 23
            // return, 40 refund, and 50 or 25 payment, where payTime replaces the update time
            // already written. Any other status hides the time row.
            case 7:
            case 8:
                helper.setGone(R.id.ma_order_complets_lay,true);
                TextView timeTypeTv = helper.getView(R.id.item_ma_order_complete_time_tips_tv);
                TextView timeTv = helper.getView(R.id.item_ma_order_complete_time_tv);
                timeTv.setText(item.getUpdateTime());
                helper.setGone(R.id.ma_order_time_lay, true);
                if (item.getStatus() == 23) {
                    timeTypeTv.setText("退货时间：");
                } else if (item.getStatus() == 40) {
                    timeTypeTv.setText("退款时间：");
                } else if (item.getStatus() == 50) {
                    // Status 50 is the only code whose text is set here; the switch below has no
                    // case for it, so it keeps "已完成" with the gray color set next.
                    statusTv.setText("已完成");
                    timeTypeTv.setText("付款时间：");
                    timeTv.setText(item.getPayTime());
                } else if (item.getStatus() == 25) {
                    timeTypeTv.setText("付款时间：");
                    timeTv.setText(item.getPayTime());
                } else {
                    helper.setGone(R.id.ma_order_time_lay, false);
                }
                helper.setText(R.id.item_ma_order_complete_sale_name_tv, item.getAdminName());
                helper.setText(R.id.item_ma_order_complete_warehouse_name_tv, item.getWarename());
                // Gray is the default color, and the switch overrides it per status. For example,
                // status 7 becomes "仓库已接单" in blue, while -5 keeps gray with "商户已取消".
                statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));

               switch (item.getStatus()) {
                   case -5:
                       statusTv.setText("商户已取消");
                       break;

                   case 6:
                       statusTv.setText("销售驳回接单");
                       statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                       break;
                   case 7:
                       statusTv.setText("仓库已接单");
                       statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                       break;
                    case 8:
                        statusTv.setText("仓库驳回接单");
                        statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                        break;
                    case 10:
                        statusTv.setText("仓库已发货");
                        statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 23:
                        statusTv.setText("退货完成");
                        statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 25:
                        statusTv.setText("付款成功");
                        statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 40:
                        statusTv.setText("退款成功");
                        statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                }
                break;
        }
    }

    /**
     * Splits the picture string into two parallel lists built in the same loop: raw names for the
     * grid adapter and headUrl-prefixed URLs for the previewer. For "a.jpg,b.jpg" the grid gets
     * [a.jpg, b.jpg] and the preview gets [headUrl+a.jpg, headUrl+b.jpg].
     */
    private void initPicAdapter(BaseViewHolder helper, MaOrderBean item) {
        String pic = item.getPic();
        String[] strings;
        final List<String> list = new ArrayList<>();
        final List<String> browerList = new ArrayList<>();
        // String.split drops trailing empty strings, so "a.jpg,b.jpg," still yields two entries. A
        // string without a comma becomes a one-element array.
        if (pic.contains(",")) {
            strings = pic.split(",");
        } else {
            strings = new String[]{pic};
        }
        KLog.e(strings.length);
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
            browerList.add(ImageLoad.headUrl+ strings[i]);
        }

        // A new adapter and three-column GridLayoutManager are attached on each bind of a refund
        // row.
        MaSaleOrderPicInnerAdapter adapter = new MaSaleOrderPicInnerAdapter(list);
        RecyclerView recyclerView = helper.getView(R.id.pic_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        // Because both lists were filled in the same order, the tapped grid position is also the
        // correct start index in the preview URL list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imageBrower(position,browerList);
            }
        });
    }


    /**
     * Opens the shared ImagePreview at the given index over the full URL list, with no download
     * button and closable by tapping or by the close button.
     */
    protected void imageBrower(int position, List<String> urls) {
        ImagePreview
                .getInstance()
                //传入应用的上下文
                .setContext(mContext)
                //设置从第几张开始看（索引从0开始）
                .setIndex(position)
                //传入装有图片url地址的集合
                .setImageList(urls)
                .setShowDownButton(false)
                .setEnableClickClose(true)
                .setShowCloseButton(true)
                //开启预览
                .start();
    }
}
