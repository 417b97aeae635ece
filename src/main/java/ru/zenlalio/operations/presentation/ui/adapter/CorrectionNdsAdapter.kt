/*
 * Shows correction rows in a RecyclerView, each with an amount field, a tax-name spinner and a
 * delete button. It never changes its items in response to user input: edits, selections and
 * deletions go out through the three callbacks, keyed by the row's adapter position. updateItems
 * replaces the rows and posts the refresh to the main thread. Each Holder ignores its own
 * programmatic changes: an isBinding flag mutes the text watcher while bindTo sets the amount, and
 * the spinner listener is detached while the selection is restored.
 */
package ru.zenlalio.operations.presentation.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import ru.zenlalio.operations.databinding.ListItemCorrectionNdsBinding
import ru.zenlalio.operations.presentation.model.CorrectionNds
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.InputTextWatcher

internal class CorrectionNdsAdapter(
    private val taxSelectedAction: ((Int, String) -> Unit),
    private val taxEditAction: ((Int, String) -> Unit),
    private val deleteTaxAction: ((Int) -> Unit)
) : RecyclerView.Adapter<CorrectionNdsAdapter.Holder>(), ICorrectionAdapter {
    private var items: MutableList<CorrectionNds> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListItemCorrectionNdsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
    }

    /**
     * Elements of other types are dropped. For example, a list of two CorrectionNds and one string
     * gives two rows.
     */
    override fun updateItems(items: List<Any>) {
        with(this.items) {
            clear()
            addAll(items.filterIsInstance<CorrectionNds>())
        }
        Handler(Looper.getMainLooper()).post {
            notifyDataSetChanged()
        }
    }

    inner class Holder(
        private val binding: ListItemCorrectionNdsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * True only while bindTo writes the amount, so that write is not reported as a user edit.
         */
        private var isBinding = false

        init {
            // Added once per row view: a rebound row keeps its one watcher, which skips the text
            // that bindTo sets.
            binding.ndsSumView.addTextChangedListener(InputTextWatcher {
                if (!isBinding) {
                    taxEditAction.invoke(adapterPosition, it)
                }
            })
        }

        fun bindTo(item: CorrectionNds) {
            binding.apply {
                isBinding = true
                ndsSumView.text = item.currentTaxItem.taxAmount.formatWithoutSpacesAutoCents()
                isBinding = false

                // Only the last row of several can be removed
                if (itemCount > 1 && adapterPosition == itemCount - 1) {
                    deleteButton.viewVisible()
                    deleteButton.setOnClickListener {
                        // adapterPosition is read at click time, so the callback gets the row's
                        // position when the click happens, not the position at bind time.
                        deleteTaxAction.invoke(adapterPosition)
                    }
                } else {
                    // With three rows, positions 0 and 1 hide the button, and a single row always
                    // hides it.
                    deleteButton.viewGone()
                }

                setupTaxes(item) {
                    // A callback is sent only when the chosen name differs from the current one,
                    // so reselecting the same tax sends nothing.
                    if (item.allTaxes[it] != item.currentTaxItem.taxName) {
                        taxSelectedAction.invoke(
                            adapterPosition,
                            item.allTaxes[it]
                        )
                    }
                }

                ndsSumView.setPriceInputType()
                ndsSumView.addOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        binding.ndsSumView.hideKeyboardAndRemoveFocus()
                        true
                    } else {
                        false
                    }
                }
            }
        }

        private fun setupTaxes(correctionNds: CorrectionNds, listener: (Int) -> Unit) {
            // Detach the listener while the selection is restored
            binding.ndsValueView.onItemSelectedListener = null

            // The sorted list is written back into the item, so spinner positions index the same
            // list that the listener reads.
            correctionNds.allTaxes = correctionNds.allTaxes.sortedBy { it }

            binding.ndsValueView.setValues(correctionNds.allTaxes)

            var position = correctionNds.allTaxes.indexOf(correctionNds.currentTaxItem.taxName)

            // An unknown current name shows the first entry, while the item's own tax name stays
            // unchanged.
            if (position == -1) {
                position = 0
            }

            // Skipping an equal selection avoids resetting a spinner that already shows the right
            // entry.
            if (binding.ndsValueView.getSelectedIndex() != position) {
                binding.ndsValueView.setSelection(position)
            }

            // The listener is attached only after the selection is in place, so restoring the
            // selection does not report a user choice.
            binding.ndsValueView.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {}

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        listener.invoke(position)
                    }
                }
        }
    }
}
