/*
 * Binds rows for orders awaiting receipt confirmation: state text, customer and market details and
 * the end price, with the receive and end-price sections made visible. The phone and
 * confirm-receive views become child click targets for the owning screen, and each bind attaches a
 * new nested product list for the order's goods.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;

public class MaOrdersWaitReceiveAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    public MaOrdersWaitReceiveAdapter() {
        super(R.layout.item_ma_def_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, "待确认收货")
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.tv_item_ma_orders_end_price,item.getEndPrice() + "")
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                .addOnClickListener(R.id.tv_item_ma_orders_confirm_receive)
                .setGone(R.id.lay_item_ma_orders_wait_receive,true)
                .setGone(R.id.lay_item_ma_orders_end_price,true);

        MaOrderProductsWaitReceiveAdapter adapter = new MaOrderProductsWaitReceiveAdapter(item.getOrderGoodsList());

        RecyclerView rv = helper.getView(R.id.rv_item_ma_orders_products);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

    }

}
