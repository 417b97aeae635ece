/*
 * Shows a radio group of scale models and, on OK, hands the checked model as a DeviceCode,
 * together with the given device, to the listener. onCreate binds the dialog view to the generated
 * binding, which render and deviceCode both read, so onCreate must run before render or the
 * lateinit access throws. Pressing OK with nothing checked does nothing, and the handler closes
 * the dialog only after it has reported a choice.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogFragmentConnectionScalesBinding
import ru.altevel.settings.presentation.contract.ScalesConnectListener

/**
 * RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is checked.
 */
private const val NO_BUTTON_SELECTED = -1

class ScalesConnectDialog(
    context: Context,
    private val scalesConnectListener: ScalesConnectListener,
    val device: DeviceBean,
) : BaseQaslDialog(context) {
    
    override val contentLayout: Int = R.layout.dialog_fragment_connection_scales
    
    private lateinit var binding: DialogFragmentConnectionScalesBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view!! throws a NullPointerException if the base dialog has no view at this point.
        binding = DialogFragmentConnectionScalesBinding.bind(view!!)
    }
    
    override fun render() {
        setTitle(R.string.fragment_dialog_scales_choice)
        // Closing is left to the OK handler, which calls dismiss only after reporting a choice.
        setDismissOnOkButton(false)
        setOkButton(R.string.fragment_dialog_scales_choice) {
            if (binding.scalesGroup.checkedRadioButtonId != NO_BUTTON_SELECTED) {
                scalesConnectListener.onScalesSelected(deviceCode, device)
                dismiss()
            }
        }
        setCancelButton(R.string.settings_button_cancel)
    }
    
    /**
     * Buttons are tested in the order listed and the first checked one wins; the OK handler reads
     * this only after confirming some button is checked, so the throw is reached only for a
     * checked button outside these five.
     */
    private val deviceCode
        get() = when {
            binding.massaScales.isChecked -> DeviceCode.SCALES_MASSA
            binding.mercuryScales.isChecked -> DeviceCode.SCALES_MERCURY
            binding.shtrihScales.isChecked -> DeviceCode.SCALES_SHTRIH_M
            binding.casScales.isChecked -> DeviceCode.SCALES_CAS
            binding.martaScales.isChecked -> DeviceCode.SCALES_ATOL
            else -> throw IllegalArgumentException("Not supported type of scales")
        }
}
