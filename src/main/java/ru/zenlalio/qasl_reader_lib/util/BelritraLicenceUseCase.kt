/*
 * Downloads a licence key text file and saves its text in the scanner shared preferences under
 * BELRITRA_KEY. Each refresh call builds a new Retrofit client with the RxJava2 adapter, resolves
 * the file name against the base URL, then reads the body and writes it.
 */
package ru.zenlalio.qasl_reader_lib.util

import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set

private const val BELRITRA_KEY = "BELRITRA_KEY"

@PerApp
class BelritraLicenceUseCase
@Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    fun refresh(): Completable {
        return Retrofit.Builder().baseUrl("https://cdn.example/").client(OkHttpClient.Builder().build()).addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()).build().create(BelritraLicenceApi::class.java).downloadFile("scan-lib-key.txt")
            .flatMapCompletable {
                // Both onErrorComplete calls turn network and storage errors into completion, so
                // callers of refresh never receive an error.
                Completable.fromCallable {
                    // For a non-2xx status body() is null, so null is what gets stored; string()
                    // reads the whole streamed body.
                    val belritraLicenseKey =  it.body()?.string()
                    sharedPreferencesProvider.getScannerSharedPreferences()[BELRITRA_KEY] = belritraLicenseKey
                }
                    .onErrorComplete()
            }
            .onErrorComplete()
    }

}
