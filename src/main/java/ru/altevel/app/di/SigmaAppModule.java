/*
 * Dagger module that adds nothing of its own and inherits AppModule's bindings.
 */
package ru.altevel.app.di;

import dagger.Module;

import ru.zenlalio.core.di.AppModule;

@Module
public class SigmaAppModule extends AppModule {}
