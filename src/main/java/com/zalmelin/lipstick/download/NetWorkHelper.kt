/*
 * Bridges Retrofit observables to RxResponseCallBack listeners: each method calls onStart,
 * composes the observable through a fresh IoMainScheduler, then subscribes with a success branch
 * and an error branch that report through the callback. The usual sequence is onStart, then
 * onSuccess and onNext(true), or onError and onNext(false) on failure. Failures share
 * parseErrorMsg, which pulls a message from an HTTP error body and shows a toast through errorMsg.
 * post, doPost and doPostPlain also show a toast when NetworkUtils reports no connection. A null
 * observable leaves the callback with only onStart.
 */
package com.zalmelin.lipstick.download

import android.os.Environment
import com.zalmelin.common.AppHolder
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.common.http.scheduler.IoMainScheduler
import com.zalmelin.common.logging.Logger
import com.zalmelin.common.util.FileUtils
import com.zalmelin.common.util.NetworkUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.ZalmelinApp
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.StatusCodes
import com.zalmelin.lipstick.model.TData
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.File

class NetWorkHelper {

    companion object {


        /**
         * A new instance is built on every call and handed to compose by each request method
         * below.
         */
        fun <T> ioToMain(): IoMainScheduler<T> {
            return IoMainScheduler<T>()
        }


        fun download(observable: Observable<ResponseBody>?, rxresponseCallBack: RxResponseCallBack<File>?) {
            rxresponseCallBack?.onStart()
            if (observable != null) {
                observable.compose(NetWorkHelper.ioToMain<ResponseBody>())
                        ?.subscribe({
                            val body= it
                            if(body!=null){
                                // the downloaded file always goes to retrofit.apk in external storage
                                val fileDir=Environment.getExternalStorageDirectory()
                                val path=fileDir.absolutePath+"/retrofit.apk"
                                val file=File(path)
                                // Success needs both writeStreamToFile returning true and the file
                                // existing afterwards; otherwise onError(-1) is reported. This
                                // branch never calls onNext, unlike the other methods.
                                if(FileUtils.writeStreamToFile(file,body.byteStream())&&file.exists()){
                                    rxresponseCallBack?.onSuccess(file)
                                }else{
                                    rxresponseCallBack?.onError(-1,"下载失败")
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                Logger.debug(javaClass.simpleName, "error--->${throwable.message}")
                                // Download errors skip parseErrorMsg and the offline toast,
                                // passing an empty message.
                                rxresponseCallBack?.onError(-1, "")
                                rxresponseCallBack?.onNext(false)
                            }
                        })
            }
        }

        fun post(observable: Observable<ResponseBody>?, rxresponseCallBack: RxResponseCallBack<String>?) {
            rxresponseCallBack?.onStart()
            if (observable != null) {
                observable.compose(NetWorkHelper.ioToMain<ResponseBody>())
                        ?.subscribe(object : Consumer<ResponseBody> {
                            override fun accept(responseBody: ResponseBody) {
                                // string() reads the whole body into memory; the text is then
                                // logged and handed to onSuccess unparsed.
                                val string = responseBody.string()
                                Logger.debug(javaClass.simpleName, "json--->${string}")
                                rxresponseCallBack?.onSuccess(string)
                                rxresponseCallBack?.onNext(true)
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                Logger.debug(javaClass.simpleName, "error--->${throwable.message}")
                                // The offline toast is shown in addition to onError and does not
                                // replace it.
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    ToastUtils.showToast(AppHolder.getApplication(), AppHolder.getApplication().getString(R.string.app_network_exception), false)
                                }
                                rxresponseCallBack?.onError(-1, parseErrorMsg(throwable))
                                rxresponseCallBack?.onNext(false)
                            }
                        })
            }
        }


        fun <T> doPost(observable: Observable<TData<T>>, rxresponseCallBack: RxResponseCallBack<T>) {
            // Delegates with showErrorToast set to false.
            doPost(observable, false, rxresponseCallBack)
        }

        fun <T> doPost(observable: Observable<TData<T>>?, showErrorToast: Boolean, rxresponseCallBack: RxResponseCallBack<T>?) {
            rxresponseCallBack?.onStart()
            if (observable != null) {
                observable.compose(NetWorkHelper.ioToMain<TData<T>>())
                        ?.subscribe({
                            // A TData whose data is null counts as an empty result rather than an
                            // error: onNext(false) is sent without onError, so a listener that
                            // watches only onError will not see it.
                            if (null != it.data) {
                                rxresponseCallBack?.onSuccess(it.data!!)
                                rxresponseCallBack?.onNext(true)
                            } else {
                                rxresponseCallBack?.onNext(false)
                            }
                        }, {
                            if (!NetworkUtils.isNetworkAvailable()) {
                                ToastUtils.showToast(AppHolder.getApplication(), AppHolder.getApplication().getString(R.string.app_network_exception), false)
                            }
                            rxresponseCallBack?.onError(-1, parseErrorMsg(it))
                            rxresponseCallBack?.onNext(false)
                        })
            }
        }

        fun <T> doPostPlain(observable: Observable<T>, rxresponseCallBack: RxResponseCallBack<T>?) {
            rxresponseCallBack?.onStart()
            observable.compose(NetWorkHelper.ioToMain<T>())
                    ?.subscribe(
                            {
                                // A null item is reported as StatusCodes.ERROR_UNKNOWN with the
                                // unknow_error string. doPost instead reports a null data field
                                // only through onNext(false).
                                if (null != it) {
                                    rxresponseCallBack?.onSuccess(it!!)
                                    rxresponseCallBack?.onNext(true)
                                } else {
                                    rxresponseCallBack?.onError(StatusCodes.ERROR_UNKNOWN, ZalmelinApp.context.getString(R.string.unknow_error))
                                    rxresponseCallBack?.onNext(false)
                                }
                            },
                            {
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    ToastUtils.showToast(AppHolder.getApplication(), AppHolder.getApplication().getString(R.string.app_network_exception), false)
                                }
                                rxresponseCallBack?.onError(-1, parseErrorMsg(it))
                                rxresponseCallBack?.onNext(false)
                            }
                    )
        }


        /**
         * Shows the same fixed toast text for every failure.
         */
        fun errorMsg(msg: String) {
            ToastUtils.showToast(AppHolder.getApplication(), "请求失败", false)
        }

        /**
         * Derives the text for onError. For an HttpException the error body is read and its JSON
         * "message" field returned: a body {"message":"expired"} gives "expired", and optString
         * gives "" when the field is missing. A null response or body, or a body that is not JSON,
         * lands in the catch and gives "". Any other throwable returns "" and calls errorMsg only
         * when its message is non-null.
         */
        fun parseErrorMsg(t: Throwable): String {
            if (t is HttpException) {
                try {
                    // errorBody().string() consumes the body, so it can be read only once here.
                    val errMessage = t.response()!!.errorBody()!!.string()
                    val message = JSONObject(errMessage).optString("message")
                    errorMsg(message)
                    return message
                } catch (e: Exception) {
                    return ""
                }
            }
            t.message?.let { errorMsg(it) }
            return ""
        }
    }
}
