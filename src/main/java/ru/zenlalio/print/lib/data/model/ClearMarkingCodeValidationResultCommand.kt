/*
 * A command with no fields, identified only by its fixed BaseEntity type string.
 */
package ru.zenlalio.print.lib.data.model

class ClearMarkingCodeValidationResultCommand : BaseEntity("clearMarkingCodeValidationResult")
