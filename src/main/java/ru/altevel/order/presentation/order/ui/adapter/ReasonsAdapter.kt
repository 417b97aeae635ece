/*
 * Shows a fixed list of reasons with a single selection held in selectedReason, which the inner
 * view holders read and write directly. Each bind marks the row whose id matches the selection. A
 * tap stores the new selection, runs onSelectAction, then rebinds every row so only one check mark
 * stays shown.
 */
package ru.altevel.order.presentation.order.ui.adapter

import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.order.databinding.ListItemReasonBinding
import ru.altevel.order.domain.model.ReasonVM

class ReasonsAdapter(
    private val reasons: List<ReasonVM>,
    private val onSelectAction: () -> Unit,
) : RecyclerView.Adapter<ReasonsAdapter.ReasonsViewHolder>() {

    var selectedReason: ReasonVM? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsViewHolder =
        ReasonsViewHolder(
            ListItemReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ReasonsViewHolder, position: Int) =
        holder.bind(reasons[position])

    override fun getItemCount() = reasons.size

    inner class ReasonsViewHolder(private val binding: ListItemReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReasonVM) = with(binding) {

            reasonTv.text = item.name
            // INVISIBLE rather than GONE keeps the check image's space, so the reason text does
            // not shift; with no selection, no row is checked.
            checkImage.visibility = if (item.id == selectedReason?.id) VISIBLE else INVISIBLE

            root.setOnClickListener {
                selectedReason = item
                onSelectAction.invoke()
                notifyDataSetChanged()
            }
        }
    }
}
