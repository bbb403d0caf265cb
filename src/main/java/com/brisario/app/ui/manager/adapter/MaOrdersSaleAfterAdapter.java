/*
 * Binds after-sale order rows, where the constructor's type picks the wording: 0 gives the refund
 * request labels, a red state colour and the payment time caption, and any other value gives the
 * return request labels, a yellow colour and the arrival time caption. Each bind fills the shared
 * order layout and builds a nested product list that also receives type. When the order carries a
 * picture string, it also builds a three-column thumbnail grid whose taps open a full-screen
 * preview at the tapped index. Refuse, agree and phone views are child click targets handled by
 * the owning screen.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MaOrdersSaleAfterAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    /**
     * Fixed at construction and read on every bind and by each nested product adapter.
     */
    private final int type;

    public MaOrdersSaleAfterAdapter(int type) {
        super(R.layout.item_ma_def_orders);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, type == 0 ? "申请退款" : "买家申请退货")
                .setTextColor(R.id.tv_item_ma_orders_state, type == 0 ? ContextCompat.getColor(mContext, R.color.ma_order_red) : ContextCompat.getColor(mContext, R.color.ma_order_yellow))
                .setText(R.id.tv_item_ma_orders_sale_after_agree,type == 0 ? "同意退款" : "同意退货")
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.tv_item_ma_orders_remark, item.getCause())
                .setText(R.id.item_order_put_time, item.getTime())
                .setText(R.id.item_order_put_time_tips,type == 0 ? "付款时间" : "到货时间")
                .setGone(R.id.lay_item_ma_orders_remark,true)
                .setGone(R.id.item_ma_orders_price_lay,true)
                .setGone(R.id.lay_item_ma_orders_time,true)
                .setGone(R.id.lay_item_ma_orders_sale_after,true)
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                .addOnClickListener(R.id.tv_item_ma_orders_sale_after_refuse)
                .addOnClickListener(R.id.tv_item_ma_orders_sale_after_agree);

        helper.setText(R.id.item_order_fee_tv,"¥ " + item.getFee());
        helper.setText(R.id.item_order_total_price_tv,"¥ " + item.getEndPrice());


        // A new nested adapter is built for each bind, so a recycled row never shows the products
        // of the order it held before.
        initCommonAdapter(helper,item);

        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // grid; otherwise the grid is filled before it is made visible.
        if (!TextUtils.isEmpty(item.getPic())) {
            initPicAdapter(helper,item);
            helper.setGone(R.id.pic_recyclerView, true);
        } else {
            helper.setGone(R.id.pic_recyclerView, false);
        }


    }
    private void initCommonAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        MaSaleOrderInnerAdapter adapter = new MaSaleOrderInnerAdapter(item.getOrderGoodsList(), type);
        RecyclerView rv = helper.getView(R.id.rv_item_ma_orders_products);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
    }





    private void initPicAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        List<String> list = new ArrayList<>();
        String pic = item.getPic();
        String[] picList;
        // Both branches give the same array for a value without commas. With commas, "a.jpg,b.jpg"
        // yields two entries, and split drops trailing empty pieces, so "a.jpg," yields one.
        if(pic.contains(",")){
            picList = pic.split(",");
        }else{
            picList = new String[]{pic};
        }
        KLog.e(picList.length);
        for (int i = 0; i < picList.length; i++) {
            list.add(picList[i]);
        }
        MaSaleOrderPicInnerAdapter adapter = new MaSaleOrderPicInnerAdapter(list);
        RecyclerView rv = helper.getView(R.id.pic_recyclerView);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);

        // The listener captures the same list that backs the grid, so the tapped position is a
        // valid index into the preview's image list.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                        imageBrower(position, list));
    }

    /**
     * Opens the preview at index i with the download button hidden, and with closing by tap or by
     * the close button enabled.
     */
    protected void imageBrower(int i, List<String> list) {
        ImagePreview.getInstance()
                //上下文，必须是activity，不需要担心内存泄漏，本框架已经处理好；
                .setContext(mContext)
                //从第几张图片开始，索引从0开始;
                .setIndex(i)
                //设置图片源，从0 到 imageList.size()-1 的图片源都要有返回;
                .setImageList(list)
                .setShowDownButton(false)
                //点击图片关闭，类似微信朋友圈，图片缩小动画;
                .setEnableClickClose(true)
                .setShowCloseButton(true)
                //开始，如果不填加这一行，前面配置的所有都是无用的;
                .start();
    }
}
