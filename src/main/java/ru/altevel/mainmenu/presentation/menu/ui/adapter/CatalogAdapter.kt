/*
 * Shows KirgiziaPosition entries as product rows in a RecyclerView. update replaces the whole
 * backing list and redraws every row. The inner Holder binds each row, and tapping a row passes
 * its position object to the constructor's callback.
 */
package ru.altevel.mainmenu.presentation.menu.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.ListItemMenuProductBinding

class CatalogAdapter(private val clickOnProduct: (KirgiziaPosition) -> Unit)
    : RecyclerView.Adapter<CatalogAdapter.Holder>() {

    private val items: MutableList<KirgiziaPosition> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes the caller makes to
     * catalog do not reach it; an empty list leaves no rows.
     */
    fun update(catalog: List<KirgiziaPosition>) {
        items.clear()
        items.addAll(catalog)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same product layout, so viewType is ignored; attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogAdapter.Holder {
        val binding = ListItemMenuProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return Holder(binding)
    }

    override fun onBindViewHolder(holder: CatalogAdapter.Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class Holder(private val binding: ListItemMenuProductBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once per holder and reused on each bind to resolve theme colours.
         */
        private val context = binding.root.context

        fun bind(item: KirgiziaPosition) {
            with(binding) {
                itemTitle.text = item.name
                // The price is always shown as a zero amount, and the stock count, its icon and
                // the image are hidden, whatever the item holds.
                itemPrice.text = Money.zero().format(true, true)

                itemsLeft.visibility = View.GONE
                itemsLeftImg.visibility = View.GONE

                // Colours come from the theme attribute base_00 on every bind, so a recycled row
                // gets them set again.
                itemTitle.setTextColor(ContextCompat.getColor(context, context.getAttrColorRes(R.attr.base_00)))
                itemsLeft.setTextColor(ContextCompat.getColor(context, context.getAttrColorRes(R.attr.base_00)))

                itemImage.visibility = View.GONE
                itemsLeftImg.setColorFilter(ContextCompat.getColor(context, context.getAttrColorRes(R.attr.base_00)))

                // A new listener is set on each bind, so a recycled row reports the item it shows
                // now rather than an earlier one.
                itemLayout.setOnClickListener {
                    clickOnProduct(item)
                }
            }
        }
    }
}
