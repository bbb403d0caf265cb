/*
 * Lets the user build and submit an order of goods batches to a delivery address. On start it
 * requests the address info and puts the returned address into the edit field. The goods list is
 * filled from bus events received through rxEvent(). Submitting checks that there is an address
 * and at least one batch, turns each batch into a map of string fields and posts them. A
 * successful post opens the result screen for a result, and when that screen returns OK this
 * activity passes the same intent back and finishes.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaSaleAddressInfoApi;
import com.brisario.app.http.PostApi.Ma.MaSaleValetOrderInfoApi;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.model.ma.SalerInfo;
import com.brisario.app.ui.manager.adapter.MaSalePlaceOrderInnerAdapter;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MaSalePlaceOrderActivity extends BaseActivity {

    @BindView(R.id.area_select_goods_lay)
    RelativeLayout mSelectGoodsLayout;
    @BindView(R.id.area_select_address_lay)
    RelativeLayout mSelectAddressLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MaSalePlaceOrderInnerAdapter mAdapter;

    @BindView(R.id.area_address_et)
    EditText mAddressEt;

    @BindView(R.id.area_select_goods_tv)
    TextView areaSelectGoodsTv;
    @BindView(R.id.area_select_address_tv)
    TextView areaSelectAddressTv;
    @BindView(R.id.area_submit_tv)
    TextView areaSubmitTv;
    /**
     * Only REQUEST_CODE_SUBMIT is handled in onActivityResult, so any result from the
     * goods-selection screen is ignored there.
     */
    public static final int REQUEST_CODE_SELECT_GOODS = 0;
    public static final int REQUEST_CODE_SUBMIT = 1;

    @BindView(R.id.recyclerView_lay)
    LinearLayout mRecyclerViewLayout;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSalePlaceOrderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_place_order;
    }

    @Override
    protected void initView() {
        initTitle("下单");
        setImgRight(R.mipmap.histrocal);
        // Listens on bus channel 10, and rxEvent() below then acts on events whose result code is
        // 0.
        subscribeBus(10);

        mAdapter = new MaSalePlaceOrderInnerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvDecoration());
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaSaleAddressInfoApi());
    }

    @OnClick({R.id.area_select_goods_lay, R.id.area_submit_tv})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.area_select_goods_lay:
                startActivityForResult(MaSaleSelectCommodityActivity.newIntent(), REQUEST_CODE_SELECT_GOODS);
                break;
            case R.id.area_submit_tv:
                String address = mAddressEt.getText().toString().trim();
                // The address is trimmed first, so an address made only of spaces is rejected.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入配送地址");
                    return;
                }
                List<MaPlaceGoodsBean> beanList = mAdapter.getData();
                // The adapter's data is used as the order, so only batches that arrived through
                // rxEvent are sent.
                if (beanList.size() > 0) {
                    List<Map<String, String>> goodsList = getRequestList(beanList);
                    doHttpDeal(new MaSaleValetOrderInfoApi(address, goodsList));
                } else {
                    ToastUtils.showShort("请先选择商品批次");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every map always holds batchId, goodsNumber and priceMode. The price-mode checks then add
     * either three prices and five selections, or a single goodsPrice, or nothing more.
     */
    private List<Map<String, String>> getRequestList(List<MaPlaceGoodsBean> beans) {
        List<Map<String, String>> goodsList = new ArrayList<>();
        MaPlaceGoodsBean bean;
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            Map<String, String> map = new HashMap();
            bean = beans.get(i);
            map.put("batchId", "" + bean.getId());
            map.put("goodsNumber", bean.getCurNumber());
            map.put("priceMode", bean.getPriceMode() + "");
            if ("3".equals(bean.getPriceMode())) {
                map.put("priceOne", "" + bean.getPriceOne());
                map.put("priceTwo", "" + bean.getPriceTwo());
                map.put("priceThree", "" + bean.getPriceThree());
                map.put("selectionOne", bean.getSelectionOne());
                map.put("selectionTwo", bean.getSelectionTwo());
                map.put("selectionThree", bean.getSelectionThree());
                map.put("selectionFour", bean.getSelectionFour());
                map.put("selectionFive", bean.getSelectionFive());
            } else if ("0".equals(bean.getPriceMode())) {
                map.put("goodsPrice", bean.getCurPrice());
            }
            goodsList.add(map);
        }
        return goodsList;
    }

    @Override
    protected void onRightClick() {
        startActivity(MaSalePlaceOrderHistroyActivity.newIntent());
        Message msg = new Handler().obtainMessage();
        msg.getTarget().sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored, so a back press on the result screen keeps this order
        // screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SUBMIT:
                    // Passes the result screen's intent on to this activity's caller unchanged.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void rxEvent(Event event) {
        if (event.getResultCode() == 0) {
            // The event data is cast to a list of goods without any check, so a different payload
            // with code 0 would fail here.
            List<MaPlaceGoodsBean> list = (List<MaPlaceGoodsBean>) event.getData();
            KLog.e("rxEvent list=" + list.size());
            // An empty list leaves the list layout's visibility and the current adapter data as
            // they were.
            if (list.size() > 0) {
                mRecyclerViewLayout.setVisibility(View.VISIBLE);
                // Each event replaces the whole list instead of adding to it.
                mAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void onSafeSuccess(String url, String json) {
        switch (url) {
            case "regionOrder/regionAdressInfo":
                SalerInfo bean = jsonToBean(json, SalerInfo.class);
                // When the address info cannot be read, the edit field keeps whatever it had.
                if (bean != null) {
                    mAddressEt.setText(bean.getAddress());
                }
                break;
            case "regionOrder/insertValetOrderInfo":
                ToastUtils.showShort("提交成功");
                // The result screen's OK reply is what finishes this activity, in
                // onActivityResult.
                startActivityForResult(MaSalePlaceOrderResultActivity.newIntent(), REQUEST_CODE_SUBMIT);
                break;
            default:
                break;
        }
    }
}
