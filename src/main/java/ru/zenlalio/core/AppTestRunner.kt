/*
 * Mockito JUnit runner that, when constructed, resets the RxJava and RxAndroid plugin hooks and
 * routes the computation, io, new-thread and main-thread schedulers to trampoline, so
 * subscriptions execute synchronously in tests.
 */
package ru.zenlalio.core

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import org.mockito.junit.MockitoJUnitRunner

class AppTestRunner(klass: Class<*>) : MockitoJUnitRunner(klass) {

    init {
        // Reset first so handlers left by an earlier runner instance are cleared before new ones
        // are set.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()

        // All schedulers should be replaced with schedulers, that use current thread
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    }
}
