package com.altevel.pvz.di

import dagger.Module

/**
 * No bindings yet; an empty module still lets PvzComponent compile.
 */
@Module
class PvzModule {
    // dependencies for feature can be provided here
}
