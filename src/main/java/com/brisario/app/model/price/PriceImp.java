/*
 * Holds a goods item's pricing and promotion data, filled from JSON through Gson field names, and
 * turns it into display text: styled price labels, unit suffixes, activity descriptions and stock
 * hints. Subclasses supply the shown price and a mode code through two abstract methods, and
 * getDisplayBuild picks a layout from that code. When goodsPrice is set, the getDisplayPriceFormat
 * variants skip that choice and show goodsPrice in red instead. The type field picks activity
 * behavior ("1" daily send, "2" promotion, anything else normal pricing), and getActivityPrice,
 * getInventory, getHint and getBackground all branch on it. Colors and drawables are read through
 * App.getContext(), so that context must exist before any formatting call.
 */
package com.brisario.app.model.price;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.ActivityGoodsBean;
import com.brisario.app.utils.XUtils;
import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;
import java.util.Locale;

public abstract class PriceImp extends BaseBean implements IPrice {

    /**
     * Nullable on purpose: null means no goods price, so display falls back to the mode-based
     * layout; getGoodsPrice maps null to 0 while getGoodsPriceInstance returns the raw value.
     */
    private Double goodsPrice;
    /**
     * 落地价结果
     */
    private String calculatePrice;
    /**
     * 落地价单位 ：1 斤  2 件
     */
    private int calculateUnit;
    /**
     * Boxed so a missing JSON key stays null; getIsPreferential reports that case as 0.
     */
    @SerializedName("if_preferential")
    protected Integer isPreferential;

    /**
     * The price fields are boxed so absence can be told apart from zero; their getters return 0
     * when unset, except unit, which defaults to 1.
     */
    private Double priceThree;
    private Double priceOne;
    private Double priceTwo;
    private String priceType;
    private Integer priceUnit;
    private Double price;
    private String priceMode;
    private Integer unit;

    /**
     * Tier bounds read only by the mode "3" layout in getDisplayBuild; their getters turn null
     * into "".
     */
    private String selectionOne, selectionTwo, selectionThree, selectionFour, selectionFive;// 价格梯度
    protected String type;
    @SerializedName("activity_goods_number")
    private double activity_goods_number; // 活动商品数量
    /**
     * The same threshold can arrive under two JSON keys; getActualElectAmount prefers this boxed
     * value and falls back to actualElectAmount2, which is 0 when neither key was sent.
     */
    @SerializedName("actual_elect_amount")
    public Double actualElectAmount; // 实际门槛
    @SerializedName("actualElectAmount")
    public double actualElectAmount2; // 实际门槛
    /**
     * Same two-key pattern as the threshold above; getSendPromotionNumber prefers this boxed value
     * over sendPromotionNumber.
     */
    @SerializedName("send_promotion_number")
    private Double send_promotion_number; // 促销门槛
    @SerializedName("sendPromotionNumber")
    private double sendPromotionNumber; // 促销门槛
    /**
     * Read from the JSON key "mname"; getActivityInfo joins the items' names from this list.
     */
    @SerializedName("mname")
    private List<ActivityGoodsBean> activityGoodsBeans; // 商品列表
    /**
     * Cache for the generated activity text: once built it is returned as is, even if the list or
     * thresholds change, until setActivityInfo replaces it.
     */
    private String activityInfo;
    /**
     * 剩余可使用库存
     */
    private double remainNumber;
    private String number;

    /**
     * 预售代表价格
     */
    private double goodsPriceMin;

    /**
     * 平台指导价还是行情价
     */
    private boolean isShowPlatformPrice = true;

    // 最优惠的配送费
    private double preferentialPrice;

    public void setSelectionOne(String selectionOne) {
        this.selectionOne = selectionOne;
    }

    public String getSelectionOne() {
        return selectionOne == null ? "" : selectionOne;
    }

