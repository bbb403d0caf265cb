/*
 * Carries the fields of an address add-or-edit request and posts objectToMap() through
 * post().addressAddEdit. The five-argument constructor leaves id null, and the six-argument one
 * sets it to the address being edited.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 添加或编辑收货地址；id 为空时添加，有 id 时编辑该地址
 */
public class AddressAddEditApi extends MyApi {
    /**
     * Null when the five-argument constructor is used, which the class doc treats as adding a new
     * address.
     */
    private String id;
    private String people;
    private String tel;
    private String address;
    private int defaultAddr; //1:默认地址  2:非默认
    private String province; //省,市,区

    public AddressAddEditApi(String people, String tel, String address, int defaultAddr, String province) {
        this.people = people;
        this.tel = tel;
        this.address = address;
        this.defaultAddr = defaultAddr;
        this.province = province;
    }

    public AddressAddEditApi(String id, String people, String tel, String address, int defaultAddr, String province) {
        this.id = id;
        this.people = people;
        this.tel = tel;
        this.address = address;
        this.defaultAddr = defaultAddr;
        this.province = province;
    }

    @Override
    public String method() {
        return "userAddress/userAddressInfoUpdate";
    }

    @Override
    public Observable getObservable() {
        return post().addressAddEdit(objectToMap());
    }
}
