/*
 * Describes a workflow work item: its id and type, the task template name and valid-from date, and
 * the task instance description. SecurityWorkflowEvent holds it through setWorkItemInfo.
 */
package com.ibm.security.events.sef;

import java.util.Date;

/**
 * A WorkItemInfoType element of a security event; created by SecurityEventFactory.
 */
public interface WorkItemInfoType {
	public void setId(String id);

	public String getId();

	/**
	 * The setter is named setWorkItemType, not setType.
	 */
	public void setWorkItemType(String type);

	public String getWorkItemType();

	public void setTaskTemplateName(String taskTemplateName);

	public String getTaskTemplateName();

	public void setTaskTemplateValidFrom(Date taskTemplateValidFrom);

	public Date getTaskTemplateValidFrom();

	public void setTaskInstanceDescription(String taskInstanceDescription);

	public String getTaskInstanceDescription();
}
