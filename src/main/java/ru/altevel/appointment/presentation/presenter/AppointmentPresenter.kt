/*
 * Presenter for an appointments screen. On attach it loads the actual appointments off the main
 * thread, drops overdue ones and caches the rest sorted by time. It then shows only those on the
 * selected day, in list or calendar mode. While the view is attached, two subjects keep that cache
 * current: one reloads everything, the other swaps in updated appointments. Tapping an appointment
 * resolves its service, specialists and unit through blocking calls. It then either opens a
 * product details dialog or adds the service straight to the active order.
 */
package ru.altevel.appointment.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.appointment.contract.IAppointmentOrderUseCase
import ru.altevel.appointment.data.db.model.TimeBoundedAppointment
import ru.altevel.appointment.domain.AppointmentOrderSubjectProvider
import ru.altevel.appointment.domain.AppointmentUseCase
import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.appointment.presentation.contract.IAppointmentsView
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.utils.DayType
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper
import ru.altevel.mainmenu.domain.model.ChildMenuItemModel
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.MenuServiceModel
import ru.altevel.mainmenu.domain.model.ProductCardModel
import timber.log.Timber

/**
 * Implements DateListener so the date picker dialog reports the chosen day back through
 * setSelectedDate.
 */
@InjectViewState
class AppointmentPresenter @Inject constructor(private val sellPointPrefs: SellPointPreferencesHelper,
                                               private val appointmentUseCase: AppointmentUseCase,
                                               private val appointmentOrderUseCase: IAppointmentOrderUseCase,
                                               private val menuRepository: IMenuRepository,
                                               private val mapper: MainMenuItemModelMapper,
                                               private val subscriptionHelper: SubscriptionHelper) :
        BasePresenter<IAppointmentsView>(), DatePickerDialog.DateListener {

    /**
     * True renders the day as a list, false as a calendar; the flag is passed to the view on every
     * refresh.
     */
    private var listView = true

    /**
     * Defaults to today when the presenter is created and is kept across re-attaches, since
     * attachView reapplies it rather than resetting it.
     */
    private var date = LocalDate()

    /**
     * Full cache of non-overdue appointments for all days; setSelectedDate filters it per day
     * without reloading.
     */
    val appointments = mutableListOf<AppointmentModel>()

    override fun attachView(view: IAppointmentsView?) {
        super.attachView(view)

        // The create button depends only on this subscription flag, which is rechecked on every
        // attach.
        val createOrderAvailable = subscriptionHelper.isEnabled(Subscription.APPOINTMENTS_CREATION_ON_DEVICE)
        viewState.showCreateAppointmentButton(createOrderAvailable)

        // Renders the remembered day from the existing cache at once, before the reload below
        // finishes.
        setSelectedDate(date.toDate())
        subscribeToAppointmentSubject()
        // Mapping and filtering run on the io scheduler. Progress shows on subscribe and hides
        // after success or error. On error the failure is only logged and the cache keeps its
        // previous contents.
        appointmentUseCase.getActualAppointments()
                .subscribeOn(Schedulers.io())
                .map { mapAndFilterAppointments(it) }
                .doOnError { Timber.tag(this.javaClass.simpleName).e(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate { viewState.showProgress(false) }
                .subscribe(this::setViewAppointments, { throwable -> Timber.tag(this.javaClass.simpleName).e(throwable) })
                .untilDetach()
    }

    fun onSwitchViewMode() {
        // Re-renders the same day in the new mode, then records an analytics event for the mode
        // now shown.
        listView = !listView
        setSelectedDate(date.toDate())
        if (listView) {
            SigmaAnalytics.onAppointmentsListView()
        } else {
            SigmaAnalytics.onAppointmentsCalendarView()
        }
    }

    fun onSelectDateClicked() {
        viewState.showSelectDateDialog(date.toDate())
    }

    /**
     * The incoming Date is truncated to a LocalDate, so the filter covers the whole day. For
     * example, an appointment at 14:30 that day passes, but one at 00:00 the next day falls
     * outside the half-open Joda interval.
     */
    override fun setSelectedDate(date: Date) {
        this.date = LocalDate.fromDateFields(date)
        viewState.setDate(this.date)
        appointments.asSequence()
                .filter { this.date.toInterval().contains(it.time) }
                .sortedBy { it.time }
                .toList()
                .let { viewState.setAppointments(it, listView, this.date.toDate()) }
    }

    /**
     * Replaces the cache wholesale, then renders only the selected day, using the same filter as
     * setSelectedDate.
     */
    private fun setViewAppointments(app: List<AppointmentModel>) {
        appointments.clear()
        appointments.addAll(app)

        appointments.asSequence()
                .filter { date.toInterval().contains(it.time) }
                .sortedBy { it.time }
                .toList()
                .let { viewState.setAppointments(it, listView, date.toDate()) }
    }

    private fun mapAndFilterAppointments(appointments: List<TimeBoundedAppointment>) =
            filterAppointments(appointments.map { AppointmentModel.fromTimeBoundedAppointment(it) })

    /**
     * Removes appointments whose dayType is OVERDUE and sorts the rest by ascending time; empty
     * input gives an empty list.
     */
    private fun filterAppointments(appointments: List<AppointmentModel>) =
            appointments.asSequence()
                    .filter { it.dayType != DayType.OVERDUE }
                    .sortedBy { it.time }
                    .toList()

    private fun subscribeToAppointmentSubject() {
        // Any emission re-fetches every actual appointment. Because flatMapSingle merges inner
        // results, overlapping fetches may deliver in completion order.
        AppointmentOrderSubjectProvider.appointmentSubject
                .subscribeOn(Schedulers.io())
                .flatMapSingle { appointmentUseCase.getActualAppointments() }
                .map { mapAndFilterAppointments(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { setViewAppointments(it) }
                .subscribe({ })
                .untilDetach()

        // The emission's first element is the lookup key for the fetch. Fetched appointments
        // replace cached ones with the same appointmentId, and fetched ones not already cached are
        // ignored. Example: cache A, B, C plus fetch B', D gives A, B', C.
        ClientsInteractor.getClientSubject
                .subscribeOn(Schedulers.io())
                .flatMapSingle { appointmentUseCase.getTimeBoundedAppointmentsHaving(it.first) }
                .map { list -> list.map { AppointmentModel.fromTimeBoundedAppointment(it) } }
                // replace the shown appointments with their updated versions of the changed client
                .map { list ->
                    filterAppointments(appointments.map { list.find { reset -> reset.appointmentId == it.appointmentId } ?: it })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setViewAppointments(it) }, { Timber.tag(this.javaClass.simpleName).e(it) })
                .untilDetach()
    }

    fun onAppointmentInfoClick(appointment: AppointmentModel) {
        viewState.showAppointmentInfo(appointment)
    }

    fun onAppointmentClick(appointmentAt: AppointmentModel) {
        Timber.tag(this.javaClass.simpleName).d("click appointment " + appointmentAt.appointmentId)
        // Database reads block the calling thread. If the appointment has no service, the click
        // does nothing.
        val service = appointmentUseCase.getServiceFromAppointment(appointmentAt.appointmentId).blockingGet().getItem() ?: return
        var availableSpecialists = listOf<Specialist>()

        val serviceCode = service.code
        val servicePrice = service.price
        // A price equal to zero (0.00 counts, since compareTo ignores scale) offers every
        // specialist able to perform the service. A null or non-zero price offers only the
        // appointment's own specialist, or none.
        if (servicePrice?.compareTo(BigDecimal.ZERO) == 0) {
            availableSpecialists = getSpecialistsForService(service)
        } else {
            appointmentUseCase.getSpecialistFromAppointment(appointmentAt.appointmentId).blockingGet().getItem()?.let { availableSpecialists = listOf(it) }
        }
        // Read again to preselect the matching variation in the details dialog.
        val presetSpecialist = appointmentUseCase.getSpecialistFromAppointment(appointmentAt.appointmentId).blockingGet().getItem()

        val id = service.expertise?.id
        // INTEGER with no short name is used only when the service has no unit id. An id that
        // finds no unit leaves both null.
        var measureUnit: ProductUnit.ProductUnitType? = ProductUnit.ProductUnitType.INTEGER
        var shortName: String? = null
        service.productUnitId?.let {
            val unit = menuRepository.queryProductUnitById(it)
            measureUnit = unit?.type
            shortName = unit?.shortName
        }

        val serviceMainMenuItemModel = mapper.mapToServiceMainMenuItemModel(service,
                availableSpecialists,
                id,
                appointmentAt.appointmentId, measureUnit, shortName)
        val firstItem = MenuServiceModel.toMenuServiceModel(serviceMainMenuItemModel, serviceMainMenuItemModel.variations)

        // With an expertise, a zero price opens the dialog to choose a specialist and a non-zero
        // price adds the service directly. Without one, items with variations open the dialog. A
        // non-zero item without variations is added, and a zero-price one without variations does
        // nothing.
        if (id != null) {
            if (firstItem.price.compareTo(BigDecimal.ZERO) == 0) {
                viewState.showProductDetailsDialog(ProductCardModel(firstItem).apply {
                    menuCategoryItemId = firstItem.itemId
                    presetSpecialist?.let { spec ->
                        this.timber().d("Find current specialist: $spec")
                        // Variations are matched by the specialist's id; if none match, nothing is
                        // preselected.
                        selectedVariation = serviceMainMenuItemModel.variations.find { it.id == spec.id }
                    }
                })
                // The appointments fragment closes once the dialog is requested, so the dialog
                // takes over the flow.
                viewState.closeFragment()
            } else {
                performClick(firstItem, appointmentAt.appointmentId)
            }
        } else {
            if (firstItem.hasVariations) {
                viewState.showProductDetailsDialog(ProductCardModel(firstItem).apply {
                    menuCategoryItemId = firstItem.itemId
                })
                viewState.closeFragment()
            } else {
                Timber.tag(this.javaClass.simpleName).d("Product price ${firstItem.price}")
                if (firstItem.variations.isEmpty()) {
                    if (!firstItem.isZeroPrice) {
                        performClick(firstItem, appointmentAt.appointmentId)
                    }
                } else {
                    viewState.showProductDetailsDialog(ProductCardModel(firstItem).apply {
                        menuCategoryItemId = firstItem.itemId
                    })
                    viewState.closeFragment()
                }
            }
        }
    }

    /**
     * Returns linked specialists who work at the current sell point. Only when the service has no
     * expertise or no links does it fall back to all of the sell point's specialists. Links whose
     * specialists all work elsewhere yield an empty list.
     */
    private fun getSpecialistsForService(service: Service): List<Specialist> {
        val availableSpecialists = service.expertise?.getSpecialistExpertiseLinks()
        if (availableSpecialists.isNullOrEmpty()) {
            return appointmentUseCase.queryAllSpecialistsForSellPoint(sellPointPrefs.sellPointId)
        }
        return availableSpecialists
                .mapNotNull { it.specialist }
                .filter { it.checkWorkingInSellPoint(sellPointPrefs.sellPointId) }
    }

    private fun performClick(menuItemModel: IMenuItem, appointmentId : UUID) {

        // Expects a ChildMenuItemModel; any other IMenuItem makes this cast throw
        // ClassCastException.
        val product = menuItemModel as ChildMenuItemModel
        if (!product.hasVariations) {
            // Adds quantity one at the item's price, with the first variation id or null. This
            // work is disposed via untilDestroy rather than untilDetach.
            appointmentOrderUseCase.addOrderItemServiceInActiveOrder(menuItemModel.itemId,
                    product.variations.firstOrNull()?.id,
                    appointmentId,
                    BigDecimal.ONE, product.price)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The screen closes only after the item is added; on failure the error is
                        // logged and the screen stays open.
                        viewState.closeFragment()
                    }, { throwable: Throwable? -> Timber.tag(this.javaClass.simpleName).e(throwable) })
                    .untilDestroy()
        }
    }
}
