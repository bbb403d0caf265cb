/*
 * Re-listing screen: fills batch code, commodity code, remaining stock and unit from the
 * MaProductsBean passed in the intent, and lets the user write a description and pick images or a
 * video. The description dialog is built once and reused, and confirming it composes the
 * description text from some of its fields. Picked media come back through onActivityResult under
 * request code 188 and are merged into mMediaList, which feeds the banner and keeps any video at
 * index 0 ahead of the images. postImg sends each mMediaList entry as a multipart part.
 */
package com.brisario.app.ui.manager.activity.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaPostImgInfoApi;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

@Deprecated
public class AgPutAwayActivity extends BaseActivity {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;

    @BindView(R.id.tvPitchNum)
    TextView tvPitchNum;//批次号
    @BindView(R.id.tvMaterialCode)
    TextView tvMaterialCode;//商品代码
    @BindView(R.id.etInventory)
    EditText etInventory;//库存
    @BindView(R.id.etInventoryUnit)
    EditText etInventoryUnit;//单位
    @BindView(R.id.sale_describe_tv) //商品描述
    TextView saleDescribeTv;
    /**
     * Created on first use and reused afterwards, so its input fields keep their text between
     * openings.
     */
    Dialog mProductInforDialog;
    /**
     * Last composed description, compared on confirm so the label is only set when the text
     * changes.
     */
    private String mProductInfor;
    /**
     * Values of the dialog's eight input fields, saved each time it is confirmed.
     */
    private String prdocutNameStr, prdocutAreaStr, prdocutSpecStr, prdocutLevelStr, prdocutColorStr, prdocutPackingStr, prdocutTypeStr, prdocutOtherStr;
    boolean haveVideo = false;
    /**
     * Media shown in the banner: at most one video entry (type "2"), always at index 0, followed
     * by image entries (type "1").
     */
    ArrayList<ProductVideoPicBean> mMediaList = new ArrayList<>();
    /**
     * Previous image and video picks, passed back to the picker so they start out selected.
     */
    private ArrayList<LocalMedia> imgMedias, mVideoMediaList;
    /**
     * Which picker was opened last; onActivityResult reads it to decide how to merge the result,
     * so it must be set before selectVideoImg.
     */
    private boolean isVideo;

