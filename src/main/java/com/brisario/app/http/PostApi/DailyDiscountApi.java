/*
 * Holds the settings for a daily sales delivery activity and submits them by POST. isValid checks
 * the settings first and shows a toast for the first problem it finds. getObservable then sends
 * the fields as a map built by obj2MapByAnnotation. The two begin and end times must be text in
 * the pattern yyyy-MM-dd HH:mm.
 */
package com.brisario.app.http.PostApi;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.http.MyApi;
import com.selnero.rxretrofit.api.ServiceName;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;

public class DailyDiscountApi extends MyApi {
    /**
     * Carries the key batch_id for obj2MapByAnnotation; the default of -1 means no goods are
     * chosen, which isValid rejects first.
     */
    @ServiceName("batch_id")
    private long batchId=-1;
    private Integer deliveryOrderNum;//派送最低下单数量
    private Integer deliveryNum;//派送件数
    private Integer deliveryKindNum;//最低种类数
    /**
     * Comma-separated ids; getActivityNum counts them so isValid can compare the count with
     * deliveryKindNum.
     */
    private String activityIds;//id1,id2
    /**
     * Parsed, together with activeEndTime, by isValid using the pattern yyyy-MM-dd HH:mm.
     */
    private String activeBeginTime;//开始时间
    private String activeEndTime;//结束时间
    private String triggerTimeOne;//触发时间一
    private String triggerTimeTwo;//触发时间二
    private String triggerTimeThr;//触发时间三

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public Integer getDeliveryOrderNum() {
        return deliveryOrderNum;
    }

    public void setDeliveryOrderNum(Integer deliveryOrderNum) {
        this.deliveryOrderNum = deliveryOrderNum;
    }

    public Integer getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(Integer deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(String activityIds) {
        this.activityIds = activityIds;
    }

    public String getActiveBeginTime() {
        return activeBeginTime;
    }

    public void setActiveBeginTime(String activeBeginTime) {
        this.activeBeginTime = activeBeginTime;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public Integer getDeliveryKindNum() {
        return deliveryKindNum;
    }

    public void setDeliveryKindNum(Integer deliveryKindNum) {
        this.deliveryKindNum = deliveryKindNum;
    }

    public String getTriggerTimeOne() {
        return triggerTimeOne;
    }

    public void setTriggerTimeOne(String triggerTimeOne) {
        this.triggerTimeOne = triggerTimeOne;
    }

    public String getTriggerTimeTwo() {
        return triggerTimeTwo;
    }

    public void setTriggerTimeTwo(String triggerTimeTwo) {
        this.triggerTimeTwo = triggerTimeTwo;
    }

    public String getTriggerTimeThr() {
        return triggerTimeThr;
    }

    public void setTriggerTimeThr(String triggerTimeThr) {
        this.triggerTimeThr = triggerTimeThr;
    }

    /**
     * Does no checking of its own, so callers should get true from isValid before subscribing.
     */
    @Override
    public Observable getObservable() {
        return post().salesDailyDelivery(obj2MapByAnnotation());
    }

    @Override
    public String method() {
        return "saleApplyRecord/salesDailyDelivery";
    }

    /**
     * Runs its checks in a fixed order, shows a toast for the first failure and returns false; it
     * returns true only when every check passes. It changes no field, so it can be called again
     * after edits.
     */
    public boolean isValid() {
        if (batchId==-1) {
            ToastUtils.showLong("请选择活动派送商品");
            return false;
        }
        // The null test has to come first: the else-if compares an Integer, and unboxing a null
        // there would throw.
        if (deliveryOrderNum == null) {
            ToastUtils.showLong("请输入派送最低下单数量");
            return false;
        } else if (deliveryOrderNum<=0){
            ToastUtils.showLong("派送最低下单数量不为零哦");
            return false;
        }
        if (TextUtils.isEmpty(activityIds)) {
            ToastUtils.showLong("选择活动派送任务");
            return false;
        }
        // deliveryNum and deliveryKindNum are only null-checked here; their positive checks come
        // after the kind comparison, which is safe to unbox because both nulls are already
        // excluded.
        if (deliveryNum == null) {
            ToastUtils.showLong("请输入派送件数");
            return false;
        }
        if (deliveryKindNum == null) {
            ToastUtils.showLong("请输入商品种类个数");
            return false;
        }
        // Example: activityIds "7,9" gives 2 kinds, so a deliveryKindNum of 3 is rejected here and
        // 2 passes.
        if (deliveryKindNum>getActivityNum()) {
            ToastUtils.showLong("最少组合种类大于商品设置种类");
            return false;
        }
        if (deliveryNum<=0) {
            ToastUtils.showLong("派送件数不能等于零哦");
            return false;
        }
        if (deliveryKindNum<=0) {
            ToastUtils.showLong("请输入商品种类个数");
            return false;
        }
        // Only the first trigger time is required; isValid does not look at the second or third.
        if (TextUtils.isEmpty(triggerTimeOne)) {
            ToastUtils.showLong("请选择活动触发时间");
            return false;
        }
        if (TextUtils.isEmpty(activeEndTime)||TextUtils.isEmpty(activeBeginTime)) {
            ToastUtils.showLong("请选择起止时间");
            return false;
        }
        // Passing the end time first makes getTimeSpan return end minus begin in seconds, so an
        // end later than the begin gives a positive span. Because the pattern has no seconds
        // field, every span is a multiple of 60.
        SimpleDateFormat safeDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm");
        long timeSpan = TimeUtils.getTimeSpan(activeEndTime, activeBeginTime, safeDateFormat, TimeConstants.SEC);
        if (timeSpan<0) {
            ToastUtils.showLong("开始时间不能大于结束时间");
            return false;
        }
        if (timeSpan==0) {
            ToastUtils.showLong("开始时间不能等于结束时间");
            return false;
        }
        // The span must exceed two hours: 7260 s passes, but 7200 s fails, so more than
        // two hours are needed.
        if (timeSpan<=2*60*60) {
            ToastUtils.showLong("时间间隔必须大于2小时");
            return false;
        }


        return true;
    }

    /**
     * Splits on commas, and null or empty text counts as 0. String.split drops trailing empty
     * strings, so "1,2," counts 2, while ",1" also counts 2 because the leading empty entry is
     * kept.
     */
    private int getActivityNum(){
        if (TextUtils.isEmpty(activityIds)) return 0;
        String[] split = activityIds.split(",");
        return split.length;
    }
}
