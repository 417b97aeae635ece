/*
 * Combines the local user repository contract with v2 sync over UserCCSDto records.
 */
package ru.altevel.account.data.repository

import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.network.model.UserCCSDto
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2

interface IUserRepository : IBaseRepository<User>, ISyncRepositoryV2<UserCCSDto>
