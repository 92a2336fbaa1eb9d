/*
 * Casts the value to BigDecimal, so other types throw ClassCastException, and writes its toString
 * text unquoted, rethrowing write failures unchecked.
 */
package cn.calmero.framework.json;

import java.io.Writer;
import java.math.BigDecimal;

public class BigDecimalSerializer implements JSONSerializer {

   
	public void serialize(Object obj, Writer os) {
		BigDecimal number = ((BigDecimal)obj);
		String value = number.toString();
		
		try {
			os.write(value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object deseialize(Class<?> paramType, String json) {
		
		return null;
	}

}
