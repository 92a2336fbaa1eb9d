/*
 * JSP tag that writes a ul element with id ztree plus a script configuring a zTree and assigning
 * it to the page variable named by var. In dynamic mode the tree starts empty and loads nodes
 * asynchronously from contextPath plus /DynamicTreeBuilder.Dynamictree, passing builder and
 * parameter in the query. In static mode the tag instantiates the builder class by name, hands it
 * parameter, and embeds its printScript output as inline data. Attribute setters store tag
 * options; parameter and callback may hold EL expressions evaluated against pageContext.
 */
package cn.calmero.framework.taglib.tree;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringUtils;
import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

/**
 * <p>
 * Title: 可动态载入的树
 * </p>
 */
public class TreeTag extends TagSupport {
	private static final long serialVersionUID = 7131936980129306012L;

	// ztree 相关
	/**
	 * ztree 变量
	 */
	protected String var = "tree";
	/**
	 * 树的类型是静态树或者是动态树
	 */
	protected boolean dynamic = false;
	/**
	 * 根节点的名称
	 */
	protected String rootName;
	/**
	 * 根节点的图标
	 */
	protected String rootIcon;
	/**
	 * 构造器的实现类
	 */
	protected String builder;
	/**
	 * 点击回调函数
	 */
	protected Object callback;
	/**
	 * 显示到指定的标签中去
	 */
	protected String displayId;
	/**
	 * 是否展示根节点
	 */
	protected boolean showRoot;

	/**
	 * 构造器实现类的参数
	 */
	protected String parameter;

	/**
	 * 是否支持搜索
	 */
	protected boolean supportSearch = true;
	/**
	 * 是否可以进行选择
	 */
	protected boolean checkable = false;
	/**
	 * 是否要做成单选树 （true:单选树，false:多选树。PS:此属性公用于checkable=true）
	 */
	protected boolean radio;
	/**
	 * 单选树类型，如果不写为所有 (children:父可选，其子不可选,
	 * parent:父不可选，子可选,all:所有均可选。PS:此属性公用于checkable=true且radio=true)
	 */
	protected String radioType;

	/**
	 * 显示树参数名称：用于关联显示树的页面修改参数
	 */
	protected String parameterName;
	/**
	 * 显示树参数属性：用于关联显示树的页面修改参数
	 */
	protected String parameterProperty;
	/**
	 * 是否同级只展示一个节点
	 */
	protected boolean closeSameLevel;
	public boolean isRadio() {
		return radio;
	}

	public void setRadio(boolean radio) {
		this.radio = radio;
	}

	public String getRadioType() {
		return radioType;
	}

	public void setRadioType(String radioType) {
		this.radioType = radioType;
	}

