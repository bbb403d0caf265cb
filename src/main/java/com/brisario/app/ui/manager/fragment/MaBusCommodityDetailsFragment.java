/*
 * Shows the product detail screen for one batch id passed as the "type" argument: a banner of
 * images or a leading video with a row of page indicators, the feature and sales text, and the
 * remaining and ordered counts. initView reads the id and hides the sale block for some user
 * types. initData sends the image/video and detail requests, and onSafeSuccess handles each reply
 * by its url. The image reply builds one indicator per banner page, which the page listener later
 * restyles while pausing or resuming the video. The lifecycle overrides pass pause, resume and
 * destroy on to GSYVideoManager.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.GoodsDetailListApi;
import com.brisario.app.http.PostApi.GoodsImgAndVideoListByIdApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.ProductDetailBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.client.adapter.ProductBannerHolder;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.ImageLoad;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;

/**
 * 经理人---批次采购--商品详情
 */
public class MaBusCommodityDetailsFragment extends BaseFragment {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.common_sale_lay)
    LinearLayout mSaleLayout;
    @BindView(R.id.lay_indicator)
    LinearLayout layIndicator;

    /**
     * First entry of the detail reply, or null until it arrives. addBuyCart reads its title, price
     * and unit, so the detail reply must come first.
     */
    private ProductDetailBean detailBean;
    /**
     * Batch id read from the "type" argument and sent with every request this fragment makes.
     */
    private String batchid;

    /**
     * Set only when the first media item has picType "2". It switches the page listener to the
     * layout where indicator 0 is a play icon.
     */
    private boolean haveVideo;
    /**
     * Indicator views in the same order as the banner pages, so index j matches page j. Each image
     * reply appends to the list and nothing clears it.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * First media item of the image reply, used as the thumbnail in the add-to-cart dialog.
     */
    private ProductVideoPicBean productVideoPicBean;
    private ProductBatchListBean productBean;

    @BindView(R.id.tv_activity_product_detail_title)
    TextView tvActivityProductDetailTitle;
    @BindView(R.id.tv_activity_product_detail_info)
    TextView tvActivityProductDetailInfo;
    @BindView(R.id.tv_activity_product_detail_able_order_count)
    TextView tvActivityProductDetailAbleOrderCount;
    @BindView(R.id.tv_activity_product_detail_reserved_count)
    TextView tvActivityProductDetailReservedCount;

    @BindView(R.id.tv_activity_product_detail_sale_name)
    TextView tvActivityProductDetailSaleName;
    @BindView(R.id.tv_activity_product_detail_sale_phone)
    TextView tvActivityProductDetailSalePhone;
    private RegionBean regionBean;

    /**
     * Stores the batch id under the key "type", which initView reads back as batchid.
     */
    public static BaseFragment newFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        BaseFragment fragment = new MaBusCommodityDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_bus_commodity;
    }

    @Override
    protected void initView() {

        // getArguments() is only set when the fragment is created through newFragment.
        batchid = getArguments().getString("type");

        // User types 5 and 6 do not see the sale layout.
        if (spHelper.getUserType() == 5 || spHelper.getUserType() == 6) {
            mSaleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Both requests go out in one call. Each reply is matched by its url in onSafeSuccess and
        // handled independently.
        doHttpDeal(new GoodsImgAndVideoListByIdApi(batchid), new GoodsDetailListApi(batchid));
    }

    @Override
    protected void initEvent() {
        //设置视屏和图片的切换
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With a video, indicator 0 keeps its play icon and only the dots restyle. For
                // example, with 3 items and page 2 selected, dot 1 becomes hollow, dot 2 filled,
                // and the video pauses because the page is not 0.
                if (haveVideo) {
                    for (int j = 0; j < imageViews.size(); j++) {
                        ImageView imageView = imageViews.get(j);
                        // the first indicator is the video icon and keeps its image
                        if (j != 0 && i != j) {
                            imageView.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                        } else if (j != 0) {
                            imageView.setImageResource(R.drawable.shape_666_6dp_circle);
                        }

                        // Leaving page 0 pauses the video and returning to it resumes playback.
                        if (i != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                } else {
                    // Without a video every indicator is a dot, and only the selected page's dot
                    // is filled.
                    for (int j = 0; j < imageViews.size(); j++) {
                        ImageView imageView = imageViews.get(j);
                        if (i == j) {
                            imageView.setImageResource(R.drawable.shape_666_6dp_circle);
                        } else {
                            imageView.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                        }
                    }
                }
                // Fills the d_e_d format with the 1-based page and the total. Selecting page 0 of
                // 4 passes 1 and 4.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), i + 1, imageViews.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String json) {
        switch (url) {
            case "goodsDetails/goodsgoodsDetailList":
                KLog.e(json);
                // Only the first element of the detail list is shown. An empty list leaves the
                // views unchanged.
                ArrayList<ProductDetailBean> data = jsonToList(json, ProductDetailBean.class).getData();
                if (data.size() > 0) {
                    detailBean = data.get(0);
                    if (detailBean != null) {
                        ViewUtils.configRangePrice(parentView, detailBean);
                        tvActivityProductDetailTitle.setText(detailBean.getFeatures());
                        tvActivityProductDetailInfo.setText(detailBean.getSalesDesc());
                        // Concatenating with "" turns the numeric counts into text for setText.
                        tvActivityProductDetailAbleOrderCount.setText("" + detailBean.getRemainNumber());
                        tvActivityProductDetailReservedCount.setText("" + detailBean.getOrderedNumber());

                    }
                }
                break;
            case "goodsDetails/goodsImgAndVideoListById":
                ArrayList<ProductVideoPicBean> videoPicBean = jsonToList(json, ProductVideoPicBean.class).getData();
                // An empty media list returns before the banner and indicators are built, so
                // haveVideo stays false.
                if (videoPicBean.size() == 0) return;
                productVideoPicBean = videoPicBean.get(0);
                for (int i = 0; i < videoPicBean.size(); i++) {
                    ProductVideoPicBean bean = videoPicBean.get(i);
                    ImageView imageView = new ImageView(mContext);
                    imageViews.add(imageView);
                    // Only item 0 can become the video indicator. A picType "2" item at any later
                    // position gets an ordinary dot.
                    if ("2".equals(bean.getPicType()) && i == 0) {//视屏
                        haveVideo = true;
                        // The play icon is 22dp, while each dot is 6dp with a 3dp right margin.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(22), ConvertUtils.dp2px(22));
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageResource(R.drawable.bofang);
                    } else {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                        layoutParams.rightMargin = ConvertUtils.dp2px(3);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageResource(R.drawable.shape_666_6dp_circle);
                    }
                    layIndicator.addView(imageView);
                }
                // Banner pages come from the same list as the indicators, which keeps page and
                // indicator indexes aligned.
                banner.setPages(new CBViewHolderCreator<ProductBannerHolder>() {
                    @Override
                    public ProductBannerHolder createHolder() {
                        return new ProductBannerHolder(getActivity());
                    }
                }, videoPicBean);
                tvActivityProductIndex.setVisibility(View.VISIBLE);
                // The counter starts at page 1 of the list size.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, videoPicBean.size()));

                break;
            case "reserve/regionListInfo":
                regionBean = jsonToBean(json, RegionBean.class);
                tvActivityProductDetailSaleName.setText(regionBean.getSaleAdminName());
                tvActivityProductDetailSalePhone.setText(regionBean.getTel());
                break;
            case "goodsDetails/addShoppingCar":
                // Signals event code 1 with no payload to RxBus subscribers once the cart addition
                // succeeds.
                postRxBus(1, null);
                break;
        }
    }

    //添加进购物车
    private void addBuyCart() {
        // Builds a bottom-sheet dialog for choosing a quantity of this batch, then sends the
        // add-to-cart request.
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_add_into_buy_cart);
        //显示商品名称
        ((TextView) dialog.findViewById(R.id.tv_item_product_title)).setText(detailBean.getTitle());
        //显示商品价格
        ((TextView) dialog.findViewById(R.id.tv_item_product_price)).setText(detailBean.getDisplayPriceFormat());

        EditText etCount = dialog.findViewById(R.id.et_item_product_count);
        TextView tvMinus = dialog.findViewById(R.id.tv_item_product_count_minus);
        TextView tvAdd = dialog.findViewById(R.id.tv_item_product_count_add);
        TextView tv_item_product_count_unit = dialog.findViewById(R.id.tv_item_product_count_unit);
        tv_item_product_count_unit.setText(detailBean.getNoEUnit());
        // A video item is shown by its player frame at time 0 and an image item through the
        // loading and error drawables. With no media the empty url shows only those placeholders.
        if (productVideoPicBean != null) {
            if ("2".equals(productVideoPicBean.getPicType())) {//视频图片
                ImageLoad.playerPic(mContext, productVideoPicBean.getUrl(), (ImageView) dialog.findViewById(R.id.iv_item_product_img), 0L);
            } else {//普通图片
                ImageLoad.errorLoading(mContext, productVideoPicBean.getUrl(), R.drawable.img_loading_big, R.drawable.img_err_big, (ImageView) dialog.findViewById(R.id.iv_item_product_img));
            }
        } else {
            //默认图片
            ImageLoad.errorLoading(mContext, "", R.drawable.img_loading_big, R.drawable.img_err_big,
                    (ImageView) dialog.findViewById(R.id.iv_item_product_img));
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count field is read again on every click, so typed edits are included.
                String charSequence = etCount.getText().toString();
                switch (view.getId()) {
                    case R.id.tv_item_product_count_minus:
                        // An empty field resets to 1 on both minus and plus.
                        if (TextUtils.isEmpty(charSequence)) {
                            etCount.setText("1");
                        } else {
                            int count = Integer.parseInt(charSequence);
                            // The minimum is 1: a count of 1 shows a toast and stays, while a
                            // count of 3 becomes 2.
                            if (count <= 1) {
                                ToastUtils.showShort(R.string.count_no_minus);
                            } else {
                                etCount.setText("" + (count - 1));
                            }
                        }
                        break;
                    case R.id.tv_item_product_count_add:
                        if (TextUtils.isEmpty(charSequence)) {
                            etCount.setText("1");
                        } else {
                            int count = Integer.parseInt(charSequence);
                            // Plus has no upper bound, so 5 becomes 6.
                            etCount.setText("" + (count + 1));
                        }
                        break;
                    case R.id.iv_dialog_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_dialog_confirm:
                        // Integer.parseInt throws NumberFormatException on empty or non-numeric
                        // text.
                        String s = etCount.getText().toString();
                        // The dialog closes right after sending, without waiting for the reply.
                        // Success is handled in the addShoppingCar case of onSafeSuccess.
                        doHttpDeal(new AddShoppingCarApi(batchid, Integer.parseInt(s)));
                        //添加进购物车

                        dialog.dismiss();

                        break;
                }
            }
        };
        tvMinus.setOnClickListener(clickListener);
        tvAdd.setOnClickListener(clickListener);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(clickListener);

        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video playback together with the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes video playback when the fragment becomes visible again.
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
