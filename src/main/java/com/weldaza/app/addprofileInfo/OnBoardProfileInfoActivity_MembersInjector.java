/*
 * Fills the injectable fields of an OnBoardProfileInfoActivity from four Providers, in the same
 * way as the AddProfileInfoActivity injector above. Construction only stores the providers.
 * injectMembers fetches one value from each and passes it to a static setter. The base class's
 * preference field is set through BaseActivity_MembersInjector, and Retrofit and the sign-in and
 * upload presenters are set through this class's own setters.
 */
package com.weldaza.app.addprofileInfo;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.upload.contract.UploadContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OnBoardProfileInfoActivity_MembersInjector implements MembersInjector<OnBoardProfileInfoActivity> {
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<SignInContract.Presenter> signInPresenterProvider;
    private final Provider<UploadContract.Presenter> uploadPresenterProvider;

    /**
     * Keeps the four providers untouched; nothing is resolved until injectMembers, so every
     * injection reads the providers' current values.
     */
    public OnBoardProfileInfoActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<SignInContract.Presenter> signInPresenterProvider, Provider<UploadContract.Presenter> uploadPresenterProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.retrofitProvider = retrofitProvider;
        this.signInPresenterProvider = signInPresenterProvider;
        this.uploadPresenterProvider = uploadPresenterProvider;
    }

    public static MembersInjector<OnBoardProfileInfoActivity> create(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider, Provider<SignInContract.Presenter> signInPresenterProvider, Provider<UploadContract.Presenter> uploadPresenterProvider) {
        return new OnBoardProfileInfoActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider, uploadPresenterProvider);
    }

    /**
     * Order is fixed: the inherited preference field first, then Retrofit, then sign-in, then
     * upload. A second call fetches from all providers again and overwrites each field.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(OnBoardProfileInfoActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider.get());
        injectRetrofit(instance, this.retrofitProvider.get());
        injectSignInPresenter(instance, this.signInPresenterProvider.get());
        injectUploadPresenter(instance, this.uploadPresenterProvider.get());
    }

    /**
     * Static and public so a single field can be set without an injector instance; each setter is
     * a plain assignment that stores whatever it is given, null included.
     */
    public static void injectRetrofit(OnBoardProfileInfoActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectSignInPresenter(OnBoardProfileInfoActivity instance, SignInContract.Presenter signInPresenter) {
        instance.signInPresenter = signInPresenter;
    }

    public static void injectUploadPresenter(OnBoardProfileInfoActivity instance, UploadContract.Presenter uploadPresenter) {
        instance.uploadPresenter = uploadPresenter;
    }
}
