package ru.altevel.base.data.db.utils

import ru.altevel.base.data.db.QaslDatabase

abstract class BaseQuery(val qaslDatabase: QaslDatabase) {
    /**
     * Очистить все модели в базе данных
     */
    fun clearAllData() {
        // Clears the whole database, not just this query's models.
        qaslDatabase.clearAllData()
    }
}
