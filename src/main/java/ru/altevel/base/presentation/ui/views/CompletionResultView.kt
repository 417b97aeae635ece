/*
 * Single status panel that shows a text message with either a success icon, an error icon, a
 * progress indicator or nothing beside it. Every method sets the visibility of both the image and
 * the progress bar, so the last call alone decides what is shown.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.altevel.base.R
import ru.altevel.base.databinding.ViewCompletionResultBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

class CompletionResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        ViewCompletionResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hides both the image and the progress bar, so only the text stays visible.
     */
    fun showMessageWithIcon(text: String) {
        binding.run {
            resultImageView.viewGone()
            progressBarView.viewGone()
            messageTextView.setText(text)
        }
    }

    fun setSuccessMessage(text: String) {
        binding.run {
            resultImageView.setImageResource(R.drawable.ic_done_waved_24dp)
            resultImageView.viewVisible()
            progressBarView.viewGone()
            messageTextView.setText(text)
        }
    }

    /**
     * The default is read from resources on each call, so callers may pass no text and get the
     * standard waiting message.
     */
    fun setProgressMessage(
        text: String = resources.getString(R.string.please_wait)
    ) {
        binding.run {
            resultImageView.viewGone()
            progressBarView.viewVisible()
            messageTextView.setText(text)
        }
    }

    fun setErrorMessage(text: String) {
        binding.run {
            resultImageView.setImageResource(R.drawable.ic_error_waved_24dp)
            resultImageView.viewVisible()
            progressBarView.viewGone()
            messageTextView.setText(text)
        }
    }
}
