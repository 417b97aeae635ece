/*
 * Shows two pickers for choosing a date range, preset to from and to, and passes the range to a
 * FromToDateListener when OK is tapped. The start is taken at 00:00 of its day and the end at
 * 23:59 of its day, so a one-day range covers that whole day. When needToCheckDates is true the
 * range must include today. In all cases the start must not be after the end, and any failure
 * shows an error toast and keeps the dialog open.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date
import org.joda.time.LocalDate
import ru.altevel.base.R
import ru.altevel.base.databinding.DialogFromToPickerBinding
import ru.altevel.base.presentation.ui.toasts.DynamicToast

class FromToPickerDialog(
    context: Context,
    val from: Date,
    val to: Date,
    val needToCheckDates: Boolean = true
) :
    BaseQaslDialog(context) {

    override val contentLayout: Int
        get() = R.layout.dialog_from_to_picker
    private lateinit var binding: DialogFromToPickerBinding

    /**
     * Must be set before OK is tapped, because verifyData delivers through it with a non-null
     * assertion.
     */
    var dateListener: FromToDateListener? = null

    private val fromPicked: Date
        get() {
            val calendar = Calendar.getInstance()
            // The picked date is combined with hour and minute set to zero. Month is zero-based in
            // both Calendar and DatePicker.
            calendar.set(binding.fromDatePicker.year, binding.fromDatePicker.month, binding.fromDatePicker.dayOfMonth, 0,0)
            // Start of the day: drop the seconds left over from the current time
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }

    private val toPicked: Date
        get() {
            val tmp = Calendar.getInstance()
            // 23:59 on the picked day keeps that whole day inside the range when it is compared
            // with a start at midnight.
            tmp.set(binding.toDatePicker.year, binding.toDatePicker.month, binding.toDatePicker.dayOfMonth, 23, 59)
            return tmp.time
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFromToPickerBinding.bind(view!!)
    }

    override fun render() {

        setTitle(R.string.choose_date_interval)
        setOkButton(R.string.done) { verifyData() }
        setCancelButton(R.string.cancel) { dismiss() }

        customizeDatePicker(binding.fromDatePicker)
        customizeDatePicker(binding.toDatePicker)

        // One Calendar is reused: its time is replaced with the end date before the end date's
        // fields are read.
        val calendar = Calendar.getInstance()
        calendar.time = from
        binding.fromDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        calendar.time = to
        binding.toDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun verifyData() {
        // LocalDate.now().toDate() is the start of today, so the start must fall on or before
        // today and the end on or after it. With today as day D, a range from D-3 to D-1 ends at
        // 23:59 of D-1 and is rejected.
        if (needToCheckDates && (fromPicked.time > LocalDate.now().toDate().time || toPicked.time < LocalDate.now().toDate().time)) {
            DynamicToast.makeError(context, context.resources.getString(R.string.date_picker_invalid), Toast.LENGTH_LONG).show()
            return
        }
        // Picking the same day for both passes, since 00:00 comes before 23:59. A start day after
        // the end day is rejected.
        if (fromPicked > toPicked) {
            DynamicToast.makeError(context, context.resources.getString(R.string.date_picker_invalid_2), Toast.LENGTH_LONG).show()
            return
        }

        dateListener!!.setSelectedDates(fromPicked, toPicked)
        // Cleared after delivery, so the range is handed over once.
        dateListener = null
        dismiss()
    }

    private fun customizeDatePicker(datePicker: DatePicker) {

        // Uses the same internal wheel lookup and reflective divider recolouring as the
        // single-date dialog. A failed recolour is logged and ignored.
        val month = datePicker.findViewById<View>(
            Resources.getSystem().getIdentifier("month", "id", "android")
        ) as NumberPicker
        changeDividersColor(month, context)

        val day = datePicker.findViewById<View>(
            Resources.getSystem().getIdentifier("day", "id", "android")
        ) as NumberPicker
        changeDividersColor(day, context)

        val year = datePicker.findViewById<View>(
            Resources.getSystem().getIdentifier("year", "id", "android")
        ) as NumberPicker
        changeDividersColor(year, context)
    }

    private fun changeDividersColor(picker: NumberPicker, context: Context) {
        try {
            val current = Class.forName("android.widget.NumberPicker").getDeclaredField("mSelectionDivider")
            current.isAccessible = true
            current.set(picker, ContextCompat.getDrawable(context, R.drawable.date_picker_divider_qasl))
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    interface FromToDateListener {
        fun setSelectedDates(from: Date, to: Date)
    }

    // Function form of the dateListener setter, as some callers use it.
    @JvmName("applyDateListener")
    fun setDateListener(listener: FromToDateListener?) {
        dateListener = listener
    }
}
