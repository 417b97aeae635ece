/*
 * Summary state of an item, derived from its codes in UpdDocumentItem.status.
 */
package ru.altevel.upd.presentation.model

enum class UpdDocumentItemStatus {
    DEFAULT, SUCCESS, ERROR
}
