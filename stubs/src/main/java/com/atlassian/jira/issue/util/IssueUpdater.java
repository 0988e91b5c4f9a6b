// Jira stand-in.
package com.atlassian.jira.issue.util;

import org.springframework.stereotype.Component;

@Component
public class IssueUpdater {
    public void doUpdate(IssueUpdateBean bean, boolean generateChangeItems) {
        // generateChangeItems is ignored and no change history is written, unlike Jira's doUpdate.
        bean.change.run();
    }
}
