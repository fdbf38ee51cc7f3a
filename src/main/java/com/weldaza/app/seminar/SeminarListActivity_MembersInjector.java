/*
 * Fills a SeminarListActivity's fields from three stored providers. It uses the same
 * SeminarContract presenter type as the seminar fragment. injectMembers fetches one value per
 * provider for each call. The base-activity injector sets the inherited preference field first.
 * The class's own static setters then write the Retrofit and presenter fields.
 */
package com.weldaza.app.seminar;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.seminar.contract.SeminarContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeminarListActivity_MembersInjector implements MembersInjector<SeminarListActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SeminarContract.Presenter> presenterProvider;

  public SeminarListActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider, Provider<SeminarContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor. No provider is queried until injectMembers.
   */
  public static MembersInjector<SeminarListActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<SeminarContract.Presenter> presenterProvider) {
    return new SeminarListActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SeminarListActivity instance) {
    // Inherited field first, then the subclass fields. A failure in any get call leaves the later
    // fields unassigned.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns without checks, so a null Retrofit is stored silently. The target field cannot be
   * private, because this class writes it directly.
   */
  public static void injectRetrofit(SeminarListActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Usable on its own to set the presenter from an existing instance.
   */
  public static void injectPresenter(SeminarListActivity instance,
      SeminarContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
