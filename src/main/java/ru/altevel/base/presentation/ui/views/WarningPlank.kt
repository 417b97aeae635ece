package ru.altevel.base.presentation.ui.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ru.altevel.base.R
import ru.altevel.base.domain.model.QaslAlertClickListener
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.extensions.timber

/**
 * This class is using for construct warning plank, progressive way for call setters to builder in order to create plank
 *
 * Detect what you need display
 *
 * Set parent then create
 * WarningPlank.builder(this@MainActivity, it)
 *
 * Set title
 * .title(getString(R.string.least_two_month_left, it.warningArgs))
 *
 * Set text
 * .text(getString(R.string.least_two_month_description_left, it.warningArgs))
 *
 * Set icon
 * .icon(R.drawable.ic_warning_tint_36dp)
 *
 * Invoke this method while resources will be ready
 * .build()
 * Set listener
 * .listener(listener)
 */
class WarningPlank private constructor(val warningCaseType: WarningCaseType) {
    private var parent: View? = null
    private var warningContainerLinearLayoutLayout: LinearLayout? = null
    private var iconView: ImageView? = null
    private var icon: Int? = null
    private var warningTitle: TextView? = null
    private var title: String = ""
    private var warningText: TextView? = null
    private var text: String = ""
    private val FORGIVEN_TITLE = "Dummy title, someone forgive add notification title!"
    private val FORGIVEN_TEXT = "Dummy text, someone forgive add notification text!"

    companion object {
        /**
         * Use this method to call, detect your [WarningCaseType]
         */
        @JvmStatic
        fun builder(context: AppCompatActivity, warningCaseType: WarningCaseType): WarningPlank {
            // Views are looked up in the activity's current layout, and each cast throws if an id
            // is missing. One plank is shown and the other hidden right away, but the shared
            // container stays as it is until build.
            return WarningPlank(warningCaseType).apply {
                this.parent = context.findViewById(R.id.warning_container)
                when (warningCaseType) {
                    WarningCaseType.SUBSCRIPTION,
                    WarningCaseType.UPDATE -> {
                        this.warningContainerLinearLayoutLayout = context.findViewById<View>(R.id.warning_update) as LinearLayout
                        this.warningTitle = context.findViewById<View>(R.id.warning_title_update) as TextView
                        this.warningText = context.findViewById<View>(R.id.warning_text_update) as TextView
                        this.iconView = context.findViewById<View>(R.id.iconWarning) as ImageView
                        context.findViewById<View>(R.id.warning_update).viewVisible()
                        context.findViewById<View>(R.id.warning_trial).viewGone()
                    }
                    // iconView stays null here, so icon() has no effect on the trial plank.
                    WarningCaseType.REPEATED_TRIAL -> {
                        this.warningContainerLinearLayoutLayout = context.findViewById<View>(R.id.warning_trial) as LinearLayout
                        this.warningTitle = context.findViewById<View>(R.id.warning_title_trial) as TextView
                        this.warningText = context.findViewById<View>(R.id.warning_text_trial) as TextView
                        context.findViewById<View>(R.id.warning_update).viewGone()
                        context.findViewById<View>(R.id.warning_trial).viewVisible()
                    }
                }
            }
        }
    }

    /**
     * Set title for warning plank
     */
    fun title(title: String): WarningPlank {
        this.title = title
        return this
    }

    /**
     * Set text for warning plank
     */
    fun text(text: String): WarningPlank {
        this.text = text
        return this
    }

    /**
     * Set icon for warning, Update icon in plank
     */
    fun icon(icon: Int): WarningPlank {
        this.icon = icon
        return this
    }

    /**
     * [listener] , some logical listener for handle activity event on warning case
     * to warning actived status
     */
    fun <T : QaslAlertClickListener> listener(qaslListener: T): WarningPlank {
        // The listener goes straight onto the chosen plank, so it works whether it is called
        // before or after build.
        warningContainerLinearLayoutLayout?.setOnClickListener(qaslListener)
        return this
    }

    /**
     * [build] is method that's necessary that's call once resource are ready
     * To obtain or otherwise (may be null)
     */
    fun build(): WarningPlank {
        // A blank title, including one made only of whitespace, is logged and replaced with
        // FORGIVEN_TITLE.
        when {
            title.isNotBlank() -> {
                warningTitle?.text = title
            }
            title.isBlank() -> {
                timber().e("Title for warning plank is empty")
                warningTitle?.text = FORGIVEN_TITLE
            }
        }
        when {
            // Blank text gets the same treatment, with FORGIVEN_TEXT.
            text.isBlank() -> {
                timber().e("Text for warning plank is empty")
                warningText?.text = FORGIVEN_TEXT
            }
            else -> warningText?.text = text
        }

        // With no icon set, the image already in the layout is kept.
        with(icon) {
            iconView?.run {
                this@with?.let {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            it
                        )
                    )
                }
            }
        }
        // Both the chosen plank and the shared container must be visible for the plank to appear.
        warningContainerLinearLayoutLayout?.visibility = View.VISIBLE
        parent?.viewVisible()
        return this
    }

    /**
     * Class method [hide] for hide warning when it necessary
     */
    fun hide(): WarningPlank {
        warningContainerLinearLayoutLayout?.visibility = View.GONE
        // Hiding the shared container also hides the other plank along with it.
        parent?.viewGone()
        return this
    }
}
