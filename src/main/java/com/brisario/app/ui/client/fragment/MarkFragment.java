/*
 * Shows a paged list of orders with their products and ratings, fetched for the `type` passed in
 * through `newFragment`. The `page` field is shared state. Pull-to-refresh resets it to 1 and
 * load-more increments it, and both then call `initData`. `onSafeSuccess` receives every response
 * by url and either replaces or appends the list depending on `page`. For type 0, each order's
 * button opens a bottom dialog where products are rated by stars. A successful submit reloads from
 * page 1.
 */
package com.brisario.app.ui.client.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.MarkListApi;
import com.brisario.app.http.PostApi.SubmitMarkApi;
import com.brisario.app.model.MarkBean;
import com.brisario.app.model.MarkProductBean;
import com.brisario.app.utils.CustomLinearLayoutManager;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MarkFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    /**
     * 1-based page number. When it is 1, `onSafeSuccess` replaces the list; for any other value it
     * appends.
     */
    private int page = 1;
    /**
     * Read from the arguments in `initView`. 0 shows the order footer with its rate button, and 1
     * shows each product's rating bar and time.
     */
    private int type;
    private MyAdapter mAdapter;

    public static MarkFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MarkFragment fragment = new MarkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mark;
    }

    @Override
    protected void initView() {
        // Arguments are read without a null check, so the fragment must be built with
        // `newFragment`.
        type = getArguments().getInt("type");
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The request uses the current `page` and `type`. Its result arrives asynchronously in
        // `onSafeSuccess`.
        doHttpDeal(new MarkListApi(page, type));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset must happen before the request so the response replaces the list
                // instead of appending to it.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the response is appended.
                page++;
                initData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so only one dialog opens.
                if (CommonUtils.isFastDoubleClick(view)) return;
                MarkBean markBean = (MarkBean) adapter.getData().get(position);
                showMarkDialog(markBean);
            }

            private void showMarkDialog(MarkBean markBean) {
                Dialog dialog = DialogManager.showBottomToTopDialog(getContext(), R.layout.dialog_mark);
                dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> dialog.dismiss());
                dialog.findViewById(R.id.button).setOnClickListener(view -> {
                    SubmitMarkApi.OrderMark orderMark = new SubmitMarkApi.OrderMark();
                    List<SubmitMarkApi.Good> list = new ArrayList<>();
                    orderMark.setOrderId(markBean.getId() + "");

                    // Builds one entry per product. If any product's grades2 is 0, it shows a
                    // toast and returns before anything is sent, and the dialog stays open.
                    for (int i = 0; i < markBean.getProductList().size(); i++) {
                        MarkProductBean bean = markBean.getProductList().get(i);
                        SubmitMarkApi.Good good = new SubmitMarkApi.Good();
                        good.setId(bean.getOpbId() + "");
                        if (bean.getGrades2() == 0) {
                            ToastUtils.showShort("您还有商品未评分");
                            return;
                        }
                        good.setScore(bean.getGrades2() + "");
                        list.add(good);
                    }
                    orderMark.setGoods(list);
                    // The dialog is dismissed right after sending, without waiting for the
                    // response.
                    doHttpDeal(new SubmitMarkApi(orderMark));
                    dialog.dismiss();
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.mRecyclerView);
                recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
                // Each row's rating bar writes back into the `markBean` product list, which is the
                // same list the adapter shows.
                BaseQuickAdapter<MarkProductBean, BaseViewHolder> adapter = new BaseQuickAdapter<MarkProductBean, BaseViewHolder>(R.layout.item_mark) {
                    @Override
                    protected void convert(BaseViewHolder holder, MarkProductBean bean) {
                        holder.setText(R.id.title, bean.getFeatures() + StringUtils.subCode(bean.getCode()));
                        ImageLoad.errorLoading(mContext, bean.getGoodsPicUrl(), (ImageView) holder.getView(R.id.img));
                        MaterialRatingBar ratingBar = holder.getView(R.id.ratingBar);
                        ratingBar.setRating(bean.getGrades());
                        ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                            @Override
                            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                                // Looks the item up by the holder's current adapter position
                                // instead of the bound bean. Stars are mapped to a 0–100 scale,
                                // e.g. 4 of 5 stars gives 80.
                                markBean.getProductList().get(holder.getAdapterPosition()).setGrades(rating / 5 * 100);
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.setNewData(markBean.getProductList());

                dialog.show();
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String json) {
        super.onSafeSuccess(url, json);
        // Called for every url, including the submit response.
        smartRefresh.finishRefresh();
        KLog.e(json);
        switch (url) {
            case "center/userGradeList":
                try {
                    BaseBeans<MarkBean> result = jsonToList(json, MarkBean.class);
                    // A total of 0 clears the list, shows the empty view and disables further
                    // loading.
                    if (result.getTotal() == 0) {
                        mAdapter.setNewData(null);
                        empty.show();
                        mAdapter.loadMoreEnd();
                    } else {
                        empty.hide();
                        if (page == 1)
                            mAdapter.setNewData(result.getData());
                        else
                            mAdapter.addData(result.getData());

                        // Stops load-more once the shown count equals the server total. For
                        // example, with a total of 25, loads of 10, 10 and 5 items reach 25 and
                        // loading ends.
                        if (mAdapter.getData().size() == result.getTotal())
                            mAdapter.loadMoreEnd();
                        else
                            mAdapter.loadMoreComplete();
                    }

                } catch (Exception e) {
                    // A parse failure is only logged; the list and the load-more state stay as
                    // they were.
                    KLog.e(e);
                }
                break;
            case "center/payScorePrudct":
                // After a successful submit, the list reloads from the first page.
                page = 1;
                initData();
                ToastUtils.showShort("评价成功！");
                break;
        }
    }

    private class MyAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_my_mark);
        }

        @Override
        protected void convert(BaseViewHolder holder, MarkBean bean) {
            // `setGone(id, true)` makes the view visible, so the footer appears only for type 0.
            holder.setText(R.id.order_number_tv, "订单编号：" + bean.getOrderCode())
                    .setGone(R.id.mark_lay, type == 0);
            // Registers the button as a child click, which the fragment's listener turns into
            // `showMarkDialog`.
            if (type == 0)
                holder.addOnClickListener(R.id.button).setText(R.id.tv_total_price, PriceUtils.price2String(bean.getOrderEndprice()) + "元");

            // A new inner adapter and layout manager are created on every bind.
            RecyclerView recyclerView = holder.getView(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            InnerAdapter adapter = new InnerAdapter(type);
            adapter.setNewData(bean.getProductList());
            recyclerView.setAdapter(adapter);
        }

        private class InnerAdapter extends BaseQuickAdapter<MarkProductBean, BaseViewHolder> {

            private int type;

            public InnerAdapter(int type) {
                super(R.layout.item_my_mark_inner);
                this.type = type;
            }

            @Override
            protected void convert(BaseViewHolder holder, MarkProductBean bean) {
                String title = bean.getFeatures();
                // Codes longer than 6 characters drop characters 2–5, e.g. "AB1234CD" becomes
                // "ABCD". Shorter or empty codes are omitted.
                if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().length() > 6)
                    title = title + bean.getCode().substring(0, 2) + bean.getCode().substring(6);
                // Type 1 shows totalGrade2 and the rating bar layout; otherwise grades2 is shown
                // and the rating bar layout is hidden.
                holder.setText(R.id.title, title)
                        .setGone(R.id.ratingBarLay, type == 1)
                        .setText(R.id.name_tv, bean.getUserName())
                        .setText(R.id.grade_tv, String.format("%.1f分", type == 1 ? bean.getTotalGrade2() : bean.getGrades2()))
                        .setText(R.id.tip_level_tv, String.format("%s档", bean.getScheduleId()))
                        .setText(R.id.tv2, String.format("数量：%s 件", bean.getGoodsNumber()))
                        .setText(R.id.tv3, String.format("重量：%s 斤", bean.getWeight()))
                        .setText(R.id.tv1, String.format("价格：¥ %s %s", bean.getGoodsPrice(), XUtils.getPerPrice(bean.getPriceUnit())));
                if (type == 1) {
                    MaterialRatingBar ratingBar = holder.getView(R.id.ratingBar);
                    ratingBar.setRating(bean.getGrades());
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        holder.setText(R.id.tv_time, bean.getTime());
                    }
                } else {
                    View divider = holder.getView(R.id.divider);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    // Keeps the start and end margins, sets the top margin to 12dp and clears the
                    // bottom margin.
                    params.setMargins(params.getMarginStart(), SizeUtils.dp2px(12), params.getMarginEnd(), 0);
                    divider.setLayoutParams(params);
                }
                // 设置视频图片
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    // With a video URL, the image shows the frame at time 0 and is registered as a
                    // clickable child. Otherwise the product picture is loaded.
                    ImageLoad.playerPic(mContext, bean.getVideoUrl(), (ImageView) holder.getView(R.id.iv_item_product_img), 0L);
                    holder.addOnClickListener(R.id.iv_item_product_img);
                } else {
                    ImageLoad.errorLoading(mContext, bean.getGoodsPicUrl(), (ImageView) holder.getView(R.id.iv_item_product_img));
                }
            }
        }
    }
}
