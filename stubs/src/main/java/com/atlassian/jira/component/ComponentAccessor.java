// Stand-in for Jira's component lookup: the host context's beans.
package com.atlassian.jira.component;

import com.atlassian.jira.cache.request.RequestCacheController;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.security.JiraAuthenticationContext;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ComponentAccessor implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
        RequestCacheController.clearAll();
    }

    public static <T> T getComponent(Class<T> type) {
        return type.cast(RequestCacheController.CACHE.computeIfAbsent(type, context::getBean));
    }

    public static PermissionSchemeManager getPermissionSchemeManager() {
        return getComponent(PermissionSchemeManager.class);
    }

    public static JiraAuthenticationContext getJiraAuthenticationContext() {
        return getComponent(JiraAuthenticationContext.class);
    }
}
