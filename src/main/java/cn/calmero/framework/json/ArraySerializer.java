/*
 * Converts an array with json-lib's JSONArray and writes the JSON text, rethrowing write failures
 * unchecked; SerializerManager picks it for array classes.
 */
package cn.calmero.framework.json;

import java.io.Writer;

import net.sf.json.JSONArray;

public class ArraySerializer implements JSONSerializer {

   
	public void serialize(Object obj, Writer os) {
		String s =  JSONArray.fromObject(obj).toString();
		
		try {
			os.write(s);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object deseialize(Class<?> paramType, String json) {
		
		return null;
	}

}
