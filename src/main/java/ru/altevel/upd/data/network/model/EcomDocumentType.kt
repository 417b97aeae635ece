/*
 * A plain enum of two document kinds with no serialization annotations.
 */
package ru.altevel.upd.data.network.model

enum class EcomDocumentType {
    UPD_DOP,
    UPD_SCHFDOP
}
