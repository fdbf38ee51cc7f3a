/*
 * Collects a phone number, checks it locally and asks the presenter whether it belongs to an
 * account. The presenter answers through onMobileCheckSuccessful or onMobileCheckFailed. A
 * positive reply opens sign-in with the stored name, an account tag of 0 opens sign-in as a new
 * account, and other replies show the server message. Dependencies are injected in initView, which
 * has to run before any click can reach the presenter.
 */
package com.weldaza.app.mobilecheck

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.mobilecheck.contract.MobileCheckContract
import com.weldaza.app.server.CheckMobileParams
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.SignInActivity
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.web.WebActivity

import javax.inject.Inject

import retrofit2.Retrofit

class MobileCheckActivity:BaseActivity(),View.OnClickListener,MobileCheckContract.View{

    @Inject
    lateinit var mobileCheckPresenter:MobileCheckContract.Presenter
    @Inject
    lateinit var retrofit:Retrofit

    /**
     * Passed to sign-in as sign_up_tag: true for an existing account, false for a new one, and set
     * just before each launch.
     */
    private var isAlready:Boolean=true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_check)
        initView()
        setClicks()
    }

    private fun setClicks() {
        findViewById<TextView>(R.id.txt_continue).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_terms).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_market_terms).setOnClickListener(this)
    }

    private fun initView() {
        // Injection fills the lateinit fields, so it has to happen before attachView and
        // attachApiInterface read them.
        EverIdApp.appInstance.appComponent.inject(this)
        mobileCheckPresenter.attachView(this)
        mobileCheckPresenter.attachApiInterface(retrofit)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            com.app.everid.R.id.txt_continue->{
                // Checks run in order and stop at the first failure: empty, then a length other
                // than exactly 10, then unticked terms. For example, 98765 passes the empty check
                // but fails on its length of 5.
                when{
                    ValidationUtils.isEmptyFiled(findViewById<EditText>(R.id.edit_phone_number).text.toString())-> EverIdApp.appInstance.showToast(getString(R.string.please_enter_phone_number))
                    findViewById<EditText>(R.id.edit_phone_number).text.toString().length!=10-> EverIdApp.appInstance.showToast(getString(R.string.please_enter_valid_phone_number))
                    !findViewById<CheckBox>(R.id.check_terms).isChecked-> EverIdApp.appInstance.showToast(getString(R.string.please_check_terms_conditions))
                    else-> mobileCheckPresenter.checkMobile(CheckMobileParams(findViewById<EditText>(R.id.edit_phone_number).text.toString()))
                }
            }
            com.app.everid.R.id.txt_terms->{
                startActivity(Intent(this@MobileCheckActivity,WebActivity::class.java)
                        .putExtra("web_url","https://site.example/terms-conditions/")
                        .putExtra("tag",getString(R.string.terms_condition)))
            }
            com.app.everid.R.id.txt_market_terms->{
                startActivity(Intent(this@MobileCheckActivity,WebActivity::class.java)
                        .putExtra("web_url","https://site.example/terms-conditions/")
                        .putExtra("tag",getString(R.string.terms_condition)))
            }
        }
    }

    override fun onMobileCheckSuccessful(response: UserData) {
            // success is tested first and must not be null, since the !! throws otherwise.
            // accountTag is consulted only when success is false, so a false reply with tag 0 is
            // treated as a new number with an empty name, while any other non-null tag shows the
            // message.
            when {
                response.success!!-> {
                    isAlready = true
                    startActivity(
                        Intent(this@MobileCheckActivity, SignInActivity::class.java)
                            .putExtra("name", response.result?.userProfileName)
                            .putExtra("number", findViewById<EditText>(R.id.edit_phone_number).text.toString())
                            .putExtra("sign_up_tag", isAlready).putExtra("bean", response)
                    )
                }
                response.accountTag==null->EverIdApp.appInstance.showToast(response.message!!)
                response.accountTag==0->{
                    isAlready=false
                    startActivity(Intent(this@MobileCheckActivity,SignInActivity::class.java)
                        .putExtra("name", "")
                        .putExtra("number", findViewById<EditText>(R.id.edit_phone_number).text.toString())
                        .putExtra("sign_up_tag", isAlready).putExtra("bean", response))
                }
                else->EverIdApp.appInstance.showToast(response.message!!)
            }
        }

    override fun onMobileCheckFailed(error: Int) {
        // The error is used as a string resource id, so the presenter must pass a valid one.
        EverIdApp.appInstance.showToast(getString(error))
    }
}
