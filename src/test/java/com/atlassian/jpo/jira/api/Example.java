/*
 * Boots a Spring context that scans com.atlassian.jira, then loads plugin-context.xml as its child
 * so plugin beans can get host beans injected. It prints each bean whose name starts with
 * com.atlassian.jpo together with its class, then their count and the Jira build version.
 */
package com.atlassian.jpo.jira.api;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Example {

    public static void main(final String[] args) {
        final AnnotationConfigApplicationContext host = new AnnotationConfigApplicationContext("com.atlassian.jira");
        final ClassPathXmlApplicationContext plugin =
                new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/plugin-context.xml"}, host);
        int count = 0;
        for (final String name : plugin.getBeanDefinitionNames()) {
            if (name.startsWith("com.atlassian.jpo")) {
                System.out.println(name + " -> " + plugin.getBean(name).getClass().getName());
                count++;
            }
        }
        System.out.println(count + " bridges at Jira " + com.atlassian.jira.util.BuildUtils.getVersion());
    }
}
