/*
 * Supplies the calendar history presenter to Dagger by calling the held module's provider method.
 * get() and the static helper share one path, so each get() asks the module again.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.calendar.contract.CalendarHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanDataModule_ProvideCalendarHistoryPresenterFactory implements Factory<CalendarHistoryContract.Presenter> {
  private final ScanDataModule module;

  public ScanDataModule_ProvideCalendarHistoryPresenterFactory(ScanDataModule module) {
    this.module = module;
  }

  @Override
  public CalendarHistoryContract.Presenter get() {
    return provideCalendarHistoryPresenter(module);
  }

  public static ScanDataModule_ProvideCalendarHistoryPresenterFactory create(ScanDataModule module) {
    return new ScanDataModule_ProvideCalendarHistoryPresenterFactory(module);
  }

  public static CalendarHistoryContract.Presenter provideCalendarHistoryPresenter(
      ScanDataModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarHistoryPresenter());
  }
}
