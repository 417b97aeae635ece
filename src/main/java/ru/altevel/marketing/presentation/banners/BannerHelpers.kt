@file:JvmName("BannerHelpersKt")

package ru.altevel.marketing.presentation.banners

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import ru.altevel.marketing.domain.model.ButtonGroupModel
import ru.altevel.marketing.domain.model.TextGroupModel

/*
 * The banner helpers in the form the banner views and the story dialog call them: the context
 * comes first instead of as the receiver. Each one hands on to its Context extension in
 * BigBannerViewKt.
 */

fun getColorFromString(context: Context, colorValue: String?, defaultRes: Int): Int =
  context.getColorFromString(colorValue, defaultRes)

fun updateImageView(context: Context, image: String?, resource: ImageView) =
  context.updateImageView(image, resource)

fun updateTextView(context: Context, textGroupModel: TextGroupModel?, resource: TextView, defaultStyle: Int) =
  context.updateTextView(textGroupModel, resource, defaultStyle)

fun updateButtonView(
  context: Context,
  activity: Activity,
  buttonGroupModel: ButtonGroupModel?,
  resource: Button,
  onClick: () -> Unit
) = context.updateButtonView(activity, buttonGroupModel, resource, onClick)
