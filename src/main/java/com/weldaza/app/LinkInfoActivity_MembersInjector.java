/*
 * Fills the injectable fields of a LinkInfoActivity from three Providers passed in at
 * construction. injectMembers takes one value from each provider and hands it to a static setter.
 * The preference helper goes through BaseActivity_MembersInjector's setter, and the Retrofit
 * client and card-swap presenter go through this class's own setters, which assign the activity's
 * fields directly.
 */
package com.weldaza.app;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.scanqr.contract.CardSwapContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LinkInfoActivity_MembersInjector implements MembersInjector<LinkInfoActivity> {
    private final Provider<CardSwapContract.Presenter> cardSwapPresenterProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Only stores the providers and calls no get() here, so values are fetched each time
     * injectMembers runs, not when the injector is built.
     */
    public LinkInfoActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<CardSwapContract.Presenter> cardSwapPresenterProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.retrofitProvider = retrofitProvider;
        this.cardSwapPresenterProvider = cardSwapPresenterProvider;
    }

    public static MembersInjector<LinkInfoActivity> create(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<CardSwapContract.Presenter> cardSwapPresenterProvider) {
        return new LinkInfoActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, cardSwapPresenterProvider);
    }

    /**
     * Sets the base-class field first, then this class's two fields; calling it again on the same
     * activity fetches from every provider anew and reassigns all three.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(LinkInfoActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider.get());
        injectRetrofit(instance, this.retrofitProvider.get());
        injectCardSwapPresenter(instance, this.cardSwapPresenterProvider.get());
    }

    /**
     * Public and static, so code can set the field without an injector instance, the same way
     * injectPreferenceUtils from BaseActivity_MembersInjector is reused above.
     */
    public static void injectRetrofit(LinkInfoActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectCardSwapPresenter(LinkInfoActivity instance, CardSwapContract.Presenter cardSwapPresenter) {
        instance.cardSwapPresenter = cardSwapPresenter;
    }
}
