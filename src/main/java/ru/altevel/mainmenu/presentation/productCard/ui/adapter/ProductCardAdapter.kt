/*
 * Feeds the product card's property list into a RecyclerView as three kinds of rows: section
 * titles, single-choice variation rows and toggleable modifier rows. getItemViewType hands each
 * item's type ordinal to onCreateViewHolder, which inflates the matching layout. onBindViewHolder
 * then casts the holder by the item's class. Row clicks don't change any state here; they call the
 * two constructor callbacks. The selected flag only changes when notifyPropertyChanged writes it
 * into the stored item and redraws that row.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.UUID

import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.databinding.ViewVariationCheckboxBinding
import ru.altevel.mainmenu.databinding.ViewVariationModifierLayoutBinding
import ru.altevel.mainmenu.databinding.ViewVariationRadioBinding
import ru.altevel.mainmenu.presentation.productCard.model.IProductProperty
import ru.altevel.mainmenu.presentation.productCard.model.ModifierPropertyItem
import ru.altevel.mainmenu.presentation.productCard.model.ProductPropertyTitle
import ru.altevel.mainmenu.presentation.productCard.model.ProductPropertyType
import ru.altevel.mainmenu.presentation.productCard.model.VariationPropertyItem

/**
 * Both callbacks receive ids taken from the bound item. The modifier callback also gets the group
 * id and the selection state the row should switch to.
 */
class ProductCardAdapter(
    val selectVariationAction: (id: UUID) -> Unit,
    val selectModifierAction: (id: UUID, modifierGroupId: UUID, selected: Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned copy of the rows: setItems replaces its whole content, and
     * notifyPropertyChanged mutates entries in place.
     */
    private val items: MutableList<IProductProperty> = mutableListOf()

    override

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType, converted back to a
        // ProductPropertyType. Every type other than VARIATION and MODIFIER falls to the title
        // layout.
        return when (ProductPropertyType.valueOf(viewType)) {
            ProductPropertyType.VARIATION -> VariationHolder(
                ViewVariationRadioBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ProductPropertyType.MODIFIER -> ModifierHolder(
                ViewVariationCheckboxBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> TitleHolder(ViewVariationModifierLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder is cast according to the item's class, so an item's type must agree with its
        // class or the cast fails. An item of any other class is left unbound.
        when {
            item is ProductPropertyTitle -> (holder as TitleHolder).bindTo(item)
            item is VariationPropertyItem -> (holder as VariationHolder).bindTo(item)
            item is ModifierPropertyItem -> (holder as ModifierHolder).bindTo(item)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Returns the ordinal of the item's own type, which onCreateViewHolder turns back into a
        // layout choice.
        return items[position].type.ordinal
    }

    fun setItems(items: List<IProductProperty>) {
        // The caller's list is copied, so later changes to it don't reach the adapter.
        // notifyDataSetChanged then redraws every row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun notifyPropertyChanged(index: Int, selected: Boolean) {
        // index must be a valid position in the current list. The flag is written before the
        // redraw so that onBindViewHolder reads the new value.
        items[index].selected = selected
        try {
            notifyItemChanged(index)
        } catch (e: Exception) {
            timber().d(e)
        }
    }

    inner class ModifierHolder(private val binding: ViewVariationCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: ModifierPropertyItem) {
            binding.itemCheckboxButton.isChecked = item.selected
            binding.itemCheckboxButton.text = item.title
            binding.checkboxPriceTextView.text = item.formattedPrice()
            // The listener is set again on every bind because holders are reused, so it always
            // captures the item currently shown.
            binding.root.setOnClickListener {
                // Requests the opposite of the current state; for example, a selected modifier
                // requests false. The checkbox itself only updates after notifyPropertyChanged.
                selectModifierAction(item.id, item.modifierGroupId, !item.selected)
            }
        }
    }

    inner class TitleHolder(private val binding: ViewVariationModifierLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: ProductPropertyTitle) {
            // A string resource, when present, wins over the plain title. The ?: 0 fallback is
            // never reached after this null check.
            if (item.titleRes != null) {
                binding.titleTextView.text = binding.root.resources.getString(item.titleRes ?: 0)
            } else {
                binding.titleTextView.text = item.title
            }
            // The required marker is shown only for required sections.
            binding.necessaryTextView.setVisible(item.required)
        }
    }

    inner class VariationHolder(private val binding: ViewVariationRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: VariationPropertyItem) {
            binding.itemRadioButton.isChecked = item.selected
            binding.itemRadioButton.text = item.title
            binding.radioPriceTextView.text = item.formattedPrice()
            // The hint line appears only for a non-null, non-empty hint. Otherwise it is removed
            // from the layout with viewGone.
            if (!item.hint.isNullOrEmpty()) {
                binding.variationRemainder.viewVisible()
                binding.variationRemainder.text = item.hint
            } else {
                binding.variationRemainder.viewGone()
            }
            binding.root.setOnClickListener {
                // Only the variation id is passed; unlike modifiers, no selected state is sent.
                selectVariationAction(item.id)
            }
        }
    }
}
