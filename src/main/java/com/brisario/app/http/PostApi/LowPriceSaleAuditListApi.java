package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 业务员低价申请列表
 * The screen keeps one instance and sets the filters on it; each is sent only once set, and
 * needType only when it is not 0.
 */
public class LowPriceSaleAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String type;
    private String status;
    private String groupBy;
    private int needType;
    private String starTime;
    private String endTime;
    private String name;

    public LowPriceSaleAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public void setNeedType(int needType) {
        this.needType = needType;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String method() {
        return "orderMinPriceApply/minPriceApplySaleList";
    }

    @Override
    public Observable getObservable() {
        // getLowPriceSaleAuditList posts to orderMinPriceApply/minPriceSaleApplyList, while the reply
        // is tagged with the path the list screen and UrlConstants use.
        return post().getLowPriceSaleAuditList(objectNoZeroToMap());
    }
}
