/*
 * Checks how JsonAction dispatches on the method parameter. A known method writes JSON. A blank,
 * unknown or failing method writes an error object instead of throwing.
 */
package cn.calmero.framework.action;

import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import junit.framework.TestCase;

import org.apache.struts2.ServletActionContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class JsonActionTest extends TestCase {

	public static class SampleAction extends JsonAction {
		private static final long serialVersionUID = 1L;

		public void list(HttpServletRequest request, HttpServletResponse response) throws IOException {
			// size is read through getIntegerParameter, so it is written as the number 3, not the
			// string "3".
			serializer(Arrays.asList(request.getParameter("name"), getIntegerParameter("size")));
		}

		public void fail(HttpServletRequest request, HttpServletResponse response) {
			throw new IllegalStateException("broken");
		}
	}

	public void testExecuteDispatchesByMethod() throws Exception {
		assertEquals("[\"n\",3]", execute("list"));
		// A blank method counts as missing.
		assertEquals("{\"error\":\"method parameter is null.\"}", execute(" "));
		// Only the prefix is checked: the error text names the action class and then the method.
		assertTrue(execute("unknown").startsWith("{\"error\":\"" + SampleAction.class.getName() + ".unknown("));
		assertEquals("{\"error\":\"broken\"}", execute("fail"));
	}

	private String execute(String method) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("method", method);
		request.addParameter("name", "n");
		request.addParameter("size", "3");
		MockHttpServletResponse response = new MockHttpServletResponse();
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		// The typed getters read the ActionContext parameters, not the request, so the mock
		// request's parameters are copied there.
		ActionContext.getContext().setParameters(new HashMap<String, Object>(request.getParameterMap()));
		ServletActionContext.setRequest(request);
		ServletActionContext.setResponse(response);

		// A null result means Struts renders no result, so the response holds only what the action
		// wrote.
		assertNull(new SampleAction().execute());
		return response.getContentAsString();
	}
}
