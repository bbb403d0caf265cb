/*
 * Builds and submits an outbound-stock application for one product. initData prefills the product
 * name, code, category and region from the MaProductsBean extra and locks the name and code
 * fields. The user then picks an outbound type from a fixed list, picks a market through a
 * two-level area-then-market dialog, types quantity, weight and reason, and attaches up to three
 * pictures. Text watchers and dialog taps write into the shared mExWarehouseBean, and mAdapter
 * holds the pictures. onSubmit validates both, builds multipart parts and sends the request, and
 * onSafeSuccess routes each reply by its function name.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.ExWarehouseApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.MarketListApi;
import com.brisario.app.model.MarketBean;
import com.brisario.app.model.ma.DiscountType;
import com.brisario.app.model.ma.ExWarehouseApplyBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.ui.client.adapter.MarketListAdapter;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.onMultiPartsCallback;
import com.brisario.app.view.FullyGridLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.view.SelectItemLayout;
import com.selnero.lib.view.SelectItemsLayout;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 销售经理申请出库
 */
public class SaleExWarehouseApplyActivity extends BaseActivity {
    @BindView(R.id.et_product_describe)
    EditText etDesc;
    @BindView(R.id.ed_pitch_code)
    EditText etPitchCode;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.tv_discount_type)
    TextView tvDiscountType;
    @BindView(R.id.ed_discount_num)
    EditText etDiscountNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_discount_weight)
    EditText etWeight;
    @BindView(R.id.et_reason)
    EditText etReason;


    /**
     * Request body that fills up as the user edits; initData, the text watchers and both dialogs
     * write into it, and onSubmit validates it before sending.
     */
    ExWarehouseApplyBean mExWarehouseBean = new ExWarehouseApplyBean();
    /**
     * Last category tapped in the selList dialog; its id is also used to load that category's
     * children.
     */
    private MaProductSortBean tempCheckSortBean;
    private MaSelectSortListAdapter listAdapter;
    /**
     * Chosen pictures; its footer is the add tile, which is kept only while fewer than three
     * pictures are chosen.
     */
    GridImageAdapter mAdapter;
    private View mFooterView;
    int level;
    /**
     * Name of the area tapped at the first level of the market dialog, later used as the prefix of
     * the zone text.
     */
    private String mCurArea;
    /**
     * Market chosen at the last dialog level; set back to null each time the market dialog opens.
     */
    private MarketBean checkMarketBean;
    /**
     * Created anew for each market dialog, and every market list reply in onSafeSuccess replaces
     * its data.
     */
    private MarketListAdapter regionMarketListAdapter;
    private Dialog dialog;
    /**
     * Handles the picture preview's delete broadcast; it is registered in initEvent and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    int position = intent.getExtras().getInt("position");
                    // A position past the end of the list is ignored, so a late broadcast cannot
                    // throw.
                    if (position < mAdapter.getData().size()) {
                        mAdapter.remove(position);
                        // After a removal there is room for another picture, so the add tile comes
                        // back if it was taken away when the list was full.
                        if (mAdapter.getFooterLayoutCount() == 0) {
                            mAdapter.addFooterView(mFooterView);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * One slot per market dialog level, each reset to "0" whenever that dialog opens.
     */
    private String[] id = new String[2];

    /**
     * initData reads the product back with getSerializableExtra under the same "data" key.
     */
    public static Intent newIntent(MaProductsBean maProductsBean) {
        return new Intent(App.getContext(), SaleExWarehouseApplyActivity.class)
                .putExtra("data", maProductsBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ex_warehouse_apply;
    }

    @Override
    protected void initView() {
        initTitle("出库申请");
        // Picture tiles are laid out four per row with 8dp spacing.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        BroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps in quick succession are dropped before any delete or preview runs.
                if (CommonUtils.isFastDoubleClick(view)) return;
                switch (view.getId()) {
                    case R.id.iv_del:
                        mAdapter.remove(position);
                        if (mAdapter.getFooterLayoutCount() == 0) {
                            mAdapter.addFooterView(mFooterView);
                        }
                        break;
                    case R.id.mContainer:
                        // Opens the preview at the tapped position; a delete done there comes back
                        // through broadcastReceiver.
                        ViewUtils.onPreview((Activity) mContext, adapter, position);
                        break;
                }
            }
        });
        mFooterView = View.inflate(mContext, R.layout.upload_add, null);
        mAdapter.addFooterView(mFooterView);
        // The add tile opens the picker with a limit of 3 and the current pictures; its result
        // arrives in onActivityResult.
        mFooterView.setOnClickListener(v -> ViewUtils.onPictureSelector((Activity) mContext, 3, mAdapter.getData()));

        etDiscountNum.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any text that is not a whole number leaves 0: "12" stores 12, but "12.5", empty
                // text or a value beyond the long range all store 0.
                long v = 0;
                try {
                    v = Long.parseLong(s.toString());
                } catch (Exception e) {
                }
                mExWarehouseBean.setDiscountNum(BigDecimal.valueOf(v));
            }
        });

        etWeight.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // If conversion throws, the stored weight falls back to 0.
                double weight = 0;
                try {
                    weight = StringUtil.toDouble(s.toString());
                } catch (Exception e) {

                }
                mExWarehouseBean.setWeight(weight);
            }
        });

        etReason.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The reason is stored exactly as typed, including empty text.
                mExWarehouseBean.setReason(s.toString());
            }
        });
    }

    /**
     * Submit, outbound type and zone taps share one guard against fast repeated taps.
     */
    @OnClick({R.id.tv_discount_type, R.id.tv_submit, R.id.tv_zone})
    public void onViewClick(View v) {
        if (CommonUtils.isFastDoubleClick(v)) return;
        switch (v.getId()) {
            case R.id.tv_submit:
                onSubmit();
                break;
            case R.id.tv_discount_type:
                showDiscountDialog();
                break;
            case R.id.tv_zone:
                selMarket();
                break;
        }
    }

    private void onSubmit() {
        // The bean checks its own fields first and supplies the message shown when a check fails.
        if (!mExWarehouseBean.isValid()) {
            ToastUtils.showShort(mExWarehouseBean.getErrMsg());
            return;
        }

        // At least one picture is required even when every field is valid.
        if (mAdapter.getData().size() == 0) {
            ToastUtils.showShort("请选商品图片！");
            return;
        }
        ExWarehouseApi mWarehouseApi = new ExWarehouseApi();
        mWarehouseApi.setBean(mExWarehouseBean);
        // The request is sent only from the success callback, after the pictures have been turned
        // into multipart parts alongside the bean.
        XUtils.getMultipart(mAdapter.getData(), new onMultiPartsCallback() {
            @Override
            public void onSuccess(ArrayList<MultipartBody.Part> parts) {
                mWarehouseApi.setParts(parts);
                doHttpDeal(mWarehouseApi);
            }
        });
    }

    private void showDiscountDialog() {
        final Dialog temp = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_discount_type);
        temp.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> temp.dismiss());
        RecyclerView rv = temp.findViewById(R.id.mRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<DiscountType, BaseViewHolder> adapter = new BaseQuickAdapter<DiscountType, BaseViewHolder>(R.layout.item_discount_type) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountType item) {
                helper.setText(R.id.item_tv, item.getName());
            }
        };
        rv.setAdapter(adapter);
        Type type = new TypeToken<ArrayList<DiscountType>>() {
        }.getType();
        // The three outbound types are fixed here as JSON parsed with Gson; their ids are 1, 3 and
        // 5.
        String json = "[" +
                "{\"name\":\"损耗出库\",\"id\":\"1\"}," +
                "{\"name\":\"补货出库\",\"id\":\"3\"}," +
                "{\"name\":\"其他出库\",\"id\":\"5\"}]";
        adapter.setNewData(XUtils.getGson().fromJson(json, type));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiscountType item = (DiscountType) adapter.getItem(position);
                tvDiscountType.setText(item.getName());
                // The chosen type's id goes into the bean as the breakage type; its name is only
                // shown on screen.
                mExWarehouseBean.setBreakageType(item.getId());
                temp.dismiss();
            }
        });
    }

    private void selMarket() {
        // Each opening clears the previous selection state, but market values already written into
        // mExWarehouseBean remain until a new market is picked.
        level = 0;
        for (int i = 0; i < id.length; i++) {
            id[i] = "0";
        }
        checkMarketBean = null;

        regionMarketListAdapter = new MarketListAdapter();
        // The request without an id loads the first-level list, which onSafeSuccess puts into the
        // new adapter.
        doHttpDeal(new MarketListApi());

        final Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_market_list);
        Window theDialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = theDialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        // The dialog spans the full screen width and 19/20 of the height; a 2000px screen gives
        // 1900px, and y of -20 shifts it upward.
        lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        lp.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(lp);
        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        final RecyclerView rv = dialog.findViewById(R.id.rv_dialog_list);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The hint index matches the dialog level: 0 asks for an area, 1 asks for a market.
        final String[] hint = new String[]{
                getString(R.string.please_check_market_area),
                getString(R.string.please_check_market),
        };

        final SelectItemLayout selectItemLayout = dialog.findViewById(R.id.selectItemLayout);
        // A level click from the breadcrumb layout reloads the list without an id and shows that
        // level's hint.
        selectItemLayout.init(hint, new SelectItemLayout.OnClickListener() {
            @Override
            public void onClick(String id, int level) {
                doHttpDeal(new MarketListApi());
                tvDialogSelectTips.setText(hint[level]);
            }
        });
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        // -1 is MATCH_PARENT, so the list fills the dialog in both directions.
        layoutParams.height = -1;
        layoutParams.width = -1;
        rv.setLayoutParams(layoutParams);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(regionMarketListAdapter);
        regionMarketListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean marketBean = regionMarketListAdapter.getData().get(position);
                // The tapped entry is recorded at the current level before the level is compared
                // with the total.
                selectItemLayout.setCurrentLevel(marketBean.getId(), marketBean.getName());
                // Reaching the total level means a market was tapped, so its name, id and region
                // go into the bean and the dialog closes.
                if (selectItemLayout.getLevel() == selectItemLayout.getTotalLevel()) {
                    checkMarketBean = marketBean;
                    mExWarehouseBean.setMarketName(marketBean.getName());
                    mExWarehouseBean.setMarketId(marketBean.getId());
                    // The region id is the chosen area's id parsed as a long, so a non-numeric id
                    // throws here.
                    mExWarehouseBean.setRegionId(Long.valueOf(selectItemLayout.getIds()[1]));
                    // Zone text joins the remembered area name and the second-level title, for
                    // example "North/Market 3".
                    tvZone.setText(mCurArea + "/" + selectItemLayout.getTitles()[1]);
                    dialog.dismiss();
                } else {
                    // Otherwise an area was tapped: its name is remembered, the next hint is shown
                    // and that area's markets are requested.
                    mCurArea = marketBean.getName();
                    tvDialogSelectTips.setText(hint[selectItemLayout.getLevel()]);
                    doHttpDeal(new MarketListApi(marketBean.getId()));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without a product extra the screen stays empty and every field is left for the user.
        if (getIntent() == null || getIntent().getSerializableExtra("data") == null)
            return;
        MaProductsBean bean = (MaProductsBean) getIntent().getSerializableExtra("data");

        etDesc.setText(bean.getName());
        // The product name and code come from the extra and cannot be edited.
        etDesc.setEnabled(false);
        etPitchCode.setText(bean.getCode());
        mExWarehouseBean.setGoodCode(bean.getCode());
        etPitchCode.setEnabled(false);

        mExWarehouseBean.setGoodsName(bean.getName());
        // The product id must be numeric; parseLong throws here outside the try block.
        mExWarehouseBean.setPitchId(Long.parseLong(bean.getId()));
        tvSort.setText(bean.getCommodityCode());
        // The category code is set before the region id is parsed, so when parsing fails the code
        // is kept, the zone text stays unchanged and the exception is only printed.
        try {
            mExWarehouseBean.setCode(bean.getCommodityCode());
            mExWarehouseBean.setRegionId(Long.parseLong(bean.getRegionId()));
            tvZone.setText(bean.getDeptName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selList() {
        // Category picker: it loads the first level with "1", and each tapped category is added to
        // the breadcrumb before its children are loaded.
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_sorts_list);
        Window theDialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = theDialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        lp.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(lp);

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tv_dialog_select_tips = dialog.findViewById(R.id.tv_dialog_select_tips);
        final RecyclerView rv = dialog.findViewById(R.id.rv_dialog_list);
        // The cast requires the list's parent in dialog_sorts_list to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
        layoutParams.height = -1;
        layoutParams.width = -1;
        rv.setLayoutParams(layoutParams);
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setAdapter(listAdapter);

        final SelectItemsLayout selectItemLayout = dialog.findViewById(R.id.selectItemsLayout);
        // A breadcrumb click reloads the children of that breadcrumb's id and shows its hint.
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter adapter, SelectItemsLayout.Bean data, int level) {
                doHttpDeal(new MaProductSortsApi(data.getId()));
                tv_dialog_select_tips.setText(data.getHint());
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tempCheckSortBean = listAdapter.getData().get(position);
                selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // Only an OK result is taken; a cancelled picker leaves the current pictures
                // unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // The returned selection replaces the whole picture list rather than adding to
                    // it.
                    mAdapter.setNewData(localMedias);
                    // Exactly three pictures removes the add tile; with fewer, it is added back
                    // only if it is missing, so it never appears twice.
                    if (localMedias.size() == 3) {
                        mAdapter.removeAllFooterView();
                    } else if (mAdapter.getFooterLayoutCount() == 0) {
                        mAdapter.addFooterView(mFooterView);
                    }
                }
                break;
        }
    }

    /**
     * Grid rows for the chosen pictures; each row registers clicks on its delete icon and its
     * container, which initEvent handles.
     */
    private static class GridImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        GridImageAdapter() {
            super(R.layout.item_grid_filter);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            ImageView iv = helper.getView(R.id.fiv);
            helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.mContainer);
            // mContext here is the adapter's own field, because a static nested class cannot reach
            // the activity's context.
            Glide.with(mContext).load(XUtils.getPath(item)).centerCrop()
                    .placeholder(R.drawable.img_err).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        }
    }

    @Override
    public void onSafeSuccess(String function, String json) {
        super.onSafeSuccess(function, json);
        // Replies are matched by function name, and any unmatched name is ignored here.
        switch (function) {
            case "register/marketList":
                // Each market list reply replaces the dialog's list, whichever level was
                // requested.
                regionMarketListAdapter.setNewData(jsonToList(json, MarketBean.class).getData());
                break;
            case "userHome/editDeliveryApplicat":
                ToastUtils.showShort("提交成功");
                // A successful submit closes the screen.
                finish();
                break;
            case "producBatch/qryMainDirInfo":
                ArrayList<MaProductSortBean> sorts = jsonToList(json, MaProductSortBean.class).getData();
                // An empty category reply returns early, so the previous level's list stays on
                // screen.
                if (sorts.size() == 0) return;
                listAdapter.setNewData(sorts);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initEvent, so the receiver does not
        // outlive the activity.
        BroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
    }
}
