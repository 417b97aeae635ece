/*
 * Turns app actions into named analytics events. Dozens of static helpers pick an event name plus
 * at most two parameters and funnel into logEvent, which forwards through the AppMetricaAnalytics
 * stored by init. Events, errors and profile data go nowhere until init has stored that instance.
 * A timer map pairs logEventStart with logEventEnd, which sends the same event name with a coarse
 * DURATION bucket. iniForAutotests silences timed events and the key-value overloads. Crashlytics
 * keys are written straight to FirebaseCrashlytics, independent of init.
 */
package ru.altevel.base.utils.analytics

import android.os.Bundle
import androidx.multidex.MultiDexApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

// region crush
private const val USER_ERROR_EVENT = "USER_ERROR_EVENT"
//endregion

// region app life cycle
private const val LAUNCH_APP = "LAUNCH_APP"
private const val REGISTER_APP = "REGISTER_APP"
private const val ACTIVATE_APP = "ACTIVATE_APP"
private const val CHANGE_CAMERA_SCANNER = "CHANGE_CAMERA_SCANNER"
// endregion

// region 1C migration
private const val MIGRATION_PART1_SUCCESS = "MIGRATION_PART1_SUCCESS"
private const val MIGRATION_PART1_FAIL = "MIGRATION_PART1_FAIL"
private const val MIGRATION_NOT_ENOUGH_SPACE = "MIGRATION_NOT_ENOUGH_SPACE"
//endregion

// region pin screen
private const val PIN_CODE_ENTERED = "PIN_CODE_ENTERED"
// endregion

// region store
private const val CLOUD_PIN = "CLOUD_PIN"
private const val CLOUD_SIDEBAR = "CLOUD_SIDEBAR"
private const val CLOUD_SHIFT = "CLOUD_SHIFT"
// endregion

// region sidebar
private const val SIDEBAR_SELECT_ITEM = "SIDEBAR_SELECT_ITEM"
private const val SIDEBAR_LOG_OUT = "SIDEBAR_LOG_OUT"
private const val ADD_MANUAL_DISCOUNT = "ADD_MANUAL_DISCOUNT"
private const val ADD_CASHIER_DISCOUNT = "ADD_CASHIER_DISCOUNT"
private const val SEARCH_ADD_TO_ORDER = "SEARCH_ADD_TO_ORDER"
private const val CLIENTS_CREATE = "CLIENTS_CREATE"
private const val CLIENTS_SEARCH = "CLIENTS_SEARCH"
private const val CLIENTS_SELECT = "CLIENTS_SELECT"
private const val CLIENTS_ADD_TO_ORDER = "CLIENTS_ADD_TO_ORDER"
private const val PRODUCT_CREATED = "PRODUCT_CREATED"
private const val SERVICE_CREATED = "SERVICE_CREATED"
private const val ADD_COMMENT_TO_ORDER = "ADD_COMMENT_TO_ORDER"
private const val MAIN_MENU_OPEN_SIDEBAR = "MAIN_MENU_OPEN_SIDEBAR"
private const val MAIN_MENU_SELECT_TAB = "MAIN_MENU_SELECT_TAB"
private const val MAIN_MENU_PRODUCTS_ADD_TO_ORDER = "MAIN_MENU_PRODUCTS_ADD_TO_ORDER"
private const val MAIN_MENU_SERVICES_ADD_TO_ORDER = "MAIN_MENU_SERVICES_ADD_TO_ORDER"
// endregion

// region main menu
// region create order
private const val CREATE_ORDER = "CREATE_ORDER"
private const val CANCEL_ORDER = "CANCEL_ORDER"
private const val WITHDRAW_ORDER = "WITHDRAW_ORDER"
private const val DEFER_ORDER = "DEFER_ORDER"
private const val DIVIDE_ORDER = "DIVIDE_ORDER"
// endregion

// region cash operation
private const val CASH_MAKE_INCOME = "CASH_MAKE_INCOME"
private const val CASH_MAKE_OUTCOME = "CASH_MAKE_OUTCOME"
private const val CASH_MAKE_CORRECTION = "CASH_MAKE_CORRECTION"
// endregion

