/*
 * Shows a list of documents in a RecyclerView, using a beer layout for BeerUpdDocument items and a
 * standard layout for every other item. setItems replaces the whole list. Both holder types share
 * one selectedDocumentId: a click sets it, and removeSelection clears it. Each of these changes
 * rebinds every row, so every row recomputes its highlight. Highlighting is only possible when
 * isVerticalOrientation is false, and both layouts colour their status badge through the same
 * status-to-colour mapping.
 */
package ru.altevel.upd.presentation.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.math.RoundingMode
import java.util.UUID
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.upd.R
import ru.altevel.upd.databinding.ItemUpdBeerDocumentBinding
import ru.altevel.upd.databinding.ItemUpdDocumentBinding
import ru.altevel.upd.presentation.model.BaseUpdDocument
import ru.altevel.upd.presentation.model.BeerUpdDocument
import ru.altevel.upd.presentation.model.UpdDocument
import ru.altevel.upd.presentation.model.UpdDocumentStatus

/**
 * Item view types
 */
private const val SimpleUpdDocumentId = 0

/**
 * getItemViewType returns this value for BeerUpdDocument items and SimpleUpdDocumentId for all
 * other items, including positions outside the list.
 */
private const val BeerUpdDocumentId = 1

class UpdDocumentListAdapter(
    private val isVerticalOrientation: Boolean,
    private val onDocumentClicked: (BaseUpdDocument) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the adapter's own copy of the items, so later changes to the list passed to setItems
     * do not show up until setItems is called again.
     */
    private val items: MutableList<BaseUpdDocument> = mutableListOf()
    /**
     * Null means no row is highlighted. Otherwise it is compared with each item's id while
     * binding.
     */
    private var selectedDocumentId: UUID? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than BeerUpdDocumentId gets the standard layout, so it matches the
        // fallback in getItemViewType.
        return if (viewType == BeerUpdDocumentId) {
            val binding = ItemUpdBeerDocumentBinding.inflate(inflater, parent, false)
            BeerItemHolder(binding, onDocumentClicked)
        } else {
            val binding = ItemUpdDocumentBinding.inflate(inflater, parent, false)
            ItemHolder(binding, onDocumentClicked)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps a stale position from throwing; such a position falls through to the
        // simple type.
        return when (items.getOrNull(position)) {
            is BeerUpdDocument -> BeerUpdDocumentId
            else -> SimpleUpdDocumentId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on getItemViewType having picked the holder from the same item. Every
        // item that is not a BeerUpdDocument must be an UpdDocument, or the second cast throws
        // ClassCastException.
        when (holder) {
            is BeerItemHolder -> holder.bindTo(items[position] as BeerUpdDocument)
            is ItemHolder -> holder.bindTo(items[position] as UpdDocument)
       }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeSelection() {
        selectedDocumentId = null
        // A full rebind is needed because the highlighted row's position is not tracked, only its
        // id.
        notifyDataSetChanged()
    }

    fun setItems(items: List<BaseUpdDocument>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    private fun isItemSelected(item: BaseUpdDocument): Boolean {
        // In vertical orientation this is always false, so no row is highlighted and every click
        // calls onDocumentClicked again.
        return isVerticalOrientation.not() && (item.id == selectedDocumentId)
    }

    private fun View.setItemViewBackground(item: BaseUpdDocument) {
        // The else branch clears the background explicitly, so a recycled view does not keep the
        // highlight of the item it showed before.
        background = if (isItemSelected(item)) {
            ContextCompat.getDrawable(this.context, R.drawable.bg_rect_accent2_radius_12_alpha)
        } else {
            null
        }
    }

    private fun updateStatus(status: UpdDocumentStatus, textView: TextView) {
        // This when is an expression with no else branch, so adding a status constant will not
        // compile until it is given a colour here.
        val colorRes = when (status) {
            UpdDocumentStatus.NEW -> R.color.accent2
            UpdDocumentStatus.ACCEPTED -> R.color.green
            UpdDocumentStatus.SERVICE_RECEIPTS -> R.color.green
            UpdDocumentStatus.DONE -> R.color.green
            UpdDocumentStatus.REJECTED -> R.color.base_54_light
            UpdDocumentStatus.ACCEPTANCE_PENDING -> R.color.base_24_light
            UpdDocumentStatus.ERROR -> R.color.error
            UpdDocumentStatus.CORRECTION_REQUIRED -> R.color.error
            UpdDocumentStatus.ALL -> R.color.green
            UpdDocumentStatus.DRAFT -> R.color.TextDarkDisabled
            UpdDocumentStatus.PENDING -> R.color.base_24_light
            UpdDocumentStatus.REMOVED_FROM_TAP -> R.color.base_24_light
            UpdDocumentStatus.ON_TAP -> R.color.green
        }
        val color = ContextCompat.getColor(textView.context, colorRes)
        textView.text = textView.context.getString(status.statusRes)
        // The tint colours the badge's own background drawable, while the text comes from the
        // status's statusRes.
        textView.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Declared inner so it can read and write the adapter's selectedDocumentId and call
     * notifyDataSetChanged.
     */
    inner class BeerItemHolder(
        private val binding: ItemUpdBeerDocumentBinding,
        private val onDocumentClicked: (BaseUpdDocument) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        fun bindTo(item: BeerUpdDocument) {
            updateBeerUpdDocument(item)
            binding.root.setItemViewBackground(item)
            binding.root.setOnClickListener {
                // Clicking the row that is already selected does not call the callback again, but
                // still rebinds all rows.
                if (isItemSelected(item).not()) {
                    selectedDocumentId = item.id
                    onDocumentClicked(item)
                }
                notifyDataSetChanged()
            }
        }

        private fun updateBeerUpdDocument(item: BeerUpdDocument) {
            with(binding) {
                documentTitleTextView.text = item.tap?.name.orEmpty()
                variationNameTextView.text = item.productVariation?.name.orEmpty()
                documentDateTextView.text = item.formattedDate
                // The quantity is rounded half-up to two decimals; for example, 1.005 becomes 1.01
                // and 3 becomes 3.00.
                documentQuantityTextView.text = item.quantity?.setScale(2, RoundingMode.HALF_UP).toString()
                updateStatus(item.status, status1TextView)
            }
        }
    }

    /**
     * Standard row for UpdDocument items, with the same shared selection and click behaviour as
     * BeerItemHolder.
     */
    inner class ItemHolder(
        private val binding: ItemUpdDocumentBinding,
        private val onDocumentClicked: (BaseUpdDocument) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        fun bindTo(item: UpdDocument) {
            updateUpdDocument(item)
            binding.root.setItemViewBackground(item)
            binding.root.tag = item.id
            binding.root.setOnClickListener {
                if (isItemSelected(item).not()) {
                    selectedDocumentId = item.id
                    onDocumentClicked(item)
                }
                notifyDataSetChanged()
            }
        }

        private fun updateUpdDocument(item: UpdDocument) {
            with(binding) {
                updateDocumentTitle(item)
                documentCompanyTextView.text = item.company
                // File documents show a dash instead of a sum.
                documentSumTextView.text = if (item.isFile) "—" else item.formattedSum
                documentDateTextView.text = item.formattedDate
                root.tag = item.id
                if (item.isFile.not()) {
                    // For non-file documents, only NEW gets the SubTitle style on the title and
                    // the sum. Every branch sets a style, so a recycled view never keeps the
                    // previous item's style.
                    when (item.status) {
                        UpdDocumentStatus.NEW -> {
                            TextViewCompat.setTextAppearance(
                                documentTitleTextView,
                                R.style.SubTitle_Black
                            )
                            TextViewCompat.setTextAppearance(
                                documentSumTextView,
                                R.style.SubTitle_Black
                            )
                        }
                        else -> {
                            TextViewCompat.setTextAppearance(
                                documentTitleTextView,
                                R.style.Body2_Black
                            )
                            TextViewCompat.setTextAppearance(
                                documentSumTextView,
                                R.style.Body2_Black
                            )
                        }
                    }
                } else {
                    TextViewCompat.setTextAppearance(
                        documentTitleTextView,
                        R.style.Body2_Black
                    )
                    TextViewCompat.setTextAppearance(
                        documentSumTextView,
                        R.style.Body2_Black
                    )
                }
            }
        }

        private fun updateDocumentTitle(item: UpdDocument) = with(binding) {
            documentTitleTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
            fileTextView.setVisible(item.isFile)
            documentTitleTextView.text =
                context.getString(R.string.upd_document_number, item.number)

            // This first fills status1 with the status text and colour. For SERVICE_RECEIPTS and
            // DONE, the when below replaces status1's text with warningRes but keeps its colour,
            // and shows statusRes on status2. For example, DONE gives a green warning badge plus a
            // green status badge.
            updateStatus(item.status, status1TextView)
            // status1 is made visible on every bind because the file branch below may have hidden
            // it on a recycled view.
            status1TextView.viewVisible()

            when (item.status) {
                UpdDocumentStatus.SERVICE_RECEIPTS -> {
                    status2TextView.viewVisible()
                    status2TextView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_24_light))
                    // The non-null assertion requires SERVICE_RECEIPTS to define warningRes; the
                    // same holds for DONE below. Otherwise binding throws a NullPointerException.
                    status1TextView.text = context.getString(item.status.warningRes!!)
                    status2TextView.text = context.getString(item.status.statusRes)
                }

                UpdDocumentStatus.DONE -> {
                    status2TextView.viewVisible()
                    status2TextView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green))
                    status1TextView.text = context.getString(item.status.warningRes!!)
                    status2TextView.text = context.getString(item.status.statusRes)
                }

                else -> status2TextView.viewGone()
            }
            // This runs last, so file rules override the ones above. For a file, status2 is always
            // hidden, and status1 is hidden for NEW, SERVICE_RECEIPTS and ACCEPTANCE_PENDING. A
            // DONE file therefore shows only status1 carrying the warning text.
            if (item.isFile) {
                status2TextView.viewGone()
                when (item.status) {
                    UpdDocumentStatus.NEW -> status1TextView.viewGone()
                    UpdDocumentStatus.SERVICE_RECEIPTS -> status1TextView.viewGone()
                    UpdDocumentStatus.ACCEPTANCE_PENDING -> status1TextView.viewGone()
                    else -> status1TextView.viewVisible()
                }
            }
        }
    }
}
