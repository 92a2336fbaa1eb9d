/*
 * Turns a flat list into a forest of TreeNodes. Every element is converted and indexed by id;
 * those whose parentId equals the given parentId become roots, and the rest are attached to the
 * node whose id matches their parentId.
 */
package cn.calmero.framework.taglib.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TreeUtil {

	public static List<TreeNode> buildTree(List<?> list, String parentId,
			TreeNodeConverter tc) {
		Map<String, TreeNode> map = new LinkedHashMap<String, TreeNode>();
		List<TreeNode> result = new ArrayList<TreeNode>();

		// 首先建立结点与id的映射关系
		Iterator<?> iter = list.iterator();
		while (iter.hasNext()) {

			TreeNode node = tc.convert(iter.next());
			map.put(node.getId(), node);
			// With parentId 0 and items (1 under 0), (2 under 1), (3 under 9), the result is [1],
			// 2 becomes a child of 1, and 3 is left out because no id 9 exists.
			if (StringUtils.equals(node.getParentId(), parentId)) {
				result.add(node);
			}

		}

		// Iterating the LinkedHashMap keeps children in source-list order; nodes that already have
		// a parent are skipped.
		iter = map.values().iterator();
		while (iter.hasNext()) {
			TreeNode node = (TreeNode) iter.next();
			if (node.getParent() == null
					&& !StringUtils.equals(node.getParentId(), parentId)) {
				TreeNode pNode = map.get(node.getParentId());
				if (pNode != null) {
					pNode.addChild(node);
				}
			}
		}

		return result;
	}
}
