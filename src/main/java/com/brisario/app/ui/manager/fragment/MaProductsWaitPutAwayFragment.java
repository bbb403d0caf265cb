/*
 * Shows a paged, pull-to-refresh list of product records loaded through MaProductsWaitPutAwayApi.
 * Each row can open a detail screen, be submitted after a confirm dialog, or be deleted. The
 * shared page field drives every request: refresh resets it to 1, load-more increments it, and
 * initData requests whatever page it holds. All responses arrive in onSafeSuccess. It either
 * merges a list page into the adapter or, after a submit or delete succeeds, shows a toast and
 * reloads from page 1. initEvent attaches listeners to the adapter that initView creates, so
 * initView must already have run.
 */
package com.brisario.app.ui.manager.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaProductAbleFocusDeleteApi;
import com.brisario.app.http.PostApi.Ma.MaProductAbleFocusPutCheckApi;
import com.brisario.app.http.PostApi.Ma.MaProductsWaitPutAwayApi;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.ui.manager.activity.MaCommodityDetailsActivity;
import com.brisario.app.ui.manager.adapter.MaProductsWaitCheckPutAwayAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 待上架
 */

public class MaProductsWaitPutAwayFragment extends BaseFragment {


    @BindView(R.id.rv_fragment_ma_products_wait_put_away)
    RecyclerView rvFragmentMaProductsWaitPutAway;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;


    /**
     * Returns a fresh instance with no arguments, typed as the base class.
     */
    public static BaseFragment newFragment(){
        MaProductsWaitPutAwayFragment fragment = new MaProductsWaitPutAwayFragment();
        return fragment;
    }

    /**
     * Page number for the list request, starting at 1; refresh, load-more and the reload after an
     * action all read and write it.
     */
    private int page = 1;


    private MaProductsWaitCheckPutAwayAdapter productsAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_products_wait_put_away;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_ORDERS);
        empty.setTheBackgroundColor(Color.TRANSPARENT);
        productsAdapter = new MaProductsWaitCheckPutAwayAdapter(1);
        rvFragmentMaProductsWaitPutAway.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentMaProductsWaitPutAway.setAdapter(productsAdapter);
    }

    @Override
    protected void initData() {
        // The page is read when the request is built, so every caller sets page before calling
        // this.
        doHttpDeal(new MaProductsWaitPutAwayApi(page));
    }

    @Override
    protected void initEvent() {
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the adapter contents instead of
                // appending to them.
                page = 1;
                initData();
            }

        });
        //加载
        productsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the response is treated as a later
                // page and appended.
                page++;
                initData();
            }
        }, rvFragmentMaProductsWaitPutAway);
        productsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric id is turned into a String by concatenation, because the detail
                // screen takes the id as text.
                startActivity(MaCommodityDetailsActivity.newIntent("" + productsAdapter.getItem(position).getId()));
            }
        });
        productsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated quick taps on the same view are ignored, so one tap cannot open two
                // dialogs or send two deletes.
                if (CommonUtils.isFastDoubleClick(view)) return;
                MaProductsNewBean productsBean = productsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_ma_product_able_focus_put_check_tv:
                        KLog.e("提交");
                        showSubmitDialog(productsBean);
                        break;
                    case R.id.item_product_delete_tv:
                        KLog.e("删除");
                        // Delete is sent at once, with no confirmation step, unlike submit.
                        doHttpDeal(new MaProductAbleFocusDeleteApi(productsBean.getId()+""));
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiName, String response) {
        super.onSafeSuccess(apiName, response);
        switch (apiName) {
            case "producBatch/qryPBatchAduitInfo":
                // Only the list response ends the refresh animation; action responses trigger a
                // new list request that does it.
                smartRefresh.finishRefresh();
                BaseBeans<MaProductsNewBean> baseBeans = jsonToList(response, MaProductsNewBean.class);
                // With a total of zero the adapter is cleared, the empty view is shown and
                // load-more is closed, so no further pages are asked for.
                if (baseBeans.getTotal() == 0) {
                    productsAdapter.setNewData(null);
                    empty.show();
                    productsAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        productsAdapter.setNewData(baseBeans.getData());
                    } else {
                        productsAdapter.addData(baseBeans.getData());
                    }
                    // Load-more stops once the held count equals the server total. For example,
                    // with a total of 25 and pages of 10, 10 and 5, the size goes 10, 20, 25, and
                    // only at 25 does loadMoreEnd run.
                    if (productsAdapter.getData().size() == baseBeans.getTotal()) {
                        productsAdapter.loadMoreEnd();
                    } else {
                        productsAdapter.loadMoreComplete();
                    }
                }
                break;
            // Both a submit and a delete reload from page 1, so the list reflects the server after
            // the change.
            case "producBatch/insertPBatchAduitInfo":
            case "producBatch/delPBatchAduitInfo":
                ToastUtils.showShort("操作成功");
                page=1;
                initData();

                break;
        }
    }

    /**
     * Sends the submit request only when the dialog reports a confirm (result true); a cancel does
     * nothing.
     */
    private void showSubmitDialog(final MaProductsNewBean productsBean) {
        DialogManager.show2btn(mContext, "确认提交上架入库审核?", true, true, new DialogManager.OnResultListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    doHttpDeal(new MaProductAbleFocusPutCheckApi(productsBean.getId()+""));

                }
            }
        }).show();
    }



}
