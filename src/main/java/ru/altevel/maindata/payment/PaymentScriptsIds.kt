package ru.altevel.maindata.payment

/**
 * Фискальный чек безналичная оплата (не СБП)
 */
const val FISCAL_CARD_SCRIPT_ID = "d25299a1-dabd-4aee-95ef-3981f01ea6af"

/**
 * Фискальный чек наличная оплата
 */
const val FISCAL_CASH_SCRIPT_ID = "c83773b8-d2cc-41cb-9170-a0d7a6fff479"

/**
 * Фискальный чек оплата по СБП
 */
const val FISCAL_SBP_SCRIPT_ID = "e4b89aae-3399-4edb-96e8-6070bb1667fc"

/**
 * Нефискальный чек наличная оплата
 */
const val NON_FISCAL_CASH_SCRIPT_ID = "7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde"

/**
 * Фискальный чек комбо оплата
 */
const val FISCAL_COMBO_SCRIPT_ID = "8f11ce41-2ba4-4518-80ea-88386194c41b"
