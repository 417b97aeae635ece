/*
 * Extends the dialog base with a layout that has a header, left and right navigation buttons and a
 * content container. onCreateView inflates that binding, places the subclass content through
 * inflateView and exposes both buttons. onViewCreated then has subclasses set the buttons up and
 * routes their clicks to onLeftActionBtnClick and onRightActionBtnClick. backgroundColor is the
 * shared state: the background setters change it, and onStart applies it when
 * needToUpdateBackground is true. Every setter that touches the binding works only after
 * onCreateView has run.
 */
package ru.altevel.base.presentation.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.FragmentDialogBaseWithButtonsBinding
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.views.buttons.NavigationButton

@Deprecated("Use BaseFragment")
abstract class BaseFragmentDialogWithButtons : BaseFragmentDialog() {

    /**
     * onStart applies this through updateBackgroundColor. The background setters only store it, so
     * a change made after onStart reaches the window on the next onStart.
     */
    protected var backgroundColor = R.color.base_54_light

    /**
     * Return false to keep the background that configDialog set.
     */
    open val needToUpdateBackground: Boolean
        get() = true

    /**
     * Set in onCreateView. Any member that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDialogBaseWithButtonsBinding

    protected abstract fun setupLeftButton()

    protected abstract fun setupRightButton()

    lateinit var leftButton: NavigationButton
        private set

    lateinit var rightButton: NavigationButton
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogBaseWithButtonsBinding.inflate(inflater, container, false)
        // The inherited implementation looks up viewStub, so this layout needs one too. The
        // content view it returns is not kept.
        inflateView(binding.root)
        rightButton = binding.rightNavigationButton
        leftButton = binding.leftNavigationButton
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLeftButton()
        setupRightButton()
        setBackButtonClickListener()
        setForwardButtonClickListener()
    }

    /**
     * The base onStart already sizes the window and sets its background. This call repeats the
     * full size in case configDialog is overridden, and updateBackgroundColor then replaces that
     * background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        updateBackgroundColor()
    }

    open fun onLeftActionBtnClick() {}

    open fun onRightActionBtnClick() {}

    /**
     * Switches both buttons to dark mode and colors the header with fillColorId. In vertical
     * orientation the left button is colored too. The window and main layout change only on the
     * next onStart.
     */
    fun setFilledBackground(@ColorRes fillColorId: Int) {
        backgroundColor = fillColorId
        with(binding) {
            rightNavigationButton.setDarkBackgroundMode()
            leftNavigationButton.setDarkBackgroundMode()
        }
        setTitleBackgroundColor(fillColorId)
    }

    fun setFullTransparentBackground() {
        // Has no effect in vertical orientation. The transparent color is stored after
        // setTransparentBackground, so it replaces the base_38_light that call sets.
        if (horizontalOrientation) {
            setTransparentBackground()
            backgroundColor = R.color.transparent
        }
    }

    fun setFullView() {
        // clone copies the current constraints, and connect replaces only the start and end of the
        // content container. The content then spans the full width of mainLayout, while
        // setTransparentBackground puts it back between the buttons.
        ConstraintSet().apply {
            clone(binding.mainLayout)
            connect(
                R.id.contentContainer,
                ConstraintSet.START,
                R.id.mainLayout,
                ConstraintSet.START
            )
            connect(
                R.id.contentContainer,
                ConstraintSet.END,
                R.id.mainLayout,
                ConstraintSet.END
            )
            applyTo(binding.mainLayout)
        }
    }

    fun setTransparentBackground() {
        backgroundColor = R.color.base_38_light
        with(binding) {
            rightNavigationButton.setDefaultBackgroundMode()
            leftNavigationButton.setDefaultBackgroundMode()
        }
        // Anchors the content between the two buttons instead of over the full width.
        ConstraintSet().apply {
            clone(binding.mainLayout)
            connect(
                R.id.contentContainer, ConstraintSet.START,
                R.id.leftNavigationButton, ConstraintSet.END
            )
            connect(
                R.id.contentContainer, ConstraintSet.END,
                R.id.rightNavigationButton, ConstraintSet.START
            )
            applyTo(binding.mainLayout)
        }
    }

    fun hideButtons() {
        binding.rightNavigationButton.viewInvisible()
        binding.leftNavigationButton.viewInvisible()
    }

    open fun setTitle(text: String) {
        // Setting a title is enough to make the header visible.
        binding.headerContainer.viewVisible()
        binding.headerTextView.text = text
    }

    fun setTitle(@StringRes text: Int) {
        setTitle(resources.getString(text))
    }

    fun setTitleTextColor(@ColorRes colorRes: Int) {
        binding.headerTextView.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        // Uses the same orientation rule as setTitleBackgroundColor, so in vertical orientation
        // the left button matches the header in both text and background color.
        if (verticalOrientation) {
            binding.leftNavigationButton.setIconColor(colorRes)
        }
    }

    fun setTitleInCenter() {
        binding.headerContainer.gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setTitleBackgroundColor(@ColorRes colorId: Int) {
        binding.headerContainer.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                colorId
            )
        )

        if (verticalOrientation) {
            binding.leftNavigationButton.setBackgroundColor(
                ContextCompat.getColor(requireContext(), colorId)
            )
        }
    }

    fun setBackButtonText(text: String) {
        // Setting a text or an icon makes the button visible again after hideButtons.
        binding.leftNavigationButton.viewVisible()
        binding.leftNavigationButton.setText(text)
    }

    fun setBackButtonText(@StringRes text: Int) {
        setBackButtonText(resources.getString(text))
    }

    fun setForwardButtonText(text: String) {
        binding.rightNavigationButton.viewVisible()
        binding.rightNavigationButton.setText(text)
    }

    fun setForwardButtonText(@StringRes text: Int) {
        setForwardButtonText(resources.getString(text))
    }

    fun setBackButtonIcon(@DrawableRes icon: Int) {
        binding.leftNavigationButton.viewVisible()
        binding.leftNavigationButton.setIcon(icon)
    }

    fun setForwardButtonIcon(@DrawableRes icon: Int) {
        binding.rightNavigationButton.viewVisible()
        binding.rightNavigationButton.setIcon(icon)
    }

    /**
     * Unlike the back and forward setters, these leave the button's visibility unchanged.
     */
    fun setButtonText(button: NavigationButton, text: String) {
        button.setText(text)
    }

    fun setButtonText(button: NavigationButton, @StringRes text: Int) {
        button.setText(text)
    }

    fun setButtonImgResId(button: NavigationButton, icon: Int) {
        button.setImageRes(icon)
    }

    private fun setBackButtonClickListener() {
        binding.leftNavigationButton.setOnClickListener {
            onLeftActionBtnClick()
        }
    }

    private fun setForwardButtonClickListener() {
        binding.rightNavigationButton.setOnClickListener {
            // The button enters its loading state before the callback runs. Nothing in this class
            // clears that state, so the subclass handler must do it.
            rightButton.showLoadingState()
            onRightActionBtnClick()
        }
    }

    private fun updateBackgroundColor() {
        if (needToUpdateBackground) {
            // The same color fills both the window and the main layout, so no part still shows the
            // color that configDialog set.
            val color = ContextCompat.getColor(requireContext(), backgroundColor)
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(color))
            }
            binding.mainLayout.setBackgroundColor(color)
        }
    }
}
