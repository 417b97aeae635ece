/*
 * Command that cancels marking code validation and carries only its tag.
 */
package ru.zenlalio.print.lib.data.model

class CancelMarkingCodeValidationCommand: BaseEntity("cancelMarkingCodeValidation")
