/*
 * Syncs User records by plugging user-specific network loading and JSON parsing into the generic
 * SyncRepositoryV3 base, which also receives UserMapper and the data source. getApi builds a
 * UserApi from SigmaRetrofit on each call. loadFromApi uses that API to fetch pages of UserCCSDto.
 * After a batch update, it can refresh the current user through the credentials manager.
 */
package ru.altevel.account.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.account.data.db.model.User
import ru.altevel.account.data.mapper.UserMapper
import ru.altevel.account.data.network.api.UserApi
import ru.altevel.account.data.network.model.UserCCSDto
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3

private const val USER = "user"

class UserRepository @Inject constructor(
    prefs: SyncPreferences,
    private val preferencesManager: PreferencesManager,
    private val credentialsManager: ICredentialsManager,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: UserMapper,
    defaultDataSource: IBaseDataSource
) : SyncRepositoryV3<User, UserCCSDto>(
    User::class.java,
    prefs,
    defaultDataSource,
    mapper
), IUserRepository, IBaseApiRepository<UserApi> {

    override val entityName: String = USER

    override fun getApi(): UserApi =
        sigmaRetrofit.createCCSApi(UserApi::class.java)

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<UserCCSDto> {
        // An anonymous TypeToken subclass keeps the full List<UserCCSDto> type at runtime. Gson
        // needs this because a plain List class would lose the element type to erasure.
        val token = object : TypeToken<List<UserCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<UserCCSDto>> {
        return getApi().getUsers(companyId, sellPointId, deviceId, params)
    }

    /**
     * The credentials refresh runs only after the base update completes. If the base update fails,
     * the error propagates and the refresh is skipped. Before initial data has loaded, no refresh
     * happens at all.
     */
    override fun updateAll(items: List<User>, catchExceptions: Boolean): Completable {
        return super.updateAll(items, catchExceptions)
            .andThen(Completable.fromAction {
                if (preferencesManager.isInitialDataLoaded()) {
                    credentialsManager.updateCurrentUser()
                }
            })
    }
}
