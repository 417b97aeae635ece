/*
 * A diff entry carrying an item to create; toString reports only its id.
 */
package ru.altevel.base.data.db.utils

import ru.altevel.base.data.db.model.BaseDbo

class CreationDiffResult<T : BaseDbo>(val item: T) : DatabaseDiffResult<T>() {
    override fun toString(): String {
        return "Creation diff result ${item.id}"
    }
}
