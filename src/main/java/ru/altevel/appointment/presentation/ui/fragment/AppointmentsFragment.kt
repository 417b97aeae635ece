/*
 * Shows the user's appointments as a scrolling list or as a calendar, acting as the Moxy view of
 * AppointmentPresenter. The presenter is created through Dagger in providePresenter and pushes
 * state back through the IAppointmentsView callbacks. setAppointments chooses which of the two
 * views is visible and fills the list adapter. The calendar instead pulls its events through a
 * month-change listener that reads presenter.appointments. Taps on the date, mode switch, list
 * items and calendar events all go to the presenter, and dialogs are opened with the fragment
 * manager.
 */
package ru.altevel.appointment.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.FragmentAppointmentsBinding
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.appointment.presentation.calendar.MonthLoader
import ru.altevel.appointment.presentation.calendar.WeekViewEvent
import ru.altevel.appointment.presentation.contract.IAppointmentsView
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter
import ru.altevel.appointment.presentation.ui.adapter.AppointmentsAdapter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.presentation.provider.IMainMenuUIProvider

class AppointmentsFragment : BaseFragment(), IAppointmentsView {

    /**
     * Filled by component.inject inside providePresenter; the generated binder assigns it again
     * with the instance Moxy keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AppointmentPresenter

    private var adapter: AppointmentsAdapter? = null
    private lateinit var binding: FragmentAppointmentsBinding
    private var appointmentsList: RecyclerView? = null

    @ProvidePresenter
    fun providePresenter(): AppointmentPresenter {
        // The application context must implement IDependencyProvider and hold an
        // AppointmentsDependencyProvider, otherwise these casts throw ClassCastException.
        val component = (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
                as AppointmentsDependencyProvider
        component.appointmentsComponent.inject(this)
        return presenter
    }

    override val contentLayout = R.layout.fragment_appointments

    override fun inflateView(view: View) = super.inflateView(view).also {
        binding = FragmentAppointmentsBinding.bind(it)
    }

    override fun getStyle() = Style.EMPTY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created anew for every view, with item taps and info taps wired to presenter methods by
        // reference.
        adapter = AppointmentsAdapter(presenter::onAppointmentClick, presenter::onAppointmentInfoClick)

        binding.createAppointmentBtn.setOnClickListener {
            CreateAppointmentFragment
                    .newInstance()
                    .show(requireFragmentManager(), CreateAppointmentFragment::class.java.name)
        }

        // Inside apply the receiver is the RecyclerView, so the labelled this is needed to reach
        // the fragment's context and adapter rather than the list's own adapter property.
        appointmentsList = view.findViewById<RecyclerView>(R.id.appointmentsList).apply {
            layoutManager = LinearLayoutManager(this@AppointmentsFragment.context)
            adapter = this@AppointmentsFragment.adapter
        }

        binding.dateButton.setOnClickListener {
            presenter.onSelectDateClicked()
        }

        binding.switchModeButton.setOnClickListener {
            presenter.onSwitchViewMode()
        }

        binding.calendarView.run {
            horizontalFlingEnabled = false
            // For each month the calendar asks about, only appointments whose LocalDate has the
            // same month and year are kept. Joda's monthOfYear runs from 1 to 12, so newMonth only
            // matches when given in that same range.
            monthChangeListener = MonthLoader.MonthChangeListener { newYear, newMonth ->
                presenter.appointments.filter { appointment ->
                    with(LocalDate(appointment.time)) {
                        monthOfYear == newMonth && year == newYear
                    }
                }.map { appointment ->
                    WeekViewEvent().apply {
                        // The event id is the hash of appointmentId, so two ids with equal hash
                        // codes get the same event id.
                        id = appointment.appointmentId.hashCode()
                        startTime = Calendar.getInstance(appointment.timeZone).apply { timeInMillis = appointment.time }
                        endTime = Calendar.getInstance(appointment.timeZone).apply { timeInMillis = appointment.endTime }
                        name = appointment.serviceName
                        // The second line is an "HH:mm-HH:mm" range in the appointment's own zone,
                        // for example a visit from 9:00 to 10:30 reads "09:00-10:30".
                        location = "${appointment.masterName}\n${getTime(appointment.time, appointment.timeZone)}-${getTime(appointment.endTime, appointment.timeZone)}"
                        // appointment.color is resolved as a color resource id, so it must name a
                        // real resource.
                        color = ContextCompat.getColor(requireContext(), appointment.color)
                        // The source appointment is kept so the click listener below can pass it
                        // straight back to the presenter.
                        model = appointment
                    }
                }.toMutableList()
            }
            setOnEventClickListener { event : WeekViewEvent, _ ->
                presenter.onAppointmentClick(event.model)
            }
        }
    }

    /**
     * Makes a new formatter on every call because its time zone is set on the instance, and a
     * shared formatter would carry over the previous zone.
     */
    private fun getTime(item: Long, tz: TimeZone): String {
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        timeFormatter.timeZone = tz
        return timeFormatter.format(item)
    }

