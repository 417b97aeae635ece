/*
 * Shorthands that fix which scheduler an Rx chain subscribes or observes on, with one overload for
 * each RxJava 2 type, plus addTo for collecting disposables and safeDelayIo for delays.
 * subscribeOn moves the work that starts the source, while observeOn moves only what comes after
 * it in the chain. Where observeIO and observeMain sit in a chain therefore decides which
 * operators they affect. The IO-and-main pair is the form for loading off the main thread and
 * handling the result on it.
 */
package ru.altevel.base.utils.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Returns the receiver, so a subscribe call can end with addTo and still yield its Disposable.
 */
fun <T : Disposable> T.addTo(compositeDisposable: CompositeDisposable): T {
    compositeDisposable.add(this)
    return this
}

/**
 * subscribeOn moves the source work to io; observeOn then delivers everything downstream on the
 * main thread.
 */
fun <T> Observable<T>.subscribeIOAndObserveMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.subscribeIOAndObserveMain(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeIOAndObserveMain(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.subscribeIOAndObserveMain(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeIOAndObserveMain(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Without observeOn, results arrive on whichever thread emits them.
 */
fun <T> Observable<T>.subscribeIO(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Flowable<T>.subscribeIO(): Flowable<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.subscribeIO(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Maybe<T>.subscribeIO(): Maybe<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeIO(): Completable = subscribeOn(Schedulers.io())

/**
 * Only the operators and subscribers after this call move to io.
 */
fun <T> Observable<T>.observeIO(): Observable<T> = observeOn(Schedulers.io())

fun <T> Flowable<T>.observeIO(): Flowable<T> = observeOn(Schedulers.io())

fun <T> Single<T>.observeIO(): Single<T> = observeOn(Schedulers.io())

fun <T> Maybe<T>.observeIO(): Maybe<T> = observeOn(Schedulers.io())

fun Completable.observeIO(): Completable = observeOn(Schedulers.io())

/**
 * Anything after this call runs on the main thread.
 */
fun <T> Observable<T>.observeMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.observeMain(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.observeMain(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeMain(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * Delays on the io scheduler, so the delay never takes a computation thread. Errors are delayed
 * as well as results.
 */
fun <T> Observable<T>.safeDelayIo(delay: Long, unit: TimeUnit): Observable<T> =
    delay(delay, unit, Schedulers.io(), true)

/**
 * The true flag delays errors too, as for Observable.
 */
fun <T> Flowable<T>.safeDelayIo(delay: Long, unit: TimeUnit): Flowable<T> =
    delay(delay, unit, Schedulers.io(), true)

fun <T> Single<T>.safeDelayIo(delay: Long, unit: TimeUnit): Single<T> =
    delay(delay, unit, Schedulers.io(), true)

/**
 * Maybe's overload here takes no delayError flag.
 */
fun <T> Maybe<T>.safeDelayIo(delay: Long, unit: TimeUnit): Maybe<T> =
    delay(delay, unit, Schedulers.io())

/**
 * Completable also passes delayError as true.
 */
fun Completable.safeDelayIo(delay: Long, unit: TimeUnit): Completable =
    delay(delay, unit, Schedulers.io(), true)

/**
 * Form for retryWhen/repeatWhen handlers: each signal of [flowable] is passed on after [delay].
 */
@JvmName("safeDelayIoOf")
fun <T> safeDelayIo(flowable: Flowable<T>, delay: Long, unit: TimeUnit): Flowable<T> =
    flowable.safeDelayIo(delay, unit)
