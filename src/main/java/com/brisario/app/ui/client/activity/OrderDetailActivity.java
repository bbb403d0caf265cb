/*
 * Shows one order's delivery address, its product lines, and the regional sales contact with the
 * delivery window. initView reads the order id and a boolean mode from the intent and creates only
 * the adapter for that mode. initData then sends three requests through doHttpDeal, using the id
 * and mode that initView set. Responses come back to onSafeSuccess keyed by request path. The
 * "reserve/orderGoodsDetailsInfo" key fills OrderProductAdapter, which exists only when the mode
 * is true, and "center/queryOrderInfo" fills the nested MyOrderProductAdapter, which exists only
 * when it is false.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.OrderAddressdetailsInfoApi;
import com.brisario.app.http.PostApi.OrderDetailApi;
import com.brisario.app.http.PostApi.OrderGoodsDetailsInfoApi;
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.model.AddressBean;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.model.OrderProductListBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.client.adapter.OrderProductAdapter;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.view.RvDecoration;

import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_item_address_client)
    TextView tvItemAddressClient;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_detail)
    TextView tvItemAddressDetail;
    @BindView(R.id.iv_item_address_location)
    ImageView ivItemAddressLocation;
    @BindView(R.id.rv_activity_reserve_confirm)
    RecyclerView rvActivityReserveConfirm;
    @BindView(R.id.tv_activity_reserve_confirm_sale_name)
    TextView tvActivityReserveConfirmSaleName;
    @BindView(R.id.tv_activity_reserve_confirm_sale_phone)
    TextView tvActivityReserveConfirmSalePhone;
    @BindView(R.id.tv_activity_reserve_confirm_order_time)
    TextView tvActivityReserveConfirmOrderTime;

    private OrderProductAdapter orderProductAdapter;
    private MyOrderProductAdapter myOrderProductAdapter;
    /**
     * Order id taken from the "data" extra; it is passed to the address and goods requests.
     */
    private String orderId;

    /**
     * true selects OrderProductAdapter and OrderGoodsDetailsInfoApi; false selects
     * MyOrderProductAdapter and OrderDetailApi.
     */
    private boolean mFrom;

    /**
     * The extra keys "data" and "FROM" must match the ones initView reads.
     */
    public static Intent newIntent(String orderId, boolean isFrom) {
        return new Intent(App.getContext(), OrderDetailActivity.class).putExtra("data", orderId).putExtra("FROM", isFrom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        initTitle(R.string.order_detail);
        orderId = getIntent().getStringExtra("data");
        // With no "FROM" extra the screen takes the true mode.
        mFrom = getIntent().getBooleanExtra("FROM", true);

        rvActivityReserveConfirm.setLayoutManager(new LinearLayoutManager(this));
        // Despite its name, this holds a resolved color value, not a resource id, and that value
        // is what RvDecoration receives.
        int colorId = getResources().getColor(R.color.default_background);
        rvActivityReserveConfirm.addItemDecoration(new RvDecoration(colorId));

        // Only one of the two adapter fields is assigned; the other stays null for the activity's
        // lifetime.
        if (mFrom) {
            orderProductAdapter = new OrderProductAdapter(mFrom);
            rvActivityReserveConfirm.setAdapter(orderProductAdapter);
        } else {
            myOrderProductAdapter = new MyOrderProductAdapter();
            rvActivityReserveConfirm.setAdapter(myOrderProductAdapter);
        }

    }

    @Override
    protected void initData() {
        if (!mFrom) {
            // All three requests are sent together; each response is handled by its key, so they
            // may arrive in any order.
            doHttpDeal(new OrderAddressdetailsInfoApi(orderId), new OrderDetailApi(orderId), new RegionInfoApi());
        } else {
            doHttpDeal(new OrderAddressdetailsInfoApi(orderId), new OrderGoodsDetailsInfoApi(orderId), new RegionInfoApi());
        }

    }

    @Override
    public void onSafeSuccess(String data, String message) {
        // The base handler runs first for every response, before the key-specific handling.
        super.onSafeSuccess(data, message);
        switch (data) {
            case "reserve/orderAddressDetailsInfo":
                AddressBean addressBean = jsonToBean(message, AddressBean.class);
                tvItemAddressClient.setText(addressBean.getPeople());
                tvItemAddressPhone.setText(addressBean.getTel());
                tvItemAddressDetail.setText(addressBean.getAddress());
                ivItemAddressLocation.setVisibility(View.VISIBLE);
                break;
            case "reserve/orderGoodsDetailsInfo":
                // Expected in the true mode, where orderProductAdapter was created in initView.
                orderProductAdapter.setNewData(jsonToList(message, OrderProductListBean.class).getData());
                break;
            case "reserve/regionListInfo":
                RegionBean regionBean = jsonToBean(message, RegionBean.class);
                tvActivityReserveConfirmSaleName.setText(regionBean.getSaleAdminName());
                tvActivityReserveConfirmSalePhone.setText(regionBean.getTel());
                // Shows the window as start, "到", end; start "08:00" and end "18:00" give
                // "08:00到18:00".
                tvActivityReserveConfirmOrderTime.setText(regionBean.getDeliveryStarttime() + "到" + regionBean.getDeliveryEndtime());
                break;
            case "center/queryOrderInfo":
                List<OrderListBean> arrList = jsonToList(message, OrderListBean.class).getData();
                // Only the first order's goods are shown; an empty list leaves the adapter
                // unchanged.
                if (arrList.size() > 0) {
                    List<OrderListBean.OrderGoodsListBean> orderGoodsListBeanList = arrList.get(0).getOrderGoodsList();
                    myOrderProductAdapter.setNewData(orderGoodsListBeanList);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Renders each goods entry of the queried order as an item_order_list_product row; it is used
     * only in the false mode.
     */
    public static class MyOrderProductAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodsListBean, BaseViewHolder> {

        public MyOrderProductAdapter() {
            super(R.layout.item_order_list_product);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodsListBean item) {
            // The quantity label joins "数量：", the count and the unit with no space, so 3 and "kg"
            // give "数量：3kg".
            helper.setText(R.id.tv_item_product_title, item.getTitle())
                    .setText(R.id.tv_item_product_num, "数量：" + item.getGoodsNumber() + item.getNoEUnit());
            TextView priceNew = helper.getView(R.id.tv_item_product_price);
            priceNew.setText(item.getDisplayPriceFormat());
            // The whole row and item go to ViewUtils.configBottomTips to set up the rest of the
            // row.
            ViewUtils.configBottomTips(helper.itemView, item);
        }
    }
}
