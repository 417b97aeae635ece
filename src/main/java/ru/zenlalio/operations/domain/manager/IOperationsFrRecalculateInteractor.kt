package ru.zenlalio.operations.domain.manager

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd

/**
 * Интерфейс для работы с корректировками прихода / расхода
 */
interface IOperationsFrRecalculateInteractor {

    /**
     * recalculateIn and recalculateOut are overloaded. The static argument type,
     * RecalculationNewFfd or Recalculation, picks the new-format or old-format variant. Each
     * variant reports only completion or an error.
     */
    fun isCurrentShiftFiscal(): Single<Boolean> // текущая смена фискальная или нет

    /**
     * Получить допустимые ставки НДС
     */
    fun getTaxValues(): Single<List<String>>

    /**
     * Корректировка прихода для ккт нового формата
     */
    fun recalculateIn(recalculation: RecalculationNewFfd): Completable

    /**
     * Корректировка расхода для ккт нового формата
     */
    fun recalculateOut(recalculation: RecalculationNewFfd): Completable

    /**
     * Корректировка прихода для ккт старого формата
     */
    fun recalculateIn(recalculation: Recalculation): Completable

    /**
     * Корректировка расхода для ккт старого формата
     */
    fun recalculateOut(recalculation: Recalculation): Completable

}
