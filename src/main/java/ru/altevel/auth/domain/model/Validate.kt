/*
 * Validation request that stores its ValidationKey as the key's string value at construction.
 */
package ru.altevel.auth.domain.model

class Validate constructor(
        key: ValidationKey,
        val value: String,
        val context: ValidationContext? = null
) {
    var key: String

    init {
        this.key = key.value
    }
}
