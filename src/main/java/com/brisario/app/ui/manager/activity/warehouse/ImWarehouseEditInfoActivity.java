/*
 * Screen for registering goods entries against one batch record and submitting them one at a time.
 * It loads the record detail by id and shows its fields, and puts the record's already-submitted
 * stock list in a list header. Below that it keeps a local list of SubmitGoodsBean entries, which
 * are added or edited through AddImWarehouseActivity results. That list is saved as JSON in
 * SharedPreferences under a key built from pitchId, so unsent entries survive leaving the screen.
 * Every server response arrives in onSafeSuccess and is dispatched by its url; submit responses
 * use the bean and finish flag stored by onSubmit.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.ImWarehouseAuditDetailApi;
import com.brisario.app.http.PostApi.ImWarehouseUpdateApi;
import com.brisario.app.model.ImWareSortHistory;
import com.brisario.app.model.ImWarehouseDetailBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.ui.manager.adapter.MaSaleOrderPicInnerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnero.lib.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImWarehouseEditInfoActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult: SELECT_GOODS appends a new entry, SELECT_EDIT
     * replaces the entry at mEditPosition.
     */
    public static final int REQUEST_CODE_SELECT_GOODS = 0;
    public static final int REQUEST_CODE_SUBMIT = 1;
    public static final int REQUEST_CODE_SELECT_EDIT = 3;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_pitch_id)
    TextView tvPitchId;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_import_weight)
    TextView tvImportWeight;
    @BindView(R.id.lay_picture)
    View mLayPicture;
    /**
     * Record id sent to the detail request; pitchId is used only to build save_key. Both default
     * to 0 when the extra is absent.
     */
    private int id;
    private int pitchId;
    private MyAdapter mAdapter;
    private HeaderAdapter mHeaderAdapter;
    private View mHeaderView;
    private SPUtils spUtils;
    /**
     * Cache key per batch, e.g. pitchId 12 gives "list12", so each batch keeps its own list inside
     * the same preference file.
     */
    private String save_key;
    /**
     * Stays null until a detail response parses; adding entries and onSubmit both do nothing while
     * it is null.
     */
    private ImWarehouseDetailBean mDetailBean;
    private Gson gson = new Gson();
    private boolean isSortFinish;
    private SubmitGoodsBean mSubmitBean;
    /**
     * Data index of the entry opened for editing, read back when the edit result returns.
     */
    private int mEditPosition;

    /**
     * Uses the application context, so the intent can be built without an Activity; the extra keys
     * must match the ones read in initView.
     */
    public static Intent newIntent(int id, int pitchId) {
        return new Intent(App.getContext(), ImWarehouseEditInfoActivity.class)
                .putExtra("id", id)
                .putExtra("pitchId", pitchId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_import;
    }

    @Override
    protected void initView() {
        initTitle("入库登记上架");
        id = getIntent().getIntExtra("id", 0);
        pitchId = getIntent().getIntExtra("pitchId", 0);
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The picture strip gets its own horizontal manager, because a LayoutManager instance can
        // be attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPicRecyclerView.setLayoutManager(layoutManager);
        // the cached lists are wiped once they are older than 30 days
        spUtils = SPUtils.getInstance(ImWarehouseEditInfoActivity.class.getName());
        // -1 marks that no timestamp is stored yet, so the first visit only records the current
        // time.
        long time = spUtils.getLong("time", -1);
        if (time == -1) {
            spUtils.put("time", System.currentTimeMillis());
        } else {
            // 30L * 24 * 60 * 60 * 1000 = 2,592,000,000 ms; the long literal keeps the product
            // from overflowing int, whose maximum is 2,147,483,647.
            if (System.currentTimeMillis() - time > 30L * 24 * 60 * 60 * 1000) {
                // clear() removes every cached list and the timestamp too, so a fresh timestamp is
                // written right after.
                spUtils.clear();
                spUtils.put("time", System.currentTimeMillis());
            }
        }
        save_key = "list" + pitchId;
        String cacheStr = spUtils.getString(save_key, "");
        // An empty string means no entries are cached, including after saveCacheList emptied the
        // list.
        if (!TextUtils.isEmpty(cacheStr)) {
            // A TypeToken is needed because generic erasure would otherwise leave Gson without the
            // element type of the list.
            Type type = new TypeToken<List<SubmitGoodsBean>>() {
            }.getType();
            List<SubmitGoodsBean> dataList = gson.fromJson(cacheStr, type);
            // The restored entries appear before the detail arrives; the header with the submitted
            // stock list is added later by refreshView.
            mAdapter.setNewData(dataList);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A repeated tap on the same view in quick succession is dropped, so one tap cannot
            // start two edits or two submits.
            if (CommonUtils.isFastDoubleClick(view)) {
                return;
            }
            SubmitGoodsBean bean = (SubmitGoodsBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_cancel:
                    // The removal is written to the cache at once, so a deleted entry does not
                    // come back on the next visit.
                    mAdapter.remove(position);
                    saveCacheList();
                    break;
                case R.id.mContainer:
                    // Entries already uploaded cannot be reopened; for others the index is stored
                    // so the edit result can replace the same entry.
                    if (!bean.isUpload()) {
                        mEditPosition = position;
                        startActivityForResult(AddImWarehouseActivity.newIntent(bean), REQUEST_CODE_SELECT_EDIT);
                        saveCacheList();
                    }
                    break;
                case R.id.tv_submit:
                    onSubmit(bean);
                    break;
            }
        });
    }

    /**
     * Writes the whole current list as one JSON array. An empty list is saved as "", which
     * initView then skips instead of parsing.
     */
    private void saveCacheList() {
        if (mAdapter.getData().size() > 0) {
            spUtils.put(save_key, gson.toJson(mAdapter.getData()));
        } else {
            spUtils.put(save_key, "");
        }
    }

    @Override
    protected void initData() {
        // Also called again after a non-final submit, so the header shows the stock list as
        // updated on the server.
        doHttpDeal(new ImWarehouseAuditDetailApi(id));
    }

    @OnClick({R.id.tv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                // The record code is required, because the add screen is opened with it.
                if (mDetailBean != null && !TextUtils.isEmpty(mDetailBean.getCode())) {
                    startActivityForResult(AddImWarehouseActivity.newIntent(mDetailBean.getCode()), REQUEST_CODE_SELECT_GOODS);
                }
                break;
        }
    }

    /**
     * Sends a single bean as a one-element JSON array. Assumes mDetailBean is set, meaning the
     * detail request has returned. The finish flag is kept in isSortFinish, and the bean in
     * mSubmitBean, because the success callback gets only the url and the result.
     */
    private void onSubmit(SubmitGoodsBean bean) {
        if (mDetailBean == null) return;
        mSubmitBean = bean;
        ImWarehouseUpdateApi.Sort sort = new ImWarehouseUpdateApi.Sort();
        // The record id is sent as a string, e.g. 57 becomes "57".
        sort.setId("" + mDetailBean.getId());
        // Only finish == 1 counts as final and sends type "1"; any other value, such as 0, sends
        // "0".
        isSortFinish = bean.getFinish() == 1;
        sort.setType(isSortFinish ? "1" : "0");
        List<SubmitGoodsBean> beans = new ArrayList<>();
        beans.add(bean);
        // The list field carries JSON text, e.g. one bean becomes a one-element array string.
        sort.setList(new Gson().toJson(beans));
        doHttpDeal(new ImWarehouseUpdateApi(sort));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        // The base handler runs first, then the url picks the branch; urls not listed here are
        // ignored.
        super.onSafeSuccess(url, result);
        switch (url) {
            case "orderWarehouseRecord/queryRecordDetail"://获取分拣详情
                // If parsing yields null, the views keep their old text and mDetailBean stays
                // null, which blocks adding and submitting.
                mDetailBean = jsonToBean(result, ImWarehouseDetailBean.class);
                if (mDetailBean != null) {
                    refreshView(mDetailBean);
                }
                break;
            case "orderWarehouseRecord/updateWProduct"://提交入库登记
                // After the last item the screen returns RESULT_OK and closes, and the cache is
                // emptied. Otherwise it reloads the detail and drops only the sent item from the
                // local list and the cache.
                if (isSortFinish) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    spUtils.put(save_key, "");
                } else {
                    initData();
                    // remove(Object) drops the first element equal to the stored bean; if none
                    // matches, the list is left as it is.
                    mAdapter.getData().remove(mSubmitBean);
                    mAdapter.notifyDataSetChanged();
                    saveCacheList();
                }
                break;
            case "goodsDetails/goodsImgAndVideoListById":
                // Entries whose picType is "2" are skipped, so types "1", "2", "1" give two URLs.
                // A null or empty result hides the picture section.
                List<ProductVideoPicBean> data = jsonToList(result, ProductVideoPicBean.class).getData();
                if (data != null && data.size() > 0) {
                    List<String> mPicData = new ArrayList<>();
                    for (ProductVideoPicBean pic : data) {
                        if (!TextUtils.equals(pic.getPicType(), "2")) {
                            mPicData.add(pic.getUrl());
                        }
                    }
                    MaSaleOrderPicInnerAdapter picInnerAdapter = new MaSaleOrderPicInnerAdapter(mPicData);
                    mLayPicture.setVisibility(View.VISIBLE);
                    mPicRecyclerView.setAdapter(picInnerAdapter);
                } else {
                    mLayPicture.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void refreshView(ImWarehouseDetailBean bean) {
        tvPitchId.setText(bean.getCode());
        tvApplyPerson.setText(bean.getUserName());
        tvTime.setText(bean.getCreateTime());
        tvPrice.setText(bean.getDisplayPrice(""));
        tvGoodName.setText(bean.getCommodityName());
        // Each count is formatted with a fixed suffix, e.g. 5 becomes "5" plus that suffix.
        tvGoodsNum.setText(String.format("%s件", bean.getStartProductNumber()));
        tvImportWeight.setText(String.format("%s斤", bean.getStartProductWeight()));
        // Cost price and unit are joined with no separator.
        tvCostPrice.setText(String.format("%s%s", bean.getCostPrice(), bean.getPerUnit()));
        // The header is inflated and attached only once; later reloads only swap its data, so
        // headers never stack.
        if (mHeaderView == null) {
            mHeaderView = View.inflate(mContext, R.layout.item_common_list, null);
            // This local variable shadows the field of the same name and refers to the list nested
            // inside the header.
            RecyclerView mRecyclerView = mHeaderView.findViewById(R.id.mRecyclerView);
            mHeaderAdapter = new HeaderAdapter();
            mRecyclerView.setAdapter(mHeaderAdapter);
            mAdapter.addHeaderView(mHeaderView);
        }
        mHeaderAdapter.setNewData(bean.getStockList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_GOODS:
                // A result without a "data" parcelable adds nothing.
                if (data != null && data.getParcelableExtra("data") != null) {
                    SubmitGoodsBean bean = data.getParcelableExtra("data");
                    mAdapter.addData(bean);
                    saveCacheList();
                }
                break;
            case REQUEST_CODE_SELECT_EDIT:
                if (data != null && data.getParcelableExtra("data") != null) {
                    SubmitGoodsBean bean = data.getParcelableExtra("data");
                    // The edited bean replaces only the entry that was opened.
                    if (mEditPosition < mAdapter.getData().size()) {
                        // setData swaps the element in place; an index at or past the current size
                        // is skipped.
                        mAdapter.setData(mEditPosition, bean);
                    }
                    saveCacheList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rows for locally built entries. Uploaded rows show the submitted text, hide the cancel icon
     * and disable submit. The three child click ids are forwarded to the listener set in
     * initEvent.
     */
    private static class MyAdapter extends BaseQuickAdapter<SubmitGoodsBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_warehouse_order_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitGoodsBean bean) {
            helper.setText(R.id.tv_code, "物料编码：" + bean.getCode())
                    .setText(R.id.tv_good_name, bean.getCommodityName())
                    .setText(R.id.tv_price, bean.getDisplayPrice(""))
                    .setText(R.id.tv_submit, bean.isUpload() ? "已提交入库登记" : "提交入库登记")
                    .setGone(R.id.iv_cancel, !bean.isUpload())
                    .addOnClickListener(R.id.mContainer)
                    .addOnClickListener(R.id.iv_cancel)
                    .addOnClickListener(R.id.tv_submit);
            helper.getView(R.id.tv_submit).setEnabled(!bean.isUpload());
        }
    }

    /**
     * Rows for stock already submitted on the server. They reuse the entry row layout with a fixed
     * submitted label, a hidden cancel icon and a disabled submit button.
     */
    private static class HeaderAdapter extends BaseQuickAdapter<ImWareSortHistory, BaseViewHolder> {
        public HeaderAdapter() {
            super(R.layout.item_warehouse_order_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImWareSortHistory bean) {
            helper.setText(R.id.tv_code, "物料编码：" + bean.getCode())
                    .setText(R.id.tv_good_name, bean.getCommodityName())
                    .setText(R.id.tv_price, bean.getDisplayPrice(""))
                    .setText(R.id.tv_submit, "已提交入库登记上架")
                    .setGone(R.id.iv_cancel, false)
                    .addOnClickListener(R.id.mContainer)
                    .addOnClickListener(R.id.iv_cancel)
                    .addOnClickListener(R.id.tv_submit);
            ((TextView) helper.getView(R.id.tv_submit)).setEnabled(false);
        }
    }
}
