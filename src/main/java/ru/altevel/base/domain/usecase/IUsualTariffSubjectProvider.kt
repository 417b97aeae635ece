/*
 * Exposes a Unit stream that only signals that a usual-tariff event happened.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Observable

interface IUsualTariffSubjectProvider {
    fun onUsualTariffSubject(): Observable<Unit>
}
