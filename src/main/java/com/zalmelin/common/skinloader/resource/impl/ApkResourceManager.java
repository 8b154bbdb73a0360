/*
 * Serves skin resources from another package's Resources by name. Each getter turns the app
 * resource id into its entry name using the app's Resources, then looks that name up in the skin
 * package. Colors are cached per package and name, while color state lists and drawables are
 * resolved on every call. A name the skin lacks makes getIdentifier return 0, which ends in a
 * Resources.NotFoundException for the caller to handle.
 */
package com.zalmelin.common.skinloader.resource.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.zalmelin.common.skinloader.SkinResources;
import com.zalmelin.common.skinloader.base.utils.SkinCache;

public class ApkResourceManager implements SkinResources {

	private static final String TAG = "APKResourceManager";
	private Resources resources;
	/**
	 * Resources of the skin package, supplied by the caller; the resources field above is the
	 * app's own and is used only for id-to-name lookup.
	 */
	private Resources mResources;
	private String mPackageName; // skin package name
	private Context mContext;
	private SkinCache<String, Integer> cache = new SkinCache<>(true);

	public ApkResourceManager(Context context, String packageName,
			Resources resources) {
		this.mContext = context;
		this.resources = mContext.getResources();
		this.mPackageName = packageName;
		this.mResources = resources;
	}

	@Override
	public void setSkinResources(String skinName, SkinResources skinResources) {

	}

	@Override
	public boolean isDefault() {
		return false;
	}

	@Override
	public int getColor(int appResId) {
		String resName = this.resources.getResourceEntryName(appResId);
		return getColorByName(appResId, resName);

	}

	@Override
	public int getColorByName(int appResId, String resName) {
		String cacheKey = buildCacheKey(this.mPackageName, resName);
		// Only successful lookups are cached: if getColor throws, put is never reached, so a
		// missing color is looked up again on the next call.
		Integer ret = cache.get(cacheKey);
		if (ret != null) {
			return ret;
		}
		int resId = mResources.getIdentifier(resName, "color", mPackageName);
		int color = mResources.getColor(resId);
		cache.put(cacheKey, color);
		return color;
	}

	@Override
	public Drawable getDrawable(int appResId) {
		String resName = this.resources.getResourceEntryName(appResId);

		return getDrawableByName(appResId, resName);

	}

	@SuppressLint("NewApi")
	@Override
	public Drawable getDrawableByName(int appResId, String resName) {
		int resId = mResources.getIdentifier(resName, "drawable", mPackageName);
		// Tries drawable first, then mipmap; a 0 from both means the skin lacks the name.
		if (resId == 0) {
			resId = mResources.getIdentifier(resName, "mipmap",
					mPackageName);
			if (resId == 0) {
				throw new Resources.NotFoundException(resName);
			}
		}
		Drawable drawable = null;
		// Below SDK 22 the one-argument getDrawable is used; from 22 on, the themed overload with
		// a null theme is used.
		if (Build.VERSION.SDK_INT < 22) {
			drawable = mResources.getDrawable(resId);
		} else {
			drawable =  mResources.getDrawable(resId, null);
		}
		return drawable;
	}

	@Override
	public ColorStateList getColorStateList(int appResId) {
		String resName = this.resources.getResourceEntryName(appResId);
		return getColorStateListByName(appResId, resName);

	}

	@Override
	public ColorStateList getColorStateListByName(int appResId, String resName) {
		return getColorStateByName(appResId, "color", resName);
	}

	@Override
	public ColorStateList getColorStateByName(int appResId, String resType,
			String resName) {
		int resId = mResources.getIdentifier(resName, resType, mPackageName);

		return mResources.getColorStateList(resId);
	}

	/**
	 * Keys join package and name, e.g. pkg and bg_main give pkg_bg_main; a null package gives
	 * _bg_main.
	 */
	private String buildCacheKey(String skinPkgName, String resName) {
		if (skinPkgName == null) {
			skinPkgName = "";
		}
		return skinPkgName + "_" + resName;
	}

	@Override
	public String getSkinPath() {
		return null;
	}
}
