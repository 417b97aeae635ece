/*
 * Renders a marketing banner as a tappable drawer button, using a layout inflated into this
 * FrameLayout. The public updateWithBanner shows the container, styles its background from the
 * banner's colour and background image, then hands off to a private method that wires the tap
 * action and fills in the title and icon. That method sets the background colour a second time,
 * after the tint has already been applied.
 */
package ru.altevel.marketing.presentation.banners

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.marketing.databinding.ViewBannerSidebarButtonBinding
import ru.altevel.marketing.domain.model.BannerModel
import ru.altevel.marketing.presentation.navigate

class DrawerButtonBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : FrameLayout(context, attrs, defStyleAttr){
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child and
     * binding.root is the view that takes clicks.
     */
    private val binding = ViewBannerSidebarButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateWithBanner(
        activity: Activity,
        bannerModel: BannerModel,
        onPrimaryButtonClick: () -> Unit = {}
    ) {
        viewVisible(binding.mainContainerLayout)
        // The colour string comes from banner.background; R.color.BackgroundLight is passed as the
        // default when it is absent.
        binding.mainContainerLayout.backgroundTintList= ColorStateList.valueOf(
            getColorFromString(
                context,
                bannerModel.background?.color,
                R.color.BackgroundLight
            )
        )
        updateImageView(context, bannerModel.background?.image, binding.mainContainerBackground)
        updateWithSidebarButtonBanner(activity, bannerModel, onPrimaryButtonClick)
    }

    private fun updateWithSidebarButtonBanner(
        activity: Activity,
        bannerModel: BannerModel,
        onPrimaryButtonClick: () -> Unit
    ) {
        // Replaces the background drawable with a plain colour computed from the same inputs as
        // the tint above.
        binding.mainContainerLayout.setBackgroundColor(
            getColorFromString(
                context, bannerModel.background?.color, R.color.BackgroundLight
            )
        )
        // A listener is attached only when the primary button has an action. Otherwise no listener
        // is set or cleared, so one left by an earlier call stays active.
        bannerModel.primaryButton?.action?.let {
            binding.root.setOnClickListener {
                // Navigates first, then runs the caller's callback, then logs the campaign, with
                // null sent as an empty string.
                activity.navigate(bannerModel.primaryButton)
                onPrimaryButtonClick()
                SigmaAnalytics.onClickBannerPrimaryAction(bannerModel.campaign.orEmpty())
            }
        }
        updateTextView(context, bannerModel.title, binding.bannerButtonTitle, R.style.Body2)
        updateImageView(context, bannerModel.image?.url, binding.bannerButtonImageView)
    }
}
