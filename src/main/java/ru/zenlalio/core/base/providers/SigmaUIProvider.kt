/*
 * Builds the fragments, dialogs and Intents requested through the base and main-menu UI provider
 * interfaces. Each method either calls a fragment's static factory or returns an Intent aimed at a
 * concrete activity or service, built on the injected Context. No method keeps state between
 * calls, so each call returns a new object. Callers still have to show the fragment or start the
 * Intent themselves. Some screens are picked by flags, such as transport versus shift closing, or
 * product versus service creation in one activity.
 */
package ru.zenlalio.core.base.providers

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment
import com.altevel.pvz.presentation.orders_screen.ui.activity.PvzActivity
import java.util.UUID
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.service.MainService
import ru.zenlalio.operations.presentation.ui.activity.OperationsActivity
import ru.zenlalio.shift.presentation.ui.activity.ShiftActivity
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.fragments.WebViewFragment
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.clients.presentation.ui.activity.ClientsActivity
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.presentation.createProduct.ui.activity.CatalogProductActivity
import ru.altevel.mainmenu.presentation.createProduct.ui.activity.CreateProductActivity
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment
import ru.altevel.mainmenu.presentation.provider.IMainMenuUIProvider
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment
import ru.altevel.payment.presentation.ui.activity.PayFlowActivity
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity
import ru.altevel.settings.presentation.ui.activity.SettingsActivity
import ru.altevel.support.presentation.ui.activity.AssistanceActivity
import ru.altevel.support.presentation.ui.fragment.ChatFragment
import ru.altevel.transport.presentation.ui.activity.RouteActivity
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment
import ru.altevel.upd.presentation.ui.activity.UpdActivity

@PerApp
class SigmaUIProvider @Inject constructor(private val context: Context): IBaseUIProvider, IMainMenuUIProvider {

    override fun getDivideOrderFragment(): MvpAppCompatDialogFragment {
        return DivideDialogFragment.getInstance()
    }

    override fun getReplacementOrderFragment(
        boardId: UUID,
        roomId: UUID,
        orderId: UUID
    ): MvpAppCompatDialogFragment {
        return ReplacementDialogFragment.newInstance(boardId, roomId, orderId)
    }

    override fun getLoyaltyCardsDialogFragment(): MvpAppCompatDialogFragment {
        // The empty lambda is passed as the fragment's callback, so a caller of this method gets
        // nothing back through it.
        return LoyaltyCardsDialogFragment.newInstance { }
    }

    override fun getCloseShiftFragment(isTransport: Boolean): MvpAppCompatDialogFragment {
        // Transport mode gets the end-of-route fragment and any other mode gets the close-shift
        // fragment; both are created with true.
        return if (isTransport) EndRouteFragment.newInstance(true) else CloseShiftFragment.getInstance(true)
    }

    override fun getProductCardFragment(vm: ProductCardModel): MvpAppCompatDialogFragment {
        return ProductCardFragment.newInstance(vm)
    }

    override fun getChatFragment(errorCode: Int, deviceUid: String): MvpAppCompatDialogFragment {
        // The chat factory takes the device id first and the error code as text, so errorCode 42
        // arrives as "42".
        return ChatFragment.newInstance(deviceUid, errorCode.toString())
    }

    override fun getWebViewFragment(header: String, url: String): MvpAppCompatDialogFragment {
        return WebViewFragment.newInstance(header, url)
    }

    override fun getOrderFragment(): MvpAppCompatDialogFragment {
        return OrderFragment.newInstance()
    }

    override fun getAppointmentsFragment(): MvpAppCompatDialogFragment {
        return AppointmentsFragment.newInstance()
    }

    override fun getBeerTapsTabFragment(): MvpAppCompatDialogFragment {
        return TapsFragment.newInstance()
    }

    override fun getChooseTapFragment(beerVariationId: UUID): MvpAppCompatDialogFragment {
        return ChooseTapFragment.newInstance(beerVariationId)
    }

    override fun getRegistrationActivity(): Intent {
        return Intent(context, RegistrationActivity::class.java)
    }

    override fun getShiftActivity(closeState: Boolean): Intent {
        val intent = Intent(context, ShiftActivity::class.java)
        // The "close" action is set only for closeState true; otherwise the Intent has no action,
        // so ShiftActivity can tell the two launches apart by it.
        if (closeState) {
            intent.action = "close"
        }
        return intent
    }

    override fun getRouteActivity(closeState: Boolean): Intent {
        val intent = Intent(context, RouteActivity::class.java)
        // This mirrors getShiftActivity: "close" only when closeState is true.
        if (closeState) {
            intent.action = "close"
        }
        return intent
    }

    override fun getUpdActivity(): Intent {
        return Intent(context, UpdActivity::class.java)
    }

    override fun getMainServiceIntent(): Intent {
        return Intent(context, MainService::class.java)
    }

    override fun getPayFlowActivity(isPaymentScript: Boolean): Intent {
        val intent = Intent(context, PayFlowActivity::class.java)
        val bundle = Bundle()
        // The flag travels under the key constant the activity itself declares, so sender and
        // reader share one key.
        bundle.putBoolean(PayFlowActivity.IS_PAYMENT_SCRIPT, isPaymentScript)
        intent.putExtras(bundle)
        return intent
    }

    override fun getPopUpErrorDialog(
        activity: CoreActivity,
        errorCode: Int,
        errorDescription: String
    ): Dialog {
        // The dialog is built on the activity passed in rather than on the injected Context.
        return PopUpErrorDialog(activity, errorCode, errorDescription)
    }

    override fun getPaymentHistoryActivity(): Intent {
        return Intent(context, PaymentHistoryActivity::class.java)
    }

    override fun getPvzActivity(): Intent {
        return Intent(context, PvzActivity::class.java)
    }

    override fun getOperationsActivity(): Intent {
        return Intent(context, OperationsActivity::class.java)
    }

    override fun getClientsActivity(): Intent {
        return Intent(context, ClientsActivity::class.java)
    }

    /**
     * Creating a product and creating a service open the same activity; only IS_PRODUCT differs,
     * true here and false in getCreateServiceActivity.
     */
    override fun getCreateProductActivity(): Intent {
        val intent = Intent(context, CreateProductActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("IS_PRODUCT", true)
        intent.putExtras(bundle)
        return intent
    }

    override fun getCatalogActivity(): Intent {
        return Intent(context, CatalogProductActivity::class.java)
    }

    override fun getCreateServiceActivity(): Intent {
        val intent = Intent(context, CreateProductActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("IS_PRODUCT", false)
        intent.putExtras(bundle)
        return intent
    }

    override fun getSettingsActivity(tabToOpen: String?, action: String?): Intent {
        val intent = Intent(context, SettingsActivity::class.java)
        // Extras are added only when tabToOpen is set, so an action without a tab is dropped:
        // (null, "x") gives a bare Intent, while ("a", null) carries only TAB_TO_OPEN.
        if (tabToOpen != null) {
            val bundle = Bundle()
            bundle.putString("TAB_TO_OPEN", tabToOpen)
            if (action != null) {
                bundle.putString("EXTRA_ACTION", action)
            }
            intent.putExtras(bundle)
        }
        return intent
    }

    override fun getAssistanceActivity(): Intent {
        return Intent(context, AssistanceActivity::class.java)
    }

    override fun getMainMenuActivity(): Intent {
        return Intent(context, BaseMainMenuActivity::class.java)
    }

    /**
     * The start activity class comes from the application singleton, not from this provider.
     */
    override fun getStartActivityClass(): Class<*> {
        return CashRegisterApplication.getInstance().startActivity
    }

}
