/*
 * A custom Dagger scope that marks the PVZ subcomponent's lifetime.
 */
package com.altevel.pvz.di

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention
annotation class PvzScope
