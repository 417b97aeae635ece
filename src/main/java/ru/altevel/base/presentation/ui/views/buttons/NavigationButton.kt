/*
 * A button view that inflates a forward or a back layout, chosen by the nbType attribute, and then
 * drives that layout's title, icon, progress bar and click target. The screen orientation read at
 * construction picks which child gets dimming, text colour, icon tint and click listeners, and
 * whether hidden means GONE or INVISIBLE. Child references are filled only when XML attributes are
 * present. Without them, every setter here quietly does nothing.
 */
package ru.altevel.base.presentation.ui.views.buttons

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

class NavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once when the view is built, so every orientation branch below uses the orientation at
     * construction time.
     */
    private val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private var titleTextView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var iconImageView: ImageView? = null
    private var clickableView: FrameLayout? = null

    private var type = Type.FORWARD

    var text: String? = null
        set(value) {
            field = value
            titleTextView?.text = value
        }

    init {
        // With no attrs, nothing is inflated, so the child fields stay null and the safe calls
        // elsewhere do nothing.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NavigationButton, 0, 0)
            type = Type.fromInt(typedArray.getInt(R.styleable.NavigationButton_nbType, 0))
            // BACK, the only other type, inflates the back layout.
            val view = when (type) {
                Type.FORWARD -> inflate(context, R.layout.view_navigation_forward_button, this)
                else -> inflate(context, R.layout.view_navigation_back_button, this)
            }
            view.findViews()
            // This runs after findViews so that the setEnabled override can already reach
            // clickableView and the alpha targets.
            isEnabled = typedArray.getBoolean(R.styleable.NavigationButton_android_enabled, true)
            text = typedArray.getString(R.styleable.NavigationButton_android_text)
            // A missing icon attribute yields -1, which the icon setter skips.
            icon = typedArray.getResourceId(R.styleable.NavigationButton_icon, -1)
            typedArray.recycle()
        }
    }

    var icon: Int = -1
        set(value) {
            field = value
            // -1 means no icon, so the current drawable is left in place.
            if (field != -1)
                iconImageView?.setImageDrawable(ContextCompat.getDrawable(context, field))
        }

    private fun View.findViews() {
        titleTextView = findViewById(R.id.titleTextView)
        progressBar = findViewById(R.id.progressBar)
        iconImageView = findViewById(R.id.iconImageView)
        iconImageView = findViewById(R.id.iconImageView)
        clickableView = findViewById(R.id.clickableView)
    }

    /**
     * Only landscape changes the title colour; in portrait this does nothing.
     */
    fun setDarkBackgroundMode() {
        if (!isPortrait)
            titleTextView?.setTextColor(context.getAttrColorId(R.attr.base_00))
    }

    fun setDefaultBackgroundMode() {
        if (!isPortrait)
            titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setIconColor(@ColorRes iconRes: Int) {
        if (isPortrait) {
            // Portrait only. A new mutated copy of the current drawable is tinted so the colour
            // filter does not spread to other users of the same drawable resource. If no drawable
            // is set, nothing happens.
            iconImageView?.drawable?.constantState?.newDrawable()?.mutate()?.let { drawable ->
                drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, iconRes),
                    BlendModeCompat.SRC_ATOP
                )
                iconImageView?.setImageDrawable(drawable)
            }
        }
    }

    fun setImageRes(icon: Int) {
        this.icon = icon
    }

    fun setText(@StringRes text: Int) {
        this.text = resources.getString(text)
    }

    /**
     * Disabled gives 0.5 alpha: portrait dims the title, landscape dims the icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clickableView?.isEnabled = enabled
        val alpha = if (enabled) 1.0f else 0.5f
        if (isPortrait) {
            titleTextView?.alpha = alpha
        } else {
            iconImageView?.alpha = alpha
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // In portrait the whole view takes clicks. In landscape only clickableView does, so the
        // listener is dropped if that view was never found.
        if (isPortrait)
            super.setOnClickListener(l)
        else
            clickableView?.setOnClickListener(l)
    }

    // Hidden buttons collapse in portrait but keep their space in landscape.
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            // For example, INVISIBLE in portrait becomes GONE, and GONE in landscape becomes
            // INVISIBLE.
            GONE -> super.setVisibility(if (isPortrait) GONE else INVISIBLE)
            INVISIBLE -> super.setVisibility(if (isPortrait) GONE else INVISIBLE)
            else -> super.setVisibility(visibility)
        }
    }

    fun setVisibilityForce(visibility: Int) {
        // Skips the orientation mapping of setVisibility.
        super.setVisibility(visibility)
    }

    fun showLoadingState() {
        // Only FORWARD buttons show loading; for BACK this does nothing.
        if (type == Type.FORWARD) {
            progressBar?.viewVisible()
            titleTextView?.viewGone()
        }
    }

    fun hideLoadingState() {
        if (type == Type.FORWARD) {
            progressBar?.viewGone()
            titleTextView?.viewVisible()
        }
    }

    enum class Type(val value: Int) {
        FORWARD(0), BACK(1);

        companion object {
            /**
             * A value matching no entry throws NoSuchElementException.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    // Function forms of the text and icon setters, as callers use them.
    @JvmName("applyText")
    fun setText(text: String?) {
        // The JVM name applyText avoids a clash with the text property's setter, which already
        // compiles to setText(String).
        this.text = text
    }

    @JvmName("applyIcon")
    fun setIcon(icon: Int) {
        // Renamed for the same reason: the icon property setter already compiles to setIcon(int).
        this.icon = icon
    }
}
