/*
 * Lists stock-in records awaiting first review, filtered by a typed code and an optional commodity
 * category, and lets the reviewer approve, reject or open each record. One shared
 * ImWarehouseAuditListApi instance holds the filters, so search text, category choice and paging
 * all change it before getNewData sends it. Row buttons either send an AuditImWarehouseApi request
 * or open a detail screen for a result. Every response comes back through onSafeSuccess and is
 * routed by request path: a list page is shown, a successful review reloads page 1, and a category
 * list replaces the choices offered in the category dialog.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.GetApi.AuditImWarehouseApi;
import com.brisario.app.http.PostApi.ImWarehouseAuditListApi;
import com.brisario.app.http.PostApi.MainDirListApi;
import com.brisario.app.model.ImWarehouseAuditBean;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.ui.manager.activity.GoodsHistoryActivity;
import com.brisario.app.ui.manager.activity.leader.DailyApplyActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;

public class ImWarehouseAuditActivity extends BaseListActivity {

    /**
     * Tags detail screens opened from a row so that onActivityResult reloads the list only for
     * their successful results.
     */
    private static final int REQUEST_CODE = 168;
    private ImWarehouseAuditListApi api;
    private int type;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Puts the given int under the "type" extra, which initView reads back with a default of 0.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), ImWarehouseAuditActivity.class)
                .putExtra("type", type);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }

    /**
     * The shared list request is created here with the current page, and every later filter,
     * search and reload call works on this same instance.
     */
    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        super.initView();
        initTitle("入库登记");
        setImgRight(R.mipmap.histrocal);
        api = new ImWarehouseAuditListApi(page);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(GoodsHistoryActivity.newIntent(33));
    }

    /**
     * Sends a MainDirListApi request without a progress indicator; the category results are stored
     * when onSafeSuccess handles the "home/mainDirList" path.
     */
    @Override
    protected void onViewRefresh() {
        MainDirListApi api = new MainDirListApi(1);
        api.setShowProgress(false);
        doHttpDeal(api);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Every edit sets the code filter to the full current text and restarts from page 1 with
        // no progress indicator, so typing "AB" sends two requests.
        etSearch.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                api.setCode(s.toString());
                page = 1;
                api.setShowProgress(false);
                getNewData(page);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) return;
                // The clicked row's bean comes from the adapter data at the click position. The
                // reject branch reads the mark that the row's text watcher stored in that bean.
                ImWarehouseAuditBean bean = (ImWarehouseAuditBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // When ifSorting is exactly "1", the record opens in the edit screen; any
                        // other value, including null, opens the read-only info screen. Both
                        // return to onActivityResult.
                        if (TextUtils.equals("1", bean.getIfSorting())) {
                            startActivityForResult(ImWarehouseEditInfoActivity.newIntent(bean.getId(), bean.getBatchId()), REQUEST_CODE);
                        } else {
                            startActivityForResult(ImWarehouseInfoActivity.newIntent(bean.getId(), bean.getBatchId()), REQUEST_CODE);
                        }
                        break;
                    case R.id.tv_refuse:
                        String info = "您确定驳回" + bean.getCommodityName() + "的初审吗？";
                        // A reject is refused before any dialog is shown when the row's mark is
                        // empty. The mark is then sent as the description together with code 8.
                        if (TextUtils.isEmpty(bean.getMark())) {
                            ToastUtils.showShort("请输入驳回原因");
                            return;
                        }
                        DialogManager.show2btn(mContext, "温馨提示", info, true, true, new DialogManager.OnResultListener() {
                            @Override
                            public void onResult(boolean confirm) {
                                if (confirm) {
                                    AuditImWarehouseApi api = new AuditImWarehouseApi(bean.getId(), 8);
                                    api.setDescription(bean.getMark());
                                    doHttpDeal(api);
                                }
                            }
                        });
                        break;
                    case R.id.tv_yellow:
                        info = "您确定通过" + bean.getCommodityName() + "的初审吗？";
                        // Approval sends code 10 with no description. Like a reject, it runs only
                        // after the user confirms the dialog.
                        DialogManager.show2btn(mContext, "温馨提示", info, true, true, new DialogManager.OnResultListener() {
                            @Override
                            public void onResult(boolean confirm) {
                                if (confirm) {
                                    doHttpDeal(new AuditImWarehouseApi(bean.getId(), 10));
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * The search icon resends the current page with a progress indicator; it does not reset to
     * page 1.
     */
    @OnClick({R.id.ic_search, R.id.iv_search_category})
    public void onViewClick(View v) {
        if (CommonUtils.isFastDoubleClick(v)) return;

        switch (v.getId()) {
            case R.id.ic_search:
                api.setShowProgress(true);
                getNewData(page);
                break;
            case R.id.iv_search_category:
                categoryDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After a detail screen finishes with RESULT_OK, the list reloads from page 1. This does
        // not reset the page field.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            api.setShowProgress(true);
            getNewData(1);
        }
    }

    @Override
    protected void getNewData(int pageNum) {
        // Users of type 5 query list type 1, and every other user type queries list type 2. The
        // type is reapplied before each request.
        api.setType(spHelper.getUserType() == 5 ? 1 : 2);
        api.setPageNum(pageNum);
        doHttpDeal(api);
    }

    /**
     * mCurSelected survives between openings of the category dialog, so the last chosen index
     * starts as the selection, and it is 0 before any choice.
     */
    DailyApplyActivity.MyAdapter myAdapter;
    private ArrayList<MainDirListBean> mCategoryBeans = new ArrayList<>();
    int             mCurSelected   = 0;

    private void categoryDialog() {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_select_market, R.style.AppDialogTheme);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.title)).setText("选择查询商品种类");
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no categories loaded, size is 0 and index 0 fails the check, so confirm
                // only closes the dialog.
                if (mCurSelected < 0 || mCurSelected >= mCategoryBeans.size()) {
                    dialog.dismiss();
                    return;
                }
                MainDirListBean marketBean = mCategoryBeans.get(mCurSelected);
                api.setCommodityCode(marketBean.getCommodityCode());
                page = 1;
                api.setShowProgress(true);
                getNewData(page);
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The tapped position is recorded even when a box is unchecked. On a check, every bean
        // with the same commodity code as the tapped one is selected and every other bean is
        // cleared.
        myAdapter = new DailyApplyActivity.MyAdapter(new DailyApplyActivity.MyAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isChecked) {
                mCurSelected = position;
                if (isChecked) {
                    MainDirListBean oldBean = mCategoryBeans.get(position);
                    for (MainDirListBean bean : mCategoryBeans) {
                        if (!TextUtils.equals(oldBean.getCommodityCode(), bean.getCommodityCode())) {
                            bean.setSelect(false);
                        } else bean.setSelect(true);
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(myAdapter);
        myAdapter.setNewData(mCategoryBeans);
        // Scrolls back to the previously chosen category when that index still exists in the
        // current list.
        if (mCategoryBeans.size() > 0 && mCurSelected < mCategoryBeans.size()) {
            recyclerView.scrollToPosition(mCurSelected);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_search;
    }

    private static class MyAdapter extends BaseQuickAdapter<ImWarehouseAuditBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_warehouse_audit_list);
        }

        /**
         * Status 4 shows the approve, reject and mark-entry views and hides confirm; any other
         * status shows only confirm. All three buttons report through the item-child click
         * listener.
         */
        @Override
        protected void convert(BaseViewHolder helper, ImWarehouseAuditBean bean) {
            helper.setGone(R.id.tv_yellow, bean.getStatus() == 4)
                    .setGone(R.id.tv_refuse, bean.getStatus() == 4)
                    .setGone(R.id.lay_ed_mark, bean.getStatus() == 4)
                    .setGone(R.id.tv_confirm, bean.getStatus() != 4)
                    .setText(R.id.tv_person, bean.getAdminname())
                    .setText(R.id.tv_time, bean.getCreateTime())
                    .setText(R.id.tv_code, "商品批次：" + bean.getCode())
                    .setText(R.id.tv_good_code, bean.getCommodityCode())
                    .setText(R.id.tv_cost_price, bean.getCostPrice() + bean.getPerUnit())
                    .setText(R.id.tv_price, bean.getDisplayPrice(""))
                    .setText(R.id.tv_num, bean.getStartProductNumber() + "件")
                    .setText(R.id.tv_good_name, bean.getCommodityName())
                    .setText(R.id.tv_status, "0".equals(bean.getIfSorting()) ? "不分拣入库" : "分拣入库")
                    .setText(R.id.tv_weight, bean.getStartProductWeight() + "斤")
                    .addOnClickListener(R.id.tv_yellow)
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.tv_confirm);

            // The typed mark is written into the bean bound to this row, which is where the
            // reject click reads it from.
            EditText edMark = helper.getView(R.id.ed_mark);
            // Row views are recycled. The watcher from the row's previous binding is kept in the
            // view tag and removed first, so the setText below cannot write into the previously
            // bound bean.
            Object oldWatcher = edMark.getTag(R.id.ed_mark);
            if (oldWatcher instanceof TextWatcher) {
                edMark.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (bean.getStatus() == 4) {
                // The saved mark is restored before the new watcher is attached, so restoring it
                // does not trigger a write back.
                edMark.setText(bean.getMark());
                MyTextChangeListener watcher = new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        bean.setMark(s.toString());
                    }
                };
                edMark.addTextChangedListener(watcher);
                edMark.setTag(R.id.ed_mark, watcher);
            }
        }
    }

    /**
     * Responses are routed by request path. An unmatched path is only logged and passed to the
     * base class.
     */
    @Override
    public void onSafeSuccess(String path, String result) {
        super.onSafeSuccess(path, result);
        KLog.e("result= " + result);

        switch (path) {
            case "orderWarehouseRecord/getWarehouseRecord":
                onResponse(jsonToList(result, ImWarehouseAuditBean.class));
                break;
            case "orderWarehouseRecord/firstTrial":
                // After a successful review, the list reloads from page 1 so that reviewed rows
                // update.
                page = 1;
                getNewData(page);
                ToastUtils.showShort("操作成功！");
                break;
            case "home/mainDirList":
                BaseBeans<MainDirListBean>baseBeans=jsonToList(result,MainDirListBean.class);
                // The category list is replaced by the newly parsed list object, which the next
                // categoryDialog hands to its adapter.
                mCategoryBeans.clear();
                mCategoryBeans=baseBeans.getData();
                break;
        }
    }
}
