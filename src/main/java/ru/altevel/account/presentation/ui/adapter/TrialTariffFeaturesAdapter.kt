/*
 * Shows a list of feature names, with one TrialTariffFeaturesViewHolder row per string.
 */
package ru.altevel.account.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import ru.altevel.account.databinding.ItemTrialInfoDialogBinding
import ru.altevel.base.utils.extensions.DiffUtilAdapter

class TrialTariffFeaturesAdapter : RecyclerView.Adapter<TrialTariffFeaturesViewHolder>(),
    DiffUtilAdapter {

    /**
     * The list starts empty, so getItemCount is zero until the first assignment. Each later
     * assignment passes the old and new lists to autoUpdate, which matches items by plain string
     * equality, so two equal names count as the same item.
     */
    var items: List<String> by Delegates.observable(listOf()) { _, old, new ->
        autoUpdate(old, new) { first, second -> first == second }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrialTariffFeaturesViewHolder =
        TrialTariffFeaturesViewHolder(
            ItemTrialInfoDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TrialTariffFeaturesViewHolder, position: Int) =
        holder.bindView(items[position])
}
