/*
 * Wraps an AppCompat SearchView together with a separate search icon that is visible only while
 * the query is empty. Every submit or text change calls updateIcon to keep the icon in sync. The
 * listener installed at construction only updates the icon; setOnQueryTextListener replaces it
 * with a wrapper that updates the icon first and then delegates to the caller's listener.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import ru.altevel.base.databinding.ViewSearchBarBinding
import ru.altevel.base.presentation.ui.extensions.setVisible

class SigmaSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Returning false tells SearchView the event was not consumed, so it still performs its
        // default handling.
        binding.sigmaSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                updateIcon()
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                updateIcon()
                return false
            }
        })

        binding.sigmaSearchView.setOnClickListener {
            // A tap anywhere on the search view expands it into its editing state.
            binding.sigmaSearchView.onActionViewExpanded()
        }

    }

    fun setQuery(text: String, submit: Boolean) {
        binding.sigmaSearchView.setQuery(text, submit)
    }

    fun getQuery(): String {
        return binding.sigmaSearchView.query.toString()
    }

    private fun updateIcon() {
        // Empty or null query shows the icon; typing "a" hides it, and clearing the text shows it
        // again.
        binding.searchIconView.setVisible(binding.sigmaSearchView.query.isNullOrEmpty())
    }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        // This replaces the listener set in init, so the wrapper keeps the icon updates and passes
        // on the caller's return values.
        binding.sigmaSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                updateIcon()
                return listener.onQueryTextSubmit(query)
            }

            override fun onQueryTextChange(query: String?): Boolean {
                updateIcon()
                return listener.onQueryTextChange(query)
            }
        })
    }

    // Property form of getQuery(), as some callers use it.
    @get:JvmName("queryProperty")
    val query: String
        get() = getQuery()
}