// region operations
private const val OPERATIONS_CLOSE_SHIFT = "OPERATIONS_CLOSE_SHIFT"
private const val OPERATIONS_SHIFT_REPORT = "OPERATIONS_SHIFT_REPORT"
private const val OPERATIONS_CALC_REPORT = "OPERATIONS_CALC_REPORT"
// endregion

// region history
private const val HISTORY_SEARCH = "HISTORY_SEARCH"
private const val HISTORY_SELECT_DATE = "HISTORY_SELECT_DATE"
private const val HISTORY_MAKE_REFUND = "HISTORY_MAKE_REFUND"
private const val HISTORY_PRINT_DOUBLE = "HISTORY_PRINT_DOUBLE"
// endregion
// endregion

// region order
private const val ORDER_CLICK_ADD_CLIENT = "ORDER_CLICK_ADD_CLIENT"
private const val ORDER_CLICK_ADD_DISCOUNT = "ORDER_CLICK_ADD_DISCOUNT"
// endregion

// region product card
private const val PRODUCT_CARD_OPEN = "PRODUCT_CARD_OPEN"
private const val PRODUCT_CARD_CLOSE = "PRODUCT_CARD_CLOSE"
private const val PRODUCT_CARD_CHANGE_PRICE = "PRODUCT_CARD_CHANGE_PRICE"
private const val PRODUCT_CARD_CHANGE_QUANTITY = "PRODUCT_CARD_CHANGE_QUANTITY"
private const val PRODUCT_CARD_CHANGE_MASTER = "PRODUCT_CARD_CHANGE_MASTER"
private const val PRODUCT_CARD_DELETE = "PRODUCT_CARD_DELETE"
// endregion

// region documents
private const val DOCUMENTS_FILTER = "DOCUMENTS_FILTER"
private const val DOCUMENTS_SELECT_CERT = "DOCUMENTS_SELECT_CERT"
private const val DOCUMENT_UPD_OPERATION = "DOCUMENT_UPD_OPERATION"
private const val DOCUMENT_CONDRA_OPERATION = "DOCUMENT_CONDRA_OPERATION"
private const val DOCUMENT_CHEK_MARK = "DOCUMENT_CHEK_MARK"
private const val OPEN_UPD_DOCUMENT = "OPEN_UPD_DOCUMENT"
private const val OPEN_UPD_DOP_DOCUMENT = "OPEN_UPD_DOP_DOCUMENT"
private const val PRINT_X_REPORT = "PRINT_X_REPORT"
// endregion

// region settings
private const val SETTINGS_SELECT_ITEM = "SETTINGS_SELECT_ITEM"

// region options
private const val OPTIONS_ACTIVATE_VCOM = "OPTIONS_ACTIVATE_VCOM"
private const val OPTIONS_VCOM_TEST = "OPTIONS_VCOM_TEST"
private const val OPTIONS_VCOM_INITIAL_TEST = "OPTIONS_VCOM_INITIAL_TEST"
private const val SWITCH_TO_VCOM_MESSAGE_LATER = "SWITCH_TO_VCOM_MESSAGE_LATER"
private const val SWITCH_TO_VCOM_MESSAGE_DO_NOT_SHOW = "SWITCH_TO_VCOM_MESSAGE_DO_NOT_SHOW"
private const val USE_PAGE_PICKER = "USE_PAGE_PICKER"

private const val TRY_NOW_LINEAR_MENU = "TRY_NOW_LINEAR_MENU"
private const val TRY_LATER_LINEAR_MENU = "TRY_LATER_LINEAR_MENU"
private const val OPTIONS_MILK_VERIFY_EXPIRATION_DATE = "OPTIONS_MILK_VERIFY_EXPIRATION_DATE"
private const val OPTIONS_MILK_IGNORE_VERIFICATION_INCORRECT_INN = "OPTIONS_MILK_IGNORE_VERIFICATION_INCORRECT_INN"
private const val OPTIONS_RETURN_KEYBOARD_MODE = "OPTIONS_RETURN_KEYBOARD_MODE"
private const val OPEN_PAGE_PICKER = "OPEN_PAGE_PICKER"
private const val OPTIONS_VERIFY_KM = "OPTIONS_VERIFY_KM"
private const val OPTIONS_VERIFY_KM_SELL_ANYWAY = "OPTIONS_VERIFY_KM_SELL_ANYWAY"
// endregion

