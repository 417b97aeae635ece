/*
 * Joins IBaseRepository for Room entities with ISyncRepositoryV2 over RoomCCSDto network models;
 * RoomRepository implements it.
 */
package ru.altevel.tables.data

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.data.network.model.RoomCCSDto

interface IRoomRepository : IBaseRepository<Room>, ISyncRepositoryV2<RoomCCSDto>
