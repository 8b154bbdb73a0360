/*
 * Glide loads the cover of the BannerModel that the banner passes as path into the page's
 * ImageView.
 */
package com.zalmelin.lipstick.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader
import com.zalmelin.lipstick.model.BannerModel

/**
 * Draws a banner's picture (its BannerModel cover) into the banner's page.
 */
class BannerImageLoader : ImageLoader() {
    /**
     * path must be a BannerModel; anything else throws ClassCastException.
     */
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load((path as BannerModel).cover).into(imageView)
    }
}
