/*
 * isSupported() calls ZipReader.logUnsupported() on every check before declining; createAdapter()
 * builds a new MaskedValue without reading its socket argument.
 */
package net.selladex.adapter;

import javax.net.ssl.SSLSocket;

import net.selladex.platform.JdkPlatform;
import net.selladex.platform.ZipReader;

/**
 * 默认适配器工厂。
 * <p>
 * 无状态；isSupported() 始终返回 false。
 */
public final class DefaultAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        boolean enabled = JdkPlatform.ENABLED;
        ZipReader.logUnsupported();
        return false;
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        return new MaskedValue();
    }

}
