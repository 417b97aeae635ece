/*
 * Shows a document's line items in a RecyclerView, each with its name, quantity and unit price,
 * and total sum. Rows whose items carry codes also get a code list that can be shown or hidden,
 * plus per-item and per-code status icons, but only when the item is ready for acceptance. Data
 * enters through setItems or updateItem and is drawn by Holder.bindTo, which hands each code row
 * to a ListContainerAdapter. The show/hide flag lives on the item object itself, so it survives
 * rebinding and is carried over by updateItem.
 */
package ru.altevel.upd.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.views.IListContainerAdapter
import ru.altevel.upd.R
import ru.altevel.upd.databinding.ItemUpdDocumentContentBinding
import ru.altevel.upd.databinding.ItemUpdDocumentDatamatrixBinding
import ru.altevel.upd.presentation.model.UpdDataMatrixItem
import ru.altevel.upd.presentation.model.UpdDataMatrixStatus
import ru.altevel.upd.presentation.model.UpdDocumentItem
import ru.altevel.upd.presentation.model.UpdDocumentItemStatus

class UpdDocumentContentAdapter : RecyclerView.Adapter<UpdDocumentContentAdapter.Holder>() {

    /**
     * Private copy of the rows, so later changes to the caller's list do not reach the adapter
     * without a new setItems call.
     */
    private var items = mutableListOf<UpdDocumentItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemUpdDocumentContentBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
    }

    /**
     * Replaces the whole content and rebinds every row, because no per-item diff is computed.
     */
    fun setItems(items: List<UpdDocumentItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The index must lie in 0 until items.size or the list access throws. The new item takes over
     * the old row's collapsed flag, so a refreshed row keeps its open or closed code list. Note
     * that apply writes this flag into the caller's object.
     */
    fun updateItem(documentItemIndex: Int, documentItem: UpdDocumentItem) {
        val itemCollapsedState = items[documentItemIndex].collapsed
        items[documentItemIndex] = documentItem.apply {
            collapsed = itemCollapsedState
        }
        notifyItemChanged(documentItemIndex)
    }

    inner class Holder(private val binding: ItemUpdDocumentContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Used for strings, drawables and theme colors in every bind.
         */
        val context = binding.root.context

        fun bindTo(item: UpdDocumentItem) {
            with(binding) {
                documentTitleTextView.text = item.name
                // Quantity and unit price fill the placeholders of the string resource, and each
                // is formatted through Money.
                documentDetailedSumTextView.text = context.getString(
                    R.string.upd_document_detailed_sum,
                    Money(item.quantity).format(false, false),
                    Money.create(item.priceOneItem).format(true, true)
                )

                documentSumTextView.text = Money.create(item.sum).format(true, true)

                // Holders are recycled, so a row without codes must hide every code-related view
                // and drop any click listener left over from an earlier binding.
                if (item.codes.isNullOrEmpty()) {
                    documentSummaryTextView.viewGone()
                    documentArrowView.viewGone()
                    documentStatusIcon.viewGone()
                    documentDataMatrixContainer.viewGone()
                    binding.root.setOnClickListener(null)
                } else {
                    if (item.isReadyForAcceptance) {
                        documentSummaryTextView.viewVisible()
                        // Builds the scanned-versus-total text, e.g. 3 scanned of 5 codes gives "3
                        // <resource text> 5".
                        documentSummaryTextView.text = buildString {
                            append(item.scannedCodesCount)
                            append(" ")
                            append(context.getString(R.string.data_matrix_refund_from_scan_dialog_message))
                            append(" ")
                            append(item.codes.size)
                        }
                        // Each status sets both the icon and the summary color. DEFAULT hides the
                        // icon, so a recycled row does not show a stale icon.
                        when (item.status) {
                            UpdDocumentItemStatus.ERROR -> {
                                documentStatusIcon.viewVisible()
                                documentStatusIcon.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_error_triangle_36dp)
                                )
                                documentSummaryTextView.setTextColor(context.getAttrColorId(R.attr.error))
                            }
                            UpdDocumentItemStatus.DEFAULT -> {
                                documentStatusIcon.viewGone()
                                documentSummaryTextView.setTextColor(context.getAttrColorId(R.attr.base_54))
                            }
                            UpdDocumentItemStatus.SUCCESS -> {
                                documentStatusIcon.viewVisible()
                                documentStatusIcon.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_check_56dp)
                                        ?.apply {
                                            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                ContextCompat.getColor(context, R.color.green),
                                                BlendModeCompat.SRC_ATOP
                                            )
                                        }
                                )
                                documentSummaryTextView.setTextColor(context.getAttrColorId(R.attr.green))
                            }
                        }
                    } else {
                        documentSummaryTextView.viewGone()
                        documentStatusIcon.viewGone()
                    }

                    documentArrowView.viewVisible()

                    // A new adapter is made on each bind so that it captures this item's
                    // isReadyForAcceptance flag for its code rows.
                    documentDataMatrixContainer.setAdapter(
                        ListContainerAdapter(item.isReadyForAcceptance)
                    )

                    documentDataMatrixContainer.setItems(item.codes)

                    // Toggles the flag on the item, not on the holder, so the state belongs to the
                    // data and is restored when the row is bound again.
                    binding.root.setOnClickListener {
                        item.collapsed = !item.collapsed
                        rotateArrow(item.collapsed)
                    }

                    // A zero duration applies the stored state at once on bind, resetting an arrow
                    // angle and list visibility that a recycled holder may still carry.
                    rotateArrow(item.collapsed, 0)
                }
            }
        }

        // Shows or hides the code list and turns the arrow to match
        private fun rotateArrow(collapsed: Boolean, duration: Long = 150) {
            binding.documentDataMatrixContainer.setVisible(collapsed)

            // fillAfter keeps the arrow at the end angle once the animation ends; without it the
            // arrow would jump back to its layout rotation.
            val animation = AnimationSet(true).apply {
                interpolator = DecelerateInterpolator()
                fillAfter = true
                isFillEnabled = true
            }

            // With collapsed true the arrow turns from 0 to 90 degrees, otherwise from 90 back to
            // 0. The pivot is the view's center, as 0.5 relative to self on both axes.
            RotateAnimation(
                if (collapsed) 0.0f else 90.0f,
                if (collapsed) 90.0f else 0.0f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).also {
                it.duration = duration
                it.fillAfter = true
                animation.addAnimation(it)
            }

            binding.documentArrow.startAnimation(animation)

        }
    }

    /**
     * Binds one code row view per code. Items that are not UpdDataMatrixItem are skipped, leaving
     * that row's view unchanged.
     */
    inner class ListContainerAdapter(val isReadyForAcceptance: Boolean) : IListContainerAdapter {
        override fun bind(view: View, item: Any) {
            (item as? UpdDataMatrixItem)?.let { dataMatrixItem ->
                with(ItemUpdDocumentDatamatrixBinding.bind(view)) {
                    datamatrixText.text = dataMatrixItem.codeToDisplay
                    // Status icons appear only while the parent item is ready for acceptance.
                    // Otherwise the icon is hidden with viewInvisible, the same call the DEFAULT
                    // branch uses.
                    if (isReadyForAcceptance) {
                        when (dataMatrixItem.status) {
                            UpdDataMatrixStatus.DEFAULT -> {
                                datamatrixStatusIcon.viewInvisible()
                            }
                            UpdDataMatrixStatus.SUCCESS -> {
                                datamatrixStatusIcon.viewVisible()
                                datamatrixStatusIcon.setImageDrawable(
                                    ContextCompat.getDrawable(view.context, R.drawable.ic_check_56dp)
                                        ?.apply {
                                            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                ContextCompat.getColor(view.context, R.color.green),
                                                BlendModeCompat.SRC_ATOP
                                            )
                                        }
                                )
                            }
                            UpdDataMatrixStatus.ERROR -> {
                                datamatrixStatusIcon.viewVisible()
                                datamatrixStatusIcon.setImageDrawable(
                                    ContextCompat.getDrawable(view.context, R.drawable.ic_error_triangle_36dp)
                                )
                            }
                        }
                    } else {
                        datamatrixStatusIcon.viewInvisible()
                    }
                }
            }
        }
    }
}
