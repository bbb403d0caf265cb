/*
 * Edits the whole order's total price rather than a single goods line. The field is prefilled with
 * the order's end price. Submit parses the entered price and rejects zero or unreadable input,
 * then sends a type "1" change with the raw price text and remark. A success reply shows a toast
 * and posts event 21 on RxBus, as the per-goods edit does.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaSaleTotalPriceModifyApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;

/**
 * @text  运营端 -- 管理端的编辑
 */
public class MaSalePriceEditOtherFragment extends BaseFragment {
    @BindView(R.id.dialog_input_et)
    EditText edPrice;
    @BindView(R.id.ed_mark)
    EditText edMark;
    private MaOrdersManagerBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_edit_price_other;
    }

    public static MaSalePriceEditOtherFragment newInstance(MaOrdersManagerBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        MaSalePriceEditOtherFragment fragment = new MaSalePriceEditOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Unlike the per-goods fragment, there is no null check on the bean before its end price
        // is read.
        bean = (MaOrdersManagerBean) getArguments().getSerializable("bean");
        edPrice.setText("" + bean.getEndPrice());
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.dialog_submit_tv)
    public void onViwClick(View v) {
        if (CommonUtils.isFastDoubleClick(v)) {
            return;
        }
        String mark = edMark.getText().toString().trim();
        String price = edPrice.getText().toString().trim();
        // A parse failure leaves totalPrice at 0, so "abc" gets the same toast as "0" or "0.00".
        double totalPrice = 0;
        try {
            totalPrice = Double.valueOf(price);
        } catch (Exception e) {

        }
        if (totalPrice == 0) {
            ToastUtils.showShort("请输入合法的总价");
            return;
        }
        MaSaleTotalPriceModifyApi.Order order = new MaSaleTotalPriceModifyApi.Order();
        order.setType("1");
        order.setOrderId(bean.getId() + "");
        // The trimmed text is sent as typed, e.g. "12.50", not the parsed double.
        order.setPrice(price);
        order.setDesc(mark);
        doHttpDeal(new MaSaleTotalPriceModifyApi(order));
    }

    @Override
    public void onSafeSuccess(String path, String body) {
        super.onSafeSuccess(path, body);
        switch (path) {
            case "deliver/editOrderAmount":
                ToastUtils.showShort("申请成功");
                RxBus.getDefault().post(new Event(21, null));
                break;
        }
    }

}
