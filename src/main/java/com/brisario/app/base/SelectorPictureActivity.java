/*
 * Activity base for choosing product media. A bottom dialog picks up to three images or one video,
 * then opens PictureSelector with request code 188. onActivityResult rebuilds videoPicList,
 * keeping the video entry (type "2") at the front and appending images (type "1"). setIndex then
 * refreshes the banner and its position label. haveVideo decides whether paging the banner pauses
 * or resumes video playback.
 */
package com.brisario.app.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.brisario.app.R;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectorPictureActivity extends BaseActivity {


    /**
     * Ordered banner pages: at most one type "2" video entry at index 0, followed by type "1"
     * image entries in pick order.
     */
    protected ArrayList<ProductVideoPicBean> videoPicList = new ArrayList<>();

    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;

    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * Set from a video pick in onActivityResult, and set to true again by setIndex when the first
     * page is a video.
     */
    protected boolean haveVideo;//商品图片是否包含视频


    @Override
    protected void initEvent() {
        //轮播图滑动时展示当前轮播图的序号
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paging away from page 0, where the video sits, pauses playback, and returning to
                // page 0 resumes it; with no video, nothing changes.
                if (haveVideo) {
                    for (int i = 0; i < videoPicList.size(); i++) {
                        if (position != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                }
                // position is zero-based, so the third of five pages is formatted into d_e_d as 3
                // and 5.
                tvActivityProductIndex.setText(String.format(SelectorPictureActivity.this.getString(R.string.d_e_d), position + 1, videoPicList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectDialog() {
        // The dialog layout must contain both the image and video choice views, because their
        // click listeners are set without null checks.
        Dialog selectDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
        TextView tv1 = selectDialog.findViewById(R.id.tv_dialog_select_video);
        tv1.setText("上传视频（必选一张）");

        selectDialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
                // isVideo must be set before selectVideoImg, which uses it to choose the gallery
                // type, minimum count and preselection; onActivityResult later reads it to know
                // which kind of media came back.
                isVideo = false;
                selectVideoImg(3);
            }
        });
        selectDialog.findViewById(R.id.tv_dialog_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
                isVideo = true;
                // A video pick is limited to one item, which makes selectVideoImg use
                // single-selection mode.
                selectVideoImg(1);
            }
        });
    }


    /**
     * A size of 1 picks mode 1 and larger sizes pick mode 2. Video allows zero picks and images
     * need at least one. The previous picks are passed back as the starting selection, so
     * reopening edits the existing choice. The request code 188 must match the case in
     * onActivityResult.
     */
    private void selectVideoImg(int size) {
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(size)// 最大图片选择数量 int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(size == 1 ? 1 : 2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .selectionMedia(isVideo ? videoMedia : imgMedias)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)//是否预览视频 true false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频 int
                .videoMinSecond(5)// 显示多少秒以上的视频 int
                .recordVideoSecond(20)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Last returned selections, passed back to the selector as preselected items; they stay null
     * until the first pick of each kind.
     */
    protected List<LocalMedia> imgMedias;
    protected List<LocalMedia> videoMedia;
    protected boolean isVideo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves videoPicList and haveVideo unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 188:
                    // Reset before each result: a video pick sets it again below, and an image
                    // pick leaves it to setIndex, which finds an existing video at index 0.
                    haveVideo = false;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (this.isVideo) {
                        videoMedia = selectList;
                        haveVideo = selectList.size() != 0;
                        // Removes the first type "2" entry, so a new video pick replaces the
                        // previous one instead of adding a second.
                        for (int i = 0; i < videoPicList.size(); i++) {
                            ProductVideoPicBean tmpBean = videoPicList.get(i);
                            if ("2".equals(tmpBean.getPicType())) {
                                videoPicList.remove(i);
                                break;
                            }
                        }
                        // An empty video pick drops the previous video entry and refreshes the index.
                        if (selectList.size() == 0) {
                            setIndex();
                            return;
                        }
                        ProductVideoPicBean bean = new ProductVideoPicBean();
                        bean.setPicType("2");
                        bean.setUrl(XUtils.getPath(selectList.get(0)));
                        // The video goes to index 0 so it becomes banner page 0, the page that the
                        // pause and resume logic treats as the video.
                        videoPicList.add(0, bean);
                    } else {
                        imgMedias = selectList;
                        // The loop walks backwards so that removing an item does not shift entries
                        // it has not checked yet. For example, [video, img, img] removes index 2,
                        // then index 1, leaving [video].
                        for (int i = videoPicList.size() - 1; i >= 0; i--) {
                            ProductVideoPicBean tmpBean = videoPicList.get(i);
                            if ("1".equals(tmpBean.getPicType())) {
                                videoPicList.remove(i);
                            }
                        }
                        // New images are appended after any video, in the order the selector
                        // returned them.
                        for (int i = 0; i < selectList.size(); i++) {
                            ProductVideoPicBean bean = new ProductVideoPicBean();
                            bean.setPicType("1");
                            bean.setUrl(XUtils.getPath(selectList.get(i)));
                            videoPicList.add(bean);
                        }
                    }
                    setIndex();
                    break;
            }
        }
    }

    private void setIndex() {
        // With nothing picked, the label is hidden and the banner pages are not reset.
        if (videoPicList.size() == 0) {
            tvActivityProductIndex.setVisibility(View.GONE);
            return;
        }
        tvActivityProductIndex.setVisibility(View.VISIBLE);
        // After a rebuild the label shows page 1 of the new total, for example 1 and 4 for a video
        // plus three images.
        tvActivityProductIndex.setText(String.format(this.getString(R.string.d_e_d), 1, videoPicList.size()));
        // Only index 0 can satisfy the test, so haveVideo becomes true only when the first page is
        // a video; this loop never sets it to false.
        for (int i = 0; i < videoPicList.size(); i++) {
            if ("2".equals(videoPicList.get(i).getPicType()) && i == 0) {
                haveVideo = true;
                break;
            }
        }
        // The banner is rebuilt over videoPicList, and each page holder is created from this
        // activity.
        banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
            @Override
            public ProductUrlBannerHolder createHolder() {
                return new ProductUrlBannerHolder(SelectorPictureActivity.this);
            }
        }, videoPicList);
    }


}
