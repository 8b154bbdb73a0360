/*
 * Passes RxJava's io scheduler and Android's main-thread scheduler, in that order, to
 * BaseScheduler.
 */
package com.zalmelin.common.http.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoMainScheduler<T> : BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
