/*
 * Gathers kassa device information and sends it to the server through an authenticated API. Any
 * error from collecting or sending is logged, then reaches the subscriber of the returned
 * Completable.
 */
package ru.altevel.analytics.domain.deviceinfo

import io.reactivex.Completable
import ru.altevel.analytics.data.deviceinfo.network.api.DeviceInfoApi
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase
import ru.altevel.base.utils.extensions.timber

class SendKassaInfoUseCase constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    private val collectKassaInfoUseCase: CollectKassaInfoUseCase,
    private val accountInfoPrefs: AccountInfoPreferencesHelper
) : ISendKassaInfoUseCase {
    /**
     * The authenticated API is created on first use, not when the use case is constructed.
     */
    private val api by lazy { sigmaRetrofit.createAuthApi(DeviceInfoApi::class.java) }

    override fun sendKassaInfo(): Completable {
        return collectKassaInfoUseCase.collect()
            .flatMapCompletable {
                // The token and company id are read from preferences only after collection emits,
                // so each send uses the values current at that moment.
                api.sendDeviceInformation(
                    accountInfoPrefs.getTokenAccount(),
                    accountInfoPrefs.getCompanyId(),
                    it
                )
            }.doOnError(timber()::e)
    }
}
