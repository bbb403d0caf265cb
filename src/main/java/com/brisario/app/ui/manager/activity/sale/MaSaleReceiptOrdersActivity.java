/*
 * Lists orders waiting for the seller, paged by BaseListActivity through MaSaleDeliverListApi.
 * From each row the seller can call the buyer, open price confirmation, or decline the order. A
 * bus event with request code 8, or a successful "deliver/salePlaceOrder" reply, reloads from page
 * 1 so the list shows the change. List replies are parsed into MaOrdersManagerBean rows and passed
 * to onResponse. The top-right icon opens MaSaleOrderHistroyActivity.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaSaleDeliverListApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOReceiptApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.activity.SaleConfirmPriceActivity;
import com.brisario.app.ui.manager.adapter.MaConfirmReceiptOrderAdapter;
import com.brisario.app.ui.manager.adapter.MaSaleOrdersAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售 - 看货接单
 */
public class MaSaleReceiptOrdersActivity extends BaseListActivity {


    public static Intent newIntent() {
        Intent intent = new Intent(App.getContext(), MaSaleReceiptOrdersActivity.class);
        return intent;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // BaseListActivity takes its adapter from here, so mAdapter in initEvent is this
        // MaSaleOrdersAdapter.
        return new MaSaleOrdersAdapter(9);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("看货接单");
        // Subscribes to bus events with code 8; rxEvent below reloads the list for that code.
        subscribeBus(8);
        mEmptyLayout.setContent(Empty.EMPTY_NO_DATA);
        setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void onRightClick() {
        startActivity(MaSaleOrderHistroyActivity.newIntent());
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // The code matches the one passed to subscribeBus in initView. It resets page to 1 before
        // reloading, so the new reply replaces the list.
        if (event.getRequestCode() == 8) {
            page = 1;
            getNewData(page);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(CommonUtils.isFastDoubleClick(view)) return;
                // Looks the row up by position in the adapter data and casts it, so the adapter's
                // data has to hold MaOrdersManagerBean items.
                MaOrdersManagerBean bean = (MaOrdersManagerBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_ma_order_tel_tv:
                        if (bean != null) {
                            DialogUtils.showCallDialog(mContext, bean.getOrderTel());
                        }
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_agree:
                        startActivity(SaleConfirmPriceActivity.newIntent(bean,2));
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_stop:
                        // Declines the order by posting MaSalePOReceiptApi with the order id as
                        // text, the value 0 and no goods list.
                        doHttpDeal(new MaSalePOReceiptApi(bean.getId()+"",0,null));
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewData(int page) {
        // BaseListActivity supplies page. The reply comes back to onSafeSuccess under the path
        // "deliver/querySaleDeliver".
        MaSaleDeliverListApi api = new MaSaleDeliverListApi(page);
        doHttpDeal(api);
    }

    private void showConfirmOrderDialog(MaOrderRefundHistroyBean bean){
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_confirm_receipt_order);
        RecyclerView mRecyclerView = dialog.findViewById(R.id.recyclerView);
        List<OrderGoodsListBean> list = bean.getOrderGoodsList();
        List<OrderGoodsListBean> data = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(list.get(i).getGoodsNumber()!=0){//过滤数量为0的
                data.add(list.get(i));
            }
        }
        MaConfirmReceiptOrderAdapter mAdapter = new MaConfirmReceiptOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RvDecoration());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderGoodsListBean> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    OrderGoodsListBean goodsListBean = data.get(i);
                    // A null or non-numeric price counts as 0, like number and weight.
                    double price = StringUtil.toDouble(goodsListBean.getCurPrice());
                    if (price == 0) {
                        ToastUtils.showShort("价格不能为零");
                        return;
                    }
                    int number = StringUtil.toInteger(goodsListBean.getCurNumber());
                    if (number == 0) {
                        ToastUtils.showShort("数量不能为零");
                        return;
                    }
                    double weight = StringUtil.toDouble(goodsListBean.getWeight2());
                    if(weight==0){
                        ToastUtils.showShort("重量不能为零");
                        return;
                    }
                }
                //校验通过
                List<Map<String, Object>> orderGoodsList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", data.get(i).getId() + "");
                    map.put("num", data.get(i).getCurNumber());
                    map.put("goodsPrice", data.get(i).getCurPrice());
                    map.put("weight",data.get(i).getWeight2());
                    orderGoodsList.add(map);
                }
                doHttpDeal(new MaSalePOReceiptApi(bean.getId() +"", 1, orderGoodsList));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiPath, String result) {
        super.onSafeSuccess(apiPath, result);
        switch (apiPath) {
            // After this call succeeds, the list is reloaded from page 1.
            case "deliver/salePlaceOrder":
                page = 1;
                getNewData(page);
                break;
            case "deliver/querySaleDeliver":
                // Parses the reply as a page of MaOrdersManagerBean and lets BaseListActivity's
                // onResponse place it in the list.
                onResponse(this.<MaOrdersManagerBean>jsonToList(result, MaOrdersManagerBean.class));
                break;
        }
    }
}
