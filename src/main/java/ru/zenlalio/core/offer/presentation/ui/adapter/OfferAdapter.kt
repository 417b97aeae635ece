/*
 * Displays offer items in a RecyclerView, one row per item with an optional subtitle and an
 * HTML-rendered message. update swaps in the whole list reference and redraws every row, and each
 * view holder fills its row from the item at its position.
 */
package ru.zenlalio.core.offer.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ru.obvonex.os.systemservice.offer.OfferItem
import ru.zenlalio.core.databinding.OfferItemBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

class OfferAdapter :
    RecyclerView.Adapter<OfferAdapter.OfferItemViewHolder>() {

    var items: List<OfferItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferItemViewHolder {
        return OfferItemViewHolder(
            view = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    fun update(items: List<OfferItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OfferItemViewHolder, position: Int) {
        holder.update(items[position])
    }

    inner class OfferItemViewHolder(val view: OfferItemBinding) : RecyclerView.ViewHolder(view.root) {

        fun update(item: OfferItem) {
            // Rows are recycled, so the subtitle is explicitly shown or hidden on every bind; an
            // empty title such as "" leaves the subtitle gone.
            if (item.title.isNotEmpty()) {
                view.offerSubTitle.viewVisible()
                view.offerSubTitle.text = item.title
            } else {
                view.offerSubTitle.viewGone()
            }
            // Legacy mode turns HTML markup in msg into styled text.
            view.offerText.text = HtmlCompat.fromHtml(item.msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

}
