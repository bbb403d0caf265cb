/*
 * Apply-for-transfer screen: on load it asks the server for a delivery address to prefill, and it
 * receives the chosen goods batches as a list carried by a bus event with result code 0. Submit
 * checks the address and the list, turns each batch into a string map, and sends the address and
 * all the maps in one request. A successful submit opens a result screen for a result; that
 * screen's OK is passed back unchanged to the caller and this screen closes. The adapter's data is
 * the state shared by rxEvent, which fills it, and the submit handler, which reads it.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Activity;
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

/**
 * 申请调拨-选择商品
 */

public class MaSaleApplyAllocateActivity extends BaseActivity {
    /**
     * Opens the goods picker, but its result is not read in onActivityResult; the picked list
     * arrives through rxEvent.
     */
    public static final int REQUEST_CODE_SELECT_GOODS = 0;
    /**
     * Tags the result screen opened after a successful submit.
     */
    public static final int REQUEST_CODE_SUBMIT = 1;

    @BindView(R.id.area_select_goods_lay)
    RelativeLayout mSelectGoodsLayout;
    @BindView(R.id.area_select_address_lay)
    RelativeLayout mSelectAddressLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.area_address_et)
    EditText mAddressEt;
    @BindView(R.id.area_select_goods_tv)
    TextView areaSelectGoodsTv;
    @BindView(R.id.area_select_address_tv)
    TextView areaSelectAddressTv;
    @BindView(R.id.area_submit_tv)
    TextView areaSubmitTv;
    @BindView(R.id.recyclerView_lay)
    LinearLayout mRecyclerViewLayout;
    /**
     * Holds the chosen batches; the submit payload is built from its data.
     */
    MaSalePlaceOrderInnerAdapter mAdapter;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleApplyAllocateActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_place_order;
    }

    @Override
    protected void initView() {
        initTitle("申请调拨");
        setImgRight(R.mipmap.histrocal);
        subscribeBus(10);
        mAdapter = new MaSalePlaceOrderInnerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvDecoration());

    }

    @Override
    protected void initData() {
        // Prefills the address field; the address case in onSafeSuccess writes the reply into
        // mAddressEt.
        doHttpDeal(new MaSaleAddressInfoApi());//提交地址获取地址
    }

    @OnClick({R.id.area_select_goods_lay, R.id.area_submit_tv})
    public void onViewClicked(View view) {
        // Drops a tap that comes too soon after the last one, on top of the debounced listener set
        // by the binding.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.area_select_goods_lay:
                startActivityForResult(MaSaleSelectCommodityActivity.newIntent(), REQUEST_CODE_SELECT_GOODS);
                break;
            case R.id.area_submit_tv: {
                // Trimmed, so an address of only spaces counts as empty and blocks the submit.
                String address = mAddressEt.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入配送地址");
                    return;
                }
                List<MaPlaceGoodsBean> goodsBeanList = mAdapter.getData();
                if (goodsBeanList.size() > 0) {
                    // One map per batch. Example: id 12, number "5", mode "0" and price "9.9" give
                    // batchId "12", goodsNumber "5", priceMode "0" and goodsPrice "9.9".
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < goodsBeanList.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        MaPlaceGoodsBean s = goodsBeanList.get(i);
                        map.put("batchId", s.getId() + "");
                        map.put("goodsNumber", s.getCurNumber());
                        map.put("priceMode", s.getPriceMode() + "");
                        // Mode "0" sends one price; mode "3" sends three prices and five
                        // selections; any other mode sends only id, number and mode.
                        switch (s.getPriceMode()) {
                            case "0":
                                map.put("goodsPrice", s.getCurPrice());
                                break;
                            case "3":
                                map.put("priceOne", s.getPriceOne() + "");
                                map.put("priceTwo", s.getPriceTwo() + "");
                                map.put("priceThree", s.getPriceThree() + "");
                                map.put("selectionOne", s.getSelectionOne());
                                map.put("selectionTwo", s.getSelectionTwo());
                                map.put("selectionThree", s.getSelectionThree());
                                map.put("selectionFour", s.getSelectionFour());
                                map.put("selectionFive", s.getSelectionFive());
                                break;
                        }
                        list.add(map);
                    }
                    // One request carries the address and every batch; its success case in
                    // onSafeSuccess opens the result screen.
                    doHttpDeal(new MaSaleValetOrderInfoApi(address, list));//提交
                } else {
                    // An empty selection sends no request.
                    ToastUtils.showShort("请先选择商品批次");
                }
            }
            break;
        }
    }


    @Override
    protected void onRightClick() {
        startActivity(MaSalePlaceOrderHistroyActivity.newIntent());
        Message msg = new Handler().obtainMessage();
        msg.getTarget().sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK replies are dropped, so leaving the result screen without OK keeps this screen
        // open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The reply data goes back to the caller unchanged; the hub reads its "exit" flag to
            // decide whether to close too.
            case REQUEST_CODE_SUBMIT:
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void rxEvent(Event event) {
        // Only result code 0 is handled, and its data must be a List of MaPlaceGoodsBean or the
        // cast fails. An empty list changes nothing, so an earlier selection stays shown.
        switch (event.getResultCode()) {
            case 0: {
                List<MaPlaceGoodsBean> list = (List<MaPlaceGoodsBean>) event.getData();
                KLog.e("rxEvent list=" + list.size());
                if (list.size() > 0) {
                    mRecyclerViewLayout.setVisibility(View.VISIBLE);
                    // Replaces the whole selection, not appending to it, and the list area is made
                    // visible just before.
                    mAdapter.setNewData(list);
                }
            }
            break;
        }
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        // Replies are told apart by their API name string.
        switch (apiName) {
            case "regionOrder/regionAdressInfo": {//获取提交地址
                SalerInfo bean = jsonToBean(result, SalerInfo.class);
                // When no bean comes back, the field keeps what the user typed.
                if (bean != null) {
                    mAddressEt.setText(bean.getAddress());
                }
            }
            break;
            case "regionOrder/insertValetOrderInfo": {//提交微仓下单
                ToastUtils.showShort("提交成功");
                // Opened for a result so that its OK can close this screen and, through the
                // forwarded data, the hub.
                startActivityForResult(MaSalePlaceOrderResultActivity.newIntent(), REQUEST_CODE_SUBMIT);
            }
            break;
        }
    }

}
