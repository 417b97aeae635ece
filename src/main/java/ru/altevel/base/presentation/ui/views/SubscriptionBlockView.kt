/*
 * Custom ConstraintLayout that inflates a subscription-block layout into itself and fills its
 * title, detail text and image from a SubscriptionStateModel.Disabled. Until
 * setupMessageBlockSubscription is called, the views show whatever the layout defines.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.altevel.base.R
import ru.altevel.base.databinding.ViewSubscriptionBlockBinding
import ru.altevel.base.domain.model.SubscriptionStateModel

class SubscriptionBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = run {
        // inflate attaches the layout to this view, so bind(this) finds the children directly
        // under this view.
        inflate(context, R.layout.view_subscription_block, this)
        ViewSubscriptionBlockBinding.bind(this)
    }

    fun setupMessageBlockSubscription(result: SubscriptionStateModel.Disabled) {
        binding.run {
            // title, message and icon are resource ids, resolved against this view's context.
            subscriptionTitleTextView.text = context.getText(result.title)
            subscriptionDetailInfoTextView.text = context.getText(result.message)
            blockImageView.setImageDrawable(
                ContextCompat.getDrawable(context, result.icon)
            )
        }
    }
}
