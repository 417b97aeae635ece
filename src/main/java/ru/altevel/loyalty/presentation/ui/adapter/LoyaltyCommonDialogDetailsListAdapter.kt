/*
 * Lists title and info pairs for a campaign details dialog, with one row layout. Rows are added
 * one at a time through addNotEmpty, which skips any pair with no info. Each insert notifies only
 * the new last row, and clearItems empties the list and redraws everything.
 */
package ru.altevel.loyalty.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.loyalty.databinding.FragmentDialogDiscountDetailedItemBinding

class LoyaltyCommonDialogDetailsListAdapter :
    RecyclerView.Adapter<LoyaltyCommonDialogDetailsListAdapter.Holder>() {

    private val items: ArrayList<LoyaltyCampaignDetailItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(
            FragmentDialogDiscountDetailedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * For example, ("Terms", null) or ("Terms", "") adds nothing. ("Terms", "5") is appended, and
     * only position lastIndex is announced.
     */
    fun addNotEmpty(title: String, info: String?) {
        if (!info.isNullOrEmpty()) {
            items.add(LoyaltyCampaignDetailItem(title,info))
            notifyItemInserted(items.lastIndex)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    class LoyaltyCampaignDetailItem(var title: String, var info: String)

    class Holder(val view: FragmentDialogDiscountDetailedItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * Both fields are plain strings, so no resource lookup happens here.
         */
        fun bindTo(loyaltyCampaignDetailItem: LoyaltyCampaignDetailItem) {
            view.discountDetailedItemTitle.setText(loyaltyCampaignDetailItem.title)
            view.discountDetailedItemInfo.setText(loyaltyCampaignDetailItem.info)
        }
    }
}
