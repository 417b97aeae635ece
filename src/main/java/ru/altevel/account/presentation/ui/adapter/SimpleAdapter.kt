/*
 * Base for delegation adapters that redraw the whole list after every setItems call, null
 * included, by calling notifyDataSetChanged once the items are stored.
 */
package ru.altevel.account.presentation.ui.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.altevel.base.domain.model.ListItem

abstract class SimpleAdapter : ListDelegationAdapter<List<ListItem>>() {

    override fun setItems(items: List<ListItem>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
