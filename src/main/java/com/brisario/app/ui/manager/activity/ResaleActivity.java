/*
 * Runs the resale screen, which hands the goods of an existing order over to another merchant. The
 * order comes in through the "data" extra, and its goods list is shown in the adapter. On load a
 * dept-info request sets the first warehouse returned as the current market. Tapping tvName
 * fetches that market's merchants into a searchable bottom dialog, and picking one stores
 * mMerchantBean. Submit runs isValid, which needs both selections and fills mList with usable
 * rows. It then posts a resale request built from those rows, and a success reply finishes the
 * screen with RESULT_OK.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.LoginDeptInfoApi;
import com.brisario.app.http.PostApi.MarketUserListApi;
import com.brisario.app.http.PostApi.sale.SaleResaleApi;
import com.brisario.app.model.MerchantBean;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.WarehouseBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.request.ResaleRequest;
import com.brisario.app.ui.manager.adapter.MaSaleOrderInnerMoneyAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售转售
 */

public class ResaleActivity extends BaseActivity {
    /**
     * Shows the current market's dept name; it is set from the first warehouse in the dept-info
     * reply.
     */
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The merchant picker; onSafeSuccess checks whether it is showing to decide where a
     * merchant-list reply goes.
     */
    Dialog dialog;
    private  MaOrdersManagerBean bean;
    private MaSaleOrderInnerMoneyAdapter adapter;
    /**
     * Filled from the first dept-info reply only; later replies are not parsed because of the null
     * check there.
     */
    private ArrayList<WarehouseBean> warehouses;
    private WarehouseBean mCurWarehouseBean;
    private MerchantBean mMerchantBean;
    BaseQuickAdapter<MerchantBean, BaseViewHolder> mMarketAdapter;
    /**
     * Set by a tvName tap and cleared once the dialog is built, so only a tap-started lookup can
     * open a new picker.
     */
    private boolean mOpenMerchantDialog;
    /**
     * Rows that passed isValid; rebuilt on each validation and read by the submit loop that
     * follows it.
     */
    List<OrderGoodsListBean> mList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resacle;
    }
    /**
     * Stores the order under "data", the same key initView reads with getSerializableExtra.
     */
    public static Intent newIntent( MaOrdersManagerBean orderBean) {
        return new Intent(App.getContext(), ResaleActivity.class).putExtra("data", orderBean);
    }
    @Override
    protected void initView() {
        initTitle("转售");
        bean= (MaOrdersManagerBean) getIntent().getSerializableExtra("data");
        adapter = new MaSaleOrderInnerMoneyAdapter(bean.getOrderGoodsList(), -1);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(bean.getOrderGoodsList());
    }

    @Override
    protected void initData() {
        // Until this reply arrives mCurWarehouseBean stays null, so tvName taps and submit are
        // refused with a toast.
        doHttpDeal(new LoginDeptInfoApi());
    }

    public void onViewClick(View view) {
        // Repeated taps in quick succession are dropped before any branch runs.
        if (CommonUtils.isFastDoubleClick(view))return;
        switch (view.getId()) {
            case R.id.tvMark:
                break;
            case R.id.tvName:
                if (mCurWarehouseBean==null){
                    ToastUtils.showLong("请选择所属市场");
                    return;
                }
                mOpenMerchantDialog = true;
                doHttpDeal( new MarketUserListApi(mCurWarehouseBean));
                break;
            case R.id.tv_submit:
                if (isValid()){
                    ResaleRequest request=new ResaleRequest();
                    // The channel is the fixed string "3"; the resale target is the selected
                    // merchant's user id.
                    request.setOrderChannel("3");
                    request.setOrderCode(bean.getOrderCode());
                    request.setReSaleId(mMerchantBean.getUserId());
                    List<ResaleRequest.ReSaleListBean> list=new ArrayList<>();
                    // Only rows kept by isValid are sent; each sends its id parsed to a long, its
                    // code, and the count and weight that isValid checked.
                    for (OrderGoodsListBean orderGoodsListBean : mList) {
                        ResaleRequest.ReSaleListBean listBean=new ResaleRequest.ReSaleListBean();
                        listBean.setGoodsId(StringUtil.toLong(orderGoodsListBean.getId()));
                        listBean.setGoodsCode(orderGoodsListBean.getCode());
                        listBean.setGoodsNumber(orderGoodsListBean.getReturns2ServerNum());
                        listBean.setWeight(orderGoodsListBean.getReturn2ServerWeight());
                        list.add(listBean);
                    }
                    request.setReSaleList(list);
                    doHttpDeal(new SaleResaleApi(request));
                }
                break;
        }
    }

    /**
     * Requires a market and a merchant, then keeps rows whose count is nonzero and at most the
     * order count, and whose weight is nonzero and at most the parsed order weight. For example,
     * with 5 ordered and weight "12.5", a row with 3 and 10.0 is kept, while rows with 0 or 6, or
     * with weight 13.0, are skipped silently. Returns true only if at least one row survives.
     */
    private boolean isValid() {
        if (mCurWarehouseBean==null){
            ToastUtils.showLong("请选择所属市场");
            return false;
        }
        if (mMerchantBean==null){
            ToastUtils.showLong("请输入商户姓名");
            return false;
        }
        // Cleared first so rows from an earlier failed attempt are not sent again.
        mList.clear();
        List<OrderGoodsListBean> data=adapter.getData();
        for (OrderGoodsListBean orderGoodsListBean : data) {
            int num=orderGoodsListBean.getReturns2ServerNum();
            double weight=orderGoodsListBean.getReturn2ServerWeight();
            double maxWeight= StringUtil.toDouble( orderGoodsListBean.getWeight());
            if (num<=orderGoodsListBean.getGoodsNumber()&&num!=0){//数量
                if (weight<=maxWeight&&weight!=0.0){//重量
                    mList.add(orderGoodsListBean);
                }
            }
        }
        if (mList.size()>0){
            return true;
        }else {
            ToastUtils.showLong("请填入有效数据");
        }
        return false;
    }

    /**
     * Dispatches on the request path; paths not listed are ignored.
     */
    @Override
    public void onSafeSuccess(String urlAction, String result) {
        super.onSafeSuccess(urlAction, result);
        switch (urlAction) {
            case "orderWarehouseRecord/getLoginDeptInfo":
                if (warehouses == null) {
                    warehouses = jsonToList(result, WarehouseBean.class).getData();
                }
                // The first warehouse becomes the default market and its name is shown in tvMark.
                if (warehouses != null && warehouses.size() > 0) {
                    mCurWarehouseBean = warehouses.get(0);
                    tvMark.setText(mCurWarehouseBean.getDeptName());
                }
                break;
            case "orderWarehouseRecord/getUserInfo":
                BaseBeans<MerchantBean> bean = jsonToList(result, MerchantBean.class);
                // While the dialog is open, results replace its list. Otherwise a new dialog is
                // built only for a lookup started from tvName; search replies arriving after a
                // dismiss are dropped.
                if (dialog != null && dialog.isShowing()) {
                    mMarketAdapter.setNewData(bean.getData());
                } else if (mOpenMerchantDialog) {
                    mOpenMerchantDialog = false;
                    showMarketDialog(bean.getData());
                }
                break;
            // The resale reply closes the screen and reports RESULT_OK to the caller.
            case "reserve/orderReSale":
                ToastUtils.showLong("操作成功");
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the merchant picker and stores it in the dialog field, so later replies can find it
     * while it is showing. Typing sends a fresh query and the replies replace this adapter's data
     * through onSafeSuccess. Tapping a row stores the merchant, shows its name and dismisses the
     * dialog.
     */
    private void showMarketDialog(ArrayList<MerchantBean> list) {
         dialog =
                DialogManager.showBottomToTopDialog(mContext,
                        R.layout.dialog_market_list);
        dialog.findViewById(R.id.iv_dialog_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.lay_search_header).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.iv_search_category).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("请选择商户");
        EditText editText = (EditText) dialog.findViewById(R.id.et_search);
        editText.setHint("商户名/手机号/档口模糊查询");
        editText.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every text change sends its own query for the current market with the typed key,
                // without a progress indicator.
                MarketUserListApi api = new MarketUserListApi(mCurWarehouseBean);
                api.setShowProgress(false);
                api.setKey(s.toString());
                doHttpDeal(api);
            }
        });
        dialog.findViewById(R.id.tv_dialog_select_tips).setVisibility(View.GONE);
        dialog.findViewById(R.id.selectItemLayout).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMarketAdapter = new BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.item_market_list) {
            @Override
            protected void convert(BaseViewHolder helper, MerchantBean item) {
                // Each row shows the merchant's true name and merchant code.
                helper.setText(R.id.tv_item_market_list, String.format("名称:%s\t\t档口号:%s",
                        item.getTrueName(), item.getMerchantCode()));
            }
        };
        recyclerView.setAdapter(mMarketAdapter);
        mMarketAdapter.setNewData(list);
        mMarketAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // The row is read from the adapter's current data, so after a search the position
            // refers to the filtered results.
            mMerchantBean= (MerchantBean) adapter1.getData().get(position);
            tvName.setText(mMerchantBean.getTrueName());
            dialog.dismiss();
        });
    }

    /**
     * show选择仓库
     * @param warehouses
     */
    private void showWarehouseDialog(ArrayList<WarehouseBean> warehouses) {
        // A local dialog rather than the field, so the merchant reply routing in onSafeSuccess is
        // unaffected.
        Dialog dialog =
                DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_market_list);
        dialog.findViewById(R.id.iv_dialog_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("请选择仓库");
        dialog.findViewById(R.id.tv_dialog_select_tips).setVisibility(View.GONE);
        dialog.findViewById(R.id.selectItemLayout).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<WarehouseBean, BaseViewHolder> adapter = new BaseQuickAdapter<WarehouseBean, BaseViewHolder>(R.layout.item_market_list) {
            @Override
            protected void convert(BaseViewHolder helper, WarehouseBean item) {
                helper.setText(R.id.tv_item_market_list, item.getDeptName());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(warehouses);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position indexes the same list the adapter was given, and the chosen warehouse
            // replaces the current market.
            mCurWarehouseBean= warehouses.get(position);
            tvMark.setText(mCurWarehouseBean.getDeptName());
            dialog.dismiss();
        });
    }
}
