/*
 * Loads a book's chapter list, downloads and stores chapter text, and sends shelf, read-time,
 * detail and report requests for the reading screen. Each request is built from a service that
 * RetrofitManager creates, and its outcome is passed to the root view. Every view callback first
 * checks getRootView(), so results that arrive after the view is gone are dropped. saveChapters
 * shares chapterSubscription across calls, so a new batch cancels the one still running. Chapter
 * text is stored through ReadRepository before the view is told to refresh.
 */
package com.zalmelin.lipstick.read.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalmelin.common.base.mvp.BasePresenter;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.common.http.callback.SimpleRxResponseCallBack;
import com.zalmelin.common.utils.LogUtil;
import com.zalmelin.lipstick.api.ApiService;
import com.zalmelin.lipstick.api.BookInfoService;
import com.zalmelin.lipstick.download.NetWorkHelper;
import com.zalmelin.lipstick.model.BookDetailBean;
import com.zalmelin.lipstick.read.ReadRepository;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.BookChapterPackage;
import com.zalmelin.lipstick.read.bean.ChapterInfoBean;
import com.zalmelin.lipstick.read.page.TxtChapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReadPresenter extends BasePresenter<ReadViewModel, ReadContract.ReadView> implements ReadContract.ReadPresenterApi {

    /**
     * Holds the subscription of the latest saveChapters batch so that the next call can cancel it.
     * It is set in onSubscribe and is never cleared.
     */
    private Subscription chapterSubscription;

    @Override
    public void fetchChapters(@NotNull String bookId) {
        // The book id is stamped on every chapter inside doOnSuccess, before ioToMain is applied,
        // so the view always receives chapters that carry their book id.
        fetchChapterList(RetrofitManager.INSTANCE.create(BookInfoService.class), bookId)
                .doOnSuccess(new Consumer<List<BookChapterBean>>() {
                    @Override
                    public void accept(List<BookChapterBean> chapterBeans) throws Exception {
                        // If the view is already gone, the stamping is skipped, and the null check
                        // in the subscriber drops the result as well.
                        if (getRootView() == null) return;
                        for (BookChapterBean chapter : chapterBeans) {
                            chapter.setBook_id(bookId);
                        }
                    }
                })
                .compose(NetWorkHelper.Companion.<List<BookChapterBean>>ioToMain())
                .subscribe(new Consumer<List<BookChapterBean>>() {
                    @Override
                    public void accept(List<BookChapterBean> chapterBeans) throws Exception {
                        if (getRootView() == null) return;
                        getRootView().onChaptersLoaded(chapterBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and the view gets no error callback for the
                        // chapter list.
                        LogUtil.e(throwable.getMessage(), "ReadPresenter");
                    }
                });
    }

    @Override
    public void saveChapters(@NonNull String bookId, @NonNull List<TxtChapter> chapters) {
        // Cancelling the previous subscription stops its remaining downloads, so only the chapters
        // of the most recent call get saved.
        int chapterCount = chapters.size();
        if (chapterSubscription != null) {
            chapterSubscription.cancel();
        }
        // requests and titles are filled at the same index, so the n-th result is paired with the
        // n-th title.
        List<Single<ChapterInfoBean>> requests = new ArrayList<>(chapters.size());
        final ArrayDeque<String> titles = new ArrayDeque<>(chapters.size());
        BookInfoService bookInfoService = RetrofitManager.INSTANCE.create(BookInfoService.class);
        for (int i = 0; i < chapterCount; i++) {
            TxtChapter chapter = chapters.get(i);
            requests.add(bookInfoService.getChapterInfo(chapter.getId()));
            titles.add(chapter.getTitle());
        }
        // Single.concat runs the requests one after another, so results arrive in the same order
        // as chapters and titles can be taken from the queue front.
        Single.concat(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChapterInfoBean>() {

                    // Starts as the first chapter's title, taken when the subscriber is created,
                    // and always names the chapter whose result is expected next.
                    String title = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for up to Integer.MAX_VALUE results at once, more than any chapter
                        // list holds, so concat moves through the whole batch without further
                        // request calls.
                        s.request(Integer.MAX_VALUE);
                        chapterSubscription = s;
                    }

                    @Override
                    public void onNext(ChapterInfoBean chapterInfo) {
                        if (getRootView() == null) return;

                        // Content is trimmed before the empty check, so text made only of
                        // whitespace also counts as empty.
                        String body = chapterInfo.getContent().trim();

                        if (TextUtils.isEmpty(body)) {
                            // Empty chapters are stored with a fixed placeholder text, so the
                            // chapter still has something to display.
                            body = "章节审核中";
                        }
                        // The text is stored under the book id and the title currently held, and
                        // then the view is told to refresh.
                        ReadRepository.getInstance().saveChapterInfo(bookId, title, body);
                        getRootView().onChaptersUpdated();
                        // Advancing the title only after saving keeps it on the failed chapter if
                        // the next request errors.
                        title = titles.poll();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getRootView() == null) return;
                        // The view only hears of an error when the failing chapter is the first
                        // chapter of this batch, because title still holds that chapter's name.
                        // For example, with chapters A, B and C, a failure on A is reported, while
                        // a failure on B or C is ignored.
                        if (!chapters.get(0).getTitle().equals(title)) return;
                        getRootView().onChaptersError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Maps the response to its item list and turns a null list into an empty one, so callers can
     * loop over the result without a null check.
     */
    public Single<List<BookChapterBean>> fetchChapterList(BookInfoService service, String bookId) {
        return service.getChapterList(bookId)
                .map(new Function<BookChapterPackage, List<BookChapterBean>>() {
                    @Override
                    public List<BookChapterBean> apply(BookChapterPackage bookChapterPackage) throws Exception {
                        if (bookChapterPackage.getItems() == null) {
                            return new ArrayList<>(1);
                        }
                        return bookChapterPackage.getItems();
                    }
                });
    }

    @Override
    public void addToShelf(RequestBody body) {
        // On success the view gets true and on error false; the response string itself is not
        // used.
        NetWorkHelper.Companion.post(RetrofitManager.INSTANCE.create(ApiService.class).addToShelf(body), new SimpleRxResponseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                // Depends on post handing over a String; any other type would fail this
                // cast.
                onResult((String) entity);
            }

            public void onResult(String s) {
                if (getRootView() == null) return;
                getRootView().onAddShelfResult(true);
            }

            @Override
            public void onError(int code, @Nullable String errorMsg) {
                if (getRootView() == null) return;
                getRootView().onAddShelfResult(false);
            }
        });
    }

    @Override
    public void updateShelf(RequestBody body) {
        // The read-time update ignores both success and failure, and nothing reaches the view.
        NetWorkHelper.Companion.post(RetrofitManager.INSTANCE.create(ApiService.class).updateReadTime(body), new SimpleRxResponseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                onResult((String) entity);
            }

            public void onResult(String s) {

            }

            @Override
            public void onError(int code, @Nullable String message) {

            }
        });
    }

    @Override
    public void fetchBookDetail(@NotNull String bookId) {
        // The entity is cast to BookDetailBean before the view gets it. Errors are ignored, so the
        // view gets no detail in that case.
        NetWorkHelper.Companion.doPostPlain(RetrofitManager.INSTANCE.create(BookInfoService.class).getBookDetail(bookId), new SimpleRxResponseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                showDetail((BookDetailBean) entity);
            }

            public void showDetail(BookDetailBean book) {
                if (getRootView() == null) return;
                getRootView().onBookDetailLoaded(book);
            }

            @Override
            public void onError(int code, @Nullable String errorMsg) {
            }
        });

    }

    @Override
    public void removeFromShelf(@NonNull RequestBody body) {
        // Reports true or false to the view the same way addToShelf does, but the request goes
        // through BookInfoService.
        NetWorkHelper.Companion.post(RetrofitManager.INSTANCE.create(BookInfoService.class).removeFromShelf(body), new SimpleRxResponseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                onResult((String) entity);
            }

            public void onResult(String s) {
                if (getRootView() == null) return;
                getRootView().onRemoveFromShelfResult(true);
            }

            @Override
            public void onError(int code, @Nullable String errorMsg) {
                if (getRootView() == null) return;
                getRootView().onRemoveFromShelfResult(false);
            }
        });
    }

    @Override
    public void reportChapter(RequestBody body) {
        // Unlike the other shelf callbacks, success here does not cast the entity; only true or
        // false reaches the view.
        NetWorkHelper.Companion.post(RetrofitManager.INSTANCE.create(ApiService.class).reportChapter(body), new SimpleRxResponseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                if (getRootView() == null) return;
                getRootView().onReportResult(true);
            }

            @Override
            public void onError(int code, @Nullable String errorMsg) {
                if (getRootView() == null) return;
                getRootView().onReportResult(false);
            }
        });
    }
}
