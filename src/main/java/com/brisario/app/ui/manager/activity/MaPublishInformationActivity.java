/*
 * Lets a user enter a title and body, attach up to three gallery images, and publish them in two
 * network steps. The grid shows mPicList through MaPublishInforAdapter. Tapping the last cell
 * opens PictureSelector under request code 188, and onActivityResult appends one chosen path. On
 * publish the inputs are checked and every path in mPicList goes into one MaPostImgApi upload. The
 * upload's response feeds postImage, which sends MaPublishInforApi with the returned image URLs,
 * so title and content are kept in fields until that second request is built.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaPublishInforApi;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.manager.adapter.MaPublishInforAdapter;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaPublishInformationActivity extends BaseActivity {
    @BindView(R.id.infor_publish_tv)
    TextView inforPublishTv;
    @BindView(R.id.infor_cancel_tv)
    TextView inforCancelTv;
    @BindView(R.id.infor_input_title_et)
    EditText inforInputTitleEt;
    @BindView(R.id.infor_input_content_et)
    EditText inforInputContentEt;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Upper bound on pictures: the add cell does nothing once mPicList holds exactly this many,
     * and each pick adds one, so the list stops at 3.
     */
    private static final int MAX_SELECT_PIC_NUM = 3;
    /**
     * Holds the picker's last raw result; only the paths taken from it are kept, copied into
     * mPicList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths shown in the grid and uploaded on publish; the adapter is built on this
     * same list, so every change here is followed by notifyDataSetChanged.
     */
    private List<String> mPicList = new ArrayList<>();
    private MaPublishInforAdapter mAdapter;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaPublishInformationActivity.class);
    }


    @Override
    protected void initView() {
        hideBar();
        initGridView();
    }

    @Override
    protected void initData() {

    }

    private void initGridView() {
        mAdapter = new MaPublishInforAdapter(mContext, mPicList);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KLog.e("parent.getChildCount()= " + parent.getChildCount());
                // the last cell is the "add picture" button
                if (position == parent.getChildCount() - 1) {
                    // Example: with two pictures listed the picker opens for one more; with three
                    // the tap is ignored.
                    if (mPicList.size() != MAX_SELECT_PIC_NUM) {
                        // Asks for one image at a time, so a single pick can never push the list
                        // past MAX_SELECT_PIC_NUM.
                        selectVideoImg(1);
                    }
                }
            }
        });
        mAdapter.setOnDeletePicClick(new MaPublishInforAdapter.onDeletePicClick() {
            @Override
            public void onDelete(int position) {
                // The adapter reports the cell position, which indexes mPicList directly because
                // that list backs the grid.
                mPicList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Opens the image gallery with the camera allowed, no crop, compression on and GIFs off, and
     * returns the pick to onActivityResult under request code 188.
     */
    private void selectVideoImg(int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(maxNum == 1 ? 1 : 2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(20)
                .videoMinSecond(1)
                .recordVideoSecond(20)
                .isDragFrame(false)
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return of the gallery request is handled; a cancelled pick leaves the
        // list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list2 = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // XUtils.getPath turns each LocalMedia into the path string used for
                        // display and upload.
                        String pu = XUtils.getPath(selectList.get(i));
                        list2.add(pu);
                    }
                    // Only the first path is kept, matching the one-image pick; an empty result
                    // adds nothing.
                    if (list2.size() > 0) {
                        mPicList.add(list2.get(0));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_infor;
    }

    @OnClick({R.id.infor_cancel_tv, R.id.infor_publish_tv})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored so one press cannot start two publishes.
        if (CommonUtils.isFastDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.infor_cancel_tv:
                finish();
                break;
            case R.id.infor_publish_tv:
                doPublish();
                break;
        }
    }

    /**
     * Validates, then starts the first of two requests. Nothing is sent if the trimmed title or
     * content is empty or no picture was chosen, and each of those cases shows its own toast.
     */
    private void doPublish() {
        // Stored in fields because postImage needs them later, after the upload has responded.
        title = inforInputTitleEt.getText().toString().trim();
        content = inforInputContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        if (mPicList.size() == 0) {
            ToastUtils.showShort("必须上传至少一张图片");
            return;
        }
        // All pictures are sent as parts of a single multipart upload request.
        MaPostImgApi postImgApi = new MaPostImgApi(); //选择的图片
        for (int i = 0; i < mPicList.size(); i++) {
            postImgApi.addPart(XUtils.getMultipart(mPicList.get(i)));
        }

        doHttpDeal(postImgApi);
    }

    private String title;
    private String content;

    /**
     * Second step: parses the upload response into PostImgVideoBean and publishes the title,
     * content and its image URLs.
     */
    private void postImage(String reuslt) {
        PostImgVideoBean postImgVideoBean = jsonToBean(reuslt, PostImgVideoBean.class);
        doHttpDeal(new MaPublishInforApi(title, content, postImgVideoBean.getImgUrls()));
    }


    @Override
    public void onSafeSuccess(String apiName, String result) {
        // Results are routed by api name: the image upload response starts the publish request,
        // and the publish response closes the screen.
        switch (apiName) {
            case "producBatch/addImgInfo":
                postImage(result);
                break;
            case "information/inserInformation":
                ToastUtils.showShort("发布成功");
                finish();
                break;
        }
    }


}
