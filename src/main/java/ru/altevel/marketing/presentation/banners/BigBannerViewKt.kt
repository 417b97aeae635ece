/*
 * Helpers that bind optional model values to banner views. Each helper shows its view when the
 * value is present and hides it otherwise. Images load through Coil with SVG support. Colors are
 * parsed from strings with resource fallbacks, and TextGroupStyle values map to style resources.
 */
@file:JvmName("BigBannerViewKt")

package ru.altevel.marketing.presentation.banners

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.marketing.domain.model.ButtonGroupModel
import ru.altevel.marketing.domain.model.TextGroupModel
import ru.altevel.marketing.domain.model.TextGroupStyle
import ru.altevel.marketing.presentation.navigate

fun Context.updateImageView(image: String?, resource: ImageView) {
  if (image != null) {
    resource.viewVisible()
    // A new ImageLoader is built on every call, with SvgDecoder registered so SVG sources decode
    // as well. The request targets the view and crossfades in.
    ImageLoader.Builder(this)
      .componentRegistry {
        add(SvgDecoder(this@updateImageView))
      }
      .build()
      .enqueue(
        ImageRequest.Builder(resource.context)
          .data(image)
          .crossfade(true)
          .target(resource)
          .build()
      )
  } else {
    resource.viewGone()
  }
}

fun Context.updateTextView(textGroupModel: TextGroupModel?, resource: TextView, defaultStyle: Int) {
  // Null or empty text hides the view. Otherwise the color defaults to TextDark and the style to
  // defaultStyle.
  if (!textGroupModel?.text.isNullOrEmpty()) {
    resource.viewVisible()
    resource.text = textGroupModel?.text
    resource.setTextColor(getColorFromString(textGroupModel?.color, R.color.TextDark))
    resource.setTextAppearance(getTextAppearanceFromString(textGroupModel?.style, defaultStyle))
  } else {
    resource.viewGone()
  }
}

fun Context.updateButtonView(activity: Activity, buttonGroupModel: ButtonGroupModel?, resource: Button, onClick: () -> Unit) {
  // The button is shown only when its text is non-empty, even if an action is set. BigBannerView
  // handles that case by making the whole banner clickable.
  if (!buttonGroupModel?.text.isNullOrEmpty()) {
    resource.viewVisible()
    // navigate runs first, then onClick. With a null action, navigate does nothing but onClick
    // still fires.
    resource.setOnClickListener { activity.navigate(buttonGroupModel); onClick() }
    resource.text = buttonGroupModel?.text
    resource.setTextColor(getColorFromString(buttonGroupModel?.textColor, R.color.TextLight))
    resource.backgroundTintList = ColorStateList.valueOf(getColorFromString(buttonGroupModel?.backgroundColor, R.color.Accent))
  } else {
    resource.viewGone()
  }
}

/**
 * For example, "#FF0000" parses to 0xFFFF0000. A string Color.parseColor rejects, such as "#12",
 * throws and falls back to defaultRes, as does a null value.
 */
fun Context.getColorFromString(colorValue: String?, defaultRes: Int): Int = try {
  colorValue?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, defaultRes)
} catch (e: Exception) { ContextCompat.getColor(this, defaultRes) }

/**
 * A null style keeps the caller's default. Every enum case maps to the style of the same name in
 * ru.altevel.base.R.
 */
fun getTextAppearanceFromString(style: TextGroupStyle?, defaultTextAppearance: Int): Int = when (style) {
  null -> defaultTextAppearance
  TextGroupStyle.Large1 -> R.style.Large1
  TextGroupStyle.Large2 -> R.style.Large2
  TextGroupStyle.Large3 -> R.style.Large3
  TextGroupStyle.Title -> R.style.Title
  TextGroupStyle.SubTitle -> R.style.SubTitle
  TextGroupStyle.Body1 -> R.style.Body1
  TextGroupStyle.Body2 -> R.style.Body2
  TextGroupStyle.Body3 -> R.style.Body3
}
