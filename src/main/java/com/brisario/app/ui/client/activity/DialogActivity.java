/*
 * Shows a full-width product dialog pinned to the top of the screen. It holds a swipeable banner
 * of pictures with an indicator row, a price, title and stock line, and a quantity panel whose
 * value goes back to the caller. onCreate binds the views, then initData reads the "data", "bean"
 * and "type" extras, and initView builds the banner and indicators from them. initEvent then
 * attaches the page listener that repaints the indicators and pauses or resumes the player. The
 * haveVideo flag set in initView is shared by that listener and by onResume to decide when
 * playback may run.
 */
package com.brisario.app.ui.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brisario.app.R;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.ui.client.adapter.ProductBannerHolder;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.MyGson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;

public class DialogActivity extends RxAppCompatActivity {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.lay_indicator)
    LinearLayout layIndicator;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.dialog_bottom_lay)
    View bottomLay;
    @BindView(R.id.tv_activity_product_detail_price)
    TextView tvPrice;
    @BindView(R.id.tv_activity_product_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_product_detail_able_order_count)
    TextView tvCount;
    @BindView(R.id.et_item_product_count)
    EditText etCount;
    @BindView(R.id.tv_item_product_count_add)
    TextView tvAdd;
    @BindView(R.id.lay_dialog_product_add_cart)
    View layAdd;
    @BindView(R.id.v_empty)
    View empty;

    private Context mContext;
    /**
     * Holds one indicator view per banner entry, in the same order, so banner position i always
     * maps to imageViews.get(i).
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Stays null when the "data" extra is missing or does not parse, and initView then skips the
     * banner, indicator and counter entirely.
     */
    private ArrayList<ProductVideoPicBean> videoPicList;
    private Unbinder bind;
    private boolean haveVideo;//第一个图片是否是视频，有视频且存在viewpager位置滑倒了第一个则要播放视频
    private ProductBatchListBean showVideoBean;
    /**
     * Comes from the "type" extra with a default of 0. A value of 2 selects the PO price, and any
     * non-zero value hides the bottom layout.
     */
    private int type;

    @Override
    protected void onStart() {
        // The window is reconfigured on every start rather than once in onCreate, so the gravity,
        // animation and size are applied again each time the activity returns to the foreground.
        super.onStart();
        initWindow();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product);
        // Binding must come before the init methods because all three use the bound views.
        // initData must also precede initView, which reads the fields that initData fills.
        bind = ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initWindow() {
        Window win = this.getWindow();
        win.getDecorView().measure(0, 0);
        win.setGravity(Gravity.TOP); // 窗口显示在顶部
        win.setWindowAnimations(R.style.dialog_top_to_bottom_style);
        WindowManager.LayoutParams lp = win.getAttributes();
        // The width is the full screen width and the height wraps the content, so the dialog spans
        // the top edge and grows only as tall as its layout.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    //去监听viewpager的
    protected void initEvent() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When the first entry is the play-icon entry, index 0 is never repainted. The
                // others get a filled dot when selected and an outlined dot otherwise. For
                // example, with three entries and position 2, index 0 is untouched, index 1 is
                // outlined and index 2 is filled.
                if (haveVideo) {
                    for (int i = 0; i < imageViews.size(); i++) {
                        ImageView imageView = imageViews.get(i);
                        if (i == 0 || position == i) {
                            if (i != 0) {
                                imageView.setImageResource(R.drawable.shape_666_6dp_circle);
                            }
                        } else {
                            imageView.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                        }
                        // Any page other than 0 pauses the player and page 0 resumes it, so
                        // playback runs only while the first page is shown. This check sits inside
                        // the loop, so it repeats once per indicator with the same outcome each
                        // time.
                        if (position != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                } else {
                    for (int i = 0; i < imageViews.size(); i++) {
                        ImageView imageView = imageViews.get(i);
                        if (position == i) {
                            imageView.setImageResource(R.drawable.shape_666_6dp_circle);
                        } else {
                            imageView.setImageResource(R.drawable.shape_white_line_666_6dp_circle);
                        }
                    }
                }
                // The counter is one-based: position 2 of three entries passes 3 and 3 to the
                // format string.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), position + 1, imageViews.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping the empty area closes the dialog without setting any result.
        empty.setOnClickListener(view -> finish());
    }


    protected void initView() {
        mContext = this;
        if (videoPicList != null && videoPicList.size() != 0) {
            imageViews.clear();
            for (int i = 0; i < videoPicList.size(); i++) {
                ProductVideoPicBean bean = videoPicList.get(i);
                ImageView imageView = new ImageView(mContext);
                imageViews.add(imageView);
                // Only the first entry can get the play icon. When its pic type is "2", it sets
                // haveVideo and gets a 22dp icon instead of a dot. The same type at any later
                // index gets an ordinary dot.
                if ("2".equals(bean.getPicType()) && i == 0) {
                    haveVideo = true;
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(22), ConvertUtils.dp2px(22)));
                    imageView.setImageResource(R.drawable.bofang);
                } else {
                    // Regular dots are 6dp with a 3dp right margin. Every dot starts out filled
                    // until the first page change repaints them with the selected and outlined
                    // pattern.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                    layoutParams.rightMargin = ConvertUtils.dp2px(3);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageResource(R.drawable.shape_666_6dp_circle);
                }
                layIndicator.addView(imageView);
            }
            banner.setPages(new CBViewHolderCreator<ProductBannerHolder>() {
                @Override
                public ProductBannerHolder createHolder() {
                    return new ProductBannerHolder(DialogActivity.this, true);
                }
            }, videoPicList);
            tvActivityProductIndex.setVisibility(View.VISIBLE);
            // The counter starts at 1 of the list size, matching the banner's first page.
            tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, videoPicList.size()));
        }

        if (showVideoBean != null) {
            // The price source depends on type: 2 uses getPOPrice, and any other value uses the
            // formatted display price. The stock text joins the remaining number and the unit with
            // no separator.
            if (type == 2) {
                tvPrice.setText(showVideoBean.getPOPrice());
            } else {
                tvPrice.setText(showVideoBean.getDisplayPriceFormat());
            }
            tvTitle.setText(showVideoBean.getTitle());
            tvCount.setText(showVideoBean.getRemainNumber() + showVideoBean.getNoEUnit());
        }
        // The quantity controls at the bottom are shown only for type 0, which is also what a
        // caller gets by passing no type.
        bottomLay.setVisibility(type != 0 ? View.GONE : View.VISIBLE);
    }

    protected void initData() {
        // The "data" extra is a JSON list parsed into ProductVideoPicBean entries. A null parse
        // result leaves videoPicList null.
        BaseBeans videoPicBeans = MyGson.jsonToList(getIntent().getStringExtra("data"), ProductVideoPicBean.class);
        if (videoPicBeans != null) {
            videoPicList = videoPicBeans.getData();
        }
        // This is null when no "bean" extra is passed, and initView then leaves the price, title
        // and count texts as the layout defines them.
        showVideoBean = (ProductBatchListBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
    }


    @OnClick({R.id.tv_activity_product_detail_add_into_cart, R.id.iv_dialog_cancel, R.id.tv_dialog_confirm,
            R.id.tv_item_product_count_add, R.id.tv_item_product_count_minus, R.id.iv_dialog_add_cart_cancel})
    public void click(View view) {
        // A second tap on the same view within 300 ms is dropped. This check comes on top of the
        // debouncing listener that the binding installs.
        if (CommonUtils.isFastDoubleClick(view, 300)) {
            return;
        }
        // The text is read once before the switch, so every branch works from the value shown at
        // the moment of the tap.
        String countString = etCount.getText().toString();
        switch (view.getId()) {
            case R.id.tv_activity_product_detail_add_into_cart:
                // Toggles the add-to-cart panel: a visible panel becomes gone, and a gone or
                // invisible one becomes visible.
                layAdd.setVisibility(layAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_dialog_cancel:
                this.finish();
                break;
            case R.id.tv_dialog_confirm:
                // The raw field text is returned as "num" without parsing, so an empty field
                // returns an empty string.
                setResult(RESULT_OK, new Intent().putExtra("num", countString));
                this.finish();
                break;
            case R.id.tv_item_product_count_add:
                // An empty field becomes 1; otherwise the number is incremented, so "4" becomes
                // "5".
                if (TextUtils.isEmpty(countString)) {
                    etCount.setText("1");
                } else {
                    int count = Integer.parseInt(countString);
                    count += 1;
                    etCount.setText(count + "");
                }
                break;
            case R.id.tv_item_product_count_minus:
                // The minus button also turns an empty field into 1; otherwise it decrements, so
                // "4" becomes "3".
                if (TextUtils.isEmpty(countString)) {
                    etCount.setText("1");
                } else {
                    int count = Integer.parseInt(countString);
                    count -= 1;
                    etCount.setText(count + "");
                }
                break;
            case R.id.iv_dialog_add_cart_cancel:
                layAdd.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused on every pause, whether or not a video entry exists.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when a play-icon entry exists and the banner is on page 0. This
        // mirrors the page listener, so the player does not restart behind another page.
        if (haveVideo && banner.getCurrentItem() == 0) {
            GSYVideoManager.onResume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and click listeners first, then releases every player held by
        // GSYVideoManager.
        bind.unbind();
        GSYVideoManager.releaseAllVideos();
    }
}
