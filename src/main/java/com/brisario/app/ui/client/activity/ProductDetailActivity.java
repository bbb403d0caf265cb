/*
 * Shows one product batch: the launching intent carries a batch bean and a mode number, and
 * together they decide the batch id and which bottom buttons appear. initData fires three requests
 * for media, details and region contact. onSafeSuccess matches each response by its path and fills
 * the banner, indicator dots, price and counts, and the sales contact. When the first media item
 * is a video, banner page 0 is the video and every picture page sits one index later in the
 * preview list. The video player follows the activity's pause, resume, destroy and back events.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.GoodsDetailListApi;
import com.brisario.app.http.PostApi.GoodsImgAndVideoListByIdApi;
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.ProductDetailBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.adapter.ProductBannerHolder;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.Callback;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.tv_activity_product_detail_price)
    TextView tvActivityProductDetailPrice;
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
    @BindView(R.id.lay_indicator)
    LinearLayout layIndicator;
    @BindView(R.id.produce_bottom_lay)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_activity_product_detail_add_into_cart)
    TextView mBuyCarTv;
    @BindView(R.id.tv_activity_product_detail_reserve_order)
    TextView mSubmitTv;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * One indicator view per banner page, in page order; when haveVideo is set, entry 0 is the
     * play icon and the rest are dots.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    private ProductBatchListBean productBean;
    /**
     * Batch id sent with both detail requests and put into a reservation; it starts as the bean's
     * id, and in mode 3 it is replaced.
     */
    private String batchid;
    private ProductDetailBean detailBean;
    private ProductVideoPicBean productVideoPicBean;
    /**
     * Set only when the first media item has pic type "2"; once set, banner pages and mPicList
     * indices differ by one.
     */
    private boolean haveVideo;

    /**
     * Every banner page, video included, in the order the server returned them.
     */
    private ArrayList<ProductVideoPicBean> mVideoPicList;
    private int type;
    /**
     * Stays null until the region response arrives, so phone taps before then do nothing.
     */
    private RegionBean regionBean;

    /**
     * Builds a launch intent without an explicit batch id; in mode 3 this makes initView fall back
     * to the bean's bid.
     */
    public static Intent newIntent(ProductBatchListBean bean, int type) {
        return new Intent(App.getContext(), ProductDetailActivity.class)
                .putExtra("data", bean).putExtra("type", type);
    }

    public static Intent newIntent(ProductBatchListBean bean, int type, String batchId) {
        return new Intent(App.getContext(), ProductDetailActivity.class)
                .putExtra("data", bean).putExtra("type", type).putExtra("id", batchId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        initTitle(R.string.product_detail);
        productBean = (ProductBatchListBean) getIntent().getSerializableExtra("data");
        // A missing extra gives 0, which matches no branch below and keeps both bottom buttons
        // visible.
        type = getIntent().getIntExtra("type", 0);
        batchid = productBean.getId();
        if (productBean != null) {
            tvCode.setText("批次号：" + productBean.getCodeBak());
        }
        // Mode 1 hides the whole bottom bar; mode 2 keeps only the order button and relabels it.
        if (type == 1) {
            mBottomLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            mBuyCarTv.setVisibility(View.GONE);
            mSubmitTv.setText("下单");
        } else if (type == 3) {
            // Mode 3 prefers the explicit "id" extra, for example "B7" over the bean's bid, and
            // falls back to the bid only when the extra is null or empty.
            String bid = getIntent().getStringExtra("id");
            if (TextUtils.isEmpty(bid)) {
                batchid = productBean.getBid();
            } else {
                batchid = bid;
            }
        }
    }

    @Override
    protected void initData() {
        // Requests the media, detail and region data in one call, so all three lookups use the
        // batchid settled in initView.
        doHttpDeal(new GoodsImgAndVideoListByIdApi(batchid), new GoodsDetailListApi(batchid), new RegionInfoApi());
    }

    @Override
    protected void initEvent() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a video, indicator 0 keeps its play icon; only dots 1 and up switch between
                // filled and outlined.
                if (haveVideo) {
                    for (int i = 0; i < imageViews.size(); i++) {
                        ImageView v = imageViews.get(i);
                        if (i != 0) {
                            if (position == i) {
                                v.setImageResource(R.drawable.shape_666_6dp_circle);
                            } else {
                                v.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                            }
                        }
                        // Pauses the shared player whenever any page other than the video page is
                        // shown and resumes it on page 0.
                        if (position != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                } else {
                    for (int i = 0; i < imageViews.size(); i++) {
                        ImageView v = imageViews.get(i);
                        if (position == i) {
                            v.setImageResource(R.drawable.shape_666_6dp_circle);
                        } else {
                            v.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                        }
                    }
                }

                // Fills the d_e_d format with a one-based page number and the indicator count, so
                // selecting position 2 of 4 passes 3 and 4.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), position + 1, imageViews.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                KLog.e("position= " + position);
                // Page 0 is the video, so picture page 2 maps to mPicList index 1.
                if (haveVideo) {
                    imageBrower(position - 1, mPicList);
                } else {
                    imageBrower(position, mPicList);
                }
            }
        });
    }

    /**
     * Full picture URLs for the preview, excluding the video, filled only by the media response.
     */
    private List<String> mPicList = new ArrayList<>();

    @OnClick({R.id.tv_activity_product_detail_sale_phone, R.id.tv_activity_product_detail_add_into_cart,
            R.id.tv_activity_product_detail_reserve_order, R.id.tv_activity_product_detail_service_phone})
    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view that arrives too soon after the previous one.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_activity_product_detail_add_into_cart:
                // The dialog reports an Integer, which is sent with the bean's id (not batchid) in
                // the add-to-cart request.
                DialogUtils.addBuyCart(mContext, productBean, (Callback<Integer>) o ->
                        doHttpDeal(new AddShoppingCarApi(productBean.getId(), o)));
                break;
            case R.id.tv_activity_product_detail_reserve_order:
                // Reserving skips the cart: it builds a one-item entry carrying batchid plus the
                // bean's display and price fields, then opens the confirmation screen.
                BuyCartProductBean buyCartProductBean = new BuyCartProductBean();
                buyCartProductBean.setGoodsNumber(1);
                buyCartProductBean.setBatchId(batchid);
                buyCartProductBean.setGoodsPicUrl(productBean.getPicUrl());
                buyCartProductBean.setVideoUrl(productBean.getVideoUrl());
                buyCartProductBean.setName(productBean.getName());
                buyCartProductBean.setCommodityName(productBean.getName());
                buyCartProductBean.setSalesDesc(productBean.getSalesDesc());
                buyCartProductBean.setPriceType(productBean.getPriceType());
                buyCartProductBean.setPriceOne(productBean.getPriceOne());
                buyCartProductBean.setPriceTwo(productBean.getPriceTwo());
                buyCartProductBean.setFeatures(productBean.getFeatures());
                buyCartProductBean.setCode(productBean.getCode());
                startActivity(ReserveConfirmActivity.newIntent(buyCartProductBean));
                break;
            case R.id.tv_activity_product_detail_sale_phone:
            case R.id.tv_activity_product_detail_service_phone:
                // Both phone views dial the same region number.
                if (null != regionBean) {
                    DialogUtils.showCallDialog(mContext, regionBean.getTel());
                }
                break;
        }
    }

    @Override
    public void onSafeSuccess(String api, String result) {
        super.onSafeSuccess(api, result);
        switch (api) {
            case "goodsDetails/addShoppingCar":
                // A successful add to cart only posts event code 1 on the bus; nothing on this
                // screen changes.
                postRxBus(1, null);
                break;
            case "goodsDetails/goodsImgAndVideoListById":
                mVideoPicList = jsonToList(result, ProductVideoPicBean.class).getData();
                // An empty list sets no banner pages and leaves the index text untouched.
                if (mVideoPicList.size() != 0) {
                    productVideoPicBean = mVideoPicList.get(0);
                    mPicList.clear();
                    for (int i = 0; i < mVideoPicList.size(); i++) {
                        ProductVideoPicBean bean = mVideoPicList.get(i);
                        ImageView v = new ImageView(mContext);
                        imageViews.add(v);
                        // A video is recognised only in first position; a type "2" item anywhere
                        // else is treated as a picture.
                        if ("2".equals(bean.getPicType()) && i == 0) {//视频
                            haveVideo = true;
                            // The play icon is 22dp square, while picture dots are 6dp with a 3dp
                            // right margin.
                            v.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(22), ConvertUtils.dp2px(22)));
                            v.setImageResource(R.drawable.bofang);
                        } else {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                            layoutParams.rightMargin = ConvertUtils.dp2px(3);
                            v.setLayoutParams(layoutParams);
                            v.setImageResource(R.drawable.shape_666_6dp_circle);
                            // Adds the image base prefix to each picture's relative URL, giving
                            // the list the preview opens.
                            mPicList.add(ImageLoad.headUrl + bean.getUrl());
                        }
                        layIndicator.addView(v);
                    }
                    // The banner gets the whole list, video included, so page count equals
                    // indicator count.
                    banner.setPages(new CBViewHolderCreator<ProductBannerHolder>() {
                        @Override
                        public ProductBannerHolder createHolder() {
                            return new ProductBannerHolder(ProductDetailActivity.this);
                        }
                    }, mVideoPicList);
                    tvActivityProductIndex.setVisibility(View.VISIBLE);
                    // Starts the counter at the first page and the full media count, before any
                    // page change fires.
                    tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mVideoPicList.size()));
                }
                break;
            case "reserve/regionListInfo":
                regionBean = jsonToBean(result, RegionBean.class);
                // The sale-phone view shows the same tel that the call dialog later dials.
                tvActivityProductDetailSaleName.setText(regionBean.getSaleAdminName());
                tvActivityProductDetailSalePhone.setText(regionBean.getTel());
                break;
            case "goodsDetails/goodsgoodsDetailList":
                ArrayList<ProductDetailBean> list = jsonToList(result, ProductDetailBean.class).getData();
                if (list.size() != 0) {
                    // Only the first detail entry is shown; an empty list leaves the fields as
                    // laid out.
                    detailBean = list.get(0);
                    tvActivityProductDetailPrice.setText(detailBean.getDisplayPriceFormat());
                    tvActivityProductDetailTitle.setText(detailBean.getFeatures());
                    tvActivityProductDetailInfo.setText(detailBean.getSalesDesc());
                    // The int casts drop any fractional part, so 12.7 shows as 12.
                    tvActivityProductDetailAbleOrderCount.setText(String.valueOf((int) detailBean.getOrderedNumber()));
                    tvActivityProductDetailReservedCount.setText(String.valueOf((int) detailBean.getYield()));
                    // The range-price layout is filled from the same detail entry as the price
                    // text above.
                    ViewUtils.configRangePrice(this, detailBean);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the banner video from playing while the activity is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the video is in full-window mode, Back only leaves that mode and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens the picture list at the given index with no download button; tapping the image or the
     * close button dismisses it.
     */
    protected void imageBrower(int position, List<String> list) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageList(list)
                .setIndex(position)
                .setShowDownButton(false)
                .setEnableClickClose(true)
                .setShowCloseButton(true)
                .start();
    }
}
