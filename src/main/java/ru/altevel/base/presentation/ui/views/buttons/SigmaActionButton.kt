/*
 * A title button with an optional progress spinner, inflated from a fixed layout and reached
 * through view binding. Loading swaps the title for the spinner, and the spinner's visibility is
 * the loading flag. Disabling only dims the title.
 */
package ru.altevel.base.presentation.ui.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewSigmaActionButtonBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.extensions.visible

public class SigmaActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSigmaActionButtonBinding

    init {
        inflate(context, R.layout.view_sigma_action_button, this)
        // bind works on this because the layout was just inflated into it.
        binding = ViewSigmaActionButtonBinding.bind(this)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SigmaActionButton, 0, 0)
            binding.saTitleTextView.text = typedArray.getString(R.styleable.SigmaActionButton_stText)
            // The spinner is hidden here only when attrs were given; otherwise it keeps the
            // layout's own visibility.
            binding.saProgressBar.viewGone()
            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val alpha = if (enabled) 1.0f else 0.5f
        binding.saTitleTextView.alpha = alpha
    }

    fun setText(@StringRes text: Int) {
        binding.saTitleTextView.text = resources.getString(text)
    }

    fun setText(text: String) {
        binding.saTitleTextView.text = text
    }

    fun showLoadingState() {
        binding.saProgressBar.viewVisible()
        binding.saTitleTextView.viewGone()
    }

    fun hideLoadingState() {
        binding.saProgressBar.viewGone()
        binding.saTitleTextView.viewVisible()
    }

    /**
     * Reads the loading state back from the spinner's visibility, so showLoadingState and
     * hideLoadingState are the only switches.
     */
    fun isInLoadingState() = binding.saProgressBar.visible

    /**
     * Property form of the title, as some callers use it.
     */
    var text: String
        /**
         * Both accessors are renamed on the JVM so they do not clash with the setText(String)
         * function declared above.
         */
        @JvmName("textProperty") get() = binding.saTitleTextView.text.toString()
        @JvmName("textPropertySet") set(value) = setText(value)
}
