/*
 * Runs the social sign-in screen: once the terms box is checked, a Facebook, Google or Apple
 * (through Firebase OAuth) login yields an email, a provider id and a name. socialMediaLogin joins
 * these with the device's Firebase Messaging token, the mobile number and code from the launching
 * intent, and the chosen loginType into SocialLoginParams for the injected presenter. The
 * presenter answers through onUserLoggedInSuccessful or onUserLoggedInFailed, and passIntent then
 * stores the auth token and credentials and picks the next screen from two tags in the response.
 * loginType is shared state: it is set before each login and decides which provider socialSignOut
 * clears. The presenter gets its view and Retrofit in onResume, so logins depend on that having
 * run.
 */
package com.weldaza.app.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.weldaza.app.R
import com.weldaza.app.addprofileInfo.OnBoardProfileInfoActivity
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.main.MainActivity
import com.weldaza.app.mylinks.MyLinksActivity
import com.weldaza.app.server.FacebookModel
import com.weldaza.app.server.SocialLoginParams
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.utils.LogX
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.web.WebActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.collections.toMutableList
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.json.JSONObject
import retrofit2.Retrofit

@Suppress("REDUNDANT_CALL_OF_CONVERSION_METHOD")
class SignInActivity : BaseActivity(), View.OnClickListener, SignInContract.View {
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: SignInContract.Presenter

