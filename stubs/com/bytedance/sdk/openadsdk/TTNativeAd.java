package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): a native ad.
 */
public interface TTNativeAd {
    String getTitle();

    String getDescription();

    android.view.View getAdView();

    int getInteractionType();

    java.util.Map<String, Object> getMediaExtraInfo();

    void registerViewForInteraction(android.view.ViewGroup container, android.view.View clickView, AdInteractionListener listener);

    void registerViewForInteraction(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, AdInteractionListener listener);

    void registerViewForInteraction(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, android.view.View dislike, AdInteractionListener listener);

    TTImage getIcon();

    String getButtonText();

    int getImageMode();

    java.util.List<TTImage> getImageList();

    TTAdDislike getDislikeDialog(android.app.Activity activity);

    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog);

    DownloadStatusController getDownloadStatusController();

    void setDownloadListener(TTAppDownloadListener listener);

    void setActivityForDownloadApp(android.app.Activity activity);

    int getAppSize();

    int getAppScore();

    int getAppCommentNum();

    String getSource();

    android.graphics.Bitmap getAdLogo();

    java.util.List<FilterWord> getFilterWords();

    /**
     * Empty in this stub, whereas the SDK's listener declares onAdClicked, onAdCreativeClick and
     * onAdShow callbacks.
     */
    interface AdInteractionListener {
    }
}
