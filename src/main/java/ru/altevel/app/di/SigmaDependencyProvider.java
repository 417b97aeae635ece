/*
 * Lazily created singleton that builds the Sigma Dagger component in its constructor. Every
 * component getter returns that same component, cast to SigmaAppComponent.
 */
package ru.altevel.app.di;

import ru.zenlalio.core.di.AppComponent;
import ru.zenlalio.core.di.DependencyProvider;
import ru.altevel.base.di.BaseAppComponent;

@SuppressWarnings("WeakerAccess")
public class SigmaDependencyProvider extends DependencyProvider {

    private static SigmaDependencyProvider INSTANCE;

    @Override
    public AppComponent getAppComponent_3() {
        return getSigmaAppComponent();
    }

    @Override
    public AppComponent getAppComponent() {
        return getSigmaAppComponent();
    }

    private SigmaDependencyProvider() {
        // appComponent is set here, so getSigmaAppComponent() finds it non-null once getInstance()
        // has returned.
        initAppComponent();
    }

    public static SigmaDependencyProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SigmaDependencyProvider();
        }
        return INSTANCE;
    }

    private void initAppComponent() {
        appComponent = SigmaAppComponent.Initializer.init();
    }

    public SigmaAppComponent getSigmaAppComponent() {
        if (appComponent == null) {
            throw new RuntimeException("You must \"getInstance()\" first");
        }
        return (SigmaAppComponent) appComponent;
    }
}
