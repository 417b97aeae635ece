/*
 * Wraps one InfoCheckResult; as a plain class, instances compare by reference.
 */
package ru.zenlalio.print.lib.data.model

class OnlineValidation(
    val itemInfoCheckResult: InfoCheckResult,
)
