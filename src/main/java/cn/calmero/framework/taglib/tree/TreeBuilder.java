/*
 * Base for tree sources that render a node list as the JavaScript array a zTree widget reads. A
 * subclass fills in buildTree; callers set parameter and the check fields first, then pass the
 * returned list to printScript. printScript walks top-level nodes and printNodeScript recurses
 * through children, all appending into shared StringBuffers. Node fields are escaped with Spring's
 * JavaScriptUtils before being quoted.
 */
package cn.calmero.framework.taglib.tree;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * <p>
 * Title: 树创建器
 * </p>
 * <p>
 * Description: 1、所有 Builder 都必须实现此类 2、在需要动态显示树的地方也需要调用此类
 * </p>
 */
public abstract class TreeBuilder {
	// 参数
	protected String parameter;
	protected String id;
	protected String checked;
	protected String checkStyle;

	public String getCheckStyle() {
		return checkStyle;
	}

	public void setCheckStyle(String checkStyle) {
		this.checkStyle = checkStyle;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {

		this.parameter = parameter;
	}

	/**
	 * Returns the top-level nodes, with descendants attached as children; TreeTag sets parameter
	 * before calling this and passes the result to printScript.
	 */
	public abstract List<TreeNode> buildTree(HttpServletRequest request,
			ServletContext context);

	/**
	 * 输出ztree格式的js数据
	 * @param request
	 * @param context
	 * @param nodeList
	 * @return
	 */
	public String printScript(HttpServletRequest request,
			ServletContext context, List<TreeNode> nodeList) {

		// Builds a JavaScript array literal with unquoted keys, not strict JSON, for example
		// [{id:"1",name:"A",code:"a",parentId:"0",open:false}]; an empty list gives [].
		StringBuffer result = new StringBuffer();
		result.append("[");
		Iterator<TreeNode> iter = nodeList.iterator();
		while (iter.hasNext()) {
			TreeNode node = iter.next();
			StringBuffer buf = new StringBuffer();
			// Each top-level node, children included, is rendered into its own buffer before a
			// comma separates it from the next sibling.
			printNodeScript(request, context, buf, node);
			result.append(buf);
			if (iter.hasNext()) {
				result.append(",");
			}
		}
		result.append("]");

		return result.toString();
	}

	/**
	 * 递归输出所有子集数据项js数据
	 * @param request
	 * @param context
	 * @param buf
	 * @param node
	 */
	private void printNodeScript(HttpServletRequest request,
			ServletContext context, StringBuffer buf, TreeNode node) {
		buf.append("{");
		// Values pass through escapeScript and are wrapped in double quotes; a null value is
		// appended by StringBuffer as the text null, giving id:"null".
		buf.append("id:\"").append(escapeScript(node.getId())).append("\",");

		buf.append("name:\"").append(escapeScript(node.getName())).append("\",");
		buf.append("code:\"").append(escapeScript(node.getCode())).append("\",");
        buf.append("parentId:\"").append(escapeScript(node.getParentId())).append("\",");
		buf.append("open:false");

		// A leaf flag of N, in any case, adds isParent:true whether or not children are present.
		if ("N".equalsIgnoreCase(node.getLeafNodeFlag())) {
			buf.append(",isParent:true");
		}
		if ("true".equalsIgnoreCase(checked) && "checkbox".equals(checkStyle)) {
			buf.append(",checked:true");
		}
		// Independently of the builder-wide setting, a node whose own checked value is 1 is marked
		// checked.
		if (node.getChecked() == 1) {
			buf.append(",checked:true");
		}
		// Blank URLs are omitted; others get the context path prefixed, so /app and /item.do give
		// url:"/app/item.do".
		if (StringUtils.isNotBlank(node.getUrl())) {
			buf.append(",url:\"").append(escapeScript(request.getContextPath()))
					.append(escapeScript(node.getUrl())).append("\"");
		}
		if (StringUtils.isNotBlank(node.getTarget())) {
			buf.append(",target:").append("\"").append(escapeScript(node.getTarget()))
					.append("\"");
		}
		// info entries become a nested object whose keys are written as given and whose values are
		// escaped, for example info:{type:"a",level:"2"}.
		if (node.hasInfo()) {
			buf.append(",info:{");
			Iterator<Map.Entry<String, String>> iterator = node.getInfo()
					.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();

				buf.append(entry.getKey()).append(":\"")
						.append(escapeScript(entry.getValue())).append("\"");
				if (iterator.hasNext()) {
					buf.append(",");
				} else {
					buf.append("}");
				}
			}
		}

		// Children recurse into the same buffer under nodes:[...]; a null or empty children list
		// emits no nodes key.
		List<TreeNode> children = node.getChildren();
		if (children != null && children.size() > 0) {
			buf.append(",nodes:[");
			Iterator<TreeNode> iter = children.iterator();
			while (iter.hasNext()) {
				TreeNode element = iter.next();
				printNodeScript(request, context, buf, element);
				if (iter.hasNext()) {
					buf.append(",");
				}
			}
			buf.append("]");
		}

		buf.append("}");
	}

	/**
	 * Null stays null rather than becoming an escaped string; any other value is escaped through
	 * its toString.
	 */
	private static String escapeScript(Object value) {
		return value == null ? null : JavaScriptUtils.javaScriptEscape(value
				.toString());
	}

}
