/*
 * Shows a version label, then relays the launching intent to the splash and closes at once, so it
 * does not stay in the back stack.
 */
package com.weldaza.app.deeplink

import android.content.Intent
import android.os.Bundle
import com.weldaza.app.BuildConfig
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.databinding.ActivityDeepLinkBinding
import com.weldaza.app.scanqr.contract.CardSwapContract
import com.weldaza.app.splash.SplashActivity
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Receives a link the way the splash does: the same intent (action, data, extras) is handed to
 * SplashActivity, which routes it (card swap, meeting, seminar, sign-in) and finishes the task.
 */
class DeepLinkActivity : BaseActivity() {

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var cardSwapPresenter: CardSwapContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeepLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The label fills the version string format with the build's version name.
        binding.txtVersion.text = getString(R.string.version, BuildConfig.VERSION_NAME)
        EverIdApp.appInstance.appComponent.inject(this)
        // Intent(intent) copies the action, data and extras, and setClass only swaps the target,
        // so SplashActivity sees the link exactly as this activity received it.
        startActivity(Intent(intent).setClass(this, SplashActivity::class.java))
        // Finishing right after the start means Back from the splash's routes skips this screen.
        finish()
    }
}
