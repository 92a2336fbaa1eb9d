/*
 * Converts any throwable into a ServiceException. An existing ServiceException passes through
 * unchanged, and Spring data-access failures become DATABASE_ERROR. Anything else becomes
 * SYSTEM_ERROR with the cause attached, and null becomes SYSTEM_ERROR with no cause.
 */
package cn.calmero.framework.utils;

import cn.calmero.framework.exception.FrameworkExceptions;
import cn.calmero.framework.exception.ServiceException;

import org.springframework.dao.DataAccessException;

public class ExceptionUtils {

    public static ServiceException translateException(Throwable t) {
        if(t == null) {
            return new ServiceException(FrameworkExceptions.SYSTEM_ERROR);
        } else if(t instanceof ServiceException) {
            return (ServiceException) t;
        } else if(t instanceof DataAccessException) {
            return new ServiceException(FrameworkExceptions.DATABASE_ERROR,t);
        } else {
            return new ServiceException(FrameworkExceptions.SYSTEM_ERROR,t);
        }
    }

}
