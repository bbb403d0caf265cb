/*
 * Registration screen that checks a sign-up form and submits it as one MaRegisterApi request, with
 * an optional photo uploaded first. A photo chosen in the picture selector comes back through
 * onActivityResult, goes to uploadFile and is sent as a MaPostImgApi request. The image URL in
 * that reply is written into the shared addMerchantApi, so the photo is part of the registration
 * only if its upload finished before submit. selMarket runs a two-level picker, area first and
 * then market, whose lists arrive as "register/marketList" replies. A finished registration closes
 * the screen with RESULT_OK for LoginActivity.
 */
package com.brisario.app.ui.basic.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.brisario.app.http.PostApi.Ma.MaRegisterApi;
import com.brisario.app.http.PostApi.MarketListApi;
import com.brisario.app.http.PostApi.RegisterCodeApi;
import com.brisario.app.model.MarketBean;
import com.brisario.app.model.RegionsBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.activity.AgreementActivity;
import com.brisario.app.ui.client.adapter.MarketListAdapter;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.onCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.MoreEditTextAndKeyboard;
import com.selnero.lib.listener.EtChEnSymbolNumberListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.TextViewUtils;
import com.selnero.lib.view.PhoneCodeView;
import com.selnero.lib.view.SelectItemLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.tv_add_picture)
    ImageView ivAddPicture;

    @BindView(R.id.et_user_name)
    EditText etUserName;

    @BindView(R.id.et_shot_number)
    EditText etShotNumber;

    @BindView(R.id.et_market_name)
    EditText etMarketName;

    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R.id.tv_activity_register_go_login)
    TextView tvActivityRegisterGoLogin;

    @BindView(R.id.cb_activity_register_agree)
    CheckBox cbActivityRegisterAgree;

    @BindView(R.id.tv_get_phone_code)
    PhoneCodeView tvGetPhoneCode;

    @BindView(R.id.lay_activity_et)
    View layActivityEt;


    public static Intent newIntent() {
        return new Intent(App.getContext(), RegisterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        hideBar();

        initTitle(R.string.register);
        initTitleColor(R.color.white);

        setStatusBarColor(R.color.color_58BF30);

        TextViewUtils.show2Color(tvActivityRegisterGoLogin, getString(R.string.have_id_e), getString(R.string.go_login)
                , getResources().getColor(R.color.color_45), getResources().getColor(R.color.color_00C800));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        View[] items = {etPhone, etPwd, etPhoneCode, etUserName, etMarketName, etShotNumber};
        MoreEditTextAndKeyboard.init(this, layActivityEt, items);

        etUserName.addTextChangedListener(new EtChEnSymbolNumberListener());
        etShotNumber.addTextChangedListener(new EtChEnSymbolNumberListener());
    }

    @Override
    public void onSafeSuccess(String api, String data) {
        super.onSafeSuccess(api, data);
        switch (api) {
            case "register/getUserPhoneCode":
                // Start is called on the get-code view only from this success path, once the code
                // request has gone through.
                tvGetPhoneCode.start();
                break;
            case "register/marketList":
                // Each list reply, whether of areas or of markets, replaces the adapter's whole
                // data set, so the dialog shows only the level requested last.
                regionMarketListAdapter.setNewData(jsonToList(data, MarketBean.class).getData());
                break;
            // Both registration endpoints end the same way, through onFinish.
            case "register/userRegisterInfo":
                onFinish();
                break;
            case "orderUser/userRegister":
                onFinish();
                break;
            case "producBatch/addImgInfo":
                ToastUtils.showShort("上传图片成功");
                PostImgVideoBean mPostImgVideoBean = jsonToBean(data, PostImgVideoBean.class);
                // A non-empty image URL replaces the one held by addMerchantApi; an empty one
                // leaves any earlier URL in place.
                if (!TextUtils.isEmpty(mPostImgVideoBean.getImgUrls())) {

                    String urlStr = mPostImgVideoBean.getImgUrls();
                    addMerchantApi.setImgUrl(urlStr);
                }
                break;
        }
    }

    /**
     * LoginActivity's onActivityResult checks for this RESULT_OK to show the registration tips
     * screen.
     */
    private void onFinish() {
        ToastUtils.showShort(R.string.register_suc);
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_activity_left, R.id.tv_agreement, R.id.tv_get_phone_code, R.id.btn_confirm, R.id.lay_upload, R.id.tv_activity_register_go_login})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_agreement:
                startActivity(AgreementActivity.newIntent());
                break;
            case R.id.tv_get_phone_code:
                // A code is requested only for a trimmed number of exactly 11 characters; for
                // example 10 digits shows the 11-digit prompt and sends nothing.
                String phone = etPhone.getText().toString().trim();
                if (phone.length() != 11) {
                    ToastUtils.showShort(R.string.please_input_11_phone_number);
                } else {
                    doHttpDeal(new RegisterCodeApi(phone));
                }
                break;
            case R.id.btn_confirm:
                onSubmit();
                break;
            case R.id.tv_market_name:
                selMarket();
                break;
            case R.id.tv_activity_register_go_login:
            // The back arrow and the go-to-login link both just close the screen, returning to
            // LoginActivity without RESULT_OK.
            case R.id.iv_activity_left:
                finish();
                break;
            case R.id.lay_upload:
                ViewUtils.onOnePictureSelector(this);
                break;
        }
    }

    /**
     * One instance lives as long as the screen: the upload reply sets its image URL and onSubmit
     * fills in the rest, so both must work on this same object.
     */
    MaRegisterApi addMerchantApi = new MaRegisterApi();

    /**
     * Checks run in a fixed order and only the first failure is shown: a phone of 11 characters, a
     * password of at least 6, a non-empty code, a user name of at least 2, a non-empty market, a
     * non-empty shot number, then the agreement box. For example, a valid phone with a 5-character
     * password stops at the password toast. Once all checks pass, the values are copied into
     * addMerchantApi with register type "1" and sent.
     */
    private void onSubmit() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String code = etPhoneCode.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String shotNumber = etShotNumber.getText().toString().trim();
        String marketName = etMarketName.getText().toString().trim();

        if (phone.length() != 11) {
            ToastUtils.showShort(R.string.please_input_11_phone_number);
        } else if (pwd.length() < 6) {
            ToastUtils.showShort(R.string.please_input_6_16_pwd);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.please_input_phone_code);
        } else if (userName.length() < 2) {
            ToastUtils.showShort(R.string.please_input_username_2_text);
        } else if (TextUtils.isEmpty(marketName)) {
            ToastUtils.showShort(R.string.please_input_market);
        } else if (TextUtils.isEmpty(shotNumber)) {
            ToastUtils.showShort(R.string.shot_number_not_null);
        }
        else if (!cbActivityRegisterAgree.isChecked()) {
            ToastUtils.showShort(R.string.please_read_agree_service);
        } else {
            addMerchantApi.setPhonenumber(phone);
            addMerchantApi.setCode(code);
            addMerchantApi.setName(userName);
            addMerchantApi.setMarketName(marketName);
            addMerchantApi.setMerchantCode(shotNumber);
            addMerchantApi.setRegisterType("1");
            addMerchantApi.setPassword(pwd);
            doHttpDeal(addMerchantApi);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188: picture selector request code
            if (requestCode == 188 && data != null) {
                // Each selected item is turned into a path, but only the first is shown in the
                // image view and uploaded, after which the add-picture icon is hidden.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                List<String> imgPathList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    String path = XUtils.getPath(selectList.get(i));
                    imgPathList.add(path);
                }
                if (imgPathList.size() > 0) {
                    Glide.with(mContext).load(imgPathList.get(0)).into(img);
                    uploadFile(imgPathList.get(0));
                    ivAddPicture.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * XUtils.getMultipart hands back the built part through a callback, and the upload is sent
     * only from inside it, with a new MaPostImgApi for each file.
     */
    private void uploadFile(String path) {
        KLog.d("上传文件地址 path= " + path);
        XUtils.getMultipart(path, new onCallback() {
            @Override
            public void onSuccess(MultipartBody.Part part) {
                MaPostImgApi mImgApi = new MaPostImgApi();
                mImgApi.addPart(part);
                doHttpDeal(mImgApi);
            }
        });
    }

    /**
     * Picker state that each selMarket call resets; mCurArea keeps the area chosen at the first
     * level so it can be joined with the market name.
     */
    private MarketListAdapter regionMarketListAdapter;
    private ArrayList<RegionsBean> regionList;
    private MarketBean checkMarketBean;
    private int level = 0;
    /**
     * Element 0 receives the chosen area's id, and both elements are reset to "0" each time the
     * picker opens.
     */
    private String[] id = new String[2];
    private String mCurArea;

    @SuppressLint("SetTextI18n")
    private void selMarket() {
        // Each opening resets the picker and builds a new adapter, so no earlier choice carries
        // over; the unfiltered list request is sent before the dialog is built.
        level = 0;
        for (int i = 0; i < id.length; i++) {
            id[i] = "0";
        }
        checkMarketBean = null;
        regionMarketListAdapter = new MarketListAdapter();
        MarketListApi param = new MarketListApi();
        doHttpDeal(param);
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_market_list);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = ScreenUtils.getScreenWidth();
        // The dialog spans the full screen width and 19/20 of the height, so a screen 2000 pixels
        // tall gives 1900, with a y offset of -20.
        params.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(params);

        TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvList = dialog.findViewById(R.id.rv_dialog_list);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        String[] selItems = {getString(R.string.please_check_market_area), getString(R.string.please_check_market)};

        SelectItemLayout selectItemLayout = dialog.findViewById(R.id.selectItemLayout);
        // Tapping a level header requests the unfiltered list again and shows that level's prompt;
        // the level passed in indexes selItems, so it must be 0 or 1.
        selectItemLayout.init(selItems, new SelectItemLayout.OnClickListener() {
            @Override
            public void onClick(String name, int level) {
                MarketListApi param = new MarketListApi();
                doHttpDeal(param);
                tvDialogSelectTips.setText(selItems[level]);
            }
        });


        ViewGroup.LayoutParams layoutParams = rvList.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvList.setLayoutParams(layoutParams);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(regionMarketListAdapter);

        regionMarketListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean mMarketBean = regionMarketListAdapter.getData().get(position);

                selectItemLayout.setCurrentLevel(mMarketBean.getId(), mMarketBean.getName());

                // When the tapped item fills the last level, the market is final: it is saved, the
                // field shows "area/market" (for example "East/Central"), and the dialog closes.
                // Otherwise the item is an area: its name and id are kept, the prompt moves to the
                // next level, and the markets for that area id are requested.
                if (selectItemLayout.getLevel() == selectItemLayout.getTotalLevel()) {
                    checkMarketBean = mMarketBean;
                    etMarketName.setText(mCurArea + "/" + selectItemLayout.getTitles()[1]);
                    dialog.dismiss();
                } else {
                    mCurArea = mMarketBean.getName();
                    id[0] = mMarketBean.getId();
                    tvDialogSelectTips.setText(selItems[selectItemLayout.getLevel()]);

                    MarketListApi param = new MarketListApi(mMarketBean.getId());
                    doHttpDeal(param);
                }
            }
        });
    }

}
