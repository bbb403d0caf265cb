/*
 * Shows a paged, pull-to-refresh history list of MaPlaceOrderBean records, where each row's phone
 * field opens a call dialog. A refresh sets page to 1 and a load-more raises it by one, and both
 * send a MaSalePOReceiveHistroyListApi request for that page. onSafeSuccess handles the
 * "regionOrder/qryOrderHistoryInfo" reply and reads the same page field to choose between
 * replacing and appending rows. It then compares the row count with the server total to decide
 * whether more pages can load. initEvent uses mAdapter, which initView creates.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaSalePOReceiveHistroyListApi;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaSaleConfirmedArrivalAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class MaSaleConfirmedArrivalHistroyActivity extends BaseActivity {

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleConfirmedArrivalHistroyActivity.class);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    MaSaleConfirmedArrivalAdapter mAdapter;
    /**
     * Page numbers start at 1. The listeners change this value before each request, and
     * onSafeSuccess reads it to tell a first page from a later one.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("历史记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaSaleConfirmedArrivalAdapter(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener set in initEvent, so the first load also resets
        // page to 1 before requesting.
        smartRefresh.autoRefresh();
    }

    private void getNetData() {
        doHttpDeal(new MaSalePOReceiveHistroyListApi( page));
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
        }, recyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeated taps so a double tap does not open two call dialogs.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The position indexes the adapter's current rows, which holds every page loaded
                // so far.
                MaPlaceOrderBean bean = (MaPlaceOrderBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone:
                        if (bean != null) {
                            DialogUtils.showCallDialog(mContext, bean.getTel());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String kind, String result) {
        super.onSafeSuccess(kind, result);
        // The refresh spinner is stopped for every reply kind, before the result is parsed.
        smartRefresh.finishRefresh();
        KLog.e("result= " + result);
        switch (kind) {
            case "regionOrder/qryOrderHistoryInfo":
                BaseBeans<MaPlaceOrderBean> baseBeans = jsonToList(result, MaPlaceOrderBean.class);
                // A total of 0 shows the empty layout and ends load-more, so scrolling asks for no
                // further pages.
                if (baseBeans.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    // On page 1 the old rows are replaced, so a refresh drops earlier pages
                    // instead of appending duplicates.
                    if (page == 1) {
                        mAdapter.setNewData(baseBeans.getData());
                    } else {
                        mAdapter.addData(baseBeans.getData());
                    }

                    // Loading stops once the rows held equal the server total. For example, if the
                    // total is 25 and each page returns 10, pages 1 and 2 leave 10 and then 20
                    // rows and call loadMoreComplete. Page 3 brings the count to 25 and calls
                    // loadMoreEnd.
                    if (mAdapter.getData().size() == baseBeans.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }
    }
}
