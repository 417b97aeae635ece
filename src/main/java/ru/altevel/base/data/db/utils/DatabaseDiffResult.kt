/*
 * Sealed base of diff entries, so a when over creation, deletion and modification results can be
 * exhaustive.
 */
package ru.altevel.base.data.db.utils

import ru.altevel.base.data.db.model.BaseDbo

sealed class DatabaseDiffResult<T : BaseDbo>
