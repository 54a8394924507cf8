/*
 * Accepts a socket only when platform support is reported and Conscrypt recognizes the socket,
 * then hands out a new ConscryptSocketAdapter.
 */
package net.selladex.adapter;

import javax.net.ssl.SSLSocket;

import net.selladex.platform.ConscryptPlatform;
import net.selladex.platform.PlatformSupport;

import org.conscrypt.Conscrypt;

/**
 * Conscrypt TLS 套接字的适配器工厂。
 * <p>
 * 无状态。
 */
public final class ConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        boolean enabled = ConscryptPlatform.ENABLED;
        return PlatformSupport.isPlatformSupported()
                && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        // Builds a fresh adapter on each call without reading the socket argument.
        return new ConscryptSocketAdapter();

    }
}