// region subscription
private const val SETTINGS_SUBSCRIPTION_OPEN = "SETTINGS_SUBSCRIPTION_OPEN"
private const val SETTINGS_SUBSCRIPTION_SELECT_TARIFF = "SETTINGS_SUBSCRIPTION_SELECT_TARIFF"
/**
 * The name says PROLONG_TARIFF, but the value is SETTINGS_SUBSCRIPTION_PAY, the same prefix that
 * settingsSubscriptionGoToPayment extends with the upper-cased type.
 */
private const val SETTINGS_SUBSCRIPTION_PROLONG_TARIFF = "SETTINGS_SUBSCRIPTION_PAY"
private const val SETTINGS_SUBSCRIPTION_PAID = "SETTINGS_SUBSCRIPTION_PAID"
// endregion

// region remote access
private const val OPEN_KNOWLEDGE_BASE = "OPEN_KNOWLEDGE_BASE"
private const val OPEN_SUPPORT_CHAT = "OPEN_SUPPORT_CHAT"
private const val SEND_FEEDBACK_FORM = "SEND_FEEDBACK_FORM"
private const val LAUNCH_REMOTE_ACCESS = "LAUNCH_REMOTE_ACCESS"
private const val CLOSE_REMOTE_ACCESS = "CLOSE_REMOTE_ACCESS"
private const val GO_REMOTE_ACCESS = "GO_REMOTE_ACCESS"
private const val HELP_SUBSCRIBE = "HELP_SUBSCRIBE"
// endregion
// endregion

// region barcode
private const val SCAN_WEIGHT_BARCODE = "SCAN_WEIGHT_BARCODE"
private const val SCAN_WITH_CAMERA = "SCAN_WITH_CAMERA"
private const val BARCODE_ADD_TO_ORDER = "BARCODE_ADD_TO_ORDER"
// endregion

// region promotion
private const val STORY_OPEN = "STORY_OPEN"
/**
 * Name and value use opposite word order; STORY_READ is the text that onReadStory sends.
 */
private const val READ_STORY = "STORY_READ"
private const val STORY_CLICK_ACTION = "STORY_CLICK_ACTION"


private const val BANNER_SHOWN = "BANNER_SHOWN"
private const val BANNER_CLICK_PRIMARY_ACTION = "BANNER_CLICK_PRIMARY_ACTION"
private const val BANNER_CLICK_SECONDARY_ACTION = "BANNER_CLICK_SECONDARY_ACTION"
// endregion

// region appointment
private const val OPEN_APPOINTMENT = "OPEN_APPOINTMENT"
private const val DELETE_APPOINTMENT = "DELETE_APPOINTMENT"
private const val CHANGE_APPOINTMENT = "CHANGE_APPOINTMENT"
private const val CREATE_APPOINTMENT = "CREATE_APPOINTMENT"
private const val APPOINTMENTS_OPEN_LIST = "APPOINTMENTS_OPEN_LIST"
private const val APPOINTMENTS_OPEN_CALENDAR = "APPOINTMENTS_OPEN_CALENDAR"
private const val CREATED_APPOINTMENT = "CREATED_APPOINTMENT"
private const val CLIENT_ADD_TO_APPOINTMENT = "CLIENT_ADD_TO_APPOINTMENT"
private const val MASTER_ADD_TO_APPOINTMENT = "MASTER_ADD_TO_APPOINTMENT"
private const val SERVICE_ADD_TO_APPOINTMENT = "SERVICE_ADD_TO_APPOINTMENT"
/**
 * The double underscore is part of the value and matches the parameter key that
 * timeAddToAppointment sends.
 */
private const val TIME__ADD_TO_APPOINTMENT = "TIME__ADD_TO_APPOINTMENT"
// endregion

