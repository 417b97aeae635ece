/*
 * Joins IBaseRepository for Board entities with ISyncRepositoryV2 over BoardCCSDto network models;
 * BoardRepository implements it.
 */
package ru.altevel.tables.data

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.tables.data.db.model.Board
import ru.altevel.tables.data.network.model.BoardCCSDto

interface IBoardRepository : IBaseRepository<Board>, ISyncRepositoryV2<BoardCCSDto>
