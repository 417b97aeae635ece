package ru.altevel.mainmenu.data.repository.contract

import io.reactivex.Single
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MarkingRules
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.network.model.MarkingRulesCCSDto

/**
 * Репозиторий для работы с продажей маркированной продукции
 */
interface IMarkingRulesRepository : IBaseRepository<MarkingRules>, ISyncRepositoryV2<MarkingRulesCCSDto> {

    /**
     * Получить правила для маркированной продукции
     */
    fun getRulesForProductType(productType: ProductType): Single<MarkingRules>
}
