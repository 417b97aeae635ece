/*
 * Converts users between the network DTO and the database entity, field by field, in both
 * directions, keeping id and deleted flag in step.
 */
package ru.altevel.account.data.mapper

import javax.inject.Inject

import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.network.model.UserCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp

@PerApp
class UserMapper @Inject constructor() : IDataMapper<User, UserCCSDto> {

    override fun toDataBase(model: UserCCSDto): User {
        return User(
            model.login,
            model.avatar,
            model.firstName,
            model.lastName,
            model.patronymic,
            model.email,
            model.activated,
            model.authorities,
            model.inn
        ).apply {
            // Id and deleted flag are not in the constructor call, so they are assigned afterwards
            // in apply.
            id = model.id
            isDeleted = model.isDeleted
        }
    }

    override fun toNetwork(model: User): UserCCSDto {
        return UserCCSDto(
            model.id,
            model.isDeleted,
            model.login,
            model.avatar,
            model.firstName,
            model.lastName,
            model.patronymic,
            model.email,
            model.isActivated,
            model.authorities,
            model.inn
        )
    }
}
