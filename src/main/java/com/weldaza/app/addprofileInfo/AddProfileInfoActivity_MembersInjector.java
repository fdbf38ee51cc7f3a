/*
 * Fills the injectable fields of an AddProfileInfoActivity from four Providers. The constructor
 * and create only keep the providers. injectMembers then takes one value from each and writes it
 * into the activity through static setters. The preference helper goes through
 * BaseActivity_MembersInjector, while Retrofit and the sign-in and upload presenters go through
 * this class's setters.
 */
package com.weldaza.app.addprofileInfo;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.upload.contract.UploadContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddProfileInfoActivity_MembersInjector implements MembersInjector<AddProfileInfoActivity> {
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<SignInContract.Presenter> signInPresenterProvider;
    private final Provider<UploadContract.Presenter> uploadPresenterProvider;

    /**
     * Parameter order is preference, Retrofit, sign-in presenter, upload presenter, and create
     * forwards them in that same order; no provider is queried at this point.
     */
    public AddProfileInfoActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<SignInContract.Presenter> signInPresenterProvider, Provider<UploadContract.Presenter> uploadPresenterProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.retrofitProvider = retrofitProvider;
        this.signInPresenterProvider = signInPresenterProvider;
        this.uploadPresenterProvider = uploadPresenterProvider;
    }

    public static MembersInjector<AddProfileInfoActivity> create(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<SignInContract.Presenter> signInPresenterProvider, Provider<UploadContract.Presenter> uploadPresenterProvider) {
        return new AddProfileInfoActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider, uploadPresenterProvider);
    }

    /**
     * The inherited preference field is set before the activity's own fields. Each call takes a
     * new get() from all four providers, so injecting twice replaces every field with whatever the
     * providers return then.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(AddProfileInfoActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider.get());
        injectRetrofit(instance, this.retrofitProvider.get());
        injectSignInPresenter(instance, this.signInPresenterProvider.get());
        injectUploadPresenter(instance, this.uploadPresenterProvider.get());
    }

    /**
     * Public static setters let any caller fill a single field without building an injector, in
     * the same way this class reuses the base-class setter for the preference helper.
     */
    public static void injectRetrofit(AddProfileInfoActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectSignInPresenter(AddProfileInfoActivity instance, SignInContract.Presenter signInPresenter) {
        instance.signInPresenter = signInPresenter;
    }

    /**
     * Writes the field directly with no null check, so a null from the provider is stored as is.
     */
    public static void injectUploadPresenter(AddProfileInfoActivity instance, UploadContract.Presenter uploadPresenter) {
        instance.uploadPresenter = uploadPresenter;
    }
}
