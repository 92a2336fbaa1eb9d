/*
 * Extends Spring's iBATIS DAO support with id generation through an injected
 * DataFieldMaxValueIncrementer and with a paging query helper. The getNext*ID methods call the
 * incrementer directly, so it must be set before any of them runs. queryForPaginatedList turns a
 * page number and size into a row offset and limit for SqlMapClientTemplate, and it can add a sort
 * clause to the parameter map.
 */
package cn.calmero.framework.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.util.Assert;

/**
 *  封装了IBatis的dao
 * 
 */
public class BaseIBatisDao extends SqlMapClientDaoSupport {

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
	 * 得到分页列表。
	 * 
	 * 当 sortByColumn 不为空时，向 params 中加入排序字段 orderByColumnSql（如 "age ASC"），
	 * 供动态 statement 以 $orderByColumnSql$ 引用
	 * 
	 * @param queryStatementId 查询的statement id
	 * @param params 查询参数，可为null
	 * @param pageNumber 页码，从1开始
	 * @param pageSize 每页记录数
	 * @param sortByColumn 排序字段，比如：sortByColumn="age"，只允许字母、数字、下划线和点，否则不排序
	 * @param sortAsc false表示降序
	 * @return 当前页的记录
	 */
	protected List queryForPaginatedList(String queryStatementId, Map<String, String> params, int pageNumber, int pageSize, String sortByColumn, boolean sortAsc)
	{

		Assert.hasText(queryStatementId, "queryStatementId can not be blank.");
		Assert.state(pageSize > 0, "pageSize must be greater than zero");
		
		if (params == null) {
			params = new HashMap<String, String>();
		}
		
		// 排序字段直接拼接进sql，只接受普通的列名
		if(StringUtils.isNotBlank(sortByColumn) && sortByColumn.matches("[A-Za-z0-9_.]+")) {
			StringBuffer orderByColumnSql = new StringBuffer();
			orderByColumnSql.append(sortByColumn).append(" ");
			if(sortAsc) {
				orderByColumnSql.append("ASC");
			} else {
				orderByColumnSql.append("DESC");
			}
			// When the caller passes its own map, this key is written into that same map.
			params.put("orderByColumnSql", orderByColumnSql.toString());
		}
			
		// pageNumber 3 with pageSize 20 gives skip 40 and max 20, which is rows 41 to 60 of the
		// result.
		int skip = (pageNumber - 1) * pageSize;
		int max = pageSize;
		return getSqlMapClientTemplate().queryForList(queryStatementId, params, skip, max);		
		
	}

}
