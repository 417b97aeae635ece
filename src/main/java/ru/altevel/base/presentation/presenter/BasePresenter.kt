/*
 * A base Moxy presenter that ties RxJava subscriptions either to an attached view or to the
 * presenter's own life. Subclasses register a subscription through untilDetach or untilDestroy,
 * either directly or through the Disposable extension forms.
 */
package ru.altevel.base.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Keeps two sets of subscriptions: those tied to an attached view (cleared on every detach, so
 * they are made again on the next attach) and those tied to the presenter (disposed on destroy).
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val detachDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    protected fun untilDetach(disposable: Disposable) {
        detachDisposables.add(disposable)
    }

    protected fun untilDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    @JvmName("disposableUntilDetach")
    protected fun Disposable.untilDetach() {
        untilDetach(this)
    }

    @JvmName("disposableUntilDestroy")
    protected fun Disposable.untilDestroy() {
        untilDestroy(this)
    }

    override fun detachView(view: V) {
        super.detachView(view)
        // clear() rather than dispose(), so the container still accepts new subscriptions after
        // the next attach.
        detachDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() also disposes anything added afterwards, so nothing registered after destroy
        // keeps running.
        detachDisposables.dispose()
        destroyDisposables.dispose()
    }
}
