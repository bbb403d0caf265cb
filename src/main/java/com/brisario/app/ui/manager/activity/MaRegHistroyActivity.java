/*
 * Shows a paged audit history list whose source depends on the user type: type 8 reads
 * MaAuditHistoryListApi, and any other type reads SaleBossAuditHistoryListApi. Loading starts from
 * autoRefresh in initData, which goes through the refresh listener set in initEvent to reset page
 * to 1 and call getNetData; load-more increments page and calls it again. Both api names share one
 * response branch that fills or extends the adapter. Row taps either enlarge the row's image or
 * open a call dialog for its phone number.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.MaAuditHistoryListApi;
import com.brisario.app.http.PostApi.SaleBossAuditHistoryListApi;
import com.brisario.app.model.ma.MaAuditHistroyBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaAuditHistoryAdapter;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 审核历史
 */
public class MaRegHistroyActivity extends BaseActivity {
    /**
     * Current page; 1 means the next response replaces the list rather than appending to it.
     */
    private int page = 1;
    private MaAuditHistoryAdapter mAdapter;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaRegHistroyActivity.class);
    }

    @Override
    protected void initView() {
        initTitle("历史记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaAuditHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Starts the refresh, and its listener performs the actual first request.
        smartRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }


    private void getNetData() {
        // User type 8 gets the manager history, and every other type gets the sales-boss history.
        if (spHelper.getUserType() == 8) {
            doHttpDeal(new MaAuditHistoryListApi(page));
        } else {
            doHttpDeal(new SaleBossAuditHistoryListApi(page));
        }
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getNetData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNetData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips fast repeat taps so a dialog or preview is not opened twice.
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                MaAuditHistroyBean histroyBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img:
                        // The row's own ImageView is fetched and passed to enLargeImage along with
                        // that row's image URL.
                        ImageView img = (ImageView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.img);
                        ViewUtils.enLargeImage(MaRegHistroyActivity.this, img, histroyBean.getImgUrl());
                        break;
                    case R.id.item_business_tel_tv:
                        DialogUtils.showCallDialog(mContext, histroyBean.getPhone());
                        break;
                }
            }
        });
    }


    @Override
    public void onSafeSuccess(String apiName, String result) {
        super.onSafeSuccess(apiName, result);
        // The refresh indicator is stopped for every response, before the api name is checked.
        smartRefresh.finishRefresh();
        switch (apiName) {
            case "orderUser/salesDirectorHistoryList":
            case "orderUser/historyOrderUserList":
                BaseBeans<MaAuditHistroyBean> mMaAuditBean = jsonToList(result, MaAuditHistroyBean.class);
                // A zero total shows the empty layout and ends load-more; rows already in the
                // adapter are not cleared here.
                if (mMaAuditBean.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(mMaAuditBean.getData());
                    } else {
                        mAdapter.addData(mMaAuditBean.getData());
                    }
                    // Paging ends once the loaded row count equals the total; for example, a total
                    // of 12 with 12 rows loaded ends it, while fewer rows let the next scroll ask
                    // for page+1.
                    if (mAdapter.getData().size() == mMaAuditBean.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }
    }
}
