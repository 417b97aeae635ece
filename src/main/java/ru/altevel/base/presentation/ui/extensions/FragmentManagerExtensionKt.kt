/*
 * Passes a new FragmentTransaction to the block and commits whatever transaction the block
 * returns.
 */
package ru.altevel.base.presentation.ui.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}
