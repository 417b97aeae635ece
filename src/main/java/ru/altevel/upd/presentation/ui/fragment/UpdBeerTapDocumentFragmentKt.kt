/*
 * Declares a file-private bundle key constant whose value is "document".
 */
package ru.altevel.upd.presentation.ui.fragment

private const val DOCUMENT_KEY: String = "document"
