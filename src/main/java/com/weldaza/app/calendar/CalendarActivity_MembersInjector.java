/*
 * Fills three fields of a CalendarActivity from providers: the inherited preferenceUtils, a
 * calendar history presenter and a Retrofit. injectMembers reads each provider once per call and
 * writes each value through a static setter, in that order. The inherited field is set via
 * BaseFragment_MembersInjector, so CalendarActivity must be a BaseFragment subtype for this to
 * compile.
 */
package com.weldaza.app.calendar;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.calendar.contract.CalendarHistoryContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<CalendarHistoryContract.Presenter> calendarHistoryPresenterProvider;

  private final Provider<Retrofit> retrofitProvider;

  public CalendarActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<CalendarHistoryContract.Presenter> calendarHistoryPresenterProvider,
      Provider<Retrofit> retrofitProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.calendarHistoryPresenterProvider = calendarHistoryPresenterProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<CalendarHistoryContract.Presenter> calendarHistoryPresenterProvider,
      Provider<Retrofit> retrofitProvider) {
    return new CalendarActivity_MembersInjector(
        preferenceUtilsProvider, calendarHistoryPresenterProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // Passing the instance where a BaseFragment is expected ties this class to the fragment base,
    // not BaseActivity; the field assigned is BaseFragment's preferenceUtils.
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectCalendarHistoryPresenter(instance, calendarHistoryPresenterProvider.get());
    // Retrofit is set last here, unlike in the other activity injectors; if its provider throws,
    // the two earlier fields are already set.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectCalendarHistoryPresenter(
      CalendarActivity instance,
      CalendarHistoryContract.Presenter calendarHistoryPresenter) {
    instance.calendarHistoryPresenter = calendarHistoryPresenter;
  }

  public static void injectRetrofit(
      CalendarActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
