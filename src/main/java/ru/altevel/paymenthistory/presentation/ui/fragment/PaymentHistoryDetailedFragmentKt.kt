/*
 * Declares one private string key that is visible only inside this file.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

private const val ITEM_VM : String = "itemVm"
