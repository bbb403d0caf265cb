/*
 * Loads the user's profile on start and again after each successful change, and onSafeSuccess
 * dispatches each server response by its api path. An avatar change runs in three steps: the
 * gallery picker returns through onActivityResult, the chosen file is turned into a multipart part
 * asynchronously, and the upload's success response triggers a reload. A nickname change is made
 * on another screen, and only the reload happens here. mNickName is filled by each profile load
 * and passed to the rename screen.
 */
package com.brisario.app.ui.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.GetApi.UserInfoApi;
import com.brisario.app.http.PostApi.HeadImgApi;
import com.brisario.app.model.UserInfoBean;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.onCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.shehuan.niv.NiceImageView;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 个人资料：修改头像（相册选一张图上传）和昵称。改成功后返回 RESULT_OK，我的页面据此刷新。
 */
public class PersonalActivity extends BaseActivity {

    @BindView(R.id.iv_activity_personal_head_icon)
    NiceImageView ivHeadIcon;
    @BindView(R.id.tv_activity_personal_name)
    TextView tvName;
    @BindView(R.id.tv_activity_personal_account)
    TextView tvAccount;

    public final static int REQUEST_CODE_NICKNAME = 101;
    private final static int REQUEST_CODE_PICTURE = 188;
    /**
     * Empty until the first profile response arrives; the rename screen receives whatever value is
     * here when the row is tapped.
     */
    private String mNickName = "";

    public static Intent newIntent() {
        return new Intent(App.getContext(), PersonalActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        initTitle("个人资料");
    }

    @Override
    protected void initData() {
        doHttpDeal(new UserInfoApi());
    }

    @OnClick({R.id.lay_activity_personal_head_icon, R.id.lay_activity_personal_name})
    public void onViewClicked(View view) {
        // This guard runs in addition to the debounced listener that the binding installs.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.lay_activity_personal_head_icon: // 修改头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1) // 单选
                        .isCamera(true)
                        .compress(true)
                        .isGif(false)
                        .forResult(REQUEST_CODE_PICTURE);
                break;
            case R.id.lay_activity_personal_name: // 修改昵称
                // The rename screen reports back only through its result code; a non-OK result is
                // ignored in onActivityResult.
                startActivityForResult(ModifyNameActivity.newIntent(mNickName), REQUEST_CODE_NICKNAME);
                break;
        }
    }

    @Override
    public void onSafeSuccess(String api, String json) {
        switch (api) {
            case "center/queryUserInfo":
                BaseBeans<UserInfoBean> beans = jsonToList(json, UserInfoBean.class);
                // Only the first record is shown; an empty or missing list leaves the views as
                // they were.
                if (beans.getData() != null && beans.getData().size() > 0) {
                    setUserInfoView(beans.getData().get(0));
                }
                break;
            case "center/updateUserImage": // 头像上传成功
                ToastUtils.showShort("修改成功");
                // Reloading fetches the new avatar address from the server instead of showing the
                // local file.
                initData();
                // Only records the code for when this screen closes, so calling it again after a
                // later change is harmless.
                setResult(Activity.RESULT_OK);
                break;
        }
    }

    private void setUserInfoView(UserInfoBean info) {
        mNickName = info.getName();
        tvName.setText(mNickName);
        tvAccount.setText(info.getAccount());
        if (!TextUtils.isEmpty(info.getPictureurl())) {
            ImageLoad.errorLoading(this, info.getPictureurl(), ivHeadIcon);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker or the rename screen returns a non-OK code, and nothing is
        // reloaded or uploaded.
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case REQUEST_CODE_NICKNAME:
                initData();
                setResult(Activity.RESULT_OK);
                break;
            case REQUEST_CODE_PICTURE:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) limits this to at most one item; an empty list uploads
                    // nothing.
                    if (selectList.size() > 0) {
                        uploadFile(XUtils.getPath(selectList.get(0)));
                    }
                }
                break;
        }
    }

    /**
     * 压缩后以 multipart 上传头像
     */
    private void uploadFile(String path) {
        XUtils.getMultipart(path, new onCallback() {
            @Override
            public void onSuccess(MultipartBody.Part part) {
                // The request is sent from the callback, so it starts only after the part has been
                // built.
                doHttpDeal(new HeadImgApi(part));
            }
        });
    }
}
