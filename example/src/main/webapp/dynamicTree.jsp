<%@ page contentType="text/html; charset=UTF-8" isELIgnored="true" %>
<%@ taglib prefix="f" uri="http://calmero.cn/framework" %>
<html>
<head><title>Dynamic tree</title></head>
<body>
<f:tree builder="cn.calmero.example.DeptTreeBuilder" dynamic="true" checkable="true" />
</body>
</html>
