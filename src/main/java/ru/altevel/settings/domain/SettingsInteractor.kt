/*
 * Passes workshop title and back-press events between callers through two PublishSubjects and
 * forwards hardware connection requests to SettingsRepository. Observers get only the events
 * emitted after they subscribe, delivered on the Android main thread, and events sent while nobody
 * is subscribed are dropped. Callers share these events only when they hold the same instance.
 */
package ru.altevel.settings.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.utils.RxEmptyEvent
import ru.altevel.settings.data.SettingsRepository

@PerApp
class SettingsInteractor @Inject constructor(private val settingsRepository: SettingsRepository) {

    private val workshopTitleSubject = PublishSubject.create<String>()

    private val onWorkshopBackPressedSubject = PublishSubject.create<Any>()

    /**
     * Метод для установки имени мастерской
     */
    fun setWorkshopTitle(name: String) {
        workshopTitleSubject.onNext(name)
    }

    /**
     * Метод для обновления имени мастерской
     */
    fun setWorkshopTitleUpdates(): Observable<String> {
        return workshopTitleSubject
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun onWorkshopBackPressed() {
        // A back-press carries no data, so a placeholder event object is emitted.
        onWorkshopBackPressedSubject.onNext(RxEmptyEvent.build())
    }

    fun onWorkshopBackPressedUpdates(): Observable<Any> {
        return onWorkshopBackPressedSubject
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The repository's Completable is returned as is, with no scheduler applied, unlike the two
     * update streams.
     */
    fun leaveConnectionRequest(mode: SettingsEmptyView.Mode,
                               name: String,
                               phone: String,
                               email: String,
                               city: String): Completable {
        return settingsRepository
                .requestHardware(mode, name, phone, email, city)
    }

}
