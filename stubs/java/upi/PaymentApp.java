// Stand-in: the UPI app choice of a payment library that no registry serves. Only the four values
// that the app names, compiled with the app.
package upi;

public enum PaymentApp {
    ALL,
    GOOGLE_PAY,
    PAYTM,
    PHONE_PE
}
