package ru.altevel.marketing.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import ru.altevel.marketing.databinding.FragmentDialogBannerBinding
import ru.altevel.marketing.domain.model.BannerModel

/**
 * Shows a main menu banner in a dialog. A button of the banner runs its action and closes the
 * dialog; the banner counts as shown once the dialog is closed, whichever way.
 */
class BannerDialog(
    private val activity: Activity,
    private val bannerModel: BannerModel,
    private val onBannerWasShown: (BannerModel) -> Unit
) : Dialog(activity) {

    private lateinit var binding: FragmentDialogBannerBinding

    init {
        setCancelable(bannerModel.cancellable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FragmentDialogBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bannerView.updateWithBanner(
            activity,
            bannerModel,
            onPrimaryButtonClick = { dismiss() },
            onSecondaryButtonClick = { dismiss() }
        )
        setOnDismissListener { onBannerWasShown(bannerModel) }
    }

    override fun show() {
        super.show()
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