	public boolean isCheckable() {
		return checkable;
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	public boolean isSupportSearch() {
		return supportSearch;
	}

	public void setSupportSearch(boolean supportSearch) {
		this.supportSearch = supportSearch;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterProperty() {
		return parameterProperty;
	}

	public void setParameterProperty(String parameterProperty) {
		this.parameterProperty = parameterProperty;
	}

	public Object getParameter() {
		return parameter;
	}

	/**
	 * Text shaped like ${...} is routed to the Object overload for EL evaluation, so ${param.id}
	 * becomes its value, while plain text such as abc, or null, is stored unchanged.
	 */
	public void setParameter(String parameter) throws JspException {
		if (parameter != null && parameter.startsWith("${")
				&& parameter.endsWith("}")) {
			// The cast selects the Object overload instead of recursing into this one.
			this.setParameter((Object) parameter);
		} else {
			this.parameter = parameter;
		}
	}

	/**
	 * 使支持EL表达式
	 * 
	 * @param parameter
	 * @throws JspException
	 */
	public void setParameter(Object parameter) throws JspException {
		// Evaluates against this tag and the current pageContext; a non-null result is stored
		// through toString, so an Integer 5 becomes "5", and a null result clears parameter. The
		// argument must not be null.
		Object o = ExpressionEvaluatorManager.evaluate("value",
				parameter.toString(), Object.class, this, pageContext);
		if (o != null) {
			this.parameter = o.toString();

		} else {
			this.parameter = null;
		}
	}

	public boolean isShowRoot() {
		return showRoot;
	}

	public void setShowRoot(boolean showRoot) {
		this.showRoot = showRoot;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getBuilder() {
		return builder;
	}

	public void setBuilder(String builder) {
		this.builder = builder;
	}

	public Object getCallback() {
		return callback;
	}

	/**
	 * 使支持EL表达式
	 * 
	 * @param callback
	 * @throws JspException
	 */
	public void setCallback(Object callback) throws JspException {
		// The evaluated object is later appended raw into the script as the click handler, so its
		// toString must be valid JavaScript; callback must not be null because toString is called
		// on it.
		this.callback = ExpressionEvaluatorManager.evaluate("value",
				callback.toString(), Object.class, this, pageContext);
	}

	public String getDisplayId() {
		return displayId;
	}

	public void setDisplayId(String displayId) {
		this.displayId = displayId;
	}

	public String getRootIcon() {
		return rootIcon;
	}

	public void setRootIcon(String rootIcon) {
		this.rootIcon = rootIcon;
	}

	public String getRootName() {
		return rootName;
	}

	public void setRootName(String rootName) {
		this.rootName = rootName;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			// dynamic decides between an asynchronously loaded tree and one with data embedded in
			// the page.
			if (dynamic) {
				rendererDynamicTree(out);
			} else {
				rendererStaticTree(out);
			}

			return EVAL_PAGE;
		} catch (IOException e) {
			// Write failures surface to the JSP engine as JspException.
			throw new JspException(e);
		}
	}

	/**
	 * 动态加载树（数据地址为 contextPath+'/DynamicTreeBuilder.Dynamictree'）
	 * 
	 * @param jspWriter
	 * @throws IOException
	 */
	private void rendererDynamicTree(JspWriter jspWriter) throws IOException {
		// With context /app, builder com.x.B and parameter "a b", the base URL becomes
		// /app/DynamicTreeBuilder.Dynamictree?builder=com.x.B&parameter=a+b, since URLEncoder
		// encodes a space as a plus sign.
		HttpServletRequest request = ((HttpServletRequest) pageContext
				.getRequest());

		// 组织Ztree 树的js语句
		StringBuffer urlBuf = new StringBuffer();
		// 生成树获取数据的地址
		urlBuf.append(request.getContextPath());
		// builder is appended as given, so it must be URL-safe; parameter is URL-encoded.
		urlBuf.append("/DynamicTreeBuilder.Dynamictree?builder=").append(
				builder);
		// A null or empty parameter leaves the parameter query argument out entirely.
		if (StringUtils.isNotEmpty(parameter)) {
			urlBuf.append("&parameter=").append(URLEncoder.encode(parameter, "UTF-8"));
		}

		StringBuffer buffer = new StringBuffer();
		// The jQuery selector further down targets this same ztree id, so the two must stay in
		// step.
		buffer.append("<ul id=\"ztree\" class=\"tree\"></ul>");
		buffer.append("<script>");
		buffer.append("function getUrl(treeNode) {")
				// 如果treeNode 为空需要获取根节点
				.append("if (treeNode == null) { return '").append(urlBuf)
				.append("';}");
		// 点击节点下级显示数据
		buffer
				.append("else { return '")
				.append(urlBuf)
				.append(
						"&id='+treeNode.id+'&checked='+treeNode.checked+'&checkStyle='+").append(var)
				.append(".getSetting().checkStyle")
				.append(";}}");
		// async with asyncUrl set to getUrl makes zTree call that function whenever it needs
		// nodes.
		buffer.append("var setting = {expandSpeed:''");
		buffer.append(",async:true");
		buffer.append(",asyncUrl:getUrl");

		if (checkable) {
			buffer.append(",checkable:true");
		}
		if (radio) {
			buffer.append(",checkStyle:'radio'");
			String radioType = StringUtils.isNotBlank(this.radioType) ? this.radioType
					: "all";
			buffer.append(",checkRadioType:'").append(radioType).append("'");
		}

		// callback is inserted as a raw JavaScript expression, not a quoted string.
		if (callback != null) {
			buffer.append(",callback:{click:").append(callback).append("}");
		}
		buffer.append("};");
		// The tree begins with no nodes; the async settings fetch the roots through getUrl with a
		// null node.
		buffer.append(var).append(" = $('#ztree').zTree(setting, []);");
		buffer.append("</script>");
		jspWriter.write(buffer.toString());
	}

	/**
	 * 输出静态树
	 * 
	 * @param jspWriter
	 * @throws IOException
	 */
	private void rendererStaticTree(JspWriter jspWriter) throws IOException {
		// Builds the same settings object as dynamic mode, minus the async keys, then inlines the
		// node data.
		HttpServletRequest request = ((HttpServletRequest) pageContext
				.getRequest());
		// 组织Ztree 树的js语句
		StringBuffer buffer = new StringBuffer();
		buffer.append("<ul id=\"ztree\" class=\"tree\"></ul>");
		buffer.append("<script>");
		buffer.append("var setting = {expandSpeed:''");
		if (checkable) {
			buffer.append(",checkable:true");
		}
		if (radio) {
			buffer.append(",checkStyle:'radio'");
			String radioType = StringUtils.isNotBlank(this.radioType) ? this.radioType
					: "all";
			buffer.append(",checkRadioType:'").append(radioType).append("'");
		}
		if (callback != null) {
			buffer.append(",callback:{click:").append(callback).append("}");
		}
		buffer.append("};");

		try {
			// builder must name a TreeBuilder subclass with an accessible no-argument constructor;
			// a class of another type throws ClassCastException, which is not caught here.
			TreeBuilder tb = (TreeBuilder) Class.forName(builder).newInstance();
			// parameter is passed before buildTree so the builder can read it while building.
			tb.setParameter(parameter);

			List<TreeNode> root = tb.buildTree(request,
					pageContext.getServletContext());

			String content = tb.printScript(request,
					pageContext.getServletContext(), root);
			// content is the array literal from printScript, assigned to data and passed straight
			// to zTree.
			buffer.append("var data = ").append(content).append(" ;");
			buffer.append(var).append(" = $('#ztree').zTree(setting, data);");
		} catch (InstantiationException e) {
			// On reflection failures the trace is printed and the script is still closed, but data
			// and the tree variable are never assigned.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		buffer.append("</script>");

		jspWriter.write(buffer.toString());
	}

	/**
	 * 一级同时只展示一个
	 */
	public boolean isCloseSameLevel() {
		return closeSameLevel;
	}

	/**
	 * 一级同时只展示一个
	 */
	public boolean getCloseSameLevel() {
		return closeSameLevel;
	}

	/**
	 * 一级同时只展示一个
	 * @param closeSameLevel
	 */
	public void setCloseSameLevel(boolean closeSameLevel) {
		this.closeSameLevel = closeSameLevel;
	}
}
