/*
 * Menu layout modes, each carrying a drawable resource id for its icon; TRANSPORT and SQUARES use
 * the same drawable.
 */
package ru.altevel.mainmenu.presentation.menu.model

import androidx.annotation.DrawableRes
import ru.altevel.mainmenu.R

enum class MenuPresentationType(@DrawableRes val icon: Int) {
    LIST(R.drawable.ic_linear_gridicon),
    TRANSPORT(R.drawable.ic_gridricon),
    SQUARES(R.drawable.ic_gridricon)
}
