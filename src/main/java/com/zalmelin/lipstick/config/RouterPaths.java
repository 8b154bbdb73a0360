/*
 * Route path strings for the app's screens, each a slash-separated path under /app.
 * PageConstants.pageRoutes maps page names onto some of them, for example "reader" onto BOOK_READ.
 */
package com.zalmelin.lipstick.config;

public class RouterPaths {

  /**
   * Target of both the "trending" and "home" entries in PageConstants.pageRoutes.
   */
  public static final String MAIN = "/app/main";
  public static final String LOGIN = "/app/login";
  public static final String SEARCH = "/app/search";
  public static final String RANKING = "/app/ranking";

  public static final String SETTING = "/app/setting";
  public static final String ABOUT_US = "/app/about_us";
  public static final String CHANGE_NAME = "/app/change_name";
  public static final String FEED_BACK = "/app/feed_back";

  public static final String BOOK_DETAIL = "/app/book_detail";
  public static final String BOOK_READ = "/app/book_read";
  public static final String BOOK_END = "/app/book_end";
  public static final String BOOK_SHELF_MANAGER = "/app/book_shelf_manager";
  public static final String BOOK_READ_HISTORY = "/app/book_read_histroy";

  public static final String WEB = "/app/web";
  public static final String CATEGORY = "/app/category";
  public static final String TAG = "/app/tag";

  public static final String MORE = "/app/more";
  public static final String USERINFO = "/app/userinfo";

}
