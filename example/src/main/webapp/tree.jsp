<%@ page contentType="text/html; charset=UTF-8" isELIgnored="true" %>
<%@ taglib prefix="f" uri="http://calmero.cn/framework" %>
<html>
<head><title>Static tree</title></head>
<body>
<!-- tree.jsp?root=2 shows the departments under department 2 -->
<f:tree builder="cn.calmero.example.DeptTreeBuilder" parameter="${param.root}" />
</body>
</html>
