/*
 * Declares the cloud cache server data source contract for menu products.
 */
package ru.altevel.mainmenu.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.mainmenu.data.db.model.MenuProduct

interface IMenuProductCCSDataSource: INetworkCloudCacheServerDataSource<MenuProduct>
