/*
 * Stores tariff and add-on module state across several SharedPreferences files and answers
 * enablement questions from it. Module expiry dates are kept in the main preferences as strings
 * and parsed again on every read; the PVZ and marking updates also push the resulting flag to
 * Firebase Analytics as user properties. The current tariff event and tariff id share one file and
 * the trial-tariff flags use another. A list of schedule events is kept as Gson JSON in a fourth
 * file, which is merged or patched by reading, editing and rewriting the whole list.
 */
package ru.altevel.account.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import ru.zenlalio.core.data.parser.serializers.LocalDateAdapter
import ru.altevel.account.domain.model.TariffEvent
import ru.altevel.account.domain.model.TariffModule
import ru.altevel.account.domain.model.TariffScheduleEvent
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set
import timber.log.Timber

private const val EXPIRED_AT_TARIFF_KEY = "EXPIRED_AT_TARIFF_KEY"

private const val EXPIRED_DATE_TRIAL_TARIFF_KEY = "expiredDateTrialTariffKey"

private const val MODULE_1C_EXPIRED_AT_KEY = "MODULE_1C_EXPIRED_AT_KEY"

private const val MODULE_MARKING_EXPIRED_AT_KEY = "MM_EXPIRED_AT_KEY"

private const val MODULE_PVZ_EXPIRED_AT_KEY = "MODULE_PVZ_EXPIRED_AT_KEY"

private const val NOT_SHOW_REMINDER_TRIAL_TARIFF_KEY = "notShowReminderTrialTariffKey"

private const val SHOW_PLANK_TARIFF_KEY = "SHOW_PLANK_TARIFF_KEY"

private const val CURRENT_TARIFF = "CURRENT_TARIFF"

private const val FINISHED_TARIFF_KEY = "FINISHED_TARIFF_KEY"

private const val SCHEDULE_LIST = "tariff_schedule_list"

