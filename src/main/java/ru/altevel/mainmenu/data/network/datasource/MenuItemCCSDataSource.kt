/*
 * Binds the generic server-side cloud cache data source to menu items, using MenuItemCCSDto as the
 * wire type. The constructor forwards every collaborator (Retrofit wrapper, entity name provider,
 * account preferences, network config, MQTT delegate) to ServerCloudCacheServerDataSource. The
 * overrides below are the hooks that base class declares: one turns a batch of items into a single
 * DTO, and three turn a URL, auth string and that DTO into a Completable for put, post and delete.
 */
package ru.altevel.mainmenu.data.network.datasource

import io.reactivex.Completable

import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.network.model.MenuItemCCSDto

/**
 * CCS is for Cloud Cache Server
 */
class MenuItemCCSDataSource(
        private val sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<MenuItem, MenuItemCCSDto>(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate), IMenuItemCCSDataSource {

    /**
     * Turns the whole batch of menu items into one DTO, which the request hooks then receive.
     */
    override fun mapToDto(items: List<MenuItem>): MenuItemCCSDto {
        TODO("not implemented")
    }

    /**
     * Put hook, called with a URL, auth string and the mapped DTO.
     */
    override fun makePutRequest(url: String, auth: String, dto: MenuItemCCSDto): Completable {
        TODO("not implemented")
    }

    /**
     * Post hook, with the same inputs as the put hook.
     */
    override fun makePostRequest(url: String, auth: String, dto: MenuItemCCSDto): Completable {
        TODO("not implemented")
    }

    /**
     * Delete hook, with the same inputs as the put hook.
     */
    override fun makeDeleteRequest(url: String, auth: String, dto: MenuItemCCSDto): Completable {
        TODO("Not yet implemented")
    }
}
