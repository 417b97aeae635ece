package ru.altevel.auth.presentation.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

/**
 * Reflection below walks exactly four superclasses up to AdapterView, so this class must keep
 * extending AppCompatSpinner directly.
 */
class SpinnerReselect : AppCompatSpinner {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Performs the calls to ignore the old selected item by reflections.
     */
    override fun setSelection(position: Int, animate: Boolean) {
        // AdapterView calls onItemSelected only when the position differs from the remembered one,
        // so that value is cleared before super compares them.
        ignoreOldSelectionByReflection()
        super.setSelection(position, animate)
    }

    /**
     * Performs the calls to ignore the old selected item by reflections.
     */
    override fun setSelection(position: Int) {
        ignoreOldSelectionByReflection()
        super.setSelection(position)
    }

    /**
     * Changes an internal field of AdapterView (by reflection),
     * to avoid behavior, which prevents calling `onItemSelected()` more
     * than once on the same position.
     */
    private fun ignoreOldSelectionByReflection() {
        // Any reflection failure is ignored, and the spinner keeps the stock behaviour.
        try {
            // Get reference to AdapterView.mOldSelectedPosition
            val mDataSetObserverField =
                this.javaClass //SpinnerReselect
                    .superclass //AppCompatSpinner
                    .superclass //Spinner
                    .superclass //AbsSpinner
                    .superclass //AdapterView
                    .getDeclaredField("mOldSelectedPosition")

            mDataSetObserverField.isAccessible = true

            // -1 matches no real position, so reselecting the current item still counts as a
            // change.
            mDataSetObserverField.setInt(this, -1)

        } catch (e: Exception) {
        }
    }
}
