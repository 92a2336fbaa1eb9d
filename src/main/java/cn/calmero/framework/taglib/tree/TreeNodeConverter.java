/*
 * Turns one source object into a TreeNode, as TreeUtil.buildTree does per element.
 */
package cn.calmero.framework.taglib.tree;

public interface TreeNodeConverter {
	public TreeNode convert(Object object);
}
