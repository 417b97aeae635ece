package ru.altevel.fiscal.data.model

import ru.zenlalio.print.lib.data.model.BaseEntity

/**
 * Method name given to BaseEntity. Only this string differs from SignDataByResponseKey.
 */
private const val METHOD = "signDataByRequestKey"
/**
 * Подписать данные ключом индекса.
 *
 * @property data Данные для расчёта подписи в формате base64.
 *
 */
class SignDataByRequestKey(val data: String) : BaseEntity(METHOD)