@PerApp
class TariffsPreferencesHelper @Inject constructor(
  private val sharedPreferencesProvider: SharedPreferencesProvider
) {

  /**
   * Holds only the JSON list of schedule events; clearSchedule wipes this whole file.
   */
  private val schedulePrefs: SharedPreferences =
    sharedPreferencesProvider.schedulePreferences

  /**
   * A null module or null expiry stores null, which isPvzModuleEnabled then reads as disabled. The
   * write must come first because the analytics value is recomputed from the stored string.
   */
  fun updatePvzModule(module: TariffModule?) {
    sharedPreferencesProvider.mainPreferences.set(
      MODULE_PVZ_EXPIRED_AT_KEY, module?.expiredAt?.toString()
    )
    Firebase.analytics.setUserProperty(PVZ_ENABLED_KEY, isPvzModuleEnabled.toString())
  }

  /**
   * Follows the same flow as updatePvzModule, but for the marking module under MM_EXPIRED_AT_KEY
   * and the Marking user property.
   */
  fun updateMarkingModule(markingModule: TariffModule?) {
    sharedPreferencesProvider.mainPreferences.set(
      MM_EXPIRED_AT_KEY, markingModule?.expiredAt?.toString()
    )
    Firebase.analytics.setUserProperty(MARKING_ENABLED_KEY, isMarkingModuleEnabled.toString())
  }

  /**
   * Null when no expiry is stored. A string that LocalDate.parse rejects is retried as a
   * LocalDateTime and cut to its date; if that also fails, the exception reaches the caller.
   */
  val markingModuleExpirationDate: LocalDate?
    get() {
      var date: LocalDate? = null
      val dateString = sharedPreferencesProvider.mainPreferences
        .getString(MM_EXPIRED_AT_KEY, null)
      if (dateString != null) {
        try {
          date = LocalDate.parse(dateString)
        } catch (e: Exception) {
          date = LocalDateTime.parse(dateString).toLocalDate()
        }
      }
      return date
    }

  /**
   * Only stores the date; unlike the PVZ and marking updates, it reports nothing to analytics.
   */
  fun update1CModule(module: TariffModule?) {
    sharedPreferencesProvider.mainPreferences.set(
      MODULE_1C_EXPIRED_AT_KEY, module?.expiredAt?.toString()
    )
  }

  /**
   * Treats a missing date as enabled, unlike the PVZ and marking checks. An expiry equal to today
   * still counts as enabled because the comparison is >= 0.
   */
  val is1CModuleEnabled: Boolean
    get() {
      var date: LocalDate? = null
      val dateString = sharedPreferencesProvider.mainPreferences
        .getString(MODULE_1C_EXPIRED_AT_KEY, null)
      if (dateString != null) {
        try {
          date = LocalDate.parse(dateString)
        } catch (e: Exception) {
          date = LocalDateTime.parse(dateString).toLocalDate()
        }
      }


      return date == null || date.compareTo(LocalDate.now()) >= 0
    }

  /**
   * A missing date means disabled, and an expiry of today or later means enabled, so the module
   * turns off the day after the stored date.
   */
  val isPvzModuleEnabled: Boolean
    get() {
      var date: LocalDate? = null
      val dateString = sharedPreferencesProvider.mainPreferences
        .getString(MODULE_PVZ_EXPIRED_AT_KEY, null)
      if (dateString != null) {
        try {
          date = LocalDate.parse(dateString)
        } catch (e: Exception) {
          date = LocalDateTime.parse(dateString).toLocalDate()
        }
      }


      return date != null && date.compareTo(LocalDate.now()) >= 0
    }

  /**
   * Reads the same key as markingModuleExpirationDate and applies the PVZ rule: disabled with no
   * date, enabled through the expiry day.
   */
  val isMarkingModuleEnabled: Boolean
    get() {
      var date: LocalDate? = null
      val dateString = sharedPreferencesProvider.mainPreferences
        .getString(MM_EXPIRED_AT_KEY, null)
      if (dateString != null) {
        try {
          date = LocalDate.parse(dateString)
        } catch (e: Exception) {
          date = LocalDateTime.parse(dateString).toLocalDate()
        }
      }
      return date != null && date.compareTo(LocalDate.now()) >= 0
    }

  /**
   * Enabled when no expiry is stored at all; a stored value that parseDateTime cannot read yields
   * null and therefore disabled.
   */
  val isTariffEnabled: Boolean
    get() {
      val dateString =
        sharedPreferencesProvider.usualTariffSharedPreferences
          .getString(EXPIRED_AT_TARIFF_KEY, null)
      if (dateString != null) {
        val date = parseDateTime(dateString)?.toLocalDate()
        return date != null && date.compareTo(LocalDate.now()) >= 0
      }
      return true
    }

  /**
   * Returns a new mutable list on each call, empty when nothing was saved, so callers can change
   * it without touching storage.
   */
  fun getScheduleList(): List<TariffScheduleEvent> {
    val scheduleJson = schedulePrefs.getString(PREF_TARIFF_SCHEDULE_LIST, null)
    val scheduleList: ArrayList<TariffScheduleEvent> = ArrayList()
    scheduleJson?.let {
      val tariffEventType = object : TypeToken<List<TariffScheduleEvent>>() {}.type
      scheduleList.addAll(
        createGson().fromJson(
          scheduleJson, tariffEventType
        )
      )
    }
    return scheduleList
  }

  /**
   * Keeps every stored event and appends each incoming one unless a stored event already has the
   * same date and notifyDay. Matching is against the stored list only, so stored [(D,1)] with
   * incoming [(D,1),(D,2),(D,2)] gives [(D,1),(D,2),(D,2)].
   */
  fun updateScheduleList(events: List<TariffScheduleEvent>) {
    val originalList = getScheduleList()
    val result = ArrayList<TariffScheduleEvent>()
    result.addAll(originalList)
    events.forEach { toMerge ->
      if (originalList.any { it.date == toMerge.date && it.notifyDay == toMerge.notifyDay }
          .not()) {
        result.add(toMerge)
      }
    }
    saveScheduleEvents(result)
  }

  /**
   * Writes the expiry, plank flag and finished flag in one synchronous commit; getTariffEvent
   * needs all three keys to return an event.
   */
  fun saveTariffEvent(event: TariffEvent) {
    sharedPreferencesProvider.usualTariffSharedPreferences.edit(true) {
      putString(EXPIRED_AT_TARIFF_KEY, event.expiredAt.toString())
      putBoolean(SHOW_PLANK_TARIFF_KEY, event.showPlank)
      putBoolean(FINISHED_TARIFF_KEY, event.finished)
    }
  }

  /**
   * Stored in the same file as the tariff event, so clearTariffEvent also erases it.
   */
  fun setCurrentTariffId(tariffId: String) {
    sharedPreferencesProvider.usualTariffSharedPreferences.edit(true) {
      putString(CURRENT_TARIFF, tariffId)
    }
  }

  /**
   * Reports true when no event was ever saved.
   */
  val isTariffEventFinished: Boolean
    get() {
      return sharedPreferencesProvider.usualTariffSharedPreferences
        .getBoolean(FINISHED_TARIFF_KEY, true)
    }

  /**
   * Does nothing when no complete event is stored; otherwise it rewrites all three event keys with
   * the new flag.
   */
  fun saveTariffEventFinished(finished: Boolean) {
    val tariffEvent = getTariffEvent()
    tariffEvent?.let { event ->
      event.finished = finished
      saveTariffEvent(event)
    }
  }

  /**
   * Returns null unless all three keys exist. The expiry is parsed strictly as a LocalDate, so a
   * stored value in another format throws here.
   */
  fun getTariffEvent(): TariffEvent? {
    return if (sharedPreferencesProvider.usualTariffSharedPreferences.contains(EXPIRED_AT_TARIFF_KEY)
      && sharedPreferencesProvider.usualTariffSharedPreferences.contains(
        SHOW_PLANK_TARIFF_KEY
      )
      && sharedPreferencesProvider.usualTariffSharedPreferences.contains(
        FINISHED_TARIFF_KEY
      )
    ) {
      with(sharedPreferencesProvider.usualTariffSharedPreferences) {
        val expiredAt = LocalDate.parse(
          getString(EXPIRED_AT_TARIFF_KEY, null) ?: ""
        )
        val showPlank = getBoolean(SHOW_PLANK_TARIFF_KEY, false)
        val finished = getBoolean(FINISHED_TARIFF_KEY, false)
        TariffEvent(expiredAt, showPlank, finished)
      }
    } else {
      null
    }
  }

  fun clearTariffEvent() {
    // Clears the entire file, including the current tariff id.
    sharedPreferencesProvider.usualTariffSharedPreferences.edit(true) { clear() }
  }

  /**
   * Replaces the first stored event that has the same date and is not yet finished, matching on
   * date only; when none matches, nothing is written.
   */
  fun updateCompletedEvent(event: TariffScheduleEvent) {
    val list = ArrayList(getScheduleList())
    val index = list.indexOfFirst { it.date == event.date && !it.isFinished }
    if (index != -1) {
      list[index] = event
      saveScheduleEvents(list)
    }
  }

  /**
   * Overwrites the whole stored list and commits synchronously, so a later getScheduleList sees
   * the change.
   */
  private fun saveScheduleEvents(items: List<TariffScheduleEvent>) {
    val json = createGson().toJson(items)
    schedulePrefs
      .edit()
      .putString(PREF_TARIFF_SCHEDULE_LIST, json)
      .commit()
  }

  fun clearSchedule() {
    schedulePrefs
      .edit()
      .clear()
      .commit()
  }

  /**
   * Builds a fresh Gson on each call; reads and writes both use it, so LocalDate values round-trip
   * through LocalDateAdapter in the same format.
   */
  private fun createGson(): Gson {
    val builder = GsonBuilder().apply {
      setPrettyPrinting()
      registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
    }
    return builder.create()
  }

  /**
   * Stores the string as given, without parsing.
   */
  fun saveDateExpiredTrialTariff(date: String) {
    sharedPreferencesProvider.tariffsSharedPreferences.edit(true) {
      putString(EXPIRED_DATE_TRIAL_TARIFF_KEY, date)
    }
  }

  /**
   * Returns an empty string when no trial expiry was saved.
   */
  fun getDateExpiredTrialTariff(): String {
    return sharedPreferencesProvider.tariffsSharedPreferences
      .getString(EXPIRED_DATE_TRIAL_TARIFF_KEY, null) ?: ""
  }

  fun saveNotShowReminderTrialTariff(isNotRemainder: Boolean) {
    sharedPreferencesProvider.tariffsSharedPreferences.edit(true) {
      putBoolean(NOT_SHOW_REMINDER_TRIAL_TARIFF_KEY, isNotRemainder)
    }
  }


  /**
   * Inverts the stored opt-out flag, so the reminder shows until
   * saveNotShowReminderTrialTariff(true) is called.
   */
  fun isNeedShowReminderTrialTariff(): Boolean {
    return sharedPreferencesProvider.tariffsSharedPreferences
      .getBoolean(NOT_SHOW_REMINDER_TRIAL_TARIFF_KEY, false).not()
  }

  /**
   * Removes only the two trial keys and leaves everything else in that file.
   */
  fun clearTrialTariffInfo() {
    sharedPreferencesProvider.tariffsSharedPreferences.edit(true) {
      remove(EXPIRED_DATE_TRIAL_TARIFF_KEY)
      remove(NOT_SHOW_REMINDER_TRIAL_TARIFF_KEY)
    }
  }

  /**
   * Logs and returns null when parsing fails, so callers see an unreadable value as null rather
   * than as an exception.
   */
  private fun parseDateTime(dateString: String): LocalDateTime? {
    return try {
      LocalDateTime.parse(dateString)
    } catch (e: Exception) {
      try {
        LocalDateTime.parse(dateString)
      } catch (e: Exception) {
        try {
          LocalDateTime.parse(dateString)
        } catch (e: Exception) {
          Timber.tag(javaClass.simpleName).e(e)
          null
        }
      }
    }
  }

  companion object {
    const val MODULE_PVZ_EXPIRED_AT_KEY = "MODULE_PVZ_EXPIRED_AT_KEY"
    const val MODULE_1C_EXPIRED_AT_KEY = "MODULE_1C_EXPIRED_AT_KEY"
    const val MM_EXPIRED_AT_KEY = "MM_EXPIRED_AT_KEY"
    const val EXPIRED_AT_TARIFF_KEY = "EXPIRED_AT_TARIFF_KEY"
    const val SHOW_PLANK_TARIFF_KEY = "SHOW_PLANK_TARIFF_KEY"
    const val FINISHED_TARIFF_KEY = "FINISHED_TARIFF_KEY"
    const val NOT_SHOW_REMINDER_TRIAL_TARIFF_KEY = "notShowReminderTrialTariffKey"
    const val EXPIRED_DATE_TRIAL_TARIFF_KEY = "expiredDateTrialTariffKey"
    const val PREF_TARIFF_SCHEDULE_LIST = "tariff_schedule_list"
    /**
     * User property names under which the PVZ and marking flags are sent to analytics.
     */
    const val PVZ_ENABLED_KEY = "Pvz"
    const val MARKING_ENABLED_KEY = "Marking"
    const val CURRENT_TARIFF = "CURRENT_TARIFF"
  }
}
