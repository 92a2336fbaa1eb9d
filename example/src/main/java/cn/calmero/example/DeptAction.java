/*
 * Answers department Ajax calls through JsonAction, which runs list or fail according to the
 * method request parameter. It also has one plain Struts method. list pages the dept rows with the
 * page and size parameters and writes them as JSON. queryMissingTable sends a database error on to
 * the Struts error result.
 */
package cn.calmero.example;

import cn.calmero.framework.action.JsonAction;
import cn.calmero.framework.dao.OracleBaseJdbcDao;
import cn.calmero.framework.exception.ServiceException;
import cn.calmero.framework.spring.SpringContextHolder;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  部门的Ajax请求，如 dept.action?method=list&page=1&size=3
 * 
 */
public class DeptAction extends JsonAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Fetched from the shared Spring context on every call, so SpringContextHolder must already
	 * hold a context.
	 */
	private OracleBaseJdbcDao getDeptDao() {
		return (OracleBaseJdbcDao) SpringContextHolder.getBean("deptDao");
	}

	// 分页返回部门
	public void list(HttpServletRequest request, HttpServletResponse response) throws IOException {
		OracleBaseJdbcDao dao = getDeptDao();
		String sql = dao.getPaginationSql("select id, name, parent_id from dept", getIntegerParameter("page"),
				getIntegerParameter("size"));
		serializer(dao.getJdbcTemplate().queryForList(sql));
	}

	// 抛出异常的处理方法，JsonAction 返回 {"error": message}
	public void fail(HttpServletRequest request, HttpServletResponse response) {
		throw new ServiceException("the department service is closed");
	}

	// deptError.action：由Struts直接调用，数据库错误经 EDFExceptionMappingInterceptor 转到 error 结果
	public String queryMissingTable() {
		getDeptDao().getJdbcTemplate().queryForList("select * from no_such_table");
		return SUCCESS;
	}
}
