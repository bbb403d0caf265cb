/*
 * Runs the same goods picking flow as MaSaleSelectCommodityActivity, but shows a search icon on
 * the title bar and fills the pager through MaSelectSearchFragmentAdapter. It loads the batch
 * list, builds the pager and vertical tabs from it, merges goods lists sent over the event bus
 * with result code 0 into a map, and on submit forwards every selected item to
 * MaSaleInputGoodsInforActivity. It handles no result code 2, so this activity never sets or
 * clears selection flags itself; it only reads them.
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
import com.brisario.app.ui.manager.adapter.MaSelectSearchFragmentAdapter;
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
public class MaSaleSelectCommoditySearchActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    VerticalTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    public static final int REQUEST_CODE_INPUT_INFOR = 0;

    /**
     * Holds a MaSelectSearchFragmentAdapter, built anew on each batch list load.
     */
    private MaSelectSearchFragmentAdapter maSelectFragmentAdapter;
    private Map<String, List<MaPlaceGoodsBean>> mGoodsMap = new HashMap<>();
    private List<MaPlaceGoodsBean> mList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_select_commodity;
    }

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleSelectCommoditySearchActivity.class);
    }

    @Override
    protected void initView() {
        subscribeBus(9);
        initTitle("选择商品");
        // Adds the right-hand title icon; onRightClick below only defers to the base class.
        setImgRight(R.mipmap.search);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaPlaceOrderBatchNameListApi(1));
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view))
            return;
        // Selection is read straight from each item's isSelect flag, in HashMap iteration order,
        // and the buffer is rebuilt on every submit.
        mList.clear();
        for (Map.Entry<String, List<MaPlaceGoodsBean>> entry : mGoodsMap.entrySet()) {
            List<MaPlaceGoodsBean> list= entry.getValue();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    mList.add(list.get(i));
                }
            }
        }
        // With no selected item the tap does nothing.
        if (mList.size() > 0) {
            startActivityForResult(MaSaleInputGoodsInforActivity.newIntent(mList), REQUEST_CODE_INPUT_INFOR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the input screen closes this one with RESULT_OK; any other
        // result keeps it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INPUT_INFOR) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSafeSuccess(String tag, String result) {
        KLog.e(result);
        // Results under any other tag are only logged.
        switch (tag) {
            case "regionOrder/vaaletOrderMainDirList":
                BaseBeans baseBeans = jsonToList(result, MaGoodsBatchBean.class);
                if (baseBeans.getData() != null)
                    initLeftList(baseBeans.getData());
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
    }

    private void initLeftList(List<MaGoodsBatchBean> list) {
        // Uses the same layout as the non-search screen, so the tab strip and pager bind under the
        // same ids.
        maSelectFragmentAdapter = new MaSelectSearchFragmentAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(maSelectFragmentAdapter);
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getResultCode()) {
            // Only result code 0 is handled: each key in the incoming map replaces the list stored
            // under it, and other keys stay.
            case 0:
                if (event.getData() != null) {
                    Map<String, List<MaPlaceGoodsBean>> map = (Map<String, List<MaPlaceGoodsBean>>) event.getData();
                    mGoodsMap.putAll(map);
                }
                break;
        }
    }
}
