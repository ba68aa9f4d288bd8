package com.ibm.security.events.sef;

import java.util.Date;
import java.util.Properties;

/**
 * The base object for events. This is an interface that is extended for each Security
 * Event type.
 * <p>
 * Each {@link SecurityEvent}
 * has commonly-defined properties (eg. creation time, global id) that clients can access.
 *  
 * 
 *
 */
public interface SecurityEvent {
	
    /**
     * Pre-defined base event type key, prefixed with this interface's name
     */
    String BASE_EVENT_TYPE = SecurityEvent.class.getName() + ".baseEventType";
    /**
     * Pre-defined component id (used in event definitions)
     */
    String COMMON_BASE_EVENT = "CommonBaseEvent";
	
    /**
     * Sets the outcome of an audited event 
     * 
     * @param outcome the event's outcome
     */
	public void setOutcome(OutcomeType outcome);
	
	/**
	 * Returns the outcome of an event
	 * @return the event's outcome
	 */
	public OutcomeType getOutcome();	

	/**
	 * Sets the start time of an audited event.  If endTime is set, this value indicates a time interval.
	 * @param startTime the event's start time
	 */
	public void setStartTime(Date startTime);
	
	/**
	 * Returns the start time of an event
	 * @return the event's start time
	 */
	public Date getStartTime();	

	/**
	 * Sets the end time of an audited event.  If endTime is set, this value indicates a time interval.	 
	 * @param endTime the event's end time. 
	 */
	public void setEndTime(Date endTime);

	/**
	 * Returns the end time of an event
	 * @return the event's end time
	 */
	public Date getEndTime();
	
	/**
	 * Sets the trail ID of an audited event.  This field can be used to identify a related series
	 * of events.
	 * 
	 * @param eventTrailId the event's trail id 
	 */
	public void setEventTrailId(String[] eventTrailId);

	/**
	 * Returns the event trail ID
	 * @return the event's trail ID
	 */
	public String[] getEventTrailId();
	
	/**
	 * Sets the creation time of an audited event. 
	 * 
	 * @param creationTime the event's creation time
	 */
	public void setCreationTime(Date creationTime);

	
	/**
	 * Returns the creation time of an audited event
	 * @return the event creation time
	 */
	public Date getCreationTime();
		
	/**
	 * Sets the universally unique ID of an audited event. This value, along
	 * with the event type, will allow event correlation.
	 * 
	 * @param globalInstanceId the global id
	 */
	public void setGlobalInstanceId(String globalInstanceId);
	
	/**
	 * Returns the universally unique id of an audited event
	 * @return the global id
	 */
	public String getGlobalInstanceId();	
 
	/**
	 * The component ID of the component that is causing the events. What 
	 * actually caused the event to be written. 
	 * @param sourceComponentId
	 */	
	public void setSourceComponentId(ComponentIdType sourceComponentId);
	
	/**
	 * Get the source component Id type. What actually caused the event to be written
	 */	
	public ComponentIdType getSourceComponentId();
	
	
	/**
	 * The component ID of the component that is reporting the event. This 
	 * would be the component that actually writes the event to the event log.
	 * 
	 * @param reporterComponentId
	 */	
	public void setReporterComponentId(ComponentIdType reporterComponentId);
	
	/**
	 * Get the reporter component ID. This would be the component that actually 
	 * writes the event to the event log
	 */	
	public ComponentIdType getReporterComponentId();
	
	/**
	 * Gets the event type, as defined in the SEF Event configuration
	 * @return the event type
	 */
	public String getEventType();

	/**
	 * Tells whether the event has been completed by a build.
	 * @return true once a build has completed the event
	 */
	public boolean isComplete();
	
    /**
     * Builds a CommonBaseEvent object.
     * 
     * Note that the returned object can be cast as a CommonBaseEvent.
     * It is typed as an Object only because the CommonBaseEvent class
     * may be taken from another jar file. It is typed as an Object to avoid
     * class loader conflicts.
     * 
     * Clients should opt to use buildEventString() if possible.
     * 
     * @param name value pair used for string substitution
     * @return the built event
     * @throws SecurityEventConfigurationException
     * @throws SecurityEventCompletionException
     * @throws SecurityEventValidationException
     */
	public Object buildEvent(Properties name)
	throws SecurityEventConfigurationException,
		SecurityEventCompletionException,
		SecurityEventValidationException;

    /**
     * Builds a String representation of the CommonBaseEvent.
     * 
     * @param name value pair used for string substitution
     * @return the built event as a String
     * @throws SecurityEventConfigurationException
     * @throws SecurityEventCompletionException
     * @throws SecurityEventValidationException
     */
	public String buildEventString(Properties name)
	throws SecurityEventConfigurationException,
		SecurityEventCompletionException,
		SecurityEventValidationException;

}//end SecurityEvent
