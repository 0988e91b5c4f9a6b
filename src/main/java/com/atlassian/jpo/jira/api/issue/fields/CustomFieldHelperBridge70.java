/*
 * Returns the issue types a Jira 7.0+ custom field is associated with. It reads them straight from
 * CustomField.getAssociatedIssueTypes, with no filtering or copying.
 */
package com.atlassian.jpo.jira.api.issue.fields;

import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jpo.apis.SupportedVersions;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.issue.fields.CustomFieldHelperBridge70")
@SupportedVersions(minInclusive = "7.0")
public class CustomFieldHelperBridge70 implements CustomFieldHelperBridge {

    @Override
    public List<IssueType> getAssociatedIssueTypes(final CustomField customField) {
        return customField.getAssociatedIssueTypes();
    }
}
