/*
 * Exception that wraps a single IUpdMarkingError so a catcher can inspect it.
 */
package ru.altevel.upd.domain.exception

import ru.altevel.upd.data.network.model.IUpdMarkingError

class UpdMarkingException(val error: IUpdMarkingError) : Exception()
