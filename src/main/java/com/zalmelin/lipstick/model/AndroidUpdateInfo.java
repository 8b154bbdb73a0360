/*
 * Holds update details from the server and implements Parcelable so they can travel in an Intent
 * or Bundle. The Parcel constructor and writeToParcel must handle the same four fields in the same
 * order: three strings, then the force flag as one byte. CREATOR is how Android rebuilds the
 * object from a parcel.
 */
package com.zalmelin.lipstick.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The update the server offers (remote prop android_update): the version name, the APK's URL,
 * the text shown and whether the update is forced.
 */
public class AndroidUpdateInfo implements Parcelable {

    private String version;
    private String url;
    private String message;
    private boolean isForce;

    protected AndroidUpdateInfo(Parcel in) {
        version = in.readString();
        url = in.readString();
        message = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isForce = in.readByte() != 0;
    }

    public static final Creator<AndroidUpdateInfo> CREATOR = new Creator<AndroidUpdateInfo>() {
        @Override
        public AndroidUpdateInfo createFromParcel(Parcel in) {
            return new AndroidUpdateInfo(in);
        }

        @Override
        public AndroidUpdateInfo[] newArray(int size) {
            return new AndroidUpdateInfo[size];
        }
    };

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForce() {
        return isForce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(url);
        dest.writeString(message);
        dest.writeByte((byte) (isForce ? 1 : 0));
    }
}
