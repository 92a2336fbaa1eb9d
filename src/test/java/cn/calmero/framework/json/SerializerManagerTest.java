/*
 * Checks that SerializerManager sends each kind of value to its serializer. Strings are quoted and
 * escaped, and numbers and booleans are printed bare. Dates are formatted and quoted, arrays and
 * lists become JSON arrays, and maps and beans become objects.
 */
package cn.calmero.framework.json;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import junit.framework.TestCase;

public class SerializerManagerTest extends TestCase {

	public void testEachKindReachesItsSerializer() {
		assertEquals("\"say \\\"hi\\\"\"", serialize("say \"hi\""));
		assertEquals("42", serialize(Integer.valueOf(42)));
		assertEquals("true", serialize(Boolean.TRUE));
		// BigDecimal keeps its scale, giving 12.50 rather than 12.5.
		assertEquals("12.50", serialize(new BigDecimal("12.50")));
		Calendar date = new GregorianCalendar(2026, Calendar.DECEMBER, 17, 9, 5, 3);
		assertEquals("\"2026-12-17 09:05:03\"", serialize(date.getTime()));
		assertEquals("[1,2]", serialize(new int[] { 1, 2 }));
		assertEquals("{\"a\":1}", serialize(Collections.singletonMap("a", 1)));
		assertEquals("[\"x\",\"y\"]", serialize(Arrays.asList("x", "y")));
		// A bean is written through its getters, so getName gives the key name.
		assertEquals("{\"name\":\"n\"}", serialize(new Bean()));
	}

	private String serialize(Object obj) {
		StringWriter writer = new StringWriter();
		SerializerManager.serializer(obj, writer);
		return writer.toString();
	}

	public static class Bean {
		public String getName() {
			return "n";
		}
	}
}
