/*
 * Empty Dagger module passed to the EGAIS subcomponent factory; it provides no bindings.
 */
package ru.altevel.egais.di

import dagger.Module

@Module
class EgaisModule{

}
