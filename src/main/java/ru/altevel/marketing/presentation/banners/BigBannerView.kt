/*
 * A banner view that draws a BannerModel: the container tint and background image, title,
 * subtitle, primary and secondary buttons, and a main image. updateWithBanner styles the container
 * and then hands off to updateWithRegularButtonBanner. That method wires each click to navigate,
 * the caller's callback and a SigmaAnalytics event tagged with the campaign.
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
import ru.altevel.marketing.databinding.ViewBigBannerBinding
import ru.altevel.marketing.domain.model.BannerModel
import ru.altevel.marketing.presentation.navigate

class BigBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * With attachToParent set to true, the inflated layout becomes this FrameLayout's child.
   * binding.root is that inflated layout.
   */
  private val binding = ViewBigBannerBinding.inflate(LayoutInflater.from(context), this, true)

  fun updateWithBanner(
    activity: Activity,
    bannerModel: BannerModel,
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
  ) = with(bannerModel) {
    binding.mainContainerLayout.viewVisible()
    // A null or unparsable background color falls back to BackgroundLight.
    binding.mainContainerLayout.backgroundTintList = ColorStateList.valueOf(
      context.getColorFromString(background?.color, R.color.BackgroundLight)
    )
    // A null background image hides mainContainerBackground instead of leaving an old image in
    // place.
    context.updateImageView(background?.image, binding.mainContainerBackground)
    updateWithRegularButtonBanner(activity, bannerModel, onPrimaryButtonClick, onSecondaryButtonClick)
  }

  private fun updateWithRegularButtonBanner(
    activity: Activity,
    bannerModel: BannerModel,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
  ) = with(bannerModel) {
    // Without a primary button text the whole banner acts as the primary button
    if (primaryButton?.text.isNullOrEmpty() && primaryButton?.action != null) {
      // The order is navigation, then the caller's callback, then analytics. This matches the
      // order the primary button uses through updateButtonView.
      binding.root.setOnClickListener {
        activity.navigate(primaryButton)
        onPrimaryButtonClick()
        // A null campaign is reported as an empty string.
        SigmaAnalytics.onClickBannerPrimaryAction(campaign.orEmpty())
      }
    }
    context.updateTextView(title, binding.titleTextView, R.style.Title)
    context.updateTextView(subtitle, binding.subtitleTextView, R.style.Body2)
    // updateButtonView calls navigate itself before this lambda, so the lambda adds only the
    // callback and the analytics event.
    context.updateButtonView(activity, primaryButton, binding.primaryButtonView) {
      onPrimaryButtonClick()
      SigmaAnalytics.onClickBannerPrimaryAction(campaign.orEmpty())
    }
    context.updateButtonView(activity, secondaryButton, binding.secondaryButtonView) {
      onSecondaryButtonClick()
      SigmaAnalytics.onClickBannerSecondaryAction(campaign.orEmpty())
    }
    // The main image is hidden when image or its url is null.
    context.updateImageView(image?.url, binding.bannerImageView)
  }
}
