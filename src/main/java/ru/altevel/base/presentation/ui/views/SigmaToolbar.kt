/*
 * A toolbar with a title, a back button, primary and secondary action buttons, a divider line and
 * optional custom content inflated from a ViewStub. XML attributes are applied once in init,
 * mostly through the same public setters used at runtime, so both paths give the same look. The
 * back button and titleSpace are always switched as a pair. Custom content can come from the
 * stCustomContent attribute or from setCustomContent, and because the stub is replaced when it
 * inflates, only one inflation is possible per toolbar.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewSigmaToolbarBinding
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import android.widget.LinearLayout

class SigmaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSigmaToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set from stRounded in init and read only there.
     */
    private var rounded: Boolean = false

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SigmaToolbar, 0, 0
            )
            binding.titleTextView.text = typedArray.getString(R.styleable.SigmaToolbar_stTitle)
            // The title is shown unless stShowTitle is false.
            binding.titleTextView.setVisible(typedArray.getBoolean(R.styleable.SigmaToolbar_stShowTitle, true))

            // The back button is visible by default; the setters show exactly one of the back
            // button and titleSpace.
            if (typedArray.getBoolean(R.styleable.SigmaToolbar_stShowBackButton, true)) {
                setBackButtonVisible()
            } else {
                setBackButtonGone()
            }

            binding.actionButton.setVisible(typedArray.getBoolean(R.styleable.SigmaToolbar_stShowActionButton, true))

            // Keeps the layout's default label when the attribute is absent.
            typedArray.getString(R.styleable.SigmaToolbar_stActionButtonText)?.let { binding.actionButton.setText(it) }

            // getResourceId returns 0 when the attribute is absent, in which case the button keeps
            // its default icon.
            val icon = typedArray.getResourceId(R.styleable.SigmaToolbar_stBackButtonImage, 0)
            if (icon != 0) {
                binding.backButton.setIcon(icon)
            }

            // Dark mode is applied before the rounded check, so with both set the rounded drawable
            // replaces the tinted background and is not tinted.
            if (typedArray.getBoolean(R.styleable.SigmaToolbar_stDarkMode, false)) {
                setDarkToolbar()
            }

            rounded = typedArray.getBoolean(R.styleable.SigmaToolbar_stRounded, false)
            // Rounded mode replaces the main view's background with the rounded dialog drawable.
            if (rounded) {
                binding.mainView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                binding.mainView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_dialog))
            }

            val layoutRes = typedArray.getResourceId(R.styleable.SigmaToolbar_stCustomContent, 0)
            if (layoutRes != 0) {
                // Inflating the stub replaces it in the hierarchy, so it can be looked up and
                // inflated only once.
                val toolbarStub = binding.mainView.findViewById<ViewStub>(R.id.toolbarViewStub)
                toolbarStub.layoutResource = layoutRes
                toolbarStub.inflate()
                binding.toolbarContentContainer.viewVisible()
            }

            typedArray.recycle()
        }
    }

    /**
     * Returns the inflated root view, or null when the id is 0 and nothing changes.
     */
    fun setCustomContent(customContentId: Int): View? {
        if (customContentId != 0) {
            val toolbarStub = binding.mainView.findViewById<ViewStub>(R.id.toolbarViewStub)
            toolbarStub.layoutResource = customContentId
            val view = toolbarStub.inflate()
            binding.toolbarContentContainer.viewVisible()

            invalidate()

            return view
        }

        return null
    }

    fun setDarkToolbar() {
        // mutate gives this view its own drawable state, so the tint does not affect other users
        // of the same drawable; SRC_ATOP paints the theme's dark blue over the drawable's opaque
        // pixels, and a null background stays null.
        binding.mainView.background = binding.mainView.background?.mutate()?.apply {
            setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context.getAttrColorId(R.attr.bg_dark_blue),
                    BlendModeCompat.SRC_ATOP
                )
            )
        }
        // With no elevation the toolbar casts no shadow over the dark background.
        binding.mainView.elevation = 0f
        binding.backButton.setColor(context.getColor(R.color.white))
        binding.titleTextView.setTextColor(context.getColor(R.color.white))
    }

    fun setToolbarTitle(text: String) {
        binding.titleTextView.text = text
    }

    fun setToolbarTitle(@StringRes text: Int) {
        binding.titleTextView.text = context.getString(text)
    }

    fun setBackButtonIcon(@DrawableRes icon: Int) {
        binding.backButton.setIcon(icon)
    }

    fun setBackButtonVisible() {
        binding.backButton.viewVisible()
        binding.titleSpace.viewGone()
    }

    fun setBackButtonGone() {
        binding.backButton.viewGone()
        binding.titleSpace.viewVisible()
    }

    fun showDividerLine() {
        binding.dividerLine.viewVisible()
    }

    fun setActionButtonVisible() {
        binding.actionButton.viewVisible()
    }

    fun setActionButtonGone() {
        binding.actionButton.viewGone()
    }

    fun setActionButtonText(text: String) {
        binding.actionButton.setText(text)
    }

    fun setSecondaryActionButtonVisible() {
        binding.secondaryActionButton.viewVisible()
    }

    fun setSecondaryActionButtonGone() {
        binding.secondaryActionButton.viewGone()
    }

    fun setSecondaryActionButtonText(text: String) {
        binding.secondaryActionButton.text = text
    }

    /**
     * Each call replaces the previous handler, and the click view itself is not passed to the
     * action.
     */
    fun setOnActionButtonClickListener(action: () -> Unit) {
        binding.actionButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setOnSecondaryActionButtonClickListener(action: () -> Unit) {
        binding.secondaryActionButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setLeftButtonClickListener(action: () -> Unit) {
        binding.backButton.setOnClickListener {
            action.invoke()
        }
    }
}
