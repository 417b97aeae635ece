/*
 * Dagger factory for ReceiptPrintUtils: get resolves the ResourceProvider from its Provider on
 * each call and hands it to newInstance, so every get builds a new instance.
 */
package ru.zenlalio.print.lib.service.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.ResourceProvider;

public final class ReceiptPrintUtils_Factory implements Factory<ReceiptPrintUtils> {
    private final Provider<ResourceProvider> resourceProvider;

    public ReceiptPrintUtils_Factory(Provider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public ReceiptPrintUtils get() {
        return newInstance(resourceProvider.get());
    }

    /**
     * create wraps a Provider, while newInstance skips providers and takes the dependency itself.
     */
    public static ReceiptPrintUtils_Factory create(Provider<ResourceProvider> resourceProvider) {
        return new ReceiptPrintUtils_Factory(resourceProvider);
    }

    public static ReceiptPrintUtils newInstance(ResourceProvider resourceProvider) {
        return new ReceiptPrintUtils(resourceProvider);
    }
}
