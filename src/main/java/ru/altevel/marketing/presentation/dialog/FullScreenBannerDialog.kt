package ru.altevel.marketing.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import ru.altevel.marketing.databinding.FragmentDialogFullBannerBinding
import ru.altevel.marketing.domain.model.BannerModel

/**
 * Shows a banner over the whole screen. onBannerActionClick is told when one of the banner's
 * buttons was used, onBannerClosed when the banner was closed by its back button or by a cancel;
 * the dialog closes in both cases.
 */
class FullScreenBannerDialog(
    private val activity: Activity,
    private val bannerModel: BannerModel,
    private val onBannerActionClick: (BannerModel) -> Unit,
    private val onBannerClosed: (BannerModel) -> Unit
) : Dialog(activity) {

    private lateinit var binding: FragmentDialogFullBannerBinding

    init {
        setCancelable(bannerModel.cancellable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FragmentDialogFullBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.fullScreenBannerView.updateWithBanner(
            activity,
            bannerModel,
            onPrimaryButtonClick = { onActionClick() },
            onSecondaryButtonClick = { onActionClick() }
        )
        binding.fullScreenBannerView.setOnBackListener { close() }
        setOnCancelListener { onBannerClosed(bannerModel) }
    }

    override fun show() {
        super.show()
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun onActionClick() {
        onBannerActionClick(bannerModel)
        dismiss()
    }

    private fun close() {
        onBannerClosed(bannerModel)
        dismiss()
    }
}
