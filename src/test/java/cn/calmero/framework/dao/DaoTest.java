/*
 * Runs the JDBC, iBatis and DataUtil helpers against the test database. It checks SQL loading,
 * MySQL- and Oracle-style paging, sequence ids and the current user name. Several DAOs draw ids
 * from one shared counter, so those tests read a starting value and then assert the values that
 * follow it.
 */
package cn.calmero.framework.dao;

import cn.calmero.framework.security.ClientSession;
import cn.calmero.framework.security.ClientSessionHolder;
import cn.calmero.framework.spring.SpringContextHolder;
import cn.calmero.framework.test.BaseTestCase;
import cn.calmero.framework.utils.DataUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The DAOs and DataUtil on H2 in memory, as applicationContext.xml joins them.
 */
public class DaoTest extends BaseTestCase {

	/**
	 * Looked up while the test instance is built, so SpringContextHolder must already hold a
	 * context by then.
	 */
	private SampleDao sampleDao = (SampleDao) SpringContextHolder.getBean("sampleDao");
	private OracleBaseJdbcDao oracleDao = (OracleBaseJdbcDao) SpringContextHolder.getBean("oracleDao");
	private MySqlBaseJdbcDao mySqlDao = (MySqlBaseJdbcDao) SpringContextHolder.getBean("mySqlDao");
	private BaseIBatisDao iBatisDao = (BaseIBatisDao) SpringContextHolder.getBean("iBatisDao");

	public void testLoadSQLReadsTheSubclassFile() {
		assertEquals("select name from person where id = :id", sampleDao.loadSQL("findPerson"));
		assertNull(sampleDao.loadSQL("unknown"));
	}

	public void testPaginationSql() {
		Integer[] rows = { 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
		// Page 2 of size 10 skips the first ten rows, so ascending ids give 11 to 20.
		assertEquals(Arrays.asList(rows), mySqlDao.getJdbcTemplate().queryForList(
				mySqlDao.getPaginationSql("select id from person order by id", 2, 10), Integer.class));
		List<Map<String, Object>> page = oracleDao.getJdbcTemplate().queryForList(
				oracleDao.getPaginationSql("select id from person order by id desc", 2, 10));
		assertEquals(10, page.size());
		// The same page on a descending query runs from 15 down to 6.
		assertEquals(15, page.get(0).get("ID"));
		assertEquals(6, page.get(9).get("ID"));
	}

	public void testNamedSequence() {
		// Each getter advances the named sequence once, whatever type it returns, giving 100, 101
		// and 102.
		assertEquals(Integer.valueOf(100), oracleDao.getNextIntegerID("seq_dao"));
		assertEquals(Long.valueOf(101), oracleDao.getNextLongID("seq_dao"));
		assertEquals("102", oracleDao.getNextStringID("seq_dao"));
	}

	public void testInjectedIncrementer() {
		// The sampleDao and iBatisDao getters draw from one counter, so six calls give first to
		// first + 5.
		int first = sampleDao.getNextIntegerID();
		assertEquals(Long.valueOf(first + 1), sampleDao.getNextLongID());
		assertEquals(String.valueOf(first + 2), sampleDao.getNextStringID());
		assertEquals(Integer.valueOf(first + 3), iBatisDao.getNextIntegerID());
		assertEquals(Long.valueOf(first + 4), iBatisDao.getNextLongID());
		assertEquals(String.valueOf(first + 5), iBatisDao.getNextStringID());
	}

	public void testQueryForPaginatedListSorts() {
		assertEquals(Arrays.asList(4, 5, 6), iBatisDao.queryForPaginatedList("findPersonIds", null, 2, 3, "id", true));
		assertEquals(Arrays.asList(22, 21, 20), iBatisDao.queryForPaginatedList("findPersonIds", null, 2, 3, "id", false));
		// A sort column that is not a plain column name gives the ascending order, even when
		// descending is asked for.
		assertEquals(Arrays.asList(4, 5, 6), iBatisDao.queryForPaginatedList("findPersonIds", null, 2, 3, "id;drop table person", false));
	}

	public void testDataUtil() {
		// Only the steps from the first value of the default sequence are checked, while the named
		// seq_util gives the fixed values 200, 201 and 202.
		int first = DataUtil.getNextIntegerIdFromSequence();
		assertEquals(Long.valueOf(first + 1), DataUtil.getNextLongIdFromSequence());
		assertEquals(String.valueOf(first + 2), DataUtil.getNextStringIdFromSequence());
		assertEquals(Integer.valueOf(200), DataUtil.getNextIntegerID("seq_util"));
		assertEquals(Long.valueOf(201), DataUtil.getNextLongID("seq_util"));
		assertEquals("202", DataUtil.getNextStringID("seq_util"));

		ClientSession clientSession = new ClientSession();
		clientSession.setUserName("tom");
		ClientSessionHolder.setClientSession(clientSession);
		assertEquals("tom", DataUtil.getCurrentUserName());
	}
}

/**
 * Empty subclass that the sampleDao bean is an instance of; testLoadSQL expects it to find the
 * findPerson statement.
 */
class SampleDao extends BaseJdbcDao {
}
