/*
 * Resets a cash register's registration and fetches cash register information through
 * RegistrationRepository. The reset with saved data asks the server to reset first. If the server
 * reports no authorization, it refreshes the token and retries once, and only then clears local
 * data. The reset without saved data clears local data and makes no server call.
 */
package ru.altevel.auth.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.auth.data.repository.RegistrationRepository
import ru.altevel.auth.domain.model.CashRegisterInformationModel
import ru.altevel.base.utils.extensions.isHttpNotAuth
import ru.altevel.settings.contract.ISettingsResetRegistration

class RegistrationInteractor @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val refreshTokenUseCase: RefreshTokenUseCase
) : ISettingsResetRegistration {

    override fun resetRegistrationWithSaveData(): Completable {
        return resetCashRegister()
    }

    override fun resetRegistrationWithoutSaveData(): Completable {
        return registrationRepository.clearDataCashRegister()
    }

    fun informationAboutCashRegisterRequest(registrationCode: String): Single<CashRegisterInformationModel> {
        return registrationRepository.informationAboutCashRegisterRequest(registrationCode)
    }

    private fun resetCashRegister(): Completable {
        return registrationRepository.resetRegistrationCashRegister()
            .onErrorResumeNext { e ->
                if (e.isHttpNotAuth()) {
                    // If the refresh or the retried reset fails, that error is returned as is.
                    refreshTokenUseCase.refreshToken()
                        .ignoreElements()
                        .andThen(registrationRepository.resetRegistrationCashRegister())
                } else {
                    Completable.error(e)
                }
            }
            .andThen(Completable.defer {
                // defer delays calling clearDataCashRegister until the server reset has completed,
                // so a failed reset leaves local data untouched.
                registrationRepository.clearDataCashRegister()
            })
    }
}
