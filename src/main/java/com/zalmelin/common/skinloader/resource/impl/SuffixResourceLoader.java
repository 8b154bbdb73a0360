/*
 * Activates a suffix skin without loading anything. An empty path returns before any callback.
 * Otherwise the callback gets onSkinStart and then onSkinLoaded with a SuffixResourceManager bound
 * to that suffix. onSkinProgress is never called, and with a null callback the suffix is only
 * recorded.
 */
package com.zalmelin.common.skinloader.resource.impl;

import android.content.Context;

import com.zalmelin.common.skinloader.SkinAttrRegistrar;
import com.zalmelin.common.skinloader.base.utils.StringUtils;
import com.zalmelin.common.skinloader.resource.SkinLoadCallback;

public class SuffixResourceLoader implements SkinAttrRegistrar {
	private static final String TAG = "SuffixResourceLoader";
	private Context mContext;
	private String suffix;

	public SuffixResourceLoader(Context context) {
		this.mContext = context;
	}

	@Override
	public void register(String suffixPath, SkinLoadCallback callback) {

		if (StringUtils.isEmpty(suffixPath)) {
			return;
		}
		
		if(callback != null){
			callback.onSkinStart(suffixPath);
		}

		this.suffix = suffixPath;

		if (callback != null) {
			callback.onSkinLoaded(suffixPath, new SuffixResourceManager(mContext, this.suffix));
		}
	}
}
