/*
 * Builds a list of goods entries under one category and batch code, then sends the whole list in
 * one request. The user picks a category from a bottom dialog filled by MaProductSortsApi. Picking
 * one requests a batch code through MaProductCodeBuildApi, which lands in mPitchCode, and entries
 * can be added through SubmitGoodsDetailActivity only once that code is set. Added or edited
 * entries come back through onActivityResult and are written to shared preferences by cacheData,
 * so initView can restore an unsent list. Server replies reach onSafeSuccess by request tag, and a
 * successful save resets everything through clear.
 */
package com.brisario.app.ui.manager.activity.product;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaProductCodeBuildApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.product.SubmitGoodsApi;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.model.ma.MaProductCodeBuildBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.ui.manager.activity.ApplyGoodHistoryActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.selnero.lib.utils.CommonUtils;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 提交发货信息
 */

public class SubmitGoodsInfoActivity extends BaseActivity {


    /**
     * Request code for adding a new entry; a returned entry is appended to the list.
     */
    public static final int REQUEST_CODE_SELECT_GOODS = 0;

    /**
     * A result with this code is passed back to this activity's caller, and the activity finishes.
     */
    public static final int REQUEST_CODE_SUBMIT = 1;//去提交

    /**
     * Request code for editing the entry at mCurPosition; the returned entry replaces it in place.
     */
    public static final int REQUEST_CODE_SELECT_EDIT = 3;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Its state is stored under the preference key "checkbox", and it is locked while the list
     * holds entries.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    private MyAdapter mAdapter;

