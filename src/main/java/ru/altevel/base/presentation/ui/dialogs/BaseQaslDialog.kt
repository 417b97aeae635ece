/*
 * A base dialog that inflates one shared layout with a header, main text, hint, image and
 * ok/cancel buttons, and can insert a subclass layout into a content frame. Settings are held in
 * protected fields, filled by the apply-named setters or by subclasses. They reach the views only
 * when show() runs renderBaseView, the subclass's render, and then the two button renderers. The
 * binding is assigned in onCreate, so any setter that touches views must wait until the dialog has
 * been created. A nested builder collects values through chained calls, and concrete builders turn
 * them into a dialog in build().
 */
package ru.altevel.base.presentation.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.DialogQaslBaseBinding
import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setDisabled
import ru.altevel.base.presentation.ui.extensions.setEnabled
import ru.altevel.base.presentation.ui.extensions.setNoUnderlineLinkSpan
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

/**
 * The cast gives the null a type, so the constructor taking a cancel listener is chosen; the
 * cancelable true passed here is replaced on every show() by the cancellable field.
 */
abstract class BaseQaslDialog(context: Context) :
    Dialog(context, true, null as DialogInterface.OnCancelListener?) {

    /**
     * When false, a second show() before dismiss() is ignored because isShown is still true.
     */
    open val canBeShownAboveOtherDialog: Boolean = true

    /**
     * A dimension resource id, not pixels; setImageSource resolves it and uses the result for both
     * width and height.
     */
    protected var imgSize: Int? = null
    protected var imageSourceId: Int? = null
    protected var hintText: String? = null
    /**
     * Defaults to false, and show() applies it, so dialogs are not cancelable unless a setter or
     * builder turns this on.
     */
    protected var cancellable: Boolean = false
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var dialogQaslBaseBinding: DialogQaslBaseBinding
        private set
    protected var isHtml: Boolean = false

    @ColorInt
    protected var mTitleColor: Int? = null

    protected var okText: String? = null
    protected var cancelText: String? = null
    /**
     * When false, the ok button runs its listener but leaves the dialog open; the cancel button
     * dismisses either way.
     */
    protected var dismissOnOkButton: Boolean = true
    /**
     * Read only inside renderCancelButton, so the red ok background needs non-empty cancel text as
     * well.
     */
    protected var showOkBtnRed: Boolean = false

    protected var okListener: (() -> Unit)? = null
    protected var cancelListener: (() -> Unit)? = null

    /**
     * Set in show() and cleared in dismiss(); it is what canBeShownAboveOtherDialog checks.
     */
    private var isShown: Boolean = false

    /**
     * The top view of the inflated contentLayout; stays null when contentLayout is null.
     */
    protected var view: View? = null
        private set

    /**
     * Called by show() after the base views are rendered and before the buttons, so it can
     * override the header colour that renderBaseView resets.
     */
    abstract fun render()

    // Setters for the builders. The JVM names differ from the property setters of the same name.
    @JvmName("applyOkText")
    fun setOkText(okText: String?) {
        this.okText = okText
    }

    @JvmName("applyCancelText")
    fun setCancelText(cancelText: String?) {
        this.cancelText = cancelText
    }

    @JvmName("applyOkListener")
    fun setOkListener(okListener: (() -> Unit)?) {
        this.okListener = okListener
    }

    @JvmName("applyCancelListener")
    fun setCancelListener(cancelListener: (() -> Unit)?) {
        this.cancelListener = cancelListener
    }

    @JvmName("applyCancellable")
    fun setCancellable(cancellable: Boolean) {
        this.cancellable = cancellable
    }

    @JvmName("applyImageSourceId")
    fun setImageSourceId(@DrawableRes imageSourceId: Int?) {
        this.imageSourceId = imageSourceId
    }

    @JvmName("applyImgSize")
    fun setImgSize(@DimenRes imgSize: Int?) {
        this.imgSize = imgSize
    }

    @JvmName("applyDismissOnOkButton")
    fun setDismissOnOkButton(dismissOnOkButton: Boolean) {
        this.dismissOnOkButton = dismissOnOkButton
    }

    @JvmName("applyHintText")
    fun setHintText(hintText: String?) {
        this.hintText = hintText
    }

    @JvmName("applyHtml")
    fun setHtml(isHtml: Boolean) {
        this.isHtml = isHtml
    }

    /**
     * Inflated into the contentView frame in onCreate; null leaves that frame as the shared layout
     * defines it.
     */
    @get:LayoutRes
    abstract val contentLayout: Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before setContentView; reversing these
        // calls throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogQaslBaseBinding = DialogQaslBaseBinding.inflate(layoutInflater)
        setContentView(dialogQaslBaseBinding.root)
        contentLayout?.let { contentId ->
            dialogQaslBaseBinding.contentView.viewVisible()
            // Inflating with a parent attaches the layout and returns the parent, hence the
            // FrameLayout cast and getChildAt(0) to reach the inflated view.
            val contentView = LayoutInflater.from(context)
                .inflate(contentId, dialogQaslBaseBinding.contentView)
            view = (contentView as FrameLayout).getChildAt(0)
            // These early button renders run only when contentLayout is set; show() renders both
            // buttons again anyway.
            dialogQaslBaseBinding.okButton?.let { renderOkButton() }
            dialogQaslBaseBinding.cancelButton?.let { renderCancelButton() }
        }
    }

    override fun show() {
        // Example with the flag false: the first show() sets isShown and displays the dialog, a
        // second call is skipped, and after dismiss() show() works again.
        if (canBeShownAboveOtherDialog || !isShown) {
            isShown = true
            enableImmersiveMode()
            // On the first show, super.show() triggers onCreate, so the binding exists before the
            // render calls that follow.
            super.show()
            renderBaseView()
            render()
            renderOkButton()
            renderCancelButton()
            // Reapplied on each show, so a cancellable value changed between shows takes effect.
            setCancelable(cancellable)
            clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    override fun dismiss() {
        // Button clicks go through this method, so closing from a button also clears isShown.
        super.dismiss()
        isShown = false
    }

    /**
     * Runs on every show, so any header background or text colour set earlier is reset to the
     * theme's base_00 colour unless render() sets it again.
     */
    private fun renderBaseView() {
        dialogQaslBaseBinding.headerTextView.background = null
        dialogQaslBaseBinding.headerTextView.setTextColor(
            context.getAttrColorId(
                R.attr.base_00
            )
        )

        setImageSource(imageSourceId)
        setHint(hintText)
    }

    /**
     * Resolves the string and passes it to the String overload, which needs the binding.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    /**
     * All flags default to true, so hideViews() with no arguments hides all four views; pass false
     * for the ones to keep.
     */
    protected fun hideViews(
        hideTitle: Boolean = true,
        hideText: Boolean = true,
        hideHint: Boolean = true,
        hideImage: Boolean = true
    ) {
        dialogQaslBaseBinding.headerTextView.setVisible(!hideTitle)
        dialogQaslBaseBinding.mainTextView.setVisible(!hideText)
        dialogQaslBaseBinding.hintTextView.setVisible(!hideHint)
        dialogQaslBaseBinding.mainImageView.setVisible(!hideImage)
    }

    fun setTitle(title: String?) {
        // A null title leaves the current header text as it is instead of clearing it.
        if(title != null) dialogQaslBaseBinding.headerTextView.text = title
    }

    protected fun setTitleColor(@ColorInt titleColor: Int) {
        dialogQaslBaseBinding.headerTextView.setTextColor(titleColor)
    }

    /**
     * Null or blank text hides the whole scroll container. With isHtml, the raw text is set first
     * and then replaced by the parsed result with accent2 links. For example, "<b>Hi</b>" shows
     * the tags literally when isHtml is false.
     */
    protected fun setText(text: String?) {
        if (!text.isNullOrBlank()) {
            dialogQaslBaseBinding.mainTextView.text = text
            dialogQaslBaseBinding.mainTextScroll.viewVisible()
            if (isHtml) {
                dialogQaslBaseBinding.mainTextView.setNoUnderlineLinkSpan(
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    context.getAttrColorId(R.attr.accent2)
                )
            }
        } else {
            dialogQaslBaseBinding.mainTextScroll.viewGone()
        }
    }

    /**
     * A null id is ignored and leaves the view unchanged, unlike the String overload, which hides
     * the text for null.
     */
    fun setText(@StringRes text: Int?) {
        if (text != null) {
            setText(context.getString(text))
        }
    }

    /**
     * Null or blank text hides the hint view; otherwise the text is set and the view is shown.
     */
    protected fun setHint(text: String?) {
        if (!text.isNullOrBlank()) {
            dialogQaslBaseBinding.hintTextView.text = text
            dialogQaslBaseBinding.hintTextView.viewVisible()
        } else {
            dialogQaslBaseBinding.hintTextView.viewGone()
        }
    }

    /**
     * A null id is ignored, so the hint keeps its current state.
     */
    fun setHint(@StringRes text: Int?) {
        if (text != null) {
            setHint(context.getString(text))
        }
    }

    /**
     * Example: if imgSize points to a dimension of 48px, the image becomes 48 by 48. Without
     * imgSize, the layout's own size is kept.
     */
    protected fun setImageSource(@DrawableRes imgSource: Int?) {
        if (imgSource != null) {
            dialogQaslBaseBinding.mainImageView.setImageResource(imgSource)
            dialogQaslBaseBinding.mainImageView.viewVisible()
            imgSize?.let {
                dialogQaslBaseBinding.mainImageView.layoutParams.apply {
                    width = context.resources.getDimensionPixelSize(it)
                    height = context.resources.getDimensionPixelSize(it)
                }
            }
        } else {
            dialogQaslBaseBinding.mainImageView.viewGone()
        }
    }

    /**
     * Inside apply, the bare context is the button's, while the drawable is loaded with the
     * dialog's. Because renderCancelButton runs after render(), showOkBtnRed later replaces this
     * background.
     */
    protected fun setOkButtonAccent2() {
        dialogQaslBaseBinding.okButton?.apply {
            setTextColor(context.getAttrColorId(R.attr.button_text_color_selector_1))
            background = ContextCompat.getDrawable(this@BaseQaslDialog.context, R.drawable.selector_button_accent2)
        }
    }

    protected fun setOkButtonEnabled() {
        dialogQaslBaseBinding.okButton.setEnabled()
    }

    protected fun setOkButtonDisabled() {
        dialogQaslBaseBinding.okButton.setDisabled()
    }

    /**
     * Only stores the values; the button changes on the next renderOkButton, that is, the next
     * show(). A null id does nothing.
     */
    fun setOkButton(@StringRes okText: Int?, okListener: (() -> Unit)? = {}) {
        if (okText != null) {
            setOkButton(context.getString(okText), okListener)
        }
    }

    fun setCancelButton(
        @StringRes cancelText: Int?,
        cancelListener: (() -> Unit)? = {}
    ) {
        // Unlike the ok variant, a null id is passed through, which clears cancelText and hides
        // the button on the next render.
        setCancelButton(cancelText?.let { context.getString(it) }, cancelListener)
    }

    /**
     * Wraps the View listener in a lambda so that it receives the ok button as the clicked view.
     */
    fun setOkButton(@StringRes okText: Int?, okListener: View.OnClickListener) {
        if (okText != null) {
            setOkButton(context.getString(okText)) {
                okListener.onClick(dialogQaslBaseBinding.okButton)
            }
        }
    }

    fun setCancelButton(
        @StringRes cancelText: Int?,
        cancelListener: View.OnClickListener
    ) {
        if (cancelText != null) {
            setCancelButton(context.getString(cancelText)) {
                cancelListener.onClick(dialogQaslBaseBinding.cancelButton)
            }
        }
    }

    /**
     * Only stores the values; the views are not touched until a render.
     */
    protected fun setOkButton(okText: String?, okListener: (() -> Unit)? = {}) {
        this.okText = okText
        this.okListener = okListener
    }

    protected fun setCancelButton(
        cancelText: String?,
        cancelListener: (() -> Unit)? = {}
    ) {
        this.cancelText = cancelText
        this.cancelListener = cancelListener
    }

    /**
     * Null or empty text hides the button. Otherwise each call replaces the click listener, which
     * runs okListener before the optional dismiss().
     */
    private fun renderOkButton() {
        if (okText.isNullOrEmpty()) {
            dialogQaslBaseBinding.okButton.viewGone()
        } else {
            dialogQaslBaseBinding.okButton.text = okText
            dialogQaslBaseBinding.okButton.setOnClickListener {
                okListener?.invoke()
                if (dismissOnOkButton) {
                    dismiss()
                }
            }
            dialogQaslBaseBinding.okButton.viewVisible()
        }
    }

    private fun renderCancelButton() {
        if (cancelText.isNullOrEmpty()) {
            dialogQaslBaseBinding.cancelButton.viewGone()
        } else {
            dialogQaslBaseBinding.cancelButton.text = cancelText
            // The cancel listener always runs before dismiss(), whatever dismissOnOkButton says.
            dialogQaslBaseBinding.cancelButton.setOnClickListener {
                cancelListener?.invoke()
                dismiss()
            }

            if (showOkBtnRed) setOkButtonRedColor()

            dialogQaslBaseBinding.cancelButton.viewVisible()
        }
    }

    private fun setOkButtonRedColor() {
        dialogQaslBaseBinding.okButton.setBackgroundResource(R.drawable.bg_rect_red_corner_8dp)
    }

    /**
     * The base builder only collects values; each concrete build() must copy them into the dialog.
     * The title defaults to R.string.warning, resolved when the builder is constructed.
     */
    abstract class BaseBuilder(val context: Context) {
        protected var hint: String? = null
        /**
         * Nullable, unlike the dialog's non-null isHtml, so build() has to turn null into a
         * Boolean.
         */
        protected var isHtml: Boolean? = null
        protected var imgSource: Int? = null
        protected var title: String = context.getString(R.string.warning)
        protected var text: String? = null
        protected var okButtonText: String? = null
        protected var cancelButtonText: String? = null
        protected var okButtonClick: (() -> Unit)? = null
        protected var cancelButtonClick: (() -> Unit)? = null
        /**
         * Defaults to a no-op; only build() in a subclass can call it.
         */
        protected var analyticsBuilderEvent: () -> Unit = {}
        protected var dismissOnOkButton: Boolean = true
        protected var isCancellable: Boolean = false
        protected var titleColor: Int? = null
        protected var showOkBtnRed: Boolean = false
        protected var imgSize: Int? = null

        /** Если текст задан как Html разметка **/
        fun html(html: Boolean?) = apply {
            this.isHtml = html
        }

        fun imgSource(@DrawableRes imgSource: Int) = apply {
            this.imgSource = imgSource
        }

        fun imgSize(@DimenRes size: Int) = apply {
            this.imgSize = size
        }

        fun title(title: String) = apply {
            this.title = title
        }

        fun title(@StringRes titleId: Int) = apply {
            this.title = context.getString(titleId)
        }

        /**
         * Converted to a ColorInt right away with ContextCompat, which is the form the dialog's
         * setTitleColor expects.
         */
        fun titleColor(@ColorRes colorId: Int) = apply {
            this.titleColor = ContextCompat.getColor(context, colorId)
        }

        fun text(text: String?) = apply {
            this.text = text
        }

        fun text(@StringRes textId: Int) = apply {
            // The resource is resolved right away with the builder's context, not the dialog's.
            this.text = context.getString(textId)
        }

        /** Текст подсказки **/
        fun hint(text: String?) = apply {
            this.hint = text
        }

        fun hint(@StringRes textId: Int) = apply {
            this.hint = context.getString(textId)
        }

        fun okButtonText(okButtonText: String?) = apply {
            this.okButtonText = okButtonText
        }

        fun okButtonText(@StringRes okButtonTextId: Int) = apply {
            this.okButtonText = context.getString(okButtonTextId)
        }

        fun setOkBtnRedColor() = apply {
            this.showOkBtnRed = true
        }

        fun cancelButtonText(cancelButtonText: String?) = apply {
            this.cancelButtonText = cancelButtonText
        }

        fun cancelButtonText(@StringRes cancelButtonTextId: Int) = apply {
            this.cancelButtonText = context.getString(cancelButtonTextId)
        }

        fun okButtonClick(okButtonClick: (() -> Unit)?) = apply {
            this.okButtonClick = okButtonClick
        }

        fun cancelButtonClick(cancelButtonClick: (() -> Unit)?) = apply {
            this.cancelButtonClick = cancelButtonClick
        }

        fun cancellable(cancellable: Boolean) = apply {
            isCancellable = cancellable
        }

        fun dismissOnOkButton(value: Boolean) = apply {
            dismissOnOkButton = value
        }

        fun analyticsEvent(event: () -> Unit) = apply {
            // Replaces any earlier event; only one is kept.
            analyticsBuilderEvent = event
        }

        /**
         * The only place where the collected builder values reach a dialog instance.
         */
        abstract fun build(): BaseQaslDialog
    }
}
