/*
 * Lets a manager correct one goods line of an order: pick a line, enter a total price, weight and
 * remark, and attach up to three images or one video. The spinner's position indexes goods, which
 * holds only the order lines that are not activity items. Media picked through the gallery is
 * merged into mMediaList, with any video kept at index 0, and that list is both shown in the
 * banner and uploaded. Submitting validates the inputs and uploads the media first. When the
 * upload reply arrives, onSafeSuccess calls onSubmit, which splits the returned URLs into video
 * and picture fields and sends a type "0" price change request. A successful change posts event 21
 * on RxBus.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaPostImgInfoApi;
import com.brisario.app.http.PostApi.Ma.MaSaleTotalPriceModifyApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @text  运营端 -- 管理端的编辑
 */
public class MaSalePriceEditFragment extends BaseFragment {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.ed_weight)
    EditText edWeight;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ed_mark)
    EditText edMark;
    /**
     * Order passed in through newInstance; its id and goods list drive the spinner and the
     * request.
     */
    private MaOrdersManagerBean bean;
    /**
     * Last image and video selections, handed back to the picker as its preselection when it is
     * reopened.
     */
    private ArrayList<LocalMedia> imgMedias;
    private ArrayList<LocalMedia> mVideoMediaList;
    /**
     * Set by the dialog just before the picker opens and read in onActivityResult to decide which
     * list the result belongs to.
     */
    private boolean isVideo;
    /**
     * Becomes true once a video entry is added and is not cleared in this class; onSubmit uses it
     * to decide whether the first returned URL is a video.
     */
    boolean haveVideo = false;
    /**
     * Entries with picType "2" are videos and "1" are images; at most one video, always at index
     * 0, so it is uploaded first.
     */
    ArrayList<ProductVideoPicBean> mMediaList = new ArrayList<>();
    private List<OrderGoodsListBean> goods;
    /**
     * Spinner position, an index into goods; it stays 0 until a selection callback fires.
     */
    private int select;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_edit_price_weight;
    }

    /**
     * The bean travels as a Serializable argument under "bean", which initView reads back.
     */
    public static MaSalePriceEditFragment newInstance(MaOrdersManagerBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        MaSalePriceEditFragment fragment = new MaSalePriceEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        bean = (MaOrdersManagerBean) getArguments().getSerializable("bean");
        // On an empty or missing order, goods stays null and the spinner gets no adapter, so
        // uploadImgInfo later rejects the submit with a toast.
        if (bean == null || bean.getOrderGoodsList() == null || bean.getOrderGoodsList().size() == 0)
            return;
        goods = new ArrayList<>();
        // Activity items cannot be edited here, so they are left out; spinner positions then match
        // indexes in goods.
        for (OrderGoodsListBean good : bean.getOrderGoodsList()) {
            if (!good.isActivity()) {
                goods.add(good);
            }
        }
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(goods, mContext);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                select = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both media buttons open the same chooser dialog; only submit starts the upload.
     */
    @OnClick({R.id.submit_tv, R.id.tv_product_video_img, R.id.tv_add_label})
    public void onViewClick(View v) {
        if (CommonUtils.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.submit_tv:
                uploadImgInfo();
                break;
            case R.id.tv_add_label:
            case R.id.tv_product_video_img:
                selectDialog();
                break;
        }
    }

    /**
     * Bottom dialog with an image option (up to 3) and a video option (exactly 1); isVideo is set
     * before the picker opens so the result lands in the right list.
     */
    private void selectDialog() {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);

        dialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isVideo = false;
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

    /**
     * A maxCount of 1 switches the picker to single selection; videos allow a minimum of 0, images
     * 1. Request code 188 must match the check in onActivityResult.
     */
    private void selectVideoImg(int maxCount) {
        //进入相册
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxCount)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .minSelectNum(isVideo ? 0 : 1)
                .imageSpanCount(4)
                .setPictureStyle(ViewUtils.getWeChatStyle())// 动态自定义相册主题
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())// 动态自定义裁剪主题
                .selectionMode(maxCount == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .selectionMedia(isVideo ? mVideoMediaList : imgMedias)// 是否传入已选图片 List<LocalMedia> list
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(1)// 显示视频的最短秒数 int
                .recordVideoSecond(15)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择
            if (requestCode == 188) {
                // 图片选择结果回调
                ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // Video result: an empty selection returns early, leaving the banner and the list
                // unchanged.
                if (isVideo) {
                    mVideoMediaList = selectList;
                    if (mVideoMediaList.size() == 0) {
                        return;
                    }
                    haveVideo = true;
                    ProductVideoPicBean videoPicBean = new ProductVideoPicBean();
                    videoPicBean.setPicType("2");
                    videoPicBean.setUrl(XUtils.getPath(selectList.get(0)));
                    // Removes at most one earlier video and then inserts the new one at 0, so a
                    // replacement never leaves two videos.
                    for (int i = 0; i < mMediaList.size(); i++) {
                        if ("2".equals(mMediaList.get(i).getPicType())) {
                            mMediaList.remove(i);
                            break;
                        }
                    }
                    mMediaList.add(0, videoPicBean);
                } else {
                    imgMedias = selectList;
                    // Walks backwards so that removing an image does not shift entries the loop
                    // has yet to visit; all old images go before the new selection is appended.
                    for (int i = mMediaList.size() - 1; i >= 0; i--) {
                        if ("1".equals(mMediaList.get(i).getPicType())) {
                            mMediaList.remove(i);
                        }
                    }
                    // Images are appended after any video, e.g. [video, img1, img2].
                    for (int i = 0; i < selectList.size(); i++) {
                        ProductVideoPicBean videoPicBean = new ProductVideoPicBean();
                        videoPicBean.setPicType("1");
                        videoPicBean.setUrl(XUtils.getPath(selectList.get(i)));
                        mMediaList.add(videoPicBean);
                    }
                }

                // The index label is hidden for an empty list; otherwise it is formatted with 1
                // and the count, e.g. 1 and 3 for three entries.
                if (mMediaList.size() == 0) {
                    tvActivityProductIndex.setVisibility(View.GONE);
                } else {
                    tvActivityProductIndex.setVisibility(View.VISIBLE);
                    tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
                    // Only sets haveVideo when the first entry is a video.
                    for (int i = 0; i < mMediaList.size(); i++) {
                        if ("2".equals(mMediaList.get(i).getPicType()) && i == 0) {
                            haveVideo = true;
                            break;
                        }
                    }
                    // The banner is rebuilt from the whole list on every picker result.
                    banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                        @Override
                        public ProductUrlBannerHolder createHolder() {
                            return new ProductUrlBannerHolder(getActivity());
                        }
                    }, mMediaList);
                }
            }
        }
    }

    /**
     * Needs at least one image or video. Each list entry becomes one multipart part in list order,
     * so a video is sent first. The reply comes back through onSafeSuccess.
     */
    private void postImg() {
        if (mMediaList.size() == 0) {
            ToastUtils.showShort("至少选择一张图片或视频上传哦");
            return;
        }
        MaPostImgInfoApi postImgInfoApi = new MaPostImgInfoApi();
        postImgInfoApi.setConnectionTime(30);
        for (int i = 0; i < mMediaList.size(); i++) {
            postImgInfoApi.addPart(XUtils.getMultipart(mMediaList.get(i).getUrl()));
        }
        doHttpDeal(postImgInfoApi);
    }

    /**
     * Checks run in order: editable goods exist, price parses to non-zero, weight is non-empty.
     * Only then does the media upload start; the price request waits for its reply.
     */
    private void uploadImgInfo() {
        if (goods == null || goods.isEmpty()) {
            ToastUtils.showShort("没有可修改的商品");
            return;
        }
        if (StringUtil.toDouble(edPrice.getText().toString().trim()) == 0) {
            ToastUtils.showShort("请输入合法的总价");
            return;
        }
        if (TextUtils.isEmpty(edWeight.getText().toString())) {
            ToastUtils.showShort("请输入正确的重量");
            return;
        }
        postImg();
    }

    /**
     * Splits the comma-joined URLs from the upload reply. Without a video the whole string becomes
     * the picture URLs. With a video, "v" sets only the mp4, "v,a" gives mp4 "v" and picture "a",
     * and "v,a,b" gives mp4 "v" and pictures "a,b".
     */
    private void onSubmit(PostImgVideoBean postImgVideoBean) {
        MaSaleTotalPriceModifyApi.Order order = new MaSaleTotalPriceModifyApi.Order();
        MaSaleTotalPriceModifyApi.good good = new MaSaleTotalPriceModifyApi.good();
        String imgUrls = postImgVideoBean.getImgUrls();
        if (TextUtils.isEmpty(imgUrls)) {
            ToastUtils.showLong("图片地址异常请重新提交");
            return;
        }
        if (!haveVideo) {
            good.setBreakagePicUrl(imgUrls);
        } else {
            if (!imgUrls.contains(",")) {
                good.setBreakageMp4Url(imgUrls);
            } else {
                String[] split = imgUrls.split(",");
                good.setBreakageMp4Url(split[0]);
                if (split.length == 2) {
                    good.setBreakagePicUrl(split[1]);
                } else {
                    StringBuilder stringBuffer = new StringBuilder();
                    for (int i = 1; i < split.length; i++) {
                        stringBuffer.append(split[i]);
                        stringBuffer.append(",");
                    }
                    // Drops the trailing comma the loop appends after the last URL.
                    good.setBreakagePicUrl(stringBuffer.substring(0, stringBuffer.length() - 1));
                }
            }
        }
        order.setOrderId(bean.getId() + "");
        // Type "0" carries a goods list with a batch id and weight; the whole-order fragment sends
        // type "1" instead.
        order.setType("0");
        // select indexes the filtered goods list, matching the adapter's positions.
        good.setbId(goods.get(select).getBatchId());
        good.setDesc(edMark.getText().toString());
        good.setPrice(edPrice.getText().toString());
        good.setWeight(edWeight.getText().toString());
        List<MaSaleTotalPriceModifyApi.good> value = new ArrayList<>();
        value.add(good);
        order.setGoods(value);
        doHttpDeal(new MaSaleTotalPriceModifyApi(order));
    }

    @Override
    public void onSafeSuccess(String path, String body) {
        super.onSafeSuccess(path, body);
        // The first path continues the two-step submit; the second ends it with a toast and event
        // 21 for subscribers elsewhere.
        switch (path) {
            case "deliver/addImgInfo":
                PostImgVideoBean postImgVideoBean = jsonToBean(body, PostImgVideoBean.class);
                onSubmit(postImgVideoBean);
                break;
            case "deliver/editOrderAmount":
                ToastUtils.showShort("申请成功");
                RxBus.getDefault().post(new Event(21, null));
                break;
        }
    }

    /**
     * Spinner adapter over the filtered goods; the item id is the position.
     */
    static class SpinnerAdapter extends BaseAdapter {

        private List<OrderGoodsListBean> deptBeans;
        private Context mContext;

        public SpinnerAdapter(List<OrderGoodsListBean> deptBeans, Context mContext) {
            this.deptBeans = deptBeans;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty spinner.
            return deptBeans == null ? 0 : deptBeans.size();
        }

        @Override
        public OrderGoodsListBean getItem(int i) {
            return deptBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_spinner_drop, null);
                holder = new ViewHolder(view);
            } else {
                // Recycled rows carry their holder as a tag, set in the ViewHolder constructor.
                holder = (ViewHolder) view.getTag();
            }
            OrderGoodsListBean deptBean = deptBeans.get(i);
            // The row label joins the features with StringUtils.subCode of the code.
            String goodName = deptBean.getFeatures() + StringUtils.subCode(deptBean.getCode());
            holder.tv.setText(goodName);
            return view;
        }

        /**
         * Replaces the backing list and redraws the spinner.
         */
        public void setNewData(ArrayList<OrderGoodsListBean> deptBeans) {
            this.deptBeans = deptBeans;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv;

            ViewHolder(View view) {
                tv = view.findViewById(R.id.tv);
                view.setTag(this);
            }
        }
    }

}
