/*
 * Parcelable pair of an openid and an access token. writeToParcel writes openid and then
 * access_token, and the Parcel constructor reads them back in that same order. Changing either
 * order alone would swap the two values on the receiving side. CREATOR builds instances from a
 * Parcel and allocates typed arrays.
 */
package com.zalmelin.lipstick.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialUser implements Parcelable {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(openid);
        parcel.writeString(access_token);
    }

    public SocialUser() {
    }

    protected SocialUser(Parcel parcel) {
        openid = parcel.readString();
        access_token = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SocialUser> CREATOR = new Creator<SocialUser>() {
        @Override
        public SocialUser createFromParcel(Parcel parcel) {
            return new SocialUser(parcel);
        }

        @Override
        public SocialUser[] newArray(int i) {
            return new SocialUser[i];
        }
    };
}
