/*
 * Binds four contracts to their presenters: wallet history, calendar history, card swap and
 * user-name lookup. Each provider is singleton-scoped, so the first screen that injects one
 * creates it, and later screens get that same object back.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.calendar.contract.CalendarHistoryContract
import com.weldaza.app.calendar.presenter.CalendarHistoryPresenter
import com.weldaza.app.scanqr.contract.CardSwapContract
import com.weldaza.app.scanqr.contract.GetUserNameContract
import com.weldaza.app.scanqr.presenter.CardSwapPresenter
import com.weldaza.app.scanqr.presenter.GetUserNamePresenter
import com.weldaza.app.wallethistory.contract.WalletHistoryContract
import com.weldaza.app.wallethistory.presenter.WalletHistoryPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ScanDataModule {

    @Provides
    @Singleton
    fun provideWalletHistoryPresenter(): WalletHistoryContract.Presenter {
        return WalletHistoryPresenter()
    }

    @Provides
    @Singleton
    fun provideCalendarHistoryPresenter(): CalendarHistoryContract.Presenter {
        return CalendarHistoryPresenter()
    }

    /**
     * Returning the contract type rather than the class lets screens depend only on
     * CardSwapContract.Presenter.
     */
    @Provides
    @Singleton
    fun provideCardSwapPresenter(): CardSwapContract.Presenter {
        return CardSwapPresenter()
    }

    @Provides
    @Singleton
    fun provideGetUserNamePresenter(): GetUserNameContract.Presenter {
        return GetUserNamePresenter()
    }
}
