/*
 * A diff entry carrying an item to delete; toString reports only its id.
 */
package ru.altevel.base.data.db.utils

import ru.altevel.base.data.db.model.BaseDbo

class DeletionDiffResult<T : BaseDbo>(val item: T) : DatabaseDiffResult<T>() {
    override fun toString(): String {
        return "Deletion diff result ${item.id}"
    }
}
