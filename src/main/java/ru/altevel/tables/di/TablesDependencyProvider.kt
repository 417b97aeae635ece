/*
 * Keeps one tables subcomponent per provider, created from the app component on first access of
 * tablesComponent and dropped by releaseTablesComponent so that the next access builds a fresh
 * one.
 */
package ru.altevel.tables.di

import ru.altevel.base.di.BaseDependencyProvider

interface TablesDependencyProvider : BaseDependencyProvider {

    var tablesComponentField: TablesComponent?

    val tablesComponent: TablesComponent get() {
        if (tablesComponentField == null) {
            tablesComponentField = getCastedAppComponent().addTablesComponent(TablesModule())
        }
        return tablesComponentField!!
    }

    fun releaseTablesComponent() {
        tablesComponentField = null
    }

    private fun getCastedAppComponent(): TablesAppComponent {
        return appComponent as TablesAppComponent
    }

}
