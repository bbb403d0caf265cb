/*
 * Fragment version of the paged list screen, using the same refresh and load-more flow through
 * page and getNewData. It adds a scroll-to-top button that appears once the list has scrolled past
 * its first few rows. Tapping the button jumps straight to the top from far down, or animates from
 * nearby. Unlike the activity, refresh has no onViewRefresh hook, and onResponse handles a page-1
 * reply whose count matches the total through the normal replace path.
 */
package com.brisario.app.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.enums.Empty;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.view.TopSmoothScroller;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 普通的列表页面
 */

public abstract class BaseListFragment extends BaseFragment {
    @BindView(R.id.empty)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    protected BaseQuickAdapter mAdapter;
    protected int page;
    /**
     * Kept so the scroll-to-top click can ask for the first visible row; it is the same manager
     * installed on the RecyclerView in initView.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        mEmptyLayout.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    protected abstract BaseQuickAdapter getAdapter();

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The activity calls a subclass hook before fetching; this version fetches page 1
                // directly.
                page = 1;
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
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The manager is read from the RecyclerView each time; if it is null, position 0
                // is used, which hides the button.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager == null ? 0 : layoutManager.findFirstVisibleItemPosition();
                // Example: once item index 4, the fifth row, is the first visible row, the button
                // shows; scrolling back to index 3 hides it.
                boolean isSignificantDelta = firstVisibleItemPosition >= 4;
                ivToTop.setVisibility(isSignificantDelta ? View.VISIBLE : View.GONE);
            }
        });
        ivToTop.setOnClickListener(v -> {
            // With more than 20 rows above the viewport, the list jumps to the top without
            // animation; otherwise a TopSmoothScroller animates to position 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                mRecyclerView.scrollToPosition(0);
            } else {
                TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getActivity());
                topSmoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(topSmoothScroller);
            }
        });
    }

    protected abstract void getNewData(int page);

    protected void showEmptyLayout() {
        mEmptyLayout.show();
    }

    @Override
    protected void initData() {
        smartRefresh.autoRefresh();
    }

    @Override
    public void onSafeSuccess(String responseData, String api) {
        super.onSafeSuccess(responseData, api);
        smartRefresh.finishRefresh();
    }

    /**
     * When the held count equals the total, page 1 still replaces the items and later pages only
     * end load-more.
     */
    protected void onResponse(BaseBeans baseList) {
        // A null reply or null data clears the list, shows the empty view and ends load-more.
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
        } else if (page != 1 && mAdapter.getData().size() == baseList.getTotal()) {
            mAdapter.loadMoreEnd();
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

    private void checkComplete(BaseBeans baseList) {
        // Ends load-more once the held items reach the total; otherwise it marks the current load
        // done so the next page can be requested.
        if (mAdapter.getData().size() >= baseList.getTotal()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

}
