/*
 * Dispatches an Ajax request to a public method of the subclass named by the "method" request
 * parameter, and that method writes the response itself. execute fetches the request and response,
 * and perform resolves the name through a per-instance cache of reflected methods taking
 * (HttpServletRequest, HttpServletResponse) and invokes it. Any Throwable is logged and turned
 * into a JSON object with an "error" key. serializer is the output path used by error and is also
 * open to subclasses.
 */
package cn.calmero.framework.action;

import cn.calmero.framework.json.SerializerManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  使用Ajax提供的Json，返回的Object类型是JSONObject，JSONArray类型<br>
 *  继承该类的Action请求必须传入method参数<br>
 *  method为对应的方法<br>
 *  方法的参数必须为HttpServletRequest类型，HttpServletResponse类型<br>
 *  如:     public void list(HttpServletRequest request,HttpServletResponse response)
 * 
 */
public class JsonAction extends BaseAction {

	private static final long serialVersionUID = -4979391863548612880L;

	private static Log log = LogFactory.getLog(JsonAction.class);
    
	protected Map<String, Method> methods = new HashMap<String, Method>();

	protected Class<?>[] types = { HttpServletRequest.class, HttpServletResponse.class };

	public String execute() throws Exception {
		HttpServletRequest request = getRequest();
		HttpServletResponse response = getResponse();
		try {
			perform(request, response);
		} catch (Throwable e) {
			log.error("系统内部错误，错误原因：" + e.getMessage(), e);
			error(e);
		}
		// Returning null tells Struts2 not to render a result, because the response body has
		// already been written directly.
		return null;
	}
	
	
	protected void perform(HttpServletRequest request, HttpServletResponse response) throws Throwable {
		String methodName = request.getParameter("method");
		if (StringUtils.isBlank(methodName)) throw new IllegalArgumentException("method parameter is null.");

		Method method = getMethod(methodName);
		if (method == null) throw new IllegalArgumentException("method " + methodName + " is required.");

		Object[] args = { request, response };
		try {
			method.invoke(this, args);
		} catch (InvocationTargetException e) {
			// Unwrapping rethrows the exception the target method threw, so its message reaches
			// the error JSON rather than the reflection wrapper's.
			throw e.getTargetException();
		} catch (Exception e) {
			throw e;
		}
	}
	
	private void error(Throwable t) throws IOException {
		String message = t.getMessage();
		if (StringUtils.isBlank(message)) {
			// A blank message, such as from a bare NullPointerException, falls back to a fixed
			// generic text, so the client never receives an empty error value.
			message ="系统内部错误 ，请稍微再试。";
		}
		JSONObject json = new JSONObject();
		json.put("error", message);
		serializer(json);
	}
	
	
	// 取得指定名称的方法
	protected Method getMethod(String name) throws NoSuchMethodException {
		synchronized (methods) {
			Method method = methods.get(name);
			if (method == null) {
				// Class.getMethod only finds public methods, inherited ones included, and throws
				// NoSuchMethodException when there is no match; execute turns that into an error
				// response.
				method = this.getClass().getMethod(name, types);
				methods.put(name, method);
			}
			return method;
		}
	}
	
	
	protected void serializer(Object obj) throws IOException {
		if (log.isDebugEnabled()) {
			// With debug logging on, the object is serialized twice: once into a string for the
			// log and once to the response.
			StringWriter w = new StringWriter();
			SerializerManager.serializer(obj, w);
			w.close();
			log.debug("Ajax Response : " + w.toString());
		}

		PrintWriter writer = getResponse().getWriter();
		SerializerManager.serializer(obj, writer);
		writer.flush();
	}
}
