/*
 * Card checkout screen that acts as the View of a client-secret presenter. onCreate inflates the
 * layout, then initView injects dependencies, attaches this screen and Retrofit to the presenter
 * and sets up the card form, and setClicks wires the back and pay buttons. A pay tap with a valid
 * form asks the presenter for a secret. The presenter answers through onTokenGetSuccessful or
 * onTokenGetFailed, and only the first can start a charge.
 */
package com.weldaza.app.seminar

import android.os.Bundle
import android.view.View

import billing.CardPaymentService
import com.braintreepayments.cardform.utils.CardType
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.databinding.ActivityStripePaymentsBinding
import com.weldaza.app.seminar.contract.ClientSecretContract
import com.weldaza.app.server.ClientSecretBean

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * Pays the amount given in the "amount" extra by card: the backend issues a client secret for the
 * amount, then the card-payment service charges the card for it. A paid payment finishes the screen
 * with RESULT_OK; an unpaid one leaves the user on the form.
 */
class StripePaymentsActivity : BaseActivity(), ClientSecretContract.View, View.OnClickListener {

    private lateinit var binding: ActivityStripePaymentsBinding
    /**
     * Read once from the launching intent in initView and handed to the presenter as text,
     * unparsed.
     */
    private var amount: String = ""

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var presenter: ClientSecretContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStripePaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setClicks()
    }

    private fun initView() {
        amount = intent.getStringExtra("amount") ?: ""
        // Injection has to come before the next two lines: retrofit and presenter are lateinit,
        // and reading either one earlier throws UninitializedPropertyAccessException.
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        binding.supportedCardTypes.setSupportedCardTypes(*CardType.values())
        // All three parts are required, so isValid in onClick stays false until the card number,
        // expiry and CVV all pass the form's checks.
        binding.cardForm.cardRequired(true)
            .expirationRequired(true)
            .cvvRequired(true)
            .setup(this)
    }

    private fun setClicks() {
        binding.imgBack.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.app.everid.R.id.img_back -> onBackPressed()
            com.app.everid.R.id.btn_pay -> {
                // validate() marks the fields that are wrong
                if (binding.cardForm.isValid) {
                    presenter.getClientSecret(amount)
                } else {
                    binding.cardForm.validate()
                }
            }
        }
    }

    override fun onTokenGetSuccessful(response: ClientSecretBean) {
        // The !! makes a reply with no success flag throw NullPointerException instead of taking
        // either branch.
        if (response.success!!) {
            val status = CardPaymentService.confirmPayment(
                response.clientsecret ?: "",
                binding.cardForm.cardNumber,
                binding.cardForm.expirationMonth,
                binding.cardForm.expirationYear,
                binding.cardForm.cvv
            )
            if (status == CardPaymentService.Status.PAID) {
                setResult(RESULT_OK)
                finish()
            } else {
                EverIdApp.appInstance.showToast(getString(R.string.payment_failed))
            }
        } else {
            EverIdApp.appInstance.showToast(response.message.toString())
        }
    }

    /**
     * error is a string resource id from the presenter, turned into text by getString.
     */
    override fun onTokenGetFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }
}
