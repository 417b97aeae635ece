/*
 * A GridLayoutManager whose span count defaults to the spanCount integer resource unless the
 * caller passes one.
 */
package ru.altevel.base.presentation.utils

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import ru.altevel.base.R

class AutoFitGridLayoutManager(context: Context, spanCount: Int = context.resources.getInteger(R.integer.spanCount)): GridLayoutManager(context, spanCount)
