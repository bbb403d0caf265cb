/*
 * Collects a customer's registration fields through setters and posts them through
 * post().maRegister to the userRegister path. Unlike MaSaleAddMerchantApi it has no isValid(), so
 * any checks fall to the caller. getObservable() builds the parameters from the fields as they
 * stand when it is called.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 客户注册；注册页整个界面共用一个实例，逐项填好后提交
 */
public class MaRegisterApi extends MyApi {
    private String phonenumber;
    private String code; //短信验证码
    private String password;
    private String name;
    private String marketName;
    private String merchantCode; //商户编号
    private String registerType;
    private String imgUrl;

    /**
     * Every field starts null and each setter overwrites one value, so a screen can change one
     * field and submit again while the rest stay as they were.
     */
    public MaRegisterApi() {
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String method() {
        return "orderUser/userRegister";
    }

    @Override
    public Observable getObservable() {
        return post().maRegister(objectToMap());
    }
}
