/*
 * Loads one Spring context from two classpath XML files the first time the class is used, and
 * hands that same instance to every caller.
 */
package at.mimetor.dvs.common.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringAdapter {
	private static ApplicationContext _ctx = null;

	static {
		_ctx = new ClassPathXmlApplicationContext(new String[] {
				"spring-common-config.xml", "spring-config.xml" });
	}

	public static ApplicationContext getContext() {
		return _ctx;
	}
}
