/*
 * Wraps TTAdSdk: init builds the SDK config once, then loadBannerAd and loadFeedAd request ads
 * through a TTAdNative cached per Context. Banner results are placed into the caller's container,
 * and feed results go to a FeedAdCallback. The static adsEnabled switch, which applyHiddenState
 * turns off from a JSON response, makes both loaders skip their requests, and banners then
 * collapse their container. init must run before the first load for any Context, because
 * getAdManager throws until then.
 */
package com.zalmelin.lipstick.config;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmelin.common.util.AppUtils;
import com.zalmelin.lipstick.ZalmelinApp;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.read.util.DateFormatter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdHelper {

  /**
   * Keyed weakly by Context, so an entry can drop out once its Context is otherwise unreachable;
   * both loaders reuse the stored TTAdNative for the same Context.
   */
  private static WeakHashMap<Context, TTAdNative> adNativeCache = new WeakHashMap<>();
  /**
   * Set only by initAdSdk; while it is false, getAdManager throws, so a load for an uncached
   * Context fails.
   */
  private static boolean initialized;

  /**
   * Width and height pairs picked by sizeIdx: 0 requests 600x150, 1 requests 600x100, and any
   * other index throws ArrayIndexOutOfBoundsException while the slot is built.
   */
  private static int[][] bannerSizes = {{600, 150}, {600,100}};

  /**
   * This class only ever clears it, in applyHiddenState, so once ads are hidden here they stay
   * hidden for the process.
   */
  public static boolean adsEnabled = true;

  public static TTAdManager getAdManager() {
    if (!initialized) {
      throw new RuntimeException("TTAdSdk is not init, please check.");
    }
    return TTAdSdk.getAdManager();
  }

  public static void init(Context context) {
    initAdSdk(context);
  }

  /**
   * The flag makes TTAdSdk.init run once per process; later calls, even with another Context,
   * change nothing.
   */
  private static void initAdSdk(Context context) {
    if (!initialized) {
      TTAdSdk.init(context, buildAdConfig(context));
      initialized = true;
    }
  }

  private static TTAdConfig buildAdConfig(Context context) {
    return new TTAdConfig.Builder()
        .appId(AdConfig.APP_ID)
        .useTextureView(false)
        .appName(context.getString(R.string.app_name))
        .titleBarTheme(1)
        .allowShowNotify(false)
        .allowShowPageWhenScreenLock(false)
        .debug(true)
        .directDownloadNetworkType(4, 5)
        .supportMultiProcess(false)//是否支持多进程
        .build();
  }


  public static void loadBannerAd(Context context, final ViewGroup container, int sizeIdx,
      String codeId) {
    // The height is set on the container's existing LayoutParams, so the container must already
    // have LayoutParams.
    if (!adsEnabled) {
      ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
      layoutParams.height = 0;
      container.setLayoutParams(layoutParams);
      container.setVisibility(View.GONE);
      return;
    }

    TTAdNative ttAdNative;
    if (adNativeCache.get(context) == null) {
      ttAdNative = getAdManager().createAdNative(context);
      adNativeCache.put(context, ttAdNative);
    } else {
      ttAdNative = adNativeCache.get(context);
    }

    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(codeId)//广告位id
        .setSupportDeepLink(true)
        .setAdCount(3)
        .setImageAcceptedSize(bannerSizes[sizeIdx][0], bannerSizes[sizeIdx][1])
        .build();

    try {
      ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

        @Override
        public void onError(int code, String message) {
          container.removeAllViews();
          container.setVisibility(View.GONE);
        }

        @Override
        public void onBannerAdLoad(final TTBannerAd ad) {
          if (ad == null) {
            return;
          }

          //获取广告view
          ViewGroup adView = (ViewGroup) ad.getBannerView();
          if (adView == null) {
            return;
          }

          // Hides ImageView children whose FrameLayout gravity is exactly TOP|END; INVISIBLE keeps
          // their space, and the cast assumes each ImageView child has FrameLayout LayoutParams.
          for (int i = 0; i < adView.getChildCount(); i++) {
            View childAt = adView.getChildAt(i);
            if (childAt instanceof ImageView
                && ((FrameLayout.LayoutParams) childAt.getLayoutParams()).gravity
                == (Gravity.TOP | Gravity.END)) {//右上角三角形关闭隐藏
              childAt.setVisibility(View.INVISIBLE);
            }
          }

          //设置轮播的时间间隔
          ad.setSlideIntervalTime(3 * 1000);

          container.setVisibility(View.VISIBLE);

          // Clearing first means a repeated load into the same container replaces the old banner
          // instead of stacking a second one.
          container.removeAllViews();
          container.addView(adView);

          //设置广告互动监听回调
          ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }
          });
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static void loadFeedAd(Context context, String codeId, FeedAdCallback callback) {
    if (!adsEnabled) {
      return;
    }
    TTAdNative ttAdNative;
    if (adNativeCache.get(context) == null) {
      ttAdNative = getAdManager().createAdNative(context);
      adNativeCache.put(context, ttAdNative);
    } else {
      ttAdNative = adNativeCache.get(context);
    }

    AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
        .setSupportDeepLink(true)
        .setImageAcceptedSize(228, 150)
        .setAdCount(5)
        .build();

    //请求信息流广告
    ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

      // Errors are dropped, so on failure the callback is never called and callers get no signal.
      @Override
      public void onError(int code, String message) {
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.size() <= 0) {
        } else {
          callback.onFeedAdLoaded(ads);
        }
      }
    });
  }

  public interface FeedAdCallback {

    void onFeedAdLoaded(final List<TTFeedAd> ad);
  }

  /**
   * Clears adsEnabled when hiddenState has all set to 1, or has 1 under the key that
   * DateFormatter.format builds from the app version name. For example, {"hiddenState":{"all":0}}
   * leaves ads on, because optInt gives 0 for the missing version key. Empty input returns at
   * once, and malformed JSON is logged with no change.
   */
  public static void applyHiddenState(String response) {
    try {
      if (TextUtils.isEmpty(response)) {
        return;
      }

      JSONObject jsonObject = new JSONObject(response);
      JSONObject hidden = jsonObject.optJSONObject("hiddenState");
      if (hidden != null) {
        if (hidden.optInt("all") == 1) {
          adsEnabled = false;
        } else {
          String version = AppUtils.getVersionName(ZalmelinApp.instance);
          if (hidden.optInt(DateFormatter.format(version)) == 1) {
            adsEnabled = false;
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
