/*
 * Account-scoped Dagger subcomponent that injects dependencies into BaseActivity and
 * DrawerMenuFragment using AccountModule bindings.
 */
package ru.altevel.account.di

import dagger.Subcomponent
import ru.altevel.account.presentation.ui.activity.BaseActivity
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment

@AccountScope
@Subcomponent(modules = [AccountModule::class])
interface AccountComponent {

    fun inject(activity: BaseActivity)
    fun inject(fragment: DrawerMenuFragment)
}
