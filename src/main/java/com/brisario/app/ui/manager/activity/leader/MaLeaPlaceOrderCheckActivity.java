/*
 * Shows orders waiting for review in a paged pull-to-refresh list and sends approve or reject
 * decisions for them. A refresh resets page to 1 and load-more raises it, and both fetch through
 * getNetData. onSafeSuccess then replaces the rows for page 1 or appends them for later pages, and
 * ends load-more once the loaded rows reach the server total. Approving sends each goods line's
 * quantity with status "1", and rejecting goes through a dialog that needs a reason and sends
 * status "2". After any decision succeeds, the list reloads from page 1.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.brisario.app.http.PostApi.Ma.MaLePOCheckApi;
import com.brisario.app.http.PostApi.Ma.MaLePOCheckListApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.manager.adapter.MaLeaPlaceOrderAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaLeaPlaceOrderCheckActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MaLeaPlaceOrderAdapter mAdapter;
    private Dialog mRefuseDialog;
    /**
     * Page requested next; refresh, load-more and the success handler all share it, and the
     * handler uses it to choose between replacing and appending.
     */
    private int page = 1;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaLeaPlaceOrderCheckActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("销售下单审核");
        // The history icon opens the history screen through onRightClick.
        setImgRight(R.mipmap.histrocal);
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaLeaPlaceOrderAdapter(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Starts the refresh control, whose listener loads page 1.
        smartRefresh.autoRefresh();
    }

    private void getNetData() {
        doHttpDeal(new MaLePOCheckListApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again at the first page, so its response replaces the
                // list.
                page = 1;
                getNetData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so the success handler appends because page
                // is no longer 1.
                page++;
                getNetData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                MaPlaceOrderBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    // Rejecting needs a reason, so it opens the dialog instead of sending at once.
                    case R.id.item_order_check_no_pass_et:   // 未通过
                        showRefuseDialog(bean);
                        break;
                    case R.id.item_order_check_pass_et:   // 通过
                        MaLePOCheckApi.RequestBean bean1 = new MaLePOCheckApi.RequestBean();
                        bean1.setId(bean.getId());
                        bean1.setStatus("1");
                        // One entry per goods line, holding the line id and its current quantity.
                        List<MaLePOCheckApi.Num> list = new ArrayList<>();
                        for (OrderGoodsListBean b : bean.getOrderGoodsList()) {
                            MaLePOCheckApi.Num num = new MaLePOCheckApi.Num();
                            num.setId(b.getId());
                            num.setNum(b.getCurNumber());
                            // A line whose quantity parses to zero stops the whole approval with a
                            // toast, and nothing is sent.
                            if (StringUtil.toDouble(b.getCurNumber()) == 0) {
                                ToastUtils.showShort("数量不能为零哦");
                                return;
                            }
                            list.add(num);
                        }
                        bean1.setList(list);
                        doHttpDeal(new MaLePOCheckApi(bean1));
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        super.onSafeSuccess(apiName, result);
        // Stops the refresh indicator after any successful call, including a decision result.
        smartRefresh.finishRefresh();
        KLog.e("result= " + result);
        switch (apiName) {
            case "regionOrder/qrySeeGoodsValetAditInfo":
                BaseBeans b = jsonToList(result, MaPlaceOrderBean.class);
                // A total of zero clears the rows, shows the empty view and stops load-more.
                if (b.getTotal() == 0) {
                    empty.show();
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(b.getData());
                    } else {
                        mAdapter.addData(b.getData());
                    }
                    // Load-more ends when the loaded row count equals the server total. For
                    // example, with a total of 25 and pages of 10, counts of 10 and then 20 keep
                    // it open, and 25 ends it.
                    if (mAdapter.getData().size() == b.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
            case "regionOrder/editSeeGoodsValetAditInfo":
                ToastUtils.showShort("操作成功");
                // After a decision the list is reloaded from page 1 instead of being edited in
                // place.
                page = 1;
                getNetData();
                break;
        }
    }

    @Override
    protected void onRightClick() {
        // Opens the order review history screen.
        startActivity(MaLeaPlaceOrderCheckHistroyActivity.newIntent());
    }

    /**
     * A new dialog is built for each rejection, and mRefuseDialog holds the latest one so its
     * buttons can dismiss it.
     */
    private void showRefuseDialog(MaPlaceOrderBean bean) {
        mRefuseDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_check_fail);
        final EditText descEt = mRefuseDialog.findViewById(R.id.dialog_input2_et);
        mRefuseDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefuseDialog.dismiss();
            }
        });
        mRefuseDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reason made only of spaces counts as empty, so the dialog stays open and shows
                // a toast.
                String des = descEt.getText().toString().trim();
                if (!TextUtils.isEmpty(des)) {
                    MaLePOCheckApi.RequestBean request = new MaLePOCheckApi.RequestBean();
                    request.setId(bean.getId());
                    request.setApprovalDesc(des);
                    request.setStatus("2");
                    // The dialog closes as soon as the request is sent, before any result comes
                    // back.
                    doHttpDeal(new MaLePOCheckApi(request));
                    mRefuseDialog.dismiss();
                } else {
                    ToastUtils.showShort("请输入审核不通过的原因");
                }
            }
        });
    }

}