// region MQTT
private const val SEND_TO_KITCHEN = "SEND_TO_KITCHEN"
private const val CONNECT_KITCHEN_PRINTER = "CONNECT_KITCHEN_PRINTER"
private const val DELETE_DEFERRED_ORDERS = "DELETE_DEFERRED_ORDERS"
private const val MQTT_CONNECTION_FAILURE = "MQTT_CONNECTION_FAILURE"
// endregion

private const val KM_SELL_VERIFICATION_ALERT = "KM_SELL_VERIFICATION_ALERT"
private const val KM_SELL_VERIFICATION_USER_ACTION = "KM_SELL_VERIFICATION_USER_ACTION"
private const val KM_VERIFICATION_ALERT = "KM_VERIFICATION_ALERT"
private const val KM_VERIFICATION_USER_ACTION = "KM_VERIFICATION_USER_ACTION"
// endregion

// region transport
private const val TRANSPORT_OPEN_ROUTE = "TRANSPORT_OPEN_ROUTE"
private const val TRANSPORT_CLOSE_ROUTE = "TRANSPORT_CLOSE_ROUTE"
// endregion

// region other
private const val LEAVE_HARDWARE_REQUEST = "LEAVE_HARDWARE_REQUEST"
private const val TRY_TO_LEAVE_HARDWARE_REQUEST = "TRY_TO_LEAVE_HARDWARE_REQUEST"

private const val FREE_PRICE_ADD_TO_ORDER = "FREE_PRICE_ADD_TO_ORDER"

/**
 * Public, unlike most event names here, so other files can reference it, for example as the name
 * passed to logEventStart and logEventEnd.
 */
const val DURATION_ADD_TO_ORDER = "DURATION_ADD_TO_ORDER"

private const val FFD_12_SELL_DM_WITHOUT_REQUEST = "FFD_12_SELL_DM_WITHOUT_REQUEST"
private const val FFD_12_SEND_DM_WITHOUT_RESPONSE = "FFD_12_SEND_DM_WITHOUT_RESPONSE"
private const val FFD_12_SELL_DM_WITH_ERROR = "FFD_12_SELL_DM_WITH_ERROR"

const val DURATION_PRODUCT_CARD_OPEN = "DURATION_PRODUCT_CARD_OPEN"

private const val MRC_0_ADD_TO_ORDER = "MRC_0_ADD_TO_ORDER"

/**
 * These are public like DURATION_ADD_TO_ORDER. logEventEnd reports such a name with a DURATION
 * parameter only if logEventStart recorded it first.
 */
const val DURATION_LAUNCH_FROM_PIN = "DURATION_LAUNCH_FROM_PIN"
const val DURATION_CHANGE_TAB = "DURATION_CHANGE_TAB"
const val DURATION_MODIFY_IN_ORDER = "DURATION_MODIFY_IN_ORDER"

// update app
private const val CLICK_UPDATE = "CLICK_UPDATE"

// sync send
private const val SYNC_SEND = "SYNC_SEND"
//endregion

// region presets
// common
private const val SOURCE = "SOURCE"
/**
 * The value is ID, the same parameter key that settingsSubscriptionSelectTariff and the payment
 * events use.
 */
private const val TARIFF = "ID"

class SigmaAnalytics {

