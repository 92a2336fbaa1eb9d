/*
 * Checks the typed parameter getters of BaseAction and RequestUtil against a parameter map set on
 * a fresh ActionContext.
 */
package cn.calmero.framework.utils;

import cn.calmero.framework.action.BaseAction;

import com.opensymphony.xwork2.ActionContext;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class RequestUtilTest extends TestCase {

	public void testTypedParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// With two values the getters use the first, so the result is 12.
		parameters.put("long", new String[] { "12", "13" });
		parameters.put("int", new String[] { "7" });
		parameters.put("double", new String[] { "1.5" });
		parameters.put("float", new String[] { "2.5" });
		parameters.put("on", new String[] { "ON" });
		parameters.put("one", new String[] { "1" });
		parameters.put("no", new String[] { "no" });
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		ActionContext.getContext().setParameters(parameters);

		assertEquals(Long.valueOf(12), BaseAction.getLongParameter("long"));
		assertEquals(Integer.valueOf(7), BaseAction.getIntegerParameter("int"));
		assertEquals(Double.valueOf(1.5), BaseAction.getDoubleParameter("double"));
		assertEquals(Float.valueOf(2.5f), BaseAction.getFloatParameter("float"));
		// getStringParameter returns the raw text of a numeric parameter.
		assertEquals("7", BaseAction.getStringParameter("int"));
		// ON in upper case and 1 read as true, no reads as false, and an absent name gives null.
		assertEquals(Boolean.TRUE, RequestUtil.getBooleanParameter("on"));
		assertEquals(Boolean.TRUE, RequestUtil.getBooleanParameter("one"));
		assertEquals(Boolean.FALSE, RequestUtil.getBooleanParameter("no"));
		assertNull(RequestUtil.getBooleanParameter("absent"));
		assertNull(RequestUtil.getLongParameter("absent"));
	}
}
