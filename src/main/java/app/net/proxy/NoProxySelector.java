/*
 * A ProxySelector that sends every URI straight to the network: select throws
 * IllegalArgumentException for a null URI and otherwise returns a list holding only
 * Proxy.NO_PROXY, and connectFailed ignores every failure.
 */
package app.net.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import collect.ProxyUtils;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    public NoProxySelector() {
    }

    @Override
    public List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }

        return ProxyUtils.listOf(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException ioe) {
    }
}
