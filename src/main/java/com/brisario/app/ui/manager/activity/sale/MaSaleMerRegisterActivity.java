/*
 * Registers a merchant. Every input writes straight into one shared MaSaleAddMerchantApi request:
 * text watchers fill name, phone and code, the market dialog fills region and market ids, and a
 * chosen photo is uploaded first so its returned URL can be stored as the image field. The submit
 * button sends that request only when its own isValid check passes. onSafeSuccess sorts each
 * network reply by its tag and closes the screen once the add-merchant call succeeds.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaSaleAddMerchantApi;
import com.brisario.app.http.PostApi.Ma.QueryAllMaketApi;
import com.brisario.app.http.PostApi.MarketListApi;
import com.brisario.app.model.MarketBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.MarketListAdapter;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.onCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.view.SelectItemLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class MaSaleMerRegisterActivity extends BaseActivity {

    /**
     * Builds the launch intent from the application context. The intent carries no extras, so the
     * screen always starts with empty inputs.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleMerRegisterActivity.class);
    }

    /**
     * Shared request object. Listeners, dialog taps and upload replies each set one field on this
     * instance, and the submit button sends this same instance, so values persist until the screen
     * closes.
     */
    MaSaleAddMerchantApi addMerchantApi = new MaSaleAddMerchantApi();
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ed_num)
    EditText edCode;
    @BindView(R.id.tv_add_picture)
    ImageView ivAddPicture;
    /**
     * List adapter for the market dialog. It is replaced each time the dialog opens and filled
     * when a "register/marketList" reply arrives.
     */
    private MarketListAdapter regionMarketListAdapter;
    /**
     * Market picked in the current dialog session; reset to null whenever the dialog reopens.
     */
    private MarketBean checkMarketBean;
    /**
     * Name of the region last tapped in the dialog, kept so the chosen market can be shown as
     * "region/market".
     */
    private String mCurArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_sale_mer_register;
    }

    @Override
    protected void initView() {
        initTitle("商户注册");
        // The right-hand icon leads to the submission history through onRightClick.
        setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Name and phone are trimmed before being stored, so a field holding only spaces is stored
        // as an empty value.
        edName.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                addMerchantApi.setName(s.toString().trim());
            }
        });
        edPhone.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                addMerchantApi.setPhonenumber(s.toString().trim());
            }
        });
        edCode.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                addMerchantApi.setMerchantCode(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Issues the market query once, as soon as the screen loads its data.
        doHttpDeal(new QueryAllMaketApi());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code of the picture selector
                case 188:
                    if (data != null) {
                        // PictureSelector returns the picked media, and XUtils.getPath turns each
                        // item into a file path string.
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            String path = XUtils.getPath(images.get(i));
                            paths.add(path);
                        }
                        // Only the first path is previewed and uploaded. With no picks nothing
                        // changes and the add-picture icon stays visible.
                        if (paths.size() > 0) {
                            Glide.with(mContext).load(paths.get(0)).into(img);
                            // The upload is asynchronous, so the image URL reaches the request
                            // only when the "producBatch/addImgInfo" reply arrives. A submit
                            // before then finds no image URL set.
                            uploadFile(paths.get(0));
                            ivAddPicture.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.tv_market, R.id.bnt, R.id.lay_upload})
    public void onViewClick(View view) {
        // Returns early when CommonUtils.isFastDoubleClick flags the tap as a repeat, so a quick
        // second tap cannot open a second dialog or send the request again.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_market:
                selMarket();
                break;
            case R.id.lay_upload:
                ViewUtils.onOnePictureSelector(this);
                break;
            case R.id.bnt:
                // The required-field rules and their messages come from the request object itself,
                // not from this screen.
                if (addMerchantApi.isValid()) {
                    doHttpDeal(addMerchantApi);
                } else {
                    ToastUtils.showLong(addMerchantApi.getErrMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(SaleAddMerchantHistoryListActivity.newIntent());
    }


    @Override
    public void onSafeSuccess(String apiTag, String result) {
        // Routes each reply by its tag; the base class call above receives every reply first.
        super.onSafeSuccess(apiTag, result);
        switch (apiTag) {
            case "register/marketList":
                // Replaces the dialog list with the regions or markets just loaded, whichever
                // level was requested.
                regionMarketListAdapter.setNewData(jsonToList(result, MarketBean.class).getData());
                break;
            case "producBatch/addImgInfo":
                KLog.e("上传图片成功！！！");
                PostImgVideoBean imgVideoBean = jsonToBean(result, PostImgVideoBean.class);
                // A reply with no URL leaves any earlier URL in place, so the previous photo stays
                // attached to the request.
                if (!TextUtils.isEmpty(imgVideoBean.getImgUrls())) {
                    String imgUrls = imgVideoBean.getImgUrls();
                    addMerchantApi.setImgUrl(imgUrls);
                }
                break;
            case "orderUser/addOrderUser":
                // A successful save closes the screen, and the request object goes with it.
                ToastUtils.showShort("保存成功");
                finish();
                break;
        }
    }

    private int level = 0;
    private String[] id = new String[2];


    /**
     * Opens a bottom sheet for a two-step choice: the first list shows regions, tapping a region
     * loads its markets, and tapping a market completes the choice. Each opening starts a fresh
     * adapter and clears checkMarketBean. Ids already written to the request stay until a new
     * market is picked.
     */
    private void selMarket() {
        level = 0;
        for (int i = 0; i < id.length; i++) {
            id[i] = "0";
        }
        checkMarketBean = null;
        regionMarketListAdapter = new MarketListAdapter();
        doHttpDeal(new MarketListApi());
        final Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_market_list);
        // Sizes the window to full screen width and 19/20 of screen height (for example 1900 px on
        // a 2000 px screen), with a y offset of -20.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = -20;
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(attributes);
        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        final RecyclerView recyclerView = dialog.findViewById(R.id.rv_dialog_list);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tip texts indexed by level: index 0 asks for a region and index 1 for a market. The same
        // index is used for the tabs and for the tip line.
        final String[] hint = {getString(R.string.please_check_market_area), getString(R.string.please_check_market)};
        // A one-element array lets the anonymous listener below replace the chosen region bean,
        // which it could not do by reassigning a captured local.
        final MarketBean[] curAreaBean = new MarketBean[1];
        final SelectItemLayout selectItemLayout = dialog.findViewById(R.id.selectItemLayout);
        selectItemLayout.init(hint,
                new SelectItemLayout.OnClickListener() {
                    // Tapping a level tab reloads the top-level list (MarketListApi with no id)
                    // and shows that level's tip.
                    @Override
                    public void onClick(String title, int tag) {
                        doHttpDeal(new MarketListApi());
                        tvDialogSelectTips.setText(hint[tag]);
                    }
                });
        // Stretches the list to fill the dialog, so long lists scroll inside it.
        ViewGroup.LayoutParams param = recyclerView.getLayoutParams();
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(param);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(regionMarketListAdapter);
        regionMarketListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MarketBean mo = regionMarketListAdapter.getData().get(position);
                selectItemLayout.setCurrentLevel(mo.getId(), mo.getName());
                // Reaching the last level means the tapped row is a market; a shallower level
                // means it is a region.
                if (selectItemLayout.getLevel() == selectItemLayout.getTotalLevel()) {
                    checkMarketBean = mo;
                    // The region id comes from the bean stored when a region was tapped, so a
                    // region must have been chosen earlier in this dialog session.
                    addMerchantApi.setRegionId(curAreaBean[0].getId());
                    addMerchantApi.setMarketId(mo.getId());
                    addMerchantApi.setMarketName(mo.getName());
                    //显示
                    tvMarket.setText(mCurArea + "/" + selectItemLayout.getTitles()[1]);
                    dialog.dismiss();
                } else {
                    mCurArea = mo.getName();
                    curAreaBean[0] = mo;
                    // setCurrentLevel has already advanced the layout's level, so this picks the
                    // market prompt for the list about to load.
                    tvDialogSelectTips.setText(hint[selectItemLayout.getLevel()]);
                    // Loads the markets that belong to the tapped region.
                    doHttpDeal(new MarketListApi(mo.getId()));
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFile(String picturePath) {
        KLog.d("上传文件地址 path= " + picturePath);
        // Converts the path to a multipart part through XUtils, then posts it in a new
        // MaPostImgApi. The reply is handled under "producBatch/addImgInfo" in onSafeSuccess.
        XUtils.getMultipart(picturePath, new onCallback() {
            @Override
            public void onSuccess(MultipartBody.Part data) {
                MaPostImgApi api = new MaPostImgApi();
                api.addPart(data);
                doHttpDeal(api);
            }
        });
    }
}
