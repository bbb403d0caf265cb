/*
 * Shows a paged list of used discount records with running totals from the "center/queryCpRepList"
 * route. initView reads the type argument and sets up the list, and initData makes the first
 * request. Pull-to-refresh and load-more both go through getNetData, which moves the shared page
 * counter. onSafeSuccess fills the totals and either replaces or appends list rows, depending on
 * that page value. A bus event or notifiycation can switch type, which reloads from page 1.
 */
package com.brisario.app.ui.client.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.RegbackCouponApi;
import com.brisario.app.model.pay.Discount;
import com.brisario.app.model.pay.DiscountListBean;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class SumFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MyAdapter mAdapter;

    /**
     * Current request page: getNetData sets it to 1 on refresh and increments it on load-more, and
     * onSafeSuccess checks page == 1 to replace rather than append rows.
     */
    private int page = 1;
    /**
     * Sent to the API as a string and used to pick the tip label; initView overwrites this default
     * from the arguments.
     */
    private int type = 1;

    /**
     * Stores type under "type" in the arguments, which initView reads back with getInt("type").
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SumFragment fragment = new SumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_red_bag_coupon_sum)
    TextView tvSum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void initView() {
        // rxEvent below casts each delivered event's data to int and uses it as the new type.
        subscribeBus(17);
        type = getArguments().getInt("type");
        empty.setContent(Empty.EMPTY_DEFAULT);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new MyAdapter());
        refreshLayout();
    }

    private void refreshLayout() {
        // Only type 1 selects the first label; every other value selects the second.
        tvTip.setText(type==1?"累计已使用返现券":"累计已使用红包");
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNetData(true);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNetData(false);
            }
        }, recyclerView);
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // The event data is cast to int, so any payload that is not an Integer throws
        // ClassCastException.
        type = (int) event.getData();
        getNetData(true);
        refreshLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_bag_coupon_sum;
    }

    @Override
    protected void initData() {
        getNetData(true);
    }


    private boolean isOnPause;

    /**
     * When the type is unchanged, only the label and the current rows are redrawn and no request
     * is sent; a different type is stored and reloaded from page 1.
     */
    public void notifiycation(int type) {
        if (this.type == type) {
            refreshLayout();
            mAdapter.notifyDataSetChanged();
        } else {
            this.type = type;
            getNetData(true);
            refreshLayout();
        }
    }

    /**
     * Refresh requests page 1, and load-more increments before sending: after the first load, two
     * load-mores request pages 2 and then 3. A type of 2 is sent as "2".
     */
    private void getNetData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        doHttpDeal(new RegbackCouponApi(page, type + ""));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        KLog.e("-result ->" + result);
        // Runs for every response, including load-more pages, so the pull spinner always stops.
        smartRefresh.finishRefresh();
        switch (url) {
            case "center/queryCpRepList":
                DiscountListBean discountListBean = jsonToBean(result, DiscountListBean.class);
                // A total of 0 shows the empty view, clears the totals and list, and stops
                // load-more.
                if (discountListBean.getTotal() == 0) {
                    empty.show();
                    tvSum.setText("0");
                    tvTime.setText("");
                    tvMoney.setText("");
                    mAdapter.setNewData(null);
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    tvSum.setText(String.format("%s", discountListBean.getAmounttotal()));
                    tvTime.setText(discountListBean.getTime());
                    tvMoney.setText(String.format("使用￥%s", discountListBean.getAmount()));
                    // Page 1 replaces the rows so a refresh or type switch drops old data; later
                    // pages append.
                    if (page == 1) {

                        mAdapter.setNewData(discountListBean.getData());
                    } else {
                        mAdapter.addData(discountListBean.getData());
                    }
                    // Paging ends once the row count reaches the server total. For example, with a
                    // total of 25 and 10 rows a page, after page 2 there are 20 rows, so
                    // loadMoreComplete allows another request; after page 3 there are 25, so
                    // loadMoreEnd stops it.
                    if (mAdapter.getData().size() == discountListBean.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }

                break;
        }
    }

    /**
     * Binds each Discount row to its use time and its value prefixed with the yuan sign.
     */
    class MyAdapter extends BaseQuickAdapter<Discount, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.item_discount_sum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Discount item) {
            helper.setText(R.id.tv_time, item.getUse_time())
                    .setText(R.id.tv_money, String.format("￥%s", item.getRedvalue()));
        }


    }
}
