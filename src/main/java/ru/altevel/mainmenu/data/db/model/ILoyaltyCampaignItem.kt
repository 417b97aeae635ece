package ru.altevel.mainmenu.data.db.model

import java.util.UUID

/**
 * Общий интерфейс для сущностей для представлении итема("услуга", "товар") в программе лояльности
 * на локации
 */
interface ILoyaltyCampaignItem {
    /**
     * Получить [id] категории итема
     */
    fun getCategoryIdForLoyaltyCampaign(): UUID?
}
