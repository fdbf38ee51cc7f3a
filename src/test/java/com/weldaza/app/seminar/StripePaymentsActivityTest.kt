/*
 * Tests the card payment screen: it is started with an amount extra, a card is typed into the
 * CardForm and Pay is tapped. CardPaymentService.setPaid decides whether the charge succeeds.
 * signInUser runs before each test so the screen has a user, and unpaid resets the flag after each
 * test so a paid state never carries into the next one. Outcomes are read from whether the screen
 * finishes, its result code and the last toast.
 */
package com.weldaza.app.seminar

import android.app.Activity
import android.content.Intent
import android.view.View
import backend.Backend
import billing.CardPaymentService
import com.braintreepayments.cardform.view.CardForm
import com.weldaza.app.AppTest
import com.weldaza.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StripePaymentsActivityTest : AppTest() {

    @Before
    fun signInUser() {
        signIn(Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002"))
    }

    @After
    fun unpaid() {
        CardPaymentService.setPaid(false)
    }

    /** The payment screen started as its caller would, with the amount to pay. */
    private fun open(amount: String): StripePaymentsActivity =
        Robolectric.buildActivity(StripePaymentsActivity::class.java,
            Intent(app, StripePaymentsActivity::class.java).putExtra("amount", amount)).setup().get()

    /**
     * The default number is one the form accepts, as the paid test shows; callers pass a different
     * number to test rejection.
     */
    private fun pay(screen: Activity, number: String = "4242424242424242") {
        val form = screen.findViewById<CardForm>(R.id.card_form)
        form.cardEditText.setText(number)
        form.expirationDateEditText.setText("1230")
        form.cvvEditText.setText("123")
        screen.findViewById<View>(R.id.btn_pay).performClick()
    }

    /** A card the processor charges closes the screen with RESULT_OK. */
    @Test
    fun aPaidCardPaymentReturnsOk() {
        CardPaymentService.setPaid(true)
        val screen = open("9.99")
        pay(screen)
        // Payment completes asynchronously, so the result code is read only once the screen is
        // finishing.
        waitFor("the payment") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** A payment the processor leaves unpaid is told as failed, and the form stays. */
    @Test
    fun anUnpaidPaymentSaysItFailed() {
        val screen = open("9.99")
        pay(screen)
        // A failed payment is told with the payment_failed string, and the screen stays open.
        waitFor("the failure") { lastToast() == screen.getString(R.string.payment_failed) }
        assertFalse(screen.isFinishing)
    }

    /** The card form marks an invalid card number, and nothing is paid. */
    @Test
    fun anInvalidCardIsMarkedAndNotPaid() {
        CardPaymentService.setPaid(true)
        val screen = open("9.99")
        // Four digits are too short for a card number, so the form marks the field and nothing is
        // charged, even though setPaid is true.
        pay(screen, "4242")
        assertTrue(screen.findViewById<CardForm>(R.id.card_form).cardEditText.isError)
        // Lets pending work run once, so a charge started anyway would have had a chance to toast.
        waitFor("a moment") { true }
        // No toast at all shows that neither a charge nor a server reply happened.
        assertNull(lastToast())
        assertFalse(screen.isFinishing)
    }

    /** An amount the server gives no client secret for shows the server's message. */
    @Test
    fun anAmountWithoutAClientSecretShowsTheServersMessage() {
        CardPaymentService.setPaid(true)
        // An amount of "0" gets no client secret from Backend, so the screen shows Backend's
        // message instead of charging.
        val screen = open("0")
        pay(screen)
        waitFor("the server's message") { lastToast() == "The amount is not valid" }
        assertFalse(screen.isFinishing)
    }
}
