/*
 * Two values that tell apart a slot being added from a slot being removed.
 */
package ru.altevel.upd.domain.model

enum class EventType {
    SLOT_ADDED, SLOT_REMOVED
}
