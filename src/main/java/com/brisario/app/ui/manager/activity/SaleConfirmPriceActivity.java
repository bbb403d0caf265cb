/*
 * Confirms the goods of an order in one of three modes taken from the "flag" extra: 0 accepts the
 * order, 1 confirms unit prices, and 2 accepts after inspecting the goods. init reads the order
 * and the mode, which initView and setTitleAndButton both use. initView drops rows with a zero
 * goods count or the activity flag, then builds the adapter and the title. A confirm tap passes
 * the adapter's own check, then runs the mode's method, which validates rows and sends one
 * request. Any of the four listed success paths toasts, posts an RxBus event, sets RESULT_OK and
 * finishes.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaOrderProductsPriceConfirmApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleMaApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOReceiptApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.manager.adapter.SalePriceConfirmAdapter;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleConfirmPriceActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    private SalePriceConfirmAdapter mAdapter;
    private MaOrdersManagerBean bean;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Mode 1 never sets the button text, so the layout's own label stays for that mode.
     */
    private String buttonStr = "确定价格";
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_confirm_price;
    }

    public static Intent newIntent(MaOrdersManagerBean orderBean, @ConfirmOrderPriceActivity.OrderType int type) {
        return new Intent(App.getContext(), SaleConfirmPriceActivity.class).putExtra("data", orderBean).putExtra("flag", type);
    }

    @Override
    protected void init() {
        super.init();
        bean = (MaOrdersManagerBean) getIntent().getSerializableExtra("data");
        // With no "flag" extra the mode defaults to 0, order acceptance.
        type = getIntent().getIntExtra("flag", 0);
    }

    @Override
    protected void initView() {
        ArrayList<OrderGoodsListBean> list = getFilterList(bean);
        if (bean == null && list.size() > 0) {
            finish();
            return;
        }
        mAdapter = new SalePriceConfirmAdapter(list, type);
        mRecyclerView.setAdapter(mAdapter);
        tvCode.setText("订单编号：" + bean.getOrderCode());
        setTitleAndButton();
    }

    private void setTitleAndButton() {
        String title = "确定接单";
        switch (type) {
            case 0:
                buttonStr = "确定接单";
                tvConfirm.setText(buttonStr);
                break;
            case 1:
                title = "确认单价";
                // getTimeSpanByNow gives the send time minus now in whole hours, so negating it
                // yields the hours elapsed. For example, 20 hours ago gives 20, which is over 18.
                // Because of truncation, 18 hours 59 minutes gives 18, which is not overtime.
                long hour = -TimeUtils.getTimeSpanByNow(bean.getSendTime(), 1000 * 60 * 60);
                boolean isOverTime = hour > 18;
                mAdapter.setOverTime(isOverTime);
                break;
            case 2:
                title = "看货接单";
                buttonStr = "确定";
                tvConfirm.setText(buttonStr);
                break;
        }
        initTitle(title);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClick(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Nothing is sent unless the adapter reports no invalid rows; a mode other than 0,
                // 1 or 2 does nothing.
                if (isValid()) {
                    switch (type) {
                        case 0://确定接单
                            confirmOrder();
                            break;
                        case 1://确认单价
                            confirmPrice();
                            break;
                        case 2://看货接单
                            lookGoodPriceOrder();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 看货接单
     */
    private void lookGoodPriceOrder() {
        // The first row with a zero price, count or weight aborts the whole send with a toast.
        // Otherwise each row becomes a map with the keys id, num, goodsPrice and weight.
        List<OrderGoodsListBean> mAdapterData = mAdapter.getData();
        List<Map<String, String>> baseData = new ArrayList<>();
        for (int i = 0; i < mAdapterData.size(); i++) {
            OrderGoodsListBean beans = mAdapterData.get(i);
            if (MathUtils.isZero(beans.getWaitPrice())) {
                ToastUtils.showShort("价格不能为零");
                return;
            }
            if (StringUtil.toInteger(beans.getCurNumber()) == 0) {
                ToastUtils.showShort("数量不能为零");
                return;
            }
            if (StringUtil.toDouble(beans.getReturnsWeight()) == 0) {
                ToastUtils.showShort("重量不能为零");
                return;
            }
            Map<String, String> maps = new HashMap<>();
            maps.put("id", beans.getId());
            maps.put("num", beans.getCurNumber());
            maps.put("goodsPrice", beans.getWaitPrice() + "");
            maps.put("weight", beans.getReturnsWeight() );
            baseData.add(maps);
        }

        doHttpDeal(new MaSalePOReceiptApi(bean.getId() + "", 1, baseData));
    }

    @Override
    public void onSuccess(String urlAction, String result) {
        super.onSuccess(urlAction, result);
        switch (urlAction) {
            case "waitingTakeOrder/editWaitingTakeOrderInfo":
            case "waitingPricing/editOrderGoodsInfoPrice":
            case "deliver/salePlaceOrder":
            case "orderMinPriceApply/minPriceSaleApply":
                ToastUtils.showShort("操作成功");
                RxBus.getDefault().post(new Event(8, ""));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 确定单价
     */
    private void confirmPrice() {
        List<OrderGoodsListBean> mDataList = mAdapter.getData();
        // Every row is validated before anything is built, so one bad price means nothing is sent.
        // A row that is not laid out has no field, so its price is read from the bean, where the
        // field writes it.
        for (int i = 0; i < mDataList.size(); i++) {
            EditText editText = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.et_dialog_price);
            String content = editText != null ? editText.getText().toString() : mDataList.get(i).getWaitPrice() + "";
            if (TextUtils.isEmpty(content) || StringUtil.toDouble(content) == 0d) {
                ToastUtils.showShort(R.string.please_input_no_zero_price);
                return;
            }
        }
        ArrayList<String> goodsIdList = new ArrayList<>();
        ArrayList<String> priceList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            EditText editText = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.et_dialog_price);
            String content = editText != null ? editText.getText().toString() : mDataList.get(i).getWaitPrice() + "";
            OrderGoodsListBean goodsListBean = mDataList.get(i);
            goodsIdList.add(goodsListBean.getId() + "");
            // A price typed as "12." gets a "0" appended, giving "12.0". The first loop already
            // rejected empty content, so charAt has at least one character to read.
            char lastChar = content.charAt(content.length() - 1);
            if (lastChar == '.') {
                content += "0";
            }
            priceList.add(content);
        }
        // Ids and prices are joined in the same row order, so position i in both strings describes
        // the same goods row.
        doHttpDeal(new MaOrderProductsPriceConfirmApi(StringUtils.paramList(goodsIdList), StringUtils.paramList(priceList), bean.getId() + ""));
    }

    /**
     * 接单
     */
    private void confirmOrder() {
        // A send requires three checks in turn: no blank counts, at least one nonzero count, and a
        // nonzero price on every row. getMapToString returns null on a zero price, and the request
        // is then skipped.
        List<OrderGoodsListBean> data = mAdapter.getData();
        if (hasEmptyNum(data)) {
            return;
        }
        if (getNumberResult(data)) {
            List<Map<String, String>> datas = getMapToString(data);
            if (datas != null)
                doHttpDeal(new MaOrdersWaitSaleMaApi(bean.getId() + "", 5, datas));
        } else {
            ToastUtils.showShort("数量不能都为零");
        }

    }

    private boolean hasEmptyNum(List<OrderGoodsListBean> listDatas) {
        // A null or empty list blocks the send without a toast; a blank count blocks it with one.
        if (listDatas == null || listDatas.size() == 0) return true;
        for (OrderGoodsListBean data : listDatas) {
            if (TextUtils.isEmpty(data.getCurNumber())) {
                ToastUtils.showLong("数量不能为空哦！");
                return true;
            }
        }
        return false;
    }

    /**
     * 价格数量post值
     */
    private List<Map<String, String>> getMapToString(List<OrderGoodsListBean> listDatas) {
        // Builds goodsId, sum and price maps in row order; the first zero price shows a toast and
        // returns null, discarding the maps built so far.
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++) {
            Map<String, String> dataMap = new HashMap<String, String>();
            OrderGoodsListBean goodsListBean = listDatas.get(i);
            dataMap.put("goodsId", goodsListBean.getId() + "");
            dataMap.put("sum", goodsListBean.getCurNumber());
            if (MathUtils.isZero(goodsListBean.getWaitPrice())) {
                ToastUtils.showLong("价格不能为空或零哦！");
                return null;
            }
            dataMap.put("price", goodsListBean.getWaitPrice() + "");
            data.add(dataMap);
        }
        return data;
    }

    /**
     * 判断数量是否都为零
     *
     * @return true----不都为零
     */
    private boolean getNumberResult(List<OrderGoodsListBean> data) {
        // Returns true when at least one count is nonzero. For example, counts "0" and "3" give
        // zeroNum 1 of 2, so true; "0" and "0", or a single "0", give false. Integer.parseInt
        // throws on a count that is not an integer, since hasEmptyNum rules out only blank counts.
        if (data.size() > 0) {
            boolean isAllZero = false;
            List<Integer> curList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                curList.add(Integer.parseInt(data.get(i).getCurNumber()));
            }
            if (curList.size() > 1) {
                //列表数量大于1
                int zeroNum = 0;
                for (int i = 0; i < curList.size(); i++) {
                    if (curList.get(i) == 0) {
                        zeroNum++;
                    }
                }
                if (curList.size() == zeroNum) {
                    isAllZero = false;
                } else {
                    isAllZero = true;
                }
            } else {
                if (curList.size() == 0 || curList.get(0) == 0) {
                    isAllZero = false;
                } else {
                    isAllZero = true;
                }
            }
            return isAllZero;
        } else {
            return false;
        }
    }

    private boolean isValid() {
        // Delegates entirely to the adapter's own row check.
        return !mAdapter.isHasNotValid();
    }

    /**
     * 设置列表具体item 错误提示
     */
    private void serRecyclerViewErr(int pos, String tips) {
        // getViewByPosition returns null for a row that is not laid out, and then no error is
        // shown.
        EditText errorView = (EditText) mAdapter.getViewByPosition(mRecyclerView, pos, R.id.et_dialog_price);
        if (errorView != null)
            ViewUtils.setError(errorView, tips);
    }

    /**
     * 过滤掉满减
     */
    private ArrayList<OrderGoodsListBean> getFilterList(MaOrdersManagerBean mData) {
        // A missing or empty goods list yields an empty list rather than null.
        ArrayList<OrderGoodsListBean> list = new ArrayList<>();
        List<OrderGoodsListBean> orderGoodsList = mData.getOrderGoodsList();
        if (orderGoodsList == null || orderGoodsList.size() <= 0)
            return list;
        for (OrderGoodsListBean goodsListBean : orderGoodsList) {
            // Rows with a goods count of zero, or with the activity flag set, are left out of the
            // adapter.
            if (goodsListBean.getGoodsNumber() == 0.0 || goodsListBean.isActivity())
                continue;
            list.add(goodsListBean);
        }
        return list;
    }
}