    private lateinit var callbackManager: CallbackManager
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var isNewUser: Boolean = true
    /**
     * Empty until a login button is pressed; the value 'google', 'facebook' or 'apple' is both
     * sent as login_type and checked by socialSignOut, so it must be set before a sign-in starts.
     */
    private var loginType = ""
    private var userName = ""
    /**
     * Taken from the 'number' extra and left empty when that extra is absent; it is sent as the
     * mobile field of every login.
     */
    private var userMobile = ""
    private var userEmail = ""
    /**
     * Copied from the 'data_type' extra; it is sent with the login, and a non-empty value makes
     * passIntent set openWithPlayStore.
     */
    private var urlCode = ""
    /**
     * Request code that ties the Google sign-in intent to its result; onActivityResult skips
     * Google handling for any other code.
     */
    private val RC_SIGN_IN = 12
    private var auth: FirebaseAuth? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the setup calls, because they reach its views through
        // synthetic properties.
        setContentView(R.layout.activity_sign_in)
        initView()
        fbSetUp()
        googleSetup()
        appleSetup()
        setClickListeners()
    }

    private fun appleSetup() {
        auth = Firebase.auth
    }

    /**
     * Starts Firebase's Apple OAuth flow with the email and name scopes. On success it logs
     * provider details, then sends the email, the profile's 'sub' claim as social id, a name and
     * the Firebase uid to socialMediaLogin. The Apple path is the only one that passes a non-empty
     * Firebase uid.
     */
    private fun appleSignIn() {
        val provider = OAuthProvider.newBuilder("apple.com")
        provider.scopes = listOf("email", "name").toMutableList()
        var userName: String? = ""
        auth?.startActivityForSignInWithProvider(this, provider.build())
            ?.addOnSuccessListener {
                val providerId: String? = it?.additionalUserInfo?.providerId
                if (providerId != null) {
                    LogX.E(providerId)
                }
                LogX.E(it?.additionalUserInfo?.profile.toString())
                val sub = it?.additionalUserInfo?.profile?.get("sub")
                if (sub != null) {
                    LogX.E(sub.toString())
                }
                LogX.E(it?.credential?.signInMethod.toString())
                val user = it?.user
                userName = (user?.displayName ?: user?.email?.substring(
                    0, user.email!!.lastIndexOf("@")
                ))

                //Perform any actions with the signed in user
                if (user != null) {
                    socialMediaLogin(
                        user.email.toString(), it?.additionalUserInfo?.profile?.get("sub")
                            .toString(), userName.toString(), user.uid
                    )
                }
            }?.addOnFailureListener {
            }
    }

    /**
     * The hidden LoginButton performs the real Facebook login, and btn_facebook only clicks it.
     * Its result reaches the callback through callbackManager, which onActivityResult feeds.
     */
    private fun fbSetUp() {
        callbackManager = CallbackManager.Factory.create()
        // Set the initial permissions to request from the user while logging in
        fb_login_button.setPermissions(listOf("email"))
        //callback registration
        fb_login_button.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // loginResult is not read; updateUI reads the current access token instead.
                override fun onSuccess(loginResult: LoginResult) {
                    //Login succeeded, fetch the profile
                    updateUI()
                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    exception.printStackTrace()
                }
            }
        )
    }

    /**
     * Asks the Graph API for the current user and maps the JSON reply into FacebookModel with
     * Gson. A missing email becomes an empty string, so the display name must then come from the
     * name or from the fallback in socialMediaLogin. Nothing happens when there is no access
     * token.
     */
    private fun updateUI() {
        if (AccessToken.getCurrentAccessToken() != null) {
            val request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken()
            ) { jsonObject, _ ->
                val facebookModel: FacebookModel =
                    Gson().fromJson<FacebookModel>(
                        jsonObject.toString(),
                        FacebookModel::class.java
                    )
                socialMediaLogin(
                    facebookModel.email ?: "",
                    facebookModel.id.toString(),
                    facebookModel.name.toString(), ""
                )
            }
            val parameters = Bundle()
            // Limits the reply to the three fields that FacebookModel is read for.
            parameters.putString("fields", "id,name,email")
            request.parameters = parameters
            request.executeAsync()
        }
    }

    private fun initView() {
        // Injection must come first, because onResume hands retrofit to signInPresenter.
        EverIdApp.appInstance.appComponent.inject(this)
        if (intent.getStringExtra("data_type") != null) {
            urlCode = intent.getStringExtra("data_type")
                .toString()
        }
        intent.getStringExtra("number")?.let { userMobile = it }
        //Sign out if already logged in
        socialSignOut()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the presenter is rebound each time the screen returns,
        // for example after a provider's sign-in screen closes.
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
    }

    /**
     * For Google Sign In
     */
    private fun googleSetup() {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // requestEmail in the options makes the account's email available to handleSignInResult.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun setClickListeners() {
        btn_facebook.setOnClickListener(this)
        btn_google.setOnClickListener(this)
        btn_apple.setOnClickListener(this)
        txt_terms.setOnClickListener(this)
    }

    /**
     * Each login button first needs check_terms; without it only a toast is shown and loginType
     * stays unchanged.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.app.everid.R.id.btn_google -> {
                //Get Google Sign In
                if (check_terms.isChecked) {
                    loginType = "google"
                    // loginType is assigned before this call, so socialSignOut clears the provider
                    // that is about to be used.
                    socialSignOut()
                    googleSignIn()
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_check_terms_conditions))
                }
            }
            com.app.everid.R.id.btn_apple -> {
                //Get Apple Signin
                if (check_terms.isChecked) {
                    loginType = "apple"
                    appleSignIn()
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_check_terms_conditions))
                }
            }
            com.app.everid.R.id.btn_facebook -> {
                if (check_terms.isChecked) {
                    loginType = "facebook"
                    socialSignOut()
                    fb_login_button.performClick()
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_check_terms_conditions))
                }
            }
            com.app.everid.R.id.txt_terms -> {
                //For Terms and condition
                startActivity(
                    Intent(this, WebActivity::class.java)
                    .putExtra("web_url", "https://app.example/terms-conditions/")
                    .putExtra("tag",getString(R.string.terms_condition)))
            }
        }
    }

    private fun googleSignIn() {
        val signInIntent = mGoogleSignInClient?.signInIntent
        // The chosen account comes back to onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callbackManager first, because the LoginButton's
        // result also arrives here; only RC_SIGN_IN results are read as Google sign-ins.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>?) {
        try {
            // getResult throws ApiException when the Google sign-in failed or was cancelled; that
            // path signs out and logs instead of calling the server.
            val account = completedTask?.getResult(ApiException::class.java)
            // Signed in successfully, show authenticated UI.
            userName = account?.displayName.toString()
            userEmail = account?.email.toString()
            socialMediaLogin(
                account?.email.toString(), account?.id!!, userName, ""
            )
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            socialSignOut()
            LogX.E(e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Sign Out the socials to avoid saved login
     */
    private fun socialSignOut() {
        if (loginType == "google") {
            //Sign out from google account
            if (mGoogleSignInClient != null) {
                mGoogleSignInClient?.signOut()
                    ?.addOnCompleteListener { }
            }
        } else if (loginType == "facebook") {
            //Sign out from facebook
            GraphRequest(
                AccessToken.getCurrentAccessToken(), "/me/permissions/",
                null, HttpMethod.DELETE
            ) { LoginManager.getInstance().logOut() }
                .executeAsync()
        }
    }

    /**
     * For User Social Login
     */
    private fun socialMediaLogin(
        email: String,
        socialId: String,
        fullName: String,
        firebaseUID: String
    ) {
        // Nothing is sent to the server until the messaging token arrives; if fetching it fails,
        // the login is dropped with no message.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val displayName: String = if (ValidationUtils.isEmptyFiled(fullName)) {
                    if (!ValidationUtils.isEmptyFiled(email)) {
                        email.substringBefore("@")
                    } else {
                        "EverId_" + System.currentTimeMillis()
                    }

                } else {
                    fullName
                }
                // mobile, login_type and urlCode come from activity state, not the arguments, so
                // they reflect the launching intent and the last button pressed.
                val socialLoginData = SocialLoginParams(
                    user_email = email,
                    user_social_id = socialId,
                    login_type = loginType,
                    mobile = userMobile,
                    name = displayName,
                    token = task.result.toString(),
                    firebaseUID = firebaseUID, urlCode = urlCode
                )
                signInPresenter.userSocialLogin(socialLoginData)
            }
        )

    }

    /**
     * If successfully LoggedIn...
     */
    override fun onUserLoggedInSuccessful(response: UserData) {
        // success and message are asserted non-null. A reply with success false signs out of the
        // provider so that the next attempt starts fresh.
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            passIntent(response)
        } else {
            socialSignOut()
        }
    }

    /**
     * Saves the auth token, then routes on two tags. If userProfileDataTag is 0, profile setup
     * opens. Otherwise, if userProfileSocialDataTag is 0, link setup opens. Both save credentials
     * with complete false and keep this screen. In every other case complete is true, MainActivity
     * opens and finishAffinity clears the task.
     */
    private fun passIntent(response: UserData) {
        if (!ValidationUtils.isEmptyFiled(urlCode)) {
            EverIdApp.openWithPlayStore = true
        }

        preferenceUtils.saveAuthToken(response.result?.userApi.toString())

        // A null result fails both comparisons and falls through to the MainActivity branch.
        if (response.result?.userProfileDataTag == 0) {
            response.result!!.complete = false
            preferenceUtils.saveLoginCredential(response)
            startActivity(Intent(this, OnBoardProfileInfoActivity::class.java))
        } else if (response.result?.userProfileSocialDataTag == 0) {
            response.result!!.complete = false
            preferenceUtils.saveLoginCredential(response)
            startActivity(Intent(this, MyLinksActivity::class.java))
        } else {
            response.result?.complete = true
            preferenceUtils.saveLoginCredential(response)
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * If LoggedIn failed!
     */
    override fun onUserLoggedInFailed(error: Int) {
        // error is a string resource id resolved with getString; the sign-out that follows keeps
        // the provider from holding on to the failed account.
        EverIdApp.appInstance.showToast(getString(error))
        socialSignOut()
    }
}
