/*
 * Hands Dagger a card swap presenter by forwarding each get() call to the module this factory was
 * built with.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.scanqr.contract.CardSwapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanDataModule_ProvideCardSwapPresenterFactory implements Factory<CardSwapContract.Presenter> {
    private final ScanDataModule module;

    public ScanDataModule_ProvideCardSwapPresenterFactory(ScanDataModule module) {
        this.module = module;
    }

    @Override
    public CardSwapContract.Presenter get() {
        return provideCardSwapPresenter(module);
    }

    public static ScanDataModule_ProvideCardSwapPresenterFactory create(ScanDataModule module) {
        return new ScanDataModule_ProvideCardSwapPresenterFactory(module);
    }

    /**
     * Static so generated code can call the provider without a factory instance; a null from the
     * module is turned into a NullPointerException here.
     */
    public static CardSwapContract.Presenter provideCardSwapPresenter(ScanDataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCardSwapPresenter());
    }
}
