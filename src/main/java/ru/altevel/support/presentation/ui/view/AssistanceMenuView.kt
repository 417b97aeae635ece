/*
 * Builds a menu item card from XML attributes (title, description, icon, fill style and an
 * optional icon circle colour) and applies them to an inflated layout reached through view
 * binding. The constructor reads the attributes once and hands each value to the bound views.
 * Title and description are parsed as HTML only when they contain "href"; otherwise they are shown
 * as plain text. After construction, the public setters can change the text, the icon and the fill
 * style. setFilled swaps the background drawables and elevations.
 */
package ru.altevel.support.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setNoUnderlineLinkSpan
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.support.R
import ru.altevel.support.databinding.ViewAssistanceMenuItemBinding

class AssistanceMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: ViewAssistanceMenuItemBinding

  init {
    // Inflating with this view as root attaches the layout's children here, so bind(this) on the
    // next line can find them.
    inflate(context, R.layout.view_assistance_menu_item, this)
    binding = ViewAssistanceMenuItemBinding.bind(this)

    val typedArray = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.AssistanceMenuItem,
      0, 0
    )
    try {
      val title = typedArray.getString(R.styleable.AssistanceMenuItem_amiTitle).orEmpty()
      val descr = typedArray.getString(R.styleable.AssistanceMenuItem_amiDescription).orEmpty()
      // Defaults to 0 when no icon attribute is given.
      val icon = typedArray.getResourceId(R.styleable.AssistanceMenuItem_amiImage, 0)
      // Items are filled unless the layout sets amiFilled to false.
      val fillBackground = typedArray.getBoolean(R.styleable.AssistanceMenuItem_amiFilled, true)
      // The -1 default marks "no colour given" and is checked further down before any tint is
      // applied.
      val backgroundColor =
        typedArray.getColor(R.styleable.AssistanceMenuItem_amiImageCircleBackgroundColor, -1)

      binding.apply {
        // Texts containing links are rendered as HTML with tinted, non-underlined link spans
        if (title.contains("href")) {
          headerTextView.setNoUnderlineLinkSpan(
            HtmlCompat.fromHtml(
              title,
              HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            context.getAttrColorId(R.attr.accent2)
          )
        } else {
          headerTextView.text = title
        }

        if (descr.contains("href")) {
          descTextView.setNoUnderlineLinkSpan(
            HtmlCompat.fromHtml(
              descr,
              HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            context.getAttrColorId(R.attr.accent2)
          )
        } else {
          descTextView.text = descr
        }

        iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, icon))
        headerTextView.setVisible(title.isNotEmpty())
        descTextView.setVisible(descr.isNotEmpty())

        // This must run before the colour filter below, because setFilled installs a new icon
        // background drawable; a filter applied earlier would sit on the discarded drawable.
        setFilled(fillBackground)

        if (backgroundColor != -1) {
          iconBackgroundView.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
              backgroundColor,
              BlendModeCompat.SRC_ATOP
            )
          // The icon is tinted white only when a custom circle colour is given, so it stays
          // visible on that colour.
          iconImageView.drawable.setTint(ContextCompat.getColor(context, R.color.white))
        }
      }
    } finally {
      // Recycling in finally returns the TypedArray even if reading an attribute throws.
      typedArray.recycle()
    }
  }

  /**
   * Unlike the constructor, this sets plain text with no HTML parsing and hides the view when the
   * text is empty.
   */
  fun setTitle(titleText: String) {
    binding.headerTextView.apply {
      text = titleText
      setVisible(titleText.isNotEmpty())
    }
  }

  fun setDescription(descText: String) {
    binding.descTextView.apply {
      text = descText
      setVisible(descText.isNotEmpty())
    }
  }

  fun setIcon(iconRes: Int) {
    binding.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
  }

  /**
   * Filled uses a rounded card background and a flat circle. Unfilled drops the card background
   * and raises the circle (2f) with the icon above it (3f), so the icon draws over the circle.
   */
  fun setFilled(filled: Boolean) {
    binding.apply {
      if (filled) {
        mainBackground.background =
          ContextCompat.getDrawable(context, R.drawable.bg_rect_background2_radius_16)
        iconBackgroundView.background =
          ContextCompat.getDrawable(context, R.drawable.bg_circle_background1)
        iconBackgroundView.elevation = 0f
        iconImageView.elevation = 0f
      } else {
        mainBackground.background = null
        iconBackgroundView.background =
          ContextCompat.getDrawable(context, R.drawable.bg_circle_background2)
        iconBackgroundView.elevation = 2f
        iconImageView.elevation = 3f
      }
    }
  }
}
