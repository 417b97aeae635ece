/*
 * Renders a full-screen marketing banner with a title, a subtitle, an image and primary and
 * secondary buttons. It also has a back button whose handler the host supplies separately. The
 * public updateWithBanner sets the background, then styles the content and routes clicks to the
 * caller's callbacks. Each click also reports the campaign to SigmaAnalytics.
 */
package ru.altevel.marketing.presentation.banners

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.marketing.databinding.ViewFullScreenBannerBinding
import ru.altevel.marketing.domain.model.BannerModel
import ru.altevel.marketing.presentation.navigate

class FullScreenBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : FrameLayout(context, attrs, defStyleAttr){

    private val binding = ViewFullScreenBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateWithBanner(
        activity: Activity,
        bannerModel: BannerModel,
        onPrimaryButtonClick: () -> Unit = {},
        onSecondaryButtonClick: () -> Unit = {}
    ) {
        viewVisible(binding.mainContainerLayout)
        binding.mainContainerLayout.setBackgroundColor(
            getColorFromString(
                context,
                bannerModel.background?.color,
                R.color.BackgroundLight
            )
        )
        updateImageView(context, bannerModel.background?.image, binding.mainContainerBackground)
        updateWithRegularButtonBanner(
            activity, bannerModel, onPrimaryButtonClick, onSecondaryButtonClick
        )
    }

    /**
     * Independent of updateWithBanner, so it can be called before or after the content is bound.
     */
    fun setOnBackListener(l: View.OnClickListener) {
        binding.backButton.setOnClickListener(l)
    }

    private fun updateWithRegularButtonBanner(
        activity: Activity,
        bannerModel: BannerModel,
        onPrimaryButtonClick: () -> Unit,
        onSecondaryButtonClick: () -> Unit
    ) {
        bannerModel.primaryButton?.let { button ->
            // A primary action without button text makes the whole banner clickable
            if (button.text.isNullOrEmpty() && button.action != null) {
                // When the primary button has text, this listener is skipped and clicks go only
                // through primaryButtonView below.
                binding.root.setOnClickListener {
                    activity.navigate(button)
                    onPrimaryButtonClick()
                    SigmaAnalytics.onClickBannerPrimaryAction(bannerModel.campaign.orEmpty())
                }
            }
        }
        updateTextView(context, bannerModel.title, binding.titleTextView, R.style.Title)
        updateTextView(context, bannerModel.subtitle, binding.subtitleTextView, R.style.Body2)
        // The lambda runs the caller's callback and the primary-action analytics. What else
        // happens on the click is left to updateButtonView.
        updateButtonView(context, activity, bannerModel.primaryButton, binding.primaryButtonView) {
            onPrimaryButtonClick()
            SigmaAnalytics.onClickBannerPrimaryAction(bannerModel.campaign.orEmpty())
        }
        // Same wiring as the primary button, but it reports the secondary action with the same
        // campaign value.
        updateButtonView(
            context, activity, bannerModel.secondaryButton, binding.secondaryButtonView
        ) {
            onSecondaryButtonClick()
            SigmaAnalytics.onClickBannerSecondaryAction(bannerModel.campaign.orEmpty())
        }
        updateImageView(context, bannerModel.image?.url, binding.bannerImageView)
    }
}
