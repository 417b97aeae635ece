/*
 * A plain enum with two document kinds, structured and unstructured.
 */
package ru.altevel.upd.data.network.model

enum class DocumentType {
    STRUCTURED,
    UNSTRUCTURED
}
