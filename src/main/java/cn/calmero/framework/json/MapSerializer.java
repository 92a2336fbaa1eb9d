/*
 * Converts a Map with json-lib's JSONObject and writes the JSON object text, rethrowing write
 * failures unchecked; SerializerManager picks it for Map types.
 */
package cn.calmero.framework.json;

import java.io.Writer;

import net.sf.json.JSONObject;

public class MapSerializer implements JSONSerializer {

   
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
