/*
 * Makes every connection that asks this selector go direct, without a proxy, and rejects a null
 * URI as the ProxySelector contract requires.
 */
package syviZo.asRelational.net;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import quadaNia.concFaDisk.text.StringDecoder;

public class NoProxySelector extends ProxySelector {

	@Override
	public List<Proxy> select(URI uri) {
		if (uri == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		return Collections.singletonList(Proxy.NO_PROXY);
	}

	/**
	 * With no proxy in use there is nothing to mark as failed, so this does nothing.
	 */
	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
	}
}
