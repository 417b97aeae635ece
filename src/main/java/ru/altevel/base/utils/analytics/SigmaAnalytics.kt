package ru.altevel.base.utils.analytics

// region crush
private const val USER_ERROR_EVENT = "USER_ERROR_EVENT"
//endregion

// region app life cycle
private const val LAUNCH_APP = "LAUNCH_APP"
/**
 * Private top-level constants are visible only in this file. Each value equals its name except
 * SETTINGS_SUBSCRIPTION_PROLONG_TARIFF, READ_STORY and TARIFF.
 */
private const val REGISTER_APP = "REGISTER_APP"
private const val ACTIVATE_APP = "ACTIVATE_APP"
/**
 * Sits in the app life cycle region; region comments only fold code in the editor and group
 * nothing at runtime.
 */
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
/**
 * CHEK is spelled this way in both name and value; editing the value changes the string itself,
 * not just the identifier.
 */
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
 * The string is SETTINGS_SUBSCRIPTION_PAY, not the constant's name; renaming the constant leaves
 * that string unchanged, editing the value does not.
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
 * Name and value differ in word order: the string is STORY_READ.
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
/**
 * Distinct from CREATE_APPOINTMENT above; the two strings differ only by the letter D, and merging
 * them would make the two events indistinguishable.
 */
private const val CREATED_APPOINTMENT = "CREATED_APPOINTMENT"
private const val CLIENT_ADD_TO_APPOINTMENT = "CLIENT_ADD_TO_APPOINTMENT"
private const val MASTER_ADD_TO_APPOINTMENT = "MASTER_ADD_TO_APPOINTMENT"
private const val SERVICE_ADD_TO_APPOINTMENT = "SERVICE_ADD_TO_APPOINTMENT"
/**
 * The double underscore is part of both the name and the string value.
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
 * Public, unlike its neighbours, so code outside this file may refer to it; narrowing it to
 * private would break such uses.
 */
const val DURATION_ADD_TO_ORDER = "DURATION_ADD_TO_ORDER"

private const val FFD_12_SELL_DM_WITHOUT_REQUEST = "FFD_12_SELL_DM_WITHOUT_REQUEST"
private const val FFD_12_SEND_DM_WITHOUT_RESPONSE = "FFD_12_SEND_DM_WITHOUT_RESPONSE"
private const val FFD_12_SELL_DM_WITH_ERROR = "FFD_12_SELL_DM_WITH_ERROR"

/**
 * Public for the same reason as DURATION_ADD_TO_ORDER.
 */
const val DURATION_PRODUCT_CARD_OPEN = "DURATION_PRODUCT_CARD_OPEN"

private const val MRC_0_ADD_TO_ORDER = "MRC_0_ADD_TO_ORDER"

/**
 * These duration names are public too, and the DURATION_ prefix is part of each string.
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
 * The constant is named TARIFF but its string is ID, so code using TARIFF gets ID.
 */
private const val TARIFF = "ID"
