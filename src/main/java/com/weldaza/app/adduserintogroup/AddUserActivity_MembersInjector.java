/*
 * Fills the three injectable fields of an AddUserActivity from Providers held since construction.
 * injectMembers pulls one value from each provider. The preference helper goes through
 * BaseActivity_MembersInjector's setter, while the Retrofit client and the AddUserContract
 * presenter go through this class's static setters, which assign the activity's fields directly.
 */
package com.weldaza.app.adduserintogroup;

import com.weldaza.app.adduserintogroup.contract.AddUserContract;
import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddUserActivity_MembersInjector implements MembersInjector<AddUserActivity> {
    private final Provider<AddUserContract.Presenter> presenterProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Stores the providers without calling get(); values are fetched fresh at each injectMembers
     * call.
     */
    public AddUserActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<AddUserContract.Presenter> presenterProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.retrofitProvider = retrofitProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddUserActivity> create(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<AddUserContract.Presenter> presenterProvider) {
        return new AddUserActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);
    }

    /**
     * The base-class field is filled before the activity's own two fields, and repeating the call
     * refetches and reassigns all three.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(AddUserActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider.get());
        injectRetrofit(instance, this.retrofitProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectRetrofit(AddUserActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    /**
     * A plain assignment with no check, kept public and static so the field can be set without an
     * injector.
     */
    public static void injectPresenter(AddUserActivity instance, AddUserContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
