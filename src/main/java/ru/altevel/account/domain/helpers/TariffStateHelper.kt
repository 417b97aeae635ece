/*
 * Maps the stored tariff flag to a state: enabled gives Active, otherwise Expired.
 */
package ru.altevel.account.domain.helpers

import javax.inject.Inject
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.ITariffStateHelper
import ru.altevel.base.domain.model.TariffState

@PerApp
class TariffStateHelper @Inject constructor(
    private val tariffsPreferencesHelper: TariffsPreferencesHelper
) : ITariffStateHelper {

    /**
     * A getter, so each read queries preferences afresh.
     */
    override val tariffState: TariffState get() = if (tariffsPreferencesHelper.isTariffEnabled) {
        TariffState.Active
    } else {
        TariffState.Expired
    }

}
