/*
 * Holds the form for a goods promotion, which is posted to post().salesGoodsPromotion() using
 * obj2MapByAnnotation(). Callers fill the form through the setters and then call isValid() before
 * sending. isValid() is where each required value and the date range are checked, and a toast
 * explains the first failure.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.http.MyApi;
import com.selnero.rxretrofit.api.ServiceName;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;

public class SalesGoodsPromotionApi extends MyApi{
    /**
     * Starts at -1, the value isValid() treats as no batch having been chosen.
     */
    @ServiceName("batch_id")
    private long batchId = -1;
    private Integer deliveryOrderNum;
    /**
     * Defaults to 1, so its null check fires only if a caller passes null to setDeliveryNum().
     */
    private Integer deliveryNum = 1;
    private String activityIds;
    private String activeBeginTime;
    private String activeEndTime;
    private String triggerStartTime;
    private String triggerEndTime;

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

    public String getTriggerStartTime() {
        return triggerStartTime;
    }

    public void setTriggerStartTime(String triggerStartTime) {
        this.triggerStartTime = triggerStartTime;
    }

    public String getTriggerEndTime() {
        return triggerEndTime;
    }

    public void setTriggerEndTime(String triggerEndTime) {
        this.triggerEndTime = triggerEndTime;
    }

    @Override
    public Observable getObservable() {
        return post().salesGoodsPromotion(obj2MapByAnnotation());
    }

    @Override
    public String method() {
        return "saleApplyRecord/salesGoodsPromotion";
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a long toast and
     * returning false. The order is: batch chosen, order count present and above zero, promotion
     * count present and above zero, trigger end time not empty, then the active date span.
     */
    public boolean isValid(){
        if (batchId==-1){
            ToastUtils.showLong("请选择活动派送商品");
            return false;
        }
        if (deliveryOrderNum == null){
            ToastUtils.showLong("请输入下单数量超过数量");
            return false;
        }
        if (deliveryOrderNum <=0  ){
            ToastUtils.showLong("下单数量超过数量不能为零哦");
            return false;
        }

        if (deliveryNum ==null){
            ToastUtils.showLong("请输入促销件数");
            return false;
        }
        if (deliveryNum <=0){
            ToastUtils.showLong("促销件数不能等于零哦");
            return false;
        }
        if (TextUtils.isEmpty(triggerEndTime)){
            ToastUtils.showLong("请选择活动触发时间");
            return false;
        }


        // Both active dates are parsed as yyyy-MM-dd. The span is the end minus the begin in units
        // of 86400000 ms, which gives whole days.
        SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        // span in days between end and begin date
        long beginEndTime = TimeUtils.getTimeSpan(activeEndTime, activeBeginTime, sdf, 86400000);
        // Only spans of 1 to 31 days pass. An end date 10 days after the begin gives 10 and is
        // accepted. The same day gives 0, an end before the begin gives a negative number, and 40
        // is over the limit, so all three are rejected.
        if (beginEndTime<0){
            ToastUtils.showLong("开始日期大于结束日期");
            return false;
        }
        if (beginEndTime==0){
            ToastUtils.showLong("开始日期等于结束日期");
            return false;
        }
        if (beginEndTime>31){
            ToastUtils.showLong("活动区间不能大于31天");
            return false;
        }
        return true;
    }
}
