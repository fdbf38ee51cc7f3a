// Stand-in for the card-payment service (the processor that charges a card for the payment a
// client secret from the backend's client_secret call names). No processor is reached here: every
// payment stays unpaid unless a test's own call to setPaid(true) says otherwise; no app code sets it.
package billing

object CardPaymentService {

    enum class Status { PAID, UNPAID }

    @Volatile
    private var paid = false

    /** For tests only: whether the payments confirmed from now on are paid. */
    @JvmStatic
    fun setPaid(paid: Boolean) {
        this.paid = paid
    }

    /** Charges the card for the payment that clientSecret names. */
    @JvmStatic
    fun confirmPayment(clientSecret: String, cardNumber: String, expirationMonth: String, expirationYear: String, cvv: String): Status {
        if (clientSecret.isEmpty() || cardNumber.isEmpty() || expirationMonth.isEmpty() || expirationYear.isEmpty() || cvv.isEmpty()) {
            return Status.UNPAID
        }
        return if (paid) Status.PAID else Status.UNPAID
    }
}
