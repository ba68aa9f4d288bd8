/*
 * Holds the parts of a deferred JSON page result: a page id, page content kept as JSON text, a map
 * of string macros and an optional HTTP status code. Subclasses add only a result kind or resume
 * data. execute throws IllegalStateException whenever it is called, so the task itself does no
 * rendering.
 */
package com.ibm.security.access.extension.authn.task;

import com.ibm.security.access.extension.authn.AuthenticationMechanismContext;
import com.ibm.security.access.extension.authn.AuthenticationMechanismResultTask;

import java.util.HashMap;
import java.util.Map;

import javax.json.JsonObject;
import javax.json.JsonValue;

public abstract class JsonPageTask implements AuthenticationMechanismResultTask {
	protected String pageId = null;
	protected String pageContent = null;
	protected Map<String, String> macros;
	/**
	 * Stays null until setStatusCode is called, so an unset status can be told apart from any
	 * integer code.
	 */
	protected Integer statusCode = null;
	public static final String EMPTY_JSON = "{}";

	public static int HTTP_OK = 200;
	public static int HTTP_OK_CREATED = 201;
	public static int HTTP_OK_NO_CONTENT = 204;

	public JsonPageTask() {
		macros = new HashMap<String, String>();
	}

	public String getPageId() { 
		return pageId;
	}

	public void setPageId(String pageId) { 
		this.pageId = pageId;
	}

	public String getPageContent() {
		return pageContent;
	}

	public void setPageContent(JsonObject obj) {
		// A null object stores the EMPTY_JSON text "{}" rather than null; the field is null only
		// until this method is first called.
		pageContent = (obj != null) ? obj.toString() : EMPTY_JSON;
	}

	public Map<String, String> getMacros() {
		return macros;
	}

	public void setMacros(Map<String, String> m) {
		// Replaces the map itself, so later setMacro calls write into the caller's map.
		this.macros = m;
	}

	public String getMacro(String name) {
		return macros.get(name);
	}

	public void setMacro(String name, String value) {
		macros.put(name, value);
	}

	public void setMacro(String name, JsonValue value) {
		// Stores the value's JSON text, so a JSON string value keeps its surrounding quotes.
		macros.put(name, value.toString());
	}

	public void setStatusCode(int code) {
		this.statusCode = new Integer(code);
	}

	public Integer getStatusCode() {
		return this.statusCode;
	}

	// interface method - not implemented here
	public void execute(AuthenticationMechanismContext context) {
		throw new IllegalStateException("This method should not be manually invoked.");
	}
}
