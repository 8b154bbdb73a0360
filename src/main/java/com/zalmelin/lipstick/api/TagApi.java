package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.TData;
import com.zalmelin.lipstick.model.Tag;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Categories, their sub-tags and their books. A null query value is left out of the request.
 */
public interface TagApi {

    /** sort_key "new" puts the newest first, otherwise the most read; fullflag 1 finished, 0 serial. */
    @GET("books/tag")
    Observable<TData<List<Book>>> getTagBooks(@Query("sort_key") String sort_key, @Query("module_id") Integer module_id,
                                              @Query("sub_module_id") Integer sub_module_id, @Query("fullflag") Integer fullflag,
                                              @Query("page") int page);

    /** Without parent_id the categories, with it that category's sub-tags. */
    @GET("tags")
    Observable<TData<List<Tag>>> getTagList(@Query("parent_id") Integer parent_id, @Query("page") Integer page, @Query("size") Integer size);
}
