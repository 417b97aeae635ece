/*
 * Dagger module supplying, under the PerApp scope, one RxPermissions obtained from the Context and
 * one PermissionsProvider wrapping it; the binding is for the concrete PermissionsProvider type.
 */
package ru.altevel.base.domain.permissions

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions

@Module
class PermissionsModule {

    @PerApp
    @Provides
    fun provideRxPermissions(context: Context): RxPermissions {
        return RxPermissions.getInstance(context)
    }

    @PerApp
    @Provides
    fun providePermissionsProvider(rxPermissions: RxPermissions): PermissionsProvider {
        return PermissionsProvider(rxPermissions)
    }
}
