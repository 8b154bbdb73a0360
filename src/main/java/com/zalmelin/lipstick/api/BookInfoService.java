/*
 * The Retrofit declaration for book details, chapter lists and chapter text. Some calls return an
 * Observable and others a Single, which emits one result or an error. removeFromShelf uses the
 * generic HTTP annotation because Retrofit's DELETE annotation cannot carry a body.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.BookDetailBean;
import com.zalmelin.lipstick.model.TData;
import com.zalmelin.lipstick.read.bean.BookChapterPackage;
import com.zalmelin.lipstick.read.bean.ChapterInfoBean;
import com.zalmelin.lipstick.read.page.TxtChapter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A book, its chapters and their text. getBookDetail and getBookInfo are one call under two names;
 * the chapter list is one call, whole or paged.
 */
public interface BookInfoService {

    @GET("book/{id}")
    Observable<BookDetailBean> getBookDetail(@Path("id") String id);

    @GET("book/{id}")
    Observable<BookDetailBean> getBookInfo(@Path("id") String id);

    @GET("book/{id}/chapters")
    Observable<TData<List<TxtChapter>>> getBookChapters(@Path("id") String id);

    /**
     * Same path as the whole list; the page and size queries ask for one page, and a null one is
     * left off.
     */
    @GET("book/{id}/chapters")
    Observable<TData<List<TxtChapter>>> getChapterList(@Path("id") String id, @Query("page") String page, @Query("size") String size);

    /**
     * Overloads the paged getChapterList by parameter count; this one parses the whole list into a
     * BookChapterPackage.
     */
    @GET("book/{id}/chapters")
    Single<BookChapterPackage> getChapterList(@Path("id") String bookId);

    @GET("chapter/{id}")
    Single<ChapterInfoBean> getChapterInfo(@Path("id") String chapterId);

    /** body: {"book_id": ...} */
    @HTTP(method = "DELETE", path = "shelf", hasBody = true)
    Observable<ResponseBody> removeFromShelf(@Body RequestBody body);
}
