package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): every request is answered on the main thread
 * with the "no fill" error.
 */
public class TTAdNative {

    public static final int NO_FILL = 20001;
    private static final String NO_AD = "no ad filled";
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Each load ignores its slot and only posts onError(NO_FILL); the SDK fetches an ad and can
     * call the load callback.
     */
    public void loadBannerAd(AdSlot slot, final BannerAdListener listener) {
        handler.post(() -> listener.onError(NO_FILL, NO_AD));
    }

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        handler.post(() -> listener.onError(NO_FILL, NO_AD));
    }

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        handler.post(() -> listener.onError(NO_FILL, NO_AD));
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(java.util.List<TTFeedAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
