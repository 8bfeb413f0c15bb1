/*
 * Runs an OAuth authorization-code login through AppAuth for an Activity and hands the access
 * token to a ResultCallback. Construction queues initialization on a single-thread executor: a
 * fresh AuthorizationService, the service configuration (stored or fetched from a discovery URI),
 * a client ID (static, stored or newly registered), then an AuthorizationRequest and a Custom Tabs
 * intent whose readiness releases a latch. getNewestAccessToken returns the stored token, queues a
 * refresh, or starts a browser launch that waits on that latch. The returned code is exchanged
 * only when the Activity forwards onActivityResult here, and onStart and onStop manage the
 * executor.
 */
package quadaNia.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.RegistrationRequest;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import app.analytics.events.EventReporter;
import quadaNia.concFaDisk.util.Logger;

public class GoogleAuthManager {

    /**
     * Notified on the executor thread after the first browser warm-up has built its Custom Tabs
     * intent.
     */
    public interface AuthReadyListener {
        void onAuthReady();
    }

    /**
     * Holds the instance only weakly: once nothing else references it, it can be collected and the
     * next getInstance builds a new manager with fresh state and a new executor.
     */
    private static final AtomicReference<WeakReference<GoogleAuthManager>> instanceRef =
            new AtomicReference<>(new WeakReference<>(null));
    private String logTag = "GoogleOauthManager";

    /**
     * Recreated by each initialization; stays null when the configuration is invalid, because the
     * constructor then returns before queuing initialization.
     */
    private AuthorizationService authService;// opens the browser to perform the login


    /**
     * Cast to Activity for the launch intent, UI-thread posts and startActivityForResult, so it
     * has to be an Activity.
     */
    private Context context;
    /**
     * One thread, so initialization, the discovery follow-up, warm-up and token refresh run one at
     * a time in submission order.
     */
    private ExecutorService executor;
    private AuthReadyListener readyListener;
    /**
     * Cleared the first time onAuthReady is delivered, so later warm-ups don't notify again; stays
     * true while no listener is set.
     */
    private boolean warmUpPending = true;

    private AuthStateStore authStateStore;
    private OauthConfig config;

    /**
     * Matched in onActivityResult to pick out results of the launched authorization intent.
     */
    private final int requestCode = 100;
    /**
     * Boolean extra read from the Activity's launching intent; when true the constructor only logs
     * a cancellation.
     */
    private final String failedExtra = "failed";

    /**
     * These three are written on the executor or UI thread and read by the separate launch thread,
     * hence atomic references.
     */
    private final AtomicReference<String> clientId = new AtomicReference<>();
    private final AtomicReference<AuthorizationRequest> authRequest = new AtomicReference<>();
    private final AtomicReference<CustomTabsIntent> customTabsIntent = new AtomicReference<>();

    /**
     * Lets AppAuth open the login page in any installed browser.
     */
    private static BrowserMatcher browserMatcher = AnyBrowserMatcher.INSTANCE;

    /**
     * Counted down by a warm-up; launchAuthIntent blocks on it so the launch intent is built only
     * after authRequest and customTabsIntent are set.
     */
    private CountDownLatch browserWarmLatch = new CountDownLatch(1);
    /**
     * Single slot: each getNewestAccessToken call replaces it, so only the latest caller hears
     * about errors or tokens.
     */
    private ResultCallback tokenCallback;

    /**
     * A live instance is returned as is, so the context and listener passed on later calls are
     * ignored until the instance is collected.
     */
    public static GoogleAuthManager getInstance(Context context, AuthReadyListener readyListener) {
        GoogleAuthManager instance = instanceRef.get().get();
        if (instance == null) {
            instance = new GoogleAuthManager(context, readyListener);
            instanceRef.set(new WeakReference<>(instance));
        }
        return instance;
    }

