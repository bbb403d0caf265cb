/*
 * Lists merchant registrations awaiting approval and lets the reviewer pass or reject each one
 * with a written opinion. The role extra picks the endpoints: role 3 uses the sales-boss list and
 * audit calls, and any other role uses the general-manager ones. Refresh or load-more sets page
 * and calls getNetData, and onSafeSuccess fills or extends the adapter; a finished audit reloads
 * page 1. Before a boss approves a merchant whose type is 1, a market must be picked in a two-step
 * bottom dialog, and that choice is kept in shared fields tied to one row.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.GeneralMgrAuditApi;
import com.brisario.app.http.PostApi.GeneralMgrAuditUserListApi;
import com.brisario.app.http.PostApi.MarketListApi;
import com.brisario.app.http.PostApi.SaleBoss.MaBossAuditApi;
import com.brisario.app.http.PostApi.SaleBoss.MaBossAuditUserListApi;
import com.brisario.app.model.MarketBean;
import com.brisario.app.model.ma.MaBusinessBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.adapter.MarketListAdapter;
import com.brisario.app.ui.manager.adapter.MaBusinessAdapter;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.basic.Role;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.SelectItemLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 商户注册
 */

public class MaBusinessRegListActivity extends BaseActivity {

    /**
     * Intent key for the role; init falls back to 3 when it is absent, so a bare start behaves as
     * the sales-boss view.
     */
    private static final String USER_TYPE = "USER_TYPE";

    public static Intent newIntent(@Role int type) {
        return new Intent(App.getContext(), MaBusinessRegListActivity.class).putExtra(USER_TYPE, type);
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MaBusinessAdapter mAdapter;

    /**
     * One-based page index; refresh resets it to 1 and load-more increments it before each
     * request.
     */
    private int page = 1;
    private int userType;
    private String[] id = new String[2];
    /**
     * 当前选择的区域级别
     */
    private int level = 0;
    private MarketListAdapter regionMarketListAdapter;
    /**
     * Market chosen in the dialog, kept with marketOwner (the row it was chosen for) and regionId
     * (the area picked one step earlier); approval uses them only when marketOwner is the very row
     * being approved.
     */
    private MarketBean marketBean;
    private MaBusinessBean marketOwner;
    private String regionId;
    /**
     * Area id and name from the first dialog step; they are copied into regionId and the row's
     * market label only when the second step completes.
     */
    private String mCurRegionId;
    private String mCurArea;
    /**
     * Row of the last tapped child view, so the dialog callback that runs later knows which bean
     * to update.
     */
    private int mCurPosition;

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(MaRegHistroyActivity.newIntent());
    }

    @Override
    protected void initData() {
        smartRefresh.autoRefresh();
    }

    private void getNetData() {
        // Role 3 requests the sales-boss pending list and every other role the general-manager
        // list; onSafeSuccess parses both responses as MaBusinessBean lists.
        doHttpDeal(userType == 3 ? new MaBossAuditUserListApi(page) : new GeneralMgrAuditUserListApi(page));
    }

