package cn.calmero.framework.taglib.tree;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * Title: 动态树的数据地址（contextPath+'/DynamicTreeBuilder.Dynamictree'）
 * </p>
 * <p>
 * Description: 由 builder 参数创建树创建器，输出 id 节点下级的ztree格式的js数据
 * </p>
 */
public class DynamicTreeBuilder extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			// The class needs a public no-argument constructor. A missing builder parameter makes
			// Class.forName throw NullPointerException.
			TreeBuilder tb = (TreeBuilder) Class.forName(request.getParameter("builder")).newInstance();
			tb.setParameter(request.getParameter("parameter"));
			tb.setId(request.getParameter("id"));
			tb.setChecked(request.getParameter("checked"));
			tb.setCheckStyle(request.getParameter("checkStyle"));

			List<TreeNode> nodes = tb.buildTree(request, getServletContext());
			// Set before getWriter so the writer encodes in UTF-8.
			response.setContentType("text/plain;charset=UTF-8");
			response.getWriter().write(tb.printScript(request, getServletContext(), nodes));
		} catch (InstantiationException e) {
			throw new ServletException(e);
		} catch (IllegalAccessException e) {
			throw new ServletException(e);
		} catch (ClassNotFoundException e) {
			throw new ServletException(e);
		}
	}
}
