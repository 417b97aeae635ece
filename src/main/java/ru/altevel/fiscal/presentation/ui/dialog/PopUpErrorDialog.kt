/*
 * Builds the error dialog for a printer error code. render takes the title and text from
 * ErrorHintHelper, adds an OK action for two specific codes, and always adds a support-chat
 * button. Dependencies are injected from the fiscal component in init. The chat and web view are
 * shown as fragments from the activity's UI provider, and an IllegalStateException from showing
 * them is logged instead of thrown.
 */
package ru.altevel.fiscal.presentation.ui.dialog

import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.Dto10Error
import ru.zenlalio.print.lib.domain.helper.ErrorHintHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.di.FiscalDependencyProvider
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.fiscal.presentation.contract.IErrorView

/**
 * Universal error dialog
 *
 * @param activity base parent activity
 * @param errorCode error code
 * @param errorDescription error description
 */
class PopUpErrorDialog(
	private val activity: CoreActivity,
	private val errorCode: Int,
	private val errorDescription: String?
) : QaslErrorDialog(activity), IErrorView {

	/**
	 * Null: this dialog gives no content layout of its own.
	 */
	override val contentLayout: Int? = null

	@Inject
	lateinit var fiscalPrinterManager: FiscalPrinterManager

	@Inject
	lateinit var deviceInfoPrefs: DeviceInfoPreferencesHelper

	/**
	 * The casts require the application to implement IDependencyProvider with a
	 * FiscalDependencyProvider; otherwise construction throws ClassCastException.
	 */
	init {
		(activity.applicationContext as IDependencyProvider)
			.dependencyProvider
			.let { it as FiscalDependencyProvider }.fiscalComponent.inject(this)
	}

	override fun render() {
		super.render()
		// A null description is passed as an empty string. The pair's first value becomes the
		// title and is reused as the web view header; the second value becomes the text.
		ErrorHintHelper(activity).getErrorDescription(errorCode, errorDescription ?: "")
			.apply {
				setTitle(this.first)
				setText(this.second)
				// Only these two codes set an OK action here; any other code gets no OK button
				// from this method.
				when (errorCode) {
					Dto10Error.DOCUMENT_INTERRUPTED.code -> {
						setOkButton(ru.altevel.fiscal.R.string.continue_print) {
							// The dialog does not wait for the result: success is ignored and
							// errors are only logged.
							fiscalPrinterManager.continuePrint()
								.subscribeIO()
								.subscribe({}, { timber().e(it) })
						}
					}
					Dto10Error.OFD_NOT_SENT.code -> {
						setOkButton(ru.altevel.fiscal.R.string.error137_open_instruction) {
							openUrl(this.first, URL137)
						}
					}
				}
			}
		// Every printer error offers the support chat, which gets the code and this cash register's id.
		setCancelButton(ru.altevel.fiscal.R.string.auth_settings_write_to_support) {
			openSupportChat(errorCode, deviceInfoPrefs.getDeviceUid())
		}
	}

	override fun addAnalyticsEvent() {
		SigmaAnalytics.userErrorEvent(errorCode)
	}

	override fun showSupportHint(supportPhone: String, errorId: String, cashRegisterId: String) {
		// Sets a fixed hint string resource.
		setHint(ru.altevel.fiscal.R.string.error_support_hint)
	}

	override fun openSupportChat(errorCode: Int, deviceUid: String) {
		// Showing can throw IllegalStateException, for example once the fragment manager has saved
		// its state. It is logged at debug level and the chat is not shown.
		try {
			(activity.uiProvider as IBaseUIProvider).getChatFragment(errorCode, deviceUid)
				.let {
					// The fragment's class name is used as the tag.
					it.show(activity.supportFragmentManager, it.javaClass.name)
				}
		} catch (ise: IllegalStateException) {
			timber().d(ise, "ChatDialog exception catch as workaround, not error")
		}
	}

	/**
	 * Same pattern as openSupportChat, but it shows a web view with the given header and URL.
	 */
	private fun openUrl(header: String, url: String) {
		try {
			(activity.uiProvider as IBaseUIProvider).getWebViewFragment(header, url)
				.let {
					it.show(activity.supportFragmentManager, it.javaClass.name)
				}
		} catch (ise: IllegalStateException) {
			timber().d(ise, "WebViewFragment exception catch as workaround, not error")
		}
	}
}
