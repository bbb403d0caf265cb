/*
 * Sets up a pull-to-refresh list screen titled 历史记录, backed by MaSaleRecpiptOrdersAdapter.
 * initData starts an automatic refresh, and its listener resets page to 1 and calls getNetData.
 * Every successful request reply stops the refresh animation and is written to the log.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.adapter.MaSaleRecpiptOrdersAdapter;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 历史记录
 */
public class MaSaleReceiptOrdersHistroyActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initView with the argument 1 and attached to the recycler view there.
     */
    MaSaleRecpiptOrdersAdapter mAdapter;
    public static Intent newIntent() {
        Intent intent = new Intent(App.getContext(), MaSaleReceiptOrdersHistroyActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        initTitle("历史记录");
        mAdapter= new MaSaleRecpiptOrdersAdapter(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // autoRefresh runs the listener set in initEvent, so the first load uses the same path as
        // a manual pull.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page =1;
                getNetData();
            }
        });
    }

    /**
     * 1-based page number, reset to 1 on every refresh.
     */
    private int page =1;

    private void getNetData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void onSafeSuccess(String apiPath, String result) {
        super.onSafeSuccess(apiPath, result);
        // Stops the refresh animation for any successful reply, whatever its path.
        smartRefresh.finishRefresh();
        KLog.e("result= "+result);
    }
}
