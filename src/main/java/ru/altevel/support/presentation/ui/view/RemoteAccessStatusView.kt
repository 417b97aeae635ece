/*
 * Shows the remote access flow as one of four states: a start button, an animated progress
 * indicator, a success message with the connection ID, or an error. showLoading replaces the
 * button with a running animation. Both result methods go through hideButtonAndProgress, which
 * hides the button and the progress view and stops the animation before the hint text is set.
 */
package ru.altevel.support.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.support.R
import ru.altevel.support.databinding.ViewRemoteAccessStatusBinding

class RemoteAccessStatusView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val binding: ViewRemoteAccessStatusBinding

  /**
   * Exposed so callers can attach a click handler without reaching into the binding.
   */
  val startButton: Button
    get() = binding.startButton

  init {
    inflate(context, R.layout.view_remote_access_status, this)
    binding = ViewRemoteAccessStatusBinding.bind(this)
  }

  fun showLoading() = with(binding) {
    startButton.viewGone()
    progressView.viewVisible()
    progressView.playAnimation()
    hintTextView.setText(R.string.remote_access_progress)
  }

  fun showSuccessfulConnection(tvId: String) {
    hideButtonAndProgress()
    with(binding) {
      hintTextView.viewVisible()
      hintTextView.setText(R.string.remote_access_ready_to_connect)
      yourIdTextView.viewVisible()
      // The given ID is formatted into the remote_access_your_id string resource.
      yourIdTextView.text = context.getString(R.string.remote_access_your_id, tvId)
      yourIdHintTextView.viewVisible()
    }
  }

  fun showFailedConnection() {
    hideButtonAndProgress()
    with(binding) {
      hintTextView.viewVisible()
      hintTextView.setText(R.string.remote_access_error)
    }
  }

  private fun hideButtonAndProgress() = with(binding) {
    startButton.viewGone()
    progressView.viewGone()
    // This stops the animation that showLoading started, once the progress view is hidden.
    progressView.cancelAnimation()
  }
}
