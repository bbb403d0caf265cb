/*
 * Shows a paged purchase product list whose rows open a detail screen, an add-to-cart dialog, or a
 * media dialog. Each list request comes from initData, which bumps page and sends
 * ProductBatchListApi with type and, when set, code. onSafeSuccess routes each response by path:
 * it fills the adapter, builds the media dialog, or posts RxBus code 1 after a cart addition. An
 * RxBus event with result code 4 resets paging and reloads, and the image-click handler stores the
 * tapped row in showVideoBean before requesting media, which showVideo later reads. Video playback
 * is paused, resumed and released along the fragment lifecycle.
 */
package com.brisario.app.ui.client.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.GoodsImgAndVideoListByIdApi;
import com.brisario.app.http.PostApi.ProductBatchListApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.ui.client.activity.ProductDetailActivity;
import com.brisario.app.ui.client.adapter.ProductBannerHolder;
import com.brisario.app.ui.client.adapter.ProductPlaceOrderAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

/**
 * 采购列表
 */

public class POProductListFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_product_list)
    RecyclerView rvFragmentProductList;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private ProductPlaceOrderAdapter productPlaceOrderAdapter;
    /**
     * Number of the last requested list page: 0 until the first initData call raises it to 1, and
     * reset to 0 by the code-4 event before reloading.
     */
    private int page;
    /**
     * List type read from the arguments set by newFragment; it is sent with every list request and
     * passed on to the detail screen.
     */
    private int type;
    /**
     * Extra filter for list requests; while empty, initData uses the ProductBatchListApi
     * constructor without it, and an event with result code 4 replaces it when it carries data.
     */
    private String code = "";

    /**
     * Puts the type in the arguments bundle under "type", the key initView reads back, so the
     * fragment expects to be created through this method.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BaseFragment baseFragment = new POProductListFragment();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    /**
     * RxBus 订阅的消息
     */
    @Override
    public void rxEvent(Event event) {
        // Result code 4 restarts the list: a non-null payload becomes the new code (a null one
        // keeps the old code), the adapter is emptied, and page returns to 0 so initData asks for
        // page 1, whose response replaces rather than appends.
        switch (event.getResultCode()) {
            case 4:
                if (event.getData() != null)
                    code = (String) event.getData();
                productPlaceOrderAdapter.setNewData(null);
                page = 0;
                initData();
                break;
        }
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        //subscribeBus代表rxJava和rxBus消息订阅
        subscribeBus(0);
        rvFragmentProductList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentProductList.addItemDecoration(new RvDecoration());
        productPlaceOrderAdapter = new ProductPlaceOrderAdapter(null);
        rvFragmentProductList.setAdapter(productPlaceOrderAdapter);
    }

    @Override
    protected void initData() {
        // Incremented before the request so page names the page being fetched: the first call goes
        // from 0 to 1, and each load-more call asks for the next one.
        page++;
        //code 为空时不带 code 查询
        doHttpDeal(code.length() == 0 ? new ProductBatchListApi(type, page) : new ProductBatchListApi(code, type, page));
    }

    @Override
    protected void initEvent() {
        productPlaceOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped row and this fragment's list type.
                startActivity(ProductDetailActivity.newIntent((ProductBatchListBean) productPlaceOrderAdapter.getData().get(position), type));
            }
        });
        // Load-more simply calls initData, whose page++ moves on to the next page; onSafeSuccess
        // then ends or completes loading.
        productPlaceOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData();
            }
        }, rvFragmentProductList);
        productPlaceOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Ignores rapid repeated taps, so one tap opens one dialog or sends one request.
                if (CommonUtils.isFastDoubleClick(view)) return;
                switch (view.getId()) {
                    case R.id.iv_item_product_add_cart:
                        addBuyCart((ProductBatchListBean) productPlaceOrderAdapter.getData().get(position));
                        break;
                    case R.id.iv_item_product_img:
                        // Kept in a field because the media response arrives later in
                        // onSafeSuccess and showVideo reads price, title, stock and id from it; a
                        // row without a video URL sends no request and opens nothing.
                        showVideoBean = (ProductBatchListBean) productPlaceOrderAdapter.getData().get(position);
                        if (!TextUtils.isEmpty(showVideoBean.getVideo_url())) {
                            doHttpDeal(new GoodsImgAndVideoListByIdApi(showVideoBean.getId()));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String path, String data) {
        super.onSafeSuccess(path, data);
        switch (path) {
            case "home/productBatchList":
                BaseBeans<ProductBatchListBean> baseBeans = jsonToList(data, ProductBatchListBean.class);
                // A total of 0 shows the empty layout and stops further load-more requests.
                if (baseBeans.getTotal() == 0) {
                    empty.show();
                    productPlaceOrderAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    // Page 1 replaces the adapter data and later pages append to it.
                    if (page == 1)
                        productPlaceOrderAdapter.setNewData(baseBeans.getData());
                    else
                        productPlaceOrderAdapter.addData(baseBeans.getData());
                    // Loading stops once the adapter holds as many rows as the server total: with
                    // a total of 25, holding 25 ends it, while holding 20 completes this round and
                    // allows another load-more.
                    if (baseBeans.getTotal() == productPlaceOrderAdapter.getData().size())
                        productPlaceOrderAdapter.loadMoreEnd();
                    else
                        productPlaceOrderAdapter.loadMoreComplete();
                }
                break;
            case "goodsDetails/goodsImgAndVideoListById":
                // The media list feeds the banner, while the row's price, title and stock come
                // from showVideoBean set by the image click.
                BaseBeans<ProductVideoPicBean> bean = jsonToList(data, ProductVideoPicBean.class);
                //显示详情界面
                showVideo(bean.getData());
                break;
            case "goodsDetails/addShoppingCar":
                //添加成功 通知刷新
                postRxBus(1, null);
                break;
        }
    }


//ViewPager实现轮播图分成两种：视频加图片，纯图片
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    //是不是有视频
    private boolean haveVideo;
    //当前要显示的商品 用于购物车添加数据
    private ProductBatchListBean showVideoBean;

    //显示详情界面(ViewPager实现轮播图分成两种：视频加图片，纯图片 )
    private void showVideo(final ArrayList<ProductVideoPicBean> data) {

        // Builds the media dialog with one indicator and one banner page per entry, a page
        // counter, the row's price, title and remaining stock with unit, and an add-to-cart panel.
        Dialog dialog = DialogManager.showTopToBottomDialog(mContext, R.layout.dialog_product);
        ConvenientBanner banner = (ConvenientBanner) dialog.findViewById(R.id.banner);
        LinearLayout layIndicator = (LinearLayout) dialog.findViewById(R.id.lay_indicator);
        final TextView tvActivityProductIndex = (TextView) dialog.findViewById(R.id.tv_activity_product_index);
        // With an empty media list, the banner, indicators and counter are left unset, and only
        // the row details and buttons are filled.
        if (data.size() != 0) {
            // Resets the shared indicator list and video flag, since onPageSelected reads them for
            // the dialog being built now.
            imageViews.clear();
            haveVideo = false;
            for (int i = 0; i < data.size(); i++) {
                ProductVideoPicBean productVideoPicBean = data.get(i);
                ImageView indicatorImg = new ImageView(mContext);
                imageViews.add(indicatorImg);
                // Only the first entry can count as the video: pic type "2" at index 0 gets a 22dp
                // play icon and sets haveVideo, and every other entry gets a 6dp dot with a 3dp
                // right margin.
                if ("2".equals(productVideoPicBean.getPicType()) && i == 0) {//current video and have video
                    haveVideo = true;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(22), ConvertUtils.dp2px(22));
                    indicatorImg.setLayoutParams(layoutParams);
                    indicatorImg.setImageResource(R.drawable.bofang);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                    layoutParams.rightMargin = ConvertUtils.dp2px(3);
                    indicatorImg.setLayoutParams(layoutParams);
                    indicatorImg.setImageResource(R.drawable.shape_666_6dp_circle);
                }
                layIndicator.addView(indicatorImg);
            }
            // Each banner page is drawn by a ProductBannerHolder created on the hosting activity.
            banner.setPages(new CBViewHolderCreator<ProductBannerHolder>() {
                @Override
                public ProductBannerHolder createHolder() {
                    return new ProductBannerHolder(getActivity());
                }

            }, data);
            tvActivityProductIndex.setVisibility(View.VISIBLE);
            // The counter starts at 1 over the entry count, formatted through the d_e_d string.
            tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, data.size()));
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With a video, indicator 0 keeps its play icon, and every other indicator
                    // shows the outlined dot when selected and the filled dot otherwise; playback
                    // is paused on any page but 0 and resumed on page 0.
                    if (haveVideo) {
                        for (int i = 0; i < imageViews.size(); i++) {
                            ImageView iv = imageViews.get(i);
                            if (i != 0 && position != i) {
                                iv.setImageResource(R.drawable.shape_666_6dp_circle);
                            } else if (i != 0) {
                                iv.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                            }
                            //第一个是视频的封面图
                            //当不是第一个图片的时候 暂停视频显示
                            if (position != 0) {
                                GSYVideoManager.onPause();
                            } else {
                                GSYVideoManager.onResume();
                            }
                        }
                    } else {//没有视频的情况
                        // Without a video, the selected indicator gets the filled shape and all
                        // others get the outlined one.
                        for (int i = 0; i < imageViews.size(); i++) {
                            ImageView iv = imageViews.get(i);
                            if (position == i) {
                                iv.setImageResource(R.drawable.shape_666_6dp_circle);
                            } else {
                                iv.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                            }
                        }
                    }
                    // Shows position + 1 over the indicator count; for example, selecting position
                    // 2 of 4 entries gives 3 and 4.
                    tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), position + 1, imageViews.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        ((TextView) dialog.findViewById(R.id.tv_activity_product_detail_price)).

                setText(showVideoBean.getDisplayPriceFormat());
        ((TextView) dialog.findViewById(R.id.tv_activity_product_detail_title)).

                setText(showVideoBean.getTitle());
        ((TextView) dialog.findViewById(R.id.tv_activity_product_detail_able_order_count)).

                setText(showVideoBean.getRemainNumber() + showVideoBean.getNoEUnit());
        //添加到购物车
        final View layAdd = dialog.findViewById(R.id.lay_dialog_product_add_cart);
        final EditText etCount = (EditText) dialog.findViewById(R.id.et_item_product_count);
        TextView tvMinus = (TextView) dialog.findViewById(R.id.tv_item_product_count_minus);
        TextView tvAdd = (TextView) dialog.findViewById(R.id.tv_item_product_count_add);
        // One listener serves all the dialog's buttons and switches on the clicked view's id, with
        // s holding the count text read before the switch.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etCount.getText().toString();
                switch (v.getId()) {
                    case R.id.iv_dialog_add_cart_cancel:
                        layAdd.setVisibility(View.GONE);
                        break;
                    case R.id.iv_dialog_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_activity_product_detail_add_into_cart:
                        // Toggles the add-to-cart panel between shown and hidden.
                        layAdd.setVisibility(layAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        break;
                    case R.id.tv_dialog_confirm:
                        // An empty count becomes 1 and the text is read again, so the request
                        // carries at least that value.
                        if (TextUtils.isEmpty(s)) {
                            etCount.setText("1");
                        }
                        s = etCount.getText().toString();
                        doHttpDeal(new AddShoppingCarApi(showVideoBean.getId(), Integer.parseInt(s)));
                        dialog.dismiss();
                        break;
                    // Minus turns empty text into 1; a value of 1 or less shows a toast and stays
                    // as it is; otherwise it drops by one, so 3 becomes 2.
                    case R.id.tv_item_product_count_minus:
                        if (TextUtils.isEmpty(s)) {
                            etCount.setText("1");
                        } else {
                            int i = Integer.parseInt(s);
                            if (i <= 1) {
                                ToastUtils.showShort(R.string.count_no_minus);
                                return;
                            }
                            etCount.setText((i - 1) + "");
                        }
                        break;
                    // Plus turns empty text into 1 and otherwise adds one, so 3 becomes 4.
                    case R.id.tv_item_product_count_add:
                        if (TextUtils.isEmpty(s)) {
                            etCount.setText("1");
                        } else {
                            int i = Integer.parseInt(s);
                            etCount.setText((i + 1) + "");
                        }
                        break;
                    case R.id.v_empty:
                        dialog.dismiss();
                        break;
                }
            }
        };
        // Listeners are attached to the minus, plus, add-into-cart, empty area, cancel and confirm
        // views.
        tvMinus.setOnClickListener(onClickListener);
        tvAdd.setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_activity_product_detail_add_into_cart).

                setOnClickListener(onClickListener);

        dialog.findViewById(R.id.v_empty).

                setOnClickListener(onClickListener);
        dialog.findViewById(R.id.iv_dialog_cancel).

                setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_dialog_confirm).

                setOnClickListener(onClickListener);


    }

    //加入购物车
    private void addBuyCart(final ProductBatchListBean productBatchListBean) {
        //添加到购物车
        final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_add_into_buy_cart);
        ((TextView) dialog.findViewById(R.id.tv_item_product_title)).setText(productBatchListBean.getTitle());
        ((TextView) dialog.findViewById(R.id.tv_item_product_price)).setText(productBatchListBean.getDisplayPriceFormat());
        final EditText etCount = (EditText) dialog.findViewById(R.id.et_item_product_count);
        TextView tvMinus = (TextView) dialog.findViewById(R.id.tv_item_product_count_minus);
        TextView tvAdd = (TextView) dialog.findViewById(R.id.tv_item_product_count_add);
        ((TextView) dialog.findViewById(R.id.tv_item_product_count_unit)).setText(productBatchListBean.getNoEUnit());
        // For the thumbnail, the video URL is used when the row has one, otherwise the row's
        // picture URL.
        if (!TextUtils.isEmpty(productBatchListBean.getVideoUrl())) {
            ImageLoad.playerPic(mContext, productBatchListBean.getVideoUrl(), (ImageView) dialog.findViewById(R.id.iv_item_product_img), 0L);
        } else {
            ImageLoad.errorLoading(mContext, productBatchListBean.getPicUrl(), (ImageView) dialog.findViewById(R.id.iv_item_product_img));
        }
        // Follows the same counter and confirm rules as the media dialog: an empty count becomes
        // 1, minus stops at 1 with a toast, and plus adds one. Confirm sends AddShoppingCarApi
        // with the row id and the count, then closes the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etCount.getText().toString();
                switch (v.getId()) {
                    case R.id.iv_dialog_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_dialog_confirm:
                        if (TextUtils.isEmpty(s)) {
                            etCount.setText("1");
                        }
                        s = etCount.getText().toString();
                        doHttpDeal(new AddShoppingCarApi(productBatchListBean.getId(), Integer.parseInt(s)));
                        dialog.dismiss();
                        break;
                    case R.id.tv_item_product_count_minus:
                        if (TextUtils.isEmpty(s)) {
                            etCount.setText("1");
                        } else {
                            int i = Integer.parseInt(s);
                            if (i <= 1) {
                                ToastUtils.showShort(R.string.count_no_minus);
                                return;
                            }
                            etCount.setText((i - 1) + "");
                        }
                        break;
                    case R.id.tv_item_product_count_add:
                        if (TextUtils.isEmpty(s)) {
                            etCount.setText("1");
                        } else {
                            int i = Integer.parseInt(s);
                            etCount.setText((i + 1) + "");
                        }
                        break;
                }
            }
        };
        tvMinus.setOnClickListener(onClickListener);
        tvAdd.setOnClickListener(onClickListener);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(onClickListener);
        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses video playback while the fragment is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes video playback when the fragment returns.
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players when the fragment is destroyed; onDestroyView does the same when
        // its view goes away.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }
}
