/*
 * Declares one Retrofit GET for the category list, answered as Tags inside a TData wrapper.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.TData;
import com.zalmelin.lipstick.model.Tag;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The categories, for the trending feed (the same call as TagApi.getTagList without arguments).
 */
public interface CategoryService {

    /**
     * No query parameters are sent.
     */
    @GET("tags")
    Observable<TData<List<Tag>>> getCategories();
}
