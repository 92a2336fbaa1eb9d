/*
 * Plain tree node that builders fill from data rows and that printScript renders as ztree data.
 * addChild links a child in both directions, so the children lists and the parent references
 * agree.
 */
package cn.calmero.framework.taglib.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: 树节点
 * </p>
 */
public class TreeNode {
	private String id;
	private String name;
	private String code;
	private String parentId;
	/**
	 * 叶子节点标志，N 表示有下级
	 */
	private String leafNodeFlag;
	/**
	 * 1 表示选中
	 */
	private int checked;
	/**
	 * Rendered with the request's context path in front, so /a.do becomes /app/a.do under the
	 * context /app.
	 */
	private String url;
	private String target;
	/**
	 * Extra key/value pairs printed as an info object; null by default.
	 */
	private Map<String, String> info;
	/**
	 * Set only by addChild, since there is no setter.
	 */
	private TreeNode parent;
	/**
	 * Created at construction and returned live by getChildren, so builders can add to it; it is
	 * never null.
	 */
	private List<TreeNode> children = new ArrayList<TreeNode>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getLeafNodeFlag() {
		return leafNodeFlag;
	}

	public void setLeafNodeFlag(String leafNodeFlag) {
		this.leafNodeFlag = leafNodeFlag;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public Map<String, String> getInfo() {
		return info;
	}

	public void setInfo(Map<String, String> info) {
		this.info = info;
	}

	public boolean hasInfo() {
		return info != null && !info.isEmpty();
	}

	public TreeNode getParent() {
		return parent;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	/**
	 * 加入子节点，同时设置子节点的父节点
	 */
	public void addChild(TreeNode child) {
		child.parent = this;
		children.add(child);
	}
}
