/*
 * Shows campaign rows and section headings in one list. The list is untyped and mixes
 * NewLoyaltyCampaignModel rows with Int string resource ids, which act as headings.
 * getItemViewType sorts each item by its runtime class. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the item back to the same kind. The three constructor
 * callbacks go to every CampaignHolder and are wired to its buttons on each bind.
 */
package ru.altevel.loyalty.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.loyalty.R
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.databinding.FragmentDialogDiscountItemBinding
import ru.altevel.loyalty.databinding.FragmentDialogDiscountTitleItemBinding
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel

class CampaignsAdapter(val clickAction: (NewLoyaltyCampaignModel) -> Unit,
                       val infoAction: (NewLoyaltyCampaignModel) -> Unit,
                       val deleteAction: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds campaign models and heading resource ids in display order. setItems and clearItems
     * replace the whole list; it is never changed in place.
     */
    private var items: List<Any> = emptyList()

    /**
     * Any viewType other than CAMPAIGN, TITLE included, gets a TitleHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        CAMPAIGN -> CampaignHolder(
            FragmentDialogDiscountItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), clickAction, infoAction, deleteAction
        )
        else -> TitleHolder(
            FragmentDialogDiscountTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    /**
     * Only NewLoyaltyCampaignModel items are CAMPAIGN rows; every other item is treated as a
     * heading.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is NewLoyaltyCampaignModel -> CAMPAIGN
        else -> TITLE
    }

    /**
     * Keeps the given list reference and redraws every row, because no diff is computed.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.items = emptyList()
        notifyDataSetChanged()
    }

    /**
     * The casts rely on getItemViewType, so every non-campaign item must be an Int string resource
     * id or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CampaignHolder -> holder.update(items[position] as NewLoyaltyCampaignModel)
            is TitleHolder -> holder.update(items[position] as Int)
        }
    }

    inner class CampaignHolder(val view: FragmentDialogDiscountItemBinding,
                               val clickAction: (NewLoyaltyCampaignModel) -> Unit,
                               val infoAction: (NewLoyaltyCampaignModel) -> Unit,
                               val deleteAction: () -> Unit) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Holders are recycled, so each bind resets visibility first: info shown and delete
         * hidden. Only then does the manual case override them.
         */
        fun update(campaign: NewLoyaltyCampaignModel) {
            view.checkBox.isChecked = campaign.selected
            view.topTextView.text = campaign.name
            view.descTextView.setVisible(campaign.description != null)
            view.descTextView.text = campaign.description ?: ""
            view.infoButton.viewVisible()
            view.deleteButton.viewGone()
            // A manual campaign shows a fixed title instead of its name. The info button is hidden
            // but keeps its space, and the description is always shown.
            if (campaign.isManual) {
                view.infoButton.viewInvisible()
                view.topTextView.setText(R.string.discounts_title_manual_title)
                view.descTextView.viewVisible()
                // A positive value forces the checkbox on, whatever campaign.selected says.
                // Absolute passes true for both format flags. Relative passes false and then
                // appends "%".
                if (campaign.discountValue > BigDecimal.ZERO) {
                    view.deleteButton.viewVisible()
                    view.checkBox.isChecked = true
                    var text = Money.create(campaign.discountValue).format(
                        campaign.discountType == LoyaltyDiscountType.Absolute,
                        campaign.discountType == LoyaltyDiscountType.Absolute
                    )
                    if (campaign.discountType == LoyaltyDiscountType.Relative) {
                        text += "%"
                    }
                    view.descTextView.text =
                        itemView.resources.getString(R.string.discounts_title_manual_set_desc, text)
                } else {
                    // Zero or a negative value unchecks the box, whatever campaign.selected says,
                    // and hides delete.
                    view.deleteButton.viewGone()
                    view.checkBox.isChecked = false
                    view.descTextView.setText(R.string.discounts_title_manual_not_set_desc)
                }

            }
            // Listeners are set again on every bind, so a recycled holder reports the campaign it
            // currently shows.
            view.infoButton.setOnClickListener { infoAction(campaign) }
            view.deleteButton.setOnClickListener { deleteAction() }
            view.clickableView.setOnClickListener { clickAction(campaign) }
        }
    }

    inner class TitleHolder(val view: FragmentDialogDiscountTitleItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * titleRes must be a string resource id taken from the items list.
         */
        fun update(@StringRes titleRes: Int) {
            view.titleTextView.setText(titleRes)
        }
    }

}
