/*
 * Builds a Spring context from applicationContext.xml once, when the class is first initialized,
 * and registers it with SpringContextHolder before any test method runs.
 */
package cn.calmero.framework.test;

import cn.calmero.framework.spring.SpringContextHolder;

import junit.framework.TestCase;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * <p/>
 * 此类不应该放在这里, 应该放在规定的目录
 * <p/>
 * <p/>
 * 实现DAO单元测试，载入Spring配置
 */
public class BaseTestCase extends TestCase {

    static {
        ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        // Must happen before DataUtil is first used, because its static field looks up a bean
        // through SpringContextHolder.
        SpringContextHolder.setContext(context);
    }

}
