/*
 * Shows a paged list of graded orders, each with a nested list of its graded products. The page
 * counter is shared state: refresh sets it to 1 and load-more increments it, and initData requests
 * whatever page it holds. Every "center/userGradeList" response comes back through onSafeSuccess,
 * which replaces the list for page 1 and appends for later pages, then opens or closes load-more.
 * The row's call button opens a call dialog for that order's phone number.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.ThirdPartyMarkApi;
import com.brisario.app.model.MarkBean;
import com.brisario.app.model.MarkProductBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class LookMarkActivity extends BaseActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private MyAdapter mAdapter;
    /**
     * Read by initData when it builds the request and by onSafeSuccess to choose between replace
     * and append, so it must be set before initData runs; the parse-failure path steps it back by
     * one.
     */
    private int page = 1;

    public static Intent newIntent() {
        return new Intent(App.getContext(), LookMarkActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_mark;
    }

    @Override
    protected void initView() {
        initTitle("查看评分");
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new ThirdPartyMarkApi(page));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset must happen before initData so that the first page is requested and
                // the response replaces the list instead of appending to it.
                page = 1;
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before the request, so page 1 becomes 2 and the page-2
                // response is appended; a parse failure on that response brings page back to 1.
                page++;
                initData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast repeated tap is dropped, so only one call dialog opens; the only child
                // view registered for this listener is R.id.button in MyAdapter.convert.
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                MarkBean item = (MarkBean) adapter.getData().get(position);
                DialogUtils.showCallDialog(mContext, item.getOrderTel());
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiId, String result) {
        super.onSafeSuccess(apiId, result);
        // The refresh indicator is stopped on every success, load-more responses included, before
        // the result is parsed, so it stops even if parsing throws.
        smartRefresh.finishRefresh();
        switch (apiId) {
            case "center/userGradeList":
                // Parse failures are logged and the list stays as it was. A failed load-more page
                // is marked failed and the page counter steps back.
                try {
                    BaseBeans<MarkBean> beans = jsonToList(result, MarkBean.class);
                    // A zero total shows the empty view and closes load-more, but the adapter's
                    // current rows are not cleared here.
                    if (beans.getTotal() == 0) {
                        empty.show();
                        mAdapter.loadMoreEnd();
                    } else {
                        empty.hide();
                        if (page == 1) {
                            mAdapter.setNewData(beans.getData());
                        } else {
                            mAdapter.addData(beans.getData());
                        }
                        // Paging ends when the loaded count reaches the server total or a page
                        // comes back empty. For example, 20 loaded of 35 keeps load-more open.
                        if (mAdapter.getData().size() >= beans.getTotal()
                                || beans.getData() == null || beans.getData().isEmpty()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e);
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }
                break;
        }
    }

    private class MyAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_look_mark);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarkBean item) {
            // Registering R.id.button makes its taps reach the item-child-click listener set in
            // initEvent, which looks the item up by position.
            helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderCode())
                    .setText(R.id.tv_market_name, "所属市场：" + item.getRegionName())
                    .setText(R.id.tv_user_name, item.getOrderPeople())
                    .addOnClickListener(R.id.button);
            // Only rows whose product list is non-null set up the nested list; a null list leaves
            // the nested RecyclerView as it is.
            if (item.getProductList() != null) {
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
                // Each bind gives the nested list a new layout manager and a new InnerAdapter that
                // holds this row's products.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                InnerAdapter adapter = new InnerAdapter();
                adapter.setNewData(item.getProductList());
                recyclerView.setAdapter(adapter);
            }
        }

        private class InnerAdapter extends BaseQuickAdapter<MarkProductBean, BaseViewHolder> {
            public InnerAdapter() {
                super(R.layout.item_inner_look_mark);
            }

            @Override
            protected void convert(BaseViewHolder helper, MarkProductBean item) {
                int unit = 0;
                String featureAndPlace = item.getFeatures();
                // The code's first two characters and everything from index 6 onward are appended
                // to the features; for example, features "F" with code "ABCDEFGH" gives "FABGH". A
                // code of six characters or fewer adds nothing.
                if (!TextUtils.isEmpty(item.getCode()) && item.getCode().length() > 6) {
                    featureAndPlace = featureAndPlace + item.getCode().substring(0, 2) + item.getCode().substring(6);
                }
                try {
                    // If the unit cannot be parsed as an integer, the stack trace is printed and
                    // unit stays 0, which is what XUtils.getPrice then receives.
                    unit = Integer.parseInt(item.getUnit());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String count = String.format("采购数量：%s %s", item.getGoodsNumber(),
                        XUtils.getPrice(unit));
                // When gone is true (no end price), the pay text is not set; setGone below gets
                // !gone, so the pay view is visible only when an end price exists.
                boolean gone = TextUtils.isEmpty(item.getEndPrice());
                if (!gone)
                    helper.setText(R.id.tv_item_order_pay, item.getEndPrice());

                helper.setText(R.id.title, featureAndPlace)
                        .setText(R.id.name_tv, item.getUserName())
                        .setText(R.id.grade_tv, String.format("%.1f分", item.getTotalGrade2()))
                        .setText(R.id.tv_item_order_count, count)
                        .setGone(R.id.tv_item_order_pay, !gone)
                        .setText(R.id.tip_level_tv, String.format("%s档", item.getScheduleId()))
                        .setText(R.id.tv2, String.format("数量：%s 件", item.getGoodsNumber()))
                        .setText(R.id.tv3, String.format("重量：%s 斤", item.getWeight()))
                        .setText(R.id.tv1, String.format("价格：¥ %s %s", item.getGoodsPrice(),
                                XUtils.getPerPrice(item.getPriceUnit())));
                MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
                ratingBar.setRating(item.getGrades());

                // With a video URL, the image view shows the video's picture through
                // ImageLoad.playerPic and becomes a clickable child; otherwise it loads the goods
                // picture through ImageLoad.errorLoading.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    ImageLoad.playerPic(mContext, item.getVideoUrl(),
                            ((ImageView) helper.getView(R.id.iv_item_product_img)), 0);
                    helper.addOnClickListener(R.id.iv_item_product_img);
                } else {
                    ImageLoad.errorLoading(mContext, item.getGoodsPicUrl(),
                            ((ImageView) helper.getView(R.id.iv_item_product_img)));
                }
            }
        }
    }
}
