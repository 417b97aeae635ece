/*
 * Shows a list of product variations, each with a name and a formatted price, and reports which
 * one is tapped. updateDataSet replaces the whole list and redraws every row. Each row's click
 * listener is set again on every bind, so it always passes the product now shown at that position.
 */
package ru.altevel.mainmenu.presentation.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.databinding.ItemSelectProductVariationBinding
import ru.altevel.mainmenu.domain.model.ProductModel

class ProductsAdapter(
    private val onItemClickListener: (ProductModel) -> Unit
) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

    private val entities = mutableListOf<ProductModel>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't affect the rows shown.
     */
    fun updateDataSet(data: List<ProductModel>) {
        entities.clear()
        entities.addAll(data)
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSelectProductVariationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = entities[position]
        holder.binding.apply {
            name.text = item.name
            price.text = Money.createOrZero(item.price).format(true, true)
            root.setOnClickListener { onItemClickListener(item) }
        }
    }

    override fun getItemCount(): Int = entities.size

    inner class Holder(val binding: ItemSelectProductVariationBinding) : RecyclerView.ViewHolder(binding.root)
}
