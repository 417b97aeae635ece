/*
 * Supplies the room-specific pieces that SyncRepositoryV3 calls: the CCS API client, the room
 * request, JSON parsing into RoomCCSDto and the entity name. The base class also gets the prefs,
 * the RoomsDataSource and a RoomMapper. getRooms reads a sell point's rooms from the local data
 * source without any network call.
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
import ru.altevel.tables.data.db.datasource.RoomsDataSource
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.data.mapper.RoomMapper
import ru.altevel.tables.data.network.api.RoomApi
import ru.altevel.tables.data.network.model.RoomCCSDto

private const val ROOM = "room"

@PerApp
class RoomRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        private val dataSource: RoomsDataSource,
        mapper: RoomMapper
) : SyncRepositoryV3<Room, RoomCCSDto>(Room::class.java, prefs, dataSource, mapper), IRoomRepository,
        IBaseApiRepository<RoomApi> {

    override fun getApi(): RoomApi {
        return sigmaRetrofit.createCCSApi(RoomApi::class.java)
    }

    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<RoomCCSDto>> {
        // The IDs and params pass unchanged to a freshly created RoomApi.
        return getApi().getRooms(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<RoomCCSDto> {
        // The anonymous TypeToken subclass keeps the List<RoomCCSDto> element type at runtime, so
        // Gson builds RoomCCSDto objects instead of generic maps.
        val token = object : TypeToken<List<RoomCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    fun getRooms(sellPointId: UUID): List<Room> {
        return dataSource.queryAllRooms(sellPointId)
    }

    override val entityName: String
        get() = ROOM
}
