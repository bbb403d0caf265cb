/*
 * Loads product batches for its tab type and the current category code one page at a time,
 * replacing the list on page 1 and appending later pages. The adapter shares mSelectList, its
 * editable flag and a single open-mask position with this fragment, and every click path reads
 * these before acting. Row actions open dialogs that send edit requests. Their success replies
 * show a toast and call reload, which also leaves batch mode.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaProductsHomeApi;
import com.brisario.app.http.PostApi.Ma.MaPutDownGoodsApi;
import com.brisario.app.http.PostApi.Ma.MaWareUpdateStockApi;
import com.brisario.app.http.PostApi.product.ApplyLowPriceApi;
import com.brisario.app.model.HomeRefreshBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.model.price.RequestLowPriceBean;
import com.brisario.app.ui.manager.activity.MaCommodityDetailsActivity;
import com.brisario.app.ui.manager.activity.product.AgPutAwayActivity;
import com.brisario.app.ui.manager.activity.sale.SaleExWarehouseApplyActivity;
import com.brisario.app.ui.manager.adapter.MaProductAdapter;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理端首页的一个商品状态页（type 见 GoodsStatus：0 可关注、1 待上架、2 已上架、3 已下架、5 区域上架）。
 * 首页下拉刷新（总线 200）和切换分类（总线 0/4）时从第一页重新加载；每次加载把总数发到总线 26，
 * 首页据此更新标签标题。仓库（用户类型 5）在已上架页、销售（用户类型 4）在区域上架页长按进入批量下架，
 * 选中项经总线 27 交给首页。
 */