    companion object {

        /**
         * Null until init stores an instance. logEvent, logError, setDeviceId and setDeviceData
         * all go through ?., so they silently do nothing while it is null, including after a
         * failed init.
         */
        private var appMetricaAnalytics: AppMetricaAnalytics? = null
        /**
         * Set by iniForAutotests and never cleared here. It is read by logEventStart, logEventEnd
         * and the String and Boolean logEvent overloads.
         */
        private var autotests = false

        /**
         * Must run before the events it should suppress. The Bundle overload of logEvent ignores
         * this flag, so parameterless events and productCreated are still sent if init succeeded.
         */
        @JvmStatic
        fun iniForAutotests() {
            autotests = true
        }

        /**
         * Any exception from creating or activating AppMetrica is swallowed, and the field keeps
         * its previous value. LAUNCH_APP is logged afterwards in either case, but it reaches
         * AppMetrica only if an instance exists. Calling init again reuses the first
         * AppMetricaAnalytics, because instance() ignores new arguments once it has built one.
         */
        @JvmStatic
        fun init(appMetricaKey: String, application: MultiDexApplication) {
            try {
                appMetricaAnalytics = AppMetricaAnalytics.instance(appMetricaKey, application)
            } catch (ignored: Exception) {
            }
            launchApp()
        }

        /**
         * Sent through the main SDK's error reporting; failures are swallowed, and the autotests
         * flag is not checked.
         */
        @JvmStatic
        fun logError(tag: String, message: String) {
            try {
                appMetricaAnalytics?.logError(tag, message)
            } catch (ignored: Exception) {
            }
        }

        /**
         * The default argument gives an event with an empty attribute map. This overload has no
         * autotests check, and every other event helper ends up calling it.
         */
        @JvmStatic
        fun logEvent(event: String, parameters: Bundle = Bundle()) {
            try {
                appMetricaAnalytics?.logEvent(event, parameters)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Start timestamps in wall-clock milliseconds, keyed by event name. Both logEventStart and
         * logEventEnd synchronize on the map itself before touching it.
         */
        private val eventsWithTimer: MutableMap<String, Long> = mutableMapOf()

        /**
         * A second start for the same name before its end overwrites the first timestamp, so the
         * measured span begins at the latest start.
         */
        @JvmStatic
        fun logEventStart(event: String) {
            if (autotests) return
            synchronized(eventsWithTimer) {
                eventsWithTimer[event] = System.currentTimeMillis()
            }
        }

        /**
         * Reads and removes the start time under the lock, then logs outside it. An end with no
         * matching start, or a repeated end, sends nothing. The buckets are: below 750 ms
         * SUPERFAST, below 1500 FAST, below 4000 MEDIUM, otherwise SLOW. For example, 1200 ms
         * fails the first test and passes the second, giving FAST. A wall clock moved backwards
         * gives a negative delta, which lands in SUPERFAST.
         */
        @JvmStatic
        fun logEventEnd(event: String) {
            if (autotests) return
            var duration: EventDuration? = null
            synchronized(eventsWithTimer) {
                val currentTimeMillis = System.currentTimeMillis()
                eventsWithTimer[event]?.also {
                    eventsWithTimer.remove(event)
                    val delta = currentTimeMillis - it
                    duration = when {
                        delta < 750L -> EventDuration.SUPERFAST
                        delta < 1500L -> EventDuration.FAST
                        delta < 4000L -> EventDuration.MEDIUM
                        else -> EventDuration.SLOW
                    }
                }
            }
            if (duration != null) {
                // Built after the lock is released, so the analytics call never runs while
                // eventsWithTimer is held; DURATION carries the enum constant's name, such as
                // FAST.
                val bundle: Bundle = Bundle().apply {
                    putString("DURATION", duration!!.name)
                }
                logEvent(event, bundle)
            }
        }

        /**
         * String convenience overload; in autotests mode it returns before building the Bundle.
         */
        @JvmStatic
        fun logEvent(event: String, key: String, value: String) {
            if (autotests) return
            logEvent(event, Bundle().apply {
                putString(key, value)
            })
        }

        /**
         * The value is stored with putBoolean, so it reaches AppMetrica as a Boolean in the map
         * built by AppMetricaAnalytics.logEvent.
         */
        @JvmStatic
        fun logEvent(event: String, key: String, value: Boolean) {
            if (autotests) return
            logEvent(event, Bundle().apply {
                putBoolean(key, value)
            })
        }

        /**
         * A null id is sent as an empty string. Unlike logEvent, this call is not wrapped in
         * try/catch, so a library exception reaches the caller.
         */
        @JvmStatic
        fun setDeviceId(deviceId: String?) {
            appMetricaAnalytics?.setDeviceId(deviceId ?: "")
        }

        /**
         * Forwards all nine arguments unchanged. Nothing happens before init, and exceptions are
         * not caught here.
         */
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
            appMetricaAnalytics?.setDeviceData(isRemaindersEnabled, isCheckRemaindersEnabled, createProductByBarcodeScan,
                    isRoundingEnabled, orderAddItemsOnTop, freePriceSellEnabled, useLinearMenu, companyId, deviceId)
        }

        /**
         * Does not depend on appMetricaAnalytics; it writes straight to FirebaseCrashlytics. The
         * company id is used both as the user id and as the company_id key.
         */
        @JvmStatic
        fun setupCrashlyticsKeys(business: String,
                                         api: String,
                                         debug: Boolean,
                                         companyId: String,
                                         deviceId: String) {
            with(FirebaseCrashlytics.getInstance()) {
                setUserId(companyId)
                setCustomKey("company_id", companyId)
                setCustomKey("device_id", deviceId)
                setCustomKey("business_type", business)
                setCustomKey("current_api", api)
                setCustomKey("debug", debug)
            }
        }

        /**
         * All tabs share one event name, and the TAB parameter tells them apart.
         */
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

        /**
         * Always logs SIDEBAR_SELECT_ITEM. For the exact, case-sensitive string CLOUD it also logs
         * CLOUD_SIDEBAR, so that selection yields two events.
         */
        @JvmStatic
        fun sidebarSelectItem(item: String) {
            logEvent("SIDEBAR_SELECT_ITEM", "ITEM", item)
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

        /**
         * The boolean goes under the key SUCCESS, the same key orderClickAddDiscount uses.
         */
        @JvmStatic
        fun orderClickAddClient(available: Boolean) {
            logEvent("ORDER_CLICK_ADD_CLIENT", "SUCCESS", available)
        }

        @JvmStatic
        fun orderClickAddDiscount(available: Boolean) {
            logEvent("ORDER_CLICK_ADD_DISCOUNT", "SUCCESS", available)
        }

        /**
         * Uses the same TYPE key as transportCloseRoute, so both events carry the route type in
         * one place.
         */
        @JvmStatic
        fun transportOpenRoute(type: String) {
            logEvent("TRANSPORT_OPEN_ROUTE", "TYPE", type)
        }

        @JvmStatic
        fun transportCloseRoute(type: String) {
            logEvent("TRANSPORT_CLOSE_ROUTE", "TYPE", type)
        }

        /**
         * This and the cash, shift, history and order helpers below are bare events sent through
         * the Bundle overload, so they still go out in autotests mode.
         */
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

        /**
         * Builds the Bundle directly to send TYPE and FROM_SCAN_DIALOG together. This path is not
         * blocked by the autotests flag.
         */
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

        /**
         * FROM_ORDER here and in openProductCard is a boolean parameter, not a separate event.
         */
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

        /**
         * Also called by init right after activation, so each init call produces one LAUNCH_APP.
         */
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

        /**
         * Unstructured operations go to DOCUMENT_CONDRA_OPERATION and structured ones to
         * DOCUMENT_UPD_OPERATION, both under the TYPE key.
         */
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

        /**
         * The four KM helpers differ in two ways: VERIFICATION versus SELL_VERIFICATION in the
         * event name, and ALERT versus ACTION as the parameter key.
         */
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

        /**
         * Sends a boolean under the key TYPE, unlike the STATUS key that optionsVerifyKm and the
         * other option helpers use.
         */
        @JvmStatic
        fun optionsVcomInitialTest(success: Boolean) {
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

        /**
         * This and the following option and FFD helpers send the given boolean under STATUS.
         */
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

        /**
         * Integer codes become text with an error_ prefix, so code 42 is sent as CODE=error_42.
         * The String overload sends its code as given.
         */
        @JvmStatic
        fun userErrorEvent(code: Int) {
            logEvent("USER_ERROR_EVENT", "CODE", "error_$code")
        }

        /**
         * The device type goes under DEVICE. This helper and leaveHardwareRequest differ only in
         * event name.
         */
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

        /**
         * The two answers to the linear-menu prompt are separate bare events.
         */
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

        /**
         * BELRITRA is a boolean parameter key shared with onChangeCameraScanner.
         */
        @JvmStatic
        fun onScanWithCamera(isBelritra: Boolean) {
            logEvent("SCAN_WITH_CAMERA", "BELRITRA", isBelritra)
        }

        @JvmStatic
        fun onChangeCameraScanner(isBelritra: Boolean) {
            logEvent("CHANGE_CAMERA_SCANNER", "BELRITRA", isBelritra)
        }

        /**
         * The count is sent as text, so 3 becomes the string 3, because the key-value overloads
         * accept only String or Boolean.
         */
        @JvmStatic
        fun deleteAllDeferedOrders(count: Int) {
            logEvent("DELETE_DEFERRED_ORDERS", "COUNT", count.toString())
        }

        /**
         * The code is converted to text as well; there is no Int key-value overload.
         */
        @JvmStatic
        fun onMQTTConnectionFailure(code: Int) {
            logEvent("MQTT_CONNECTION_FAILURE", "CODE", code.toString())
        }

        /**
         * MQTT and CCS sends share SYNC_SEND and differ only in the TYPE value.
         */
        @JvmStatic
        fun sendViaMQTT() {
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

        /**
         * Migration outcomes are three separate bare events rather than one event with a result
         * parameter.
         */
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

        /**
         * The calendar and list views are separate bare events.
         */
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

        /**
         * Sent as OPEN_APPOINTMENT, with the action told apart only by the parameter key
         * DELETE_APPOINTMENT and an empty value. changeAppointment follows the same pattern.
         */
        @JvmStatic
        fun deleteAppointment() {
            logEvent("OPEN_APPOINTMENT", "DELETE_APPOINTMENT", "")
        }

        @JvmStatic
        fun changeAppointment() {
            logEvent("OPEN_APPOINTMENT", "CHANGE_APPOINTMENT", "")
        }

        /**
         * A bare CREATED_APPOINTMENT. The four helpers that follow reuse this event name and mark
         * what was added with an empty-valued key, such as CLIENT_ADD_TO_APPOINTMENT. They go
         * through the String overload, so unlike this one they are skipped in autotests mode.
         */
        @JvmStatic
        fun createdAppointment() {
            logEvent("CREATED_APPOINTMENT")
        }

        @JvmStatic
        fun clientAddToAppointment() {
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

        /**
         * The tariff id goes under ID, the value of the TARIFF constant.
         */
        @JvmStatic
        fun settingsSubscriptionSelectTariff(tariff: String) {
            logEvent("SETTINGS_SUBSCRIPTION_SELECT_TARIFF", "ID", tariff)
        }

        /**
         * The event name is built at runtime, so type card gives SETTINGS_SUBSCRIPTION_PAY_CARD
         * and an empty type gives SETTINGS_SUBSCRIPTION_PAY_. uppercase() uses the invariant
         * locale, so the name does not vary with the device language.
         */
        @JvmStatic
        fun settingsSubscriptionGoToPayment(id: String, type: String) {
            logEvent("SETTINGS_SUBSCRIPTION_PAY_${type.uppercase()}", "ID", id)
        }

        @JvmStatic
        fun updLandingGoToPayment() {
            logEvent("UPD_LANDING_GO_TO_PAYMENT")
        }

        /**
         * Same naming scheme as settingsSubscriptionGoToPayment, with a PAID_ prefix instead of
         * PAY_.
         */
        @JvmStatic
        fun settingsSubscriptionSuccessfullyPaid(id: String, type: String) {
            logEvent("SETTINGS_SUBSCRIPTION_PAID_${type.uppercase()}", "ID", id)
        }

        /**
         * The source goes under SOURCE, the value of the SOURCE constant.
         */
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

        /**
         * Story and banner events carry the campaign under the mixed-case key Campaign, unlike the
         * upper-case keys used elsewhere.
         */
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

        /**
         * A null campaign is sent as an empty string; the banner click helpers accept only
         * non-null strings.
         */
        @JvmStatic
        fun onShowBanner(campaign: String?) {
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
     * Only the constant's name is sent, as the DURATION value. logEventEnd maps its thresholds
     * explicitly and does not use the declaration order.
     */
    enum class EventDuration {
        SLOW, MEDIUM, FAST, SUPERFAST
    }
}
