/*
 * A JSON page task for the PAUSE delayed result that also records a resume URI base and a set of
 * named resume URI parameters.
 */
package com.ibm.security.access.extension.authn.task;

import com.ibm.security.access.extension.authn.AuthenticationMechanismResultPauseTask;

import java.util.HashMap;
import java.util.Map;

public class JsonPagePauseTask extends JsonPageTask implements AuthenticationMechanismResultPauseTask {
	protected String resumeUriBase;
	/**
	 * Starts empty, and setResumeUriParameter puts into whichever map is current, so a second put
	 * for the same name overwrites the first.
	 */
	protected Map<String, String> resumeUriParameters = new HashMap<String, String>();
	
	public String getResumeUriBase() { return resumeUriBase; }
	
	public void setResumeUriBase(String resumeUriBase) {
		this.resumeUriBase = resumeUriBase;
	}
	
	public Map<String, String> getResumeUriParameters() {
		return resumeUriParameters;
	}
	
	/**
	 * Replaces the map itself rather than copying it, so later setResumeUriParameter calls write
	 * into the map the caller passed in.
	 */
	public void setResumeUriParameters(Map<String, String> resumeUriParams) {
		this.resumeUriParameters = resumeUriParams;
	}
	
	public String getResumeUriParameter(String name) {
		return this.resumeUriParameters.get(name);
	}
	
	public void setResumeUriParameter(String name, String value) {
		resumeUriParameters.put(name, value);
	}
}
