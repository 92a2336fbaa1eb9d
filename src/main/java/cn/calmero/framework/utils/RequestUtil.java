/*
 * Reads request parameters from the current XWork ActionContext and converts them to typed values.
 * Every typed getter goes through getParameter, returns null when the parameter is absent, and
 * otherwise parses the first value.
 */
package cn.calmero.framework.utils;

import com.opensymphony.xwork2.ActionContext;

import java.util.Map;

public class RequestUtil {

	/**
	 * 取request中参数
	 */
	public static String getParameter(String name) {
		Map<String, Object> parameterMap = ActionContext.getContext().getParameters(); //由Web前端传递到后台的参数.
        // Parameters arrive as string arrays and only the first is kept, so a request with
        // id=3&id=4 yields 3.
        String[] values = (String[])parameterMap.get(name);
        if(values==null){
        	return null;
        }else{
        	return values[0];
        }
	}
	
	public static String getStringParameter(String name){
		return getParameter(name);
	}
	
	public static Long getLongParameter(String name){
		String value = getStringParameter(name);
		if(value==null){
			return null;
		}else{
			// Only a missing parameter yields null, while text such as abc makes valueOf throw
			// NumberFormatException.
			return Long.valueOf(value);
		}
	}
	
	public static Integer getIntegerParameter(String name){
		String value = getStringParameter(name);
		if(value==null){
			return null;
		}else{
			return Integer.valueOf(value);
		}
	}
	
	public static Double getDoubleParameter(String name){
		String value = getStringParameter(name);
		if(value==null){
			return null;
		}else{
			return Double.valueOf(value);
		}
	}
	
	public static Float getFloatParameter(String name){
		String value = getStringParameter(name);
		if(value==null){
			return null;
		}else{
			return Float.valueOf(value);
		}
	}
	
	public static Boolean getBooleanParameter(String name){
		String value = getStringParameter(name);
		if(value==null){
			return null;
		}else{
			// True only for true, on or yes in any case, or exactly 1, while any other text, even
			// an empty one, gives false.
			if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("yes") || value.equals("1")){
				return Boolean.TRUE;
			}else{
				return Boolean.FALSE;
			}
		}
	}

}
