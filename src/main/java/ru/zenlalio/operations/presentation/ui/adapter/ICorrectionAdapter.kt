/*
 * Lets a caller replace an adapter's rows with items of any type.
 */
package ru.zenlalio.operations.presentation.ui.adapter

interface ICorrectionAdapter {

    fun updateItems(items: List<Any>)
}
