/*
 * Checked exception for billing failures, carrying a message and optionally a wrapped cause.
 */
package quadaNia.oauth;

public final class BillingException extends Exception {

    BillingException(String s) {
        super(s);
    }

    BillingException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
