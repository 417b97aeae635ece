/*
 * An abstract base activity that keeps the screen immersive and adds a hidden service menu. It
 * hides the navigation bar on create and resume, and again shortly after the window regains focus,
 * using a handler that lives from onCreate to onDestroy. A volume-up then volume-down sequence
 * opens a service dialog whose callbacks start force-send, force-sync or period-send jobs on the
 * application. Each job shows a progress dialog when subscribed and then a toast. On success or
 * failure, terminateAction clears the key flags and both dialog fields.
 */
package ru.altevel.base.presentation.ui.activities

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import javax.inject.Inject

import moxy.MvpAppCompatActivity

import ru.altevel.base.R
import ru.altevel.base.presentation.application.ISigmaApplication
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.dialogs.ServiceOperationsDialog
import ru.altevel.base.presentation.ui.extensions.isHorizontalOrientation
import ru.altevel.base.presentation.ui.extensions.isVerticalOrientation
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber

abstract class CoreActivity : MvpAppCompatActivity() {

    /**
     * Lateinit, so it must be injected before any use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiProvider: IBaseUIProvider

    /**
     * Created in onCreate and nulled in onDestroy; because of the safe calls, posts made outside
     * that span are silently skipped.
     */
    protected var hideHandler: Handler? = null

    /**
     * Progress through the key sequence: up is set by volume up, and down is set only while up is
     * already set.
     */
    private var up = false
    private var down = false
    /**
     * Kept so that a second key sequence cannot open another service dialog while one is showing,
     * and so that onDestroy and terminateAction can dismiss it.
     */
    private var sendLogsDialog: BaseQaslDialog? = null
    /**
     * Holds the single current progress dialog; each job dismisses the previous one before
     * replacing it.
     */
    private var sendLogsProgressDialog: BaseQaslDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideNavigation()
        hideHandler = Handler()
    }

    val verticalOrientation: Boolean
        get() = isVerticalOrientation()

    val horizontalOrientation: Boolean
        get() = isHorizontalOrientation()

    override fun onResume() {
        super.onResume()
        hideNavigation()
    }

    override fun onDestroy() {
        // Both dialogs are dismissed so that neither is left showing on a destroyed activity's
        // window.
        sendLogsProgressDialog?.dismiss()
        sendLogsDialog?.dismiss()
        sendLogsProgressDialog = null
        sendLogsDialog = null

        // A null token removes every pending callback, so a delayed hideNavigation never runs
        // after destruction.
        hideHandler?.removeCallbacksAndMessages(null)
        hideHandler = null
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This only fires on gaining focus, for example after a dialog closes, and it re-hides the
        // bars after INITIAL_HIDE_DELAY (150 ms).
        if (hasFocus) hideHandler?.postDelayed({ hideNavigation() }, INITIAL_HIDE_DELAY)
    }

    private fun hideNavigation() {
        // Assigning the value replaces all other visibility flags; with sticky immersive mode,
        // bars revealed by a swipe hide again on their own.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Despite its name, this shows a long DynamicToast, styled as an error when isError is true.
     */
    fun showSnackBar(message: String, isError: Boolean) {
        if (isError) {
            DynamicToast.makeError(this, message, Toast.LENGTH_LONG).show()
        } else {
            DynamicToast.make(this, message, Toast.LENGTH_LONG).show()
        }
    }

    // Volume up followed by volume down opens the service operations dialog
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Trace: UP then DOWN sets both flags; UP, UP, DOWN also works. DOWN alone is ignored,
        // DOWN then UP leaves down false, and any other key resets both flags.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                up = true
                down = false
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> if (up) down = true
            else -> {
                up = false
                down = false
            }
        }

        // Comparing with "!= true" treats a null dialog as not showing; the flags are cleared
        // first so the next sequence starts fresh.
        if (up && down && sendLogsDialog?.isShowing != true) {
            up = false
            down = false
            showForceSendLogsDialog()
        }

        // Calling super keeps the normal handling, so the volume keys still change the volume.
        return super.onKeyDown(keyCode, event)
    }

    fun showForceSendLogsDialog() {
        timber().w("Will show operations dialog")

        // Each press of this public method overwrites the field; the three callbacks are bound to
        // this activity.
        sendLogsDialog = ServiceOperationsDialog(
            this,
            this::forceSendAction,
            this::forceSyncAction,
            this::sendPeriodAction
        )
            .also { it.show() }
    }

    /**
     * This runs after every job, whether it succeeds or fails, and it closes the service dialog as
     * well as the progress dialog.
     */
    private fun terminateAction() {
        up = false
        down = false
        sendLogsProgressDialog?.dismiss()
        sendLogsDialog?.dismiss()
        sendLogsProgressDialog = null
        sendLogsDialog = null
    }


    private fun sendPeriodAction(from: Long, to: Long) {
        timber().w("Will sync period: $from - $to")

        (application as? ISigmaApplication)
            ?.sendPeriodItems(from, to)
            ?.subscribeIOAndObserveMain()
            ?.doOnSubscribe {
                sendLogsProgressDialog?.dismiss()
                sendLogsProgressDialog = QaslProgressDialog(
                    this,
                    R.string.force_send_period_progress,
                    R.string.please_wait_text
                )
                    .also { it.show() }
            }
            ?.subscribe(
                {
                    showSnackBar(resources.getString(R.string.force_send_period_success), false)
                    terminateAction()
                },
                {
                    showSnackBar(resources.getString(R.string.force_send_period_fail), true)
                    terminateAction()
                }
            )
    }

    /**
     * The same flow as sendPeriodAction, but the error is also logged before the failure toast is
     * shown.
     */
    private fun forceSendAction() {
        timber().w("Will force send logs")

        (application as? ISigmaApplication)
            ?.forceSendLogs()
            ?.doOnError { timber().e(it) }
            ?.subscribeIOAndObserveMain()
            ?.doOnSubscribe {
                sendLogsProgressDialog?.dismiss()
                sendLogsProgressDialog = QaslProgressDialog(
                    this,
                    R.string.force_send_logs_send_progress,
                    R.string.please_wait_text
                )
                    .also { it.show() }
            }
            ?.subscribe(
                {
                    showSnackBar(resources.getString(R.string.force_send_logs_send_ok), false)
                    terminateAction()
                },
                {
                    showSnackBar(resources.getString(R.string.force_send_logs_send_fail), true)
                    terminateAction()
                }
            )
    }

    private fun forceSyncAction() {
        timber().w("Will force sync")

        (application as? ISigmaApplication)
            ?.forceSync()
            ?.subscribeIOAndObserveMain()
            ?.doOnSubscribe {
                sendLogsProgressDialog?.dismiss()
                sendLogsProgressDialog = QaslProgressDialog(
                    this,
                    R.string.force_sync_button,
                    R.string.please_wait_text
                )
                    .also { it.show() }
            }
            ?.subscribe(
                {
                    showSnackBar(resources.getString(R.string.force_sync_progress_toast), false)
                    terminateAction()
                },
                {
                    showSnackBar(resources.getString(R.string.force_sync_progress_toast_fail), true)
                    terminateAction()
                }
            )
    }


    /**
     * This is public and does not depend on the service dialog; it reuses the force-sync progress
     * and toast strings, but calls the application's sync().
     */
    fun sync() {
        timber().w("Will sync ")

        (application as? ISigmaApplication)
            ?.sync()
            ?.subscribeIOAndObserveMain()
            ?.doOnSubscribe {
                sendLogsProgressDialog?.dismiss()
                sendLogsProgressDialog = QaslProgressDialog(
                    this,
                    R.string.force_sync_button,
                    R.string.please_wait_text
                )
                    .also { it.show() }
            }
            ?.subscribe(
                {
                    showSnackBar(resources.getString(R.string.force_sync_progress_toast), false)
                    terminateAction()
                },
                {
                    showSnackBar(resources.getString(R.string.force_sync_progress_toast_fail), true)
                    terminateAction()
                }
            )
    }


}
