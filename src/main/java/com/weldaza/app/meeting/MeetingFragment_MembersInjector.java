/*
 * Fills a MeetingFragment's injected fields from three Dagger providers. create stores the
 * providers, and injectMembers takes one value from each per call. The preference utility is set
 * through BaseFragment_MembersInjector; Retrofit and the meetings presenter are set by this
 * class's static setters. The fragment must be injected before it uses these fields.
 */
package com.weldaza.app.meeting;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.meeting.contract.MeetingsContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeetingFragment_MembersInjector implements MembersInjector<MeetingFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MeetingsContract.Presenter> presenterProvider;

  public MeetingFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<MeetingsContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetingFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<MeetingsContract.Presenter> presenterProvider) {
    return new MeetingFragment_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);  
  }

  /**
   * Each run calls get() on all three providers again, so whether objects are shared depends on
   * how they are bound. The order is preference utility, Retrofit, presenter.
   */
  @Override
  public void injectMembers(MeetingFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be reachable from this package; null is stored
   * as is.
   */
  public static void injectRetrofit(MeetingFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Assigns the presenter directly, so a caller can supply its own presenter without a provider.
   */
  public static void injectPresenter(MeetingFragment instance, MeetingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
