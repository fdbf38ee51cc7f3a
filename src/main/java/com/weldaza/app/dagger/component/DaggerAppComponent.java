/*
 * Builds the app's dependency graph and hands its objects to each screen on request. The builder
 * gathers module instances, requiring the app and network modules and defaulting the rest, and
 * passes them to a private constructor. That constructor wraps every module factory in a caching
 * provider, so shared objects like preferences, Gson and each presenter are made once on first use
 * and then reused. Each public inject overload sends a screen to a matching private method, which
 * sets the screen's preference utilities, a Retrofit instance built on that call, and one or more
 * cached presenters.
 */
package com.weldaza.app.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldaza.app.LinkInfoActivity;
import com.weldaza.app.LinkInfoActivity_MembersInjector;
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity;
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity_MembersInjector;
import com.weldaza.app.addprofileInfo.OnBoardProfileInfoActivity;
import com.weldaza.app.addprofileInfo.OnBoardProfileInfoActivity_MembersInjector;
import com.weldaza.app.adduserintogroup.AddUserActivity;
import com.weldaza.app.adduserintogroup.AddUserActivity_MembersInjector;
import com.weldaza.app.adduserintogroup.contract.AddUserContract;
import com.weldaza.app.app.BaseActivity;
import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.app.BaseFragment;
import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.businessinfo.BusinessInfoActivity;
import com.weldaza.app.businessinfo.BusinessInfoActivity_MembersInjector;
import com.weldaza.app.businessinfo.contract.BusinessDetailContract;
import com.weldaza.app.calendar.CalendarActivity;
import com.weldaza.app.calendar.CalendarActivity_MembersInjector;
import com.weldaza.app.calendar.contract.CalendarHistoryContract;
import com.weldaza.app.creategroup.CreateGroupActivity;
import com.weldaza.app.creategroup.CreateGroupActivity_MembersInjector;
import com.weldaza.app.creategroup.contract.CreateGroupContract;
import com.weldaza.app.dagger.module.AppModule;
import com.weldaza.app.dagger.module.AppModule_ProvidePreferenceUtilsFactory;
import com.weldaza.app.dagger.module.AppModule_ProvideSharedPreferencesFactory;
import com.weldaza.app.dagger.module.AppModule_ProvidesApplicationContextFactory;
import com.weldaza.app.dagger.module.LogInModule;
import com.weldaza.app.dagger.module.LogInModule_ProvideMobileCheckPresenterFactory;
import com.weldaza.app.dagger.module.LogInModule_ProvideSignInPresenterFactory;
import com.weldaza.app.dagger.module.MainModule;
import com.weldaza.app.dagger.module.MainModule_ProvideMainPresenterFactory;
import com.weldaza.app.dagger.module.MeetingsModule;
import com.weldaza.app.dagger.module.MeetingsModule_ProvideAddUserPresenterFactory;
import com.weldaza.app.dagger.module.MeetingsModule_ProvideCreateGroupPresenterFactory;
import com.weldaza.app.dagger.module.MeetingsModule_ProvideJoinedUsersPresenterFactory;
import com.weldaza.app.dagger.module.MeetingsModule_ProvideMeetingsPresenterFactory;
import com.weldaza.app.dagger.module.NetworkModule;
import com.weldaza.app.dagger.module.NetworkModule_ProvideApiInterfaceFactory;
import com.weldaza.app.dagger.module.NetworkModule_ProvideGsonFactory;
import com.weldaza.app.dagger.module.NetworkModule_ProvideOkhttpClientFactory;
import com.weldaza.app.dagger.module.NotificationModule;
import com.weldaza.app.dagger.module.NotificationModule_ProvideNotificationPresenterFactory;
import com.weldaza.app.dagger.module.ProfileModule;
import com.weldaza.app.dagger.module.ProfileModule_ProvideBusinessDetailPresenterFactory;
import com.weldaza.app.dagger.module.ProfileModule_ProvideProfilePresenterFactory;
import com.weldaza.app.dagger.module.ScanDataModule;
import com.weldaza.app.dagger.module.ScanDataModule_ProvideCalendarHistoryPresenterFactory;
import com.weldaza.app.dagger.module.ScanDataModule_ProvideCardSwapPresenterFactory;
import com.weldaza.app.dagger.module.ScanDataModule_ProvideGetUserNamePresenterFactory;
import com.weldaza.app.dagger.module.ScanDataModule_ProvideWalletHistoryPresenterFactory;
import com.weldaza.app.dagger.module.SeminarModule;
import com.weldaza.app.dagger.module.SeminarModule_ProvideClientSecretPresenterFactory;
import com.weldaza.app.dagger.module.SeminarModule_ProvideCreateSeminarPresenterFactory;
import com.weldaza.app.dagger.module.SeminarModule_ProvideEndSeminarPresenterFactory;
import com.weldaza.app.dagger.module.SeminarModule_ProvideSeminarPresenterFactory;
import com.weldaza.app.dagger.module.UploadModule;
import com.weldaza.app.dagger.module.UploadModule_ProvideUploadPresenterFactory;
import com.weldaza.app.deeplink.DeepLinkActivity;
import com.weldaza.app.deeplink.DeepLinkActivity_MembersInjector;
import com.weldaza.app.forgotpassword.ForgotPasswordActivity;
import com.weldaza.app.home.HomeFragment;
import com.weldaza.app.home.HomeFragment_MembersInjector;
import com.weldaza.app.joinuser.JoinUsersActivity;
import com.weldaza.app.joinuser.JoinUsersActivity_MembersInjector;
import com.weldaza.app.joinuser.contract.JoinedUsersContract;
import com.weldaza.app.main.MainActivity;
import com.weldaza.app.main.MainActivity_MembersInjector;
import com.weldaza.app.main.contract.MainContract;
import com.weldaza.app.meeting.MeetingFragment;
import com.weldaza.app.meeting.MeetingFragment_MembersInjector;
import com.weldaza.app.meeting.contract.MeetingsContract;
import com.weldaza.app.mobilecheck.MobileCheckActivity;
import com.weldaza.app.mobilecheck.MobileCheckActivity_MembersInjector;
import com.weldaza.app.mobilecheck.contract.MobileCheckContract;
import com.weldaza.app.mylinks.MyLinksActivity;
import com.weldaza.app.mylinks.MyLinksActivity_MembersInjector;
import com.weldaza.app.notifcationprivacy.NotificationsPrivacyActivity;
import com.weldaza.app.notifcationprivacy.NotificationsPrivacyActivity_MembersInjector;
import com.weldaza.app.notifications.NotificationsFragment;
import com.weldaza.app.notifications.NotificationsFragment_MembersInjector;
import com.weldaza.app.notifications.contract.NotificationContract;
import com.weldaza.app.privacy.PrivacyActivity;
import com.weldaza.app.privacy.PrivacyActivity_MembersInjector;
import com.weldaza.app.profile.ProfileFragment;
import com.weldaza.app.profile.ProfileFragment_MembersInjector;
import com.weldaza.app.profile.contract.ProfileContract;
import com.weldaza.app.scanqr.ScanQrCodeActivity;
import com.weldaza.app.scanqr.ScanQrCodeActivity_MembersInjector;
import com.weldaza.app.scanqr.contract.CardSwapContract;
import com.weldaza.app.scanqr.contract.GetUserNameContract;
import com.weldaza.app.security.SecurityActivity;
import com.weldaza.app.security.SecurityActivity_MembersInjector;
import com.weldaza.app.seminar.CreateSeminarActivity;
import com.weldaza.app.seminar.CreateSeminarActivity_MembersInjector;
import com.weldaza.app.seminar.SeminarDetailActivity;
import com.weldaza.app.seminar.SeminarDetailActivity_MembersInjector;
import com.weldaza.app.seminar.SeminarFragment;
import com.weldaza.app.seminar.SeminarFragment_MembersInjector;
import com.weldaza.app.seminar.SeminarListActivity;
import com.weldaza.app.seminar.SeminarListActivity_MembersInjector;
import com.weldaza.app.seminar.StripePaymentsActivity;
import com.weldaza.app.seminar.StripePaymentsActivity_MembersInjector;
import com.weldaza.app.seminar.contract.ClientSecretContract;
import com.weldaza.app.seminar.contract.CreateSeminarContract;
import com.weldaza.app.seminar.contract.EndSeminarContract;
import com.weldaza.app.seminar.contract.SeminarContract;
import com.weldaza.app.signin.SignInActivity;
import com.weldaza.app.signin.SignInActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.splash.SplashActivity;
import com.weldaza.app.splash.SplashActivity_MembersInjector;
import com.weldaza.app.upload.contract.UploadContract;
import com.weldaza.app.utils.PreferenceUtils;
import com.weldaza.app.wallethistory.WalletHistoryActivity;
import com.weldaza.app.wallethistory.WalletHistoryActivity_MembersInjector;
import com.weldaza.app.wallethistory.contract.WalletHistoryContract;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements every inject overload of AppComponent. An instance is obtained only through
 * builder().build(), since the constructor is private. Each of the twenty-three Provider fields
 * below is assigned exactly once, inside initialize. Because each is wrapped by DoubleCheck, the
 * object it returns is one shared instance for the life of this component, not one per screen.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached source of the application Context from AppModule; the SharedPreferences provider below
   * reads from it.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Cached SharedPreferences, built from the context provider on first get(); only the
   * PreferenceUtils provider reads it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Cached PreferenceUtils. Every inject method passes it to the screen, and okHttpClient() also
   * reads it each time a Retrofit is built, so screens and HTTP clients share the same instance.
   */
  private Provider<PreferenceUtils> providePreferenceUtilsProvider;

  /**
   * Cached Gson from NetworkModule, reused by every Retrofit that retrofit() builds.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached sign-in presenter. One instance goes to SignInActivity, AddProfileInfoActivity,
   * MyLinksActivity, PrivacyActivity, SecurityActivity, NotificationsPrivacyActivity,
   * OnBoardProfileInfoActivity and HomeFragment, so any state it keeps is seen by all of them.
   */
  private Provider<SignInContract.Presenter> provideSignInPresenterProvider;

  private Provider<BusinessDetailContract.Presenter> provideBusinessDetailPresenterProvider;

  private Provider<MobileCheckContract.Presenter> provideMobileCheckPresenterProvider;

  /**
   * Cached upload presenter, shared by AddProfileInfoActivity, OnBoardProfileInfoActivity and
   * CreateGroupActivity.
   */
  private Provider<UploadContract.Presenter> provideUploadPresenterProvider;

  private Provider<WalletHistoryContract.Presenter> provideWalletHistoryPresenterProvider;

  private Provider<GetUserNameContract.Presenter> provideGetUserNamePresenterProvider;

  private Provider<JoinedUsersContract.Presenter> provideJoinedUsersPresenterProvider;

  /**
   * Cached card-swap presenter, shared by DeepLinkActivity, SplashActivity, LinkInfoActivity, and
   * ScanQrCodeActivity through its join-presenter slot.
   */
  private Provider<CardSwapContract.Presenter> provideCardSwapPresenterProvider;

  private Provider<CreateGroupContract.Presenter> provideCreateGroupPresenterProvider;

  private Provider<AddUserContract.Presenter> provideAddUserPresenterProvider;

  /**
   * Cached seminar presenter; SeminarListActivity and SeminarFragment receive the same instance.
   */
  private Provider<SeminarContract.Presenter> provideSeminarPresenterProvider;

  private Provider<EndSeminarContract.Presenter> provideEndSeminarPresenterProvider;

  private Provider<CreateSeminarContract.Presenter> provideCreateSeminarPresenterProvider;

  private Provider<ClientSecretContract.Presenter> provideClientSecretPresenterProvider;

  private Provider<MainContract.Presenter> provideMainPresenterProvider;

  private Provider<NotificationContract.Presenter> provideNotificationPresenterProvider;

  private Provider<CalendarHistoryContract.Presenter> provideCalendarHistoryPresenterProvider;

  private Provider<ProfileContract.Presenter> provideProfilePresenterProvider;

  private Provider<MeetingsContract.Presenter> provideMeetingsPresenterProvider;

  /**
   * Held so that okHttpClient() and retrofit() can call NetworkModule's provide methods directly
   * on every injection, rather than through a cached provider. AppModule and the other modules are
   * not stored; they live on only inside the providers that initialize creates.
   */
  private final NetworkModule networkModule;

  private final DaggerAppComponent appComponent = this;

  /**
   * Gets its arguments only from Builder.build(), which has already made sure all ten modules are
   * non-null.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      LogInModule logInModuleParam, UploadModule uploadModuleParam, MainModule mainModuleParam,
      NotificationModule notificationModuleParam, ScanDataModule scanDataModuleParam,
      ProfileModule profileModuleParam, MeetingsModule meetingsModuleParam,
      SeminarModule seminarModuleParam) {
    // Must be set before any inject call, because retrofit() and okHttpClient() read this field
    // each time they run.
    this.networkModule = networkModuleParam;

    // All provider fields are set here, before the constructor returns, so no inject method can
    // see a null provider.
    initialize(appModuleParam,networkModuleParam,logInModuleParam,uploadModuleParam,mainModuleParam,notificationModuleParam,scanDataModuleParam,profileModuleParam,meetingsModuleParam,seminarModuleParam);

  }

  /**
   * Entry point for creating the component: set modules on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached. Each call asks NetworkModule for a new client, passing the shared PreferenceUtils.
   * Gson and PreferenceUtils are reused, but the client is made again on every call.
   */
  private OkHttpClient okHttpClient() {
    return NetworkModule_ProvideOkhttpClientFactory.provideOkhttpClient(networkModule, providePreferenceUtilsProvider.get());
  }

  /**
   * Also not cached. Each call combines the shared Gson with a client from okHttpClient(). So two
   * screens injected one after another each get their own Retrofit and OkHttpClient, yet both use
   * the same Gson and PreferenceUtils.
   */
  private Retrofit retrofit() {
    return NetworkModule_ProvideApiInterfaceFactory.provideApiInterface(networkModule, provideGsonProvider.get(), okHttpClient());
  }

  /**
   * Sets every provider field. Each is wrapped in DoubleCheck.provider, which computes the value
   * on the first get() and returns that same value on every later call, with locking so concurrent
   * first calls still produce one value. No module method runs here; creation waits for the first
   * inject that needs it.
   */
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final LogInModule logInModuleParam, final UploadModule uploadModuleParam,
      final MainModule mainModuleParam, final NotificationModule notificationModuleParam,
      final ScanDataModule scanDataModuleParam, final ProfileModule profileModuleParam,
      final MeetingsModule meetingsModuleParam, final SeminarModule seminarModuleParam) {
    // Has to come before the SharedPreferences line, which receives this provider object. If the
    // order were swapped, that factory would be handed a null provider.
    this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
    // Depends on the context provider above and is used by the PreferenceUtils line below. The
    // first call to providePreferenceUtilsProvider.get() therefore builds, in order, the context,
    // then the SharedPreferences, then the PreferenceUtils.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, providesApplicationContextProvider));
    this.providePreferenceUtilsProvider = DoubleCheck.provider(AppModule_ProvidePreferenceUtilsFactory.create(appModuleParam, provideSharedPreferencesProvider));
    // Gson depends only on NetworkModule, so it can be assigned anywhere in this list. It is
    // placed before any use because retrofit() reads it.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Every presenter provider from here on depends on its module alone, with no other provider,
    // so these lines may be reordered without effect. Each presenter appears the first time a
    // screen that needs it is injected.
    this.provideSignInPresenterProvider = DoubleCheck.provider(LogInModule_ProvideSignInPresenterFactory.create(logInModuleParam));
    this.provideBusinessDetailPresenterProvider = DoubleCheck.provider(ProfileModule_ProvideBusinessDetailPresenterFactory.create(profileModuleParam));
    this.provideMobileCheckPresenterProvider = DoubleCheck.provider(LogInModule_ProvideMobileCheckPresenterFactory.create(logInModuleParam));
    this.provideUploadPresenterProvider = DoubleCheck.provider(UploadModule_ProvideUploadPresenterFactory.create(uploadModuleParam));
    this.provideWalletHistoryPresenterProvider = DoubleCheck.provider(ScanDataModule_ProvideWalletHistoryPresenterFactory.create(scanDataModuleParam));
    this.provideGetUserNamePresenterProvider = DoubleCheck.provider(ScanDataModule_ProvideGetUserNamePresenterFactory.create(scanDataModuleParam));
    this.provideJoinedUsersPresenterProvider = DoubleCheck.provider(MeetingsModule_ProvideJoinedUsersPresenterFactory.create(meetingsModuleParam));
    this.provideCardSwapPresenterProvider = DoubleCheck.provider(ScanDataModule_ProvideCardSwapPresenterFactory.create(scanDataModuleParam));
    this.provideCreateGroupPresenterProvider = DoubleCheck.provider(MeetingsModule_ProvideCreateGroupPresenterFactory.create(meetingsModuleParam));
    this.provideAddUserPresenterProvider = DoubleCheck.provider(MeetingsModule_ProvideAddUserPresenterFactory.create(meetingsModuleParam));
    this.provideSeminarPresenterProvider = DoubleCheck.provider(SeminarModule_ProvideSeminarPresenterFactory.create(seminarModuleParam));
    this.provideEndSeminarPresenterProvider = DoubleCheck.provider(SeminarModule_ProvideEndSeminarPresenterFactory.create(seminarModuleParam));
    this.provideCreateSeminarPresenterProvider = DoubleCheck.provider(SeminarModule_ProvideCreateSeminarPresenterFactory.create(seminarModuleParam));
    this.provideClientSecretPresenterProvider = DoubleCheck.provider(SeminarModule_ProvideClientSecretPresenterFactory.create(seminarModuleParam));
    this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(mainModuleParam));
    this.provideNotificationPresenterProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationPresenterFactory.create(notificationModuleParam));
    this.provideCalendarHistoryPresenterProvider = DoubleCheck.provider(ScanDataModule_ProvideCalendarHistoryPresenterFactory.create(scanDataModuleParam));
    this.provideProfilePresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfilePresenterFactory.create(profileModuleParam));
    this.provideMeetingsPresenterProvider = DoubleCheck.provider(MeetingsModule_ProvideMeetingsPresenterFactory.create(meetingsModuleParam));
  }

  /**
   * Each public overload simply delegates to a private inject method, which returns the same
   * instance it was given; that return value is ignored here.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Injects SignInActivity with preferences, a Retrofit built for this call, and the shared
   * sign-in presenter.
   */
  @Override
  public void inject(SignInActivity activity) {
    injectSignInActivity(activity);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
  }

  /**
   * Injects BusinessInfoActivity with preferences, a fresh Retrofit, and the cached
   * business-detail presenter.
   */
  @Override
  public void inject(BusinessInfoActivity activity) {
    injectBusinessInfoActivity(activity);
  }

  /**
   * Injects MobileCheckActivity with preferences, a fresh Retrofit, and the cached mobile-check
   * presenter from LogInModule.
   */
  @Override
  public void inject(MobileCheckActivity activity) {
    injectMobileCheckActivity(activity);
  }

  /**
   * Injects AddProfileInfoActivity, which receives two presenters: sign-in and upload.
   */
  @Override
  public void inject(AddProfileInfoActivity activity) {
    injectAddProfileInfoActivity(activity);
  }

  @Override
  public void inject(WalletHistoryActivity activity) {
    injectWalletHistoryActivity(activity);
  }

  @Override
  public void inject(MyLinksActivity activity) {
    injectMyLinksActivity(activity);
  }

  @Override
  public void inject(PrivacyActivity activity) {
    injectPrivacyActivity(activity);
  }

  @Override
  public void inject(SecurityActivity activity) {
    injectSecurityActivity(activity);
  }

  @Override
  public void inject(NotificationsPrivacyActivity activity) {
    injectNotificationsPrivacyActivity(activity);
  }

  /**
   * Injects ScanQrCodeActivity, which receives three presenters.
   */
  @Override
  public void inject(ScanQrCodeActivity activity) {
    injectScanQrCodeActivity(activity);
  }

  /**
   * Injects DeepLinkActivity with the shared card-swap presenter.
   */
  @Override
  public void inject(DeepLinkActivity activity) {
    injectDeepLinkActivity(activity);
  }

  /**
   * Injects SplashActivity with the shared card-swap presenter.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(OnBoardProfileInfoActivity activity) {
    injectOnBoardProfileInfoActivity(activity);
  }

  /**
   * Injects CreateGroupActivity with a create-group presenter and an upload presenter.
   */
  @Override
  public void inject(CreateGroupActivity activity) {
    injectCreateGroupActivity(activity);
  }

  @Override
  public void inject(JoinUsersActivity activity) {
    injectJoinUsersActivity(activity);
  }

  @Override
  public void inject(AddUserActivity activity) {
    injectAddUserActivity(activity);
  }

  /**
   * Injects SeminarListActivity with the seminar presenter it shares with SeminarFragment.
   */
  @Override
  public void inject(SeminarListActivity activity) {
    injectSeminarListActivity(activity);
  }

  @Override
  public void inject(SeminarDetailActivity activity) {
    injectSeminarDetailActivity(activity);
  }

  @Override
  public void inject(CreateSeminarActivity activity) {
    injectCreateSeminarActivity(activity);
  }

  /**
   * Injects StripePaymentsActivity with the cached client-secret presenter.
   */
  @Override
  public void inject(StripePaymentsActivity activity) {
    injectStripePaymentsActivity(activity);
  }

  @Override
  public void inject(LinkInfoActivity activity) {
    injectLinkInfoActivity(activity);
  }

  /**
   * Injects MainActivity with the cached MainContract presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * BaseFragment receives only preferences; no Retrofit is built, so no OkHttpClient is created
   * for it.
   */
  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(NotificationsFragment fragment) {
    injectNotificationsFragment(fragment);
  }

  /**
   * Injects CalendarActivity with the calendar-history presenter and a fresh Retrofit.
   */
  @Override
  public void inject(CalendarActivity activity) {
    injectCalendarActivity(activity);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Injects MeetingFragment with a fresh Retrofit and the meetings presenter.
   */
  @Override
  public void inject(MeetingFragment fragment) {
    injectMeetingFragment(fragment);
  }

  @Override
  public void inject(SeminarFragment fragment) {
    injectSeminarFragment(fragment);
  }

  /**
   * The simplest injection: only PreferenceUtils is set. The first call to get() here may build
   * the context, SharedPreferences and PreferenceUtils chain; later calls return the cached
   * object.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    return instance;
  }

  /**
   * The steps follow one order used by most screens below: preferences first, then Retrofit, then
   * presenters. retrofit() itself calls providePreferenceUtilsProvider.get() again and receives
   * the same PreferenceUtils object just injected.
   */
  private SignInActivity injectSignInActivity(SignInActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    // Builds a new OkHttpClient and Retrofit for this activity alone. Injecting SignInActivity
    // twice produces two different Retrofit objects.
    SignInActivity_MembersInjector.injectRetrofit(instance, retrofit());
    // Gives the same sign-in presenter object as every earlier or later screen that takes it. A
    // second SignInActivity receives the instance the first one had.
    SignInActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  private BusinessInfoActivity injectBusinessInfoActivity(BusinessInfoActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    BusinessInfoActivity_MembersInjector.injectRetrofit(instance, retrofit());
    BusinessInfoActivity_MembersInjector.injectBusinessDetailPresenter(instance, provideBusinessDetailPresenterProvider.get());
    return instance;
  }

  private MobileCheckActivity injectMobileCheckActivity(MobileCheckActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    MobileCheckActivity_MembersInjector.injectRetrofit(instance, retrofit());
    MobileCheckActivity_MembersInjector.injectMobileCheckPresenter(instance, provideMobileCheckPresenterProvider.get());
    return instance;
  }

  /**
   * Sets two presenters after Retrofit. Both the sign-in and upload presenters are component-wide
   * single instances shared with other screens.
   */
  private AddProfileInfoActivity injectAddProfileInfoActivity(AddProfileInfoActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    AddProfileInfoActivity_MembersInjector.injectRetrofit(instance, retrofit());
    AddProfileInfoActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    AddProfileInfoActivity_MembersInjector.injectUploadPresenter(instance, provideUploadPresenterProvider.get());
    return instance;
  }

  /**
   * Sets preferences, a fresh Retrofit, and the cached wallet-history presenter, in that order.
   */
  private WalletHistoryActivity injectWalletHistoryActivity(WalletHistoryActivity instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    WalletHistoryActivity_MembersInjector.injectRetrofit(instance, retrofit());
    WalletHistoryActivity_MembersInjector.injectWalletHistoryPresenter(instance, provideWalletHistoryPresenterProvider.get());
    return instance;
  }

  private MyLinksActivity injectMyLinksActivity(MyLinksActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    MyLinksActivity_MembersInjector.injectRetrofit(instance, retrofit());
    MyLinksActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  private PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    PrivacyActivity_MembersInjector.injectRetrofit(instance, retrofit());
    PrivacyActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  private SecurityActivity injectSecurityActivity(SecurityActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    SecurityActivity_MembersInjector.injectRetrofit(instance, retrofit());
    SecurityActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  private NotificationsPrivacyActivity injectNotificationsPrivacyActivity(
      NotificationsPrivacyActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    NotificationsPrivacyActivity_MembersInjector.injectRetrofit(instance, retrofit());
    NotificationsPrivacyActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  /**
   * Fills three presenter slots from three different providers: the slot named for card swap
   * receives the get-user-name presenter, the plain presenter slot receives the joined-users
   * presenter, and the join slot receives the card-swap presenter. Keep this mapping in mind
   * before changing any of these providers, since it determines which object each field holds.
   */
  private ScanQrCodeActivity injectScanQrCodeActivity(ScanQrCodeActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    ScanQrCodeActivity_MembersInjector.injectRetrofit(instance, retrofit());
    ScanQrCodeActivity_MembersInjector.injectCardSwapPresenter(instance, provideGetUserNamePresenterProvider.get());
    // This joined-users presenter is the same instance JoinUsersActivity receives.
    ScanQrCodeActivity_MembersInjector.injectPresenter(instance, provideJoinedUsersPresenterProvider.get());
    // This card-swap presenter is the same instance that DeepLink, Splash and LinkInfo activities
    // receive.
    ScanQrCodeActivity_MembersInjector.injectJoinPresenter(instance, provideCardSwapPresenterProvider.get());
    return instance;
  }

  /**
   * DeepLinkActivity, SplashActivity and LinkInfoActivity are injected alike: preferences, a fresh
   * Retrofit, and the one shared card-swap presenter.
   */
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    DeepLinkActivity_MembersInjector.injectRetrofit(instance, retrofit());
    DeepLinkActivity_MembersInjector.injectCardSwapPresenter(instance, provideCardSwapPresenterProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    SplashActivity_MembersInjector.injectRetrofit(instance, retrofit());
    SplashActivity_MembersInjector.injectCardSwapPresenter(instance, provideCardSwapPresenterProvider.get());
    return instance;
  }

  /**
   * Same dependencies as AddProfileInfoActivity: preferences, a fresh Retrofit, and the shared
   * sign-in and upload presenters.
   */
  private OnBoardProfileInfoActivity injectOnBoardProfileInfoActivity(
      OnBoardProfileInfoActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    OnBoardProfileInfoActivity_MembersInjector.injectRetrofit(instance, retrofit());
    OnBoardProfileInfoActivity_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    OnBoardProfileInfoActivity_MembersInjector.injectUploadPresenter(instance, provideUploadPresenterProvider.get());
    return instance;
  }

  /**
   * CreateGroupActivity receives the create-group presenter in its presenter slot, plus the upload
   * presenter shared with both profile-info activities.
   */
  private CreateGroupActivity injectCreateGroupActivity(CreateGroupActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    CreateGroupActivity_MembersInjector.injectRetrofit(instance, retrofit());
    CreateGroupActivity_MembersInjector.injectPresenter(instance, provideCreateGroupPresenterProvider.get());
    CreateGroupActivity_MembersInjector.injectUploadPresenter(instance, provideUploadPresenterProvider.get());
    return instance;
  }

  /**
   * JoinUsersActivity shares its joined-users presenter with ScanQrCodeActivity.
   */
  private JoinUsersActivity injectJoinUsersActivity(JoinUsersActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    JoinUsersActivity_MembersInjector.injectRetrofit(instance, retrofit());
    JoinUsersActivity_MembersInjector.injectPresenter(instance, provideJoinedUsersPresenterProvider.get());
    return instance;
  }

  /**
   * Sets preferences, a fresh Retrofit, and the add-user presenter from MeetingsModule.
   */
  private AddUserActivity injectAddUserActivity(AddUserActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    AddUserActivity_MembersInjector.injectRetrofit(instance, retrofit());
    AddUserActivity_MembersInjector.injectPresenter(instance, provideAddUserPresenterProvider.get());
    return instance;
  }

  /**
   * Shares the seminar presenter with SeminarFragment, so a list opened after the fragment
   * receives the same object.
   */
  private SeminarListActivity injectSeminarListActivity(SeminarListActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    SeminarListActivity_MembersInjector.injectRetrofit(instance, retrofit());
    SeminarListActivity_MembersInjector.injectPresenter(instance, provideSeminarPresenterProvider.get());
    return instance;
  }

  /**
   * The detail screen's presenter slot receives the end-seminar presenter, not the seminar
   * presenter used by the list.
   */
  private SeminarDetailActivity injectSeminarDetailActivity(SeminarDetailActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    SeminarDetailActivity_MembersInjector.injectRetrofit(instance, retrofit());
    SeminarDetailActivity_MembersInjector.injectPresenter(instance, provideEndSeminarPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the create-seminar presenter, cached once for the whole component.
   */
  private CreateSeminarActivity injectCreateSeminarActivity(CreateSeminarActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    CreateSeminarActivity_MembersInjector.injectRetrofit(instance, retrofit());
    CreateSeminarActivity_MembersInjector.injectPresenter(instance, provideCreateSeminarPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the client-secret presenter from SeminarModule, cached once for the whole component.
   */
  private StripePaymentsActivity injectStripePaymentsActivity(StripePaymentsActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    StripePaymentsActivity_MembersInjector.injectRetrofit(instance, retrofit());
    StripePaymentsActivity_MembersInjector.injectPresenter(instance, provideClientSecretPresenterProvider.get());
    return instance;
  }

  private LinkInfoActivity injectLinkInfoActivity(LinkInfoActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    LinkInfoActivity_MembersInjector.injectRetrofit(instance, retrofit());
    LinkInfoActivity_MembersInjector.injectCardSwapPresenter(instance, provideCardSwapPresenterProvider.get());
    return instance;
  }

  /**
   * MainActivity's sign-in presenter slot receives the MainContract presenter from MainModule, not
   * the LogInModule sign-in presenter.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    MainActivity_MembersInjector.injectRetrofit(instance, retrofit());
    MainActivity_MembersInjector.injectSignInPresenter(instance, provideMainPresenterProvider.get());
    return instance;
  }

  /**
   * The fragment counterpart of injectBaseActivity; it sets only PreferenceUtils, through the
   * fragment member injector.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    return instance;
  }

  /**
   * Fragment injections use BaseFragment_MembersInjector for preferences, then build a fresh
   * Retrofit and set the notification presenter.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    NotificationsFragment_MembersInjector.injectRetrofit(instance, retrofit());
    NotificationsFragment_MembersInjector.injectNotificationPresenter(instance, provideNotificationPresenterProvider.get());
    return instance;
  }

  /**
   * The only injection that sets its presenter before Retrofit. No shown line relies on this
   * order, since each call here is independent of the others.
   */
  private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    CalendarActivity_MembersInjector.injectCalendarHistoryPresenter(instance, provideCalendarHistoryPresenterProvider.get());
    CalendarActivity_MembersInjector.injectRetrofit(instance, retrofit());
    return instance;
  }

  /**
   * ProfileFragment's sign-in presenter slot receives the profile presenter from ProfileModule.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    ProfileFragment_MembersInjector.injectRetrofit(instance, retrofit());
    ProfileFragment_MembersInjector.injectSignInPresenter(instance, provideProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Unlike ProfileFragment, HomeFragment receives the LogInModule sign-in presenter, the same
   * instance shared with SignInActivity and the other sign-in screens.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    HomeFragment_MembersInjector.injectRetrofit(instance, retrofit());
    HomeFragment_MembersInjector.injectSignInPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  /**
   * Sets preferences, a fresh Retrofit, and the cached meetings presenter.
   */
  private MeetingFragment injectMeetingFragment(MeetingFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    MeetingFragment_MembersInjector.injectRetrofit(instance, retrofit());
    MeetingFragment_MembersInjector.injectPresenter(instance, provideMeetingsPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the seminar presenter shared with SeminarListActivity.
   */
  private SeminarFragment injectSeminarFragment(SeminarFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, providePreferenceUtilsProvider.get());
    SeminarFragment_MembersInjector.injectRetrofit(instance, retrofit());
    SeminarFragment_MembersInjector.injectPresenter(instance, provideSeminarPresenterProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component exists. All fields start null; build() requires
   * two of them and replaces any other null with a new default module.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private LogInModule logInModule;

    private UploadModule uploadModule;

    private MainModule mainModule;

    private NotificationModule notificationModule;

    private ScanDataModule scanDataModule;

    private ProfileModule profileModule;

    private MeetingsModule meetingsModule;

    private SeminarModule seminarModule;

    /**
     * Private, so a Builder is obtained only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Required before build(). Passing null throws NullPointerException from checkNotNull at once,
     * rather than failing later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Also required; this instance is kept by the component and called on every injection through
     * okHttpClient() and retrofit().
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional. If never called, build() supplies new LogInModule(). Calling a setter twice keeps
     * only the last value, as with all setters here.
     */
    public Builder logInModule(LogInModule logInModule) {
      this.logInModule = Preconditions.checkNotNull(logInModule);
      return this;
    }

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder scanDataModule(ScanDataModule scanDataModule) {
      this.scanDataModule = Preconditions.checkNotNull(scanDataModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder meetingsModule(MeetingsModule meetingsModule) {
      this.meetingsModule = Preconditions.checkNotNull(meetingsModule);
      return this;
    }

    public Builder seminarModule(SeminarModule seminarModule) {
      this.seminarModule = Preconditions.checkNotNull(seminarModule);
      return this;
    }

    /**
     * Returns a new component on each call, so two build() calls yield two independent graphs,
     * each with its own cached presenters and preferences.
     */
    public AppComponent build() {
      // If appModule was never set, this throws IllegalStateException naming AppModule, and no
      // component is created. The networkModule check below works the same way.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Each optional module left unset is replaced by its no-argument instance. For example, a
      // builder given only the app and network modules still builds, with all eight others
      // defaulted.
      if (logInModule == null) {
        this.logInModule = new LogInModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (scanDataModule == null) {
        this.scanDataModule = new ScanDataModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (meetingsModule == null) {
        this.meetingsModule = new MeetingsModule();
      }
      if (seminarModule == null) {
        this.seminarModule = new SeminarModule();
      }
      // All ten modules are non-null at this point, which is the precondition the constructor and
      // initialize rely on.
      return new DaggerAppComponent(appModule, networkModule, logInModule, uploadModule, mainModule, notificationModule, scanDataModule, profileModule, meetingsModule, seminarModule);
    }
  }
}
