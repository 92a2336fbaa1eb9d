/*
 * Changes XWork's exception mapping so that the configured mappings are matched against the
 * ServiceException from ExceptionUtils.translateException instead of against the raw exception.
 * When a mapping matches, its result name is returned and the original exception is published for
 * the view. Otherwise the original exception is rethrown.
 */
package cn.calmero.framework.interceptor;

import cn.calmero.framework.exception.ServiceException;
import cn.calmero.framework.utils.ExceptionUtils;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.config.entities.ExceptionMappingConfig;
import com.opensymphony.xwork2.interceptor.ExceptionHolder;
import com.opensymphony.xwork2.interceptor.ExceptionMappingInterceptor;

import java.util.List;

/**
 *  自定义记录的异常拦截器
 *   
 *  
 */
public class EDFExceptionMappingInterceptor extends ExceptionMappingInterceptor {

	private static final long serialVersionUID = -4020894061583998690L;
	
	public String intercept(ActionInvocation invocation) throws Exception {
		String result;
		try {
			result = invocation.invoke();
		} catch (Exception e) {
			// Logging happens before translation, so the log records the raw exception.
			if (isLogEnabled()) {
				handleLogging(e);
			}
            ServiceException se = ExceptionUtils.translateException(e);	
			@SuppressWarnings("unchecked")
			List<ExceptionMappingConfig> exceptionMappings = invocation.getProxy().getConfig().getExceptionMappings();
			String mappedResult = findResultFromExceptions(exceptionMappings, se);
			if (mappedResult != null) {
                result = mappedResult;
                // The holder wraps the untranslated exception, so views see e rather than se.
                publishException(invocation, new ExceptionHolder(e));
            } else {
                throw e;
            }
		}
		return result;
	}

}