    /**
     * Order matters: a config change resets the stored AuthState before initialization is queued,
     * so initializeAppAuth finds no service configuration and fetches discovery again.
     */
    private GoogleAuthManager(Context context, final AuthReadyListener readyListener) {
        Logger.debug(logTag, "GoogleOauthManager");
        this.context = context;
        this.readyListener = readyListener;
        this.executor = Executors.newSingleThreadExecutor();
        Logger.debug(logTag, "GoogleOauthManager mExecutor == null || mExecutor.isShutdown():" + (executor == null || executor.isShutdown()));
        this.authStateStore = AuthStateStore.getInstance(context);
        this.config = OauthConfig.getInstance(context);

        // Only logs whether tokens are present; nothing is changed here.
        if (this.authStateStore.getAuthState().isAuthorized() && !config.isConfigChanged()) {
            AuthState authState = this.authStateStore.getAuthState();
            Logger.debug(logTag, "已授权 getAccessToken" + (authState.getAccessToken() != null));
            Logger.debug(logTag, "已授权 getRefreshToken" + (authState.getRefreshToken() != null));
        }

        // With an invalid config no initialization is queued, so authService, authRequest and the
        // latch all stay unset.
        if (!config.isConfigValid()) {
            Logger.debug(logTag, "配置异常,检查oauth的配置");
            return;
        }


        if (config.isConfigChanged()) {
            Logger.info(logTag, "Configuration change detected, discarding old state");
            // An empty AuthState drops the stored tokens, service configuration and registration
            // at once.
            authStateStore.setAuthState(new AuthState());
            config.clearConfigChanged();
        }

        if (((Activity) context).getIntent().getBooleanExtra(failedExtra, false)) {
            Logger.debug(logTag, "Authorization canceled");
        }
        // Queued rather than run inline, so discovery and registration start off the calling
        // thread.
        executor.submit(() -> {
            initializeAppAuth();
        });

    }

    void startAuthorizationRequest() {
        Logger.debug(logTag, "Making authorization request");
        // Without a valid configuration nothing is initialized, so no browser could be warmed up.
        if (!config.isConfigValid()) {
            if (tokenCallback != null) {
                tokenCallback.onError("Invalid oauth configuration");
            }
            return;
        }
        // The authorization task waits on its own thread, so that initialization and warm-up can
        // still run on the executor's single thread.
        new Thread(() -> {
            launchAuthIntent();
        }).start();
    }

