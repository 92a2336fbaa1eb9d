/*
 * Keeps one ClientSession per thread in a ThreadLocal; getClientSession returns null on a thread
 * that has not set one.
 */
package cn.calmero.framework.security;

/**
 * <p>Title: 客户端权限持有对象</p>
 */
public class ClientSessionHolder {
	static ThreadLocal<ClientSession> clientSessionHolder = new ThreadLocal<ClientSession>();

	public static void setClientSession(ClientSession clientSession) {
		clientSessionHolder.set(clientSession);
	}

	public static ClientSession getClientSession() {
		return clientSessionHolder.get();
	}
}
