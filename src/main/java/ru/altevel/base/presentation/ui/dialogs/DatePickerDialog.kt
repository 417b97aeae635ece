/*
 * Shows a single-date picker preset to a given date and passes the chosen day to a DateListener
 * when OK is tapped. onCreate binds the layout, then render sets up the buttons, recolours the
 * wheel dividers and loads the initial date, so the binding must exist before render runs. Unless
 * futureUsage is set, a day after today shows an error toast and the dialog stays open.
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
import ru.altevel.base.R
import ru.altevel.base.databinding.DialogDatePickerBinding
import ru.altevel.base.presentation.ui.toasts.DynamicToast

class DatePickerDialog(context: Context, val date: Date) :
    BaseQaslDialog(context) {
    override val contentLayout: Int
        get() = R.layout.dialog_date_picker
    private lateinit var binding: DialogDatePickerBinding

    interface DateListener {
        fun setSelectedDate(date: Date)
    }

    private lateinit var datePicker: DatePicker

    var dateListener: DateListener? = null
    /**
     * When true, verifyData also accepts days after the current moment.
     */
    var futureUsage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDatePickerBinding.bind(view!!)
    }

    override fun render() {

        setTitle(R.string.choose_date)
        setOkButton(R.string.done) { verifyData() }
        setCancelButton(R.string.cancel) { dismiss() }

        datePicker = binding.fragmentDialogPaymentsHistoryFilterDatePicker
        customizeDatePicker(datePicker)

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects, so the month
        // passes through unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun verifyData() {
        // The picker date keeps the current time of day and is read before currentTimeMillis, so
        // today passes. Tomorrow is about 24 hours ahead and fails unless futureUsage is true.
        if (futureUsage || getDateFromPicker().time <= System.currentTimeMillis()) {
            dateListener?.setSelectedDate(getDateFromPicker())
            // Cleared after delivery, so this dialog hands out at most one result.
            dateListener = null
            dismiss()
        } else {
            DynamicToast.makeError(context, context.resources.getString(R.string.date_picker_error_date), Toast.LENGTH_LONG).show()
        }
    }

    private fun getDateFromPicker(): Date {
        val calendar = Calendar.getInstance()
        // Only year, month and day are replaced. Hour, minute, second and millisecond stay at the
        // current time.
        calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        return calendar.time
    }

    private fun customizeDatePicker(datePicker: DatePicker) {

        // The wheels are found through the platform's internal ids month, day and year, looked up
        // by name in the android package.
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
            // The divider drawable is a private NumberPicker field, so it is replaced through
            // reflection. Any failure is logged and the wheel keeps its default divider.
            val current = Class.forName("android.widget.NumberPicker").getDeclaredField("mSelectionDivider")
            current.isAccessible = true
            current.set(picker, ContextCompat.getDrawable(context, R.drawable.date_picker_divider_qasl))
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    // Function form of the dateListener setter, as some callers use it.
    @JvmName("applyDateListener")
    fun setDateListener(listener: DateListener?) {
        dateListener = listener
    }
}
