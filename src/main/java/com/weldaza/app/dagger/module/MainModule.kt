/*
 * Binds the main contract's presenter to a single MainPresenter that is shared for the lifetime of
 * the component.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.main.contract.MainContract
import com.weldaza.app.main.presenter.MainPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MainModule {
    @Provides
    @Singleton
    fun provideMainPresenter(): MainContract.Presenter {
        return MainPresenter()
    }
}
