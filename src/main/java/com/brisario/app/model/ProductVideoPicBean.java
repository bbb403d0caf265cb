package com.brisario.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品图片/视频 (goodsDetails/goodsImgAndVideoListById), also built on the client for picked media.
 * picType "1" is a picture and "2" a video; url is a server path or a local file path, and
 * serverUrl the path a local file got once uploaded. Parcelable, as the upload service takes it
 * through AIDL.
 */
public class ProductVideoPicBean implements Parcelable {
    private String url;
    private String picType;
    private String picName;
    private String serverUrl;

    public ProductVideoPicBean() {
    }

    protected ProductVideoPicBean(Parcel in) {
        url = in.readString();
        picType = in.readString();
        picName = in.readString();
        serverUrl = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(picType);
        dest.writeString(picName);
        dest.writeString(serverUrl);
    }

    public static final Creator<ProductVideoPicBean> CREATOR = new Creator<ProductVideoPicBean>() {
        @Override
        public ProductVideoPicBean createFromParcel(Parcel in) {
            return new ProductVideoPicBean(in);
        }

        @Override
        public ProductVideoPicBean[] newArray(int size) {
            return new ProductVideoPicBean[size];
        }
    };
}
