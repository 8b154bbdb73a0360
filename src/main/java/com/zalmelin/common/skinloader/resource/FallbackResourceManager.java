/*
 * Wraps an optional skin delegate so every lookup can fall back to the app's own resources.
 * setSkinResources installs the delegate. Each color, color-state-list and drawable getter asks
 * the delegate first, and if it throws any exception, answers from the app Resources captured at
 * construction. With no delegate set, lookups go straight to the app and isDefault reports true.
 */
package com.zalmelin.common.skinloader.resource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zalmelin.common.skinloader.SkinResources;

public class FallbackResourceManager implements SkinResources {

	private static final String TAG = "ResourceManager";
	/**
	 * Null until setSkinResources runs; passing null there restores plain app lookups.
	 */
	private SkinResources delegate;
	private String skinName;
	private Context mContext;
	private Resources resources;

	public FallbackResourceManager(Context context) {
		this.mContext = context;
		this.resources = mContext.getResources();
	}

	@Override
	public void setSkinResources(String skinName, SkinResources skinResources) {
		this.skinName = skinName;
		this.delegate = skinResources;
	}

	@Override
	public boolean isDefault() {
		// No delegate counts as the default skin; otherwise the delegate decides.
		return delegate != null ? delegate.isDefault() : true;
	}

	@Override
	public int getColor(int resId) {
		if (delegate != null) {
			// Exceptions are swallowed so that a skin missing the resource, such as a
			// NotFoundException after a lookup that found id 0, yields the app's value for the
			// same resId instead.
			try {
				return delegate.getColor(resId);
			} catch (Exception e) {

			}
		}
		return resources.getColor(resId);
	}

	@Override
	public int getColorByName(int resId, String resName) {
		if (delegate != null) {
			try {
				return delegate.getColorByName(resId, resName);
			} catch (Exception e) {

			}
		}
		return resources.getColor(resId);
	}

	@Override
	public ColorStateList getColorStateList(int resId) {
		if (delegate != null) {
			try {
				return delegate.getColorStateList(resId);
			} catch (Exception e) {

			}
		}
		return getColorStateListSafe(resId);
	}

	@Override
	public ColorStateList getColorStateListByName(int resId, String resName) {
		if (delegate != null) {
			try {
				return delegate.getColorStateListByName(resId, resName);
			} catch (Exception e) {

			}
		}
		return getColorStateListSafe(resId);
	}

	@Override
	public ColorStateList getColorStateByName(int resId, String resType,
			String resName) {
		if (delegate != null) {
			try {
				return delegate.getColorStateByName(resId, resType, resName);
			} catch (Exception e) {

			}
		}
		return getColorStateListSafe(resId);
	}

	@Override
	public Drawable getDrawable(int resId) {
		if (delegate != null) {
			try {
				return delegate.getDrawable(resId);
			} catch (Exception e) {

			}
		}
		return resources.getDrawable(resId);
	}

	@SuppressLint("NewApi")
	@Override
	public Drawable getDrawableByName(int resId, String resName) {
		if (delegate != null) {
			try {
				return delegate.getDrawableByName(resId, resName);
			} catch (Exception e) {

			}
		}
		return resources.getDrawable(resId);
	}

	// Falls back to a single-state list built from the plain color
	private ColorStateList getColorStateListSafe(int resId) {
		// If getColorStateList throws NotFoundException, the id is read as a plain color instead;
		// if that also fails, its NotFoundException reaches the caller.
		ColorStateList csl = null;
		try {
			csl = resources.getColorStateList(resId);
		} catch (Resources.NotFoundException ignore) {
		}
		if (csl != null)
			return csl;
		else {
			int[] colors = new int[1];
			colors[0] = resources.getColor(resId);
			// One state spec paired with one color, so the list only ever yields that color.
			int[][] states = new int[1][1];
			csl = new ColorStateList(states, colors);
			return csl;
		}

	}

	@Override
	public String getSkinPath() {
		return skinName;
	}
}
