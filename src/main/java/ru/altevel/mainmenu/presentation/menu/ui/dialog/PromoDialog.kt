/*
 * Shows a cancelable notification dialog with an optional title and an optional HTML message whose
 * images load through PicassoImageGetter. A status strip at the top is coloured according to the
 * type string. Pressing OK dismisses the dialog and then runs okAction. show calls
 * enableImmersiveMode before the window appears and clears FLAG_NOT_FOCUSABLE after it.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.PicassoImageGetter
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentDialogNotificationBinding

/**
 * The Dialog is created with cancelable set to true and no cancel listener. The cast on null
 * selects that three-argument constructor overload.
 */
class PromoDialog(
    private val activity: Activity,
    private val title: String?,
    private val message: String?,
    private val description: String?,
    private val type: String,
    private val okAction: () -> Unit
) : Dialog(activity, true, null as android.content.DialogInterface.OnCancelListener?) {

    private lateinit var binding: FragmentDialogNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentDialogNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.notificationTitleTextView.apply {
            text = title
            // A null title or message hides its view rather than leaving an empty line.
            isVisible = title != null
        }
        binding.notificationHeaderTextView.apply {
            text = message?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT, PicassoImageGetter(this), null) }
            isVisible = message != null
        }

        // "System" tints the strip with the theme's error colour, "Release" with the theme's
        // green, and "Promo" hides it. Any other type leaves the strip as the layout defines it.
        when (type) {
            "System" -> {
                binding.statusView.viewVisible()
                binding.statusView.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_rect_red_corner_top_radius_12
                )?.apply {
                    // SRC_ATOP paints the attribute colour over the drawable's visible pixels, so
                    // the drawable keeps its rounded top shape but changes colour.
                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        activity.getAttrColorId(R.attr.error),
                        BlendModeCompat.SRC_ATOP
                    )
                }
            }
            "Release" -> {
                binding.statusView.viewVisible()
                binding.statusView.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_rect_red_corner_top_radius_12
                )?.apply {
                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        activity.getAttrColorId(R.attr.green),
                        BlendModeCompat.SRC_ATOP
                    )
                }
            }
            "Promo" -> {
                binding.statusView.viewGone()
            }
        }

        binding.okButton.setOnClickListener {
            // The dialog is dismissed first, so okAction runs after the dialog has closed.
            dismiss()
            okAction()
        }
    }

    override fun show() {
        enableImmersiveMode()
        super.show()
        // The flag is cleared only after super.show has displayed the window with immersive mode
        // already applied.
        clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
