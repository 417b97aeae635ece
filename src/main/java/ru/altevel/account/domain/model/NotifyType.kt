/*
 * Two notification levels, informational and warning, with nothing else attached.
 */
package ru.altevel.account.domain.model

enum class NotifyType {

    INFO,
    WARNING
}
