/*
 * Parcelable type with no fields: the Parcel constructor reads nothing and writeToParcel writes
 * nothing. Any instance therefore crosses a Parcel as an empty object, and CREATOR rebuilds it
 * through the protected constructor.
 */
package com.zalmelin.lipstick.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ARouterModel implements Parcelable {

    protected ARouterModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ARouterModel> CREATOR = new Creator<ARouterModel>() {
        @Override
        public ARouterModel createFromParcel(Parcel in) {
            return new ARouterModel(in);
        }

        @Override
        public ARouterModel[] newArray(int size) {
            return new ARouterModel[size];
        }
    };
}
