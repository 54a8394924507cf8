package net.selladex.adapter;

import javax.net.ssl.SSLSocket;

/**
 * TLS 套接字适配器工厂。
 * <p>
 * isSupported() 判断能否处理给定套接字，createAdapter() 为其创建 {@link SocketAdapter}。
 */
public interface SocketAdapterFactory {
    /**
     * Despite the parameter name, this receives a socket instance, not a class.
     */
    boolean isSupported(SSLSocket socketClass);

    SocketAdapter createAdapter(SSLSocket socketClass);
}
