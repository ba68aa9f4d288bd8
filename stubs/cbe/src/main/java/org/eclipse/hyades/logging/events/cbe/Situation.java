// Stand-in for the Common Base Event library's Situation: here only the report situation that
// security events carry.
package org.eclipse.hyades.logging.events.cbe;

public class Situation {
	String categoryName;
	String reasoningScope;
	String reportCategory;

	public void setReportSituation(String reasoningScope, String reportCategory) {
		this.categoryName = "ReportSituation";
		this.reasoningScope = reasoningScope;
		this.reportCategory = reportCategory;
	}
}
