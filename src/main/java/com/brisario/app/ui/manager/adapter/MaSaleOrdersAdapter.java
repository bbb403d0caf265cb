/*
 * Binds one order card per MaOrdersManagerBean for a manager's sale-order list, switching labels,
 * colors, visible sections and click targets on the list type given to the constructor. For every
 * row, convert first fills the fields common to all cards and then enters one switch branch for
 * that type. That branch ends by filling the nested goods list through initCommonAdapter,
 * initCommonPriceAdapter or initWaitReceiptAdapter, and refund cards with pictures also get a
 * thumbnail grid through initPicAdapter. Tapping a thumbnail opens a full-screen preview through
 * imageBrowser. Child clicks registered with addOnClickListener are handled by whatever listener
 * the owning screen sets on this adapter.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaSaleOrdersAdapter extends BaseQuickAdapter<MaOrdersManagerBean,BaseViewHolder> {
    /**
     * List mode chosen by the caller. It is assigned only in the constructor, so every row of one
     * adapter instance takes the same switch branch in convert and gets the same nested adapter.
     */
    private int type;

    /**
     * The single row layout item_ma_def_orders holds the views for all modes, and convert shows or
     * hides its sections per mode.
     */
    public MaSaleOrdersAdapter(int type) {
        super(R.layout.item_ma_def_orders);
        this.type = type;
    }

    /**
     * Fills one row in three steps: shared fields, then the branch for type, then the nested
     * product list. In this library setGone(id, true) makes a view visible and setGone(id, false)
     * removes it.
     */
    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        // Fields set here appear in every mode. The state button is shown only when type is 1. The
        // phone text and the state button are registered as child click targets for every row.
        helper.setGone(R.id.stateButton, type == 1)
                .setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time,item.getSendTime())
                .addOnClickListener(R.id.stateButton)
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                .setText(R.id.tv_landing_charges, item.getLandingChargeTotalStr());//添加落地价格
        // The low-price audit status is looked up for every row but only read by the branches for
        // types 3, 9 and 4. There its message and color id drive the state label.
        LowPriceAuditListActivity.Status priceStatus = LowPriceAuditListActivity.Status.getStatus(StringUtil.toInteger(item.getApplyGoodsPriceMinStatus()));
        // The state label's text and color are set by every branch listed below, and type 2 or 7
        // may overwrite them again from the order status.
        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);
        // Each case fills a different set of labels into the shared time and person slots, for
        // example "发货时间" with send time for type 0 and "到货时间" with receive time for type 1. The
        // row therefore shows the same two slots with mode-specific meaning.
        switch (type) {
            // Type 0: in-delivery orders show fee, total with a "¥ " prefix, send time and the
            // sales person, plus a receive action.
            case 0:
                tvState.setText("送货中");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.order_orange));
                helper.setText(R.id.item_order_fee_tv,item.getShippingFee())
                        .setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice())
                        .setGone(R.id.item_ma_orders_price_lay, true);
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "发货时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getSendTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "销售人员：")
                        .setText(R.id.item_order_delivery_name_tv, item.getAdminName())
                        .setGone(R.id.lay_tv_item_ma_orders_receive, true)
                        .addOnClickListener(R.id.tv_item_ma_orders_receive);
                initCommonAdapter(helper, item);//基础商品信息
                break;
            // Type 1: delivered orders show the receive time and the editable-price section. They
            // also expose confirm-price and edit-price clicks, and their goods use the money
            // adapter.
            case 1:
                tvState.setText("配送成功");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                helper.setText(R.id.item_order_fee_tv,item.getShippingFee())
                        .setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice())
                        .setGone(R.id.item_ma_orders_price_lay, true);
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "到货时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getReceivTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "配送人员：")
                        .setText(R.id.item_order_delivery_name_tv, item.getAdminName())
                        .setGone(R.id.lay_item_ma_orders_edit, true)
                        .setVisible(R.id.tv_item_ma_orders_wait_sale_strap_order, true)
                        .setGone(R.id.item_order_confirm_price_tv,false)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_strap_order)
                        .addOnClickListener(R.id.item_order_confirm_price_tv)
                        .addOnClickListener(R.id.item_order_edit_price_tv);
                // Goods for this mode go through MaSaleOrderInnerMoneyAdapter rather than
                // MaSaleOrderInnerAdapter.
                initCommonPriceAdapter(helper, item);//修改价格单独写
                break;
            // Types 3 and 9 differ only in the order-time source, getTime for 3 and getCreateTime
            // for 9. Both blank the person slot, show the stop/agree pair and use the wait-sale
            // goods adapter with its count buttons.
            case 3:
                // The label text and color come from the low-price status resolved before the
                // switch.
                tvState.setText(priceStatus.massage);
                tvState.setTextColor(ContextCompat.getColor(mContext, priceStatus.colorId));
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "下单时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "")
                        .setText(R.id.item_order_delivery_name_tv, "")
                        .setGone(R.id.lay_item_ma_orders_wait_sale, true)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_stop)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_agree);
                // The current type is passed on so the nested adapter knows which parent mode it
                // is in.
                initWaitReceiptAdapter(helper, item, type);
                break;
            case 9:
                tvState.setText(priceStatus.massage);
                tvState.setTextColor(ContextCompat.getColor(mContext, priceStatus.colorId));
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "下单时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getCreateTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "")
                        .setText(R.id.item_order_delivery_name_tv, "")
                        .setGone(R.id.lay_item_ma_orders_wait_sale, true)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_stop)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_agree);
                initWaitReceiptAdapter(helper, item, type);
                break;
            // Type 4: price awaiting confirmation. The total shows the red placeholder "待确认"
            // instead of an amount, and the confirm button is made visible and clickable.
            case 4:
                tvState.setText(priceStatus.massage);
                tvState.setTextColor(ContextCompat.getColor(mContext, priceStatus.colorId));
                helper.setText(R.id.item_order_fee_tv,item.getShippingFee())
                .setText(R.id.item_order_total_price_tv, "待确认")
                .setTextColor(R.id.item_order_total_price_tv, ContextCompat.getColor(mContext, R.color.ma_order_red))
                        .setGone(R.id.item_ma_orders_price_lay, true)
                        .setGone(R.id.lay_item_ma_orders_time, true)
                        .setGone(R.id.lay_item_ma_orders_wait_price_confirm,true)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_price_confirm);
                initCommonAdapter(helper, item);//基础商品信息
                break;
            // Types 2 and 7 share the completed-trade layout. It shows payable amount, actual
            // amount and the remark, the remark appearing both in the person slot and in the
            // remarks row.
            case 2:
            case 7:
                tvState.setText("交易已完成");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "付款时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getPayTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "备注：")
                        .setText(R.id.item_order_delivery_name_tv, item.getDescBy())
                        .setText(R.id.item_order_fee_tv, item.getShippingFee())
                        .setTextColor(R.id.item_order_total_price_tv, ContextCompat.getColor(mContext, R.color.color_666))
                        .setGone(R.id.item_ma_orders_price_lay, true)
                        .setText(R.id.item_order_total_price_tips_tv, "应付金额：")
                        .setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice())
                        .setText(R.id.item_order_end_price_tv, "¥ " + item.getActualamount())
                        .setText(R.id.item_order_remarks_tv, item.getDescBy()) //客户备注
                        .setGone(R.id.item_order_end_price_lay, true)
                        .setGone(R.id.item_order_remarks_lay, true);
                // Type 2 lists goods with the money adapter and type 7 with the plain goods
                // adapter. All other setup is the same.
                if (type==2) {
                    initCommonPriceAdapter(helper, item);
                } else {
                    initCommonAdapter(helper, item);//基础商品信息
                }
                // The order status can replace the default "交易已完成" label. Any status not listed
                // keeps the default text and grey color. Status -5 changes only the text, so it
                // stays grey.
                int orderStatus = item.getStatus();
                switch (orderStatus) {
                    case 6:
                        tvState.setText("销售驳回接单");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                        break;
                    case 7:
                        tvState.setText("仓库已接单");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 8:
                        tvState.setText("仓库驳回接单");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                        break;
                    case 10:
                        tvState.setText("仓库已发货");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 23:
                        tvState.setText("退货完成");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 25:
                        tvState.setText("付款成功");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case 40:
                        tvState.setText("退款成功");
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                        break;
                    case -5:
                        tvState.setText("商户已取消");
                        break;
                }
                break;
            // Type 5: refund request. Unlike types 0 and 1, the total is shown without the "¥ "
            // prefix, and the agree button is labelled for refunds.
            case 5:
                tvState.setText("买家申请退款");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                helper.setText(R.id.item_order_fee_tv,item.getShippingFee())
                        .setText(R.id.item_order_total_price_tv, item.getEndPrice() + "")
                        .setGone(R.id.item_ma_orders_price_lay, true);
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "付款时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "买家备注：")
                        .setText(R.id.item_order_delivery_name_tv, item.getDescBy())
                        .setGone(R.id.lay_item_ma_orders_sale_after, true)
                        .setText(R.id.tv_item_ma_orders_sale_after_agree, "同意退款")
                        .addOnClickListener(R.id.tv_item_ma_orders_sale_after_agree)
                        .addOnClickListener(R.id.tv_item_ma_orders_sale_after_refuse);
                // The picture grid is shown only when the order has a pic string. Both branches
                // set its visibility, so a reused row never keeps another order's grid state.
                // initPicAdapter relies on this check to receive a non-empty string.
                if (!TextUtils.isEmpty(item.getPic())) {
                    initPicAdapter(helper, item);
                    helper.setGone(R.id.pic_recyclerView, true);
                } else {
                    helper.setGone(R.id.pic_recyclerView, false);
                }
                initCommonAdapter(helper, item);//基础商品信息
                break;
            // Type 6: return request. It reuses the after-sale layout of type 5 but labels the
            // agree button for returns and fills the remark slot from getCause instead of
            // getDescBy.
            case 6:
                tvState.setText("买家申请退货");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.order_orange));
                helper.setText(R.id.item_order_fee_tv,item.getShippingFee())
                    .setText(R.id.item_order_total_price_tv, item.getEndPrice() + "")
                    .setTextColor(R.id.item_order_total_price_tv, ContextCompat.getColor(mContext, R.color.color_666))
                    .setGone(R.id.item_ma_orders_price_lay, true);
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                    .setText(R.id.item_order_receiv_time_tips_tv, "到货时间：")
                    .setText(R.id.item_order_receiv_time_tv, item.getTime())
                    .setText(R.id.item_order_delivery_name_tips_tv, "买家备注：")
                    .setText(R.id.item_order_delivery_name_tv, item.getCause())
                    .setGone(R.id.lay_item_ma_orders_sale_after, true)
                    .setText(R.id.tv_item_ma_orders_sale_after_agree, "同意退货")
                    .addOnClickListener(R.id.tv_item_ma_orders_sale_after_agree)
                    .addOnClickListener(R.id.tv_item_ma_orders_sale_after_refuse);
                initCommonAdapter(helper, item);//基础商品信息
                break;
            // Type 8: audit list. The label comes from the order status: 0 gives "审核中" in blue, 1
            // gives "审核通过" in green and 2 gives "审核不通过" in red.
            case 8:
                String auditText = "";
                // Green is the default, so a status outside 0 to 2 shows an empty green label.
                int auditColor = R.color.ma_order_green;
                switch (item.getStatus()) {
                    case 0:
                        auditText = "审核中";
                        auditColor = R.color.color_ma_blue;
                        break;
                    case 1:
                        auditText = "审核通过";
                        break;
                    case 2:
                        auditText = "审核不通过";
                        auditColor = R.color.ma_order_red;
                        break;
                }
                tvState.setText(auditText);
                tvState.setTextColor(ContextCompat.getColor(mContext, auditColor));
                // Audit rows keep the fee but remove the total-price tip, the total amount and
                // tv_price1_tip.
                helper.setGone(R.id.item_order_fee_tv, true).setText(R.id.item_order_fee_tv,item.getShippingFee())
                        .setGone(R.id.item_order_total_price_tips_tv,false).setGone(R.id.tv_price1_tip,false)
                        .setGone(R.id.item_order_total_price_tv,false)
                        .setGone(R.id.item_ma_orders_price_lay, true);
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "审核时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getApproveTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "配送人员：")
                        .setText(R.id.item_order_delivery_name_tv, item.getAdminName());
                // For this type initCommonAdapter also attaches the price-change history under the
                // goods list.
                initCommonAdapter(helper, item);//基础商品信息
                break;
        }

    }

    /**
     * Builds a new inner goods adapter on every bind and attaches it to the row's product
     * RecyclerView, passing type along so the inner rows can vary by mode.
     */
    private void initCommonAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        MaSaleOrderInnerAdapter innerAdapter = new MaSaleOrderInnerAdapter(item.getOrderGoodsList(),type);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(innerAdapter);

        //审核订单的价格变更记录
        if(type==8&&item.getPriceRecords()!=null&&item.getPriceRecords().size()>0) {
            // The inflated block is attached as a footer of the inner adapter, so it is drawn
            // after the last goods row.
            View headerView = View.inflate(mContext, R.layout.item_price_record, null);
            RecyclerView priceRecyclerView = headerView.findViewById(R.id.recyclerView);
            priceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Anonymous adapter for the history entries. Each entry shows its create and approve
            // times and its start and end prices, each price prefixed with "¥ ".
            BaseQuickAdapter<MaOrdersManagerBean.priceRecord, BaseViewHolder> priceAdapter = new BaseQuickAdapter<MaOrdersManagerBean.priceRecord, BaseViewHolder>(R.layout.item_inner_price_record) {
                @Override
                protected void convert(BaseViewHolder helper, MaOrdersManagerBean.priceRecord item) {
                    helper.setText(R.id.createTime, item.getCreateTime())
                            .setText(R.id.approveTime, item.getApproveTime())
                            .setText(R.id.startPrice, "¥ " + item.getStartPrice())
                            .setText(R.id.endPrice, "¥ " + item.getEndPrice());
                }
            };
            priceRecyclerView.setAdapter(priceAdapter);
            // Records are handed over only after the adapter is attached to its list.
            priceAdapter.setNewData(item.getPriceRecords());
            innerAdapter.addFooterView(headerView);
        }
    }
    /**
     * Same wiring as initCommonAdapter but with the money adapter and no history footer. It is
     * used for types 1 and 2.
     */
    private void initCommonPriceAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        MaSaleOrderInnerMoneyAdapter moneyAdapter = new MaSaleOrderInnerMoneyAdapter(item.getOrderGoodsList(),type);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(moneyAdapter);
    }

    /**
     * Used for types 3 and 9. The constructor always receives 1, while the caller's mode is passed
     * separately through setParentType.
     */
    private void initWaitReceiptAdapter(BaseViewHolder helper, MaOrdersManagerBean item, final int type) {
        MaOrderProductsWaitSaleAdapter adapter = new MaOrderProductsWaitSaleAdapter(item.getOrderGoodsList(),1);
        adapter.setParentType(type);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Handles the plus and minus buttons of each goods row. The count is read from and written
        // back to that row's EditText, so the edited text is the only place the chosen count is
        // kept.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the same view within 300 ms of the previous one are ignored, so a double
                // tap changes the count only once.
                if (CommonUtils.isFastDoubleClick(view, 300))return;
                EditText etCount;
                String s;
                int count;
                int remainNumber;
                switch (view.getId()) {
                    case R.id.tv_item_product_count_add:
                        etCount = (EditText) adapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);
                        s = etCount.getText().toString();
                        // An empty field counts as 0 here. Add is capped at the row's remaining
                        // number: with remainNumber 5, a count of 3 becomes 4, while a count of 5
                        // or 7 becomes 5.
                        count = (s.length() == 0) ? 0 : Integer.parseInt(s);
                        remainNumber = ((MaOrdersManagerBean) (adapter.getData().get(position))).getRemainNumber();
                        if (count >= remainNumber)etCount.setText(remainNumber + "");
                        else etCount.setText((count + 1) + "");
                        break;
                    case R.id.tv_item_product_count_minus:
                        etCount = (EditText) adapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);
                        s = etCount.getText().toString();
                        // An empty field counts as 1, so one minus tap on an empty field writes 0.
                        // A count of exactly 0 shows a toast and stays unchanged. For example, 2
                        // becomes 1, then 0, and then the toast appears.
                        count = (s.length() == 0) ? 1 : Integer.parseInt(s);
                        if (count == 0) {
                            ToastUtils.showShort(R.string.count_no_minus);
                            return;
                        }
                        count--;
                        etCount.setText(count + "");
                        break;
                }

            }
        });
    }

    /**
     * Splits the comma-separated pic string into two parallel lists built in the same loop.
     * picList holds the raw pieces for the thumbnails, and browerList holds the same pieces
     * prefixed with ImageLoad.headUrl for the preview, so index i refers to the same picture in
     * both.
     */
    private void initPicAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        List<String> picList = new ArrayList<>();
        final List<String> browerList = new ArrayList<>();
        String pic = item.getPic();
        String[] split;
        // String.split already returns a one-element array when there is no comma, so both
        // branches give the same result for a single name. With "a.jpg,b.jpg" the loop adds two
        // pieces. Trailing empty pieces are dropped by split, so "a.jpg," gives only one.
        if (pic.contains(",")) {
            split = pic.split(",");
        } else {
            split = new String[]{pic};
        }
        KLog.e(split.length);
        for (int i = 0; i < split.length; i++) {
            picList.add(split[i]);
            browerList.add(ImageLoad.headUrl + split[i]);
        }
        MaSaleOrderPicInnerAdapter adapter = new MaSaleOrderPicInnerAdapter(picList);
        RecyclerView recyclerView = helper.getView(R.id.pic_recyclerView);
        // Thumbnails are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        // The clicked grid position is used directly as the index into browerList, which works
        // because both lists have the same order and length.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imageBrowser(position, browerList);
            }
        });
    }

    /**
     * Opens the full-screen viewer on the picture at position. The download button is hidden, and
     * the viewer closes either on a tap or with its close button.
     */
    protected void imageBrowser(int position, List<String> listUrl) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageList(listUrl)
                .setIndex(position)
                .setShowDownButton(false)
                .setEnableClickClose(true)
                .setShowCloseButton(true)
                .start();
    }
}
