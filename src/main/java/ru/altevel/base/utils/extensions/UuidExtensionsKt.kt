/*
 * Nullable UUID helper that substitutes the all-zero UUID for null.
 */
package ru.altevel.base.utils.extensions

import java.util.UUID

fun UUID?.orZero(): UUID = this ?: UUID(0L, 0L)
