/*
 * Pairs a board order with the user who created it, if known.
 */
package ru.altevel.tables.presentation.model

import ru.altevel.account.data.db.model.User
import ru.altevel.tables.domain.model.BoardOrderModel

class OrderAndCreatorAsUser(val order: BoardOrderModel, val user: User?)
