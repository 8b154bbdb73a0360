/*
 * Declares Retrofit calls for the hot search words and for a paged keyword search of books.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.HotWord;
import com.zalmelin.lipstick.model.TData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Search.
 */
public interface SearchApi {

    /**
     * Takes no parameters; the words come as a TData-wrapped list of HotWord.
     */
    @GET("search/hot")
    Observable<TData<List<HotWord>>> getHotWords();

    /** Books whose name or author holds the word; page from 0. */
    @GET("search")
    Observable<TData<ArrayList<Book>>> searchBook(@Query("keyword") String keyWord, @Query("page") int page, @Query("size") int size);
}
