/*
 * Checks that EDFExceptionMappingInterceptor gives a Spring data access failure the result mapped
 * for ServiceException. When nothing is mapped, the interceptor rethrows the same failure.
 */
package cn.calmero.framework.interceptor;

import cn.calmero.framework.exception.ServiceException;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.XWorkTestCase;
import com.opensymphony.xwork2.config.entities.ActionConfig;
import com.opensymphony.xwork2.config.entities.ExceptionMappingConfig;
import com.opensymphony.xwork2.interceptor.ExceptionHolder;
import com.opensymphony.xwork2.mock.MockActionInvocation;
import com.opensymphony.xwork2.mock.MockActionProxy;

import java.util.Arrays;

import org.springframework.dao.DataIntegrityViolationException;

public class EDFExceptionMappingInterceptorTest extends XWorkTestCase {

	/**
	 * One shared instance, so the tests can check identity and not just type.
	 */
	private DataIntegrityViolationException failure = new DataIntegrityViolationException("duplicate key");

	public void testDataAccessExceptionTakesTheServiceExceptionResult() throws Exception {
		ExceptionMappingConfig mapping = new ExceptionMappingConfig.Builder("service",
				ServiceException.class.getName(), "error").build();
		assertEquals("error", new EDFExceptionMappingInterceptor().intercept(failingInvocation(mapping)));
		// The ExceptionHolder pushed on the value stack keeps the original exception, not a
		// translated one.
		assertSame(failure, ((ExceptionHolder) ActionContext.getContext().getValueStack().peek()).getException());
	}

	public void testUnmappedExceptionIsRethrown() throws Exception {
		try {
			new EDFExceptionMappingInterceptor().intercept(failingInvocation());
			fail();
		} catch (DataIntegrityViolationException e) {
			assertSame(failure, e);
		}
	}

	/**
	 * Builds an invocation whose invoke always throws failure, with an action config that carries
	 * the given exception mappings. The stack is the ActionContext's, so the test can peek at what
	 * the interceptor pushed.
	 */
	private MockActionInvocation failingInvocation(ExceptionMappingConfig... mappings) {
		MockActionInvocation invocation = new MockActionInvocation() {
			public String invoke() throws Exception {
				throw failure;
			}
		};
		MockActionProxy proxy = new MockActionProxy();
		proxy.setConfig(new ActionConfig.Builder("example", "sample", "SampleAction")
				.addExceptionMappings(Arrays.asList(mappings)).build());
		invocation.setProxy(proxy);
		invocation.setStack(ActionContext.getContext().getValueStack());
		return invocation;
	}
}
