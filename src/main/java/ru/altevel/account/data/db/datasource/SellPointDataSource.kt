/*
 * Reads and writes sell points, using the id kept in SellPointPreferencesHelper to identify the
 * current one. Overridden updates first compare each incoming SellPoint with its stored row and
 * the saved menu id, and fire global settings alerts when use-tables or the menu changes. These
 * checks read the old stored row, so they must run before the base-class write.
 */
package ru.altevel.account.data.db.datasource

import io.reactivex.Completable
import io.reactivex.Maybe

import javax.inject.Inject

import ru.altevel.account.data.db.dao.SellPointDao
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.model.QaslGlobalEvent
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase

@PerApp
class SellPointDataSource @Inject constructor(
        qaslDatabase: QaslDatabase,
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val globalAlertUseCase: IGlobalAlertUseCase,
        private val preferencesManager: PreferencesManager)
    : OrmLiteBaseDataSource(qaslDatabase) {


    private val sellPointDao: SellPointDao by lazy { qaslDatabase.getDao(SellPointDao::class.java) }

    /**
     * Emits the stored row for the saved id, or completes empty when no row has that id; the query
     * runs only when subscribed.
     */
    fun getCurrentSellPoint(): Maybe<SellPoint> {
        return Maybe.create { emitter ->
            val sellPoint = sellPointDao.queryForId(sellPointPrefs.getSellPointId())

            if (sellPoint != null) {
                emitter.onSuccess(sellPoint)
            } else {
                emitter.onComplete()
            }
        }
    }

    fun querySellPointForPrintOrderNumbersSupportingFlag(): Boolean {
        // With no matching row the flag reads as false.
        return sellPointDao.queryForId(sellPointPrefs.getSellPointId())?.printOrderNumbers ?: false
    }

    override fun <T> update(klass: Class<T>, item: T, catchExceptions: Boolean): Completable {
        // The alert check runs before the write, against the stored row; a non-SellPoint item throws
        // ClassCastException there.
        return Completable.fromAction { makeAlertIfNeeded(item as SellPoint) }
                .andThen(super.update(klass, item, catchExceptions))
    }

    /**
     * Unlike update, these checks run when the method is called, not on subscription, and a
     * non-SellPoint item throws ClassCastException here.
     */
    override fun <T> updateAll(klass: Class<T>, items: List<T>, catchExceptions: Boolean): Completable {
        items.forEach {
            makeAlertIfNeeded(it as SellPoint)
        }
        return super.updateAll(klass, items, catchExceptions)
    }

    /**
     * Both alerts fire only after initial data has loaded and only for the current sell point.
     */
    private fun makeAlertIfNeeded(data: SellPoint) {
        val isCurrentSellPoint = sellPointPrefs.getSellPointId() == data.id
        val initialDataLoaded = preferencesManager.isInitialDataLoaded
        val existingSellPoint = sellPointDao.queryForId(data.id)

        // When no stored row exists the left side is null, which never equals the incoming
        // Boolean, so a first insert of the current sell point also alerts.
        if (initialDataLoaded && (existingSellPoint?.isUseTables != data.isUseTables) && isCurrentSellPoint) {
            checkingForAlertChanges(data.isUseTables)
        }
        // The menu is compared with the saved preference, not the stored row, and the preference
        // is saved first. A repeated update with the same menu therefore does not alert again.
        if (initialDataLoaded && sellPointPrefs.getSellPointMenuId() != data.menu && isCurrentSellPoint) {
            sellPointPrefs.saveSellPointMenuId(data.menu)
            globalAlertUseCase.fireGlobalSettingsChangeAlert(QaslGlobalEvent("", CHANGE_MENU_ALERT_TEXT, false, true, null, false))
        }


    }

    private fun checkingForAlertChanges(data: Boolean) {
        // The yes or no phrase fills the %s slot, giving one message for either direction of the
        // change.
        val alertText = String.format(USE_TABLES_ALERT_TEXT, if (data) USE_TABLES_ALERT_TEXT_PART_YES else USE_TABLES_ALERT_TEXT_PART_NO)
        globalAlertUseCase.fireGlobalSettingsChangeAlert(QaslGlobalEvent("", alertText, false, true, null, false))
    }

    companion object {
        private const val CHANGE_MENU_ALERT_TEXT = "Администратор внес изменения!\n" +
                "Изменено меню для данной торговой точки в Личном кабинете SIGMA,\nприложение будет перезагружено."
        private const val USE_TABLES_ALERT_TEXT = "Администратор внес изменения (подключен режим \"%s\") в Личном кабинете SIGMA, приложение будет перезагружено."
        private const val USE_TABLES_ALERT_TEXT_PART_YES = "Использовать столы"
        private const val USE_TABLES_ALERT_TEXT_PART_NO = "Не использовать столы"
    }
}
