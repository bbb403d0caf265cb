/*
 * Shows the signed-in manager's name, phone number, avatar and the app version, and lets the
 * avatar be replaced. initData requests user info by the stored uid, and the avatar row opens a
 * single-image picker with request code 188. onActivityResult turns the pick into a file path and
 * a multipart upload. The uploaded image URL is then sent as a profile edit. The edit response
 * reloads the profile and sets RESULT_OK so the calling screen can refresh. onSafeSuccess routes
 * each response by its API path.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.brisario.app.http.PostApi.Ma.MaModifyNameApi;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaUserInfoApi;
import com.brisario.app.model.ma.MaUserInfoBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.onCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.shehuan.niv.NiceImageView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * @Description: 个人资料
 */
public class MaPersonalActivity extends BaseActivity {

    @BindView(R.id.iv_activity_personal_head_icon)
    NiceImageView ivHeadIcon;
    @BindView(R.id.tv_activity_personal_name)
    TextView tvName;
    @BindView(R.id.tv_activity_personal_account)
    TextView tvAccount;
    @BindView(R.id.tv_activity_version)
    TextView mVersionTv;

    /**
     * User name last shown, taken from the user-info response.
     */
    private String mNickName = "";
    /**
     * Request code whose OK result reloads the profile and passes RESULT_OK on to this screen's
     * caller.
     */
    public final static int REQUEST_CODE_NICKNAME = 101;
    /**
     * Replaced with the picker's result on each successful pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaPersonalActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_personal;
    }

    @Override
    protected void initView() {
        initTitle("个人资料");
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // The version name is read from this app's own package info; if the lookup fails, the
            // text keeps its layout value and the stack trace is printed.
            packageInfo = packageManager.getPackageInfo(
                    mContext.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            mVersionTv.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaUserInfoApi(spHelper.getUid() ));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.lay_activity_personal_head_icon, R.id.lay_activity_personal_name, R.id.lay_activity_personal_account})
    public void onViewClicked(View view) {
        // Ignores a rapid repeat tap on the same row.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.lay_activity_personal_head_icon: // 修改头像
                // Limits the picker to a single image.
                selectVideoImg(1);
                break;
        }
    }

    private void selectPhotoFromAlbum() {
    }

    /**
     * 从相册选择图片
     *
     * @param maxSelectNum
     */
    private void selectVideoImg(int maxSelectNum) {
        // The request code 188 passed to forResult must match the case in onActivityResult that
        // reads the selection.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1) // 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(20)//视频秒数录制 默认60s int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }


    @Override
    public void onSafeSuccess(String api, String json) {
        switch (api) {
            case "userCeter/qrySysUserInfo":
                setUserInfoView(jsonToBean(json, MaUserInfoBean.class));
                break;
            case "producBatch/addImgInfo": // 上传图片返回
                KLog.e("上传图片成功！！！");
                // The upload response carries the stored image URL; if it is empty, no profile
                // edit is sent.
                PostImgVideoBean postImgVideoBean = jsonToBean(json, PostImgVideoBean.class);
                // 上报修改后的头像地址
                if (!TextUtils.isEmpty(postImgVideoBean.getImgUrls())) {
                    String imgStr = postImgVideoBean.getImgUrls();
                    KLog.e(imgStr);
                    // Sends the uid and the new image URL, with the other two arguments as empty
                    // strings; the reply comes back as "userCeter/editSysUserInfo".
                    doHttpDeal(new MaModifyNameApi(spHelper.getUid(), "", imgStr,""));
                }
                break;
            case "userCeter/editSysUserInfo": // 修改用户信息
                ToastUtils.showShort("修改成功");
                // Reloads user info so the new avatar shows, and marks the result OK for the
                // caller.
                initData();
                setResult(Activity.RESULT_OK);
                break;

        }
    }

    /**
     * 显示用户信息
     *
     * @param dataBean
     */
    private void setUserInfoView(MaUserInfoBean dataBean) {
        // A null bean leaves every view unchanged, and an empty avatar URL keeps the current
        // image.
        if (dataBean != null) {
            this.mNickName = dataBean.getUserName();
            tvName.setText(mNickName);
            tvAccount.setText(dataBean.getPhonenumber());
            String headImg = dataBean.getAvatar();
            if (!TextUtils.isEmpty(headImg)) {
                ImageLoad.errorLoading(this, headImg, ivHeadIcon);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including a cancelled pick.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_NICKNAME:
                    initData();
                    setResult(Activity.RESULT_OK);
                    break;
                case 188:// 选择图片
                    if (data != null) {
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Each selected media item is converted to a file path through
                        // XUtils.getPath.
                        List<String> filePathList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            filePathList.add(XUtils.getPath(selectList.get(i)));
                        }
                        // Only the first path is uploaded, matching the one-image limit set when
                        // the picker was opened.
                        if (filePathList.size() > 0) {
                            uploadFile(filePathList.get(0));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 修改头像上传文件
     *
     * @param str
     */
    private void uploadFile(String str) {
        KLog.d("上传文件地址 path= " + str);
        // XUtils builds the multipart part and hands it to this callback, which sends the upload;
        // the response arrives as "producBatch/addImgInfo".
        XUtils.getMultipart(str, new onCallback() {
            @Override
            public void onSuccess(MultipartBody.Part part) {
                MaPostImgApi maPostImgApi = new MaPostImgApi();
                maPostImgApi.addPart(part);
                doHttpDeal(maPostImgApi);
            }
        });
    }
}
