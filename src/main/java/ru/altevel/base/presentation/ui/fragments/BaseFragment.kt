/*
 * Base dialog fragment for Moxy views that wraps each subclass's content layout in one of three
 * shell layouts picked by getStyle(), then wires the shell's toolbar, back view, action button and
 * content container to overridable click hooks. onCreateView inflates the shell, lets inflateView
 * fill its ViewStub with contentLayout and binds ButterKnife. onViewCreated then runs the subclass
 * setup methods before attaching listeners, and onStart sizes the window to full screen. Most
 * toolbar and button helpers look views up again from the current view on every call. A single
 * loadingDialog field holds the current progress dialog across showLoadingIndicator,
 * hideLoadingIndicator and dismiss.
 */
package ru.altevel.base.presentation.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import moxy.MvpAppCompatDialogFragment

import ru.altevel.base.R
import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.isHorizontalOrientation
import ru.altevel.base.presentation.ui.extensions.isVerticalOrientation
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.views.ImageTextView
import ru.altevel.base.presentation.ui.views.SigmaToolbar
import ru.altevel.base.presentation.ui.views.buttons.SigmaActionButton
import ru.altevel.base.providers.IBaseUIProvider

/**
 * Implements the toast and loading-indicator parts of IBaseView; subclasses must supply
 * contentLayout, getStyle and the two setup methods.
 */
abstract class BaseFragment : MvpAppCompatDialogFragment(), IBaseView {
    @Inject
    lateinit var uiProvider: IBaseUIProvider

    /**
     * Stays null when ButterKnife.bind throws, and onDestroyView then skips unbinding.
     */
    private var unbinder: Unbinder? = null
    /**
     * The progress dialog this fragment currently tracks; each showLoadingIndicator call replaces
     * it.
     */
    private var loadingDialog: BaseQaslDialog? = null

    /**
     * Re-evaluated on every read through the extension, not cached.
     */
    val verticalOrientation: Boolean
        get() = isVerticalOrientation()

    val horizontalOrientation: Boolean
        get() = isHorizontalOrientation()

    /**
     * Read once, in inflateView, as the layout the shell's ViewStub inflates.
     */
    @get:LayoutRes
    protected abstract val contentLayout: Int
    /**
     * Chooses the shell layout in onCreateView and also changes how showBackButton behaves for
     * DIALOG.
     */
    abstract fun getStyle(): Style

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment's style has to be set before its dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.QaslDialogFragmentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The when covers every Style value, so adding a value forces a new shell layout here.
        val layout = when (getStyle()) {
            Style.EMPTY -> R.layout.fragment_base_empty
            Style.TOOLBAR -> R.layout.fragment_base_toolbar
            Style.DIALOG -> R.layout.fragment_base_dialog
        }
        val view = inflater.inflate(layout, container, false)

        // Runs before binding so that the views of contentLayout already exist when ButterKnife
        // looks them up; the returned content root is not used here.
        inflateView(view)

        isCancelable = false
        try {
            // Binding failures are swallowed, which leaves unbinder null.
            unbinder = ButterKnife.bind(this, view)
        } catch (e: Exception) {
            // ignore
        }

        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass setup runs first, then the shared listeners are attached to the left button,
        // right button and content container.
        setupLeftButton()
        setupRightButton()

