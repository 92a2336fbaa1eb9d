/*
 * Tests the tree code from start to finish on the ROWS fixture: TreeUtil.buildTree through a
 * sample builder, printScript's ztree output, TreeTag in static and dynamic modes, and the
 * DynamicTreeBuilder servlet. The sample builder chooses its start node as the department builder
 * does, taking id first and then parameter. Each test therefore picks the subtree by which of the
 * two it sets.
 */
package cn.calmero.framework.taglib.tree;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

public class TreeTest extends TestCase {

	/**
	 * Rows of id, name, parentId; row 5's parent is absent.
	 */
	static final List<String[]> ROWS = Arrays.asList(new String[][] { { "1", "a", null }, { "2", "b", "1" },
			{ "3", "c", "2" }, { "4", "d", "1" }, { "5", "e", "9" } });

	public static class SampleTreeBuilder extends TreeBuilder {
		public List<TreeNode> buildTree(HttpServletRequest request, ServletContext context) {
			// With neither id nor parameter set, the top level is returned; name doubles as code,
			// so the output can be checked by letter.
			return TreeUtil.buildTree(ROWS, id != null ? id : parameter, new TreeNodeConverter() {
				public TreeNode convert(Object object) {
					String[] row = (String[]) object;
					TreeNode node = new TreeNode();
					node.setId(row[0]);
					node.setName(row[1]);
					node.setCode(row[1]);
					node.setParentId(row[2]);
					return node;
				}
			});
		}
	}

	private MockHttpServletRequest request = new MockHttpServletRequest();
	private MockPageContext pageContext = new MockPageContext(new MockServletContext(), request);
	private TreeTag tag = new TreeTag();

	protected void setUp() {
		request.setContextPath("/app");
		tag.setPageContext(pageContext);
	}

	public void testBuildTreeHangsChildrenUnderParents() {
		List<TreeNode> top = new SampleTreeBuilder().buildTree(request, null);
		// Only row 1 is at the top level. Row 5, whose parent 9 is absent, is not made a root.
		assertEquals(1, top.size());
		TreeNode a = top.get(0);
		// Children keep row order: b, then d.
		assertEquals(2, a.getChildren().size());
		assertSame(a, a.getChildren().get(0).getParent());
		assertEquals("3", a.getChildren().get(0).getChildren().get(0).getId());
		assertTrue(a.getChildren().get(1).getChildren().isEmpty());
	}

	public void testPrintScript() {
		TreeNode parent = new TreeNode();
		parent.setId("1");
		parent.setName("a\"b");
		parent.setCode("c1");
		parent.setLeafNodeFlag("N");
		TreeNode child = new TreeNode();
		child.setId("2");
		child.setName("b");
		child.setCode("c2");
		child.setParentId("1");
		child.setChecked(1);
		child.setUrl("/a.do");
		child.setTarget("_blank");
		child.setInfo(Collections.singletonMap("k", "v"));
		parent.addChild(child);

		// In the expected ztree literal, quotes in names are escaped and a null parentId prints as
		// "null". Leaf flag N gives isParent:true and checked 1 gives checked:true. The url gets
		// the /app context path with its slashes escaped, and info keys are unquoted.
		assertEquals("[{id:\"1\",name:\"a\\\"b\",code:\"c1\",parentId:\"null\",open:false,isParent:true,nodes:["
				+ "{id:\"2\",name:\"b\",code:\"c2\",parentId:\"1\",open:false,checked:true,url:\"\\/app\\/a.do\","
				+ "target:\"_blank\",info:{k:\"v\"}}]}]",
				new SampleTreeBuilder().printScript(request, null, Arrays.asList(parent)));
	}

	public void testStaticTreeTag() throws Exception {
		pageContext.setAttribute("root", "2");
		tag.setBuilder(SampleTreeBuilder.class.getName());
		tag.setParameter("1");
		// The first render uses parameter 1, which gives b with c nested under it, and then d.
		tag.doEndTag();
		tag.setParameter("${root}");
		// The parameter is evaluated as an expression, so ${root} reads the page attribute 2 and
		// renders only c. Both renders go to the same response.
		tag.doEndTag();

		String page = ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString();
		assertTrue(page.contains("var data = [{id:\"2\",name:\"b\",code:\"b\",parentId:\"1\",open:false,nodes:[{id:\"3\""));
		assertTrue(page.contains("var data = [{id:\"3\",name:\"c\",code:\"c\",parentId:\"2\",open:false}] ;"
				+ "tree = $('#ztree').zTree(setting, data);"));
	}

	public void testDynamicTreeTag() throws Exception {
		tag.setBuilder("b.B");
		tag.setParameter("a'b&c");
		tag.setVar("deptTree");
		tag.setDynamic(true);
		tag.setCheckable(true);
		tag.setRadio(true);
		tag.doEndTag();

		String page = ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString();
		// Dynamic mode writes a function that builds the async URL instead of writing data. The
		// parameter is URL-encoded, so ' becomes %27 and & becomes %26.
		assertTrue(page.contains("if (treeNode == null) { return '/app/DynamicTreeBuilder.Dynamictree?builder=b.B&parameter=a%27b%26c';}"));
		assertTrue(page.contains("'&checkStyle='+deptTree.getSetting().checkStyle;}}"));
		assertTrue(page.contains("var setting = {expandSpeed:'',async:true,asyncUrl:getUrl,checkable:true,"
				+ "checkStyle:'radio',checkRadioType:'all'};deptTree = $('#ztree').zTree(setting, []);"));
	}

	public void testDynamicTreeBuilderWritesTheChildren() throws Exception {
		request.addParameter("builder", SampleTreeBuilder.class.getName());
		request.addParameter("parameter", "9");
		// id 1 takes priority over parameter 9, so the children of 1 come back.
		request.addParameter("id", "1");
		request.addParameter("checked", "true");
		request.addParameter("checkStyle", "checkbox");
		MockHttpServletResponse response = new MockHttpServletResponse();
		DynamicTreeBuilder servlet = new DynamicTreeBuilder();
		servlet.init(new MockServletConfig());
		servlet.service(request, response);

		// checked true marks every returned node, nested ones included.
		assertEquals("[{id:\"2\",name:\"b\",code:\"b\",parentId:\"1\",open:false,checked:true,nodes:["
				+ "{id:\"3\",name:\"c\",code:\"c\",parentId:\"2\",open:false,checked:true}]},"
				+ "{id:\"4\",name:\"d\",code:\"d\",parentId:\"1\",open:false,checked:true}]", response.getContentAsString());
	}
}
