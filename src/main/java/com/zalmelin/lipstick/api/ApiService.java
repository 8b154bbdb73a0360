/*
 * The Retrofit declaration of the reading endpoints; Retrofit builds the implementation and
 * resolves the relative paths against its base URL. Each call returns a cold RxJava stream, so a
 * request goes out on each subscription. Responses the app does not parse come back as a raw
 * ResponseBody.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.BookShelfTimeBean;
import com.zalmelin.lipstick.model.ReadHistoryBean;
import com.zalmelin.lipstick.model.TData;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The user's shelf, reading history and reading reports. addBookShelf and addToShelf are one call
 * under two names. Shelf bodies are {"book_id", "chapter_id", "reading"}.
 */
public interface ApiService {

    /** body: {"book_id", "chapter_id", "duration", "clicks", "coin"} */
    @POST("read/duration")
    Observable<ResponseBody> uploadReadDuration(@Body RequestBody body);

    /**
     * POST adds to the shelf, PUT updates an entry and DELETE with ids removes entries, all on the
     * one shelf path.
     */
    @POST("shelf")
    Observable<ResponseBody> addBookShelf(@Body RequestBody body);

    @POST("shelf")
    Observable<ResponseBody> addToShelf(@Body RequestBody body);

    /** The chapter being read; it also goes into the reading history. */
    @PUT("shelf")
    Observable<ResponseBody> updateReadTime(@Body RequestBody body);

    @GET("shelf")
    Observable<TData<List<Book>>> getBookShelfList();

    @GET("shelf/time")
    Observable<BookShelfTimeBean> getShelfTime();

    /** ids: book ids joined by commas. */
    @DELETE("shelf")
    Observable<ResponseBody> deleteBookShelf(@Query("ids") String ids);

    /** ids: "all" or the _id of one history entry. */
    @DELETE("history")
    Observable<String> deleteHistory(@Query("ids") String ids);

    /**
     * Query values are strings; a null page or size leaves that parameter out of the URL.
     */
    @GET("history")
    Observable<TData<List<ReadHistoryBean>>> readHistory(@Query("page") String page, @Query("size") String size);

    /** body: {"book_id", "chapter_id", "type"} */
    @POST("chapter/report")
    Observable<ResponseBody> reportChapter(@Body RequestBody body);
}
