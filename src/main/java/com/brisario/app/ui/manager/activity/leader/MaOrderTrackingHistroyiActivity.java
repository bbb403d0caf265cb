/*
 * Shows a paged, pull-to-refresh list of history records from MaExamineHistroyApi. A refresh
 * resets page to 1 and a load-more increments it; both paths call getNetData. onSafeSuccess parses
 * the response and either replaces or appends the list depending on page. It also shows the empty
 * layout when the total is zero and ends load-more once every record is shown. Tapping an item's
 * phone view opens a call dialog.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.text.TextUtils;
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
import com.brisario.app.http.PostApi.Ma.MaExamineHistroyApi;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaOrderTrackingHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.List;

public class MaOrderTrackingHistroyiActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MaOrderTrackingHistroyAdapter mAdapter;
    /**
     * A 1-based page number; it is reset on refresh and incremented on load-more, and the response
     * handler reads it to decide between replacing and appending.
     */
    private int page = 1;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaOrderTrackingHistroyiActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("退款审核历史记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaOrderTrackingHistroyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener set in initEvent, so the first load goes through
        // the same page-1 path as a manual pull.
        smartRefresh.autoRefresh();
    }

    private void getNetData() {
        doHttpDeal(new MaExamineHistroyApi(page, "", 6, 0));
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
                // page is advanced before the request, so the request after page 1 asks for page
                // 2.
                page++;
                getNetData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps on the same view are ignored.
                if(CommonUtils.isFastDoubleClick(view)){
                    return;
                }
                MaOrderRefundHistroyBean item = mAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.item_ma_order_tel_tv:
                        // The call dialog opens only when the item has a non-empty phone number.
                        if (item != null && !TextUtils.isEmpty(item.getOrderTel())){
                            DialogUtils.showCallDialog(mContext, item.getOrderTel());
                        }
                        break;
                }

            }
        });
    }
    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        // The refresh indicator is stopped on every successful response, including load-more
        // responses.
        smartRefresh.finishRefresh();
        KLog.e("result= " + result);
        if (url == "center/queryManaHisRec"){
            BaseBeans<MaOrderRefundHistroyBean> rainBeans = jsonToList(result, MaOrderRefundHistroyBean.class);
            // A total of zero shows the empty layout and stops any further load-more.
            if (rainBeans.getTotal() == 0){
                empty.show();
                mAdapter.loadMoreEnd();
            }else {
                empty.hide();
                if (page == 1){
                    mAdapter.setNewData(rainBeans.getData());
                }else {
                    mAdapter.addData(rainBeans.getData());
                }
                // Paging ends when the number of loaded items reaches the server total. For
                // example, with a total of 25 and pages of 10, having 20 items keeps load-more
                // open, and having 25 ends it.
                if (mAdapter.getData().size() == rainBeans.getTotal()){
                    mAdapter.loadMoreEnd();
                }else{
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }
}
