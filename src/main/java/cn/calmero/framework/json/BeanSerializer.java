/*
 * Converts an object's properties with json-lib's JSONObject and writes the JSON text;
 * SerializerManager falls back to it when no other registered type matches.
 */
package cn.calmero.framework.json;

import java.io.Writer;

import net.sf.json.JSONObject;

public class BeanSerializer implements JSONSerializer {

   
	public void serialize(Object obj, Writer os) {
		String value =  JSONObject.fromObject(obj).toString();
		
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
