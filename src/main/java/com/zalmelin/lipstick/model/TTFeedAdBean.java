/*
 * Implements the ad SDK's TTFeedAd interface without any behaviour. Every getter returns null or
 * 0, and every setter and register method has an empty body. An instance holds no ad content, and
 * any code that reads its title, images, icon or dialogs must cope with null. Calling it changes
 * no state, so calls may come in any order and any number of times.
 */
package com.zalmelin.lipstick.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;
import java.util.Map;

public class TTFeedAdBean implements TTFeedAd{
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    /**
     * None of the three registration overloads stores the views or the listener, so clicks on
     * those views never reach the listener.
     */
    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull View clickView, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, @Nullable View dislike, TTNativeAd.AdInteractionListener listener) {

    }

    @Override
    public TTImage getIcon() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public int getImageMode() {
        return 0;
    }

    @Override
    public List<TTImage> getImageList() {
        return null;
    }

    /**
     * Both dislike-dialog overloads return null instead of a dialog, so callers must check for
     * null before showing one.
     */
    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
        return null;
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        return null;
    }

    /**
     * The listener and the activity given to these two setters are dropped, so no download
     * callbacks ever fire.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {

    }

    @Override
    public void setActivityForDownloadApp(@NonNull Activity activity) {

    }

    @Nullable
    @Override
    public TTImage getVideoCoverImage() {
        return null;
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {

    }

    /**
     * App size, score and comment count all read as 0 because nothing is stored.
     */
    @Override
    public int getAppSize() {
        return 0;
    }

    @Override
    public int getAppScore() {
        return 0;
    }

    @Override
    public int getAppCommentNum() {
        return 0;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    /**
     * Returns null rather than an empty list, so iterating over the result directly throws.
     */
    @Override
    public List<FilterWord> getFilterWords() {
        return null;
    }
}
