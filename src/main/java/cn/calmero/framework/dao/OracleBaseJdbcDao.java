package cn.calmero.framework.dao;

import cn.calmero.framework.spring.SpringContextHolder;

import javax.sql.DataSource;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.OracleSequenceMaxValueIncrementer;

/**
 * Oracle专用的BaseJdbcDao
 * 
 *  
 */
public class OracleBaseJdbcDao extends BaseJdbcDao {
	/**
	 * 返回分页查询的SQL
	 * 在原始SQL外加入按其排序编号的 rownum as num 列，再按 num 过滤：
	 * select * from (select rownum as num, t.* from (sql) t) a where num > x1 and num <= y1
	 * 其中x1为（pageNumber -1）*pageSize，y1为（pageNumber）*pageSize
	 * 
	 * @param sql  以"select "开头的sql
	 * @param pageNumber 页码，从1开始
	 * @param pageSize 每页记录数
	 */
	public String getPaginationSql(String sql, Integer pageNumber, Integer pageSize) {
		// Example: pageNumber 2, pageSize 10 gives num > 10 and num <= 20, i.e. rows 11 to 20.
		int start = (pageNumber - 1) * pageSize;
		int end = start + pageSize;
		String prefix = "(select rownum as num, t.* from (";
		String newSql = prefix + sql + ") t) a ";
		return "select * from " + newSql + "where num > " + start + " and num <= " + end;
	}

	
	/**
	 * Builds a new incrementer on each call from the "dataSource" bean, independent of the
	 * injected one.
	 */
	private DataFieldMaxValueIncrementer getDataFieldMaxValueIncrementer(String sequence) {
		DataSource dataSource = (DataSource) SpringContextHolder.getBean("dataSource");
		OracleSequenceMaxValueIncrementer incrementer = new OracleSequenceMaxValueIncrementer();
        incrementer.setDataSource(dataSource);
        incrementer.setIncrementerName(sequence);
		return incrementer;	
	}
	
	/**
	 * These overloads take the sequence name per call instead of using the injected incrementer.
	 */
	public Integer getNextIntegerID(String sequence) {
		return getDataFieldMaxValueIncrementer(sequence).nextIntValue();
	}

	public Long getNextLongID(String sequence) {
		return getDataFieldMaxValueIncrementer(sequence).nextLongValue();
	}

	public String getNextStringID(String sequence) {
		return getDataFieldMaxValueIncrementer(sequence).nextStringValue();
	}
	
}
