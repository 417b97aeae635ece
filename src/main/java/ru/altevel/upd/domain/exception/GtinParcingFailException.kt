/*
 * Exception that carries the UpdDocumentInnerErrorDetails entries, exposed as gtins, for its
 * catcher to read.
 */
package ru.altevel.upd.domain.exception

import ru.altevel.upd.data.network.model.UpdDocumentInnerErrorDetails

class GtinParcingFailException(val gtins: List<UpdDocumentInnerErrorDetails>) : Exception()
