package cn.calmero.framework.json;

import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer implements JSONSerializer {

   
	public void serialize(Object obj, Writer os) {
		// SimpleDateFormat is not thread-safe, so each call makes its own.
		String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) obj);
		// The formatted date is written as a quoted string.
		new StringSerializer().serialize(value, os);
	}

	public Object deseialize(Class<?> paramType, String json) {
		
		return null;
	}

}
