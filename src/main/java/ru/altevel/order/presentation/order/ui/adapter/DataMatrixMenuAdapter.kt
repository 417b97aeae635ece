package ru.altevel.order.presentation.order.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ru.altevel.order.databinding.ListItemDatamatrixOptionBinding
import ru.altevel.order.presentation.order.model.DataMatrixMenuItem

/**
 * Rows of the data matrix options popup: an icon and a title, both resource ids. An item whose
 * icon id is not positive shows no icon.
 */
class DataMatrixMenuAdapter(
    private val items: List<DataMatrixMenuItem>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DataMatrixMenuItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ListItemDatamatrixOptionBinding.bind(it) }
            ?: ListItemDatamatrixOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = items[position]
        if (item.iconId > 0) {
            binding.icon.setImageResource(item.iconId)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.setImageDrawable(null)
            binding.icon.visibility = View.GONE
        }
        binding.name.setText(item.textId)
        return binding.root
    }
}