        setBackButtonClickListener()
        setActionButtonClickListener()
        setContentClickListener()
    }

    override fun onStart() {
        // Immersive mode is applied before super.onStart shows the dialog; configDialog runs after
        // it, once the dialog's window exists.
        enableImmersiveMode()
        super.onStart()
        // safety default size for dialog
        configDialog()
        // FLAG_NOT_FOCUSABLE is cleared through the extension only after the dialog has been
        // started.
        clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onDestroyView() {
        try {
            // Unbinding happens before super.onDestroyView while the bound views are still
            // attached.
            unbinder?.unbind()
        } catch (e: Exception) {
            // ignore
        }

        super.onDestroyView()
    }

    /**
     * Listeners for the back view and toolbar are optional, but the ViewStub lookup assumes every
     * shell layout contains R.id.viewStub; returns the inflated content root for overrides to use.
     */
    @CallSuper
    protected open fun inflateView(view: View): View {
        view.findViewById<View>(R.id.backView)?.setOnClickListener {
            this.onLeftActionBtnClick()
        }

        view.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.apply {
            setOnActionButtonClickListener {
                this@BaseFragment.onToolbarActionButtonClick()
            }
            setOnSecondaryActionButtonClickListener {
                this@BaseFragment.onToolbarSecondaryActionButtonClick()
            }
        }
        val stub = view.findViewById<ViewStub>(R.id.viewStub)
        // The stub's layout resource has to be set before inflate() replaces the stub.
        stub.layoutResource = contentLayout
        return stub.inflate()
    }

    @CallSuper
    protected open fun configDialog() {
        // safety default size for dialog
        dialog?.window?.apply {
            // Stretches the dialog window to full screen over a base_38_light background.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.base_38_light

                    )
                )
            )
        }
        // Repeats isCancelable = false at the dialog level and also blocks dismissal by touches
        // outside it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun showToast(@StringRes messageId: Int, toastType: ToastType) {
        val message = resources.getString(messageId)
        showToast(message, toastType)
    }

    override fun showToast(text: String, toastType: ToastType) {
        // Each ToastType maps to one DynamicToast factory, and all of them use LENGTH_LONG.
        when (toastType) {
            ToastType.DEFAULT -> DynamicToast.make(requireContext(), text, Toast.LENGTH_LONG).show()
            ToastType.SUCCESS -> DynamicToast.makeSuccess(requireContext(), text, Toast.LENGTH_LONG).show()
            ToastType.WARNING -> DynamicToast.makeWarning(requireContext(), text, Toast.LENGTH_LONG).show()
            ToastType.ERROR -> DynamicToast.makeError(requireContext(), text, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * @param title String resource ID.
     * @param text String resource ID.
     */
    override fun showLoadingIndicator(@StringRes title: Int, @StringRes text: Int) {
        // Resolves both resource IDs and delegates to the String overload.
        showLoadingIndicator(getString(title), getString(text))
    }

    /**
     * @param title Title string.
     * @param text Text string.
     */
    override fun showLoadingIndicator(title: String, text: String) {
        // The previous dialog is hidden, not dismissed, before its reference is dropped and a new
        // one is built.
        loadingDialog?.hide()
        loadingDialog = QaslProgressDialog.Builder(requireContext())
            .title(title)
            .text(text)
            .build()
        loadingDialog?.show()
    }

    override fun hideLoadingIndicator() {
        // Does nothing when no dialog is tracked; clearing the field lets the next show start
        // fresh.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Clears the loading dialog before the fragment itself is dismissed.
     */
    override fun dismiss() {
        loadingDialog?.hide()
        loadingDialog = null
        super.dismiss()
    }

    /**
     * Reached from backView, the toolbar back button and the dismiss container.
     */
    open fun onLeftActionBtnClick() {
        // Empty stub
    }

    /**
     * Called only from the right button's listener, after that button has been put into its
     * loading state.
     */
    open fun onRightActionBtnClick() {
    }

    /**
     * Elevation 0 together with the BACKGROUND outline provider flattens the dark toolbar.
     */
    protected open fun setToolbarDark() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.apply {
            setDarkToolbar()
            elevation = 0f
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }

    protected open fun setTitle(text: String) {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setToolbarTitle(text)
    }

    protected open fun setTitle(text: Int) {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setToolbarTitle(text)
    }

    protected open fun setBackButtonIcon(@DrawableRes icon: Int) {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setBackButtonIcon(icon)
    }

    /**
     * Follows the same orientation split as getRightButton: vertical writes to
     * verticalActionButton, otherwise to the toolbar's action button.
     */
    protected open fun setForwardButtonText(text: String) {
        if (verticalOrientation) {
            view?.findViewById<SigmaActionButton>(R.id.verticalActionButton)?.setText(text)
        } else {
            view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setActionButtonText(text)
        }
    }

    protected fun stretchContent() {}

    /**
     * Resolves the string first so the orientation logic lives only in the String overload.
     */
    protected open fun setForwardButtonText(@StringRes text: Int) {
        val value = resources.getString(text)
        setForwardButtonText(value)
    }

    protected open fun showToolbar() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.viewVisible()
    }

    protected open fun hideToolbar() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.viewGone()
    }

    /**
     * The button is shown first and then hidden again for DIALOG in horizontal orientation unless
     * force is true; for example, horizontal with DIALOG and force false ends gone, while force
     * true leaves it visible.
     */
    protected open fun showBackButton(force: Boolean = false) {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setBackButtonVisible()
        if (!force && horizontalOrientation && getStyle() == Style.DIALOG) {
            hideBackButton()
        }
    }

    protected open fun hideBackButton() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setBackButtonGone()
    }

    /**
     * Only in horizontal orientation: hides the back button, shows the divider lines and makes a
     * tap on dismissContainerView act as back. In vertical orientation it does nothing.
     */
    protected open fun hideBackButtonHorizontal() {
        if (horizontalOrientation) {
            view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setBackButtonGone()
            view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.showDividerLine()
            view?.findViewById<View>(R.id.dividerBigLine)?.viewVisible()
            getDismissContainerView()?.setOnClickListener{
                onLeftActionBtnClick()
            }
        }
    }

    protected fun setToolbarActionButtonVisible() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setActionButtonVisible()
    }

    protected fun setToolbarActionButtonGone() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setActionButtonGone()
    }

    protected fun setToolbarActionButtonText(text: String) {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setActionButtonText(text)
    }

    protected fun setToolbarActionButtonText(textId: Int) {
        val value = getString(textId)
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setActionButtonText(value)
    }

    protected fun setToolbarSecondaryActionButtonVisible() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setSecondaryActionButtonVisible()
    }

    protected fun setToolbarSecondaryActionButtonGone() {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setSecondaryActionButtonGone()
    }

    protected fun setToolbarSecondaryActionButtonText(text: String) {
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setSecondaryActionButtonText(text)
    }

    protected fun setToolbarSecondaryActionButtonText(textId: Int) {
        val value = getString(textId)
        view?.findViewById<SigmaToolbar>(R.id.sigmaToolbar)?.setSecondaryActionButtonText(value)
    }

    /**
     * Wired in inflateView to the toolbar's action button, separate from onRightActionBtnClick.
     */
    open fun onToolbarActionButtonClick() {
    }

    open fun onToolbarSecondaryActionButtonClick() {
    }

    protected open fun showActionButton() {
        getRightButton()?.viewVisible()
    }

    protected open fun hideActionButton() {
        getRightButton()?.viewGone()
    }

    /**
     * Searches only inside the toolbar, so a backButton elsewhere in the layout is not found.
     */
    protected open fun getLeftButton(): ImageTextView? =
            view?.findViewById<View>(R.id.sigmaToolbar)?.findViewById(R.id.backButton)

    protected open fun getToolbar(): SigmaToolbar = view?.findViewById(R.id.sigmaToolbar)!!

    /**
     * Vertical orientation returns the standalone verticalActionButton; otherwise it returns the
     * toolbar's actionButton.
     */
    protected open fun getRightButton(): SigmaActionButton? =
        if (verticalOrientation) {
            view?.findViewById(R.id.verticalActionButton)
        } else {
            view?.findViewById<View>(R.id.sigmaToolbar)?.findViewById(R.id.actionButton)
        }

    /**
     * Null when the current shell layout has no dismissContainerView.
     */
    private fun getDismissContainerView() : LinearLayout? = view?.findViewById(R.id.dismissContainerView)

    // Property forms of getRightButton() and getToolbar(), as subclasses use them.
    @get:JvmName("rightButtonProperty")
    protected val rightButton: SigmaActionButton?
        get() = getRightButton()

    @get:JvmName("toolbarProperty")
    protected val toolbar: SigmaToolbar
        get() = getToolbar()

    /**
     * The back button and the dismiss container both route to onLeftActionBtnClick.
     */
    protected open fun setBackButtonClickListener() {
        getLeftButton()?.setOnClickListener {
            onLeftActionBtnClick()
        }
        getDismissContainerView()?.setOnClickListener{
            onLeftActionBtnClick()
        }
    }

    /**
     * The listener is attached to the button found when this runs, but the click handler looks the
     * button up again through getRightButton.
     */
    protected open fun setActionButtonClickListener() {
        getRightButton()?.setOnClickListener {
            // ignore repeated clicks while the button is already loading
            if (getRightButton()?.isInLoadingState() != true) {
                getRightButton()?.showLoadingState()
                onRightActionBtnClick()
            }
        }
    }

    /**
     * Both are called from onViewCreated before any listeners are attached.
     */
    protected abstract fun setupLeftButton()
    protected abstract fun setupRightButton()

    private fun setContentClickListener() {
        val contentContainer = view?.findViewById<FrameLayout>(R.id.contentContainer)
        // The function reference sends the clicked container view to onContentContainerClick.
        contentContainer?.setOnClickListener(::onContentContainerClick)
    }

    /**
     * No-op by default; override to react to taps on the content area.
     */
    protected open fun onContentContainerClick(view: View) {

    }

    /**
     * Start of ATOL updater
     */
    protected fun showUpdate() {
        // Nothing starts when there is no context or the package has no launch intent.
        val packageManager = context?.packageManager
        try {
            val launchIntent: Intent? = packageManager?.getLaunchIntentForPackage("ru.obvonex.os.updater")
            launchIntent?.addCategory(Intent.CATEGORY_LAUNCHER)
            if (launchIntent != null) {
                context?.startActivity(launchIntent)
            }
        } catch (e: ActivityNotFoundException) {
            // ignore, no ATOL updater to start
        }
    }

    /**
     * Each value selects one shell layout in onCreateView.
     */
    enum class Style {
        EMPTY,
        TOOLBAR,
        DIALOG
    }
}
