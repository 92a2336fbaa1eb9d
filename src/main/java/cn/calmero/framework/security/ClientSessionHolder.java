package cn.calmero.framework.security;

/**
 * <p>Title: 客户端权限持有对象</p>
 */
public class ClientSessionHolder {
	/**
	 * Each thread sees only its own session, which stays set until replaced.
	 */
	static ThreadLocal<ClientSession> clientSessionList = new ThreadLocal<ClientSession>();

	public static void setClientSession(ClientSession clientSession) {
		clientSessionList.set(clientSession);
	}

	public static ClientSession getClientSession() {
		return clientSessionList.get();
	}
}
