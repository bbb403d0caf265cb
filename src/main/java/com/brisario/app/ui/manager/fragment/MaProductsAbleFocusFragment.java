/*
 * Shows a paged list of products awaiting review, with pull-to-refresh and load-more. initView
 * builds the adapter, initData requests the current page, and initEvent attaches the listeners.
 * Refresh resets the page to 1, and load-more increments it; both then call initData. A tap on an
 * item's put-check child view sends that item's id to the put-check API. onSafeSuccess replaces or
 * appends rows depending on the page number, and ends load-more once the row count equals the
 * server's total.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaProductAbleFocusPutCheckApi;
import com.brisario.app.http.PostApi.Ma.MaProductsAbleFocusApi;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.ui.manager.adapter.MaProductsAbleFocusCheckAdapter;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 待审核商品
 */
@Deprecated
public class MaProductsAbleFocusFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_ma_products_able_focus)
    RecyclerView rvFragmentMaProductsAbleFocus;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MaProductsAbleFocusCheckAdapter maProductsAbleFocusCheckAdapter;

    /**
     * 1-based page number shared by initData, the refresh and load-more listeners, and
     * onSafeSuccess.
     */
    private int page = 1;

    public static BaseFragment newFragment() {
        return new MaProductsAbleFocusFragment();
    }

    @Override
    protected void initView() {
        maProductsAbleFocusCheckAdapter = new MaProductsAbleFocusCheckAdapter(0);
        rvFragmentMaProductsAbleFocus.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentMaProductsAbleFocus.setAdapter(maProductsAbleFocusCheckAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaProductsAbleFocusApi(page));
    }

    @Override
    protected void initEvent() {
        // Uses the adapter created in initView, so initView must run before this method.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next response replace the rows instead of
                // appending to them.
                page = 1;
                initData();
            }
        });
        maProductsAbleFocusCheckAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentMaProductsAbleFocus);
        maProductsAbleFocusCheckAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap that follows the previous one too quickly is dropped, so one tap cannot send
            // two put-check requests.
            if (CommonUtils.isFastDoubleClick(view)) {
                return;
            }
            // position indexes the adapter's current data, so the bean matches the row that was
            // tapped.
            MaProductsBean bean = maProductsAbleFocusCheckAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_item_ma_product_able_focus_put_check:
                    doHttpDeal(new MaProductAbleFocusPutCheckApi(bean.getId()));
                    break;
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        // Only the list URL is handled here; any other response URL passes through the switch
        // without action.
        switch (url) {
            case "producBatch/qryPBatchAduitInfo":
                // The refresh indicator is stopped for every list response, including load-more
                // pages.
                smartRefresh.finishRefresh();
                BaseBeans bean = jsonToList(result, MaProductsBean.class);
                if (page == 1) {
                    maProductsAbleFocusCheckAdapter.setNewData(bean.getData());
                } else {
                    maProductsAbleFocusCheckAdapter.addData(bean.getData());
                }
                // Example: if pages bring 20 rows and then 5 rows and total is 25, the size
                // becomes 25, so load-more ends; with 20 of 25 it only completes and can fire
                // again.
                if (maProductsAbleFocusCheckAdapter.getData().size() == (bean.getTotal())) {
                    maProductsAbleFocusCheckAdapter.loadMoreEnd();
                } else {
                    maProductsAbleFocusCheckAdapter.loadMoreComplete();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_products_able_focus;
    }
}
