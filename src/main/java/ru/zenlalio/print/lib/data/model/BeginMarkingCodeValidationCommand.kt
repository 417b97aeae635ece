/*
 * Starts marking code validation and carries its parameters under params.
 */
package ru.zenlalio.print.lib.data.model

class BeginMarkingCodeValidationCommand(val params: BeginMarkingCodeParams): BaseEntity("beginMarkingCodeValidation")
