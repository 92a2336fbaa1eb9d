/*
 * Checks the four cases of translateException. A null or unknown exception becomes "系统内部错误", and a
 * data access exception becomes "数据库错误". A ServiceException passes through as the same instance,
 * and the original is kept as the cause whenever there is one.
 */
package cn.calmero.framework.utils;

import cn.calmero.framework.exception.ServiceException;

import junit.framework.TestCase;

import org.springframework.dao.DataIntegrityViolationException;

public class ExceptionUtilsTest extends TestCase {

	public void testTranslateException() {
		ServiceException none = ExceptionUtils.translateException(null);
		assertEquals("系统内部错误", none.getMessage());
		assertNull(none.getCause());

		ServiceException service = new ServiceException("x");
		assertSame(service, ExceptionUtils.translateException(service));

		DataIntegrityViolationException data = new DataIntegrityViolationException("dup");
		ServiceException translated = ExceptionUtils.translateException(data);
		assertEquals("数据库错误", translated.getMessage());
		assertSame(data, translated.getCause());

		IllegalStateException other = new IllegalStateException();
		translated = ExceptionUtils.translateException(other);
		assertEquals("系统内部错误", translated.getMessage());
		assertSame(other, translated.getCause());
	}
}
