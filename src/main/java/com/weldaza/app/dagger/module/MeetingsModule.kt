/*
 * Binds the meetings, create-group, joined-users and add-user contracts to their presenters. Each
 * is singleton-scoped, so one instance lives as long as the component. Because
 * CreateGroupPresenter is shared, a screen must attach its view and API each time it uses it. A
 * detachView call from any screen disposes its pending requests and drops the view for every user.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.adduserintogroup.contract.AddUserContract
import com.weldaza.app.adduserintogroup.presenter.AddUserPresenter
import com.weldaza.app.creategroup.contract.CreateGroupContract
import com.weldaza.app.creategroup.presenter.CreateGroupPresenter
import com.weldaza.app.joinuser.contract.JoinedUsersContract
import com.weldaza.app.joinuser.presenter.JoinedUsersPresenter
import com.weldaza.app.meeting.contract.MeetingsContract
import com.weldaza.app.meeting.presenter.MeetingsPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MeetingsModule {
    @Provides
    @Singleton
    fun provideMeetingsPresenter(): MeetingsContract.Presenter {
        return MeetingsPresenter()
    }

    @Provides
    @Singleton
    fun provideCreateGroupPresenter(): CreateGroupContract.Presenter {
        return CreateGroupPresenter()
    }

    @Provides
    @Singleton
    fun provideJoinedUsersPresenter(): JoinedUsersContract.Presenter {
        return JoinedUsersPresenter()
    }

    @Provides
    @Singleton
    fun provideAddUserPresenter(): AddUserContract.Presenter {
        return AddUserPresenter()
    }

}
