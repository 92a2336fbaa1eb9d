/*
 * Reads every dept row in id order and hands the rows to TreeUtil.buildTree, with a converter that
 * turns each row map into a TreeNode.
 */
package cn.calmero.example;

import cn.calmero.framework.dao.OracleBaseJdbcDao;
import cn.calmero.framework.spring.SpringContextHolder;
import cn.calmero.framework.taglib.tree.TreeBuilder;
import cn.calmero.framework.taglib.tree.TreeNode;
import cn.calmero.framework.taglib.tree.TreeNodeConverter;
import cn.calmero.framework.taglib.tree.TreeUtil;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * 部门树：动态树取 id 节点的下级，否则取 parameter 节点的下级，两者皆空时取第一级
 */
public class DeptTreeBuilder extends TreeBuilder {

	public List<TreeNode> buildTree(HttpServletRequest request, ServletContext context) {
		OracleBaseJdbcDao dao = (OracleBaseJdbcDao) SpringContextHolder.getBean("deptDao");
		List<Map<String, Object>> rows = dao.getJdbcTemplate().queryForList(
				"select id, name, parent_id, leaf_flag from dept order by id");
		// A request id, as the dynamic tree sends, takes priority over the tag parameter as the
		// node whose children are returned.
		return TreeUtil.buildTree(rows, id != null ? id : parameter, new TreeNodeConverter() {
			public TreeNode convert(Object object) {
				Map<?, ?> row = (Map<?, ?>) object;
				TreeNode node = new TreeNode();
				// The row keys are upper case, as the JDBC row maps give them, and the String
				// casts need character columns.
				node.setId((String) row.get("ID"));
				node.setName((String) row.get("NAME"));
				node.setParentId((String) row.get("PARENT_ID"));
				node.setLeafNodeFlag((String) row.get("LEAF_FLAG"));
				return node;
			}
		});
	}
}
