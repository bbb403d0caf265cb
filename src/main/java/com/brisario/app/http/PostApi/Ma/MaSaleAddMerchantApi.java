/*
 * Collects a new merchant's details from a salesperson's form through setters, checks them in
 * isValid() and posts them through post().maAddMerchant. isValid() stores the text of the first
 * failing rule in errMsg, which getErrMsg() returns. isValid() does not check regionId or
 * marketName.
 */
package com.brisario.app.http.PostApi.Ma;

import android.text.TextUtils;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 业务员添加商户。商户注册页整个界面共用一个实例，边输入边填，提交前先调 isValid()。
 */
public class MaSaleAddMerchantApi extends MyApi {
    private String name;
    private String phonenumber;
    private String merchantCode;// 商户编号
    private String regionId;// 所属区域
    private String marketId;// 所属市场
    private String marketName;
    private String imgUrl;// 门店照片

    /**
     * Text of the first failed check in isValid(); not a request parameter.
     */
    private transient String errMsg;

    public MaSaleAddMerchantApi() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Checks run in form order and stop at the first failure, whose text getErrMsg() returns.
     */
    public boolean isValid() {
        // Counts characters with String.length(), so a one-character name fails and a
        // two-character name passes; TextUtils.isEmpty also catches null before length() is
        // called.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            errMsg = "请输入至少2个字的商户名称";
            return false;
        }
        // Only the length is checked, not the content: any string of exactly 11 characters passes,
        // while 10 or 12 characters fail.
        if (TextUtils.isEmpty(phonenumber) || phonenumber.length() != 11) {
            errMsg = "请输入11位手机号码";
            return false;
        }
        if (TextUtils.isEmpty(merchantCode)) {
            errMsg = "请输入商户编号";
            return false;
        }
        if (TextUtils.isEmpty(marketId)) {
            errMsg = "请选择商户所属市场";
            return false;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            errMsg = "请上传商户照片";
            return false;
        }
        // Cleared on success so that getErrMsg() never returns the text of an earlier failed
        // check.
        errMsg = null;
        return true;
    }

    /**
     * Returns null before isValid() has run and after isValid() returns true.
     */
    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String method() {
        return "orderUser/addOrderUser";
    }

    @Override
    public Observable getObservable() {
        return post().maAddMerchant(objectToMap());
    }
}
