/*
 * Mutable reply holder for a marking code validation status, whose four fields may each be null.
 */
package ru.zenlalio.print.lib.data.model

class GetMarkingCodeValidationStatusResponse (
	var ready: Boolean?,
	var sentImcRequest: Boolean?,
	var driverError: DriverError?,
	var onlineValidation: OnlineValidation?,
)
