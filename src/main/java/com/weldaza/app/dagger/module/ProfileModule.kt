/*
 * Supplies the profile and business-detail presenters through their contract types. Singleton
 * scope means each is created on first injection and then reused by every screen the component
 * injects.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.businessinfo.contract.BusinessDetailContract
import com.weldaza.app.businessinfo.presenter.BusinessDetailPresenter
import com.weldaza.app.profile.contract.ProfileContract
import com.weldaza.app.profile.presenter.ProfilePresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProfileModule {
    @Provides
    @Singleton
    fun provideProfilePresenter(): ProfileContract.Presenter {
        return ProfilePresenter()
    }

    @Provides
    @Singleton
    fun provideBusinessDetailPresenter(): BusinessDetailContract.Presenter {
        return BusinessDetailPresenter()
    }

}
