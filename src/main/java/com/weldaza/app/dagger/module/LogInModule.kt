/*
 * Supplies the sign-in and mobile-check presenters, bound to their contract interfaces. Singleton
 * scope creates each once per component, so all screens injected from one component share the same
 * instance.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.mobilecheck.contract.MobileCheckContract
import com.weldaza.app.mobilecheck.presenter.MobileCheckPresenter
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.signin.presenter.SignInPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogInModule {

    @Provides
    @Singleton
    fun provideSignInPresenter(): SignInContract.Presenter {
        return SignInPresenter()
    }

    @Provides
    @Singleton
    fun provideMobileCheckPresenter(): MobileCheckContract.Presenter {
        return MobileCheckPresenter()
    }


}
