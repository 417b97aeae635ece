/*
 * Application-scoped Dagger component built from SigmaAppModule. Initializer.init() creates it
 * with a new module, and inject() fills the injected fields of SigmaApplication.
 */
package ru.altevel.app.di;

import dagger.Component;

import ru.zenlalio.core.di.AppComponent;
import ru.altevel.app.SigmaApplication;
import ru.altevel.base.di.PerApp;

@PerApp
@Component(modules = {
        SigmaAppModule.class,
})
public interface SigmaAppComponent extends AppComponent {

    void inject(SigmaApplication sigmaApplication);


    final class Initializer {

        public static SigmaAppComponent init() {
            return DaggerSigmaAppComponent.builder()
                    .sigmaAppModule(new SigmaAppModule())
                    .build();
        }
    }
}
