package ru.altevel.fiscal.data.model

import ru.zenlalio.print.lib.data.model.BaseEntity

/**
 * Method name given to BaseEntity. Only this string differs from SignDataByRequestKey.
 */
private const val METHOD = "signDataByResponseKey"
/**
 * Подписать данных ключом индекса.
 *
 * @property data Данные для расчёта подписи в формате base64.
 *
 */
class SignDataByResponseKey(val data: String) : BaseEntity(METHOD)
