/*
 * Shows one appointment's details in a dialog-styled screen and lets the user edit or delete it.
 * Moxy creates the presenter through providePresenter, which first injects dependencies from the
 * application's dependency provider and then passes in the appointment id that newInstance stored
 * in the arguments. The presenter later calls showAppointmentInfo to fill the views. The delete
 * and edit buttons report back to the presenter, which answers through showDeleteConfirmDialog,
 * showEditAppointment or dismissView. binding is assigned in inflateView, so every view method
 * depends on that having run first.
 */
package ru.altevel.appointment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import coil.transform.CircleCropTransformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.appointment.R
import ru.altevel.appointment.databinding.FragmentAppointmentViewBinding
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.appointment.domain.model.AppointmentModel
import ru.altevel.appointment.presentation.contract.IAppointmentInfoView
import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.formatPhone

/**
 * This Bundle key is shared by newInstance and providePresenter, and both must use the same string
 * or the id reads back as null.
 */
private const val APPOINTMENT_ID = "APPOINTMENT_ID"

class AppointmentInfoFragment : BaseFragment(),
        IAppointmentInfoView {

    private  lateinit var binding: FragmentAppointmentViewBinding

    override val contentLayout: Int
        get() = R.layout.fragment_appointment_view
    override fun getStyle(): Style = Style.DIALOG


    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        // Every later view update reads binding, so this assignment must happen before the
        // presenter calls showAppointmentInfo.
        binding = FragmentAppointmentViewBinding.bind(rootView)
        return rootView
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: AppointmentInfoPresenter

    @ProvidePresenter
    fun providePresenter(): AppointmentInfoPresenter {
        // inject(this) fills the @Inject presenter field before it is returned. The application
        // context must implement IDependencyProvider and its dependencyProvider must be an
        // AppointmentsDependencyProvider, otherwise the cast throws.
        AppointmentsDependencyProvider::class.java
                .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
                .appointmentsComponent.inject(this)
        arguments?.let {
            // Newer API levels use the typed getSerializable. Older ones use the untyped call with
            // a safe cast, so a missing or non-UUID value becomes null.
            val id: UUID? = if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(APPOINTMENT_ID, UUID::class.java)
            } else {
                it.getSerializable(APPOINTMENT_ID) as? UUID
            }

            // If the fragment has no arguments, this block is skipped and appointmentId is left as
            // the presenter had it.
            presenter.appointmentId = id
        }
        return presenter
    }

    companion object {
        @JvmStatic
        fun newInstance(appointmentId: UUID): AppointmentInfoFragment {
            val result = AppointmentInfoFragment()
            val args = Bundle()
            args.putSerializable(APPOINTMENT_ID, appointmentId)
            result.arguments = args
            return result
        }
    }

    override fun showAppointmentInfo(appointment: AppointmentModel) {

        // A name made only of spaces counts as blank and falls back to the placeholder string.
        binding.clientNameTV.text =
            if (appointment.clientName.isNotBlank()) appointment.clientName
            else getText(R.string.client_no_name)

        binding.clientPhoneTV.text = appointment.clientPhoneNumber.formatPhone()
        // An empty email hides both the text view and its mail icon.
        if (appointment.clientEmail.isEmpty()) {
            binding.clientEmailTV.viewGone()
            binding.icMailIV.viewGone()
        } else {
            binding.clientEmailTV.text = appointment.clientEmail
        }
        binding.durationTV.text = resources.getString(
            R.string.service_duration,
            appointment.duration
        )
        binding.priceTV.text = appointment.servicePrice

        // The pattern adds literal text after the day and before the time, and the month name
        // follows the device's default locale. The Date constructor treats appointment.time as
        // epoch milliseconds, so 14:30 local time prints as "14:30" after "в".
        val format = SimpleDateFormat("dd-го MMMM в HH:mm", Locale.getDefault())
        binding.appointmentDateTV.text = format.format(Date(appointment.time))

        binding.appointmentNameTV.text = appointment.serviceName
        binding.masterNameTv.text = appointment.masterName

        // Both listeners capture this appointment's id, so calling showAppointmentInfo again
        // replaces them with listeners for the new appointment.
        binding.deleteButton.setOnClickListener {
            presenter.onDeleteBtnClick(appointment.appointmentId)
        }
        binding.editButton.setOnClickListener {
            presenter.onEdit(appointment.appointmentId)
        }
        hideCommentBlock()
        if (appointment.notes.isNotBlank() && appointment.notes.isNotEmpty()) {
            showCommentBlock(appointment.notes)
        } else {
            hideCommentBlock()
        }


        // The photo is loaded only when specPic is non-empty. The custom loader registers
        // SvgDecoder so SVG sources can be decoded. The placeholder shows while loading, and the
        // result is cropped to a circle.
        if (appointment.specPic.isNotEmpty()) {
            val specPic = appointment.specPic
            val imageLoader = ImageLoader.Builder(requireContext())
                .componentRegistry {
                    add(SvgDecoder(requireContext()))
                }
                .build()
            binding.masterPhotoIV.load(specPic, imageLoader) {
                crossfade(true)
                placeholder(R.drawable.ic_avatar)
                transformations(CircleCropTransformation())
            }
        }


    }

    private fun showCommentBlock(comment: String) {
        binding.commentTV.viewVisible()
        binding.commentLabel.viewVisible()
        binding.commentTV.text = comment
    }

    private fun hideCommentBlock() {
        binding.commentTV.viewGone()
        binding.commentLabel.viewGone()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun setupLeftButton() {
    }

    override fun setupRightButton() {
        this.hideActionButton()
    }

    /**
     * The edit dialog opens on top of this one and is tagged with its class name. This fragment is
     * not dismissed.
     */
    override fun showEditAppointment(id: UUID) {
        CreateAppointmentFragment.newInstance(id)
            .show(requireFragmentManager(), CreateAppointmentFragment::class.java.name)
    }

    override fun dismissView() {
        this.dismiss()
    }

    /**
     * Deletion runs only from the confirm button's click, and the cancel button triggers nothing
     * in the presenter.
     */
    override fun showDeleteConfirmDialog(appointmentId: UUID) {
        QaslErrorDialog.Builder(requireContext())
            .setOkBtnRedColor()
            .cancelButtonText(ru.altevel.base.R.string.label_delete_dialog_abort)
            .okButtonText(R.string.label_delete_dialog_confirm)
            .okButtonClick {
                presenter.onDelete(appointmentId)
            }
            .title(R.string.label_delete_dialog_header)
            .imgSource(R.drawable.ic_error_sign)
            .titleColor(R.color.black)
            .imgSize(ru.altevel.base.R.dimen.middleIconSize)
            .text(R.string.label_delete_dialog_text)
            .build()
            .show()
    }

    override fun onResume() {
        super.onResume()
        // This is re-applied on every resume, so coming back from another screen restores
        // immersive mode.
        enableImmersiveMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.appointment_label)
    }
}
