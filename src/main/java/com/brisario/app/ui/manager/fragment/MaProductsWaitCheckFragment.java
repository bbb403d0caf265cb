/*
 * Shows a paged, pull-to-refresh list of product batches awaiting review, where each row can be
 * approved, rejected or reopened for editing. initData picks one of two list APIs by user type,
 * and both responses go through the same case in onSafeSuccess. Approve and reject store the
 * position, clicked view and type in fields and disable the button; on success onSafeSuccess reads
 * those fields to re-enable it, show a toast and remove the row locally. Editing opens an activity
 * with request code 168, and a RESULT_OK return reloads from page 1.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaProductsCheckAgreeApi;
import com.brisario.app.http.PostApi.Ma.MaProductsExamineApi;
import com.brisario.app.http.PostApi.Ma.MaProductsWaitCheckPutAwayApi;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.ui.manager.activity.MaCommodityDetailsActivity;
import com.brisario.app.ui.manager.activity.product.MaProductsDetailEditableActivity;
import com.brisario.app.ui.manager.adapter.MaProductsWaitCheckPutAwayAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MaProductsWaitCheckFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_ma_products_wait_check)
    RecyclerView rvFragmentMaProductsWaitCheck;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.empty)
    EmptyLayout empty;

    private MaProductsWaitCheckPutAwayAdapter productsAdapter;

    /**
     * One-based page for the next request; refresh resets it, load-more increments it, and
     * onSafeSuccess replaces the list on page 1 and appends otherwise.
     */
    private int page = 1;

    /**
     * 0 for an edit click and 1 or 2 for a review; the value is sent to MaProductsCheckAgreeApi,
     * and 1 selects the check_suc message while any other value gives refuse_suc.
     */
    private int maType;

    /**
     * Position of the most recent child click; on a review success the row at whatever position
     * this holds then is removed.
     */
    private int maPosition;

    /**
     * Button disabled while a review request is pending and re-enabled in onSafeSuccess.
     */
    private View mOnClickView;

    public static BaseFragment newFragment() {
        return new MaProductsWaitCheckFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_products_wait_check;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_ORDERS);
        empty.setTheBackgroundColor(Color.TRANSPARENT);

        productsAdapter = new MaProductsWaitCheckPutAwayAdapter(0);
        rvFragmentMaProductsWaitCheck.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentMaProductsWaitCheck.setAdapter(productsAdapter);
    }

    @Override
    protected void initData() {
        // A user type of 3 requests MaProductsWaitCheckPutAwayApi; every other type requests
        // MaProductsExamineApi.
        if (spHelper.getUserType() == 3) {
            doHttpDeal(new MaProductsWaitCheckPutAwayApi(page));
        } else {
            doHttpDeal(new MaProductsExamineApi(page));
        }
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        productsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentMaProductsWaitCheck);

        productsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }

                // These fields are set for every child click, edit included, before the button is
                // identified.
                maPosition = position;
                mOnClickView = view;
                maType = 0;
                MaProductsNewBean maProductsNewBean = productsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_ma_product_again_check_tv:
                        // 再次编辑
                        startActivityForResult(MaProductsDetailEditableActivity.newIntent(maProductsNewBean), 168);
                        break;

                    case R.id.item_business_check_pass_et:
                        // Disabling the button blocks repeat submissions until the review response
                        // re-enables it.
                        mOnClickView.setEnabled(false);
                        maType = 1;
                        doHttpDeal(new MaProductsCheckAgreeApi(maProductsNewBean.getAppId() + "", maType));
                        break;

                    case R.id.item_business_check_no_pass_et:
                        mOnClickView.setEnabled(false);
                        maType = 2;
                        doHttpDeal(new MaProductsCheckAgreeApi(maProductsNewBean.getAppId() + "", maType));
                        break;
                }
            }
        });

        productsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(MaCommodityDetailsActivity.newIntent("" + productsAdapter.getItem(position).getId()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 168 matches the request code used to open MaProductsDetailEditableActivity; any other
        // code or result is ignored.
        if (requestCode == 168 && resultCode == Activity.RESULT_OK) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onSafeSuccess(String apiPath, String content) {
        BaseBeans baseBeans;

        switch (apiPath) {
            case "producBatch/qryWaitingAuditList":
            case "producBatch/qryWaitingNotAuditList": // 待审核的产品列表

                baseBeans = jsonToList(content, MaProductsNewBean.class);
                smartRefresh.finishRefresh();

                // With a total of 0 the empty view is shown and load-more stops, but rows already
                // in the adapter are left in place.
                if (baseBeans.getTotal() == 0) {
                    empty.show();
                    productsAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        productsAdapter.setNewData(baseBeans.getData());
                    } else {
                        productsAdapter.addData(baseBeans.getData());
                    }
                    // Load-more ends once the rows held equal the server total, and otherwise
                    // continues.
                    if (productsAdapter.getData().size() == baseBeans.getTotal()) {
                        productsAdapter.loadMoreEnd();
                    } else {
                        productsAdapter.loadMoreComplete();
                    }
                }

                break;

            case "producBatch/editProducBatchStatus": // 管理员审核产品
                mOnClickView.setEnabled(true);
                ToastUtils.showShort(maType == 1 ? R.string.check_suc : R.string.refuse_suc);
                // The reviewed row is removed locally without a reload; removing the last row
                // leaves a count of 0, which shows the empty view.
                productsAdapter.remove(maPosition);
                empty.show(productsAdapter.getItemCount() == 0);
                break;

            // The list is reloaded from page 1 after this status change.
            case "producBatch/editProducBatchAgainStatus":
                page = 1;
                initData();
                break;

            default:
                break;
        }
    }
}
