/*
 * Binds the generic server-side cloud cache data source to menu products. Unlike the menu item
 * source, it uses the shared CCSSendDto as the wire type rather than a menu-specific DTO. It
 * forwards all five collaborators to the base class and overrides its four hooks: one maps a
 * product list to a DTO, and three issue put, post and delete requests from a URL, auth string and
 * that DTO.
 */
package ru.altevel.mainmenu.data.network.datasource

import io.reactivex.Completable

import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.network.model.CCSSendDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.mainmenu.data.db.model.MenuProduct

/**
 * Also keeps sigmaRetrofit as a private property while passing it on to the base class.
 */
class MenuProductCCSDataSource(
        private val sigmaRetrofit: SigmaRetrofit,
        ccsEntityNameProvider: ICCSEntityNameProvider,
        accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        netConfigRepository: INetConfigRepository,
        mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<MenuProduct, CCSSendDto>(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate), IMenuProductCCSDataSource {

    /**
     * Maps the whole product batch into one CCSSendDto.
     */
    override fun mapToDto(items: List<MenuProduct>): CCSSendDto {
        TODO("not implemented")
    }

    /**
     * Put, post and delete hooks share one signature: URL, auth string and the mapped DTO,
     * returning a Completable.
     */
    override fun makePutRequest(url: String, auth: String, dto: CCSSendDto): Completable {
        TODO("not implemented")
    }

    override fun makePostRequest(url: String, auth: String, dto: CCSSendDto): Completable {
        TODO("not implemented")
    }

    override fun makeDeleteRequest(url: String, auth: String, dto: CCSSendDto): Completable {
        TODO("Not yet implemented")
    }
}
