/*
 * Shows the manager's placed orders as a paged list with pull-to-refresh. initData starts an
 * automatic refresh, and its listener resets page to 1 and posts MaPlaceOrderHistroyApi. Scrolling
 * to the end raises page and posts the next page. The shared page field tells onSafeSuccess
 * whether a reply replaces the list or is appended. The reply's total decides whether the adapter
 * keeps offering more pages.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaPlaceOrderHistroyApi;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.manager.adapter.MaSalePlaceOrderHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 下单记录
 */
public class MaSalePlaceOrderHistroyActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initView; initEvent attaches the load-more listener to it, so initView has to run
     * before initEvent.
     */
    private MaSalePlaceOrderHistroyAdapter mAdapter;
    public static Intent newIntent() {
        Intent intent = new Intent(App.getContext(), MaSalePlaceOrderHistroyActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        initTitle("下单记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaSalePlaceOrderHistroyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // autoRefresh runs the OnRefreshListener set in initEvent, so the first load goes through
        // the same page-1 path as a manual pull.
        smartRefresh.autoRefresh();
    }

    private void getNetData(){
        // Reads page when it is called, so every caller sets page before calling it.
        MaPlaceOrderHistroyApi api = new MaPlaceOrderHistroyApi(page);
        doHttpDeal(api);
    }

    /**
     * 1-based page number; a reply that arrives while it is 1 replaces the adapter data instead of
     * adding to it.
     */
    private int page = 1;

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page =1;
                getNetData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 has loaded the next request asks
                // for page 2.
                page++;
                getNetData();
            }
        },mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void onSafeSuccess(String apiPath, String result) {
        super.onSafeSuccess(apiPath, result);
        // Ends the refresh animation for every successful reply, including load-more replies.
        smartRefresh.finishRefresh();
        KLog.e("result= "+result);
        switch (apiPath){
            case "regionOrder/qrySeeGoodsValetOrderInfo":
                BaseBeans<MaPlaceOrderBean> bean = this.<MaPlaceOrderBean>jsonToList(result,MaPlaceOrderBean.class);
                // A total of 0 shows the empty layout and stops load-more, so no further page is
                // requested.
                if(bean.getTotal()==0){
                    empty.show();
                    mAdapter.loadMoreEnd();
                }else {
                    empty.hide();
                    if(page==1)
                        mAdapter.setNewData(bean.getData());
                    else{
                        mAdapter.addData(bean.getData());
                    }
                    // Compares the rows held with the server total. For example, with a total of
                    // 25 and 10 rows per page, after page 2 the count is 20, which is not 25, so
                    // loadMoreComplete allows another request. After page 3 the count is 25, so
                    // loadMoreEnd stops paging.
                    if(mAdapter.getData().size()==bean.getTotal()){
                        mAdapter.loadMoreEnd();
                    }else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }
    }
}
