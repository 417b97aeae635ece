/*
 * Moves a stored order to another board and room as a deferred Completable. Nothing runs until
 * subscription. The order is then loaded, checked, changed in memory and written through a
 * transaction session that use closes afterwards. Any failure, including the custom exception
 * thrown here, reaches the subscriber as an error.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.exception.MoveOrderToAnotherBoardException
import ru.altevel.tables.domain.model.BoardReplacementVm

@PerApp
class MoveOrderToAnotherBoardSyncUseCase @Inject constructor(
    private val orderRepository: IOrderRepository,
    private val transactionSessionFactory: ITransactionSessionFactory,
) {
    fun moveOrderToSelectedBoard(selectBoard: BoardReplacementVm, orderId: UUID) : Completable {
        timber().i("moveOrderToSelectedBoard selectBoard: $selectBoard orderId: $orderId")
        return Completable.fromAction {
            // Получаем текущий ордер
            val order = orderRepository.queryOrderById(orderId) ?: throw MoveOrderToAnotherBoardException()
            timber().i("move order: ${order.description}")
            // Получаем ид стола на который надо сделать перемещение
            val boardId = selectBoard.boardId
            val roomId = selectBoard.roomId
            timber().i("board to id: $boardId select room id: $roomId")
            // Rejects a move to the board the order already has and a target with no room, so a
            // null roomId is never written.
            if (order.boardId == boardId || roomId == null) throw MoveOrderToAnotherBoardException()
            order.apply {
                this.boardId = boardId
                this.roomId = roomId
            }

            transactionSessionFactory.create().use { session ->
                session.modifyEntity(order)
            }
        }
    }
}
