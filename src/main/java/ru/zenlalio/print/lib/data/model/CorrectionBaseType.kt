/*
 * Kinds of correction basis, held in Correction's correctionType field.
 */
package ru.zenlalio.print.lib.data.model

enum class CorrectionBaseType {
    self,
    instruction
}
