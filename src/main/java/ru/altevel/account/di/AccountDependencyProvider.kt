/*
 * Lazily creates the account subcomponent from the app component and caches it in the
 * implementer's field. Release clears it, so the next get builds a fresh one. The cast fails
 * unless appComponent is an AccountAppComponent.
 */
package ru.altevel.account.di

import ru.altevel.base.di.BaseDependencyProvider

interface AccountDependencyProvider : BaseDependencyProvider {
    @Suppress("PropertyName")
    var accountComponentField: AccountComponent?

    fun getAccountComponent(): AccountComponent {
        if (accountComponentField == null) {
            accountComponentField = getCastedAppComponent().addAccountComponent(AccountModule())
        }
        return accountComponentField!!
    }

    fun releaseAccountComponent() {
        accountComponentField = null
    }

    private fun getCastedAppComponent() = appComponent as AccountAppComponent
}
