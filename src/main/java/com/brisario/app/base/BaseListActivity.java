/*
 * Base activity for a paged list. It binds an empty-state view, a RecyclerView and a
 * pull-to-refresh container from a shared layout, and relies on subclasses to supply the adapter
 * and to fetch a given page. Pull-to-refresh sets page to 1 and load-more increments it; both then
 * call getNewData. Subclasses pass each parsed reply to onResponse, which replaces or appends
 * items and compares the adapter's item count with the reported total to decide whether load-more
 * continues. initView must run before initEvent, because the load-more listener is attached to
 * mAdapter.
 */
package com.brisario.app.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.enums.Empty;
import com.brisario.app.view.EmptyLayout;
import com.brisario.app.view.WrapContentLinearLayoutManager;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseListActivity extends BaseActivity {
    @BindView(R.id.empty)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page of the latest request: 1 after a refresh, incremented by load-more, and forced back to
     * 1 when the server reports a total of zero.
     */
    protected int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        mEmptyLayout.setContent(Empty.EMPTY_NO_DATA);
        // getAdapter is called once here, and the same instance later receives the load-more
        // listener.
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                // The hook runs after page is reset and before the fetch, so a subclass can clear
                // its own state for a fresh first page.
                onViewRefresh();
                getNewData(page);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNewData(page);
            }
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener above, so the first load goes through the same
        // page-1 path as a manual pull.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onSafeSuccess(String responseData, String api) {
        super.onSafeSuccess(responseData, api);
        // The spinner stops on every successful reply, whatever the api, so refreshes that fail
        // stay up to the base class's failure handling.
        smartRefresh.finishRefresh();
    }

    protected void onViewRefresh() {

    }

    protected abstract void getNewData(int page);

    protected abstract BaseQuickAdapter getAdapter();

    protected void onResponse(BaseBeans baseList) {
        // A null reply or null data counts as an empty list: the empty view is shown, held items
        // are cleared and load-more stops.
        if (baseList == null || baseList.getData() == null) {
            mEmptyLayout.show();
            mAdapter.loadMoreEnd();
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (baseList.getTotal() == 0) {
            page=1;
            mEmptyLayout.show();
            mAdapter.loadMoreEnd();
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        } else if (mAdapter.getData().size() == baseList.getTotal()) {
            if(page==1){
                mAdapter.setNewData(baseList.getData());
            }else{
                mAdapter.loadMoreEnd();
            }

        } else {
            mEmptyLayout.hide();
            if(page==1){
                mAdapter.setNewData(baseList.getData());
            }else{
                mAdapter.addData(baseList.getData());
            }
            checkComplete(baseList);
        }
    }

    /**
     * Example with total 25 and pages of 10: after page 2, 20 are held, so load-more completes and
     * can fire again; after page 3, 25 >= 25, so load-more ends.
     */
    private void checkComplete(BaseBeans baseList) {
        if (mAdapter.getData().size() >= baseList.getTotal()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    protected void showEmptyLayout() {
        mEmptyLayout.show();
    }
}
