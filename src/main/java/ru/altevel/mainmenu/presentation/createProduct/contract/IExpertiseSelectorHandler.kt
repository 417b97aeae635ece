/*
 * Lets an expertise picker report the chosen Expertise and close its dialog container.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import ru.altevel.mainmenu.data.db.model.Expertise

interface IExpertiseSelectorHandler {

    fun hideDialogContainer()

    fun selectCategory(category: Expertise)
}
