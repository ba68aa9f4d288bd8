/*
 * Turns security event properties into extended data on a CommonBaseEvent. The CBE is set with
 * setTargetEvent, and that must happen before any map call because the field starts null. Each
 * property passes itself back through transformUsing or transformChildUsing, so the overload that
 * runs depends on whether it is composite or primitive. A composite becomes a valueless element,
 * and its children are nested under it recursively. A primitive becomes a typed element: type 16
 * takes a String array, type 8 takes a Date formatted as UTC text, and any other type takes the
 * value's toString.
 */
package com.ibm.events.security.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

class DefaultMapper
//	 implements the SecurityEventPropertyMapper
// to map security event properties to the corresponding CBE event element
// types
		implements SecurityEventPropertyMapper {

	// the target CBE
	private CommonBaseEvent cbe = null;

	/**
	 * Instances are obtained only through getInstance.
	 */
	private DefaultMapper() {
		super();	
	}
	/**
	 * Builds a CBE timestamp by hand. For example, month 3, day 7, 4:05:06 and 7 ms give
	 * "-03-07T04:05:06.007Z" after the year.
	 */
	private static String dateToString(Date theDate) {
		
		// Format: YYYY-MM-DDThh:mm:ss.mmmZ
		
		// We will compute in Universal Time
		SimpleTimeZone stz = new SimpleTimeZone( 0, "UTC");
		
		// The zone has a zero offset, so the fields read below are UTC values and the trailing Z
		// is accurate whatever the JVM's default zone is.
		Calendar cal = new GregorianCalendar(stz);
		cal.setTime(theDate);
		
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1; // zero based, convert to 1 based
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minutes = cal.get(Calendar.MINUTE);
		int seconds = cal.get(Calendar.SECOND);
		int millis = cal.get(Calendar.MILLISECOND);
		
		// Using a StringBuffer for speedier concatenation
		StringBuffer retVal = new StringBuffer(35);
		
		// The year is appended without padding, so years below 1000 come out with fewer than four
		// digits.
		retVal.append(year);
		retVal.append('-');
		
		if(month < 10) {
			retVal.append("0");
		}
		
		retVal.append(month);
		
		retVal.append('-');
		
		if(day < 10) {
			retVal.append("0");
		}
		
		retVal.append(day);
		
		retVal.append('T');
		
		if(hour < 10) {
			retVal.append("0");
		}
		
		retVal.append(hour);
		
		retVal.append(':');
		
		if(minutes < 10) {
			retVal.append("0");
		}
		
		retVal.append(minutes);
		
		retVal.append(':');
		
		if(seconds < 10) {
			retVal.append("0");
		}
		
		retVal.append(seconds);
		
		retVal.append(".");
		
		// pad the millis portion to three digits
		
		if(millis < 10) {
			// Pads milliseconds to three digits: 7 becomes "007" and 45 becomes "045".
			retVal.append("00");
		} else if(millis < 100) {
			retVal.append("0");
		}
		
		retVal.append(millis);
		
		retVal.append("Z");
		
		return retVal.toString();
	}
	
	/**
	 * Returns a fresh mapper on every call, so each caller holds its own target CBE.
	 */
	public static SecurityEventPropertyMapper getInstance() {
		return new DefaultMapper();
	}
	
	
	/**
	 * map the composite property
	 * 
	 * @see com.ibm.events.security.impl.SecurityEventPropertyMapper#map(com.ibm.events.security.impl.SecurityEventProperty)
	 */
	public void map(SecurityEventProperty secProperty) {
		// A primitive property returns null here, so nothing is emitted for it. Children come from
		// a HashMap, so the order of the emitted elements is not insertion order.
		Map children = secProperty.getChildren();
		if (children != null) {
			// Throws NullPointerException if setTargetEvent has not been called.
			ExtendedDataElement ede = cbe.addExtendedDataElementWithNoValue(secProperty.getEventPropertyName());
			for (Iterator i = children.values().iterator(); i.hasNext();) {
				SecurityEventProperty childSecProperty = (SecurityEventProperty) i.next();
				// Each child picks its own mapChild overload, which attaches it under the new
				// element rather than at the top level of the CBE.
				childSecProperty.transformChildUsing(this, ede);
			}
		}

	}

	/**
	 * @see com.ibm.events.security.impl.SecurityEventPropertyMapper#mapChild(com.ibm.events.security.impl.SecurityEventProperty,
	 *      org.eclipse.hyades.logging.events.cbe.ExtendedDataElement)
	 */
	public void mapChild(SecurityEventProperty secProperty, ExtendedDataElement ede) {
		ExtendedDataElement childEde = ede.addChild(secProperty.getEventPropertyName());
		// Child composites carry no value of their own, only nested children.
		childEde.setType("noValue"); // shouldn't be any prim types
		Map children = secProperty.getChildren();
		if (children != null) {
			for (Iterator i = children.values().iterator(); i.hasNext();) {
				SecurityEventProperty childSecProperty = (SecurityEventProperty) i.next();
				childSecProperty.transformChildUsing(this, childEde);
			}
		}

	}

	/**
	 * @see com.ibm.events.security.impl.SecurityEventPropertyMapper#setTargetEvent(org.eclipse.hyades.logging.events.cbe.CommonBaseEvent)
	 */
	public void setTargetEvent(CommonBaseEvent aCBE) {
		this.cbe = aCBE;
	}

	/**
	 * @see com.ibm.events.security.impl.SecurityEventPropertyMapper#map(com.ibm.events.security.impl.PrimitiveSecurityEventProperty)
	 */
	public void map(PrimitiveSecurityEventProperty primtProperty) {
		// The name match ignores case. The value must be a String array, and each entry becomes
		// its own context data element with the same name; an empty array adds nothing.
		if(primtProperty.getEventPropertyName().equalsIgnoreCase("eventTrailId")) { //$NON-NLS-1$
			
			String[] trailIdArray = (String[])primtProperty.getEventPropertyValue();
			
			for(int i = 0; i < trailIdArray.length; i++) {
				cbe.addContextDataElementWithId(primtProperty.getEventPropertyName(), "Security Event Factory", trailIdArray[i]); //$NON-NLS-1$
			}
		} else if (primtProperty.getEventPropertyType() == 16) {
			// A type 16 value must really be a String array, or the cast throws
			// ClassCastException.
			cbe.addExtendedDataElement(primtProperty.getEventPropertyName(), primtProperty.getEventPropertyType(), (String[]) primtProperty.getEventPropertyValue());
		}  else if (primtProperty.getEventPropertyType() == 8) {
			// We must format the date according to the CBE specs if it is a date field
			String isoDateString = dateToString((Date)primtProperty.getEventPropertyValue());
			
			cbe.addExtendedDataElement(primtProperty.getEventPropertyName(), primtProperty.getEventPropertyType(), isoDateString);
		}
		else {
			// Every remaining type is stored as its toString text. The constructor of
			// PrimitiveSecurityEventProperty forbids a null value, so the value is present here.
			cbe.addExtendedDataElement(primtProperty.getEventPropertyName(), primtProperty.getEventPropertyType(), primtProperty.getEventPropertyValue().toString());
		}
	}

	/**
	 * @see com.ibm.events.security.impl.SecurityEventPropertyMapper#mapChild(com.ibm.events.security.impl.PrimitiveSecurityEventProperty,
	 *      org.eclipse.hyades.logging.events.cbe.ExtendedDataElement)
	 */
	public void mapChild(PrimitiveSecurityEventProperty primtProperty, ExtendedDataElement ede) {
		// Unlike map, this has no eventTrailId case, so a nested property with that name is stored
		// as ordinary extended data.
		if (primtProperty.getEventPropertyType() == 16) {
			ede.addChild(primtProperty.getEventPropertyName(), primtProperty.getEventPropertyType(), (String[]) primtProperty.getEventPropertyValue());
		} else if (primtProperty.getEventPropertyType() == 8) {
			// We must format the date according to the CBE specs when it is a date field
			String isoDateString = dateToString((Date)primtProperty.getEventPropertyValue());
			
			ede.addChild(primtProperty.getEventPropertyName(), primtProperty.getEventPropertyType(), isoDateString);
		}
		else {
			ede.addChild(primtProperty.getEventPropertyName(), primtProperty.getEventPropertyType(), primtProperty.getEventPropertyValue().toString());
		}
	}
}
