/*
 * Holds one message-center entry read through Gson and maps its type code to a Type constant. Each
 * constant carries a label, a title, an icon and, for some types, a screen to open. The
 * message_type value drives two methods: getMsg resolves and caches the constant, and isReadAll
 * excludes the three pending-review codes. getNum and getSimpleTime format the count and the push
 * time for display. clone builds a reduced copy from the count, time, type and content.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.brisario.app.R;
import com.brisario.app.ui.client.activity.DailyDeliveryActivity;
import com.brisario.app.ui.client.activity.PromotionActivity;
import com.brisario.app.ui.client.activity.SpecialActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditDelayActivity;
import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class MsgCenterBean extends BaseBean{
    private long id;
    private String status;
    private String time;
    private String content;
    private int total;
    /**
     * Two type fields come from different JSON keys. message_type fills messageType, which getMsg
     * and isReadAll read. messageType fills msgType, which clone carries into the copy's
     * messageType.
     */
    @SerializedName("message_type")
    private String messageType;
    @SerializedName("messageType")
    private String msgType;
    private String title;
    @SerializedName("push_time")
    private String pushTime;
    @SerializedName("check_type")
    private String checkType;

    /**
     * Cached result of Type.getType; it stays null until getMsg is first called.
     */
    private Type msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Caps the badge text: a total of 99 gives "99", while 100 or more gives "99+".
     */
    public String getNum() {
        return total < 100 ? total + "" : "99+";
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps only the text before the first space of pushTime, so a value of the form "day time"
     * yields the day part. A null or empty pushTime gives an empty string rather than null.
     */
    public String getSimpleTime() {
        if (!TextUtils.isEmpty(pushTime)){
            return pushTime.split(" ")[0];
        }else {
            return "";
        }
    }

    /**
     * False only when messageType is "5", "6" or "7", the codes of PROMOTION_APPLY,
     * DAILY_SEND_APPLY and SPECIAL_APPLY. Any other value, including null, gives true.
     */
    public boolean isReadAll(){
        return !TextUtils.equals("5",messageType)&&!TextUtils.equals("6",messageType)
                &&!TextUtils.equals("7",messageType);
    }

    /**
     * Resolves the type once and keeps it, so changing messageType after the first call does not
     * change the result. An unknown or null code resolves to ORDER_INFO.
     */
    public Type getMsg() {
        if (msg == null) msg = Type.getType(messageType);
        return msg;
    }

    /**
     * The copy gets total and content directly, time becomes its pushTime and msgType becomes its
     * messageType. getSimpleTime and getMsg on the copy therefore read those values. id, status,
     * title and the cached Type are not copied.
     */
    @Override
    public MsgCenterBean clone() {
        MsgCenterBean bean = new MsgCenterBean();
        bean.setTotal(total);
        bean.setPushTime(time);
        bean.setMessageType(msgType);
        bean.setContent(content);
        return bean;
    }

    /**
     * Each constant pairs a server type code with a message label, a title, a drawable and the
     * screen class to open. The screen class is null for entries with no target screen.
     */
    public enum  Type{
        ORDER_INFO("1", "订单消息", "订单通知",R.mipmap.ic_msg_money,null),
        DAILY_SEND("2","每日派送活动通知","每日派送活动通知", R.mipmap.ic_msg_daily_send, DailyDeliveryActivity.class),
        PROMOTION("3","新品促销活动通知","新品促销活动通知", R.mipmap.ic_msg_promotion, PromotionActivity.class),
        SPECIAL("4","特价促销活动通知","特价促销活动通知", R.mipmap.ic_msg_special, SpecialActivity.class),
        PROMOTION_APPLY("5","新品促销活动待审核通知","新品促销活动待审核通知", R.mipmap.ic_msg_audit_promotion, null),
        DAILY_SEND_APPLY("6","每日派送活动待审核通知","每日派送活动待审核通知", R.mipmap.ic_msg_audit_daily, null),
        SPECIAL_APPLY("7","特价促销活动待审核通知","特价促销活动待审核通知", R.mipmap.ic_msg_audit_special, null),
        DELAY_APPLY("20","延长结款审核通知","延长结款审核通知", R.mipmap.ic_msg_delay, GeneralAuditDelayActivity.class),
        RETURN_CENTER("37","退回仓库","退回仓库",R.mipmap.ic_msg_return_center,null),
        IM_WAREHOUSE("38","入库通知","入库通知",R.mipmap.ic_msg_im_warehouse,null),
        ZONE_ALLOCATE("39","区域调拨通知","区域调拨通知",R.mipmap.ic_msg_zone_allocate,null),
        PLATFORM_PRICE_SET("42","平台优惠减","平台优惠减",R.mipmap.ic_msg_low_price,null),
        INFO("90", "资讯 ", "资讯",R.mipmap.ic_msg_new_goods,null),
        LOW_PRICE("91", "设置最低价审核", "设置最低价审核",R.mipmap.ic_msg_low_price,null),
        LOW_PRICE_HISTORY("92", "设置最低价审核记录", "设置最低价审核记录",R.mipmap.ic_msg_low_price,null),
        DOWN_LOW_PRICE("93", "销售低于最低价审核", "销售低于最低价审核",R.mipmap.ic_msg_down_low_price,null),
        DOWN_LOW_PRICE_HISTORY("94", "销售低于最低价审核记录", "销售低于最低价审核记录",R.mipmap.ic_msg_down_low_price,null),
        LOW_PRICE_UPDATE_INFO("95", "更新最低价通知", "更新最低价通知",R.mipmap.ic_msg_new_goods,null),
        SYS_MSG("100", "系统消息", "系统消息",R.mipmap.ic_msg_new_goods,null),
        PUT_AWAY("40", "新商品上架通知", "新商品上架通知",R.mipmap.ic_msg_new_goods,null),
        ZONE_PUT_AWAY("41", "看货下单区域新商品上架通知", "看货下单区域新商品上架通知",R.mipmap.ic_msg_pug_away,null)
        ;

        public String messageType;
        public String msg;
        public String title;
        @DrawableRes public int drawableId;
        public Class jumpClazz;

        Type(String messageType, String msg, String title,@DrawableRes int drawableId,Class jumpClazz) {
            this.messageType = messageType;
            this.msg = msg;
            this.title = title;
            this.drawableId = drawableId;
            this.jumpClazz = jumpClazz;
        }

        /**
         * Scans values() in declaration order and compares codes with TextUtils.equals; the codes
         * are unique, so the first match is the only one. No constant has a null code, so a null
         * argument falls through to ORDER_INFO, as does any unlisted code such as "8".
         */
        public static Type getType(String messageType){
            for (Type msg:values()){
                if (TextUtils.equals(msg.messageType,messageType)) return msg;
            }
            return ORDER_INFO;
        }
    }
}
