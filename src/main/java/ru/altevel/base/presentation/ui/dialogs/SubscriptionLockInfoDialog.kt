/*
 * Shows a closable dialog about a disabled subscription. When a SubscriptionStateModel.Disabled is
 * given, its resolved title and message go into a shared static pair at construction, and render
 * puts its icon, title and detail text into the layout views; without a model the layout shows as
 * inflated.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import ru.altevel.base.R
import ru.altevel.base.domain.model.SubscriptionStateModel

class SubscriptionLockInfoDialog(
    context: Context,
    private val result: SubscriptionStateModel.Disabled? = null
) : BaseQaslDialog(context) {

    /**
     * Process-wide slot. Each dialog built with a model overwrites it; dialogs built without one
     * leave the previous pair as it was.
     */
    companion object {
        @JvmStatic
        var lastSubscriptionMessage: Pair<String, String>? = null
    }

    init {
        if (result != null) {
            lastSubscriptionMessage =
                context.getString(result.title) to context.getString(result.message)
        }
    }

    override val contentLayout: Int? = R.layout.view_subscription_block

    override fun render() {
        setCancellable(true)
        setOkButtonAccent2()
        setOkButton(R.string.close) { dismiss() }

        if (result != null) {
            view?.findViewById<ImageView>(R.id.blockImageView)?.setImageResource(result.icon)
            view?.findViewById<TextView>(R.id.subscriptionTitleTextView)
                ?.setText(result.title)
            view?.findViewById<TextView>(R.id.subscriptionDetailInfoTextView)
                ?.setText(result.message)
        }
    }
}
