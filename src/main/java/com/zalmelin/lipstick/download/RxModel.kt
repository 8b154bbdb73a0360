/*
 * Subscribe helpers that compose NetWorkHelper.ioToMain onto an Observable and tie its outcome to
 * a screen's IModel. Each subscription shows a toast if the network is unavailable at subscribe
 * time, passes every item to onSuccess, and hides the loading state on next, error and completion.
 * subscribeWithErrorCallback hands failures to the caller, while subscribeShowError may show a
 * message on the model. The JvmName functions give Java callers non-extension entry points. Every
 * call on model uses ?., so a null model just skips loading and error display.
 */
package com.zalmelin.lipstick.download

import com.zalmelin.common.AppHolder
import com.zalmelin.common.base.mvp.IModel
import com.zalmelin.common.util.NetworkUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Delegates with showError false, so a failure only hides the loading state and shows no message.
 */
fun <T> Observable<T>.subscribe(model: IModel?, onSuccess: (T) -> Unit) {
    subscribeShowError(model, false, onSuccess)
}

// The plain forms take other JVM names: the extension forms already have theirs.
@JvmName("subscribeTo")
fun <T> subscribe(observable: Observable<T>, model: IModel?, onSuccess: (T) -> Unit) = observable.subscribe(model, onSuccess)

@JvmName("subscribeToWithErrorCallback")
fun <T> subscribeWithErrorCallback(observable: Observable<T>, model: IModel?, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        observable.subscribeWithErrorCallback(model, onSuccess, onError)

/**
 * No message is shown here; the caller's onError decides what the user sees, and loading is hidden
 * only after it returns.
 */
fun <T> Observable<T>.subscribeWithErrorCallback(model: IModel?, onSuccess: (T) -> Unit, onError : (Throwable) -> Unit) {
    compose(NetWorkHelper.ioToMain<T>()).subscribe(object : Observer<T> {
        override fun onComplete() {
            model?.hideLoading()
        }

        override fun onSubscribe(d: Disposable) {
            // The request still runs when offline; this toast is only a warning, and the failure
            // itself still arrives in onError.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(AppHolder.getApplication().getString(R.string.app_network_exception), false)
            }
        }

        // RxJava never delivers null items, so o is non-null.
        override fun onNext(o: T & Any) {
            onSuccess(o)
            // Runs after onSuccess and again in onComplete, so one request may hide the loading
            // state twice.
            model?.hideLoading()
        }

        override fun onError(t: Throwable) {
            onError(t)
            model?.hideLoading()
        }
    })
}

/**
 * showError chooses between a silent failure and a message on the model; either way the loading
 * state is hidden at the end.
 */
fun <T> Observable<T>.subscribeShowError(model: IModel?, showError: Boolean, onSuccess: (T) -> Unit) {
    compose(NetWorkHelper.ioToMain<T>()).subscribe(object : Observer<T> {
        override fun onComplete() {
            model?.hideLoading()
        }

        override fun onSubscribe(d: Disposable) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(AppHolder.getApplication().getString(R.string.app_network_exception), false)
            }
        }

        override fun onNext(o: T & Any) {
            onSuccess(o)
            model?.hideLoading()
        }

        override fun onError(t: Throwable) {
            if (showError) {
                // Only for this error type is the response body read as JSON and its "message"
                // field shown; any parse failure is swallowed.
                if (t is HttpException) {
                    try {
                        // A missing response or body makes !! throw; the catch below absorbs that,
                        // so no message is shown.
                        val errorBody = t.response()!!.errorBody()!!.string()
                        val jsonObject = JSONObject(errorBody)
                        // optString does not throw when the field is absent; it returns a default,
                        // which is still passed to showError.
                        val errMessage = jsonObject.optString("message")
                        model?.showError(errMessage)
                    } catch (e: Exception) {
                        // 错误体无法解析时忽略
                    }

                } else {
                    // Other errors show their own message, and only when it is non-null.
                    t.message?.let { model?.showError(it) }
                }
            }
            // Still reached when reading the error body throws, because that exception is caught
            // above.
            model?.hideLoading()
        }
    })
}
