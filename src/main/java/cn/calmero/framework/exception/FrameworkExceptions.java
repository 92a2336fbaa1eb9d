/*
 * Declares message strings for common error categories; interface fields are implicitly public
 * static final constants.
 */
package cn.calmero.framework.exception;

/**
 *  系统异常码
 * 
 */
public interface FrameworkExceptions {
    String PERMISSION_DENY = "拒绝";
    String FOREIGNKEY_CONSTRAINT = "外键约束";
    String CONNECTION_FAILED = "数据库连接失败";
    /**
     * sql错误
     */
    String DATABASE_ERROR = "数据库错误";
    String SYSTEM_ERROR = "系统内部错误";
    
}
