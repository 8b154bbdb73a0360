/*
 * Implements Parcelable so the popup's data can pass between components in a Bundle or Intent. The
 * Parcel constructor reads cover, then url, the same order writeToParcel writes them, and CREATOR
 * rebuilds instances from that layout. describeContents returns 0 because no file descriptors are
 * written.
 */
package com.zalmelin.lipstick.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The operation popup the server offers (remote prop android_popup): a cover image and the link
 * it opens.
 */
public class OperationBean implements Parcelable {

    private String cover;
    private String url;

    protected OperationBean(Parcel in) {
        cover = in.readString();
        url = in.readString();
    }

    public static final Creator<OperationBean> CREATOR = new Creator<OperationBean>() {
        @Override
        public OperationBean createFromParcel(Parcel in) {
            return new OperationBean(in);
        }

        @Override
        public OperationBean[] newArray(int size) {
            return new OperationBean[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(url);
    }
}
