/*
 * Lets base-module code obtain navigation targets without referencing concrete screens. It hands
 * out Intents for activities and a service, MVP dialog fragments for overlays, a plain Dialog for
 * errors and the start activity's Class. Implementations decide which classes back each entry, and
 * callers start or show what they receive. The IDs, flags and error details passed in are the only
 * inputs each screen gets through this contract.
 */
package ru.altevel.base.providers

import android.app.Dialog
import android.content.Intent
import java.util.UUID
import moxy.MvpAppCompatDialogFragment
import ru.altevel.base.presentation.ui.activities.CoreActivity

interface IBaseUIProvider {

    fun getMainMenuActivity(): Intent

    fun getCatalogActivity(): Intent

    fun getCreateProductActivity(): Intent

    fun getCreateServiceActivity(): Intent

    fun getOperationsActivity(): Intent

    fun getPvzActivity(): Intent

    fun getDivideOrderFragment(): MvpAppCompatDialogFragment

    fun getOrderFragment(): MvpAppCompatDialogFragment

    fun getReplacementOrderFragment(boardId: UUID, roomId: UUID, orderId: UUID): MvpAppCompatDialogFragment

    fun getChooseTapFragment(beerVariationId: UUID): MvpAppCompatDialogFragment

    fun getBeerTapsTabFragment(): MvpAppCompatDialogFragment

    fun getLoyaltyCardsDialogFragment(): MvpAppCompatDialogFragment

    fun getCloseShiftFragment(isTransport: Boolean): MvpAppCompatDialogFragment

    fun getChatFragment(errorCode: Int, deviceUid: String): MvpAppCompatDialogFragment

    fun getPopUpErrorDialog(activity: CoreActivity, errorCode: Int, errorDescription: String): Dialog

    fun getRegistrationActivity(): Intent

    fun getShiftActivity(closeState: Boolean): Intent

    fun getMainServiceIntent(): Intent

    fun getWebViewFragment(header: String, url: String): MvpAppCompatDialogFragment

    /**
     * Returns a Class rather than an Intent, leaving callers to build their own Intent or compare
     * against it.
     */
    fun getStartActivityClass(): Class<*>

    /**
     * Both arguments default to null here, and overriding implementations inherit these defaults
     * without being able to redeclare them.
     */
    fun getSettingsActivity(tabToOpen: String? = null, action: String? = null): Intent

    fun getRouteActivity(closeState: Boolean): Intent

    fun getPayFlowActivity(isPaymentScript: Boolean): Intent

    fun getClientsActivity(): Intent

    fun getAppointmentsFragment(): MvpAppCompatDialogFragment

    fun getAssistanceActivity(): Intent

    fun getUpdActivity(): Intent

    fun getPaymentHistoryActivity(): Intent
}
