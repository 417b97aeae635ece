/*
 * Shows a list of PvzOrderVM orders in a RecyclerView. The presenter's list arrives through
 * update, which copies it into the adapter's own list and redraws every row. Each row shows the
 * order's date, number and price, and passes taps to clickOnOrder.
 */
package com.altevel.pvz.presentation.orders_screen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.altevel.pvz.domain.model.PvzOrderVM
import java.text.SimpleDateFormat
import java.util.Locale
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.timber
import ru.altevel.pvz.R
import ru.altevel.pvz.databinding.ItemPvzScreenBinding

class PvzAdapter(
    val clickOnOrder: (PvzOrderVM) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. update copies the caller's elements into it, so later changes to
     * the caller's list reach the rows only on the next update.
     */
    private var items: MutableList<PvzOrderVM> = mutableListOf()
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    fun update(orders: List<PvzOrderVM>) {
        items.clear()
        items.addAll(orders)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        timber().d("getItemCount ${items.size}")
        return items.size
    }

    /**
     * This only redraws the row and leaves items as they are, so the PvzOrderVM at that position
     * must already hold the new values.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPvzScreenBinding.inflate(inflater, parent, false)
        return PvzItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder creates only PvzItemViewHolder.
        val vm = items[position]
        (holder as PvzItemViewHolder).bind(vm)
    }

    inner class PvzItemViewHolder(private val binding: ItemPvzScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PvzOrderVM) {
            with(binding) {
                // The listener is set again on every bind, so a recycled row reports the item it
                // shows now, not an earlier one.
                root.setOnClickListener {
                    clickOnOrder.invoke(item)
                }
                pvzDate.text = dateFormat.format(item.data)
                // The number is filled into the format pattern from the pvz_order_number string
                // resource.
                pvzNumber.text = String.format(itemView.context.resources.getString(R.string.pvz_order_number), item.number)
                pvzPrice.text = Money(item.price).format()
            }
        }
    }
}
