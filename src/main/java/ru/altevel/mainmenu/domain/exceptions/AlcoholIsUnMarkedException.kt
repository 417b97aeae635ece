/*
 * Checked exception carrying only an alcohol code string and no message.
 */
package ru.altevel.mainmenu.domain.exceptions

class AlcoholIsUnMarkedException(
    val alcoholCode: String
) : Exception()
