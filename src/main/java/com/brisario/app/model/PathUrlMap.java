/*
 * Pairs a picked picture's local path with its uploaded location and flattens both through Parcel.
 * writeToParcel writes localPath then url, and the Parcel constructor reads them back in that same
 * order. A new field must go at the same position in both, or the values come back swapped.
 */
package com.brisario.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture's local path and the url it got when uploaded. Parcelable, as SubmitGoodsBean
 * carries a list of them.
 */
public class PathUrlMap implements Parcelable {
    private String localPath;
    private String url;

    public PathUrlMap() {
    }

    protected PathUrlMap(Parcel in) {
        localPath = in.readString();
        url = in.readString();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
    }

    public static final Creator<PathUrlMap> CREATOR = new Creator<PathUrlMap>() {
        @Override
        public PathUrlMap createFromParcel(Parcel in) {
            return new PathUrlMap(in);
        }

        @Override
        public PathUrlMap[] newArray(int size) {
            return new PathUrlMap[size];
        }
    };
}
