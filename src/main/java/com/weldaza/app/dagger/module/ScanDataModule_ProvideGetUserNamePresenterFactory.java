/*
 * Produces GetUserNameContract.Presenter instances: get() passes the stored module to the static
 * helper, which calls the module's provider and rejects a null result with a NullPointerException.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.scanqr.contract.GetUserNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanDataModule_ProvideGetUserNamePresenterFactory implements Factory<GetUserNameContract.Presenter> {
    private final ScanDataModule module;

    /**
     * The module is held for the factory's lifetime; create() does the same as calling this
     * constructor.
     */
    public ScanDataModule_ProvideGetUserNamePresenterFactory(ScanDataModule module) {
        this.module = module;
    }

    @Override
    public GetUserNameContract.Presenter get() {
        return provideGetUserNamePresenter(module);
    }

    public static ScanDataModule_ProvideGetUserNamePresenterFactory create(ScanDataModule module) {
        return new ScanDataModule_ProvideGetUserNamePresenterFactory(module);
    }

    public static GetUserNameContract.Presenter provideGetUserNamePresenter(ScanDataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetUserNamePresenter());
    }
}
