package cn.calmero.framework.json;

import java.io.Writer;

/**
 * One implementation per kind of value; SerializerManager picks one from the runtime class.
 */
public interface JSONSerializer {
	/**
	 * 序列化
	 * 
	 * @param obj
	 * @param os
	 */
	public void serialize(Object obj, Writer os);

	/**
	 * 反序列化
	 * 
	 * @param json
	 * @return
	 */
	public Object deseialize(Class<?> paramType, String json);
}
