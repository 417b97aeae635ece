/*
 * Callback that receives the picked page number as a decimal string.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import java.io.Serializable

interface PickerSelectedValueCallBack : Serializable{
    fun value(page: String)
}
