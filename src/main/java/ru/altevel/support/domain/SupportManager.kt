/*
 * Fetches paid support info from the repository and mirrors it into preferences. A successful
 * result is saved, and a JSON processing failure clears the saved value. The error still reaches
 * the subscriber, since the side effects do not swallow it.
 */
package ru.altevel.support.domain

import com.fasterxml.jackson.core.JsonProcessingException
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.support.data.SupportRepository
import ru.altevel.support.data.network.model.PaidSupportInfo
import ru.altevel.support.data.prefs.SupportPreferencesHelper

@PerApp
class SupportManager @Inject constructor(
        private val supportRepository: SupportRepository,
        private val supportPrefs: SupportPreferencesHelper
) {

    fun getPaidSupportInfo(): Single<PaidSupportInfo> =
            supportRepository.getPaidSupportInfo()
                    .doOnSuccess {
                        supportPrefs.setPaidSupportInfo(it)
                    }
                    .doOnError {
                        // Only parse failures clear the saved info; any other error leaves the
                        // last saved value in place.
                        if (it is JsonProcessingException) {
                            supportPrefs.setPaidSupportInfo(null)
                        }
                    }
}
