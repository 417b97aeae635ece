/*
 * Extends the app component with a factory for the tables subcomponent.
 */
package ru.altevel.tables.di

import ru.altevel.base.di.BaseAppComponent

interface TablesAppComponent : BaseAppComponent {

    fun addTablesComponent(tablesModule: TablesModule): TablesComponent

}
