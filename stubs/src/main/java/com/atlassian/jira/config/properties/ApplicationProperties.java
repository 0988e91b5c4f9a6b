// Jira stand-in.
package com.atlassian.jira.config.properties;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ApplicationProperties {
    private final Map<String, Boolean> options = new HashMap<>();

    public boolean getOption(String key) {
        // An option that was never set reads false here, while Jira falls back to its shipped
        // default values, some of which are true.
        return options.getOrDefault(key, false);
    }

    public void setOption(String key, boolean value) {
        options.put(key, value);
    }
}
