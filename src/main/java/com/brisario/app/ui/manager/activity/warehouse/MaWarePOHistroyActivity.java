/*
 * Shows a paged, pull-to-refresh history of accepted-order records, reusing the wait-send screen's
 * layout. initData requests the page held in page; refresh resets it to 1 and load-more increments
 * it, and the reply replaces the rows on page 1 or appends them on later pages. Tapping a row's
 * phone view opens a call dialog with the number shown in that view.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaExamineHistroyApi;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaWarePOHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 接单记录
 */
public class MaWarePOHistroyActivity extends BaseActivity {

    @BindView(R.id.rv_activity_ma_orders_wait_send)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private int page = 1;
    private MaWarePOHistroyAdapter mAdapter;
    private int sendPosition;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWarePOHistroyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the wait-send layout, which is why the list field is bound to
        // rv_activity_ma_orders_wait_send.
        return R.layout.activity_ma_orders_wait_send;
    }

    @Override
    protected void initView() {
        initTitle("接单记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaWarePOHistroyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Requests the current page; the reply is handled in onSafeSuccess, where page decides
        // between replacing and appending rows.
        doHttpDeal(new MaExamineHistroyApi(page, "", 7, 7));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so the reply replaces the adapter data rather than appending to
                // it.
                MaWarePOHistroyActivity.this.page = 1;
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request, so the reply is appended to the rows
                // already shown.
                MaWarePOHistroyActivity.this.page++;
                initData();
            }
        }, mRecyclerView);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }

                if (view.getId() == R.id.tv_item_ma_orders_phone) {
                    // The number is taken from the tapped TextView's text, so whatever the row
                    // displays is what the call dialog receives.
                    DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                    return;
                }
            }
        });
    }


    @Override
    public void onSafeSuccess(String api, String result) {
        super.onSafeSuccess(api, result);
        switch (api) {
            case "center/queryManaHisRec":
                smartRefresh.finishRefresh();
                // KLog.e writes the raw reply to the log at error level.
                KLog.e(result);
                BaseBeans<MaOrderRefundHistroyBean> maBaseBeans2 = jsonToList(result, MaOrderRefundHistroyBean.class);
                // A total of zero shows the empty view and ends loading without clearing rows
                // already held.
                if (maBaseBeans2.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(maBaseBeans2.getData());
                    } else {
                        mAdapter.addData(maBaseBeans2.getData());
                    }
                    // Paging ends only when the held rows equal the server total exactly; for
                    // example, with a total of 25 and 10 rows per page, the third page brings the
                    // adapter to 25 and loadMoreEnd fires, while otherwise loadMoreComplete keeps
                    // further loading enabled.
                    if (mAdapter.getData().size() == maBaseBeans2.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }
    }
}
