/*
 * Contract for filling an existing view with data from an untyped item.
 */
package ru.altevel.base.presentation.ui.views

import android.view.View

interface IListContainerAdapter {
    fun bind(view: View, item: Any)
}
