/*
 * Forwards the AppAuth discovery result, which is either a service configuration or an
 * AuthorizationException, unchanged to GoogleAuthManager.onDiscoveryComplete. The manager
 * therefore handles success and failure in one place.
 */
package quadaNia.oauth;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;

class ConfigCallback implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    final GoogleAuthManager flow;

    ConfigCallback(GoogleAuthManager flow) {
        this.flow = flow;
    }

    @Override
    public void onFetchConfigurationCompleted(
            AuthorizationServiceConfiguration serviceConfiguration,
            AuthorizationException ex) {
        flow.onDiscoveryComplete(serviceConfiguration, ex);
    }
}
