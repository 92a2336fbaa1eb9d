/*
 * Unchecked business exception with a message; ExceptionUtils.translateException turns other
 * failures into it and keeps the original as the cause.
 */
package cn.calmero.framework.exception;

/**
 *  业务异常
 * 
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
