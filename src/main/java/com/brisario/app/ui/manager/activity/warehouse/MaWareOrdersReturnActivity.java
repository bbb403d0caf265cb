/*
 * Shows a paged, pull-to-refresh list of after-sale orders. initData requests the current page
 * through MaWareOrdersReturnProductsApi. Pull-to-refresh resets page to 1 and the adapter's
 * load-more callback increments it, both calling initData again. onSafeSuccess routes responses by
 * url: the list url replaces or appends rows and decides whether more pages remain, while
 * "refund/editOrderBackWareHouse" reloads from page 1. Tapping a row's phone field opens a call
 * dialog.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaWareOrdersReturnProductsApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaWareOrdersSaleAfterAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 售后
 */
@Deprecated
public class MaWareOrdersReturnActivity extends BaseActivity {

    @BindView(R.id.rv_activity_ma_orders_return)
    RecyclerView rvActivityMaOrdersReturn;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    /**
     * Starts at 1. A response for page 1 replaces the adapter's rows, and any later page appends
     * to them.
     */
    private int page = 1;
    private int type;
    private int returnPosition;
    private MaWareOrdersSaleAfterAdapter maOrdersSaleAfterAdapter;

    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), MaWareOrdersReturnActivity.class)
                .putExtra("type", type)
                ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_sale_after;
    }

    @Override
    protected void initView() {
        initTitle(R.string.after_sale_2);
        empty.setContent(Empty.EMPTY_ORDERS);
        type = getIntent().getIntExtra("type", 0);
        maOrdersSaleAfterAdapter = new MaWareOrdersSaleAfterAdapter();
        rvActivityMaOrdersReturn.setLayoutManager(new LinearLayoutManager(mContext));
        rvActivityMaOrdersReturn.setAdapter(maOrdersSaleAfterAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaWareOrdersReturnProductsApi(page));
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
        maOrdersSaleAfterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page number is set before the request, so onSafeSuccess sees it as
                // above 1 and appends.
                page++;
                initData();
            }
        }, rvActivityMaOrdersReturn);
        maOrdersSaleAfterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly after the previous one are ignored.
                if (CommonUtils.isFastDoubleClick(view)) return;
                MaOrdersManagerBean maOrdersManagerBean = maOrdersSaleAfterAdapter.getData().get(position);
                returnPosition = position;
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone:
                        // The tapped view is the phone TextView, so its own text is the number
                        // passed to the call dialog.
                        DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String response) {
        switch (url) {
            case "refund/qryOrderReturnDisposeInfo":
                // The refresh indicator is finished on every list response, whether or not
                // pull-to-refresh started the request.
                smartRefresh.finishRefresh();
                BaseBeans data = jsonToList(response, MaOrdersManagerBean.class);
                // A total of 0 clears the rows, shows the empty layout and ends load-more so no
                // further pages are requested.
                if (data.getTotal() == 0) {
                    maOrdersSaleAfterAdapter.setNewData(null);
                    empty.show();
                    maOrdersSaleAfterAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1)
                        maOrdersSaleAfterAdapter.setNewData(data.getData());
                    else
                        maOrdersSaleAfterAdapter.addData(data.getData());
                    // Loading stops once the rows held equal the server total. For example, with
                    // pages of 10 and a total of 25, the third response brings the count to 25 and
                    // calls loadMoreEnd.
                    if (maOrdersSaleAfterAdapter.getData().size() == data.getTotal()) {
                        maOrdersSaleAfterAdapter.loadMoreEnd();
                    } else {
                        maOrdersSaleAfterAdapter.loadMoreComplete();
                    }
                }
                break;
            case "refund/editOrderBackWareHouse":
                ToastUtils.showShort("操作成功");
                // After a return is handled, the list reloads from page 1 so it shows the updated
                // state.
                page = 1;
                initData();
                break;
        }
    }
}
