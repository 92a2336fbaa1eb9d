/*
 * Gives Struts2 actions static shortcuts to the servlet request, response, session, servlet
 * context, page context and action mapping, plus typed request-parameter readers that pass
 * straight through to RequestUtil. The shortcuts are all read from the thread-bound
 * ServletActionContext. They therefore only return the live objects while a request is being
 * handled on that thread.
 */
package cn.calmero.framework.action;

import cn.calmero.framework.utils.RequestUtil;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.mapper.ActionMapping;

/**
 *  基础的Action
 *
 */
public class  BaseAction extends ActionSupport {

	private static final long serialVersionUID = 4962448572511000592L;
	
	public static ActionMapping getActionMapping() {
		return ServletActionContext.getActionMapping();
	}
	
	public static ServletContext getServletContext() {
		return ServletActionContext.getServletContext();
	}
	
	public static HttpSession getHttpSession() {
		// HttpServletRequest.getSession() with no argument creates an HTTP session when none
		// exists yet, so calling this can start one.
		return ServletActionContext.getRequest().getSession();
	}
   	
	public static HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	public static HttpServletResponse getResponse() {
		return ServletActionContext.getResponse();
	}
	
	public static PageContext getPageContext() {
		return ServletActionContext.getPageContext();
	}
	
	/**
	 * Unlike getHttpSession, this returns the XWork session attributes as a Map rather than the
	 * servlet session object.
	 */
	public Map<String, Object> getSession() {
		return ActionContext.getContext().getSession();
	}
		
	public static String getStringParameter(String name) {
		return RequestUtil.getStringParameter(name);
	}
	
	public static Long getLongParameter(String name) {
		return RequestUtil.getLongParameter(name);
	}
	
	public static Integer getIntegerParameter(String name) {
		return RequestUtil.getIntegerParameter(name);
	}
	
	public static Double getDoubleParameter(String name) {
		return RequestUtil.getDoubleParameter(name);
	}
	
	public static Float getFloatParameter(String name) {
		return RequestUtil.getFloatParameter(name);
	}
	
	public static Boolean getBooleanParameter(String name) {
		return RequestUtil.getBooleanParameter(name);
	}
}
