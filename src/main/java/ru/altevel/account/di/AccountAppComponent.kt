/*
 * Lets the app component create the account subcomponent from an AccountModule.
 */
package ru.altevel.account.di

import ru.altevel.base.di.BaseAppComponent

interface AccountAppComponent : BaseAppComponent {

    fun addAccountComponent(module: AccountModule): AccountComponent
}
