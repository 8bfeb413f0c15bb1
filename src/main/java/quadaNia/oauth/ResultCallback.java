/*
 * Reports either a token string on success or an error message on failure.
 */
package quadaNia.oauth;

public interface ResultCallback {

    void onSuccess(String token);
    void onError(String error);
}
