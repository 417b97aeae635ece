/*
 * Correction directions, sell or buy, held in Correction's type field.
 */
package ru.zenlalio.print.lib.data.model

enum class CorrectionType {
    sellCorrection,
    buyCorrection
}
