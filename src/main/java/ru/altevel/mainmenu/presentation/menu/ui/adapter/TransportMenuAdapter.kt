/*
 * Renders transport menu entries as tiles inflated from ListItemMenuTransportBinding, using the
 * item list and click callbacks held by BaseMenuAdapter. Product items show a formatted price and
 * a tram, trolleybus or bus icon and colour chosen by transport type, and their taps go to
 * clickOnProduct. Category items restore the layout's original price text, image and background,
 * and their taps go to clickOnCategory. The added-item animation from the base adapter does
 * nothing here.
 */
package ru.altevel.mainmenu.presentation.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.ListItemMenuTransportBinding
import ru.altevel.mainmenu.domain.model.IMainMenuItem
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.ParentMenuItemModel
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.transport.data.db.model.TransportType

class TransportMenuAdapter(
    items: MutableList<IMenuItem>,
    clickOnProduct: (IMainMenuItem) -> Unit,
    clickOnCategory: (ParentMenuItemModel) -> Unit
) : BaseMenuAdapter(items, clickOnProduct, clickOnCategory) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ListItemMenuTransportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransportItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as TransportItemViewHolder).bind(item)
    }

    override fun showAddedAnimation(itemUuid: UUID) {
        // здесь аниация не нужна
    }

    /**
     * Declared inner so bind can reach the click callbacks held by the enclosing adapter.
     */
    inner class TransportItemViewHolder(
        private val binding: ListItemMenuTransportBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These values are read once, from the freshly inflated layout. A category row restores
         * them because a holder that was last bound to a product has had its price, image and
         * background overwritten.
         */
        private val context = binding.root.context
        private val defaultPrice = binding.itemPrice.text
        private val defaultImage = binding.itemImage.drawable
        private val defaultBackground = binding.itemLayout.background?.constantState
        fun bind(item: IMenuItem) {
            binding.itemTitle.text = item.name

            if (item is IMainMenuItem) {
                binding.itemLayout.setOnClickListener { clickOnProduct(item) }
                binding.itemPrice.text = Money.create(item.price).format(false, false)
                // Only ProductMainMenuItemModel gets a transport icon and colour. Other
                // IMainMenuItem types keep whatever image and background the view already has.
                if (item is ProductMainMenuItemModel) {
                    when (item.transportType) {
                        TransportType.TRAM -> {
                            binding.itemImage.setImageDrawable(
                              ContextCompat.getDrawable(context, R.drawable.ic_tram_front)
                            )
                            binding.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.tuna))
                        }
                        TransportType.TROLLEY -> {
                            binding.itemImage.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_trolleybus_front)
                            )
                            binding.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.accent2))
                        }
                        else -> {
                            binding.itemImage.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_bus_front)
                            )
                            binding.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                        }
                    }
                }
            } else if (item is ParentMenuItemModel) {
                binding.itemLayout.setOnClickListener { clickOnCategory(item) }
                binding.itemPrice.text = defaultPrice
                binding.itemImage.setImageDrawable(defaultImage)
                // A new drawable is built from the saved constant state so the row does not reuse
                // the original instance. If the layout had no background, the background becomes
                // null.
                binding.itemLayout.background = defaultBackground?.newDrawable()
            }
        }
    }
}
