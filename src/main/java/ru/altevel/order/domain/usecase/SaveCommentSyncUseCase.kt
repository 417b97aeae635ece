/*
 * Sets a comment on the current order and persists it. On subscription it stamps the order's time
 * with the current clock, assigns the comment and writes the order through a session from the
 * transaction factory. With no current order it does nothing and completes.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

/**
 * Сохранение комментария в текущий заказ
 */
@PerApp
class SaveCommentSyncUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val transactionSessionFactory: ITransactionSessionFactory
) {
    fun saveComment(comment: String): Completable {
        timber().i("saveComment comment: $comment")
        return Completable.fromRunnable {
            timber().i("current order: ${currentOrderProvider.order?.description}")
            currentOrderProvider.order?.apply {
                time = System.currentTimeMillis()
                this.comment = comment
                // The qualified receiver makes timber() run on the use case rather than on the
                // Order, which apply makes `this`.
                this@SaveCommentSyncUseCase.timber().i("update order: $this")
                try {
                    transactionSessionFactory.create().use { session ->
                        session.modifyEntity(this)
                    }
                } catch (e: SQLException) {
                    // The error is logged and swallowed, so the Completable completes and the
                    // order keeps the new comment and time in memory.
                    Timber.e(e)
                }
            }
        }
    }
}
