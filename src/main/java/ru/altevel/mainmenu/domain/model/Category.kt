/*
 * Holds a serializable, mutable category record. The secondary constructor copies the fields from
 * a SimplifiedCategoryVM, leaving all four null when it is null.
 */
package ru.altevel.mainmenu.domain.model

import java.io.Serializable
import java.util.UUID

data class Category(var id: UUID?,
                    var name: String?,
                    var color: String?,
                    var parentCategory: UUID?): Serializable {

    constructor(simplifiedCategoryVM: SimplifiedCategoryVM?): this(simplifiedCategoryVM?.id,
            simplifiedCategoryVM?.name, simplifiedCategoryVM?.color, simplifiedCategoryVM?.parentCategory)
}
