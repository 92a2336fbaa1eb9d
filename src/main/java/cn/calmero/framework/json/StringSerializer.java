/*
 * Escapes a String with Spring's JavaScriptUtils and writes it between double quotes, so an
 * embedded double quote is written backslash-escaped; non-String input fails the cast.
 */
package cn.calmero.framework.json;

import java.io.Writer;

import org.springframework.web.util.JavaScriptUtils;

public class StringSerializer implements JSONSerializer {

   
	public void serialize(Object obj, Writer os) {
		String value = JavaScriptUtils.javaScriptEscape((String) obj);
		try {
			os.write("\"" + value + "\"");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object deseialize(Class<?> paramType, String json) {
		
		return null;
	}

}
