/*
 * Callback contract for mail-merge progress: merge start, each merging step, completion.
 */
package com.ibm.symphony.mailmerge.services;

public interface IMailMergeListener {
	public void handleMergeStartEvent(MailMergeEvent event);
	public void handleMergingEvent(MailMergeEvent event);
	public void handleMergeCompleteEvent(MailMergeEvent event);
}
