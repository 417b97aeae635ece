/*
 * Lists beer taps in a RecyclerView: update swaps in a new item list, onCreateViewHolder inflates
 * a ListItemTapBinding row, and Holder.bind fills that row from the item at its position and
 * routes row clicks to the clickOnTap callback.
 */
package com.altevel.beertap.presentation.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.altevel.beertap.domain.model.BeerTapItemVM

import ru.altevel.base.utils.extensions.orZero
import ru.altevel.beertap.R
import ru.altevel.beertap.databinding.ListItemTapBinding

class BeerTapsAdapter(
    private val clickOnTap: (item: BeerTapItemVM) -> Unit
) : RecyclerView.Adapter<BeerTapsAdapter.Holder>() {

    /**
     * The adapter's own copy of the last list given to update, so later changes to the caller's
     * list are not seen until update is called again.
     */
    private val items = mutableListOf<BeerTapItemVM>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun update(catalog: List<BeerTapItemVM>) {
        items.clear()
        items.addAll(catalog)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListItemTapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class Holder (private val binding: ListItemTapBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: BeerTapItemVM) {
            with(binding) {
                tapNameTextView.text = item.tapName
                // A tap with no variation shows the tap_card_free text instead of a variation
                // name.
                variationNameTextView.text = if (item.variation == null) context.getString(R.string.tap_card_free) else item.variation?.fullName
                validTillTextView.text = context.getString(R.string.tap_card_valid_till, item.validTill ?: "")
                sizeTextView.text = context.getString(R.string.tap_card_capacity, "${item.capacity.orZero()}")
                beerBarrelView.update(item.capacity, item.remainder)
                // This listener is set on every bind, so a recycled row reports the item it shows
                // now, not the one it showed before.
                itemLayout.setOnClickListener { clickOnTap(item) }
            }
        }
    }

}
