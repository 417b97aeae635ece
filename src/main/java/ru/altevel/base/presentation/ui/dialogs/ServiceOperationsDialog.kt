/*
 * Offers three service operations: send, sync, and send for a chosen period. The first two buttons
 * call the supplied lambdas directly. The period button opens FromToPickerDialog preset to a
 * default range and registers this dialog as its listener. The picked dates then come back through
 * setSelectedDates and reach sendPeriodAction as epoch milliseconds.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import java.util.Calendar
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import ru.altevel.base.R

class ServiceOperationsDialog(context: Context,
                                       private val sendAction: () -> Unit,
                                       private val syncAction: () -> Unit,
                                       private val sendPeriodAction: (Long, Long) -> Unit) : BaseQaslDialog(context), FromToPickerDialog.FromToDateListener {

    override val contentLayout: Int? = R.layout.dialog_service_operations
    private lateinit var binding: ru.altevel.base.databinding.DialogServiceOperationsBinding

    /**
     * The default range starts one week before construction and ends one hour after it.
     */
    private var from: LocalDate
    private var to: LocalDateTime


    init {
        val weekAgo = Calendar.getInstance()
        // Lowers the week number by one. Because Calendar is lenient by default, week 0 in early
        // January rolls back into the previous year.
        weekAgo.set(Calendar.WEEK_OF_YEAR, weekAgo.get(Calendar.WEEK_OF_YEAR) - 1)

        // Keeps only the date, so from becomes the start of that day once toDate converts it.
        from = LocalDate.fromDateFields(weekAgo.getTime())
        // Adding an hour puts the default end after the current moment.
        to = LocalDateTime.now().plusHours(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ru.altevel.base.databinding.DialogServiceOperationsBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.force_send_logs_title)

        setOkButton("")
        setCancelButton(R.string.cancel)

        binding.sendLogsButton.setOnClickListener {
            sendAction()
        }
        binding.syncButton.setOnClickListener {
            syncAction()
        }
        binding.sendPeriodButton.setOnClickListener {
            // from and to are never reassigned, so every opening of the picker shows the same
            // default range.
            FromToPickerDialog(context, from.toDate(), to.toDate(), false)
                .apply {
                    setDateListener(this@ServiceOperationsDialog)
                }
                .show()
        }
    }

    override fun setSelectedDates(from: Date, to: Date) {
        // Date.time gives milliseconds since the epoch, so sendPeriodAction receives two Long
        // timestamps.
        sendPeriodAction(from.time, to.time)
    }
}
