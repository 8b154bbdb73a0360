/*
 * Shared constants: a page size, login type strings, gender and social source strings, item type
 * ints and response codes. It also holds pageRoutes, a map from page names to RouterPaths routes.
 * The static block fills the map when the class initialises, before pageRoutes can be read.
 */
package com.zalmelin.lipstick.config;

import java.util.HashMap;
import java.util.Map;

public class PageConstants {

  public static final int PAGE_SIZE = 20;

  public static final String CATEGORY = "category";

  public static final String TYPE_PHONE = "phone";
  public static final String TYPE_EMAIL = "email";

  public static final String GENDER_MALE = "M";
  public static final String GENDER_FEMALE = "F";
  public static final String GENDER_SECRET = "S";

  public static final String SOURCE_WEIBO = "weibo";
  public static final String SOURCE_QQ = "qq";
  public static final String SOURCE_WEIXIN = "weixin";

  public static final String DEVICE_ID_KEY = "DIVICE_ID";

  public static final int ITEM_TYPE_0 = 0;
  public static final int ITEM_TYPE_1 = 1;
  public static final int ITEM_TYPE_2 = 2;
  public static final int ITEM_TYPE_3 = 3;
  public static final int ITEM_TYPE_4 = 4;

  public static final int CODE_100 = 100;
  public static final int CODE_101 = 101;

  /**
   * Maps a page name to a route path: "trending" and "home" both give RouterPaths.MAIN, and
   * "category" gives RouterPaths.CATEGORY. get returns null for any name the static block did not
   * put. The map is public and mutable, so any code can add or replace routes.
   */
  public static Map<String, String> pageRoutes = new HashMap<>();

  public static final String TRENDING_PAGE = "trending";
  public static final String BOOK_DETAIL_PAGE = "book-detail";
  public static final String WEB_VIEW_PAGE = "web-view";
  public static final String LEADERBOARD_PAGE = "leaderboard";
  public static final String CATEGORY_DETAIL_PAGE = "category-detail";
  public static final String READER_PAGE = "reader";
  public static final String HOME_PAGE = "home";

  static {
    pageRoutes.put(TRENDING_PAGE, RouterPaths.MAIN);
    pageRoutes.put(LEADERBOARD_PAGE, RouterPaths.RANKING);
    pageRoutes.put(CATEGORY, RouterPaths.CATEGORY);
    pageRoutes.put(CATEGORY_DETAIL_PAGE, RouterPaths.TAG);
    pageRoutes.put(BOOK_DETAIL_PAGE, RouterPaths.BOOK_DETAIL);
    pageRoutes.put(READER_PAGE, RouterPaths.BOOK_READ);
    pageRoutes.put(HOME_PAGE, RouterPaths.MAIN);
    pageRoutes.put(WEB_VIEW_PAGE, RouterPaths.WEB);

  }

}
