package com.zalmelin.common.http.scheduler

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * Subscribes upstream on one scheduler and delivers on another.
 */
abstract class BaseScheduler<T>(private val subscribeOn: Scheduler, private val observeOn: Scheduler) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(subscribeOn).observeOn(observeOn)
    }
}
