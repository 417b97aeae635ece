/*
 * Pairs a workshop with the name of the printer selected for it.
 */
package ru.altevel.settings.presentation.model

import ru.altevel.settings.data.db.model.Workshop

data class WorkshopListItem(val workshop: Workshop, val selectedPrinterName: String)
