/*
 * Dagger subcomponent that injects the boards activity and both table fragments.
 */
package ru.altevel.tables.di

import dagger.Subcomponent
import ru.altevel.tables.presentation.ui.activity.BoardsActivity
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment

/**
 * Objects bound in TablesScope live as long as one subcomponent instance.
 */
@TablesScope
@Subcomponent(modules = [TablesModule::class])
interface TablesComponent {

    fun inject(boardsActivity: BoardsActivity)
    fun inject(boardsFragment: BoardsFragment)
    fun inject(boardsFragment: RoomOrdersFragment)
}
