/*
 * Loads images into ImageViews with Glide, but only while the owning Activity or Application can
 * still take the request. The alive checks guard each load, and each load method returns true when
 * the request was handed to Glide. That says nothing about whether the image later shows. The
 * String overloads without placeholders use transparent for both the loading and the error image.
 */
package com.zalmelin.lipstick.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoadHelper {
    public static boolean isActivityAlive(Activity mActivity) {
        if (mActivity == null)
            return false;

        return !mActivity.isFinishing();
    }

    /**
     * Returns true only for an Activity that is not finishing or for the Application. Any other
     * Context, such as a Service or a wrapper, counts as not alive, so nothing loads for it.
     */
    public static boolean isContextAlive(Context mContext) {
        if (mContext != null) {
            if (mContext instanceof Activity) {
                return !((Activity) mContext).isFinishing();
            } else if (mContext instanceof Application) {
                return true;
            }
        }
        return false;
    }

    public static boolean loadImage(Context mContext, int drawableId, ImageView imageView) {
        if (isContextAlive(mContext)) {
            Glide.with(mContext)
                    .load(drawableId)
                    .into(imageView);

            return true;
        }
        return false;
    }

    public static boolean loadImage(Context mContext, String url, ImageView imageView) {
        return loadImage(mContext, url, imageView, android.R.color.transparent, android.R.color.transparent);
    }

    public static boolean loadImage(Context mContext, String url, ImageView imageView, int loading, int fail) {
        if (isContextAlive(mContext)) {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(loading)
                    .error(fail)
                    .into(imageView);
            return true;
        }
        return false;
    }

    /**
     * Overload resolution picks this Activity version over the Context one whenever the argument's
     * static type is Activity. Both versions make the same finishing check.
     */
    public static boolean loadImage(Activity mActivity, String url, ImageView imageView) {
        return loadImage(mActivity, url, imageView, android.R.color.transparent, android.R.color.transparent);
    }

    public static boolean loadImage(Activity mActivity, String url, ImageView imageView, int loading, int fail) {
        if (isActivityAlive(mActivity)) {
            Glide.with(mActivity)
                    .load(url)
                    .placeholder(loading)
                    .error(fail)
                    .into(imageView);
            return true;
        }
        return false;
    }
}
