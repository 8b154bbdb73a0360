/*
 * Skins the app from its own resources by renaming. Each getter takes the entry name of the
 * requested id, appends the suffix and looks up the new name in the app package; for example, with
 * suffix _dark, color bg_main resolves to bg_main_dark. Colors are cached by suffixed name. When
 * the suffixed resource is absent, getIdentifier gives 0 and a Resources.NotFoundException
 * follows, so a wrapping FallbackResourceManager can return the unsuffixed original.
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

public class SuffixResourceManager implements SkinResources {

	private static final String TAG = "SuffixResourceManager";
	private String suffix;
	private Resources resources;
	private String mPackageName;
	private Context mContext;
	private SkinCache<String, Integer> cache = new SkinCache<>(true);

	public SuffixResourceManager(Context context, String suffix) {
		this.mContext = context;
		this.resources = mContext.getResources();
		this.mPackageName = mContext.getPackageName();
		this.suffix = suffix;
	}

	@Override
	public void setSkinResources(String skinPath, SkinResources skinResources) {

	}

	@Override
	public boolean isDefault() {
		return false;
	}

	@Override
	public String getSkinPath() {
		return suffix;
	}

	@Override
	public int getColor(int resId) {
		String name = this.resources.getResourceEntryName(resId);
		return getColorByName(resId, name);
	}

	@Override
	public int getColorByName(int resId, String name) {
		String newName = appendSuffix(name);
		Integer ret = cache.get(newName);
		// Only found colors are cached, since a throwing getColor skips put.
		if (ret != null) {
			return ret;
		}
		int newId = this.resources.getIdentifier(newName, "color", mPackageName);
		int color = resources.getColor(newId);
		cache.put(newName, color);
		return color;
	}

	@Override
	public Drawable getDrawable(int resId) {
		String name = this.resources.getResourceEntryName(resId);
		return getDrawableByName(resId, name);
	}

	@SuppressLint("NewApi")
	@Override
	public Drawable getDrawableByName(int resId, String name) {
		String newName = appendSuffix(name);
		// Tries drawable before mipmap under the same suffixed name.
		int newId = resources.getIdentifier(newName, "drawable", mPackageName);
		if (newId == 0) {
			newId = resources.getIdentifier(newName, "mipmap",
					mPackageName);
			if (newId == 0) {
				// A missing drawable throws like missing colors, so a caller can fall back.
				throw new Resources.NotFoundException(newName);
			}
		}
		Drawable drawable = null;
		// Below SDK 22 the one-argument getDrawable is used; otherwise the themed overload with a
		// null theme is used.
		if (Build.VERSION.SDK_INT < 22) {
			drawable = resources.getDrawable(newId);
		} else {
			drawable =  resources.getDrawable(newId, null);
		}
		return drawable;
	}

	@Override
	public ColorStateList getColorStateList(int resId) {
		String name = this.resources.getResourceEntryName(resId);
		return getColorStateListByName(resId, name);
	}

	@Override
	public ColorStateList getColorStateListByName(int resId, String name) {
		return getColorStateByName(resId, "color", name);
	}

	@Override
	public ColorStateList getColorStateByName(int resId, String resType,
			String name) {
		String newName = appendSuffix(name);
		// resType is color when reached through getColorStateListByName, but other callers may
		// pass another type.
		int newId = resources.getIdentifier(newName, resType, mPackageName);

		return resources.getColorStateList(newId);
	}

	private String appendSuffix(String originName) {
		// Plain concatenation: a null suffix would append the text null, though the loader only
		// builds managers with non-empty suffixes.
		return originName + suffix;
	}
}
