// Stand-in for the Common Base Event library's CommonBaseEvent: the event's header, component ids,
// situation, context data and extended data, as util.EventFormatter writes them.
package org.eclipse.hyades.logging.events.cbe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library's CommonBaseEvent, which is an interface with a getter for each property,
 * this stub is a class without getters, and XmlWriter in the same package reads its
 * package-private fields directly.
 */
public class CommonBaseEvent {
	/** Attribute names of a component id, in the order of setSourceComponentId's parameters. */
	public static final String[] COMPONENT_ID_ATTRIBUTES = { "application", "component", "subComponent",
			"componentType", "componentIdType", "executionEnvironment", "instanceId", "location", "locationType",
			"processId", "threadId" };

	String extensionName;
	String creationTime;
	String globalInstanceId;
	Situation situation;
	String[] sourceComponentId;
	String[] reporterComponentId;
	final List<String[]> contextDataElements = new ArrayList<String[]>();
	final List<ExtendedDataElement> extendedDataElements = new ArrayList<ExtendedDataElement>();

	CommonBaseEvent() {
	}

	/** Clears every field. */
	public void init() {
		extensionName = creationTime = globalInstanceId = null;
		situation = null;
		sourceComponentId = reporterComponentId = null;
		contextDataElements.clear();
		extendedDataElements.clear();
	}

	public void setExtensionName(String extensionName) {
		this.extensionName = extensionName;
	}

	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	public void setGlobalInstanceId(String globalInstanceId) {
		this.globalInstanceId = globalInstanceId;
	}

	public void setSituation(Situation situation) {
		this.situation = situation;
	}

	public void setSourceComponentId(String application, String component, String subComponent,
			String componentType, String componentIdType, String executionEnvironment, String instanceId,
			String location, String locationType, String processId, String threadId) {
		sourceComponentId = new String[] { application, component, subComponent, componentType, componentIdType,
				executionEnvironment, instanceId, location, locationType, processId, threadId };
	}

	public void setReporterComponentId(String application, String component, String subComponent,
			String componentType, String componentIdType, String executionEnvironment, String instanceId,
			String location, String locationType, String processId, String threadId) {
		reporterComponentId = new String[] { application, component, subComponent, componentType, componentIdType,
				executionEnvironment, instanceId, location, locationType, processId, threadId };
	}

	public void addContextDataElementWithId(String contextType, String contextName, String contextId) {
		contextDataElements.add(new String[] { contextType, contextName, contextId });
	}

	public ExtendedDataElement addExtendedDataElement(String name, int type, String value) {
		return add(new ExtendedDataElement(name, type, Arrays.asList(value)));
	}

	public ExtendedDataElement addExtendedDataElement(String name, int type, String[] values) {
		return add(new ExtendedDataElement(name, type, Arrays.asList(values)));
	}

	public ExtendedDataElement addExtendedDataElementWithNoValue(String name) {
		return add(new ExtendedDataElement(name, 0, new ArrayList<String>()));
	}

	private ExtendedDataElement add(ExtendedDataElement element) {
		extendedDataElements.add(element);
		return element;
	}
}
