/*
 * Supplies the seminar, create-seminar, end-seminar and client-secret presenters, each bound to
 * its contract's Presenter interface. Singleton scope gives one instance of each per component,
 * shared by every screen injected from it.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.seminar.contract.ClientSecretContract
import com.weldaza.app.seminar.contract.CreateSeminarContract
import com.weldaza.app.seminar.contract.EndSeminarContract
import com.weldaza.app.seminar.contract.SeminarContract
import com.weldaza.app.seminar.presenter.ClientSecretPresenter
import com.weldaza.app.seminar.presenter.CreateSeminarPresenter
import com.weldaza.app.seminar.presenter.EndSeminarPresenter
import com.weldaza.app.seminar.presenter.SeminarPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SeminarModule {
    @Provides
    @Singleton
    fun provideSeminarPresenter(): SeminarContract.Presenter {
        return SeminarPresenter()
    }

    @Provides
    @Singleton
    fun provideCreateSeminarPresenter(): CreateSeminarContract.Presenter {
        return CreateSeminarPresenter()
    }

    @Provides
    @Singleton
    fun provideEndSeminarPresenter(): EndSeminarContract.Presenter {
        return EndSeminarPresenter()
    }

    /**
     * This provider takes no dependencies, so nothing from the graph reaches the presenter at
     * construction. Anything it needs must be passed in after injection.
     */
    @Provides
    @Singleton
    fun provideClientSecretPresenter(): ClientSecretContract.Presenter {
        return ClientSecretPresenter()
    }

}