    public void setSelectionTwo(String selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public String getSelectionTwo() {
        return selectionTwo == null ? "" : selectionTwo;
    }

    public void setSelectionThree(String selectionThree) {
        this.selectionThree = selectionThree;
    }

    public String getSelectionThree() {
        return selectionThree == null ? "" : selectionThree;
    }

    public void setSelectionFour(String selectionFour) {
        this.selectionFour = selectionFour;
    }

    public String getSelectionFour() {
        return selectionFour == null ? "" : selectionFour;
    }

    public void setSelectionFive(String selectionFive) {
        this.selectionFive = selectionFive;
    }


    /**
     * Price used by getDisplayPrice(String) when goodsPrice is null.
     */
    public abstract double getDisPlayPrice();

    /**
     * Mode code that getDisplayBuild matches against "0", "1", "2" and "3"; any other value takes
     * the plain fallback layout.
     */
    public abstract String getPriceModeOrType();

    public SpannableStringBuilder getGoodsPriceFormat(double price) {

        return getGoodsPriceFormat(price, "价格：");
    }

    /**
     * Builds the red layout: prefix, a small "¥ ", the price in bold with two decimals, then the
     * per-unit suffix; for example 12.5 with the default prefix gives "价格：¥ 12.50" followed by the
     * unit text.
     */
    public SpannableStringBuilder getGoodsPriceFormat(double price, String prefix) {

        int color = App.getContext().getResources().getColor(R.color.text_money_red);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(prefix).append(new SpecialTextUnit("¥ ", color).setTextSize(10))
                .append(new SpecialTextUnit(getDisplayPriceFloat(price), color)
                        .setTextSize(15).useTextBold())
                .append(new SpecialTextUnit(getPerUnit(), color).setTextSize(15));
        return simplifySpanBuild.build();
    }


    public String getDisplayPriceFloat(double price) {

        // Uses the device locale, so the decimal separator follows it (a comma in some locales);
        // 3.456 becomes "3.46" under an English locale.
        return String.format(Locale.getDefault(), "%.2f", price);
    }

    public String getDisplayPriceUnit(double price) {

        // Same rounding as getDisplayPriceFloat with the per-unit text after a space, e.g. 4.5
        // gives "4.50 " plus the unit suffix.
        return String.format(Locale.getDefault(), "%.2f %s", price, getPerUnit());
    }

    public SpannableStringBuilder getDisplayPrice(String prefix) {
        return getDisplayPrice(getDisPlayPrice(), prefix);
    }

    @Override
    public String getPerUnit() {
        // Suffix comes from priceUnit, which is 0 when unset; getNoEUnit below uses unit instead,
        // which is 1 when unset.
        return XUtils.getPerPrice(getPriceUnit());
    }

    public String getNoEUnit() {
        return XUtils.getPrice(getUnit());
    }

    /**
     * 获取价格单位
     */
    public int getUnit() {
        // A missing unit is reported as 1.
        return unit == null ? 1 : unit;
    }

    public void setPriceThree(double priceThree) {
        this.priceThree = priceThree;
    }

    public void setPriceOne(double priceOne) {
        this.priceOne = priceOne;
    }

    public void setPriceTwo(double priceTwo) {
        this.priceTwo = priceTwo;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getCalculatePrice() {
        return calculatePrice;
    }


    public void setCalculatePrice(String calculatePrice) {
        this.calculatePrice = calculatePrice;
    }


    public int getCalculateUnit() {
        return calculateUnit;
    }

    public void setCalculateUnit(int calculateUnit) {
        this.calculateUnit = calculateUnit;
    }

    /**
     * 是否含有落地价
     */
    public boolean hasLandingPrice() {

        // calculatePrice is a string, so it is parsed before the zero test; a landing price counts
        // as present only when the parsed value is nonzero.
        return !MathUtils.isZero(StringUtil.toDouble(getCalculatePrice()));
    }

    public double getPriceThree() {
        return priceThree == null ? 0 : priceThree;
    }

    public double getPrice() {
        return price == null ? 0 : price;
    }

    @Override
    public SpannableStringBuilder getDisplayPriceFormat() {

        // A set goodsPrice always wins over the mode-based layout.
        if (goodsPrice == null) {
            return getDisplayPrice("价格：");
        } else {
            return getGoodsPriceFormat(goodsPrice);
        }
    }

    /**
     * When goodsPrice is set this variant shows the default "价格：" prefix rather than the given
     * one; getDisplayPriceFormat2 passes the given prefix through in both cases.
     */
    public SpannableStringBuilder getDisplayPriceFormat(String prefix) {
        if (goodsPrice == null) {
            return getDisplayPrice(prefix);
        } else {
            return getGoodsPriceFormat(goodsPrice);
        }
    }

    public SpannableStringBuilder getDisplayPriceFormat2(String prefix) {
        if (goodsPrice == null) {
            return getDisplayPrice(prefix);
        } else {
            return getGoodsPriceFormat(goodsPrice, prefix);
        }
    }

    public double getPriceOne() {
        return priceOne == null ? 0 : priceOne;
    }

    public double getPriceTwo() {
        return priceTwo == null ? 0 : priceTwo;
    }

    public int getPriceUnit() {
        return priceUnit == null ? 0 : priceUnit;
    }

    public int getIsPreferential() {
        return isPreferential == null ? 0 : isPreferential;
    }

    public double getGoodsPrice() {

        return goodsPrice == null ? 0d : goodsPrice;
    }

    public String getSelectionFive() {
        return selectionFive == null ? "" : selectionFive;
    }

    /**
     * 设置单位
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    public SpannableStringBuilder getDisplayPrice(double priceOne, String prefix) {
        return getDisplayBuild(priceOne, prefix).build();
    }

    /**
     * Default color for mode-based prices is orange, unlike the red used for goodsPrice.
     */
    public SimplifySpanBuild getDisplayBuild(double priceOne, String prefix) {
        return getDisplayBuild(priceOne, prefix, R.color.text_money_orange);
    }

    /**
     * Appends spans according to getPriceModeOrType(), which is called again for each branch
     * tested, and returns the unbuilt builder so callers can append more before build().
     */
    public SimplifySpanBuild getDisplayBuild(double priceOne, String prefix, @ColorRes int res) {

        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();

        int color = App.getContext().getResources().getColor(res);

        // Mode "0": a single price, shown like the goodsPrice layout but with a smaller currency
        // sign and the chosen color.
        if ("0".equals(getPriceModeOrType())) {
            simplifySpanBuild.append(prefix)
                    .append(new SpecialTextUnit("¥ ", color).setTextSize(9))
                    .append(new SpecialTextUnit(getDisplayPriceFloat(priceOne), color)
                            .setTextSize(15).useTextBold())
                    .append(new SpecialTextUnit(getPerUnit(), color).setTextSize(15));
        } else if ("3".equals(getPriceModeOrType())) {
            // Mode "3" shows three quantity tiers priced by priceOne, priceTwo and priceThree. The
            // given prefix is replaced by "价格:" whenever it is non-empty. For example, bounds 1,
            // 10, 11, 50, 51 with prices 5, 4.5, 4 give "价格:1~10件,¥ 5.00 …;" then a line break,
            // "11~50件,¥ 4.50 …;51件以上,¥ 4.00 …;".
            String prefix1 = String.format("%s%s~%s%s,", TextUtils.isEmpty(prefix) ? "" : "价格:", getSelectionOne(), getSelectionTwo(), "件");
            String prefix2 = String.format("%s~%s%s,", getSelectionThree(), getSelectionFour(), "件");
            String prefix3 = String.format("%s%s以上,", getSelectionFive(), "件");

            simplifySpanBuild.append(prefix1);
            simplifySpanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9)).append(new SpecialTextUnit(getDisplayPriceUnit(getPriceOne()) + ";\n", color));

            simplifySpanBuild.append(prefix2);
            simplifySpanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9)).append(new SpecialTextUnit(getDisplayPriceUnit(getPriceTwo()) + ";", color));

