/*
 * Shows a dialog-styled, searchable list of Specialist entries for a Service passed in arguments,
 * with MasterSearchPresenter doing the work. newInstance stores the Service under SERVICE_KEY, and
 * providePresenter injects the presenter and copies that Service into it. Search text goes into
 * the presenter's subject, and showMasterList refills the list. A picked specialist goes to the
 * presenter, and showAppointmentView hands it to a CreateAppointmentFragment in the same fragment
 * manager, then closes the dialog.
 */
package ru.altevel.appointment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.view.View

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import coil.transform.CircleCropTransformation

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.ItemSpecialistBinding
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.appointment.presentation.contract.IMasterSearchView
import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSearchFragment
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

/**
 * Пикер для выбора мастера
 */
class MasterSearchDialogFragment : BaseSearchFragment<Specialist>(), IMasterSearchView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MasterSearchPresenter

    @ProvidePresenter
    fun providePresenter(): MasterSearchPresenter {
        val app = requireActivity().applicationContext as IDependencyProvider
        with(app.dependencyProvider as AppointmentsDependencyProvider) {
            appointmentsComponent.inject(this@MasterSearchDialogFragment)
        }

        // Injection must come first because presenter is lateinit and set by inject. If there are
        // no arguments, presenter.service is left unchanged.
        arguments?.let {
            // Above API 33 the typed getSerializable overload is used. Otherwise the untyped call
            // with a safe cast gives null if the stored value is not a Service.
            val service: Service? = if (Build.VERSION.SDK_INT > 33) {
                it.getSerializable(SERVICE_KEY, Service::class.java)
            } else {
                it.getSerializable(SERVICE_KEY) as? Service
            }
            presenter.service = service
        }

        return presenter
    }

    override fun getStyle() = BaseFragment.Style.DIALOG

    override fun setupLeftButton() {
        // do noting
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun setupRightButton() {
        hideActionButton()
        setTitle(R.string.label_select_master)
    }

    override fun getItemLayout() = R.layout.item_specialist

    override fun getEmptyLayout(): Int? = null

    override fun getNeedToShowFab() = false

    override fun bindItem(
        itemView: View,
        item: Specialist,
        isSelected: Boolean,
        spanFunction: (text: String) -> Spannable?
    ) {
        val itemBinding = ItemSpecialistBinding.bind(itemView)
        with(itemBinding) {
            masterNameTV.text = spanFunction(item.fullName) ?: item.fullName
            // The avatar is loaded only when userPic is non-null and non-empty; otherwise masterIV
            // is not touched.
            item.userPic?.takeIf { it.isNotEmpty() }?.let {
                val context = requireContext()
                // A new ImageLoader with an SvgDecoder is built for each bound item, so SVG
                // avatars can be decoded.
                val imageLoader = ImageLoader.Builder(context)
                    .componentRegistry {
                        add(SvgDecoder(requireContext()))
                    }
                    .build()

                // Shows ic_avatar while loading, fades the image in and crops it to a circle.
                masterIV.load(it, imageLoader) {
                    crossfade(true)
                    placeholder(R.drawable.ic_avatar)
                    transformations(CircleCropTransformation())
                }
            }
        }
    }

    override fun onItemClicked(item: Specialist) {
        presenter.onItemSelected(item)
    }

    override fun searchAction(text: String?) {
        presenter.searchQueryPublishSubject.onNext(text.orEmpty())
    }

    override fun showMasterList(specialists: List<Specialist>) {
        updateItems(items = specialists)
    }

    override fun updateItem(item: Specialist, state: SearchListAdapter.UpdateState) {
        //no op
    }

    override fun showAppointmentView(specialist: Specialist) {
        // Searches this dialog's fragment manager for a CreateAppointmentFragment. If none is
        // found, the specialist is not passed on, but the dialog is still dismissed.
        requireFragmentManager().fragments.find { it is CreateAppointmentFragment }
            .let { it as? CreateAppointmentFragment }
            ?.presenter
            ?.onMasterSelected(specialist)
        dismiss()
    }

    companion object {
        fun newInstance(service: Service): MasterSearchDialogFragment {
            return MasterSearchDialogFragment().apply {
                arguments = Bundle().apply {
                    // The Service is stored as Serializable and read back in providePresenter.
                    putSerializable(
                        SERVICE_KEY, service
                    )
                }
            }
        }
    }
}
