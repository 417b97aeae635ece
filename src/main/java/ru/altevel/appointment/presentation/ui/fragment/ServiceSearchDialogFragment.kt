/*
 * Shows a dialog-styled, searchable list of services for one expertise and passes the chosen
 * service to the appointment form. The presenter is injected through the application's dependency
 * component, and it takes its expertise from the arguments that newInstance writes. Typed text
 * goes to the presenter's search subject, and the presenter sends results back through
 * showServices and setCategoryTitle. A tap is forwarded to the presenter, which ends the flow
 * through showAppointmentView.
 */
package ru.altevel.appointment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.view.View

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.ItemServiceBinding
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.appointment.presentation.contract.ISearchServiceView
import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSearchFragment
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service

class ServiceSearchDialogFragment : BaseSearchFragment<Service>(), ISearchServiceView {

    /**
     * This field is filled by the component injection inside providePresenter, and the presenter
     * binder's bind also assigns it with the instance the library keeps.
     */
    @Inject @InjectPresenter lateinit var presenter: ServiceSearchPresenter

    @ProvidePresenter
    fun providePresenter(): ServiceSearchPresenter {
        // The application context must implement IDependencyProvider, and its provider must be an
        // AppointmentsDependencyProvider, or the cast throws ClassCastException.
        AppointmentsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .appointmentsComponent
            .inject(this)

        // The expertise is set before the presenter is returned; when the fragment has no
        // arguments, nothing is assigned here.
        arguments?.run {
            presenter.expertise = (
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    // Newer platforms use the typed overload; otherwise the untyped value is
                    // safe-cast, so a value of another type gives null.
                    getSerializable(EXPERTISE_KEY, Expertise::class.java)
                } else {
                    getSerializable(EXPERTISE_KEY) as? Expertise
                }
            )
        }

        return presenter
    }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.DIALOG

    override fun getItemLayout(): Int = R.layout.item_service

    override fun bindItem(
        itemView: View,
        item: Service,
        isSelected: Boolean,
        spanFunction: (text: String) -> Spannable?
    ) {
        ItemServiceBinding.bind(itemView).apply {
            // A null name reaches the span function as an empty string, and the plain name is
            // shown when no span is returned.
            serviceName.text = spanFunction(item.name.orEmpty()) ?: item.name
            // A null price leaves the price field empty instead of formatting zero.
            priceTextView.text = item.price?.let { Money.create(it).format() } ?: ""
        }
    }

    override fun getEmptyLayout(): Int? = null

    override fun updateItem(item: Service, state: SearchListAdapter.UpdateState) {
    }

    override fun getNeedToShowFab(): Boolean = false

    override fun setupLeftButton() = Unit

    override fun setupRightButton() = hideActionButton()

    override fun onItemClicked(item: Service) {
        presenter.onItemSelected(item)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun searchAction(text: String?) {
        // A null query is sent as an empty string, so the subject never receives null.
        presenter.searchQueryPublishSubject.onNext(text.orEmpty())
    }

    override fun showServices(services: List<Service>) {
        updateItems(services)
    }

    override fun setCategoryTitle(title: String) {
        setTitle(title)
    }

    /**
     * Both screens are looked up among the fragments of this fragment manager; if either is
     * absent, its step below is skipped.
     */
    override fun showAppointmentView(service: Service) {
        val categorySelectView =
            requireFragmentManager().fragments.firstOrNull { it is CategorySelectDialogFragment }
                    as? CategorySelectDialogFragment
        val createAppointmentView =
            requireFragmentManager().fragments.firstOrNull { it is CreateAppointmentFragment }
                    as? CreateAppointmentFragment

        categorySelectView?.dismiss()
        // Inside run, a presenter member of CreateAppointmentFragment resolves before this
        // fragment's own presenter.
        createAppointmentView?.run { presenter.onServiceSelected(service) }
        dismiss()
    }

    companion object {
        fun newInstance(expertise: Expertise): ServiceSearchDialogFragment =
            ServiceSearchDialogFragment().apply {
                val args = Bundle()
                // providePresenter reads this key back, so the expertise must survive Bundle
                // serialization.
                args.putSerializable(EXPERTISE_KEY, expertise)
                arguments = args
            }
    }
}
