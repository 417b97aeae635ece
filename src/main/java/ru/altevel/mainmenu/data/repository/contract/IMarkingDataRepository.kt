package ru.altevel.mainmenu.data.repository.contract

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.utils.Optional
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto

/**
 * Репозиторий для работы с кодами маркировки
 */
interface IMarkingDataRepository : IBaseRepository<MarkingData>, ISyncRepositoryV2<MarkingDataCCSDto> {

    /**
     * Очищает из БД устаревшие коды маркировки
     */
    fun cleanOldMarkingData()

    /**
     * Поиск кода маркировки
     * @param originalDataMatrix оригинальный код, полученный от считывателя
     * @param checkedDataMatrixWithoutTail код маркировки с проверкой хвоста
     * @param uncheckedDataMatrixWithoutTail код маркировки без проверки хвоста
     */
    fun find(originalDataMatrix: String,
             checkedDataMatrixWithoutTail: String?,
             uncheckedDataMatrixWithoutTail: String?): Single<MarkingData>

    /**
     * Поиск кода маркировки
     * @param id id кода маркировки
     */
    fun find(id: UUID): Single<MarkingData>

    /**
     * Поиск кода маркировки
     * @param beerTapId id пивоналивной колонки, для которой нужно найти код маркировки
     */
    fun findByBeerTapId(beerTapId: UUID): Single<Optional<MarkingData>>

    /**
     * Поиск кодов маркировки для вариации товара
     */
    fun findByProductVariationId(productVariationId: UUID): Single<List<MarkingData>>

    /**
     * Отметить dataMatrixes как проданные
     *
     * @param dataMatrixes dataMatrix которые считаются проданными
     *
     * @return Completable
     */
    fun setDataMatrixesSold(dataMatrixes: List<MarkingData>): Completable

    /**
     * Установить для dataMatrixes флаг sold
     */
    fun setDataMatrixesSold(dataMatrixes: List<MarkingData>, sold: Boolean): Completable
}
