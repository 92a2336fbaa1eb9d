/*
 * Chooses a JSON writer for an object by its runtime class and writes the object to a Writer. A
 * static table, built once, maps registered types to shared serializer instances. Lookup checks
 * array classes first, then walks the table in insertion order and takes the first type the class
 * is assignable to, with Object as the catch-all.
 */
package cn.calmero.framework.json;

import java.io.Writer;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Title: 序列化工具</p>
 */
public class SerializerManager {
	/**
	 * LinkedHashMap keeps insertion order, which decides precedence, so specific types must be
	 * registered before Map, Collection and Object.
	 */
	private static Map<Class<?>, JSONSerializer> serializeTypes = new LinkedHashMap<Class<?>, JSONSerializer>();

	static {
		serializeTypes.put(Byte.class, new PrimitiveSerializer());
		serializeTypes.put(Short.class, new PrimitiveSerializer());
		serializeTypes.put(Integer.class, new PrimitiveSerializer());
		serializeTypes.put(Long.class, new PrimitiveSerializer());
		serializeTypes.put(Float.class, new PrimitiveSerializer());
		serializeTypes.put(Double.class, new PrimitiveSerializer());
		serializeTypes.put(Character.class, new PrimitiveSerializer());
		serializeTypes.put(Boolean.class, new PrimitiveSerializer());
		serializeTypes.put(String.class, new StringSerializer());
		serializeTypes.put(BigDecimal.class, new BigDecimalSerializer());
		serializeTypes.put(Date.class, new DateSerializer());
		serializeTypes.put(Array.class, new ArraySerializer());
		serializeTypes.put(Map.class, new MapSerializer());
		serializeTypes.put(Collection.class, new CollectionSerializer());
		serializeTypes.put(Object.class, new BeanSerializer());
	}

	public static void serializer(Object obj, Writer writer) {
		// obj must not be null, since its class is read directly.
		Class<?> clz = obj.getClass();
		JSONSerializer serializer = getSerializer(clz);
		serializer.serialize(obj, writer);

	}

	private static JSONSerializer getSerializer(Class<?> clz) {
		if (clz.isArray()) {
			return serializeTypes.get(Array.class);
		}
		if (clz.isPrimitive()) {
			return serializeTypes.get(Byte.class);
		}
		Iterator<Class<?>> iter = serializeTypes.keySet().iterator();
		while (iter.hasNext()) {
			Class<?> key = iter.next();

			// The first match wins: an ArrayList passes the earlier keys and stops at Collection,
			// and a java.sql.Timestamp stops at Date.
			if (key.isAssignableFrom(clz)) {
                return serializeTypes.get(key);
			}

		}
		// 最一般情况下作为对象处理
		return serializeTypes.get(Object.class);

	}

}
