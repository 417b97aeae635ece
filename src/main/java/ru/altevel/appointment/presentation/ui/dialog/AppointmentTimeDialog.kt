/*
 * Groups a list of "HH:mm" strings into night, morning, day and evening sections and reports the
 * chosen one. render sorts each string by its digits, fills non-empty sections, hides empty ones
 * and wires every section's tap to onTimeSelect. onTimeSelect stores the value in selectedTime.
 * The OK button hands selectedTime to timeListener and dismisses; Cancel only dismisses.
 */
package ru.altevel.appointment.presentation.ui.dialog

import android.content.Context
import android.os.Bundle
import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.DialogAppointmentTimeBinding
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.viewGone

class AppointmentTimeDialog(context: Context, private val times: List<String>) : BaseQaslDialog(context) {

    /**
     * render reads this, so it must not run before onCreate has bound the view.
     */
    private lateinit var binding: DialogAppointmentTimeBinding

    var timeListener: TimeListener? = null

    override val contentLayout: Int? = R.layout.dialog_appointment_time

    var selectedTime = ""

    /**
     * Sends the value to all four sections, not only the tapped one, so each gets the same current
     * choice.
     */
    private fun onTimeSelect(time: String) {
        selectedTime = time
        binding.morningTime.setSelectedTime(time)
        binding.dayTime.setSelectedTime(time)
        binding.eveningTime.setSelectedTime(time)
        binding.nightTime.setSelectedTime(time)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view!! throws unless super.onCreate has already inflated contentLayout.
        binding = DialogAppointmentTimeBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.choose_time)

        val night = mutableListOf<String>()
        val morning = mutableListOf<String>()
        val day = mutableListOf<String>()
        val evening = mutableListOf<String>()

        // "HH:mm" is compared as the number HHmm
        times.forEach {
            // Each string must be digits around one colon, or toInt throws NumberFormatException;
            // "09:30" gives 930 (morning), "14:00" gives 1400 (day), "22:15" gives 2215 (evening).
            val timeInt = it.replace(":", "").toInt()
            when {
                (timeInt in 0 until 600) -> night.add(it)
                (timeInt in 600 until 1160) -> morning.add(it)
                (timeInt in 1200 until 1760) -> day.add(it)
                else -> evening.add(it)
            }
        }

        // An empty group is hidden rather than shown as a title with no times.
        if (night.isNotEmpty()) {
            binding.nightTime.setTitle(R.string.label_app_time_hight)

            binding.nightTime.setOnTimeSelectListener {time ->
                onTimeSelect(time)
            }

            binding.nightTime.setAvailableTimes(night)
        } else binding.nightTime.viewGone()

        if (morning.isNotEmpty()) {
            binding.morningTime.setTitle(R.string.label_app_time_morning)

            binding.morningTime.setOnTimeSelectListener {time ->
                onTimeSelect(time)
            }

            binding.morningTime.setAvailableTimes(morning)
        } else binding.morningTime.viewGone()

        if (day.isNotEmpty()) {
            binding.dayTime.setTitle(R.string.label_app_time_day)

            binding.dayTime.setOnTimeSelectListener {time ->
                onTimeSelect(time)
            }

            binding.dayTime.setAvailableTimes(day)
        } else binding.dayTime.viewGone()

        if (evening.isNotEmpty()) {
            binding.eveningTime.setTitle(R.string.label_app_time_evening)

            binding.eveningTime.setOnTimeSelectListener {time ->
                onTimeSelect(time)
            }

            binding.eveningTime.setAvailableTimes(evening)
        } else binding.eveningTime.viewGone()

        setOkButton(R.string.done) {
            // The listener is cleared after delivery, so a second OK tap reports nothing again.
            timeListener?.setSelectedTime(selectedTime)

            timeListener = null

            dismiss()
        }

        setCancelButton(R.string.cancel) { dismiss() }
    }

    interface TimeListener {
        fun setSelectedTime(time: String)
    }
}
