/*
 * Result of beginning validation, holding only the offline validation outcome.
 */
package ru.zenlalio.print.lib.data.model

class BeginMarkingCodeValidationResponse(
    val offlineValidation: OfflineValidation
)
