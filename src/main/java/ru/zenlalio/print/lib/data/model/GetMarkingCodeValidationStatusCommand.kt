/*
 * Request type that passes getMarkingCodeValidationStatus as its command name to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

class GetMarkingCodeValidationStatusCommand : BaseEntity("getMarkingCodeValidationStatus")
