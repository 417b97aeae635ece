/*
 * Shows the loading row: its constructor tints the progress bar's indeterminate drawable with the
 * theme's accent color using SRC_IN blending and sets the label from searchTextResId. Nothing is
 * bound later, so the row looks the same for the holder's whole life.
 */
package ru.altevel.settings.presentation.ui.adapters

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSettingsTopListFooterBinding

class SettingsDeviceLoadingViewHolder(
    binding: ListItemSettingsTopListFooterBinding,
    private val searchTextResId: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val context = binding.root.context
        binding.fragmentSettingsFooterProgressBar.indeterminateDrawable
            .colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, context.getAttrColorRes(R.attr.accent)), BlendModeCompat.SRC_IN)
        binding.fragmentSettingsFooterProgressText.setText(searchTextResId)
    }
}
