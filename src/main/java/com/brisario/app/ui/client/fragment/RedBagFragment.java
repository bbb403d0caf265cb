/*
 * Shows one unpaged list of red bags or coupons for an order. The type argument picks
 * RedBagAdapter for 1 and CouponAdapter otherwise, and initData sends orderId and type through
 * RedBagApi; a refresh sends the same request again. Both adapters receive RedEnvelopeBean lists
 * from the "center/queryDiscount" reply. When opened with ORDERLIST true, tapping a row returns
 * that bean and the type to the calling activity and closes it.
 */
package com.brisario.app.ui.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.RedBagApi;
import com.brisario.app.model.RedEnvelopeBean;
import com.brisario.app.ui.client.adapter.CouponAdapter;
import com.brisario.app.ui.client.adapter.RedBagAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class RedBagFragment extends BaseFragment {

    /**
     * Chooses the adapter, is sent with the request and is returned in the result intent.
     */
    private int type;

    @BindView(R.id.rv_activity_ma_orders_wait_sale)
    RecyclerView recyclerView;

    @BindView(R.id.empty)
    EmptyLayout empty;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Raw type because the concrete adapter depends on type; clicked rows are cast to
     * RedEnvelopeBean.
     */
    private BaseQuickAdapter mAdapter;

    private int page = 1;

    private String orderId;
    /**
     * Only when true does a row tap return a result and finish the activity.
     */
    private boolean mFromOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_bag;
    }

    public static BaseFragment newFragment(int type, String orderId, boolean isOrder) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putBoolean("ORDERLIST", isOrder);
        mBundle.putString("ORDERID", orderId);
        RedBagFragment showFragment = new RedBagFragment();
        showFragment.setArguments(mBundle);
        return showFragment;
    }

    @Override
    protected void initView() {
        // getInt without a default gives 0 when the key is absent, and 0 selects CouponAdapter.
        type = getArguments().getInt("type");
        mFromOrder = getArguments().getBoolean("ORDERLIST");
        orderId = getArguments().getString("ORDERID");

        empty.setContent(Empty.EMPTY_NO_TICKETS);
        if(type == 1){
            mAdapter = new RedBagAdapter();

        }else {
            mAdapter = new CouponAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Resets page, but initData does not send it, so a refresh repeats the same
                // request.
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mFromOrder){
                    // The cast holds because onSafeSuccess fills either adapter with
                    // RedEnvelopeBean rows.
                    RedEnvelopeBean item = (RedEnvelopeBean) mAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("data", item);
                    // The caller reads the extras "type" and "data" from a RESULT_OK result.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        doHttpDeal(new RedBagApi(orderId,type));
    }

    @Override
    public void onSafeSuccess(String tag, String data) {
        smartRefresh.finishRefresh();
        switch (tag) {
            case "center/queryDiscount":
                // Parses the body into a BaseBeans wrapper whose getData list feeds the adapter.
                BaseBeans<RedEnvelopeBean> baseBeans = jsonToList(data,RedEnvelopeBean.class);
                KLog.e(baseBeans.getData());
                // Null data leaves the screen as it was. An empty list shows the empty view and
                // clears any earlier rows.
                if (baseBeans.getData() != null){
                    if (baseBeans.getData().size() > 0){
                        empty.hide();
                        mAdapter.setNewData(baseBeans.getData());
                    }else {
                        mAdapter.setNewData(baseBeans.getData());
                        empty.show();
                    }
                }
                break;
        }

    }
}
