/*
 * Hands out new ids from database sequences and reads the current user's name. One shared
 * incrementer bean serves the no-argument getters. The named-sequence getters build a new Oracle
 * sequence incrementer over the dataSource bean on every call. Both bean lookups go through
 * SpringContextHolder, so its context must be set before this class is first touched.
 */
package cn.calmero.framework.utils;

import cn.calmero.framework.security.ClientSession;
import cn.calmero.framework.security.ClientSessionHolder;
import cn.calmero.framework.spring.SpringContextHolder;

import javax.sql.DataSource;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.OracleSequenceMaxValueIncrementer;

public class DataUtil {

    /**
     * Looked up once, during class initialization, so the context must already hold this bean at
     * that moment.
     */
    private static DataFieldMaxValueIncrementer incrementer = (DataFieldMaxValueIncrementer) SpringContextHolder
            .getBean("dataFieldMaxValueIncrementer");

    public static Long getNextLongIdFromSequence() {
        return incrementer.nextLongValue();
    }

    public static Integer getNextIntegerIdFromSequence() {
        return incrementer.nextIntValue();
    }

    public static String getNextStringIdFromSequence() {
        return incrementer.nextStringValue();
    }

    private static DataFieldMaxValueIncrementer getDataFieldMaxValueIncrementer(String sequence) {
        DataSource dataSource = (DataSource) SpringContextHolder.getBean("dataSource");
        // Nothing is cached here, so each call configures a new incrementer and every call may
        // name a different sequence.
        OracleSequenceMaxValueIncrementer incrementer = new OracleSequenceMaxValueIncrementer();
        incrementer.setDataSource(dataSource);
        incrementer.setIncrementerName(sequence);
        return incrementer;
    }

    public static Integer getNextIntegerID(String sequence) {
        return getDataFieldMaxValueIncrementer(sequence).nextIntValue();
    }

    public static Long getNextLongID(String sequence) {
        return getDataFieldMaxValueIncrementer(sequence).nextLongValue();
    }

    public static String getNextStringID(String sequence) {
        return getDataFieldMaxValueIncrementer(sequence).nextStringValue();
    }

    public static String getCurrentUserName() {
        ClientSession clientSession = ClientSessionHolder.getClientSession();

        return clientSession.getUserName();
    }

}
