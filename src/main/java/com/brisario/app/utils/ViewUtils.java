/*
 * Static helpers that fill list rows and screens from price and product data, open the
 * PictureSelector picker and preview screens, start the enlarged-image screen, drive paging state
 * on a BaseQuickAdapter, and mark EditText errors. No method keeps state between calls; resources
 * such as colors, bitmaps and animations come from App.getContext() at call time. Price display is
 * split over several methods. configActivity always hides lay_range_price, so configRangePrice has
 * to run after it on the same row for tiered prices to appear. configPlatformPrice separately
 * shows a discount label when a platform price exists and no activity is running.
 */
package com.brisario.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.price.PriceImp;
import com.brisario.app.ui.client.activity.ImageEnlargedActivity;
import com.brisario.app.view.EmptyLayout;
import com.brisario.app.view.MyRoundImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.view.TopSmoothScroller;
import com.selnero.lib.view.expandable.ExpandableLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static and no fields are declared, so the helpers can be called from any adapter
 * or screen without creating an instance.
 */
public class ViewUtils {

    /**
     * Returns silently when parentLayout is null, when it has no iv_to_top, or when the list has
     * no layout manager yet. The manager is read once here and captured by the click listener, so
     * a LinearLayoutManager must already be set on the list before this call.
     */
    public static void configToTop(Context context, View parentLayout, RecyclerView recyclerView) {
        if (parentLayout == null) return;
        ImageView iv_to_top = parentLayout.findViewById(R.id.iv_to_top);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (iv_to_top == null || linearLayoutManager == null) return;
        iv_to_top.setOnClickListener(v -> {
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Far positions jump and near ones animate. For example, with item 35 first on screen
            // the list jumps straight to 0, while with item 12 it smooth-scrolls back.
            if (firstVisibleItemPosition > 20) {
                recyclerView.scrollToPosition(0);
            } else {
                // TopSmoothScroller comes from the shared library and is aimed at position 0, so
                // the first item ends up at the top of the list.
                LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(context);
                linearSmoothScroller.setTargetPosition(0);
                linearLayoutManager.startSmoothScroll(linearSmoothScroller);
            }
        });
        // Each call adds another scroll listener, so calling this twice for one list runs the
        // visibility check twice per scroll. The button shows once the first visible position is 4
        // or more. A missing manager counts as 0, and an empty list reports -1; both keep the
        // button hidden.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
                boolean isVisible = firstVisibleItemPosition >= 4;
                iv_to_top.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static final <T extends View> T findViewById(@IdRes int resId, Object object) {
        if (object instanceof View) return (T) ((View) object).findViewById(resId);
        if (object instanceof Activity) return (T) ((Activity) object).findViewById(resId);
        return null;
    }


    /**
     * In BaseViewHolder's setGone, true shows the view and false hides it, so each row part is
     * shown exactly when its PriceImp flag is set. lay_range_price is hidden on every call, which
     * is why configRangePrice must come afterwards.
     */
    public static void configActivity(BaseViewHolder helper, PriceImp priceImp) {
        // 活动类型
        helper.setGone(R.id.lay_title, priceImp.isActivity())
                .setGone(R.id.tv_activity_type, priceImp.isActivity())
                .setText(R.id.tv_activity_type, priceImp.getActivityTip())
                .setGone(R.id.activityTip, priceImp.isActivity())
                .setText(R.id.activityTip, priceImp.getActivityTip())
                // 活动详情
                .setGone(R.id.lay_detail, priceImp.isDailySend())
                .setGone(R.id.expand_text_view, priceImp.isDailySend())
                // 处理行情价
                .setGone(R.id.tv_price_hint, priceImp.isPromotion()) // 是否显示活动提示文本
                .setText(R.id.tv_price_hint, priceImp.getPromotionHint())
                // 处理阶梯价
                .setGone(R.id.lay_range_price, false);
        // 处理是否每日免费派送
        if (priceImp.isDailySend()) {
            // The highlight color is read from App's resources rather than from the holder's own
            // context.
            int color = App.getContext().getResources().getColor(R.color.text_money_red2);
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            SpecialTextUnit specialTextUnit = new SpecialTextUnit("免费派送").setTextColor(color);
            spanBuild.append(specialTextUnit);
            // For daily free delivery, the price line shows a fixed colored label instead of a
            // number, and the expandable detail text comes from getActivityInfo.
            helper.setGone(R.id.tv_item_product_price, true)
                    .setText(R.id.tv_item_product_price, spanBuild.build())
                    .setText(R.id.tv_subtitle_1_1, "赠送件数：1 件")
                    .setText(R.id.tv_expandable, priceImp.getActivityInfo());

            ExpandableLayout expandableLayout = helper.getView(R.id.expand_text_view);
            ImageView ivArrow = helper.getView(R.id.iv_arrow);
            View layDetail = helper.getView(R.id.lay_detail);
            // One listener serves both lay_detail and tv_expandable, so tapping either one toggles
            // the same panel. The arrow angle is read after toggle(): expanded gives 0 degrees and
            // collapsed gives 180, animated over 300 ms.
            View.OnClickListener openListener = v -> {
                expandableLayout.toggle();
                int adjustmentRotation = expandableLayout.isExpanded() ? 0 : 180;
                ivArrow.animate()
                        .rotation(adjustmentRotation).setDuration(300)
                        .start();
            };
            View tv_expandable = helper.getView(R.id.tv_expandable);
            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // does not stack toggles.
            layDetail.setOnClickListener(openListener);
            tv_expandable.setOnClickListener(openListener);
        } else {
            // Hides the price view and clears the subtitle, so a recycled row does not keep text
            // from an earlier daily-send item.
            helper.setGone(R.id.tv_item_product_price, false)
                    .setText(R.id.tv_subtitle_1_1, "");
        }
    }

    /**
     * Uses the product's own price mode rather than the forced single-price mode.
     */
    public static void configRangePrice(Object view, PriceImp priceImp) {
        configRangePrice(view, priceImp, false);
    }

    /**
     * view may be a View or an Activity, because every lookup goes through findViewById above.
     * isAuthPrice forces mode "0", the single-price path. After the switch, exactly one of
     * tv_item_product_price and lay_range_price is left visible.
     */
    public static void configRangePrice(Object view, PriceImp priceImp, boolean isAuthPrice) {
        String perUnit = priceImp.getPerUnit();
        String priceUnit = XUtils.getPriceUnit(priceImp.getPriceUnit());
        // The slash-prefixed unit is used in the tier rows and the discounted single price. The
        // plain perUnit is used in the other single-price and range texts.
        priceUnit = "/" + priceUnit;
        String imeiUnit = priceImp.getNoEUnit();
        // Template for a tier quantity range with the NoE unit appended. For example, selections
        // 10 and 50 with unit "kg" render as 10~50kg.
        String str = "%s~%s" + imeiUnit;
        int priceColor = App.getContext().getResources().getColor(R.color.text_money_orange);
        SimplifySpanBuild spb = new SimplifySpanBuild();

        TextView tvPrice = ViewUtils.findViewById(R.id.tv_item_product_price, view);
        View layRangeView = ViewUtils.findViewById(R.id.lay_range_price, view);
        // Both views are required. If either is missing, only a log line is written and the row
        // keeps whatever it showed before.
        if (tvPrice == null || layRangeView == null) {
            KLog.e(" 价格TextView tvPrice == null || layRangeView == null");
            return;
        }
        String priceModeOrType = priceImp.getPriceModeOrType();
        if (isAuthPrice) priceModeOrType = "0";
        boolean showPrice = false, showRange = false;
        // Mode "0" is a single price, "1" a market-price label, "2" a min~max range and "3" three
        // tiers. Any other string falls back to priceOne as a single price.
        switch (priceModeOrType) {
            case "0":
                double displayPrice;
                // Without a goods-price instance the display price is used. Otherwise the goods
                // price is used.
                if (priceImp.getGoodsPriceInstance() == null) displayPrice = priceImp.getDisPlayPrice();
                else displayPrice = priceImp.getGoodsPrice();
                // With a platform discount, the original price is struck through and the reduced
                // price follows in bold. For example, 12.50 with a 2.00 preferential price shows a
                // struck ¥12.50, then ¥ 10.50 and the slash unit. The break inside this branch
                // skips the plain path below.
                if (priceImp.hasPlatformPrice()) {
                    String originalPrice = String.format(Locale.getDefault(), "¥%.2f ", displayPrice);
                    SimplifySpanBuild srceBuild = new SimplifySpanBuild("价格：")
                            .append(new SpecialTextUnit(originalPrice)
                                    .showStrikeThrough().setTextSize(11));
                    double rightPrice = MathUtils.sub(displayPrice, priceImp.getPreferentialPrice());
                    srceBuild.append(new SpecialTextUnit("¥ ", priceColor).setTextSize(12))
                            .append(new SpecialTextUnit(String.format(Locale.getDefault(), "%.2f", rightPrice), priceColor).setTextSize(15).useTextBold())
                            .append(new SpecialTextUnit(priceUnit, priceColor).setTextSize(9));
                    tvPrice.setText(srceBuild.build());
                    showPrice = true;
                    break;
                }
                // No discount: the same layout as getDisplayPrice gives, with the unslashed
                // perUnit as suffix.
                tvPrice.setText(getDisplayPrice("价格：", displayPrice, perUnit));
                showPrice = true;
                break;
            case "1":
                // 行情价
                spb.append("价格：")
                        .append(new SpecialTextUnit("行情价", priceColor, 15));
                tvPrice.setText(spb.build());
                showPrice = true;
                break;
            // The three tier rows and their old-price views are looked up without null checks, so
            // any layout using mode "3" must contain all of them.
            case "3":// 阶梯价格
                double priceOne = priceImp.getPriceOne();
                double priceTwo = priceImp.getPriceTwo();
                double priceThree = priceImp.getPriceThree();
                TextView tv_price_one = ViewUtils.findViewById(R.id.tv_price_old_one, view);
                TextView tv_price_two = ViewUtils.findViewById(R.id.tv_price_old_two, view);
                TextView tv_price_three = ViewUtils.findViewById(R.id.tv_price_old_three, view);
                int visibility = priceImp.hasPlatformPrice() ? View.VISIBLE : View.GONE;
                tv_price_one.setVisibility(visibility);
                tv_price_two.setVisibility(visibility);
                tv_price_three.setVisibility(visibility);
                if (priceImp.hasPlatformPrice()) {
                    // 存在平台优惠
                    double preferentialPrice = priceImp.getPreferentialPrice();
                    // The struck-through old prices are written from the undiscounted values
                    // before the subtraction below. Swapping the order would strike through the
                    // already reduced prices.
                    tv_price_one.setText(getDiscountPriceStyle(priceOne));
                    tv_price_two.setText(getDiscountPriceStyle(priceTwo));
                    tv_price_three.setText(getDiscountPriceStyle(priceThree));
                    // Each tier is reduced by the same amount. Tiers 10, 9 and 8 with a
                    // preferential price of 1 become 9, 8 and 7.
                    priceOne = MathUtils.sub(priceOne, preferentialPrice);
                    priceTwo = MathUtils.sub(priceTwo, preferentialPrice);
                    priceThree = MathUtils.sub(priceThree, preferentialPrice);
                }
                ((TextView) ViewUtils.findViewById(R.id.tv_price_one, view)).setText(getDisplayPrice("", priceOne, priceUnit));
                ((TextView) ViewUtils.findViewById(R.id.tv_price_two, view)).setText(getDisplayPrice("", priceTwo, priceUnit));
                ((TextView) ViewUtils.findViewById(R.id.tv_price_three, view)).setText(getDisplayPrice("", priceThree, priceUnit));
                ((TextView) ViewUtils.findViewById(R.id.tv_price_one_num, view)).setText(String.format(str, priceImp.getSelectionOne(), priceImp.getSelectionTwo()));
                ((TextView) ViewUtils.findViewById(R.id.tv_price_two_num, view)).setText(String.format(str, priceImp.getSelectionThree(), priceImp.getSelectionFour()));
                ((TextView) ViewUtils.findViewById(R.id.tv_price_three_num, view)).setText("≥" + priceImp.getSelectionFive() + priceImp.getNoEUnit());
                // Only the range flag is set, so tvPrice is hidden and the tier block shown when
                // the switch ends.
                showRange = true;
                break;
            case "2":// 价格区间
                // The doubles are joined with Java's default number text, with no currency sign or
                // two-decimal rounding. For example, 5 and 8.5 give "5.0~8.5" followed by perUnit.
                spb.append(priceImp.getPriceOne() + "~" + priceImp.getPriceTwo()).append(perUnit);
                tvPrice.setText(spb.build());
                showPrice = true;
                break;
            default:
                // Unknown modes still show something, using priceOne as a plain single price.
                tvPrice.setText(getDisplayPrice("价格：", priceImp.getPriceOne(), perUnit));
                showPrice = true;
                break;
        }
        // Setting both visibilities on every call keeps a recycled row from showing both blocks or
        // neither.
        tvPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        layRangeView.setVisibility(showRange ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats with two decimals in the default locale after the label text, struck through. For
     * example, 12.5 becomes a struck ¥12.50.
     */
    public static SpannableStringBuilder getDiscountPriceStyle(double priceRange) {
        String originalPrice = String.format(Locale.getDefault(), "¥%.2f", priceRange);
        SimplifySpanBuild build = new SimplifySpanBuild("原价:");
        return build
                .append(new SpecialTextUnit(originalPrice).showStrikeThrough())
                .build();
    }

    /**
     * Builds the label, a small currency sign, a bold two-decimal amount and a small unit, all in
     * the orange money color. Locale.getDefault() decides the decimal separator, so some locales
     * print a comma.
     */
    private static SpannableStringBuilder getDisplayPrice(String leftText, double rightPrice, String priceUnit) {
        SimplifySpanBuild spb = new SimplifySpanBuild();
        int priceColor = App.getContext().getResources().getColor(R.color.text_money_orange);
        spb.append(leftText)
                .append(new SpecialTextUnit("¥ ", priceColor).setTextSize(9))
                .append(new SpecialTextUnit(String.format(Locale.getDefault(), "%.2f", rightPrice), priceColor).setTextSize(15).useTextBold())
                .append(new SpecialTextUnit(priceUnit, priceColor).setTextSize(9));
        return spb.build();
    }

    /**
     * Shown only when a platform price exists and no activity is running. The amount is joined as
     * a raw double, so 2 appears as "2.0" followed by perUnit, not in two-decimal form.
     */
    public static void configPlatformPrice(BaseViewHolder helper, PriceImp priceImp) {
        boolean isVisibility = priceImp.hasPlatformPrice() && !priceImp.isActivity();
        helper.setGone(R.id.iv_platform_discount, isVisibility)
                .setGone(R.id.lay_platform_price, isVisibility)
                .setGone(R.id.tv_platform_price, isVisibility);
        if (isVisibility) {
            double preferentialPrice = priceImp.getPreferentialPrice();
            helper.setText(R.id.tv_platform_price, String.format("平台优惠减%s", preferentialPrice + priceImp.getPerUnit()));
        }
    }

    /**
     * Every view is looked up on the item and may be absent; missing views are skipped. The bottom
     * bar is shown only if at least one of name, grade or schedule id was written. The image does
     * not count toward that.
     */
    public static void configBottomTips(@NonNull View itemView, @NonNull HasBottomTips hasBottomTips) {
        TextView name_tv = itemView.findViewById(R.id.name_tv);
        TextView grade_tv = itemView.findViewById(R.id.grade_tv);
        TextView tip_level_tv = itemView.findViewById(R.id.tip_level_tv);
        View item_bottom_lay = itemView.findViewById(R.id.item_bottom_lay);
        MyRoundImageView iv_product_img = itemView.findViewById(R.id.iv_item_product_img);
        View lay_item_product_video = itemView.findViewById(R.id.lay_item_product_video);
        boolean isAvailable = false;
        if (iv_product_img != null && !TextUtils.isEmpty(hasBottomTips.getImgUrl())) {
            ImageLoad.errorLoading(App.getContext(), hasBottomTips.getImgUrl(), iv_product_img);
        }
        if (name_tv != null && !TextUtils.isEmpty(hasBottomTips.getTipName())) {
            name_tv.setText(hasBottomTips.getTipName());
            isAvailable = true;
        }
        String grade = hasBottomTips.getGrades();
        if (grade_tv != null && !TextUtils.isEmpty(grade)) {
            // The grade string is shown with a fixed suffix character added after it.
            grade_tv.setText(String.format("%s分", grade));
            isAvailable = true;
        }
        if (tip_level_tv != null && !TextUtils.isEmpty(hasBottomTips.getScheduleId())) {
            tip_level_tv.setText(hasBottomTips.getScheduleId());
            isAvailable = true;
        }

        if (item_bottom_lay != null) item_bottom_lay.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        // The video marker depends only on getVideoMapper being non-empty.
        if (lay_item_product_video != null)
            lay_item_product_video.setVisibility(TextUtils.isEmpty(hasBottomTips.getVideoMapper()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens a gallery for one image, with compression on and cropping off. The result returns to
     * the activity under request code 188, the same code onPictureSelector uses, so
     * onActivityResult cannot tell the two apart by code alone.
     */
    public static void onOnePictureSelector(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(getWeChatStyle())
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())
                .maxSelectNum(1)
                .minSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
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


    /**
     * Single mode is chosen when maxSelector is 1 and multiple mode otherwise. selectList holds
     * the items shown as already selected, so the picker reopens with the earlier choices kept.
     * Results come back under request code 188.
     */
    public static void onPictureSelector(Activity activity, int maxSelector, List<LocalMedia> selectList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelector)
                .isWeChatStyle(true)
                .minSelectNum(1)
                .imageSpanCount(4)
                .setPictureStyle(ViewUtils.getWeChatStyle())
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(maxSelector == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(true)
                .imageFormat(".png")
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * 裁剪页面样式
     */
    public static PictureCropParameterStyle getCropParameterStyle() {
        // 裁剪主题
        return new PictureCropParameterStyle(ContextCompat.getColor(App.getContext(), R.color.app_color_grey),
                ContextCompat.getColor(App.getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(App.getContext(), R.color.white),
                ViewUtils.getWeChatStyle().isChangeStatusBarFontColor);
    }

    /**
     * 图片预览 页面和微信聊天选择图片那一块的样式 底部
     *
     * @param position 第几个
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void onPreview(Activity activity, BaseQuickAdapter mAdapter, int position) {
        // The adapter item must be a LocalMedia, or this cast fails. Videos and audio open in the
        // library's external players. Everything else opens the image preview at position, over
        // all of the adapter's data, so that data must also be LocalMedia.
        LocalMedia media = ((LocalMedia) mAdapter.getItem(position));
        switch (PictureMimeType.getMimeType(media.getMimeType())) {
            case PictureConfig.TYPE_VIDEO:
                // 预览视频
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(getWeChatStyle())
                        .externalPictureVideo(media.getPath());
                break;
            case PictureConfig.TYPE_AUDIO:
                PictureSelector.create(activity).externalPictureAudio(XUtils.getPath(media));
                break;
            default:
                // 预览图片可删除
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(ViewUtils.getWeChatStyle())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mAdapter.getData());
                break;
        }
    }

    /**
     * A new style object is built on each call, so changes made by one caller do not carry over to
     * another. getCropParameterStyle builds one just to read its status-bar flag.
     */
    public static PictureParameterStyle getWeChatStyle() {
        // 相册主题
        PictureParameterStyle weChatStyle = new PictureParameterStyle();
        weChatStyle.isChangeStatusBarFontColor = false;// 是否改变状态栏字体颜色(黑色)
        weChatStyle.isOpenCompletedNumStyle = false;// 是否开启右下角已完成(0/9)样式
        weChatStyle.isOpenCheckNumStyle = true;// 是否开启勾选数字模式
        weChatStyle.pictureStatusBarColor = Color.parseColor("#393a3e");// 状态栏背景色
        weChatStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 标题栏背景色 pictureTitleBarBackgroundColor
        weChatStyle.pictureContainerBackgroundColor = ContextCompat.getColor(App.getContext(), R.color.black);

        weChatStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;// 标题栏右侧上拉箭头
        weChatStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;// 标题栏右侧下拉箭头
        weChatStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;// 相册文件夹列表选中圆点  pictureFolderCheckedDotStyle
        weChatStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;// 返回箭头 pictureLeftBackIcon
        weChatStyle.pictureTitleTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_white);// 标题栏字体颜色
        weChatStyle.pictureCancelTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_53575e);// 相册右侧取消按钮字体颜色
        weChatStyle.pictureRightDefaultTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_53575e);// 相册列表右侧字体默认颜色
        weChatStyle.pictureRightSelectedTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_white);// 选择相册列表右侧字体选中颜色 pictureRightSelectedTextColor
        weChatStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;// 相册列表底下未完成按钮样式
        weChatStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;// 相册列表底下完成按钮样式 pictureCompleteBackgroundStyle
        weChatStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;// 图片列表勾选样式
        weChatStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;// 试图列表标题栏背景
        weChatStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;// 相册右侧按钮样式
        weChatStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;// 相册返回箭头 pictureWeChatLeftBackStyle
        weChatStyle.pictureBottomBgColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_grey);// 相册底下容器背景色
        weChatStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 图片列表勾选背景样式 pictureCheckNumBgStyle

        // 底部预览按钮字体颜色
        weChatStyle.picturePreviewTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_white);
        weChatStyle.pictureUnPreviewTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_9b);
        // 完成按钮字体颜色 如 完成（3/9）
        weChatStyle.pictureCompleteTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_white);
        weChatStyle.pictureUnCompleteTextColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_53575e);
        // 外部预览界面底部按钮栏背景色
        weChatStyle.picturePreviewBottomBgColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_half_grey);
        // 外部预览图片删除按钮样式
        weChatStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮样式
        weChatStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 外部预览原图字体颜色
        weChatStyle.pictureOriginalFontColor = ContextCompat.getColor(App.getContext(), R.color.white);
        // 开启预览图删除按钮
        weChatStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 适配底部虚拟安全键盘
        weChatStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        return weChatStyle;
    }

    /**
     * action 1 replaces the data as a refresh; any other value appends a page. Loading stops once
     * the adapter holds as many items as the server's total. With a total of 45 and pages of 20,
     * the third page brings the count to 45 and loadMoreEnd is called.
     */
    public static void onAdapterLoad(BaseBeans value, BaseQuickAdapter mAdapter, EmptyLayout mEmptyLayout, int action) {
        if (value.getTotal() == 0) {
            mEmptyLayout.show();
            mAdapter.loadMoreEnd();
        } else {
            mEmptyLayout.hide();
            if (action == 1)
                mAdapter.setNewData(value.getData());
            else
                mAdapter.addData(value.getData());

            if (mAdapter.getData().size() == value.getTotal())
                mAdapter.loadMoreEnd();
            else
                mAdapter.loadMoreComplete();
        }
    }

    /* ----------------------- 设置产品信息 ---------------- */

    public static CharSequence getProductInfo(Object value) {
        // Shows the code field and uses color_29 for the plain fields.
        return getProductInfo(value, true, R.color.color_29);
    }

    public static CharSequence getProductInfo(Object value, boolean isShowCode) {
        // Same as the full form with the default color_29.
        return getProductInfo(value, isShowCode, R.color.color_29);
    }


    /**
     * The value is turned into JSON with Gson and read back as an object. A value that does not
     * become an object, such as null serialized to "null", gives empty text. Fields are appended
     * in a fixed order with no separators, and empty or absent keys are skipped.
     */
    public static CharSequence getProductInfo(Object value, boolean isShowCode, int defaultColor) {
        String json = XUtils.getGson().toJson(value);
        SimplifySpanBuild spb = new SimplifySpanBuild();
        JsonElement jsonElement = new JsonParser().parse(json);
        if (jsonElement ==null || !jsonElement.isJsonObject()) return spb.build();
        JsonObject objects = jsonElement.getAsJsonObject();
        setSpecialOfferIcon(spb, objects);
        setTextStyle("name", objects, spb, defaultColor);
        setTextStyle("productArea", objects, spb, defaultColor);
        // Fields passed with false here are drawn in color_F02948 instead of the default color.
        setTextStyle("specification", objects, spb, false, defaultColor);
        setTextStyle("grade", objects, spb, false, defaultColor);
        setTextStyle("colour", objects, spb, defaultColor);
        setTextStyle("packing", objects, spb, defaultColor);
        setTextStyle("varieties", objects, spb, false, defaultColor);
        if (isShowCode) setTextStyle("code", objects, spb, defaultColor);
        setTextStyle("rests", objects, spb, false, defaultColor);
        return spb.build();
    }

    private static void setSpecialOfferIcon(SimplifySpanBuild spb, JsonObject objects) {
        // An absent key adds no icon. A value that getAsInt cannot read is logged and counts as 0.
        if (objects.get("if_preferential") == null) return;
        // 特惠
        int i = 0;
        try {
            i = objects.get("if_preferential").getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the value 1 adds the icon. The bitmap is decoded on every call, and a space is
        // added after it to separate it from the name.
        if (i == 1) {
            Bitmap bitmap = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_bargain_price);
            spb.append(new SpecialImageUnit(App.getContext(), bitmap, bitmap.getWidth(), bitmap.getHeight(), 0x50))
                    .append(" ");
        }
    }

    private static void setTextStyle(String key, JsonObject objects, SimplifySpanBuild spb, int defaultColor) {
        setTextStyle(key, objects, spb, true, defaultColor);
    }

    private static void setTextStyle(String key, JsonObject objects, SimplifySpanBuild spb, boolean fontColorEqual, int defaultColor) {
        // A missing key counts as empty. Gson's getAsString turns numbers and booleans into their
        // text, so 3 becomes "3".
        String text = objects.get(key) == null ? "" : objects.get(key).getAsString();
        if (TextUtils.isEmpty(text)) return;
        // true keeps the caller's color resource, false uses a fixed one. The chosen id is
        // resolved through App's resources.
        int fontColor = fontColorEqual ? defaultColor : R.color.color_F02948;// 是否字体颜色相等
        Resources resources = App.getContext().getResources();
        spb.append(new SpecialTextUnit(text, resources.getColor(fontColor)));
    }

    public static void enLargeImage(Activity activity, ImageView imageView, String imageUrls) {
        // The URL travels under the "data" extra. The shared-element name "image" links the tapped
        // ImageView to the new screen's transition.
        Intent intent = new Intent(activity, ImageEnlargedActivity.class);
        intent.putExtra("data", imageUrls);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "image").toBundle());
    }

    public static void enLargeImage(Activity activity, ImageView imageView, ArrayList<String> list, int position) {
        Intent intent = new Intent(activity, ImageEnlargedActivity.class);
        // Here "data" carries an int position, while the other overload puts a String under the
        // same key. The receiving screen therefore gets a different type depending on which
        // overload started it.
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("data", position);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "image").toBundle());
    }

    public static void setRecyclerViewError(BaseQuickAdapter mAdapter, int caseCode, int errorResId) {
    }

    /**
     * 获取抖动动画
     *
     * @return 动画对象
     */
    public static Animation getVibrateAnimation() {
        // loadAnimation gives a fresh instance each time, so several views can shake without
        // sharing one animation object.
        Context global = App.getContext();
        Animation alpAnimation = AnimationUtils.loadAnimation(global, R.anim.vibrate_x);
        alpAnimation.reset();
        // Keeps the view at the animation's final state after it ends.
        alpAnimation.setFillAfter(true);
        return alpAnimation;
    }

    /**
     * 设置EditText错误提示
     *
     * @param view         控件
     * @param errorContent 错误提示内容
     */
    public static void setError(EditText view, String errorContent) {
        // Empty or null text clears the error without shaking. Any other text sets the error and
        // starts the shake animation.
        if (TextUtils.isEmpty(errorContent)) {
            view.setError(null);
        } else {
            view.setError(errorContent);
            view.startAnimation(getVibrateAnimation());
        }
    }

}
