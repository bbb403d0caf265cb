/*
 * Lets the user pick goods from batches shown as vertical tabs over a ViewPager, in one of two
 * modes chosen by whether a ProductBatchListBean arrives in the Intent. Without the bean, it loads
 * the batch list, subscribes to bus code 24 for a single chosen product, and returns that product
 * to the caller in the "data" result. With the bean, it loads the promotion's goods, subscribes to
 * code 9 for maps of goods lists, and on submit posts every selected item to the shopping cart,
 * finishing once that succeeds. The submit button starts disabled, and a bus event with non-null
 * data enables it.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.AddShoppingCarsApi;
import com.brisario.app.http.PostApi.Ma.MaPlaceOrderBatchNameListApi;
import com.brisario.app.http.PostApi.Ma.getDeliveryListByIdApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.ma.MaGoodsBatchBean;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.ui.manager.adapter.MaSelectFragmentAdapter;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 功能：选择商品
 */
public class SelectCommodityActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    VerticalTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    /**
     * When a result for this request code comes back OK, this screen also finishes with OK.
     */
    public static final int REQUEST_CODE_INPUT_INFOR = 0;
    /**
     * A buffer of selected items, rebuilt on each submit in cart mode.
     */
    private List<MaPlaceGoodsBean> mList = new ArrayList<>();
    /**
     * Collects the goods lists from code-9 events by key; putAll replaces an existing key's list
     * with the newer one.
     */
    private Map<String, List<MaPlaceGoodsBean>> mGoodsMap = new HashMap<>();
    /**
     * Non-null means cart mode; null means single-product picker mode.
     */
    private ProductBatchListBean data;
    private MaSelectFragmentAdapter maSelectFragmentAdapter;
    /**
     * The product from the latest code-24 event; each event overwrites it.
     */
    private MaPlaceGoodsBean selectGoods;

    /**
     * 启动intent
     * @return Intent
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), SelectCommodityActivity.class);
    }


    /**
     * 启动intent
     * @return Intent
     */
    public static Intent newIntent(ProductBatchListBean bean,String s) {
        // "key.date.trans" carries the batch bean that switches on cart mode, and "data" carries
        // the rebate-rule text shown in tvRule.
        return new Intent(App.getContext(), SelectCommodityActivity.class)
                .putExtra("key.date.trans",bean)
                .putExtra("data",s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_select_commodity;
    }

    @Override
    protected void initView() {
        data = (ProductBatchListBean) getIntent().getSerializableExtra("key.date.trans");
        // The bus code subscribed to here decides which rxEvent branch can fire for this screen.
        if (data == null) {
            subscribeBus(24);
        }else{
            subscribeBus(9);
            //s 活动返点规则
            String s = getIntent().getStringExtra("data");
            // The rule text is shown only when it is non-empty; otherwise tvRule keeps the
            // visibility set in the layout.
            if(!TextUtils.isEmpty(s)){
                tvRule.setVisibility(View.VISIBLE);
                tvRule.setText(s);
            }
        }
        initTitle("选择商品");
        // The button stays disabled until rxEvent receives data.
        mSubmitTv.setEnabled(false);
        if (data != null) {
            mSubmitTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.select_gradient_read_radius_3, null));
            mSubmitTv.setText("确定");
        }
    }

    @Override
    protected void initData() {
        if (data != null) {
            // Cart mode loads the goods of the promotion this bean identifies.
            doHttpDeal(new getDeliveryListByIdApi(StringUtil.toLong(data.getId())));
        } else {
            doHttpDeal(new MaPlaceOrderBatchNameListApi(1));
        }
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;
        if (data != null) {
            // Clearing the buffer first stops items from an earlier submit from being sent twice.
            mList.clear();
            final Set<Map.Entry<String, List<MaPlaceGoodsBean>>> entries = mGoodsMap.entrySet();
            final Iterator<Map.Entry<String, List<MaPlaceGoodsBean>>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String, List<MaPlaceGoodsBean>> next = iterator.next();
                List<MaPlaceGoodsBean> value = next.getValue();
                for (int i = 0; i < value.size(); i++) {
                    if (value.get(i).isSelect()) {
                        mList.add(value.get(i));
                    }
                }
            }
            // With nothing selected, the tap sends no request and the screen stays open.
            if (mList.size() > 0) {
                doHttpDeal(new AddShoppingCarsApi(mList));
            }
        } else {
            // In picker mode, the product last set by a code-24 event is returned to the caller.
            Intent it = new Intent();
            it.putExtra("data", selectGoods);
            setResult(RESULT_OK, it);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for REQUEST_CODE_INPUT_INFOR is passed on to this screen's caller.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INPUT_INFOR) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        KLog.e(result);
        switch (url) {
            // Both list endpoints return batches of the same shape, so both feed initLeftList; a
            // null data list leaves the pager without an adapter.
            case "regionOrder/vaaletOrderMainDirList":
            case "promotion/getDeliveryListById":
                final BaseBeans<MaGoodsBatchBean> list = jsonToList(result, MaGoodsBatchBean.class);
                if (list.getData() != null) {
                    initLeftList(list.getData());
                }
                break;
            case "goodsDetails/addShoppingCars":
                // Posts bus event 1 with no payload before returning OK to the caller.
                postRxBus(1, null);
                ToastUtils.showShort("操作成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void initLeftList(List<MaGoodsBatchBean> maGoodsBatchBeans) {
        // Picker mode builds the adapter with the flag true; cart mode passes the bean's promotion
        // count instead.
        if (data == null) {
            maSelectFragmentAdapter = new MaSelectFragmentAdapter(getSupportFragmentManager(), maGoodsBatchBeans, true);
        } else {
            maSelectFragmentAdapter = new MaSelectFragmentAdapter(getSupportFragmentManager(), maGoodsBatchBeans,data.getSendPromotionNumber());
        }
        mViewpager.setAdapter(maSelectFragmentAdapter);
        // Linking the tabs after the adapter is set builds one tab per pager page.
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getRequestCode()) {
            case 24:
                if (event.getData() != null) {
                    selectGoods = (MaPlaceGoodsBean) event.getData();
                    mSubmitTv.setEnabled(true);
                }
                break;
            case 9:
                if (event.getData() != null) {
                    // The unchecked cast assumes code-9 payloads are this map type; any other type
                    // throws ClassCastException here.
                    Map<String, List<MaPlaceGoodsBean>> map = (Map<String, List<MaPlaceGoodsBean>>) event.getData();
                    mGoodsMap.putAll(map);
                    mSubmitTv.setEnabled(true);
                }
                break;
        }
    }
}
