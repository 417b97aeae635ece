/*
 * Pairs a slot event type with the native slot id it concerns; data class equality compares both.
 */
package ru.altevel.upd.domain.model

import com.sun.jna.NativeLong

data class UpdEvent(val eventType: EventType, val slotId: NativeLong)
