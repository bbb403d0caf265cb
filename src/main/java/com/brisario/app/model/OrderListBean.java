/*
 * Models one order as Gson reads it from JSON: order-level amounts, timestamps and status, plus
 * two lists of line items held in the nested OrderGoodBean and OrderGoodsListBean types. Most
 * members are plain accessors, and a few build display text or times. getEndTimeAndSetValue builds
 * on getReceiveTime, which turns the receivTime string into millis on first use. Both methods
 * cache their result in a field, so the stored receive and end times stay fixed once they are
 * non-zero, unless they are reset through their setters. Both nested types extend PriceImp and
 * implement HasBottomTips, and override the same six accessors to supply price mode, display
 * price, tip name, grade, schedule id and image URL.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;
import com.brisario.app.utils.PriceUtils;
import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Gson fills the private fields directly, so each field name, or its SerializedName key, is the
 * JSON contract; renaming a field silently drops its value.
 */
public class OrderListBean extends BaseBean {

    /**
     * Line items typed as OrderGoodBean; null when the JSON has no such key, and the getter hands
     * out this list itself rather than a copy.
     */
    private List<OrderGoodBean> orderGood;

    /**
     * Second line-item list, typed as OrderGoodsListBean, whose entries also carry a selection
     * flag and after-sale amounts; kept apart from orderGood.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    private String id;
    private String orderCode;
    private String payType;
    private int status;
    private String orderEndPrice;
    /**
     * An exact 0.0 here makes getShippingFee show a fixed per-weight rate text instead of an
     * amount.
     */
    private double orderShippingfee;
    private String createTime;
    private String updateTime;
    private String finishTime;
    /**
     * String form of the receive time; getReceiveTime parses it into receiveTime whenever that
     * field is still 0.
     */
    private String receivTime;
    private long receiveTime;//收获时间(时间戳格式)
    private String paymentTime;
    private String sendTime;
    private String receiptTime;
    /**
     * Added as whole days to the receive time in getEndTimeAndSetValue; a negative value would
     * move the end before receipt.
     */
    private int settlementPeriod;//结算周期天数
    /**
     * 0 means not yet computed; getEndTimeAndSetValue fills it lazily, while getEndTime returns
     * the raw value, which may still be 0.
     */
    private long endTime;
    private String placeOrderTime;//下单时间
    private String actualPayAmount;//订单实付款
    private String redPacketAmount;//红包抵扣金额
    private String coupontAmount;//优惠券

    /**
     * Gson reads this from the munloadFee key, not from the field name.
     */
    @SerializedName("munloadFee")
    private String landingChargeTotal;//总卸车费

    public String getLandingChargeTotal() {
        return MathUtils.isZero(StringUtil.toDouble(landingChargeTotal)) ? "0.0" : landingChargeTotal;
    }

    public void setLandingChargeTotal(String landingChargeTotal) {
        this.landingChargeTotal = landingChargeTotal;
    }

