/*
 * Builds marking-module expiry messages and keeps a persisted schedule of trial reminders, turning
 * a due reminder into an in-app dialog event. schedule writes up to three events derived from the
 * tariff's activation and expiry dates. schedulePlanned later picks one unfinished event and
 * publishes a dialog for it. Either dialog answer marks that event finished through
 * onEventFinished, so it is not offered again. reset drops the stored schedule.
 */
package ru.altevel.account.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import org.joda.time.Days
import org.joda.time.LocalDate
import ru.altevel.account.R
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.model.NotifyType
import ru.altevel.account.domain.model.TariffInfo
import ru.altevel.account.domain.model.TariffScheduleEvent
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.events.AppNotificationEvents
import ru.altevel.base.domain.events.EventConfig
import ru.altevel.base.domain.events.InfoDialogEvent
import ru.altevel.base.providers.IResourceProvider

@PerApp
class TariffNotificationManager
@Inject constructor(
    private val prefs: TariffsPreferencesHelper,
    private val appNotification: AppNotificationEvents,
    private val resourceProvider: IResourceProvider
) {

    fun getMarkingModuleMessage(): Pair<String, String>? {
        // Returns the one-day pair only on the day before expiry and the seven-day pair only
        // exactly seven days before. On any other day, or when no expiry date is stored, it
        // returns null.
        val expirationDate = prefs.markingModuleExpirationDate ?: return null

        val today = LocalDate.now()
        val tomorrow = expirationDate.minusDays(1)
        val inAWeek = expirationDate.minusDays(7)

        return when (today) {
            tomorrow -> {
                Pair(
                    resourceProvider.getString(R.string.marking_module_expired_1_title),
                    resourceProvider.getString(R.string.marking_module_expired_1_text)
                )
            }
            inAWeek -> {
                Pair(
                    resourceProvider.getString(R.string.marking_module_expired_7_title),
                    resourceProvider.getString(R.string.marking_module_expired_7_text)
                )
            }
            else -> { null }
        }
    }

    fun schedule(tariffInfo: TariffInfo) {
        listOf(
            DAYS_TILL_FIRST_NOTIFY,
            DAYS_TILL_SECOND_NOTIFY,
            DAYS_TILL_THIRD_NOTIFY
        ).mapNotNull {
            // For a 30-day tariff, all three offsets (3, 20 and 27) fit. For a 14-day tariff, only
            // the day-3 event survives. When none fit, the stored list is left untouched, not
            // cleared.
            tryToCreateEvent(tariffInfo.activatedAt, tariffInfo.expiredAt, it)
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            prefs.updateScheduleList(it)
        }
    }

    private fun tryToCreateEvent(
        tariffStart: LocalDate,
        tariffEnd: LocalDate,
        days: Int
    ): TariffScheduleEvent? {
        val eventDate = tariffStart.plusDays(days)
        // Only the first offset is informational; later ones become warnings with a remaining-days
        // count.
        val notificationType = if (days == DAYS_TILL_FIRST_NOTIFY) NotifyType.INFO else NotifyType.WARNING
        return TariffScheduleEvent(
            date = eventDate,
            isFinished = false,
            url = TARIFFS_URL,
            notifyType = notificationType,
            notifyDay = days,
            tariffDuration = Days.daysBetween(tariffStart, tariffEnd).days
        ).takeIf {
            // An event falling exactly on the expiry day is kept.
            tariffEnd >= eventDate
        }
    }

    fun onEventFinished(event: TariffScheduleEvent) {
        // Mutates the passed instance before saving, so the caller's copy also reads as finished.
        event.isFinished = true
        prefs.updateCompletedEvent(event)
    }

    fun schedulePlanned(date: LocalDate = LocalDate.now()) {
        prefs
            .getScheduleList()
            .asSequence()
            .filterNot {
                // Finished events are skipped, and at most one event is published per call.
                it.isFinished
            }
            .run {
                // an event for the given date, otherwise one missed within the last LATE_DAYS days
                firstOrNull { it.date == date }
                    ?: firstOrNull { it.date < date && it.date >= date.minusDays(LATE_DAYS) }
            }
            ?.let {
                // If the given date is day 10, an unfinished event on day 10 wins. Otherwise the
                // first stored one on day 8 or 9 is used.
                appNotification.eventSubject.onNext(buildNotificationEvent(it, date))
            }
    }

    private fun buildNotificationEvent(event: TariffScheduleEvent, today: LocalDate): InfoDialogEvent {
        val title: Int
        val description: String
        if (event.notifyType == NotifyType.INFO) {
            title = R.string.tariff_trial_dialog_info_title
            description = resourceProvider.getString(R.string.tariff_trial_dialog_info_text)
        } else {
            title = R.string.tariff_trial_dialog_warning_title
            // The lateness of the display is subtracted too. For example, with duration 30 and
            // offset 20, a reminder shown two days after its date gives 30 - 20 - 2 = 8.
            val daysRemain = (event.tariffDuration - event.notifyDay - Days.daysBetween(event.date, today).days)
            description = resourceProvider
                    .getString(
                        R.string.tariff_trial_dialog_warning_text,
                        resourceProvider.getQuantityString(R.plurals.days, daysRemain, daysRemain)
                    )

        }
        // Both buttons share this action, so either answer persists the event as finished.
        val completable = Completable.fromAction {
            onEventFinished(event)
        }
        return InfoDialogEvent(
            url = TARIFFS_URL,
            webViewTitle = resourceProvider.getString(R.string.tariff_trial_webview_title),
            eventData = EventConfig(
                title = resourceProvider.getString(title),
                description = description,
                negativeText = resourceProvider.getString(R.string.tariff_trial_dialog_ok_text),
                positiveText = resourceProvider.getString(R.string.tariff_trial_dialog_cancel_text),
                onCancel = completable,
                onConfirm = completable
            )
        )
    }

    fun reset() {
        prefs.clearSchedule()
    }
}