    private MaProductsBean bean;

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra in
     * initData.
     */
    public static Intent newIntent(MaProductsBean bean) {
        return new Intent(App.getContext(),
                AgPutAwayActivity.class)
                .putExtra("data", bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_again_put_away;
    }

    @Override
    protected void initView() {
        initTitle("二次上架");
    }

    @Override
    protected void initData() {
        // Without the extra, the method returns and every field stays empty.
        bean = (MaProductsBean) getIntent().getSerializableExtra("data");
        if (bean == null) {
            return;
        }

        tvPitchNum.setText(bean.getCode());
        tvMaterialCode.setText(bean.getCommodityCode());
        // Concatenating with "" makes a String, so setText does not take a number as a string
        // resource id.
        etInventory.setText(bean.getRemainNumber() + "");
        etInventoryUnit.setText(bean.getNoEUnit());
    }

    @OnClick({2131363613, 2131363337, 2131362074, 2131363664})
    public void onViewClick(View v) {
        // The video-image and add-label buttons both open the same media chooser; ids not listed
        // here do nothing.
        switch (v.getId()) {
            case R.id.sale_describe_tv:
                showProductInfoDialog();
                break;
            case R.id.tv_product_video_img:
            case R.id.tv_add_label:
                selectDialog();
                break;
        }
    }

    private void showProductInfoDialog() {
        // Only the first call builds the dialog and wires its listeners; later calls only show it
        // again.
        if (mProductInforDialog == null) {

            mProductInforDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_input_product_infor);
            final EditText nameEt = mProductInforDialog.findViewById(R.id.product_name_et);
            final EditText areaEt = mProductInforDialog.findViewById(R.id.product_area_et);
            final EditText specEt = mProductInforDialog.findViewById(R.id.product_spec_et);
            final EditText levelEt = mProductInforDialog.findViewById(R.id.product_level_et);
            final EditText colorEt = mProductInforDialog.findViewById(R.id.product_color_et);
            final EditText packingEt = mProductInforDialog.findViewById(R.id.product_packing_et);
            final EditText typeEt = mProductInforDialog.findViewById(R.id.product_type_et);
            final EditText otherEt = mProductInforDialog.findViewById(R.id.product_other_et);
            mProductInforDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProductInforDialog.dismiss();
                }
            });

            if (!TextUtils.isEmpty(prdocutNameStr)) {
                nameEt.setText(prdocutNameStr);
            }

            if (!TextUtils.isEmpty(prdocutAreaStr)) {
                areaEt.setText(prdocutAreaStr);
            }

            if (!TextUtils.isEmpty(prdocutSpecStr)) {
                specEt.setText(prdocutSpecStr);
            }
            if (!TextUtils.isEmpty(prdocutLevelStr)) {
                levelEt.setText(prdocutLevelStr);
            }

            if (!TextUtils.isEmpty(prdocutColorStr)) {
                colorEt.setText(prdocutColorStr);
            }

            if (!TextUtils.isEmpty(prdocutPackingStr)) {
                packingEt.setText(prdocutPackingStr);
            }

            if (!TextUtils.isEmpty(prdocutTypeStr)) {
                typeEt.setText(prdocutTypeStr);
            }

            if (!TextUtils.isEmpty(prdocutOtherStr)) {
                otherEt.setText(prdocutOtherStr);
            }
            //确定 商品简介
            mProductInforDialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All eight values are saved, but only colour, packing, type and other go into
                    // the description below.
                    prdocutNameStr = nameEt.getText().toString().trim();//产品名称
                    prdocutAreaStr = areaEt.getText().toString().trim();//产地
                    prdocutSpecStr = specEt.getText().toString().trim();//规格
                    prdocutLevelStr = levelEt.getText().toString().trim();//等级
                    prdocutColorStr = colorEt.getText().toString().trim();//颜色
                    prdocutPackingStr = packingEt.getText().toString().trim();//包装
                    prdocutTypeStr = typeEt.getText().toString().trim();//类型
                    prdocutOtherStr = otherEt.getText().toString().trim();//其他
                    String maDes;

                    // Example: colour "red", packing "box", type "A" and other "x" give
                    // "redboxA(x)"; with other empty the result is "redboxA".
                    if (!TextUtils.isEmpty(prdocutOtherStr)) {
                        maDes = prdocutColorStr + prdocutPackingStr + prdocutTypeStr + "(" + prdocutOtherStr + ")";
                    } else {
                        maDes = prdocutColorStr + prdocutPackingStr + prdocutTypeStr;
                    }
                    // Skips setText when the composed text equals the current description.
                    if (!maDes.equals(mProductInfor)) {
                        mProductInfor = maDes;
                        saleDescribeTv.setText(mProductInfor);
                    }

                    mProductInforDialog.dismiss();
                }
            });
        }
        mProductInforDialog.show();
    }

    private void selectDialog() {
        // Builds a new chooser dialog on every call, unlike the description dialog.
        final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);

        dialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isVideo = false;
                // Image picks allow up to 3 items; the video pick below allows 1.
                selectVideoImg(3);
            }
        });
        dialog.findViewById(R.id.tv_dialog_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isVideo = true;
                selectVideoImg(1);
            }
        });
    }

    private void postImg() {
        // An empty media list only shows a toast and sends no request.
        if ((mMediaList.size() == 0)) {
            ToastUtils.showShort("至少选择一张图片或视频上传哦");
            return;
        }

        MaPostImgInfoApi testApi = new MaPostImgInfoApi();
        testApi.setConnectionTime(30);
        for (int i = 0; i < mMediaList.size(); i++) {
            // Parts are added in mMediaList order, so a chosen video comes first.
            testApi.addPart(XUtils.getMultipart(mMediaList.get(i).getUrl()));
        }
        doHttpDeal(testApi);

    }


    /**
     * maxSum 1 switches to single-selection mode. Image picks need at least one item and video
     * picks none. The result returns to onActivityResult under request code 188.
     */
    private void selectVideoImg(int maxSum) {
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage()) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSum) // 最大图片选择数量
                .isWeChatStyle(true) // 是否使用微信图片选择风格
                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .minSelectNum(isVideo ? 0 : 1)
                .imageSpanCount(4) // 每行显示个数
                .setPictureStyle(ViewUtils.getWeChatStyle())//相册主题
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())//裁剪主题
                .selectionMode(maxSum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(isVideo ? mVideoMediaList : imgMedias)// 是否传入已选图片
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 注意这个越大预览的图片越清晰，同时也越耗内存
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .synOrAsy(true)//同步false或异步true 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(20)// 显示多少秒以内的视频
                .videoMinSecond(1)// 显示多少秒以上的视频
                .recordVideoSecond(20)//视频秒数录制 默认60s int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the lists and the banner as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    final ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    if (isVideo) { //视频数据
                        // An empty video pick is kept as the new preselection but returns before
                        // mMediaList or the banner change, so an earlier video entry stays.
                        mVideoMediaList = selectList;
                        if (selectList.size() == 0)
                            return;
                        haveVideo = true;

                        ProductVideoPicBean pvBean = new ProductVideoPicBean();
                        pvBean.setPicType("2");
                        // Only the first selected video is used.
                        pvBean.setUrl(XUtils.getPath(selectList.get(0)));

                        //需要去掉原视频数据
                        for (int i = 0; i < mMediaList.size(); i++) {
                            if ("2".equals(mMediaList.get(i).getPicType())) {
                                mMediaList.remove(i);
                                break;
                            }
                        }
                        //插入第一位
                        mMediaList.add(0, pvBean);

                    } else {    //图片数据
                        imgMedias = selectList;
                        //需要去掉原图片数据
                        for (int i = mMediaList.size() - 1; i >= 0; i--) {
                            if ("1".equals(mMediaList.get(i).getPicType())) {
                                mMediaList.remove(i);
                            }
                        }

                        // New images are appended after any video entry, keeping the video at
                        // index 0.
                        for (int i = 0; i < selectList.size(); i++) {
                            ProductVideoPicBean pvBean = new ProductVideoPicBean();
                            pvBean.setPicType("1");
                            pvBean.setUrl(XUtils.getPath(selectList.get(i)));
                            mMediaList.add(pvBean);
                        }
                    }
                    //这里空了 话则都隐藏
                    if (mMediaList.size() != 0) {
                        tvActivityProductIndex.setVisibility(View.VISIBLE);
                        // Fills the d_e_d string with position 1 and the total entry count.
                        tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
                        // Only an entry at index 0 can set haveVideo here; this block never resets
                        // it to false.
                        for (int i = 0; i < mMediaList.size(); i++) {
                            if ("2".equals(mMediaList.get(i).getPicType()) && i == 0) {
                                haveVideo = true;
                                break;
                            }
                        }
                        // Rebuilds the banner pages from the whole merged list on every result.
                        banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                            @Override
                            public ProductUrlBannerHolder createHolder() {
                                return new ProductUrlBannerHolder(AgPutAwayActivity.this);
                            }
                        }, mMediaList);
                    } else {
                        tvActivityProductIndex.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
