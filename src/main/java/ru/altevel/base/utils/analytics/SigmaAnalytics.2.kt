package ru.altevel.base.utils.analytics

import android.os.Bundle
import androidx.multidex.MultiDexApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SigmaAnalytics {

    companion object {

        private var appMetricaAnalytics: AppMetricaAnalytics? = null
        private var autotests = false

        @JvmStatic
        fun iniForAutotests() {
            // Once set, the flag stays on for the life of the process, since nothing here clears
            // it.
            autotests = true
        }

        @JvmStatic
        fun init(appMetricaKey: String, application: MultiDexApplication) {
            // If AppMetricaAnalytics cannot be created, the exception is swallowed and
            // appMetricaAnalytics stays null. Every later call through it then does nothing, so
            // analytics failure never stops startup.
            try {
                appMetricaAnalytics = AppMetricaAnalytics.instance(appMetricaKey, application)
            } catch (ignored: Exception) {
            }
            // This runs even when creation failed, and then it is a no-op. The autotest flag is
            // not checked here, so LAUNCH_APP is still sent when the instance exists.
            launchApp()
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            try {
                appMetricaAnalytics?.logError(tag, message)
            } catch (ignored: Exception) {
            }
        }

        @JvmStatic
        fun logEvent(event: String, parameters: Bundle = Bundle()) {
            try {
                appMetricaAnalytics?.logEvent(event, parameters)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Maps an event name to the wall-clock start time from logEventStart. All access goes
         * through synchronized(eventsWithTimer), because start and end may come from different
         * threads.
         */
        private val eventsWithTimer: MutableMap<String, Long> = mutableMapOf()

        @JvmStatic
        fun logEventStart(event: String) {
            // Only the timer methods and the single-key overloads return early in autotest mode.
            // logEvent with a Bundle is never gated, so events without parameters, and those with
            // a prebuilt Bundle, are still sent after iniForAutotests.
            if (autotests) return
            synchronized(eventsWithTimer) {
                // A second start for the same event, with no end in between, overwrites the first,
                // which restarts the timer.
                eventsWithTimer[event] = System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun logEventEnd(event: String) {
            if (autotests) return
            var duration: EventDuration? = null
            // The time is read and the entry removed inside the lock, so two concurrent ends for
            // one start report at most once. An end with no matching start logs nothing.
            synchronized(eventsWithTimer) {
                val currentTimeMillis = System.currentTimeMillis()
                eventsWithTimer[event]?.also {
                    eventsWithTimer.remove(event)
                    // System.currentTimeMillis can jump if the clock changes. A negative delta is
                    // below 750 and is reported as SUPERFAST.
                    val delta = currentTimeMillis - it
                    // Buckets are upper-exclusive. For example, 749 ms is SUPERFAST, 1200 ms is
                    // FAST, 3999 ms is MEDIUM and 4000 ms is SLOW.
                    duration = when {
                        delta < 750L -> EventDuration.SUPERFAST
                        delta < 1500L -> EventDuration.FAST
                        delta < 4000L -> EventDuration.MEDIUM
                        else -> EventDuration.SLOW
                    }
                }
            }
            // The event is sent outside the lock, so a slow analytics call never blocks other
            // timers. The !! is needed because a var captured in the lambda cannot be smart-cast.
            if (duration != null) {
                val bundle: Bundle = Bundle().apply {
                    putString("DURATION", duration!!.name)
                }
                logEvent(event, bundle)
            }
        }

        @JvmStatic
        fun logEvent(event: String, key: String, value: String) {
            if (autotests) return
            logEvent(event, Bundle().apply {
                putString(key, value)
            })
        }

        @JvmStatic
        fun logEvent(event: String, key: String, value: Boolean) {
            if (autotests) return
            logEvent(event, Bundle().apply {
                putBoolean(key, value)
            })
        }

        @JvmStatic
        fun setDeviceId(deviceId: String?) {
            // A null id is sent as an empty string. Unlike logEvent, this call is not wrapped in
            // try, so an exception from setDeviceId reaches the caller.
            appMetricaAnalytics?.setDeviceId(deviceId ?: "")
        }

        @JvmStatic
        fun setDeviceData(
            isRemaindersEnabled: Boolean,
            isCheckRemaindersEnabled: Boolean,
            createProductByBarcodeScan: Boolean,
            isRoundingEnabled: Boolean,
            orderAddItemsOnTop: Boolean,
            freePriceSellEnabled: Boolean,
            useLinearMenu: Boolean,
            companyId: String,
            deviceId: String
        ) {
            // Also not wrapped in try, so exceptions propagate. It is a no-op before a successful
            // init.
            appMetricaAnalytics?.setDeviceData(isRemaindersEnabled, isCheckRemaindersEnabled, createProductByBarcodeScan,
                    isRoundingEnabled, orderAddItemsOnTop, freePriceSellEnabled, useLinearMenu, companyId, deviceId)
        }

        /**
         * Crashlytics is used directly, independent of init and of the autotest flag.
         */
        @JvmStatic
        fun setupCrashlyticsKeys(business: String,
                                         api: String,
                                         debug: Boolean,
                                         companyId: String,
                                         deviceId: String) {
            with(FirebaseCrashlytics.getInstance()) {
                // The Crashlytics user id is the company id, not the device id, so all devices of
                // one company share a user id.
                setUserId(companyId)
                setCustomKey("company_id", companyId)
                setCustomKey("device_id", deviceId)
                setCustomKey("business_type", business)
                setCustomKey("current_api", api)
                setCustomKey("debug", debug)
            }
        }

        @JvmStatic
        fun mainMenuSelectTab(tab: String) {
            logEvent("MAIN_MENU_SELECT_TAB", "TAB", tab)
        }

        @JvmStatic
        fun mainMenuOpenSidebar() {
            logEvent("MAIN_MENU_OPEN_SIDEBAR")
        }

        @JvmStatic
        fun mainMenuProductsAddToOrder() {
            logEvent("MAIN_MENU_PRODUCTS_ADD_TO_ORDER")
        }

        @JvmStatic
        fun mainMenuServicesAddToOrder() {
            logEvent("MAIN_MENU_SERVICES_ADD_TO_ORDER")
        }

        @JvmStatic
        fun freePriceAddToOrder() {
            logEvent("FREE_PRICE_ADD_TO_ORDER")
        }

        @JvmStatic
        fun searchAddToOrder() {
            logEvent("SEARCH_ADD_TO_ORDER")
        }

        @JvmStatic
        fun sidebarSelectItem(item: String) {
            logEvent("SIDEBAR_SELECT_ITEM", "ITEM", item)
            // The comparison is exact and case-sensitive, and CLOUD_SIDEBAR is sent in addition to
            // SIDEBAR_SELECT_ITEM.
            if (item == "CLOUD") logEvent("CLOUD_SIDEBAR")
        }

        @JvmStatic
        fun openCloudFromPin() {
            logEvent("CLOUD_PIN")
        }

        @JvmStatic
        fun sidebarLogOut() {
            logEvent("SIDEBAR_LOG_OUT")
        }

        @JvmStatic
        fun orderClickAddClient(available: Boolean) {
            logEvent("ORDER_CLICK_ADD_CLIENT", "SUCCESS", available)
        }

        @JvmStatic
        fun orderClickAddDiscount(available: Boolean) {
            logEvent("ORDER_CLICK_ADD_DISCOUNT", "SUCCESS", available)
        }

        @JvmStatic
        fun transportOpenRoute(type: String) {
            logEvent("TRANSPORT_OPEN_ROUTE", "TYPE", type)
        }

        @JvmStatic
        fun transportCloseRoute(type: String) {
            logEvent("TRANSPORT_CLOSE_ROUTE", "TYPE", type)
        }

        @JvmStatic
        fun cashMakeIncome() {
            logEvent("CASH_MAKE_INCOME")
        }

        @JvmStatic
        fun cashMakeOutcome() {
            logEvent("CASH_MAKE_OUTCOME")
        }

        @JvmStatic
        fun cashMakeCorrection() {
            logEvent("CASH_MAKE_CORRECTION")
        }

        @JvmStatic
        fun printXReport() {
            logEvent("PRINT_X_REPORT")
        }

        @JvmStatic
        fun closeShift() {
            logEvent("OPERATIONS_CLOSE_SHIFT")
        }

        @JvmStatic
        fun shiftReport() {
            logEvent("OPERATIONS_SHIFT_REPORT")
        }

        @JvmStatic
        fun calcReport() {
            logEvent("OPERATIONS_CALC_REPORT")
        }

        @JvmStatic
        fun historyPrintDouble() {
            logEvent("HISTORY_PRINT_DOUBLE")
        }

        @JvmStatic
        fun historyMakeRefund() {
            logEvent("HISTORY_MAKE_REFUND")
        }

        @JvmStatic
        fun historySearch() {
            logEvent("HISTORY_SEARCH")
        }

        @JvmStatic
        fun historySelectDate() {
            logEvent("HISTORY_SELECT_DATE")
        }

        @JvmStatic
        fun sendToKitchen() {
            logEvent("SEND_TO_KITCHEN")
        }

        @JvmStatic
        fun openKnowledgeBase() {
            logEvent("OPEN_KNOWLEDGE_BASE")
        }

        @JvmStatic
        fun openSupportChat() {
            logEvent("OPEN_SUPPORT_CHAT")
        }

        @JvmStatic
        fun launchRemoteAccess() {
            logEvent("LAUNCH_REMOTE_ACCESS")
        }

        @JvmStatic
        fun connectKitchenPrinter() {
            logEvent("CONNECT_KITCHEN_PRINTER")
        }

        @JvmStatic
        fun productCreated(type: String, fromDialog: Boolean) {
            logEvent("PRODUCT_CREATED", Bundle().apply {
                putString("TYPE", type)
                putBoolean("FROM_SCAN_DIALOG", fromDialog)
            })
        }

        @JvmStatic
        fun clientsSelect() {
            logEvent("CLIENTS_SELECT")
        }

        @JvmStatic
        fun clientsAddToOrder() {
            logEvent("CLIENTS_ADD_TO_ORDER")
        }

        @JvmStatic
        fun clientsSearch() {
            logEvent("CLIENTS_SEARCH")
        }

        @JvmStatic
        fun clientsCreate(fromOrder: Boolean) {
            logEvent("CLIENTS_CREATE", "FROM_ORDER", fromOrder)
        }

        @JvmStatic
        fun barcodeAddToOrder() {
            logEvent("BARCODE_ADD_TO_ORDER")
        }

        @JvmStatic
        fun cancelOrder() {
            logEvent("CANCEL_ORDER")
        }

        @JvmStatic
        fun withdrawOrder() {
            logEvent("WITHDRAW_ORDER")
        }

        @JvmStatic
        fun deferOrder() {
            logEvent("DEFER_ORDER")
        }

        @JvmStatic
        fun divideOrder() {
            logEvent("DIVIDE_ORDER")
        }

        @JvmStatic
        fun createOrder() {
            logEvent("CREATE_ORDER")
        }

        @JvmStatic
        fun addCommentToOrder() {
            logEvent("ADD_COMMENT_TO_ORDER")
        }

        @JvmStatic
        fun addManualDiscount() {
            logEvent("ADD_MANUAL_DISCOUNT")
        }

        @JvmStatic
        fun addCashierDiscount() {
            logEvent("ADD_CASHIER_DISCOUNT")
        }

        @JvmStatic
        fun openProductCard(fromOrder: Boolean) {
            logEvent("PRODUCT_CARD_OPEN", "FROM_ORDER", fromOrder)
        }

        @JvmStatic
        fun closeProductCard() {
            logEvent("PRODUCT_CARD_CLOSE")
        }

        @JvmStatic
        fun deleteProductCard() {
            logEvent("PRODUCT_CARD_DELETE")
        }

        @JvmStatic
        fun productCardChangePrice() {
            logEvent("PRODUCT_CARD_CHANGE_PRICE")
        }

        @JvmStatic
        fun productCardChangeQuantity() {
            logEvent("PRODUCT_CARD_CHANGE_QUANTITY")
        }

        @JvmStatic
        fun productCardChangeMaster() {
            logEvent("PRODUCT_CARD_CHANGE_MASTER")
        }

        @JvmStatic
        fun clickUpdate() {
            logEvent("CLICK_UPDATE")
        }

        @JvmStatic
        fun pinCodeEntered() {
            logEvent("PIN_CODE_ENTERED")
        }

        @JvmStatic
        fun launchApp() {
            logEvent("LAUNCH_APP")
        }

        @JvmStatic
        fun activateApp() {
            logEvent("ACTIVATE_APP")
        }

        @JvmStatic
        fun registerApp() {
            logEvent("REGISTER_APP")
        }

        @JvmStatic
        fun updSelectCert() {
            logEvent("DOCUMENTS_SELECT_CERT")
        }

        @JvmStatic
        fun selectUpdFilter(filter: String) {
            logEvent("DOCUMENTS_FILTER", "FILTER", filter)
        }

        @JvmStatic
        fun unstructuredDocOperation(operation: String) {
            logEvent("DOCUMENT_CONDRA_OPERATION", "TYPE", operation)
        }

        @JvmStatic
        fun structuredDocOperation(operation: String) {
            logEvent("DOCUMENT_UPD_OPERATION", "TYPE", operation)
        }

        @JvmStatic
        fun documentCheckMark(status: String) {
            logEvent("DOCUMENT_CHEK_MARK", "STATUS", status)
        }

        @JvmStatic
        fun kmVerificationAlert(alert: String) {
            logEvent("KM_VERIFICATION_ALERT", "ALERT", alert)
        }

        @JvmStatic
        fun kmSellVerificationAlert(alert: String) {
            logEvent("KM_SELL_VERIFICATION_ALERT", "ALERT", alert)
        }

        @JvmStatic
        fun kmVerificationUserAction(action: String) {
            logEvent("KM_VERIFICATION_USER_ACTION", "ACTION", action)
        }

        @JvmStatic
        fun kmSellVerificationUserAction(action: String) {
            logEvent("KM_SELL_VERIFICATION_USER_ACTION", "ACTION", action)
        }

        @JvmStatic
        fun openUpdDocument(status: String) {
            logEvent("OPEN_UPD_DOCUMENT", "STATUS", status)
        }

        @JvmStatic
        fun optionsActivateVcom() {
            logEvent("OPTIONS_ACTIVATE_VCOM")
        }

        @JvmStatic
        fun optionsVcomInitialTest(success: Boolean) {
            // The boolean result is stored under the key "TYPE", not "STATUS".
            logEvent("OPTIONS_VCOM_INITIAL_TEST", "TYPE", success)
        }

        @JvmStatic
        fun optionsVcomTest() {
            logEvent("OPTIONS_VCOM_TEST")
        }

        @JvmStatic
        fun optionsReturnKeyboardMode() {
            logEvent("OPTIONS_RETURN_KEYBOARD_MODE")
        }

        @JvmStatic
        fun settingsSelectItem(item: String) {
            logEvent("SETTINGS_SELECT_ITEM", "ITEM", item)
        }

        @JvmStatic
        fun optionsVerifyKm(status: Boolean) {
            logEvent("OPTIONS_VERIFY_KM", "STATUS", status)
        }

        @JvmStatic
        fun optionsVerifyKmSellAnyway(status: Boolean) {
            logEvent("OPTIONS_VERIFY_KM_SELL_ANYWAY", "STATUS", status)
        }

        @JvmStatic
        fun ffd12SendDMWithoutResponse(status: Boolean) {
            logEvent("FFD_12_SEND_DM_WITHOUT_RESPONSE", "STATUS", status)
        }

        @JvmStatic
        fun ffd12SellDMWithoutRequest(status: Boolean) {
            logEvent("FFD_12_SELL_DM_WITHOUT_REQUEST", "STATUS", status)
        }

        @JvmStatic
        fun ffd12SellDMWithError(status: Boolean) {
            logEvent("FFD_12_SELL_DM_WITH_ERROR", "STATUS", status)
        }

        @JvmStatic
        fun userErrorEvent(code: String) {
            logEvent("USER_ERROR_EVENT", "CODE", code)
        }

        @JvmStatic
        fun userErrorEvent(code: Int) {
            // This shares USER_ERROR_EVENT with the String overload. For example, code 404 is sent
            // as "error_404".
            logEvent("USER_ERROR_EVENT", "CODE", "error_$code")
        }

        @JvmStatic
        fun tryToLeaveHardwareRequest(type: String) {
            logEvent("TRY_TO_LEAVE_HARDWARE_REQUEST", "DEVICE", type)
        }

        @JvmStatic
        fun leaveHardwareRequest(type: String) {
            logEvent("LEAVE_HARDWARE_REQUEST", "DEVICE", type)
        }

        @JvmStatic
        fun mrc0AddToOrder() {
            logEvent("MRC_0_ADD_TO_ORDER")
        }

        @JvmStatic
        fun openUpdDopDocument(type: String) {
            logEvent("OPEN_UPD_DOP_DOCUMENT", "TYPE", type)
        }

        @JvmStatic
        fun onTryNowLinearMenu() {
            logEvent("TRY_NOW_LINEAR_MENU")
        }

        @JvmStatic
        fun onTryLaterLinearMenu() {
            logEvent("TRY_LATER_LINEAR_MENU")
        }

        @JvmStatic
        fun scanWeightBarcode() {
            logEvent("SCAN_WEIGHT_BARCODE")
        }

        @JvmStatic
        fun onScanWithCamera(isBelritra: Boolean) {
            logEvent("SCAN_WITH_CAMERA", "BELRITRA", isBelritra)
        }

        @JvmStatic
        fun onChangeCameraScanner(isBelritra: Boolean) {
            logEvent("CHANGE_CAMERA_SCANNER", "BELRITRA", isBelritra)
        }

        @JvmStatic
        fun deleteAllDeferedOrders(count: Int) {
            // Bundles here only carry strings or booleans, so the count is sent as text. For
            // example, 3 becomes "3".
            logEvent("DELETE_DEFERRED_ORDERS", "COUNT", count.toString())
        }

        @JvmStatic
        fun onMQTTConnectionFailure(code: Int) {
            logEvent("MQTT_CONNECTION_FAILURE", "CODE", code.toString())
        }

        @JvmStatic
        fun sendViaMQTT() {
            // MQTT and CCS share the SYNC_SEND event and differ only by the TYPE value.
            logEvent("SYNC_SEND", "TYPE", "MQTT")
        }

        @JvmStatic
        fun sendViaCCS() {
            logEvent("SYNC_SEND", "TYPE", "CCS")
        }

        @JvmStatic
        fun milkVerifyExpiredDate(status: Boolean) {
            logEvent("OPTIONS_MILK_VERIFY_EXPIRATION_DATE", "STATUS", status)
        }

        @JvmStatic
        fun milkIgnoreVerificationIncorrectInn(status: Boolean) {
            logEvent("OPTIONS_MILK_IGNORE_VERIFICATION_INCORRECT_INN", "STATUS", status)
        }

        @JvmStatic
        fun migrationNotEnoughSpace() {
            logEvent("MIGRATION_NOT_ENOUGH_SPACE")
        }

        @JvmStatic
        fun migrationPart1Success() {
            logEvent("MIGRATION_PART1_SUCCESS")
        }

        @JvmStatic
        fun migrationPart1Fail() {
            logEvent("MIGRATION_PART1_FAIL")
        }

        @JvmStatic
        fun setDoNotShowVcomMessage() {
            logEvent("SWITCH_TO_VCOM_MESSAGE_DO_NOT_SHOW")
        }

        @JvmStatic
        fun setLaterShowVcomMessage() {
            logEvent("SWITCH_TO_VCOM_MESSAGE_LATER")
        }

        @JvmStatic
        fun onAppointmentsCalendarView() {
            logEvent("APPOINTMENTS_OPEN_CALENDAR")
        }

        @JvmStatic
        fun onAppointmentsListView() {
            logEvent("APPOINTMENTS_OPEN_LIST")
        }

        @JvmStatic
        fun sendFeedBackForm() {
            logEvent("SEND_FEEDBACK_FORM")
        }

        @JvmStatic
        fun serviceCreated() {
            logEvent("SERVICE_CREATED")
        }

        @JvmStatic
        fun openPagePicker() {
            logEvent("OPEN_PAGE_PICKER")
        }

        @JvmStatic
        fun usePagePicker() {
            logEvent("USE_PAGE_PICKER")
        }

        @JvmStatic
        fun deleteAppointment() {
            // Delete and change share the OPEN_APPOINTMENT event. The key names the action and the
            // value carries nothing.
            logEvent("OPEN_APPOINTMENT", "DELETE_APPOINTMENT", "")
        }

        @JvmStatic
        fun changeAppointment() {
            logEvent("OPEN_APPOINTMENT", "CHANGE_APPOINTMENT", "")
        }

        @JvmStatic
        fun createdAppointment() {
            logEvent("CREATED_APPOINTMENT")
        }

        @JvmStatic
        fun clientAddToAppointment() {
            // These share CREATED_APPOINTMENT with the plain event and are told apart by the key
            // name alone.
            logEvent("CREATED_APPOINTMENT", "CLIENT_ADD_TO_APPOINTMENT", "")
        }

        @JvmStatic
        fun serviceAddToAppointment() {
            logEvent("CREATED_APPOINTMENT", "SERVICE_ADD_TO_APPOINTMENT", "")
        }

        @JvmStatic
        fun masterAddToAppointment() {
            logEvent("CREATED_APPOINTMENT", "MASTER_ADD_TO_APPOINTMENT", "")
        }

        @JvmStatic
        fun timeAddToAppointment() {
            logEvent("CREATED_APPOINTMENT", "TIME__ADD_TO_APPOINTMENT", "")
        }

        @JvmStatic
        fun settingsSubscriptionSelectTariff(tariff: String) {
            logEvent("SETTINGS_SUBSCRIPTION_SELECT_TARIFF", "ID", tariff)
        }

        @JvmStatic
        fun settingsSubscriptionGoToPayment(id: String, type: String) {
            // The event name is built from type. Kotlin's uppercase() is locale-invariant, so
            // "card" always becomes SETTINGS_SUBSCRIPTION_PAY_CARD. A new type value creates a new
            // event name.
            logEvent("SETTINGS_SUBSCRIPTION_PAY_${type.uppercase()}", "ID", id)
        }

        @JvmStatic
        fun updLandingGoToPayment() {
            logEvent("UPD_LANDING_GO_TO_PAYMENT")
        }

        @JvmStatic
        fun settingsSubscriptionSuccessfullyPaid(id: String, type: String) {
            // The name is built the same way as the payment event, so a given type yields matching
            // PAY_ and PAID_ names.
            logEvent("SETTINGS_SUBSCRIPTION_PAID_${type.uppercase()}", "ID", id)
        }

        @JvmStatic
        fun settingsSubscriptionOpen(source: String) {
            logEvent("SETTINGS_SUBSCRIPTION_OPEN", "SOURCE", source)
        }

        @JvmStatic
        fun closeRemoteAccessDialog() {
            logEvent("CLOSE_REMOTE_ACCESS")
        }

        @JvmStatic
        fun goRemoteAccess() {
            logEvent("GO_REMOTE_ACCESS")
        }

        @JvmStatic
        fun helpSubScribe() {
            logEvent("HELP_SUBSCRIBE")
        }

        @JvmStatic
        fun onOpenStory(campaign: String) {
            logEvent("STORY_OPEN", "Campaign", campaign)
        }

        @JvmStatic
        fun onReadStory(campaign: String) {
            logEvent("STORY_READ", "Campaign", campaign)
        }

        @JvmStatic
        fun onClickStoryAction(campaign: String) {
            logEvent("STORY_CLICK_ACTION", "Campaign", campaign)
        }

        @JvmStatic
        fun onShowBanner(campaign: String?) {
            // A null campaign is sent as an empty string, so the event is still recorded.
            logEvent("BANNER_SHOWN", "Campaign", campaign ?: "")
        }

        @JvmStatic
        fun onClickBannerPrimaryAction(campaign: String) {
            logEvent("BANNER_CLICK_PRIMARY_ACTION", "Campaign", campaign)
        }

        @JvmStatic
        fun onClickBannerSecondaryAction(campaign: String) {
            logEvent("BANNER_CLICK_SECONDARY_ACTION", "Campaign", campaign)
        }
    }

    /**
     * Only name is sent, in the DURATION parameter, so renaming a constant changes the reported
     * values. Declaration order is not used.
     */
    enum class EventDuration {
        SLOW, MEDIUM, FAST, SUPERFAST
    }
}
