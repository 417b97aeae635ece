/*
 * Serializable holder of optional title and message ids plus a hard-reset flag.
 */
package ru.altevel.settings.presentation.model

import java.io.Serializable

data class Params(
    var title: Int? = null,
    var message: Int? = null,
    var hardReset: Boolean = false
) : Serializable
