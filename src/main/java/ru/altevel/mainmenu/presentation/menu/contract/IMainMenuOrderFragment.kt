/*
 * Single callback a fragment implements for the sno confirm click.
 */
package ru.altevel.mainmenu.presentation.menu.contract

interface IMainMenuOrderFragment {
    fun snoConfirmClicked()
}
