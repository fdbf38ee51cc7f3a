/*
 * Supplies UploadContract.Presenter from an UploadModule; get() routes through the static helper,
 * which calls the module's provider and refuses a null result.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.upload.contract.UploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModule_ProvideUploadPresenterFactory implements Factory<UploadContract.Presenter> {
    private final UploadModule module;

    public UploadModule_ProvideUploadPresenterFactory(UploadModule module) {
        this.module = module;
    }

    @Override
    public UploadContract.Presenter get() {
        // Each call reaches the module again, because this factory stores no presenter of its own.
        return provideUploadPresenter(module);
    }

    public static UploadModule_ProvideUploadPresenterFactory create(UploadModule module) {
        return new UploadModule_ProvideUploadPresenterFactory(module);
    }

    public static UploadContract.Presenter provideUploadPresenter(UploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadPresenter());
    }
}
