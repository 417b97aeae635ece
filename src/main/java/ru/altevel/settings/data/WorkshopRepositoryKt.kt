/*
 * Holds the entity name constant that WorkshopRepository reports as entityName.
 */
package ru.altevel.settings.data

const val WORKSHOP: String = "workshop"
