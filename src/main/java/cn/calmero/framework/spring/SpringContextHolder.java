/*
 * Keeps one static ApplicationContext so that classes Spring does not create can look up beans by
 * name.
 */
package cn.calmero.framework.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring的ApplicationContext，供非Spring管理的类取得Bean
 * 在applicationContext.xml中声明此Bean即可由容器注入
 */
public class SpringContextHolder implements ApplicationContextAware {

	/**
	 * Shared by all instances; calling getBean before it is set throws NullPointerException.
	 */
	private static ApplicationContext context;

	public static void setContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	/**
	 * Spring calls this when it creates the bean. The static setContext lets other code set the
	 * context without an instance.
	 */
	public void setApplicationContext(ApplicationContext applicationContext) {
		setContext(applicationContext);
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}
}
