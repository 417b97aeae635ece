/*
 * Turns token slot insertions and removals reported by the native PKCS#11 library into UpdEvent
 * values published on updEventSubject. Construction schedules library initialization on a
 * background thread and reports every slot already holding a token. Later, init() starts a
 * blocking wait loop on the same scheduler. That loop first waits on a latch which the
 * initialization task releases whether or not it succeeded. Each slot change goes through
 * slotEventHappened, which reads the slot flags and classifies the change.
 */
package ru.altevel.upd.domain.utils

import com.sun.jna.NativeLong
import com.sun.jna.ptr.NativeLongByReference

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import ru.rutoken.pkcs11jna.CK_C_INITIALIZE_ARGS
import ru.rutoken.pkcs11jna.CK_SLOT_INFO
import ru.rutoken.pkcs11jna.RtPkcs11
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.upd.domain.exception.Pkcs11Exception
import ru.altevel.upd.domain.model.EventType
import ru.altevel.upd.domain.model.UpdEvent

@PerApp
open class UpdEventDispatcher @Inject constructor() {

    /**
     * A BehaviorSubject replays the latest event to late subscribers; events are emitted from
     * background threads, not the caller's thread.
     */
    open val updEventSubject: BehaviorSubject<UpdEvent> = BehaviorSubject.create<UpdEvent>()

    /**
     * Assigned only by subscribeToSlot, so calling destroy() before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var socketListenerDisposable: Disposable
    private val updEventThread: Scheduler = Schedulers.newThread()
    private val pkcs11: RtPkcs11 = RutokenLibrary.getInstance()
    /**
     * Counted down exactly once, in the init task's finally block, so the wait loop can never call
     * into the library before C_Initialize has been attempted.
     */
    private val initLatch = CountDownLatch(1)

    init {
        updEventThread.start()

        updEventThread.scheduleDirect {
            try {
                //initialize
                // flags = 2: CKF_OS_LOCKING_OK
                val args = CK_C_INITIALIZE_ARGS(null, null, null, null, NativeLong(2), null)

                val library = RutokenLibrary.getInstance()
                val result = library.C_Initialize(args)
                Pkcs11Exception.throwIfNotOk(result)

                //check the slots with devices that connected before the application started
                val slotCount = NativeLongByReference(NativeLong(0))
                // No array is passed, so the library only writes the slot count, which then sizes
                // slotIds for the second call.
                Pkcs11Exception.throwIfNotOk(library.C_GetSlotList((0).toByte(), null, slotCount))

                val slotCountValue = slotCount.value.toInt()
                val slotIds = arrayOfNulls<NativeLong>(slotCountValue)
                Pkcs11Exception.throwIfNotOk(library.C_GetSlotList((1).toByte(), slotIds, slotCount))

                // This reads slotCount again because the second call may lower it. For example, if
                // 3 slots were counted but 2 were filled, i runs 0..1.
                for (i in 0 until slotCount.value.toInt()) {
                    // The catch wraps the whole loop, so an exception for one slot skips all
                    // remaining slots.
                    slotIds[i]?.let(::slotEventHappened)
                }
            } catch (e: Exception) {
                timber().e(e)
            } finally {
                initLatch.countDown()
            }
        }
    }

    private fun subscribeToSlot() {
        socketListenerDisposable = Completable
            .fromAction {
                try {
                    // Interruption here means the task was cancelled before initialization
                    // finished, so the action just ends.
                    initLatch.await()
                } catch (e: InterruptedException) {
                    return@fromAction
                }
                while (!Thread.currentThread().isInterrupted) {
                    val slotId = NativeLongByReference()
                    // Blocks until some slot changes, and writes that slot's id into slotId.
                    val result = pkcs11.C_WaitForSlotEvent(
                        NativeLong(0),
                        slotId,
                        null
                    )

                    // 400 = CKR_CRYPTOKI_NOT_INITIALIZED
                    if (result.toLong() == 400L) {
                        timber().i("Exit %s", this.javaClass.simpleName)
                        break
                    }
                    try {
                        // A failed wait or slot lookup is logged and the loop keeps waiting
                        // instead of ending.
                        Pkcs11Exception.throwIfNotOk(result)
                        val id = slotId.value

                        slotEventHappened(id)
                    } catch (e: Exception) {
                        timber().e(e)
                        continue
                    }
                }
            }
            .subscribeOn(updEventThread)
            .subscribe({ }, {
                timber().e(it)
                subscribeToSlot()
            })
    }

    /**
     * Calls from the init task and from the wait loop never overlap, because the loop waits on
     * initLatch.
     */
    @Throws(Pkcs11Exception::class)
    private fun slotEventHappened(id: NativeLong) {
        val slotInfo = CK_SLOT_INFO()
        val result = pkcs11.C_GetSlotInfo(id, slotInfo)
        Pkcs11Exception.throwIfNotOk(result)

        // 1 = CKF_TOKEN_PRESENT
        val eventType = if (slotInfo.flags.toLong() and 1L != 0L) {
            EventType.SLOT_ADDED
        } else {
            EventType.SLOT_REMOVED
        }

        updEventSubject.onNext(UpdEvent(eventType, id))
    }

    /**
     * Each call starts another wait loop and overwrites the disposable that destroy() disposes.
     */
    open fun init() {
        subscribeToSlot()
    }

    fun destroy() {
        socketListenerDisposable.dispose()
    }
}
