/*
 * Holds fields read by Jackson; unknown JSON properties are ignored and absent fields stay empty.
 */
package ru.altevel.base.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class QaslHttpError {

    var message: String = ""

    var field: String = ""

    var code: String = ""

    var description: String = ""
}
