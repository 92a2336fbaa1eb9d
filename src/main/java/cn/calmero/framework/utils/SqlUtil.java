/*
 * Caches SQL statements per classpath properties file, keyed by file name, and looks statements up
 * by id. loadSQLFile first checks the concurrent map without locking. It then checks again under
 * one shared lock, so concurrent first callers read the file only once. loadSQL relies on
 * loadSQLFile and returns a single property from the loaded file.
 */
package cn.calmero.framework.utils;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * sql语句加载工具，将sql语句文件通过sqlID获取其对应的sql语句
 * 
 */
public class SqlUtil {
	private static Log	log		= LogFactory.getLog(SqlUtil.class);

    private static Map<String, Properties> sqlMap = new ConcurrentHashMap<String, Properties>();
    
    private static Lock lock = new ReentrantLock();
    
    /**
     * 根据sql语句文件名，和sqlId 加载sql
     * @param fileName
     * @param sqlId
     * @return sql语句
     */
    public static String loadSQL(String fileName, String sqlId) {
        Properties properties = loadSQLFile(fileName);
        return properties.getProperty(sqlId);
    }

    /**
     * 根据sql语句文件名加载sql文件，并返回Properties集合
     * @param fileName
     * @return Properties
     */
    public static Properties loadSQLFile(String fileName) {
        if (!sqlMap.containsKey(fileName)) {
            lock.lock();
            try{
                // Check again under the lock, because another thread may have loaded the file
                // while this one waited.
                if (!sqlMap.containsKey(fileName)) {
                	if(log.isDebugEnabled()){
    	        		log.debug("load SQLFile："+fileName);
    	        	}
                	
                    try{
                        Properties properties = PropertiesLoaderUtils.loadProperties(new ClassPathResource(fileName));
                        sqlMap.put(fileName, properties);
                    } catch ( Exception e) {
                		// A failed load is only logged and nothing is cached, so this call returns
                		// null and the next call reads the file again.
                		log.error("加载sql文件["+fileName+"]出错，原因：" + e.getMessage(), e);
                    }
                }
            }finally{
                lock.unlock();
            }
        }
        return sqlMap.get(fileName);
    }
}
