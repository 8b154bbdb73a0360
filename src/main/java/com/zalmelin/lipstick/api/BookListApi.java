package com.zalmelin.lipstick.api;

import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.TData;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Lists of books: recommendations beside a book and the rankings.
 */
public interface BookListApi {

    /** Books to show beside book_id (never that book): type 100 "guess you like", 101 "recommended". */
    @GET("books/recommend")
    Observable<TData<List<Book>>> getBookList(@Query("type") int type, @Query("page") int page, @Query("size") int size,
                                              @Query("book_id") String book_id);

    /** A ranking: type 1 most read, 2 newest, 3 finished. */
    @GET("books/rank")
    Observable<TData<List<Book>>> getBook(@Query("type") int type, @Query("page") int page, @Query("size") int size);
}
