/*
 * Declares Retrofit calls for the trending feed's sections and for the banners placed in the app.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.BannerModel;
import com.zalmelin.lipstick.model.TData;
import com.zalmelin.lipstick.model.TrendingItemBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The trending feed: its sections and banners.
 */
public interface TrendingApi {

    /** id -1 gives every section, another id that one section. */
    @GET("trending")
    Observable<TData<ArrayList<TrendingItemBean>>> getTrendingById(@Query("id") int id);

    /**
     * Same endpoint and query as getTrendingById; only the declared list type differs, List
     * instead of ArrayList, so a caller can take whichever collection type it needs.
     */
    @GET("trending")
    Observable<TData<List<TrendingItemBean>>> getTrending(@Query("id") int id);

    /** The banners shown at a place of the app. */
    @GET("banners")
    Observable<TData<ArrayList<BannerModel>>> getBanners(@Query("pos") int pos);
}
