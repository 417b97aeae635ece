/*
 * Writes remainder quantities from RemaindersCCSDto items into the t_modifier table.
 * updateRemainders wraps the work in a Completable, so nothing runs until it is subscribed. It
 * then builds one UPDATE per item from a text template and runs it through MenuModifierDao as a
 * raw statement.
 */
package ru.altevel.mainmenu.data.db.datasource

import io.reactivex.Completable
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.dao.MenuModifierDao
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto
import ru.altevel.mainmenu.domain.exceptions.UpdateRemaindersException

/**
 * Dao для работы с меню модификаторов
 */

@PerApp
class MenuModifierDataSource @Inject constructor(private val qaslDatabase: QaslDatabase) :
    OrmliteCloudCacheServerDataSource(qaslDatabase), IMenuModifierDataSource {

    override fun updateRemainders(remainders: List<RemaindersCCSDto>): Completable =
        Completable.fromRunnable {
            val menuModifierDao = qaslDatabase.getDao(MenuModifierDao::class.java)
            remainders.forEach {
                // For id U and quantity 5 the template becomes UPDATE t_modifier SET
                // remainderQuantity = 5 WHERE UUID = 'U'.
                val sql = UPDATE_REMAINDERS_QUERY.replace(ID, it.id.toString())
                    .replace(REMAINDERS, it.quantity.toString())
                // The statement is run as a raw update.
                menuModifierDao.updateRaw(sql)
            }
        }.onErrorResumeNext {
            // Any error, from getting the DAO or from an update, reaches subscribers as a new
            // UpdateRemaindersException, and the loop stops at the failing item.
            throw UpdateRemaindersException()
        }
}

private const val REMAINDERS = "{REMAINDERS}"

private const val ID = "{id}"

private const val UPDATE_REMAINDERS_QUERY =
    "UPDATE t_modifier SET remainderQuantity = {REMAINDERS} WHERE UUID = '{id}'"