            simplifySpanBuild.append(prefix3);
            simplifySpanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9)).append(new SpecialTextUnit(getDisplayPriceUnit(getPriceThree()) + ";", color));
        } else if ("1".equals(getPriceModeOrType())) {
            // Mode "1" shows the fixed market-price label and no number.
            simplifySpanBuild.append(prefix)
                    .append(new SpecialTextUnit("行情价", color).setTextSize(15));
        } else if ("2".equals(getPriceModeOrType())) {
            // Mode "2" shows a range without any prefix; Double concatenation prints 3 and 5 as
            // "3.0~5.0", not with two decimals, and the unit is appended unstyled.
            simplifySpanBuild.append(new SpecialTextUnit(getPriceOne() + "~" + getPriceTwo(), color))
                    .append(getPerUnit());
        } else {
            // Fallback: prefix plus priceOne with two decimals and unit, with no color styling.
            simplifySpanBuild.append(prefix)
                    .append(getDisplayPriceUnit(getPriceOne()));
        }

        return simplifySpanBuild;
    }

    public String getType() {
        // Null or empty type becomes "", so the type checks below never see null.
        return TextUtils.isEmpty(type) ? "" : type;
    }

    /**
     * Built lazily from the goods list and stored in activityInfo. An empty or null list returns
     * "" without caching, so it is checked again on every call.
     */
    public String getActivityInfo() {
        if (activityInfo == null) {
            List<ActivityGoodsBean> beans = getActivityGoodsBeans();
            if (beans == null || beans.size() == 0) {
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (ActivityGoodsBean activityGoodsBean : getActivityGoodsBeans()) {
                builder.append(activityGoodsBean.getPicName());
                builder.append("，");
            }

            // Drops the trailing full-width comma. If the joined text is one character or shorter,
            // activityInfo stays null and null is returned.
            if (builder.length() > 1) {
                String s = builder.substring(0, builder.length() - 1);

                // One item, all items required (list size equals the threshold), or pick N of
                // them. For example three items A, B, C with threshold 2 and promotion number 10
                // give "A，B，C类任选 2 类，每类下单数量均超过 10 件，免费赠送一件。".
                if (getActivityGoodsBeans().size() == 1) {
                    activityInfo = String.format("%s 类下单满%s 件，免费赠送一件。", s, getSendPromotionNumber());
                } else if (getActivityGoodsBeans().size() == getActualElectAmount()) {
                    activityInfo = String.format("%s 类下单均满%s 件，免费赠送一件。", s, getSendPromotionNumber());
                } else {
                    activityInfo = String.format("%s类任选 %s 类，每类下单数量均超过 %s 件，免费赠送一件。", s, getActualElectAmount(), getSendPromotionNumber());
                }
            }
        }
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public int getActualElectAmount() {
        // The cast truncates, so 2.9 becomes 2.
        return actualElectAmount == null ? ((int) getActualElectAmount2()) : ((int) actualElectAmount.doubleValue());
    }

    public void setActualElectAmount(double actualElectAmount) {
        this.actualElectAmount = actualElectAmount;
    }

    public int getSendPromotionNumber() {
        // Truncated like the threshold; 0 when neither JSON key was present.
        return send_promotion_number == null ? (int) getSendPromotionNumber2() : (int) send_promotion_number.doubleValue();
    }

    public void setSendPromotionNumber(double send_promotion_number) {
        this.send_promotion_number = send_promotion_number;
    }

    public int getActivityGoodsNumber() {
        return (int) activity_goods_number;
    }

    public void setActivityGoodsNumber(double activity_goods_number) {
        this.activity_goods_number = activity_goods_number;
    }

    public double getActualElectAmount2() {
        return actualElectAmount2;
    }

    public void setActualElectAmount2(double actualElectAmount2) {
        this.actualElectAmount2 = actualElectAmount2;
    }

    public double getSendPromotionNumber2() {
        return sendPromotionNumber;
    }

    public void setSendPromotionNumber2(double sendPromotionNumber) {
        this.sendPromotionNumber = sendPromotionNumber;
    }

    public List<ActivityGoodsBean> getActivityGoodsBeans() {
        return activityGoodsBeans;
    }

    public void setActivityGoodsBeans(List<ActivityGoodsBean> activityGoodsBeans) {
        this.activityGoodsBeans = activityGoodsBeans;
    }

    /**
     * Private overload that compares type with the given value; it is not an override of
     * Object.equals.
     */
    private boolean equals(String value) {
        return TextUtils.equals(getType(), value);
    }

    public String getActivityTip() {
        return isDailySend() ? "每日派送" : "新品促销";
    }

    public boolean isActivity() {
        return equals("1") || equals("2");
    }

    public String getHint(){
        // Promotions show the short "满N件送1件" hint; all other types, including non-activity goods,
        // show the activity description.
        return isPromotion() ? getPromotionHint() : getActivityInfo();
    }

    /**
     * Daily-send items get a plain white background; all other types get the red stroked shape.
     */
    public Drawable getBackground() {
        if (isDailySend()) {
            return new ColorDrawable(App.getContext().getResources().getColor(R.color.white));
        } else {
            return App.getContext().getResources().getDrawable(R.drawable.shape_red_stroke_radius_3);
        }
    }

    public boolean isDailySend() {
        return equals("1");
    }

    public boolean isPromotion() {
        return equals("2");
    }

    /**
     * Daily send shows "免费派送" in red, promotion shows nothing, and other types fall back to
     * getDisplayPriceFormat().
     */
    public SpannableStringBuilder getActivityPrice() {

        if (isDailySend()) {
            int color = App.getContext().getResources().getColor(R.color.text_money_red2);
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            simplifySpanBuild
                    .append(new SpecialTextUnit("¥ ").setTextSize(11).setTextColor(color))
                    .append(new SpecialTextUnit("免费派送").setTextColor(color));
            return simplifySpanBuild.build();
        } else if (isPromotion()) {
            return new SpannableStringBuilder();
        } else {
            return getDisplayPriceFormat();
        }
    }

    public String getLandingPrice() {

        // calculateUnit 1 shows 斤 and any other value, including the default 0, shows 件.
        return String.format("市场卸货费：¥ %s/%s", getCalculatePrice(),getCalculateUnit() == 1 ? "斤" : "件");
    }

    public String getInventory() {
        if (isDailySend()) {
            return getDailyHint();
        } else if (isPromotion()) {
            return "";
        } else {
            // Only non-activity items show stock, using the truncated remainNumber.
            return String.format("库存：%s 件", getRemainNumber());
        }
    }

    public String getPromotionHint() {
        // For example a promotion number of 10 gives "满10件送1件".
        return String.format("满%s件送1件", getSendPromotionNumber());
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getRemainNumber() {
        return (int) remainNumber;
    }

    public void setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
    }

    public double getGoodsPriceMin() {
        return goodsPriceMin;
    }

    public void setGoodsPriceMin(double priceMin) {
        this.goodsPriceMin = priceMin;
    }

    public CharSequence getLowPriceText() {
         int color = App.getContext().getResources().getColor(R.color.text_money_red2);
        // The minimum price is joined by Double concatenation, so 2.5 prints as "2.5" rather than
        // "2.50".
        return new SimplifySpanBuild()
                .append("最低单价：")
                .append(new SpecialTextUnit("" + getGoodsPriceMin() + getPerUnit()).setTextColor(color))
                .build();
    }

    /**
     * Raw nullable value, unlike getGoodsPrice, so callers can tell whether a goods price was
     * sent.
     */
    public Double getGoodsPriceInstance(){
        return goodsPrice;
    }

    public String getDailyHint(){
        return "赠送件数：1 件";
    }

    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public boolean hasPlatformPrice() {
        // True only when a nonzero preferential price exists and display of it has not been
        // switched off.
        return !MathUtils.isZero(getPreferentialPrice()) && isShowPlatformPrice();
    }

    public boolean isShowPlatformPrice() {
        return isShowPlatformPrice;
    }

    public void setShowPlatformPrice(boolean showPlatformPrice) {
        isShowPlatformPrice = showPlatformPrice;
    }

}
