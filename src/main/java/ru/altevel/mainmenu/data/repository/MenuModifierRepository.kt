/*
 * Keeps local menu modifiers in step with the CCS API through the shared SyncRepositoryV3
 * pipeline. It supplies the base class with the endpoint call, the entity name and the Gson list
 * type. It also runs a separate remainders sync with its own session. loadRemainders decides
 * whether to fetch a page of product-variation remainders or return an empty response.
 * syncRemainders writes the returned rows through IMenuModifierDataSource and then calls
 * onIterationCompleted for that same session key. The response from loadRemainders is meant to be
 * passed to syncRemainders, so the session key is read in both places.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.datasource.IMenuModifierDataSource
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper
import ru.altevel.mainmenu.data.network.api.MenuModifierApi
import ru.altevel.mainmenu.data.network.api.RemaindersApi
import ru.altevel.mainmenu.data.network.model.MenuModifierCCSDto
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierRepository

private const val MENU_MODIFIER = "menu_modifier"

class MenuModifierRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    private val modifierDataSource: IMenuModifierDataSource,
    defaultDataSource: IBaseDataSource,
    mapper: MenuModifierMapper
) : SyncRepositoryV3<MenuModifier, MenuModifierCCSDto>(
    MenuModifier::class.java,
    prefs,
    defaultDataSource,
    mapper
), IMenuModifierRepository, IBaseApiRepository<MenuModifierApi> {

    /**
     * Each call builds a new proxy through createCCSApi; this class keeps no API instance.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(MenuModifierApi::class.java)

    /**
     * This is a getter, so a new RemaindersApi proxy is created each time loadRemainders needs the
     * network.
     */
    private val remaindersApi get() = sigmaRetrofit.createCCSApi(RemaindersApi::class.java)

    /**
     * As a getter it returns a new list on every access.
     */
    override val migrations get() = listOf(54)

    override val entityName get() = MENU_MODIFIER

    /**
     * The params map reaches the modifiers endpoint unchanged, together with the three
     * identifiers.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ) = getApi().getMenuModifiers(companyId, sellPointId, deviceId, params)

    /**
     * The TypeToken subclass keeps the generic List<MenuModifierCCSDto> type at runtime, so Gson
     * builds DTO objects rather than untyped maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuModifierCCSDto> =
        gson.fromJson(jsonArray, NetListTypeToken().type)

    override fun loadRemainders(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        toTS: Long,
        isInitial: Boolean
    ): Single<SyncResponse<RemaindersCCSDto>> {
        val sessionKey = this.remaindersSessionKey
        // The session is looked up under the remainders key, so its lastTS and hasMore are
        // separate from the main modifier sync.
        val session = getOrCreateSession(sessionKey)
        // A request is sent only when toTS moved past what the session last saw, or the server
        // said more pages remain. For example, with lastTS 500, toTS 500 and hasMore false, no
        // call is made and an empty response built from the session is returned.
        return if (session.params.lastTS != toTS || session.params.hasMore) {
            val params = createDefaultRequestParams(session, toTS, isInitial)
            // The remainders endpoint is shared between entities, so the entity type name is
            // passed to select product-variation remainders.
            remaindersApi.loadRemainders(
                companyId,
                EntityType.ProductVariationRemainders.entityName,
                sellPointId,
                deviceId,
                params
            )
        } else Single.just(SyncResponse.createEmptyResponse<RemaindersCCSDto>(session))
    }

    /**
     * Created and updated entries are written in one updateRemainders call. The result is always
     * SyncResult.Success once the write and the session update finish; an error from either
     * arrives as an error of the Single instead.
     */
    override fun syncRemainders(response: SyncResponse<RemaindersCCSDto>): Single<SyncResult> =
        Single.just(response).flatMapCompletable {
            val items = mutableListOf<RemaindersCCSDto>()
            items.addAll(it.created)
            items.addAll(it.updated)
            // andThen delays onIterationCompleted until the write has completed, so a failed write
            // leaves the session parameters as they were.
            modifierDataSource.updateRemainders(items)
                .andThen(Completable.fromRunnable { onIterationCompleted(it.syncParams, remaindersSessionKey) })
        }.toSingleDefault(SyncResult.Success)

    /**
     * This fixed key ties loadRemainders and syncRemainders to the same session.
     */
    private val remaindersSessionKey get() = "menu_modifier_remainders_session"

    private class NetListTypeToken : TypeToken<List<MenuModifierCCSDto>>()
}
