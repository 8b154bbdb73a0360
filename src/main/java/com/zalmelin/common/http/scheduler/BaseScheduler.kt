/*
 * One transformer that serves both Observable.compose and Single.compose and applies the two
 * schedulers the subclass passes in. subscribeOn picks where the upstream subscription work runs,
 * whatever its position in the chain; observeOn moves later emissions onto its scheduler.
 */
package com.zalmelin.common.http.scheduler

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Subscribes upstream on one scheduler and delivers on another (an Observable or a Single).
 */
abstract class BaseScheduler<T>(private val subscribeOn: Scheduler, private val observeOn: Scheduler) : ObservableTransformer<T, T>, SingleTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(subscribeOn).observeOn(observeOn)
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.subscribeOn(subscribeOn).observeOn(observeOn)
    }
}
