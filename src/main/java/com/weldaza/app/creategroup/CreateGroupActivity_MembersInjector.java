/*
 * Fills four fields of a CreateGroupActivity: the inherited preferenceUtils, a Retrofit, a
 * create-group presenter and an upload presenter, each drawn from a provider held since
 * construction. injectMembers calls the providers once per call in that fixed order and hands each
 * value to a static setter. The inherited field goes through BaseActivity_MembersInjector, so the
 * activity is a BaseActivity subtype. The static setters let other code assign one field on its
 * own.
 */
package com.weldaza.app.creategroup;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.creategroup.contract.CreateGroupContract;
import com.weldaza.app.upload.contract.UploadContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreateGroupActivity_MembersInjector implements MembersInjector<CreateGroupActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Holds the CreateGroupContract presenter provider; the field it fills is named just presenter,
   * which is distinct from uploadPresenter.
   */
  private final Provider<CreateGroupContract.Presenter> presenterProvider;

  private final Provider<UploadContract.Presenter> uploadPresenterProvider;

  public CreateGroupActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider, Provider<CreateGroupContract.Presenter> presenterProvider,
      Provider<UploadContract.Presenter> uploadPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
    this.uploadPresenterProvider = uploadPresenterProvider;
  }

  public static MembersInjector<CreateGroupActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<CreateGroupContract.Presenter> presenterProvider,
      Provider<UploadContract.Presenter> uploadPresenterProvider) {
    return new CreateGroupActivity_MembersInjector(
        preferenceUtilsProvider, retrofitProvider, presenterProvider, uploadPresenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Each get() runs even if an earlier one returned null. Nothing here checks the values, so a
    // null from any provider is stored as is.
    injectUploadPresenter(instance, uploadPresenterProvider.get());
  }

  public static void injectRetrofit(
      CreateGroupActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPresenter(
      CreateGroupActivity instance, CreateGroupContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUploadPresenter(
      CreateGroupActivity instance, UploadContract.Presenter uploadPresenter) {
    instance.uploadPresenter = uploadPresenter;
  }
}
