/*
 * Enumerates four toast kinds: default, success, warning and error.
 */
package ru.altevel.base.presentation.ui.toasts

@Suppress("unused")
enum class ToastType {
    DEFAULT, SUCCESS, WARNING, ERROR
}
