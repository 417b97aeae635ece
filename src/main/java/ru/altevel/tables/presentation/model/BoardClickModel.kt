/*
 * Bundles a board's view model with its item view and board number.
 */
package ru.altevel.tables.presentation.model

import android.view.View

class BoardClickModel(val boardViewModel: BoardViewModel, val boardViewHolder: View, val boardNumber: Int)
