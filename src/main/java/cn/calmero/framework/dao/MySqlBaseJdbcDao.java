package cn.calmero.framework.dao;

/**
 * MySql专用的BaseJdbcDao
 * 
 * 
 */
public class MySqlBaseJdbcDao extends BaseJdbcDao {

	/**
	 * 返回分页查询的SQL，在原始SQL后加上 limit offset,rows
	 * 
	 * @param sql  原始的SQL语句
	 * @param pageNumber 页码，从1开始
	 * @param pageSize 每页记录数
	 */
	public String getPaginationSql(String sql, Integer pageNumber, Integer pageSize) {
		// Example: pageNumber 2, pageSize 10 appends " limit 10,10". A null argument throws on
		// unboxing.
		int start = (pageNumber - 1) * pageSize;
		int limit = pageSize;
		return sql + " limit " + start + "," + limit;
	}
}
