/*
 * Immutable four-string industry attribute record; the defaults give one fixed set of values,
 * while create builds another that embeds a request id and time.
 */
package ru.zenlalio.print.lib.data.model

data class IndustryInfo(
	val date: String = "2016.08.11",
	val fois: String = "030",
	val industryAttribute: String = "crpt=mrk",
	val number: String = "787",
) {
	companion object {
		/**
		 * For example, reqId abc and reqTimestamp 5 give industryAttribute UUID=abc&Time=5, and
		 * the other three fields are constants.
		 */
		fun create(reqId: String, reqTimestamp: Long) = IndustryInfo(
			date = "2023.11.21",
			fois = "030",
			industryAttribute = "UUID=$reqId&Time=$reqTimestamp",
			number = "1944",
		)
	}
}