    @Override
    protected void initView() {
        initTitle(R.string.ma_business);
        setImgRight(R.mipmap.histrocal);
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaBusinessAdapter(userType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void init() {
        super.init();
        userType = getIntent().getIntExtra(USER_TYPE, 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so onSafeSuccess replaces the data instead of
                // appending to it.
                page = 1;
                getNetData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is advanced before the request, so the response comes back with page above
                // 1 and is appended.
                page++;
                getNetData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) return;
                // Stored before the switch because the market dialog opened below reports back
                // later and needs this row.
                mCurPosition = position;
                MaBusinessBean bean = mAdapter.getData().get(position);
                String input = bean.getInput();
                switch (view.getId()) {
                    case R.id.item_business_check_pass_et:
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showShort("请录入您的意见！");
                            return;
                        }
                        // Sales-boss approval sends status "3"; the request is built first so the
                        // market fields can be added to it before sending.
                        MaBossAuditApi api = new MaBossAuditApi(bean.getId(), "3", input);
                        if (userType == 3) {
                            if (bean.getType() == 1) {
                                // Compares by identity, so a market picked while another row was
                                // active is refused and must be picked again for this row.
                                if (null == marketBean || marketOwner != bean) {
                                    ToastUtils.showShort("请选择商户所属市场");
                                    return;
                                }
                                api.setRegionId(regionId);
                                api.setMerchantId(marketBean.getId());
                                api.setMerchantName(marketBean.getName());
                            }

                            doHttpDeal(api);
                        } else {
                            // Other roles approve with status "13" through the general-manager
                            // call, with no market step.
                            doHttpDeal(new GeneralMgrAuditApi(bean.getId(), "13", input));
                        }
                        break;
                    case R.id.item_business_check_no_pass_et:
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showShort("请录入您的意见！");
                            return;
                        }
                        // Rejection sends status "5" for the sales boss and "11" for other roles;
                        // it needs an opinion but never a market.
                        if (userType == 3)
                            doHttpDeal(new MaBossAuditApi(bean.getId(), "5", input));
                        else
                            doHttpDeal(new GeneralMgrAuditApi(bean.getId(), "11", input));
                        break;
                    case R.id.tv_market_name:
                        selMarket();
                        break;
                    case R.id.item_business_tel_tv:
                        String phone = bean.getPhone();
                        if (TextUtils.isEmpty(phone)) return;
                        DialogUtils.showCallDialog(mContext, phone);
                        break;
                    case R.id.img:
                        ImageView ivImg = (ImageView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.img);
                        ViewUtils.enLargeImage(mActivity, ivImg, bean.getImgUrl());
                        break;
                }
            }
        });
    }

    private void selMarket() {
        // Resets the selection state and requests the top-level list; onSafeSuccess sends that
        // response to regionMarketListAdapter, which this method replaces a few lines later.
        level = 0;
        for (int i = 0; i < id.length; i++)
            id[i] = "0";
        doHttpDeal(new MarketListApi());
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_market_list);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = ScreenUtils.getScreenWidth();
        // The dialog spans the full screen width and 19/20 of its height, e.g. 1900 px on a 2000
        // px tall screen.
        params.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(params);
        regionMarketListAdapter = new MarketListAdapter();
        TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvDialogList = dialog.findViewById(R.id.rv_dialog_list);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        // Step hints: index 0 while choosing the area, index 1 while choosing the market; the tip
        // text follows the layout's level.
        String[] hint = {getString(R.string.please_check_market_area), getString(R.string.please_check_market)};
        SelectItemLayout selectItemLayout = dialog.findViewById(R.id.selectItemLayout);
        // Tapping any step in the header reloads the top-level list and shows that step's hint.
        selectItemLayout.init(hint, new SelectItemLayout.OnClickListener() {
            @Override
            public void onClick(String text, int position) {
                //切换城市时选择市场
                doHttpDeal(new MarketListApi());
                tvDialogSelectTips.setText(hint[position]);
            }
        });

        ViewGroup.LayoutParams lp = rvDialogList.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvDialogList.setLayoutParams(lp);
        rvDialogList.setLayoutManager(new LinearLayoutManager(this));
        rvDialogList.setAdapter(regionMarketListAdapter);
        regionMarketListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean data = regionMarketListAdapter.getData().get(position);
                selectItemLayout.setCurrentLevel(data.getId(), data.getName());// 传递ID 跟 文本到selectItemLayout布局里面
                if (selectItemLayout.getLevel() == selectItemLayout.getTotalLevel()) {// 当当前级别达到最大级别即选择完成
                    // On the last step the market, the current row and the stored area id are
                    // saved together, and the row shows "area/market", e.g. area A and market M
                    // give "A/M".
                    marketBean = data;
                    MaBusinessBean maBusinessBean = mAdapter.getData().get(mCurPosition);
                    marketOwner = maBusinessBean;
                    regionId = mCurRegionId;
                    maBusinessBean.setInputMarketName(mCurArea + "/" + selectItemLayout.getTitles()[1]);
                    mAdapter.notifyItemChanged(mCurPosition);
                    dialog.dismiss();
                } else {// 下转 根据所选区域的ID 获取下一级数据
                    // On an earlier step the chosen area is remembered, and its id fetches the
                    // markets under it, which replace the dialog list through onSafeSuccess.
                    mCurArea = data.getName();
                    mCurRegionId = data.getId();
                    tvDialogSelectTips.setText(hint[selectItemLayout.getLevel()]);
                    doHttpDeal(new MarketListApi(data.getId()));
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        // Ends the refresh spinner on every successful response, including the audit and
        // market-list calls.
        smartRefresh.finishRefresh();
        switch (url) {
            case "orderUser/generalManagerOrderUserList":
            case "orderUser/auditOrderUserList":
                KLog.e("result= " + result);

                BaseBeans<MaBusinessBean> listBaseBeans = jsonToList(result, MaBusinessBean.class);
                // A total of 0 clears the list, shows the empty view and stops load-more.
                if (listBaseBeans.getTotal() == 0) {
                    mAdapter.setNewData(null);
                    empty.show();
                    mAdapter.loadMoreEnd();
                    return;

                } else {
                    empty.hide();
                }
                if (page == 1) {
                    mAdapter.setNewData(listBaseBeans.getData());
                } else {
                    mAdapter.addData(listBaseBeans.getData());
                }
                // Load-more stops once the adapter holds as many rows as the reported total; with
                // total 25 it stays enabled at 20 rows and ends at 25.
                if (mAdapter.getData().size() == listBaseBeans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                break;
            case "orderUser/salesDirectorAudit":
            case "orderUser/generalManagerAudit":
                ToastUtils.showShort("审核完成!");
                // A finished audit reloads from page 1 so the list shows the server state after
                // the decision.
                page = 1;
                getNetData();
                break;
            case "register/marketList":
                // Fills whichever dialog list is current; the area step and the market step both
                // use it.
                regionMarketListAdapter.setNewData(jsonToList(result, MarketBean.class).getData());
                break;
        }
    }
}
