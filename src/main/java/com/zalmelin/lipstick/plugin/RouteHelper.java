/*
 * Turns a map of string parameters into in-app navigation through ARouter. init must run once
 * before route is used. route looks up the "path" value in PageConstants.pageRoutes and adds
 * extras for the matched route. Most routes navigate at once, but the reader route first fetches
 * the book detail over the network and navigates only from the success callback.
 */
package com.zalmelin.lipstick.plugin;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.common.http.callback.SimpleRxResponseCallBack;
import com.zalmelin.lipstick.api.BookInfoService;
import com.zalmelin.lipstick.config.PageConstants;
import com.zalmelin.lipstick.download.NetWorkHelper;
import com.zalmelin.lipstick.model.BookDetailBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.util.DateFormatter;
import com.zalmelin.lipstick.util.NumberUtil;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public class RouteHelper {

	public static void init(Application application) {
		ARouter.init(application);
	}

	/**
	 * Does nothing if the map is null, the "path" value is empty, or the path has no route in
	 * PageConstants.pageRoutes.
	 */
	public static void route(HashMap<String, String> params) {
		if (params == null) return;
		String path = params.get("path");
		if (TextUtils.isEmpty(path)) return;
		String router = PageConstants.pageRoutes.get(path);
		if (TextUtils.isEmpty(router)) return;
		Postcard po = ARouter.getInstance().build(router);
		// The main page always opens with position 1.
		if (router.equals("/app/main")) {
			po.withInt("position", 1);
		}
		if (router.equals("/app/tag")) {
			String modules_id = DateFormatter.nonNull(params.get("id"));
			String modules_name = DateFormatter.nonNull(params.get("name"));
			// The tag id arrives as a string and goes through NumberUtil.parseInt before it is put
			// as an int extra.
			po.withInt("id", NumberUtil.INSTANCE.parseInt(modules_id)).withString("name", modules_name);
		}
		if (router.equals("/app/book_detail")) {
			String bid = DateFormatter.nonNull(params.get("bid"));
			po.withString("id", bid);
		}
		// The reader needs a CollBookBean built from the fetched book detail, so it opens only on
		// success. On error, or if the detail or its book is null, nothing opens.
		if (router.equals("/app/book_read")) {
			String bid = DateFormatter.nonNull(params.get("bid"));
			final String chapterId = DateFormatter.nonNull(params.get("cid"));
			// the reader is opened from the callback once the book detail has loaded
			NetWorkHelper.Companion.doPostPlain(
					RetrofitManager.INSTANCE.create(BookInfoService.class).getBookDetail(bid),
					new SimpleRxResponseCallBack() {
						@Override
						public void onSuccess(Object data) {
							navigateToReader((BookDetailBean) data);
						}

						@Override
						public void onError(int code, @Nullable String msg) {

						}

						public void navigateToReader(BookDetailBean bookDetailBean) {
							if (bookDetailBean == null || bookDetailBean.getBook() == null)
								return;
							CollBookBean collBookBean = new CollBookBean();
							collBookBean.book2Coll(bookDetailBean.getBook(), bookDetailBean.getOn_bookshelf(), chapterId);
                            po.withParcelable("book", collBookBean).navigation();
						}
					});
		}
		if (router.equals("/app/web")) {
			String url = DateFormatter.nonNull(params.get("url"));
			po.withString("url", url);
		}
		// Skips the reader route here because its callback navigates instead. Without this check
		// the reader would also open at once, without its book extra.
		if (!router.equals("/app/book_read")) {
            po.navigation();
        }
	}
}
