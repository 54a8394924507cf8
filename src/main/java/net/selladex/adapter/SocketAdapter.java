package net.selladex.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * 针对特定 TLS 实现的套接字适配器。
 */
public interface SocketAdapter {
    /**
     * 判断此适配器能否处理给定的 {@code SSLSocket}。
     */
    boolean matchesSocket(SSLSocket socket);

    /**
     * 判断此适配器是否可用。
     */
    boolean isAvailable();

    /**
     * 按主机名和协议列表配置给定的 {@code SSLSocket}。
     */
    void configure(SSLSocket socket, String hostname, List protocols);

    /**
     * 返回给定 {@code SSLSocket} 上选定的协议。
     */
    String selectProtocol(SSLSocket socket);
}
