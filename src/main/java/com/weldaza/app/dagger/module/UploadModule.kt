/*
 * Binds UploadContract.Presenter to UploadPresenter; with @Singleton, the component returns the
 * same presenter to every screen that injects it.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.upload.contract.UploadContract
import com.weldaza.app.upload.presenter.UploadPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UploadModule {
    @Provides
    @Singleton
    fun provideUploadPresenter(): UploadContract.Presenter {
        return UploadPresenter()
    }
}
