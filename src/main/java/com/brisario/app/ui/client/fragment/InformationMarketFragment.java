/*
 * Shows a scrollable list of market quotation entries for one market type, passed in through the
 * fragment arguments. initView reads the type, attaches the adapter and fills it from entries that
 * testData builds locally rather than from a response. Pull-to-refresh zeroes the page counter and
 * calls initData. The adapter's load-more callback also calls initData, without the reset.
 * onSafeSuccess always stops the refresh spinner first and then branches on the request URL.
 */
package com.brisario.app.ui.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.model.MarketInfoBean;
import com.brisario.app.ui.client.adapter.InformationMarketAdapter;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InformationMarketFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_information_list)
    RecyclerView rvFragmentInformationList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    private InformationMarketAdapter adapter;
    /**
     * Zeroed by pull-to-refresh and raised by one on each initData call, so a refresh leaves it at
     * 1 and each later load-more adds one.
     */
    private int page;
    /**
     * testData appends to this list and nothing in this class clears it, so each testData call
     * adds four more entries to what the adapter shows.
     */
    private List<MarketInfoBean> marketInfoBeanList = new ArrayList<>();
    private int type;

    /**
     * Stores type in the arguments Bundle under the key "type", which initView reads back.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BaseFragment baseFragment = new InformationMarketFragment();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_list;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        // getArguments() is null unless arguments were set, as newFragment does; the 0 default
        // only covers a Bundle that lacks the key.
        type = getArguments().getInt("type",0);

        adapter = new InformationMarketAdapter();
        rvFragmentInformationList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentInformationList.setAdapter(adapter);

        testData();
        // The list is handed over only after testData has filled it, so the first layout already
        // shows the four entries.
        adapter.setNewData(marketInfoBeanList);
    }

    @Override
    protected void initData() {
        page++;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before initData makes a refresh start from page 1 no matter how many
                // load-mores came before.
                page = 0;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Unlike refresh, no reset here, so page keeps counting up, e.g. 1, then 2, 3 on
                // two load-more requests.
                initData();
            }
        }, rvFragmentInformationList);
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        // Done before the switch so the spinner stops for any successful URL, including ones no
        // case handles.
        smartRefresh.finishRefresh();
        switch (url){
            case "information/qryMarkQuotationInfo":

                break;
        }
    }

    /**
     * Builds eight goods with ids "1" to "8" and otherwise equal fields, then puts both market
     * beans into one list that both share. Each bean is added twice, so the list has four rows but
     * only two distinct objects; editing one row's bean changes its twin row too.
     */
    private void testData() {
        MarketInfoBean.MarketGoodsInfo goodsInfo = new MarketInfoBean.MarketGoodsInfo("1","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo1 = new MarketInfoBean.MarketGoodsInfo("2","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo2 = new MarketInfoBean.MarketGoodsInfo("3","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo3 = new MarketInfoBean.MarketGoodsInfo("4","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo4 = new MarketInfoBean.MarketGoodsInfo("5","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo5 = new MarketInfoBean.MarketGoodsInfo("6","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo6 = new MarketInfoBean.MarketGoodsInfo("7","土豆","吨","1.0","2.0","10%");
        MarketInfoBean.MarketGoodsInfo goodsInfo7 = new MarketInfoBean.MarketGoodsInfo("8","土豆","吨","1.0","2.0","10%");

        List<MarketInfoBean.MarketGoodsInfo> data = new ArrayList<>();
        data.add(goodsInfo);
        data.add(goodsInfo1);
        data.add(goodsInfo2);
        data.add(goodsInfo3);
        data.add(goodsInfo4);
        data.add(goodsInfo5);
        data.add(goodsInfo6);
        data.add(goodsInfo7);
        MarketInfoBean infoBean = new MarketInfoBean("南山菜市场",data);
        MarketInfoBean infoBean1 = new MarketInfoBean("西乡菜市场",data);
        marketInfoBeanList.add(infoBean);
        marketInfoBeanList.add(infoBean1);
        marketInfoBeanList.add(infoBean);
        marketInfoBeanList.add(infoBean1);
    }
}