    /**
     * Set before the edit screen opens and read when its result arrives, so the replacement lands
     * on the row that was tapped.
     */
    private int mCurPosition;
    /**
     * Batch code from the code-build reply; while it is null or empty, the add button only shows a
     * toast.
     */
    private String mPitchCode;
    /**
     * Category last chosen in the dialog. Its name goes to the detail screen, and onSubmit refuses
     * to send while it is null.
     */
    private MaProductSortBean tempCheckSortBean;
    /**
     * Recreated each time the dialog opens and filled later by the category-list reply in
     * onSafeSuccess.
     */
    private MaSelectSortListAdapter listAdapter;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_submit_order;
    }

    @Override
    protected void initView() {
        initTitle("提交发货信息");
        setImgRight(R.mipmap.histrocal);
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // An empty string means no unsent list was cached by cacheData.
        String cacheList = spHelper.getSubmitCacheList();

        if (!TextUtils.isEmpty(cacheList)) {
            // A malformed cache is logged and skipped, which leaves the list empty.
            try {
                Type type = new TypeToken<List<SubmitGoodsBean>>() {
                }.getType();
                List<SubmitGoodsBean> mList = gson.fromJson(cacheList, type);
                mAdapter.setNewData(mList);
            } catch (Exception e) {
                KLog.e(e);
            }


            // A restored list brings back the checkbox value it was built with and keeps that
            // value locked.
            boolean isChecked = SharePreferencesHelper.getSpUtils().getBoolean("checkbox");
            mCheckBox.setChecked(isChecked);
            mCheckBox.setEnabled(false);
            // With the box checked and one entry present, adding is hidden, the same rule
            // onActivityResult applies.
            if (mAdapter.getData().size() == 1 && isChecked) {
                tvAdd.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Field initialisers run at construction, so this is ready before initView reads the cache.
     * The same instance writes the cache, so both directions use one format.
     */
    private Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

    public static Intent newIntent() {
        return new Intent(App.getContext(), SubmitGoodsInfoActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CommonUtils.isFastDoubleClick(view)) return;
            switch (view.getId()) {
                case R.id.iv_cancel:
                    // Removing an entry rewrites the cache. Once the list is empty, the checkbox
                    // unlocks and the add button shows again.
                    mAdapter.remove(position);
                    cacheData();
                    if (mAdapter.getData().size() == 0) {
                        mCheckBox.setEnabled(true);
                        tvAdd.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.mContainer:
                    // Remember the row so the edit result can replace it.
                    mCurPosition = position;
                    SubmitGoodsBean bean = (SubmitGoodsBean) adapter.getData().get(position);
                    Intent intent = SubmitGoodsDetailActivity.newIntent(bean);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_EDIT);
                    break;
            }
        });


        // Each toggle is saved at once, so a restored list reports the setting it was built under.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreferencesHelper.getSpUtils().put("checkbox", isChecked);
            }
        });

    }

    @OnClick({R.id.tv_code, R.id.tv_submit, R.id.tv_add})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_code:
                selList();
                break;
            case R.id.tv_add:
                // Adding needs the batch code from a chosen category, and that category's name is
                // sent to the detail screen with it.
                if (!TextUtils.isEmpty(mPitchCode)) {
                    String sellName = tempCheckSortBean.getName();


                    // The detail screen opens only after the user confirms the dialog; declining
                    // does nothing.
                    if (isNeedPrompt()) {
                        DialogManager.show2btn(mContext, "洋葱/南瓜确定不需要分拣入库！", new DialogManager.OnResultListener() {
                            @Override
                            public void onResult(boolean complete) {
                                if (complete) {
                                    Intent intent = SubmitGoodsDetailActivity.newIntent(mCheckBox.isChecked(), mPitchCode, sellName);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT_GOODS);
                                }
                            }
                        });
                    } else {
                        Intent intent = SubmitGoodsDetailActivity.newIntent(mCheckBox.isChecked(), mPitchCode, sellName);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_GOODS);
                    }


                } else {
                    ToastUtils.showShort("选择入库商品大类");
                }
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
        }

    }

    /**
     * True only when the box is unchecked and the shown category text contains 南瓜 or 洋葱. For
     * example, "X1/洋葱" with the box off asks for confirmation first.
     */
    private boolean isNeedPrompt() {
        String string = tvCode.getText().toString();
        return !mCheckBox.isChecked() && (string.contains("南瓜") || string.contains("洋葱"));
    }

    /**
     * 选择大类编码
     */
    private void selList() {
        // The category request runs before the dialog is built, and its reply fills this adapter,
        // so items may appear after the dialog opens.
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_sorts_list);
        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tvTitle);
        tvDialogSelectTips.setText("请选择大类");

        // The dialog spans the full screen width and 19/20 of the height. On a 2000 px tall screen
        // the height is 2000*19/20 = 1900 px.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = ScreenUtils.getScreenWidth(); // 宽度
        lp.height = ScreenUtils.getScreenHeight() * 19 / 20;//高度
        dialog.getWindow().setAttributes(lp);

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final TextView tv_dialog_select_tips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView mRecyclerView = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams recyclerViewParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        recyclerViewParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        recyclerViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(recyclerViewParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                tempCheckSortBean = listAdapter.getData().get(position);
                tv_dialog_select_tips.setText(tempCheckSortBean.getName());

                // Keeps only ASCII letters of the category code, so "AB 12" becomes "AB", and that
                // value is sent to request the batch code.
                String replace = tempCheckSortBean.getCode().replaceAll("[^a-zA-Z]", "")
                        .replaceAll("[\\s*|\t|\r|\n]", "");

                doHttpDeal(new MaProductCodeBuildApi(replace));

                // The shown text is "code/name", and isNeedPrompt searches this text.
                String sb = tempCheckSortBean.getCode() + "/" + tempCheckSortBean.getName();

                tvCode.setText(sb);

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSafeSuccess(String tag, String s) {
        super.onSafeSuccess(tag, s);
        switch (tag) {
            // Reply to the category request made in selList.
            case "producBatch/qryMainDirInfo":
                List<MaProductSortBean> beanData = jsonToList(s, MaProductSortBean.class).getData();
                listAdapter.setNewData(beanData);
                break;
            // Storing the code here is what allows tv_add to open the detail screen.
            case "producBatch/qryProductBatchCode"://查询批次码
                MaProductCodeBuildBean buildBean = jsonToBean(s, MaProductCodeBuildBean.class);
                mPitchCode = buildBean.getCode();
                tvSort.setText(buildBean.getCode());
                break;
            case "producBatch/saveProducBatch"://保存批次信息
                ToastUtils.showShort("提交成功");
                //每次提交之后清空
                clear();
                break;
        }
    }

    /**
     * Resets the list, the cache, both code labels, the batch code and the checkbox. The
     * preference is written before setChecked, and the change listener then writes the same value
     * again.
     */
    private void clear() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        tvCode.setText("");
        tvSort.setText("");
        mPitchCode = "";
        mCheckBox.setEnabled(true);
        tvAdd.setVisibility(View.VISIBLE);
        spHelper.setSubmitCacheList("");

        SharePreferencesHelper.getSpUtils().put("checkbox", false);
        mCheckBox.setChecked(false);

    }

    @Override
    protected void onRightClick() {
        startActivity(ApplyGoodHistoryActivity.newIntent(32));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_GOODS:
                // The cache is rewritten and the checkbox locked even when no entry came back.
                if (data != null && data.getParcelableExtra("data") != null) {
                    SubmitGoodsBean bean = data.getParcelableExtra("data");
                    mAdapter.addData(bean);
                }
                cacheData();
                //把checkbox disable
                mCheckBox.setEnabled(false);
                // A checked box allows only one entry, so adding is hidden once the first entry
                // exists.
                if (mAdapter.getData().size() == 1) {
                    boolean isChecked = mCheckBox.isChecked();
                    if (isChecked) tvAdd.setVisibility(View.GONE);
                }
                break;
            case REQUEST_CODE_SUBMIT:
                setResult(RESULT_OK, data);
                finish();
                break;
            case REQUEST_CODE_SELECT_EDIT://query edit
                if (data != null && data.getParcelableExtra("data") != null) {
                    SubmitGoodsBean bean = data.getParcelableExtra("data");
                    // Overwrites the row remembered in mCurPosition and refreshes only that row.
                    mAdapter.getData().set(mCurPosition, bean);
                    mAdapter.notifyItemChanged(mCurPosition);
                    cacheData();
                }
                break;

            default:
        }
    }

    /**
     * An empty list is stored as an empty string, not "[]", which matches the emptiness check in
     * initView.
     */
    private void cacheData() {
        if (mAdapter.getData().size() > 0) {
            spHelper.setSubmitCacheList(gson.toJson(mAdapter.getData()));
        } else {
            spHelper.setSubmitCacheList("");
        }
    }

    /**
     * 提交发货
     */
    private void onSubmit() {
        // A category must be chosen before submitting.
        if (tempCheckSortBean == null) {
            ToastUtils.showLong("请选择商品大类");
            return;
        }
        // An empty list does nothing. Otherwise the whole list is sent only after the confirmation
        // dialog is accepted.
        if (mAdapter.getData().size() > 0) {
            DialogManager.show2btn(this, "温馨提示",
                    "提交发货信息是否已确定，提交\n之后不能修改!",
                    true, true, new DialogManager.OnResultListener() {
                        @Override
                        public void onResult(boolean complete) {
                            if (complete) {
                                List<SubmitGoodsBean> data = mAdapter.getData();
                                doHttpDeal(new SubmitGoodsApi(data));
                            }
                        }
                    });
        }
    }


    /**
     * Shows each entry's commodity name, and its delete and container views report taps to the
     * listener set in initEvent.
     */
    private static class MyAdapter extends BaseQuickAdapter<SubmitGoodsBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_product_order_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitGoodsBean bean) {
            // A null entry shows an empty name instead of failing.
            helper.setText(R.id.tv_name, bean == null ? "" : bean.getCommodityName())
                    .addOnClickListener(R.id.iv_cancel)
                    .addOnClickListener(R.id.mContainer);
        }
    }
}
