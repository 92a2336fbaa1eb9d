/*
 * Runs renderMenus at the end tag, printing and swallowing any exception so that the rest of the
 * page is always evaluated.
 */
package cn.calmero.framework.taglib.menu;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class MenuTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	public int doEndTag() throws JspException {
		try {
			renderMenus();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	private void renderMenus() throws Exception {
	}

}
