/*
 * Shows the goods batches for one code as a paged list, refreshed by pull and extended by
 * load-more. initView builds the adapter with a limit of -1, initData requests the current page,
 * and the success callback replaces or appends rows and decides when paging ends. Every check
 * posts the full list keyed by code on event 9. initEvent uses the adapter created in initView, so
 * that order is required.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaPlaceOrderGoodsBatchListApi;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.ui.manager.adapter.MaSaleSelectGoodsAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品
 */
public class MaSelectSearchCommodityFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    private MaSaleSelectGoodsAdapter mAdapter;
    private String type, code;
    /**
     * Cleared before each post, so event 9 always carries one entry keyed by code.
     */
    Map<String, List<MaPlaceGoodsBean>> mGoodsMap = new HashMap<>();
    /**
     * 1-based: reset to 1 on pull-to-refresh and incremented before each load-more request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    public static BaseFragment newFragment(String type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data",data);
        BaseFragment fragment = new MaSelectSearchCommodityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_NO_DATA);
        type = getArguments().getString("type");
        code = getArguments().getString("data");
        mAdapter = new MaSaleSelectGoodsAdapter(new MaSaleSelectGoodsAdapter.OnCheckListener() {
            @Override
            public void onCheck(MaPlaceGoodsBean item) {
                mGoodsMap.clear();
                mGoodsMap.put(code,mAdapter.getData());
                postRxBus(9, mGoodsMap);
            }
        },-1);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RvDecoration());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Uses the current page, so the listeners set page before calling.
        doHttpDeal(new MaPlaceOrderGoodsBatchListApi(code,page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, recyclerView);
    }

    @Override
    public void onSafeSuccess(String url, String data) {

        smartRefresh.finishRefresh();
        // The log line is the only place type is read after initView.
        KLog.e("type= " + type + "--->" + data);
        BaseBeans<MaPlaceGoodsBean> model = jsonToList(data, MaPlaceGoodsBean.class);
        if (model.getTotal() == 0) {
            // An empty list is passed instead of null, so the adapter's data stays a non-null
            // list.
            mAdapter.setNewData(new ArrayList<MaPlaceGoodsBean>());
            empty.show();
            mAdapter.loadMoreEnd();
        } else {
            empty.hide();
            if (page == 1) {
                mAdapter.setNewData(model.getData());
            } else {
                mAdapter.addData(model.getData());
            }
            // Load-more ends once the loaded count equals the server total. For example, a total
            // of 12 with 10 per page needs a second page to reach 12.
            if (mAdapter.getData().size() == model.getTotal()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }
}
