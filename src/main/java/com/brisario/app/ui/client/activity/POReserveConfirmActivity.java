/*
 * Confirms a reservation for the product batches passed in the intent. Each batch is a row whose
 * count can be raised or lowered. The first address from the server is preselected, and another
 * one can be picked from the address list. Submitting builds one batchId/goodsNumber map per batch
 * and sends it with the chosen address id; on success it posts a refresh event and closes.
 * addressBean is shared by the submit check, setAddress and the bus handler.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.POReservePlaceOrderApi;
import com.brisario.app.http.PostApi.ReserveUserInfoApi;
import com.brisario.app.model.AddressBean;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.client.adapter.POReserveProductAdapter;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看货下单确认：所选批次逐个填数量，选收货地址后提交预定（deliver/placeOrder）
 */
public class POReserveConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_item_address_client)
    TextView tvItemAddressClient;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_detail)
    TextView tvItemAddressDetail;
    @BindView(R.id.tv_item_address_click_add)
    TextView tvItemAddressClickAdd;
    @BindView(R.id.rv_activity_po_reserve_confirm)
    RecyclerView mRecyclerView;

    private POReserveProductAdapter adapter;
    /**
     * Null until an address arrives from the server or from the picker. Submitting is refused
     * while it is null.
     */
    private AddressBean addressBean;

    public static Intent newIntent(ArrayList<ProductBatchListBean> list) {
        // The list goes in as a Serializable extra, so its ProductBatchListBean elements must be
        // serializable. initView reads it back under the same key.
        return new Intent(App.getContext(), POReserveConfirmActivity.class)
                .putExtra("list", list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_po_reserve_confirm;
    }

    @Override
    protected void initView() {
        // 地址列表选中地址后经总线 3 传回
        subscribeBus(3);
        initTitle("预定确认");
        // An unchecked cast back to the ArrayList that newIntent stored.
        ArrayList<ProductBatchListBean> list = (ArrayList<ProductBatchListBean>) getIntent().getSerializableExtra("list");
        adapter = new POReserveProductAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RvDecoration());
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        // Fetches the user's addresses; onSafeSuccess preselects the first one.
        doHttpDeal(new ReserveUserInfoApi());
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // 直接改输入框，输入框的监听把数量写回条目（重新绑定会把数量重置为 1）
                EditText et = (EditText) adapter.getViewByPosition(mRecyclerView, position, R.id.et_item_product_count);
                // When the row's view cannot be found, e.g. because the row is off screen, the tap
                // is ignored.
                if (et == null) return;
                String s = et.getText().toString();
                // An empty box counts as 1. Minus on an empty box then hits the lower bound, and
                // plus sets it to 2.
                int count = TextUtils.isEmpty(s) ? 1 : Integer.parseInt(s);
                switch (view.getId()) {
                    case R.id.tv_item_product_count_minus:
                        // The count never goes below 1; at 1, minus only shows a toast.
                        if (count <= 1) {
                            ToastUtils.showShort(R.string.count_no_minus);
                            return;
                        }
                        et.setText("" + (count - 1));
                        break;
                    case R.id.tv_item_product_count_add:
                        et.setText("" + (count + 1));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.lay_item_address})
    public void onViewClicked(View view) {
        // Uses a 300 ms window against double taps, so one tap cannot place two orders.
        if (CommonUtils.isFastDoubleClick(view, 300))
            return;
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (addressBean == null) {
                    ToastUtils.showShort("地址不能为空");
                    return;
                }
                List<ProductBatchListBean> data = adapter.getData();
                // Checked after the address, so a missing address is reported first.
                if (data.size() == 0) {
                    ToastUtils.showShort("请先选择商品批次");
                    return;
                }
                List<Map<String, String>> goodsList = new ArrayList<>();
                for (ProductBatchListBean bean : data) {
                    Map<String, String> map = new HashMap<>();
                    map.put("batchId", bean.getId());
                    // Both values are the strings stored on the bean. The count is whatever the
                    // row's input last wrote back.
                    map.put("goodsNumber", bean.getCurNumber());
                    goodsList.add(map);
                }
                doHttpDeal(new POReservePlaceOrderApi(goodsList, addressBean.getId()));
                break;
            case R.id.lay_item_address:
                // The chosen address comes back through rxEvent, not as an activity result.
                startActivity(AddressListActivity.newIntent(true));
                break;
        }
    }

    @Override
    public void onSafeSuccess(String uri, String json) {
        // The base handler runs first, then the cases for each URL.
        super.onSafeSuccess(uri, json);
        switch (uri) {
            case "reserve/reserveUserInfo":
                BaseBeans<AddressBean> beans = jsonToList(json, AddressBean.class);
                // Only the first address is used. With none, the add-address prompt is shown and
                // addressBean stays null.
                if (beans.getData() != null && beans.getData().size() != 0) {
                    setAddress(beans.getData().get(0));
                } else {
                    tvItemAddressClickAdd.setVisibility(View.VISIBLE);
                }
                break;
            case "deliver/placeOrder":
                ToastUtils.showShort("预定成功");
                // 商品列表从第一页重新加载，首页订货单计数随之清空
                RxBus.getDefault().post(new Event(0, 6, ""));
                finish();
                break;
        }
    }

    private void setAddress(AddressBean bean) {
        addressBean = bean;
        // Hides the add prompt as soon as any address is set, whether it came from the server or
        // from the picker.
        tvItemAddressClickAdd.setVisibility(View.GONE);
        tvItemAddressClient.setText(bean.getPeople());
        tvItemAddressPhone.setText(bean.getTel());
        tvItemAddressDetail.setText(bean.getAddress());
    }

    @Override
    public void rxEvent(Event event) {
        // Data on request code 3 must be an AddressBean, because it is cast without a check.
        // Events with null data are ignored.
        if (event.getRequestCode() == 3 && event.getData() != null) {
            setAddress((AddressBean) event.getData());
        }
    }
}