public class MaHomeTabFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private MaProductAdapter mAdapter;
    /**
     * Tab type read from the arguments. It is given to the adapter and sent with every list
     * request, and it tags the total posted on bus 26 so the home page knows which tab the total
     * belongs to.
     */
    private int type;
    /**
     * One-based page number. Load-more raises it before requesting, and reload sets it back to 1.
     * onSafeSuccess checks it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * 当前所选分类编码，空表示全部
     */
    private String code = "";
    /**
     * Beans selected in batch mode, in tap order. toggleSelect keeps membership equal to each
     * bean's selected flag, and setBatchMode(false) clears both.
     */
    private List<MaProductsBean> mSelectList = new ArrayList<>();

    /**
     * The type goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment; initView reads it back from there.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MaHomeTabFragment fragment = new MaHomeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_home_tab;
    }

    @Override
    protected void initView() {
        subscribeBus(0);
        subscribeBus(200);
        // getArguments is non-null only when the fragment was built by newFragment, and this line
        // relies on that.
        type = getArguments().getInt("type");
        empty.setContent(Empty.EMPTY_DEFAULT_NULL);
        mAdapter = new MaProductAdapter(type);
        mAdapter.setSelectList(mSelectList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // An empty code requests all categories; rxEvent swaps in another code before calling
        // reload.
        MaProductsHomeApi api = new MaProductsHomeApi(page, type, code);
        api.setShowProgress(false);
        doHttpDeal(api);
    }

    /**
     * 从第一页重新加载，并退出批量选择
     */
    private void reload() {
        // Leaving batch mode first drops the selection, because the beans it holds belong to the
        // list about to be replaced.
        if (mAdapter.isEditable()) {
            setBatchMode(false);
        }
        page = 1;
        initData();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so onSafeSuccess sees a page above 1
                // and appends.
                page++;
                initData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // 长按切换批量下架模式
                if (view.getId() == R.id.container) {
                    // A long press on any row toggles batch mode; returning true marks the press
                    // as handled.
                    setBatchMode(!mAdapter.isEditable());
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                MaProductsBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.container:
                        // Order matters. In batch mode a tap selects the row. If a mask is open,
                        // the tap only closes it. Only when neither applies does the tap open the
                        // details page.
                        if (mAdapter.isEditable()) {
                            toggleSelect(bean);
                        } else if (mAdapter.getEditablePosition() != -1) {
                            // 遮罩打开时点条目只关闭遮罩
                            showMask(-1);
                        } else {
                            startActivity(MaCommodityDetailsActivity.newIntent(bean.getId()));
                        }
                        break;
                    case R.id.check:
                        toggleSelect(bean);
                        break;
                    case R.id.iv_edit:
                        // Toggles the action mask. With the mask open on row 3, tapping row 3's
                        // edit icon passes -1 and closes it, while tapping row 5's icon moves the
                        // mask to 5.
                        showMask(mAdapter.getEditablePosition() == position ? -1 : position);
                        break;
                    case R.id.tv_item_modify_price:
                    case R.id.tv_item_modify_price_top:
                        // Each menu action closes the mask first, so the row is back to normal
                        // when the dialog appears.
                        showMask(-1);
                        PriceUtils.getInstance().showAdjustPriceDialog(bean.getId(), bean.getTitle(), bean, MaHomeTabFragment.this);
                        break;
                    case R.id.tv_item_allocate_inventory:
                    case R.id.tv_item_allocate_inventory_top:
                        showMask(-1);
                        showUpdateStock(bean);
                        break;
                    case R.id.tv_item_goods_take_off:
                    case R.id.tv_item_goods_take_off_top:
                        showMask(-1);
                        showConfirmPutDownDialog(bean);
                        break;
                    case R.id.tv_item_config_low_price:
                        showMask(-1);
                        showLowPriceDialog(bean);
                        break;
                    case R.id.tv_item_export:
                        startActivity(SaleExWarehouseApplyActivity.newIntent(bean));
                        break;
                    case R.id.stateButton:
                        startActivity(AgPutAwayActivity.newIntent(bean));
                        break;
                }
            }
        });
    }

    /**
     * -1 means no row shows its mask. The full rebind runs only when the position actually
     * changes.
     */
    private void showMask(int position) {
        if (mAdapter.getEditablePosition() != position) {
            mAdapter.setEditablePosition(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 进入或退出批量下架；退出时清空选中项。首页收到 27/11 显示或隐藏“批量下架”按钮
     */
    private void setBatchMode(boolean editable) {
        // Flags are reset before the list is cleared, so no bean that stays in the adapter keeps
        // showing as selected.
        if (!editable) {
            for (MaProductsBean bean : mSelectList) {
                bean.setSelected(false);
            }
            mSelectList.clear();
        }
        mAdapter.setEditable(editable);
        postRxBus(27, 11, editable);
    }

    private void toggleSelect(MaProductsBean bean) {
        // The flag is flipped first and the list then follows it, so tapping a bean twice adds it
        // once and removes it once.
        bean.setSelected(!bean.isSelected());
        if (bean.isSelected()) {
            mSelectList.add(bean);
        } else {
            mSelectList.remove(bean);
        }
        mAdapter.notifyDataSetChanged();
        // A copy is posted under 27/12, so the receiver gets a snapshot rather than this
        // fragment's live list.
        postRxBus(27, 12, new ArrayList<>(mSelectList));
    }

    private void showUpdateStock(MaProductsBean bean) {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_ware_edit);
        EditText etNumber = dialog.findViewById(R.id.et_dialog_number);
        ((TextView) dialog.findViewById(R.id.tv_item_product_title)).setText(bean.getTitle());
        // The field starts at the batch's current remaining number.
        etNumber.setText("" + bean.getRemainNumber());
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_submit_tv).setOnClickListener(v -> {
            String number = etNumber.getText().toString().trim();
            // Only blank input is refused here. The text is sent as entered, as a string, and the
            // dialog closes right after the request is made.
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showShort("数量不能为空");
                return;
            }
            doHttpDeal(new MaWareUpdateStockApi(bean.getId(), number));
            dialog.dismiss();
        });
    }

    private void showConfirmPutDownDialog(MaProductsBean bean) {
        DialogManager.show2btn(mContext, "确认要下架吗?", true, true, isPositive -> {
            // Only the positive button sends the take-down request; cancelling does nothing.
            if (isPositive) doHttpDeal(new MaPutDownGoodsApi(bean.getId()));
        }).show();
    }

    /**
     * 申请该批次的最低单价
     */
    private void showLowPriceDialog(MaProductsBean bean) {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_low_price);
        EditText etPrice = dialog.findViewById(R.id.et_dialog_number);
        EditText etDesc = dialog.findViewById(R.id.dialog_input2_et);
        ((TextView) dialog.findViewById(R.id.tv_item_product_title)).setText(bean.getTitle());
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_submit_tv).setOnClickListener(v -> {
            double price = StringUtil.toDouble(etPrice.getText().toString().trim());
            // The check runs on the parsed number: 12.5 goes through, while 0 or -3 shows a toast
            // and keeps the dialog open.
            if (price <= 0) {
                ToastUtils.showShort("价格必须大于零");
                return;
            }
            RequestLowPriceBean request = new RequestLowPriceBean();
            request.setBatchId(StringUtil.toLong(bean.getId()));
            request.setGoodsName(bean.getTitle());
            request.setGoodsPriceMin(price);
            // The description may be left empty; only the price is checked.
            request.setApplyDesc(etDesc.getText().toString().trim());
            doHttpDeal(new ApplyLowPriceApi(request));
            dialog.dismiss();
        });
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getRequestCode()) {
            case 0:
                // Only result code 4 on bus 0 is a category change. Its data is the new code, and
                // null means all categories.
                if (event.getResultCode() == 4) {
                    code = event.getData() == null ? "" : (String) event.getData();
                    reload();
                }
                break;
            case 200:
                // Bus 200 is the home page's pull-to-refresh; the current category is kept.
                reload();
                break;
        }
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        switch (url) {
            case "userHome/qryProductBatchList":
                BaseBeans<MaProductsBean> beans = jsonToList(result, MaProductsBean.class);
                // The total is posted on bus 26 before the list changes, including a total of 0,
                // so the tab title is updated on every reply.
                HomeRefreshBean refreshBean = new HomeRefreshBean();
                refreshBean.setType(type);
                refreshBean.setTotal(beans.getTotal());
                postRxBus(26, refreshBean);
                // A zero total clears the rows, shows the empty view and stops further load-more
                // calls.
                if (beans.getTotal() == 0) {
                    mAdapter.setNewData(null);
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(beans.getData());
                    } else {
                        mAdapter.addData(beans.getData());
                    }
                    // With a total of 25, load-more stops once 25 rows are held and stays active
                    // while only 20 are held.
                    if (mAdapter.getData().size() >= beans.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
            // Every edit reply reloads from page 1, which also leaves batch mode and clears the
            // selection.
            case "producBatch/editProdPrice":
            case "producBatch/editProdPrice2":
            case "producBatch/editMarketPrice":
            case "center/updateStock":
            case "producBatch/editSoldOutPBbatch":
                ToastUtils.showShort("操作成功");
                reload();
                break;
            case "orderMinPriceApply/minPriceApply":
                ToastUtils.showShort("申请成功");
                break;
        }
    }
}
