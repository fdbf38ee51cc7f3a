/*
 * Declares the application-wide dependency graph: one component, built from the listed modules,
 * that fills the injected fields of each listed activity and fragment. A screen calls the matching
 * inject overload with itself, and the component supplies presenters, network objects and other
 * bindings from the modules. Bindings marked singleton are created once per component instance, so
 * every screen injected from the same component shares them.
 */
package com.weldaza.app.dagger.component

import com.weldaza.app.LinkInfoActivity
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity
import com.weldaza.app.addprofileInfo.OnBoardProfileInfoActivity
import com.weldaza.app.adduserintogroup.AddUserActivity
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.businessinfo.BusinessInfoActivity
import com.weldaza.app.calendar.CalendarActivity
import com.weldaza.app.creategroup.CreateGroupActivity
import com.weldaza.app.dagger.module.AppModule
import com.weldaza.app.dagger.module.LogInModule
import com.weldaza.app.dagger.module.MainModule
import com.weldaza.app.dagger.module.MeetingsModule
import com.weldaza.app.dagger.module.NetworkModule
import com.weldaza.app.dagger.module.NotificationModule
import com.weldaza.app.dagger.module.ProfileModule
import com.weldaza.app.dagger.module.ScanDataModule
import com.weldaza.app.dagger.module.SeminarModule
import com.weldaza.app.dagger.module.UploadModule
import com.weldaza.app.deeplink.DeepLinkActivity
import com.weldaza.app.forgotpassword.ForgotPasswordActivity
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.meeting.MeetingFragment
import com.weldaza.app.mobilecheck.MobileCheckActivity
import com.weldaza.app.mylinks.MyLinksActivity
import com.weldaza.app.notifcationprivacy.NotificationsPrivacyActivity
import com.weldaza.app.notifications.NotificationsFragment
import com.weldaza.app.privacy.PrivacyActivity
import com.weldaza.app.profile.ProfileFragment
import com.weldaza.app.scanqr.ScanQrCodeActivity
import com.weldaza.app.security.SecurityActivity
import com.weldaza.app.seminar.CreateSeminarActivity
import com.weldaza.app.seminar.SeminarDetailActivity
import com.weldaza.app.seminar.SeminarFragment
import com.weldaza.app.seminar.SeminarListActivity
import com.weldaza.app.seminar.StripePaymentsActivity
import com.weldaza.app.signin.SignInActivity
import com.weldaza.app.splash.SplashActivity
import com.weldaza.app.wallethistory.WalletHistoryActivity
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton scope ties scoped bindings to this component's lifetime. NetworkModule takes
 * constructor arguments, so its instance must be handed to the component builder, because Dagger
 * cannot create it by itself.
 */
@Singleton
@Component(
    modules = [AppModule::class,
        NetworkModule::class,
        LogInModule::class,
        UploadModule::class,
        MainModule::class,
        NotificationModule::class,
        ScanDataModule::class,
        ProfileModule::class,
        MeetingsModule::class,
        SeminarModule::class]
)


interface AppComponent {

    fun inject(activity: LinkInfoActivity)
    fun inject(activity: AddProfileInfoActivity)
    fun inject(activity: OnBoardProfileInfoActivity)
    fun inject(activity: AddUserActivity)
    /**
     * Injecting through the BaseActivity overload sets only the fields declared in BaseActivity
     * and its supertypes. A subclass's own injected fields stay unset unless it calls its own
     * overload, which also covers the base fields.
     */
    fun inject(activity: BaseActivity)
    /**
     * The same rule holds here: a subclass of BaseFragment must be injected through its own
     * overload for its own fields to be set.
     */
    fun inject(fragment: BaseFragment)
    fun inject(activity: BusinessInfoActivity)
    fun inject(activity: CalendarActivity)
    fun inject(activity: CreateGroupActivity)
    fun inject(activity: DeepLinkActivity)
    fun inject(activity: ForgotPasswordActivity)
    fun inject(fragment: HomeFragment)
    fun inject(activity: JoinUsersActivity)
    fun inject(activity: MainActivity)
    fun inject(fragment: MeetingFragment)
    fun inject(activity: MobileCheckActivity)
    fun inject(activity: MyLinksActivity)
    fun inject(activity: NotificationsPrivacyActivity)
    fun inject(fragment: NotificationsFragment)
    fun inject(activity: PrivacyActivity)
    fun inject(fragment: ProfileFragment)
    fun inject(activity: ScanQrCodeActivity)
    fun inject(activity: SecurityActivity)
    fun inject(activity: CreateSeminarActivity)
    fun inject(activity: SeminarDetailActivity)
    fun inject(fragment: SeminarFragment)
    fun inject(activity: SeminarListActivity)
    fun inject(activity: StripePaymentsActivity)
    fun inject(activity: SignInActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: WalletHistoryActivity)
}
