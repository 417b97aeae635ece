/*
 * Displays appointments in a RecyclerView: setItems replaces the backing list, onCreateViewHolder
 * inflates an item binding, and onBindViewHolder passes each model to its holder's bind. The
 * holder fills one row with a start-end time range, client name, formatted phone, service, price
 * and master. A blank name or phone is replaced by a string resource. The time formatters are
 * shared by all holders, and their time zone is reset before each use. Row taps go to callback and
 * info-area taps go to infoCallback, each with that row's model.
 */
package ru.altevel.appointment.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.ItemAppointmentBinding
import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.base.presentation.ui.utils.DayType
import ru.altevel.base.utils.formatPhone

class AppointmentsAdapter(
    private val callback: (appointment: AppointmentModel) -> Unit,
    private val infoCallback: (appointment: AppointmentModel) -> Unit
) :
    RecyclerView.Adapter<AppointmentsAdapter.AppointmentsViewHolder>() {

    /**
     * Callers' lists are copied in, so changes to a passed list only show after another setItems
     * call.
     */
    private val items = mutableListOf<AppointmentModel>()
    /**
     * Both formatters are shared by every holder and their timeZone is changed per call, so the
     * zone must be set right before each format.
     */
    private val simpleDateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
    private val simpleTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Replaces all contents and redraws every row, since notifyDataSetChanged reports no finer
     * change.
     */
    fun setItems(items: List<AppointmentModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAppointmentBinding.inflate(inflater, parent, false)
        return AppointmentsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppointmentsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class AppointmentsViewHolder(private val binding: ItemAppointmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AppointmentModel) {
            with(binding) {
                // Holders are recycled, so each bind replaces the listeners with ones capturing
                // the current item.
                root.setOnClickListener { callback(item) }
                infoExpandedClickableArea.setOnClickListener { infoCallback(item) }

                // Both ends use the appointment's own zone, so a start and end that fall at 10:00
                // and 11:30 there give "10:00-11:30".
                timeTextView.text = getTime(item.time, item.timeZone) + "-" + getTime(item.endTime, item.timeZone)

                clientNameTextView.text = getTitle(item)
                phoneTextView.text = getPhone(item).formatPhone()
                serviceTextView.text = item.serviceName
                priceTextView.text = item.servicePrice
                masterNameTextView.text = item.masterName
            }
        }

        /**
         * A name made only of whitespace also falls back to the placeholder.
         */
        private fun getTitle(item: AppointmentModel): String =
            item.clientName.takeIf {
                it.isNotBlank()
            } ?: itemView.resources.getString(R.string.client_no_name)

        /**
         * DateFormat.format accepts a Long and reads it as epoch milliseconds.
         */
        private fun getTime(item: Long, tz: TimeZone): String {
            simpleTimeFormat.timeZone = tz
            return simpleTimeFormat.format(item)
        }

        /**
         * Today, tomorrow and overdue get localized labels; any other day type is shown as
         * day.month in the appointment's zone.
         */
        private fun getDate(item: AppointmentModel) : String {
            return when (item.dayType) {
                DayType.TODAY -> itemView.resources.getString(R.string.today)
                DayType.TOMORROW -> itemView.resources.getString(R.string.tomorrow)
                DayType.OVERDUE -> itemView.resources.getString(R.string.overdue)
                else -> {
                    simpleDateFormat.timeZone = item.timeZone
                    simpleDateFormat.format(item.time)
                }
            }
        }

        /**
         * The placeholder is also passed through formatPhone in bind.
         */
        private fun getPhone(item: AppointmentModel) =
            item.clientPhoneNumber.takeIf {
                it.isNotBlank()
            } ?: itemView.resources.getString(R.string.client_no_phone)
    }
}
