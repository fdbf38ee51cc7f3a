/*
 * Supplies a ScanQrCodeActivity with five dependencies from Dagger providers: a PreferenceUtils, a
 * Retrofit and three presenters. The presenter field names do not match their types.
 * cardSwapPresenter receives the GetUserNameContract presenter, joinPresenter receives the
 * CardSwapContract presenter, and presenter receives the JoinedUsersContract one. injectMembers
 * reads every provider once per call and assigns the values in a fixed order, base-class field
 * first.
 */
package com.weldaza.app.scanqr;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.joinuser.contract.JoinedUsersContract;
import com.weldaza.app.scanqr.contract.CardSwapContract;
import com.weldaza.app.scanqr.contract.GetUserNameContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScanQrCodeActivity_MembersInjector implements MembersInjector<ScanQrCodeActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Holds GetUserNameContract presenters. Its values end up in the activity's cardSwapPresenter
   * field.
   */
  private final Provider<GetUserNameContract.Presenter> cardSwapPresenterProvider;

  private final Provider<JoinedUsersContract.Presenter> presenterProvider;

  /**
   * Holds CardSwapContract presenters. Its values end up in the activity's joinPresenter field.
   */
  private final Provider<CardSwapContract.Presenter> joinPresenterProvider;

  public ScanQrCodeActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<GetUserNameContract.Presenter> cardSwapPresenterProvider,
      Provider<JoinedUsersContract.Presenter> presenterProvider,
      Provider<CardSwapContract.Presenter> joinPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.cardSwapPresenterProvider = cardSwapPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.joinPresenterProvider = joinPresenterProvider;
  }

  /**
   * Same as the constructor. The arguments must be passed in the order GetUserName, JoinedUsers,
   * CardSwap. Since the names do not follow the types, the Java compiler's type checks are what
   * catch a swapped argument.
   */
  public static MembersInjector<ScanQrCodeActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<GetUserNameContract.Presenter> cardSwapPresenterProvider,
      Provider<JoinedUsersContract.Presenter> presenterProvider,
      Provider<CardSwapContract.Presenter> joinPresenterProvider) {
    return new ScanQrCodeActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, cardSwapPresenterProvider, presenterProvider, joinPresenterProvider);
  }

  @Override
  public void injectMembers(ScanQrCodeActivity instance) {
    // Sets the PreferenceUtils field through BaseActivity_MembersInjector before the subclass
    // fields. Every call asks all five providers again, replacing any values already present.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    // Hands the GetUserNameContract presenter to the field named cardSwapPresenter.
    injectCardSwapPresenter(instance, cardSwapPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectJoinPresenter(instance, joinPresenterProvider.get());
  }

  public static void injectRetrofit(ScanQrCodeActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Direct write of a GetUserNameContract presenter into cardSwapPresenter. The field must be
   * visible to this package, and a null value is kept as-is.
   */
  public static void injectCardSwapPresenter(ScanQrCodeActivity instance,
      GetUserNameContract.Presenter cardSwapPresenter) {
    instance.cardSwapPresenter = cardSwapPresenter;
  }

  public static void injectPresenter(ScanQrCodeActivity instance,
      JoinedUsersContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes a CardSwapContract presenter into joinPresenter without checks. It can be used alone to
   * replace just this presenter.
   */
  public static void injectJoinPresenter(ScanQrCodeActivity instance,
      CardSwapContract.Presenter joinPresenter) {
    instance.joinPresenter = joinPresenter;
  }
}
