/*
 * Shows a paged message list with pull-to-refresh and load-more. The page counter is shared state:
 * refresh sets it to 1, load-more increments it, and initData requests whatever page it holds.
 * Each "center/queryOSMessage" response replaces the list for page 1 and appends for later pages.
 * Loading the first page also sends updateMessageApi, whose "center/updateMessage" response is
 * accepted without any action.
 */
package com.brisario.app.ui.client.activity;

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
import com.brisario.app.http.PostApi.MessageApi;
import com.brisario.app.http.PostApi.updateMessageApi;
import com.brisario.app.model.MsgBean;
import com.brisario.app.ui.client.adapter.MsgAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_activity_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private MsgAdapter mAdapter;
    private boolean isRefresh = true;
    private int page = 1;
    private List<MsgBean> mLists = new ArrayList<>();

    public static Intent newIntent() {
        return new Intent(App.getContext(), MsgActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        initTitle(R.string.msg_center);
        empty.setContent(Empty.EMPTY_NO_DATA);
        // The adapter starts with the empty mLists; later pages reach it through setNewData and
        // addData, not through this field.
        mAdapter = new MsgAdapter(mLists);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MessageApi("1", page));
    }

    @Override
    protected void initEvent() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before initData so that the request fetches page 1 and the
                // response replaces the list.
                page = 1;
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves forward before the request and is never stepped back here; a
                // response for page 3 is appended to the rows already shown.
                page++;
                initData();
            }
        }, mRecyclerView);
    }

    @Override
    public void onSafeSuccess(String apiId, String result) {
        // The refresh indicator is stopped for every successful response, including the
        // update-message reply and load-more pages.
        mSmartRefresh.finishRefresh();
        KLog.e("result= " + result);
        switch (apiId) {
            case "center/queryOSMessage":
                BaseBeans<MsgBean> beans = jsonToList(result, MsgBean.class);
                // A zero total shows the empty view and closes load-more; the adapter's existing
                // rows stay in place.
                if (beans.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(beans.getData());
                        // 显示后标记为已读
                        doHttpDeal(new updateMessageApi(1));
                    } else {
                        mAdapter.addData(beans.getData());
                    }
                    // Load-more closes only when the loaded count equals the total; with a total
                    // of 35, 20 loaded keeps it open and 35 closes it.
                    if (mAdapter.getData().size() == beans.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;

            // The reply to the read-marking request needs no handling beyond the refresh stop
            // above.
            case "center/updateMessage":
                break;
        }
    }
}