    /**
     * The adapter is detached from the list before both references are dropped, so the list no
     * longer refers to it once the view is gone.
     */
    override fun onDestroyView() {
        appointmentsList?.adapter = null
        appointmentsList = null
        adapter = null
        super.onDestroyView()
    }

    override fun closeFragment() = Unit

    override fun showProductDetailsDialog(itemModel: ProductCardModel) {
        (uiProvider as IMainMenuUIProvider).getProductCardFragment(itemModel).run {
            show(this@AppointmentsFragment.requireFragmentManager(), javaClass.name)
        }
    }

    /**
     * List mode shows the list and hides the calendar, and calendar mode does the reverse and also
     * hides the empty placeholder. The adapter gets the items in both modes. With no items the
     * list is hidden, and list mode shows the placeholder.
     */
    override fun setAppointments(appointmentsModel: List<AppointmentModel>, isListView: Boolean, date: Date) {
        if (isListView) {
            binding.switchModeButton.setText(R.string.appointmnts_to_calendar_view)
            binding.appointmentsList.viewVisible()
            binding.calendarView.viewGone()
        } else {
            binding.switchModeButton.setText(R.string.appointmnts_to_list_view)
            binding.appointmentsList.viewGone()
            binding.calendarView.viewVisible()
            binding.appointmentsEmpty.viewGone()
        }
        adapter?.run {
            setItems(appointmentsModel)
        }
        if (appointmentsModel.isEmpty()) {
            binding.appointmentsList.viewGone()
            if (isListView) {
                binding.appointmentsEmpty.viewVisible()
            } else {
                // java.util.Date.year counts years from 1900 and Date.month is 0-based, and both
                // values are passed on as they are.
                binding.calendarView.monthChangeListener?.onMonthChange(date.year, date.month)
                // Makes the calendar draw again after the listener has been called for this month.
                binding.calendarView.notifyDatasetChanged()
            }
        } else {
            binding.appointmentsEmpty.viewGone()
            if (!isListView) {
                binding.appointmentsEmpty.viewGone()
                binding.calendarView.monthChangeListener?.onMonthChange(date.year, date.month)
                binding.calendarView.notifyDatasetChanged()
            }
        }
    }

    /**
     * Showing progress hides the empty placeholder. Hiding it leaves the placeholder as
     * setAppointments last set it.
     */
    override fun showProgress(show: Boolean) {
        binding.appointmentProgressBar.setVisible(show)
        if (show) {
            binding.appointmentsEmpty.viewGone()
        }
    }

    override fun setupLeftButton() {
        hideBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() = Unit

    /**
     * The label reads "today" or "tomorrow" when that day's interval contains date's, and
     * otherwise falls back to "dd MMMM" in the default locale. The calendar then moves to midnight
     * of date in the default zone.
     */
    override fun setDate(date: LocalDate) {
        val dateFormatter = SimpleDateFormat("dd MMMM", Locale.getDefault())
        binding.dateButton.text =
            when {
                date.toInterval().contains(LocalDate.now().toInterval()) -> resources.getString(ru.altevel.appointment.R.string.today)
                date.toInterval().contains(LocalDate.now().plusDays(1).toInterval()) -> resources.getString(ru.altevel.appointment.R.string.tomorrow)
                else -> dateFormatter.format(date.toDate())
            }
        binding.calendarView.goToDate(Calendar.getInstance().also { it.timeInMillis = date.toDate().time })
    }

    override fun showSelectDateDialog(date: Date) {
        DatePickerDialog(requireContext(), date).apply {
            // The presenter receives the picked date as the dialog's listener.
            dateListener = presenter
            futureUsage = true
        }.run { show() }
    }

    /**
     * Only the appointment id is passed, so the info dialog has to look up the rest itself.
     */
    override fun showAppointmentInfo(appointment: AppointmentModel) {
        AppointmentInfoFragment.newInstance(appointment.appointmentId)
                .show(requireFragmentManager(), AppointmentInfoFragment::class.java.name)
    }

    override fun showCreateAppointmentButton(isVisible: Boolean) {
        with(binding.createAppointmentBtn) {
            if (isVisible) {
                viewVisible()
            } else {
                viewGone()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = AppointmentsFragment()
    }
}
