package com.zalmelin.lipstick.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.BannerModel

/**
 * Draws a banner's cover into its page of the trending carousel.
 */
class BannerImageLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load((path as BannerModel).cover).placeholder(R.drawable.coverloading).into(imageView)
    }
}
