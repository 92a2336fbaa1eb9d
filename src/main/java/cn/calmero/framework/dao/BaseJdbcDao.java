/*
 * Adds id generation through an injected DataFieldMaxValueIncrementer, and per-class SQL text
 * loading, to Spring's NamedParameterJdbcDaoSupport. Each getNext*ID call goes straight to the
 * incrementer, so the setter must run before any of them. loadSQL builds a path from the runtime
 * class and hands it, with the sql id, to SqlUtil.
 */
package cn.calmero.framework.dao;

import cn.calmero.framework.utils.SqlUtil;

import org.apache.commons.lang.ClassUtils;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 *  基础Dao
 * 
 */
public class BaseJdbcDao extends NamedParameterJdbcDaoSupport {

	private DataFieldMaxValueIncrementer dataFieldMaxValueIncrementer;

	public DataFieldMaxValueIncrementer getDataFieldMaxValueIncrementer() {
		return dataFieldMaxValueIncrementer;
	}

	public void setDataFieldMaxValueIncrementer(DataFieldMaxValueIncrementer dataFieldMaxValueIncrementer) {
		this.dataFieldMaxValueIncrementer = dataFieldMaxValueIncrementer;
	}

	public Integer getNextIntegerID() {
		return getDataFieldMaxValueIncrementer().nextIntValue();
	}

	public Long getNextLongID() {
		return getDataFieldMaxValueIncrementer().nextLongValue();
	}

	public String getNextStringID() {
		return getDataFieldMaxValueIncrementer().nextStringValue();
	}

	/**
	 * 根据当前类名称，读取同包下sql目录中相应的sql文件的，sqlId的语句
	 * 如：com.emag.UserDao，读取 com/emag/sql/UserDao.sql 的<#sqlId#>
	 * @param sqlId sql定义的sql id
	 * @return Sql语句
	 */
	public String loadSQL(String sqlId) {
		// getClass() is the runtime subclass, so each DAO reads its own file, e.g.
		// cn.calmero.x.UserDao reads cn/calmero/x/sql/UserDao.sql.
		String simpleClassName = ClassUtils.getShortClassName(getClass());
		// The package dots become slashes, so the "sql" folder sits inside the DAO's own package
		// directory.
		String sqlPath = ClassUtils.getPackageName(getClass()).replace('.', '/') + "/sql/" +  simpleClassName+ ".sql";
		return SqlUtil.loadSQL(sqlPath, sqlId);
	}
	
}
