/*
 * Shows an informational error dialog for alcohol production scanning. The two body lines are
 * chosen by a FauUtmDialogType value. The view binding is created in onCreate, so render, show and
 * dismiss depend on it being set. render fills the title, cancel button and body texts for the
 * given type; show runs the camera permission check after the base dialog is shown, and dismiss
 * stops the camera before the base dismiss. Each analytics call logs a user error with a fixed
 * event key.
 */
package ru.altevel.egais.presentation.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.egais.R
import ru.altevel.egais.databinding.AddToOrderInfoDialogBinding

/**
 * fauMessageId is read only in the FAU_ERROR branch, and only when fauMessage is null.
 */
class AddToOrderInfoDialog(
    private val activity: Activity,
    private val type: FauUtmDialogType,
    @StringRes private val fauMessageId: Int,
    private val fauMessage: String? = null
) :
    QaslErrorDialog(activity) {
    @LayoutRes
    override val contentLayout: Int? = R.layout.add_to_order_info_dialog

    private lateinit var binding: AddToOrderInfoDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view!! throws if the base dialog has no view at this point, and every later use of
        // binding relies on this assignment.
        binding = AddToOrderInfoDialogBinding.bind(view!!)
    }

    override fun addAnalyticsEvent() {
        SigmaAnalytics.userErrorEvent("SCAN_ALCO_MARK")
    }

    override fun render() {
        super.render()
        setTitle(R.string.egais_alco_production)
        setCancelButton(R.string.cancel)

        // The when covers every enum constant, and each branch sets both body lines. Only
        // CONNECTION touches the progress indicator.
        when (type) {
            FauUtmDialogType.WRONG_FORMAT -> {
                binding.body1.text = context.getString(R.string.egais_wrong_format_body1)
                binding.body2.text = context.getString(R.string.egais_wrong_format_body2)
            }
            FauUtmDialogType.ALREADY_ADDED -> {
                binding.body1.text = context.getString(R.string.egais_already_added_body1)
                binding.body2.text = context.getString(R.string.egais_already_added_body2)
            }
            FauUtmDialogType.NOT_CONNECTED -> {
                binding.body1.text = context.getString(R.string.egais_not_connected_body1)
                binding.body2.text = context.getString(R.string.egais_not_connected_body2)
            }
            FauUtmDialogType.NOT_AVAILABLE -> {
                binding.body1.text = context.getString(R.string.egais_not_available_body1)
                binding.body2.text = context.getString(R.string.egais_not_available_body2)
            }
            FauUtmDialogType.FAU_ERROR -> {
                // A non-null fauMessage wins. For example, with fauMessage = null the text is
                // getString(fauMessageId), which must then be a valid string resource.
                binding.body1.text = fauMessage ?: context.getString(fauMessageId)
                // FAU_ERROR and CONNECTION reuse the NOT_AVAILABLE second line.
                binding.body2.text = context.getString(R.string.egais_not_available_body2)
            }
            FauUtmDialogType.CONNECTION -> {
                binding.body1.text = context.getString(R.string.fau_connect)
                binding.body2.text = context.getString(R.string.egais_not_available_body2)
                binding.addToOrderProgress.visibility = View.VISIBLE
                // SRC_IN tints the spinner's drawable with the theme's accent colour while keeping
                // its shape.
                binding.addToOrderProgress.indeterminateDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getAttrColorId(R.attr.accent), BlendModeCompat.SRC_IN)
            }
        }
    }

    override fun show() {
        super.show()
        binding.cameraScanView.checkPermissions(activity)
    }

    override fun dismiss() {
        // The camera is stopped while the binding's views still belong to the dialog, before the
        // base dismiss runs.
        binding.cameraScanView.stop()
        super.dismiss()
    }
}
