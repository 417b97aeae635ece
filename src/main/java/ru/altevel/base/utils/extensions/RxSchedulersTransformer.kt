/*
 * Each getter returns a new transformer that wraps the stream in subscribeOn(Schedulers.io()) and
 * then observeOn(AndroidSchedulers.mainThread()), one getter per RxJava type. subscribeOn moves
 * the subscription and upstream work wherever it sits in the chain. observeOn moves only what
 * follows it, so operators chained after compose() also run on the main thread.
 */
package ru.altevel.base.utils.extensions

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Transformers for compose(): the work is subscribed on the io scheduler and its results are
 * delivered on the main thread.
 */
object RxSchedulersTransformer {

    @JvmStatic
    fun <T> getIOToMainTransformer(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> getIOToMainTransformerSingle(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> getIOToMainTransformerFlowable(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> getIOToMainTransformerMaybe(): MaybeTransformer<T, T> = MaybeTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completable emits no items, so this is the only getter without a type parameter.
     */
    @JvmStatic
    fun getIOToMainTransformerCompletable(): CompletableTransformer = CompletableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
