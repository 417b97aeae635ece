/*
 * Info dialog about zero remainders with a yes and a no button. Only the yes button is given the
 * listener.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import android.content.Context
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.mainmenu.R

class ZeroRemaindersDialog(
    context: Context,
    val listener: () -> Unit,
) : QaslInfoDialog(context, context.getString(R.string.zero_remainders_dialog_title)) {

    override val contentLayout: Int? = R.layout.zero_remainders_dialog

    override fun render() {
        super.render()
        setOkButton(R.string.zero_remainders_dialog_yes, listener)
        // No action is passed for the no button here.
        setCancelButton(R.string.zero_remainders_dialog_no)
    }
}
