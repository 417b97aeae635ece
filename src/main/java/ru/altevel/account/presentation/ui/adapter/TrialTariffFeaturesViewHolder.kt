/*
 * Holds one feature row. bindView only writes the given name into featureItemTextView.
 */
package ru.altevel.account.presentation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.altevel.account.databinding.ItemTrialInfoDialogBinding

class TrialTariffFeaturesViewHolder(val binding: ItemTrialInfoDialogBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(nameFeature: String) =
        with(binding.featureItemTextView) {
            text = nameFeature
        }
}
