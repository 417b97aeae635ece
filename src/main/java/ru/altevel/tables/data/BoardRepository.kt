/*
 * Supplies the board-specific pieces that SyncRepositoryV3 calls: the CCS API client, the board
 * request, JSON parsing into BoardCCSDto and the entity name. The base class also gets the prefs,
 * the BoardsDataSource and a BoardMapper. getBoardsForRoom reads boards from the local data source
 * without any network call.
 */
package ru.altevel.tables.data

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.di.PerApp
import ru.altevel.tables.data.db.datasource.BoardsDataSource
import ru.altevel.tables.data.db.model.Board
import ru.altevel.tables.data.mapper.BoardMapper
import ru.altevel.tables.data.network.api.BoardApi
import ru.altevel.tables.data.network.model.BoardCCSDto

private const val BOARD = "board"

@PerApp
class BoardRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        private val dataSource: BoardsDataSource,
        mapper: BoardMapper
) : SyncRepositoryV3<Board, BoardCCSDto>(Board::class.java, prefs, dataSource, mapper), IBoardRepository,
        IBaseApiRepository<BoardApi> {

    override fun getApi(): BoardApi {
        // A new API object is requested from createCCSApi on every call.
        return sigmaRetrofit.createCCSApi(BoardApi::class.java)
    }

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<BoardCCSDto>> {
        return getApi().getBoards(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<BoardCCSDto> {
        // The anonymous TypeToken subclass keeps the List<BoardCCSDto> element type at runtime, so
        // Gson builds BoardCCSDto objects instead of generic maps; gson comes from the base class.
        val token = object : TypeToken<List<BoardCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    fun getBoardsForRoom(roomId: UUID): List<Board> {
        return dataSource.queryBoardByRoomId(roomId)
    }

    override val entityName: String
        get() = BOARD
}
