/*
 * Wraps the TalkingData analytics SDK and its ad-tracking (CPA) SDK. init must run once with the
 * Application before any onEvent call, because it initialises both SDKs. The constants are the
 * event ids sent to the SDK exactly as written, grouped by the screen they belong to. The onEvent
 * overloads forward an id, an optional label and an optional type map to TCAgent. Each of them
 * drops events whose id is null or empty.
 */
package com.zalmelin.lipstick.plugin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import com.zalmelin.common.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Initialises TCAgent before the CPA SDK, in a fixed order of steps. Logging is switched off
     * first so it is already off when init runs. Reporting of uncaught exceptions is enabled only
     * after init.
     */
    public static void init(Application application) {
        TCAgent.LOG_ON = false;
        TCAgent.init(application);
        TCAgent.setReportUncaughtExceptions(true);

        // CPA tracking starts only after TCAgent has been set up, using the same Application.
        initTalkingData(application);
    }

    private static void initTalkingData(Application application) {
        TalkingDataAppCpa.setVerboseLogDisable();
        // Registers with the app id string and the channel returned by AppUtils.getChannel, so
        // installs are attributed per distribution channel.
        TalkingDataAppCpa.init(application, "YOUR_TALKINGDATA_APP_ID", AppUtils.getChannel(application));
    }

    /**
     * Event ids are lowercase screen_action strings and go to TCAgent unchanged. Renaming a value
     * splits that event's history under a new id.
     */
    public final static String RANKING_SWITCH = "ranking_switch";
    public final static String RANKING_BOOK = "ranking_book";

    public final static String SEARCH_CLICKHOT = "search_clickhot";
    public final static String SEARCH_HISTORY = "search_history";
    public final static String SEARCH_CLEARHISTORY = "search_clearhistory";
    public final static String SEARCH_BOOK = "search_book";

    public final static String TAGS_CLICKTAG = "tags_clicktag";

    public final static String BOOKINFO_MOREINFO = "bookinfo_moreinfo";
    public final static String BOOKINFO_CONTENTS = "bookinfo_contents";
    public final static String BOOKINFO_REC = "bookinfo_rec";
    public final static String BOOKINFO_OPEN = "bookinfo_open";
    public final static String BOOKINFO_ADDTOSHELF = "bookinfo_addtoshelf";
    public final static String BOOKINFO_SHARE = "bookinfo_share";
    public final static String BOOKINFO_CLICKCHAP = "bookinfo_clickchap";

    public final static String BOOKCONTENTS_ORDER = "bookcontents_order";
    public final static String BOOKCONTENTS_CLICKCHAP = "bookcontents_clickchap";

    public final static String READER_FLIP = "reader_flip";
    public final static String READER_MENU = "reader_menu";
    public final static String READER_CONTENTS = "reader_contents";
    public final static String READER_NIGHTMODE = "reader_nightmode";
    public final static String READER_SETTINGS = "reader_settings";
    public final static String READER_SET = "reader_set";
    public final static String READER_REC = "reader_rec";

    public final static String CLICKME = "clickme";
    public final static String ME_LOGIN = "me_login";
    public final static String ME_COPYMYCODE = "me_copymycode";
    public final static String CLICKFULLSCREEN = "clickfullscreen";
    public final static String CLICKPOP = "clickpop";

    public final static String CLICKSHELF = "clickshelf";
    public final static String SHELF_BOOK = "shelf_book";
    public final static String SHELF_HISTORY = "shelf_history";
    public final static String SHELF_MORE = "shelf_more";
    public final static String SHELF_SEARCH = "shelf_search";
    public final static String SHELF_MANAGE = "shelf_manage";
    public final static String MANAGE_DELETE = "manage_delete";
    public final static String HISTORY_BOOK = "history_book";
    public final static String HISTORY_DELETE = "history_delete";
    public final static String HISTORY_DELETEALL = "history_deleteall";
    public final static String HISTORY_TRENDING = "history_trending";
    public final static String CLICKTRENDING = "clicktrending";

    public final static String TRENDING_BANNER = "trending_banner";
    public final static String TRENDING_SEARCH = "trending_search";
    public final static String TRENDING_RANKING = "trending_ranking";
    public final static String TRENDING_TAGS = "trending_tags";
    public final static String TRENDING_REC = "trending_rec";
    public final static String TRENDING_RECTAG = "trending_rectag";
    public final static String REC_BOOK = "rec_book";

    public final static String LOGIN_SEND = "login_send";

    public final static String TAGS_TAGS = "tags_tags";
    public final static String TAGS_STATUS = "tags_status";
    public final static String TAGS_RANK = "tags_rank";
    public final static String TAGS_FILTER = "tags_filter";
    public final static String TAGS_BOOK = "tags_book";
    public final static String TAGS_SEARCH = "tags_search";

    /**
     * Numeric strings "1" to "4", kept apart from the event ids above.
     */
    public final static String TYPE_ONE = "1";
    public final static String TYPE_TWO = "2";
    public final static String TYPE_THREE = "3";
    public final static String TYPE_FOUR = "4";

    // me页统计
    public final static String ME_CASH = "me_cash"; //提现
    public final static String ME_COIN = "me_coin"; //书币
    public final static String ME_INTRO = "me_intro"; //邀请好友
    public final static String ME_FRESH = "me_fresh"; //新人专享
    public final static String ME_CODE = "me_code"; //邀请码
    public final static String ME_INPUTCODE = "me_inputcode"; //输入邀请码
    public final static String ME_BENEFITS = "me_benefits"; //你的邀请好友
    public final static String ME_CASHOUT = "me_cashout"; // 去提现
    public final static String ME_BIND = "me_bind"; // 绑定支付宝
    public final static String ME_CANCELBIND = "me_cancelbind"; //取消绑定支付宝
    public final static String ME_ADVICE = "me_advice"; //意见反馈
    public final static String ME_QA = "me_QA"; //常见问题
    public final static String ME_ABOUTUS = "me_aboutus"; //关于与反馈
    public final static String ME_SETTINGS = "me_settings"; //设置

    //意见反馈统计
    public final static String FEEDBACK_SEND = "feedback_send";

    //个人设置页点击
    public final static String SETTINGS_PROFILE = "settings_profile"; //个人资料
    public final static String SETTINGS_CLEARCACHE = "settings_clearcache"; //清理缓存
    public final static String SETTINGS_BINDCELL = "settings_bindcell"; //绑定手机
    public final static String SETTINGS_BINDWECHAT = "settings_bindwechat"; //绑定微信
    public final static String SETTINGS_LOGOUT = "settings_logout"; //注销登录

    //个人信息页点击
    public final static String PROFILE_PHOTO = "profile_photo"; //更换头像
    public final static String PROFILE_SEX = "profile_sex"; //性别

    //登录注册页点击
    public final static String LOGIN_WECHAT = "login_wechat";
    public final static String LOGIN_NEXT = "login_next";
    public final static String LOGIN_LOGIN = "login_login";

    /**
     * A null or empty eventId is silently ignored, so nothing is reported and no error is raised.
     */
    public static void onEvent(Context context, String eventId) {
        if (!TextUtils.isEmpty(eventId)) {
            TCAgent.onEvent(context, eventId);
        }
    }

    /**
     * Only the id is checked; the label is passed through as given, even when null or empty.
     */
    public static void onEvent(Context context, String eventId, String label) {
        if (!TextUtils.isEmpty(eventId)) {
            TCAgent.onEvent(context, eventId, label);
        }
    }

    /**
     * Sends the label plus a one-entry map under the key "type". For example, ("tags_filter", "x",
     * "2") reports tags_filter with label x and {type=2}. The raw Map type lets any value go in,
     * and neither the label nor the type is checked.
     */
    public static void onEventWithType(Context context, String eventId, String label, String type) {
        if (!TextUtils.isEmpty(eventId)) {
            Map map = new HashMap<>(1);
            map.put("type", type);
            TCAgent.onEvent(context, eventId, label, map);
        }
    }
}
