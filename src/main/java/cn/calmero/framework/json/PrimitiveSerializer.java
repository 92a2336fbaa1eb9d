package cn.calmero.framework.json;

import java.io.Writer;

import org.springframework.web.util.JavaScriptUtils;

public class PrimitiveSerializer implements JSONSerializer {

	public void serialize(Object obj, Writer os) {
		try {
			// obj must not be null. Booleans become bare literals; characters are written as
			// quoted strings; numbers are escaped but written without quotes.
			if (obj.equals(Boolean.TRUE)) {
				os.write("true");
			} else if (obj.equals(Boolean.FALSE)) {
				os.write("false");
			} else if (obj instanceof Character) {
				new StringSerializer().serialize(obj.toString(), os);
			} else {
				String value = JavaScriptUtils.javaScriptEscape(obj.toString());
				os.write(value);
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object deseialize(Class<?> paramType, String json) {

		return null;
	}

}
