/*
 * Lets the user pick goods grouped by batch, then hands the picked items to
 * MaSaleInputGoodsInforActivity. On start it requests the batch list, and the success callback
 * builds the pager adapter from it and links the vertical tabs to the pager. Event bus messages
 * keep a shared map from a string key to goods lists: result code 0 merges lists into it, and
 * result code 2 sets which goods are selected and pushes the map back into every pager fragment.
 * Submitting collects every selected goods item from that map. When the next screen returns OK,
 * this activity also reports OK and closes.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaPlaceOrderBatchNameListApi;
import com.brisario.app.model.ma.MaGoodsBatchBean;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.ui.manager.adapter.MaSelectFragmentAdapter;
import com.brisario.app.ui.manager.fragment.MaSelectCommodityFragment;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;

//选择商品
public class MaSaleSelectCommodityActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    VerticalTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    public static final int REQUEST_CODE_INPUT_INFOR = 0;

    private MaSelectFragmentAdapter maSelectFragmentAdapter;
    /**
     * Filled only by bus events with result code 0; putAll replaces a key's whole list when the
     * same key arrives again, and other keys stay.
     */
    private Map<String, List<MaPlaceGoodsBean>> mGoodsMap = new HashMap<>();
    private List<MaPlaceGoodsBean> mList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_select_commodity;
    }

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleSelectCommodityActivity.class);
    }

    @Override
    protected void initView() {
        subscribeBus(9);
        initTitle("选择商品");
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaPlaceOrderBatchNameListApi(1));
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view))
            return;
        // Rebuilt on every submit, e.g. key A holding items 1 (selected) and 2, and key B holding
        // item 3 (selected), gives [1, 3] in HashMap iteration order, which is not fixed.
        mList.clear();
        for (Map.Entry<String, List<MaPlaceGoodsBean>> entry : mGoodsMap.entrySet()) {
            List<MaPlaceGoodsBean> list= entry.getValue();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    mList.add(list.get(i));
                }
            }
        }
        // With no selected item the tap does nothing and the user stays on this screen.
        if (mList.size() > 0) {
            startActivityForResult(MaSaleInputGoodsInforActivity.newIntent(mList), REQUEST_CODE_INPUT_INFOR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the input screen closes this one and passes RESULT_OK on;
        // any other result keeps the current selection on screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INPUT_INFOR) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Marks each goods item in mGoodsMap as selected exactly when its id appears in the given
     * list, then has every fragment redraw from the map.
     */
    private void onRefresh(List<MaPlaceGoodsBean> list) {
        for (Map.Entry<String, List<MaPlaceGoodsBean>> entry : mGoodsMap.entrySet()) {
            List<MaPlaceGoodsBean> list1 = entry.getValue();
            for (MaPlaceGoodsBean maPlaceGoodsBean : list1) {
                // A null or empty list clears every selection.
                if (list == null || list.size() == 0) {
                    maPlaceGoodsBean.setSelect(false);
                } else {
                    // Each inner pass clears the flag before comparing, and the break keeps it
                    // true once matched, e.g. with ids [4, 7] an item with id 7 is cleared on 4,
                    // then set on 7 and kept.
                    for (MaPlaceGoodsBean selectGoodsBean : list) {
                        maPlaceGoodsBean.setSelect(false);
                        // Matching is by id alone, so the same id under several keys is selected
                        // in each of them.
                        if (selectGoodsBean.getId() == maPlaceGoodsBean.getId()) {
                            maPlaceGoodsBean.setSelect(true);
                            break;
                        }
                    }
                }
            }
        }
        // The fragment refresh runs on the UI thread whichever thread delivered the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relies on the adapter built in initLeftList; it stays null until the batch list
                // has loaded.
                for (int i = 0; i < maSelectFragmentAdapter.getCount(); i++) {
                    MaSelectCommodityFragment maSelectCommodityFragment = (MaSelectCommodityFragment) maSelectFragmentAdapter.getItem(i);
                    maSelectCommodityFragment.onRefresh(mGoodsMap);
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String tag, String result) {
        KLog.e(result);
        // Only the batch list tag is handled; results under other tags are only logged.
        switch (tag) {
            case "regionOrder/vaaletOrderMainDirList":
                BaseBeans baseBeans = jsonToList(result, MaGoodsBatchBean.class);
                // A null data payload leaves the pager without an adapter.
                if (baseBeans.getData() != null)
                    initLeftList(baseBeans.getData());
                break;
        }
    }

    private void initLeftList(List<MaGoodsBatchBean> list) {
        // Each successful load builds a new adapter from the batch list, which the pager and
        // vertical tabs then share.
        maSelectFragmentAdapter = new MaSelectFragmentAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(maSelectFragmentAdapter);
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getResultCode()) {
            // Result code 2 carries the current selection as a goods list.
            case 2:
                if (event.getData() != null)
                    onRefresh((List<MaPlaceGoodsBean>) event.getData());
                break;
            // Result code 0 carries a map of goods lists to merge into mGoodsMap.
            case 0:
                if (event.getData() != null) {
                    Map<String, List<MaPlaceGoodsBean>> map = (Map<String, List<MaPlaceGoodsBean>>) event.getData();
                    mGoodsMap.putAll(map);
                }
                break;
        }
    }
}
