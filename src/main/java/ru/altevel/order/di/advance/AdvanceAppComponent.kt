/*
 * Extends the base app component with a factory that creates the advance subcomponent from an
 * AdvanceModule.
 */
package ru.altevel.order.di.advance

import ru.altevel.base.di.BaseAppComponent

interface AdvanceAppComponent : BaseAppComponent {

    fun addAdvanceComponent(module: AdvanceModule): AdvanceComponent
}