    /**
     * Prefixes the yen sign and a space to getLandingChargeTotal: "12.5" gives "¥ 12.5", and an
     * amount judged zero gives "¥ 0.0".
     */
    public String getLandingChargeTotalStr() {
        return String.format("¥ %s", getLandingChargeTotal());
    }
    private double preferentialAmount;//指定优惠总额
    private String refundAmount;     //退款金额

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    private String reason;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the settlement end time in epoch millis, computing and caching it on the first call
     * while endTime is 0. The value is the receive time plus settlementPeriod days, added with
     * Calendar in the default time zone. For example, a period of 7 gives 7 calendar days after
     * receipt, and Calendar.add carries into the next year past year end. Once cached, later
     * changes to the receive time or the period are ignored until setEndTime(0) is called. With no
     * receive time known, the base is 0, the epoch start.
     */
    public long getEndTimeAndSetValue() {
        if (endTime == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getReceiveTime());
            calendar.add(Calendar.DAY_OF_YEAR, getSettlementPeriod());
            endTime = calendar.getTimeInMillis();
        }
        return endTime;
    }

    /**
     * Lazily fills receiveTime from the receivTime string through TimeUtils.string2Millis, which
     * uses that library's default date pattern. A non-zero value set through setReceiveTime wins
     * over the string. The parse is tried again on each call while the cached value is still 0 and
     * the string is non-empty.
     */
    public long getReceiveTime() {
        if (receiveTime == 0 && !TextUtils.isEmpty(receivTime))
            receiveTime = TimeUtils.string2Millis(receivTime);
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getSettlementPeriod() {
        return settlementPeriod;
    }

    public void setSettlementPeriod(int settlementPeriod) {
        this.settlementPeriod = settlementPeriod;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getPlaceOrderTime() {
        return placeOrderTime;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(String actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public String getCoupontAmount() {
        return coupontAmount;
    }

    public void setCoupontAmount(String coupontAmount) {
        this.coupontAmount = coupontAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(String receivTime) {
        this.receivTime = receivTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderEndPrice() {
        return orderEndPrice;
    }

    public void setOrderEndPrice(String orderEndPrice) {
        this.orderEndPrice = orderEndPrice;
    }

    public double getOrderShippingfee() {
        return orderShippingfee;
    }

    public void setOrderShippingfee(double orderShippingfee) {
        this.orderShippingfee = orderShippingfee;
    }

    /**
     * Display text for the order's shipping fee. Exactly 0 returns the fixed per-weight rate
     * string; any other value, negatives included, returns "¥ " followed by
     * PriceUtils.price2String of the fee. This returns text, whereas getOrderShippingfee returns
     * the raw double.
     */
    public String getShippingFee() {
        if (orderShippingfee == 0)
            return "5分/斤";
        return String.format("¥ %s", PriceUtils.price2String(getOrderShippingfee()));
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public List<OrderGoodBean> getOrderGood() {
        return orderGood;
    }

    public void setOrderGood(List<OrderGoodBean> orderGood) {
        this.orderGood = orderGood;
    }

    /**
     * Line item of orderGood. Its price data comes from PriceImp: the display price is the
     * inherited getGoodsPrice and the price mode is getPriceMode. Money fields here are int, not
     * String or double, and opbId is an int, whereas OrderGoodsListBean stores it as a String.
     */
    public static class OrderGoodBean extends PriceImp implements HasBottomTips {

        private int shippingFee;//运费
        private int goodsNumber;
        private String goodsCode;
        /**
         * Gson maps the item's status key to this field; read it through getStatusX.
         */
        @SerializedName("status")
        private int statusX;
        private int orderbatchEndprice;//订单最终价格
        private String salesDesc;
        private int opbId;

        /**
         * Filled from the snake-case goods_pic_url key; getImgUrl uses it only when goodsPicUrl is
         * null or empty.
         */
        @SerializedName("goods_pic_url")
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getProductUserCode() {
            return productUserCode;
        }

        public void setProductUserCode(String productUserCode) {
            this.productUserCode = productUserCode;
        }

        public String getProductUserName() {
            return productUserName;
        }

        public void setProductUserName(String productUserName) {
            this.productUserName = productUserName;
        }
        //批量码

        private String productUserCode;
        private String batchName;//产品名
        private String goodsPicUrl;//产品图
        private String features;
        private String returnsNumber;
        private String returnsWeight;
        private String productUserName;//用户简称
        private String weight;//重量
        private String grades;

        @Override
        public String getPriceModeOrType() {
            return getPriceMode();
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Joins features and goodsCode with one space. String concatenation turns a null part into
         * the text "null", so features "A" with no goodsCode gives "A null".
         */
        public String getTitle() {
            return features + " " + goodsCode;
        }

        /**
         * The display price is the inherited goods price, not orderbatchEndprice.
         */
        @Override
        public double getDisPlayPrice() {
            return getGoodsPrice();
        }

        /**
         * The bottom-tip label is the user short name held in productUserName.
         */
        @Override
        public String getTipName() {
            return productUserName;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public void setGoodsPicUrl(String goodsPicUrl) {
            this.goodsPicUrl = goodsPicUrl;
        }

        public int getOpbId() {
            return opbId;
        }

        public void setOpbId(int opbId) {
            this.opbId = opbId;
        }

        public int getOrderbatchEndprice() {
            return orderbatchEndprice;
        }

        public void setOrderbatchEndprice(int orderbatchEndprice) {
            this.orderbatchEndprice = orderbatchEndprice;
        }

        public String getSalesDesc() {
            return salesDesc;
        }

        public void setSalesDesc(String salesDesc) {
            this.salesDesc = salesDesc;
        }

        public int getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(int shippingFee) {
            this.shippingFee = shippingFee;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getReturnsNumber() {
            return returnsNumber;
        }

        public void setReturnsNumber(String returnsNumber) {
            this.returnsNumber = returnsNumber;
        }

        public String getReturnsWeight() {
            return returnsWeight;
        }

        public void setReturnsWeight(String returnsWeight) {
            this.returnsWeight = returnsWeight;
        }

        @Override
        public String getGrades() {
            return grades;
        }

        public void setGrades(String grades) {
            this.grades = grades;
        }

        /**
         * Reuses productUserCode as the schedule id, so the two always match.
         */
        @Override
        public String getScheduleId() {
            return productUserCode;
        }

        /**
         * Prefers goodsPicUrl and falls back to picUrl when it is null or empty; the result is
         * still null if both are missing.
         */
        @Override
        public String getImgUrl() {
            return TextUtils.isEmpty(getGoodsPicUrl()) ? getPicUrl() : getGoodsPicUrl();
        }
    }

    /**
     * Line item of orderGoodsList that also backs after-sale requests. Besides the order data, it
     * holds a selection flag, a count, and per-item subtotal, allowance, preferential amount and
     * status. Its display price comes from the inherited getPriceOne, whereas OrderGoodBean uses
     * getGoodsPrice.
     */
    public static class OrderGoodsListBean extends PriceImp implements HasBottomTips{
        private String id;
        private int status;
        /**
         * A String here but an int in OrderGoodBean, so values of the two types need conversion
         * before they are compared.
         */
        private String opbId;
        private String goodsCode;
        /**
         * Starts at -1 rather than 0 and keeps that value until setNum runs or the JSON supplies
         * num.
         */
        private int num = -1;
        /**
         * Defaults to false; setSelected writes it and isSelected reads it, following the boolean
         * bean naming.
         */
        private boolean isSelected;//是否已选中需要退货
        private String batchName;//商品名称
        //批量单号
        private String code;
        private String productUserName;//用户简称
        private String productUserCode;
        private String weight;
        private int goodsNumber;
        private int shippingFee;
        private int orderbatchEndprice;
        private String features;
        private String salesDesc;
        private String videoUrl;
        private String goodsPicUrl;
        @SerializedName("goods_pic_url")
        private String picUrl;
        private double subtotal;  //申请售后商品小计
        private String grades;
        private double allowanceAmount; //申请售后商品补贴
        private double preferentialAmount; //申请售后商品指定优惠
        private int preferentialStatus; //申请售后商品补贴状态

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public double getAllowanceAmount() {
            return allowanceAmount;
        }

        public void setAllowanceAmount(double allowanceAmount) {
            this.allowanceAmount = allowanceAmount;
        }

        public double getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(double preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public int getPreferentialStatus() {
            return preferentialStatus;
        }

        public void setPreferentialStatus(int preferentialStatus) {
            this.preferentialStatus = preferentialStatus;
        }

        @Override
        public String getTipName() {
            return getProductUserName();
        }

        @Override
        public String getGrades() {
            return grades;
        }

        @Override
        public String getScheduleId() {
            return getProductUserCode();
        }

        @Override
        public String getImgUrl() {
            // Checks the goodsPicUrl field directly; null or empty falls back to getPicUrl.
            return TextUtils.isEmpty(goodsPicUrl) ? getPicUrl() : goodsPicUrl;
        }

        @Override
        public double getDisPlayPrice() {
            // Shows the inherited getPriceOne value, where OrderGoodBean shows getGoodsPrice.
            return getPriceOne();
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        /**
         * Never returns null: a null or empty weight becomes "", unlike OrderGoodBean.getWeight,
         * which returns the field as is.
         */
        public String getWeight() {
            return TextUtils.isEmpty(weight) ? "" : weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Same format as OrderGoodBean.getTitle, with the same "null" text for a missing part.
         */
        public String getTitle() {
            return features + " " + goodsCode;
        }


        @Override
        public String getPriceModeOrType() {
            return getPriceMode();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(int shippingFee) {
            this.shippingFee = shippingFee;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getOrderbatchEndprice() {
            return orderbatchEndprice;
        }

        public void setOrderbatchEndprice(int orderbatchEndprice) {
            this.orderbatchEndprice = orderbatchEndprice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOpbId() {
            return opbId;
        }

        public void setOpbId(String opbId) {
            this.opbId = opbId;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public void setGoodsPicUrl(String goodsPicUrl) {
            this.goodsPicUrl = goodsPicUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getSalesDesc() {
            return salesDesc;
        }

        public void setSalesDesc(String salesDesc) {
            this.salesDesc = salesDesc;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getProductUserName() {
            return productUserName;
        }

        public void setProductUserName(String productUserName) {
            this.productUserName = productUserName;
        }

        public String getProductUserCode() {
            return productUserCode;
        }

        public void setProductUserCode(String productUserCode) {
            this.productUserCode = productUserCode;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
