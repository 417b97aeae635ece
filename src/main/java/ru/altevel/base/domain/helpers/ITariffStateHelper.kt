/*
 * Contract exposing a single read-only TariffState value.
 */
package ru.altevel.base.domain.helpers

import ru.altevel.base.domain.model.TariffState

interface ITariffStateHelper {
    val tariffState: TariffState
}