    /**
     * Runs on its own thread; it reads the latch field once and blocks until a warmUpBrowser task
     * counts that latch down.
     */
    private void launchAuthIntent() {
        Logger.debug(logTag, "doAuth");
        try {
            browserWarmLatch.await();
        } catch (InterruptedException ex) {
            Logger.warn(logTag, "Interrupted while waiting for auth intent");
        }

        // Combines the prepared request with the warmed Custom Tabs intent; the result returns
        // through onActivityResult with request code 100.
        Intent intent = authService.getAuthorizationRequestIntent(
                authRequest.get(),
                customTabsIntent.get());

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Initializes the authorization service configuration if necessary, either from the discovery
     * document or pre-configured. When complete, proceeds to {@link #resolveClientId}.
     */
    private void initializeAppAuth() {
        Logger.info(logTag, "Initializing AppAuth");

        // Every initialization starts from a new service with the cached request and intent
        // cleared, so both are rebuilt for the current client.
        discardAuthService();

        // A configuration kept in the stored AuthState skips the network fetch; discovery runs
        // only when the state has none, as after the constructor's config-change reset.
        if (this.authStateStore.getAuthState().getAuthorizationServiceConfiguration() != null) {
            Logger.info(logTag, "auth config already established");
            resolveClientId();
            return;
        }

        Logger.debug(logTag, "Retrieving discovery document");
        Logger.info(logTag, "Retrieving OpenID discovery doc");
        // Asynchronous: the call returns at once and the result goes to ConfigCallback, which is
        // given this manager.
        AuthorizationServiceConfiguration.fetchFromUrl(
                config.getDiscoveryUri(),
                new ConfigCallback(this),
                config.getConnectionBuilder());

    }

    /**
     * Determines the client ID to use, either from configuration or dynamic client registration.
     * When complete, proceeds to {@link #onClientIdResolved()}.
     */
    private void resolveClientId() {
        // Precedence: a static client ID wins over a stored registration, which wins over
        // registering anew.
        if (config.getStaticClientId() != null) {
            Logger.info(logTag, "Using static client ID: " + config.getStaticClientId());
            // use a statically configured client ID
            clientId.set(config.getStaticClientId());
            ((Activity) context).runOnUiThread(this::onClientIdResolved);
            return;
        }

        RegistrationResponse lastResponse = authStateStore.getAuthState().getLastRegistrationResponse();
        if (lastResponse != null) {
            Logger.info(logTag, "Using dynamic client ID: " + lastResponse.clientId);
            // already dynamically registered a client ID
            clientId.set(lastResponse.clientId);
            ((Activity) context).runOnUiThread(this::onClientIdResolved);
            return;
        }

        // dynamically register a client ID
        Logger.info(logTag, "Dynamically registering client");
        // Registers the configured redirect URI as the only one and asks for HTTP Basic
        // client-secret authentication at the token endpoint.
        RegistrationRequest registrationRequest = new RegistrationRequest.Builder(
                authStateStore.getAuthState().getAuthorizationServiceConfiguration(),
                Collections.singletonList(config.getRedirectUri()))
                .setTokenEndpointAuthenticationMethod(ClientSecretBasic.NAME)
                .build();

        // The outcome is stored in onRegistrationComplete, so a later initialization takes the
        // stored-registration branch above.
        authService.performRegistrationRequest(
                registrationRequest,
                this::onRegistrationComplete);
    }

    /**
     * Continues the initialization process after a client ID has been obtained by creating the
     * auth request and warming up the browser.
     */
    private void onClientIdResolved() {
        // A null hint leaves login_hint out of the request; the warm-up then needs this request to
        // exist.
        buildAuthRequest(null);
        warmUpBrowser();
    }

    /**
     * Initiates a background task to warm up a browser instance for the auth request.
     */
    private void warmUpBrowser() {
        Logger.info(logTag, "warmUpBrowser");
        // A warm-up creates a new latch once the last one is released, so a launch already waiting
        // wakes with this warm-up and a later launch waits for the intent that matches the current
        // request.
        if (browserWarmLatch.getCount() == 0) {
            browserWarmLatch = new CountDownLatch(1);
        }
        executor.execute(() -> {
            Logger.info(logTag, "Warming up browser instance for auth request");
            // Builds the intent from the request URI, so authRequest has to be set first, which
            // onClientIdResolved does just before.
            CustomTabsIntent.Builder intentBuilder =
                    authService.createCustomTabsIntentBuilder(authRequest.get().toUri());
            customTabsIntent.set(intentBuilder.build());
            // Counted down before the listener runs, so a waiting launch can proceed without
            // waiting on onAuthReady.
            browserWarmLatch.countDown();
            if (warmUpPending) {
                if (readyListener != null) {
                    warmUpPending = false;
                    readyListener.onAuthReady();
                }
            }
        });
    }

    private void buildAuthRequest(@Nullable String loginHint) {
        Logger.info(logTag, "Creating auth request for login hint: " + loginHint);
        AuthorizationRequest.Builder authRequestBuilder =
                new AuthorizationRequest.Builder(
                        authStateStore.getAuthState().getAuthorizationServiceConfiguration(), // the authorization service configuration
                        clientId.get(), // the client ID
                        ResponseTypeValues.CODE, // the response_type value: we want a code
                        config.getRedirectUri())// the redirect URI to which the auth response is sent
                        .setScope(config.getScope());

        // Null or zero-length hints are both left out of the request.
        if (!TextUtils.isEmpty(loginHint)) {
            authRequestBuilder.setLoginHint(loginHint);
        }
        authRequest.set(authRequestBuilder.build());
    }

    /**
     * Stores the outcome either way, then continues like the other client-ID paths, but directly
     * rather than through runOnUiThread.
     */
    private void onRegistrationComplete(RegistrationResponse response, AuthorizationException ex) {
        authStateStore.updateRegistration(response, ex);

        // On failure initialization stops here: no request is built and the latch isn't counted
        // down.
        if (response == null) {
            Logger.info(logTag, "Failed to dynamically register client", ex);
            Logger.debug(logTag, "Failed to register client: " + ex.getMessage());
            return;
        }
        Logger.info(logTag, "Dynamically registered client: " + response.clientId);

        clientId.set(response.clientId);
        onClientIdResolved();
    }

    /**
     * Callback handler for the authorization service configuration discovery action, invoked
     * by `initializeAppAuth`. Stores the configuration in a new auth state, and proceeds to resolve
     * the OAuth client ID to use for the following auth flow.
     */
    final void onDiscoveryComplete(
            AuthorizationServiceConfiguration config,
            AuthorizationException ex) {
        // As with registration, a failed fetch ends initialization without building a request.
        if (config == null) {
            Logger.info(logTag, "Failed to retrieve discovery document", ex);
            Logger.debug(logTag, "Failed to retrieve discovery document: " + ex.getMessage());
            return;
        }
        Logger.info(logTag, "Discovery document retrieved");
        // A new AuthState holding only this configuration replaces the old one, discarding any
        // tokens and registration.
        authStateStore.setAuthState(new AuthState(config));
        // resolves the client ID, registering a client if needed
        executor.submit(() -> resolveClientId());
    }

    /**
     * Discards any existing `AuthorizationService` instance and recreates it, and resets the cached
     * auth request and custom tabs intent instance.
     */
    private void discardAuthService() {
        if (authService != null) {
            Logger.info(logTag, "Discarding existing AuthService instance");
            authService.dispose();
        }
        authService = createAuthorizationService();
        authRequest.set(null);
        customTabsIntent.set(null);
    }

    private AuthorizationService createAuthorizationService() {
        Logger.info(logTag, "Creating authorization service");
        // The same connection builder from config serves both this service and the discovery
        // fetch.
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder()
                .setBrowserMatcher(browserMatcher)
                .setConnectionBuilder(config.getConnectionBuilder());
        return new AuthorizationService(context, builder.build());
    }

    /**
     * Replaces an executor that onStop shut down; the new one starts empty, so work dropped by
     * shutdownNow is not queued again here.
     */
    public void onStart() {
        Logger.debug(logTag, "onStart");
        if (executor == null || executor.isShutdown()) {
            this.executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * After this, tasks submitted to the old executor are rejected with RejectedExecutionException
     * until onStart replaces it.
     */
    public void onStop() {
        Logger.debug(logTag, "onStop");
        if (this.executor != null) {
            // shutdownNow interrupts a running task and discards queued tasks.
            this.executor.shutdownNow();
        }
    }

    /**
     * Only disposes the service; the executor is left to onStop.
     */
    public void onDestroy() {
        Logger.debug(logTag, "onDestroy");
        if (authService != null) {
            authService.dispose();
        }
    }

    /**
     * Returns false in every case, so the caller can't tell from the result whether this request
     * code was handled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes pass through untouched.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Logger.debug(logTag, "Authorization canceled");
                EventReporter.report("oauth_permission", "cancel");
                if (tokenCallback != null) {
                    tokenCallback.onError("Authorization canceled");
                }
            } else {
                EventReporter.report("oauth_permission", "access");
                // Logs only the extra keys, not their values.
                Set<String> keys = data.getExtras().keySet();
                Iterator<String> keysIter = keys.iterator();
                for (; keysIter.hasNext(); ) {
                    String key = keysIter.next();
                    Logger.debug(logTag, "Bundle Content Key=" + key);
                }
                // AppAuth puts either a response or an exception in the result intent, so either
                // may be null.
                AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
                AuthorizationException ex = AuthorizationException.fromIntent(data);

                if (response != null || ex != null) {
                    authStateStore.updateAuthorization(response, ex);
                }

                // Only a response carrying a code goes on to the token exchange; otherwise an
                // exception is reported, and with neither the caller is told to reauthorize.
                if (response != null && response.authorizationCode != null) {
                    // authorization code exchange is required
                    authStateStore.updateAuthorization(response, ex);
                    exchangeAuthorizationCode(response);
                } else if (ex != null) {
                    Logger.debug(logTag, "Authorization flow failed: " + ex.getMessage());
                    if (tokenCallback != null) {
                        tokenCallback.onError(ex.getMessage());
                    }
                } else {
                    Logger.debug(logTag, "No authorization state retained - reauthorization required");
                    if (tokenCallback != null) {
                        tokenCallback.onError("No authorization state retained - reauthorization required");
                    }
                }
            }
        }
        return false;
    }

    private void exchangeAuthorizationCode(AuthorizationResponse authorizationResponse) {
        Logger.debug(logTag, "Exchanging authorization code");
        // The token request is built from the authorization response itself, so it matches the
        // request that produced the code.
        performTokenExchange(
                authorizationResponse.createTokenExchangeRequest(),
                (tokenResponse, tokenException) -> onTokenExchangeComplete(tokenResponse, tokenException));
    }

    /**
     * Updates the stored tokens and reports the access token, or the failure, to the token
     * callback.
     */
    private void onTokenExchangeComplete(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        // Success is judged by the stored state after the update, not by tokenResponse alone.
        authStateStore.updateTokens(tokenResponse, authException);
        if (authStateStore.getAuthState().isAuthorized() == false) {
            // The error code is appended without a separator: an exception with error
            // invalid_grant gives "Authorization Code exchange failedinvalid_grant", and with no
            // exception nothing is appended.
            final String message = "Authorization Code exchange failed" + ((authException != null) ? authException.error : "");
            ((Activity) context).runOnUiThread(() -> showMessage(message));
            if (tokenCallback != null) {
                tokenCallback.onError(message);
            }
        } else {
            if (tokenCallback != null) {
                tokenCallback.onSuccess(authStateStore.getAuthState().getAccessToken());
            }
        }
    }

    private void showMessage(String message) {
        Logger.error(logTag, message);
    }

    private void performTokenExchange(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        // Client authentication is derived from the stored AuthState rather than passed in.
        ClientAuthentication clientAuthentication;
        try {
            clientAuthentication = authStateStore.getAuthState().getClientAuthentication();
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod ex) {
            Logger.error(
                    logTag,
                    "Token request cannot be made, client authentication for the token "
                            + "endpoint could not be constructed (%s)", ex);
            Logger.debug(logTag, "Client authentication method is unsupported");
            return;
        }

        authService.performTokenRequest(
                request,
                clientAuthentication,
                callback);
    }

    private void refreshAccessToken() {
        Logger.debug(logTag, "Refreshing access token");
        // The refresh request is built from the refresh token held in the stored state.
        performTokenExchange(
                authStateStore.getAuthState().createTokenRefreshRequest(),
                (tokenResponse, authException) -> onTokenRefreshComplete(tokenResponse, authException));
    }

    private void onTokenRefreshComplete(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        // A failed refresh is reported through onError, a successful one passes the access token
        // the state holds after the update.
        authStateStore.updateTokens(tokenResponse, authException);
        if (tokenCallback != null) {
            if (authException != null) {
                tokenCallback.onError("Token refresh failed: " + authException.error);
            } else {
                tokenCallback.onSuccess(authStateStore.getAuthState().getAccessToken());
            }
        }
    }

    /**
     * The fast path answers synchronously on the caller's thread; the refresh and authorization
     * paths answer later from other threads.
     */
    public void getNewestAccessToken(ResultCallback callback) {
        this.tokenCallback = callback;
        Logger.debug(logTag, "getNewestAccessToken");
        // A pending config change sends the call to authorization even when tokens are stored.
        if (authStateStore.getAuthState().isAuthorized() && !config.isConfigChanged()) {
            Logger.debug(logTag, "getNewestAccessToken 已经授权");
            if (authStateStore.getAuthState().getNeedsTokenRefresh()) {
                Logger.debug(logTag, "getNewestAccessToken 需要刷新token");
                // The refresh queues behind initialization, which creates the service.
                if (config.isConfigValid()) {
                    executor.submit(this::refreshAccessToken);
                } else {
                    this.tokenCallback.onError("Invalid oauth configuration");
                }
            } else {
                Logger.debug(logTag, "getNewestAccessToken token获取成功");
                this.tokenCallback.onSuccess(authStateStore.getAuthState().getAccessToken());
            }
        } else {
            Logger.debug(logTag, "getNewestAccessToken 未授权 ");
            // The result arrives only after the browser login, through onActivityResult and the
            // code exchange.
            startAuthorizationRequest();
        }
    }
}
