/*
 * Holds the client's user name, which DataUtil.getCurrentUserName reads through
 * ClientSessionHolder.
 */
package cn.calmero.framework.security;

/**
 * <p>Title: 客户端会话信息</p>
 */
public class ClientSession {

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
