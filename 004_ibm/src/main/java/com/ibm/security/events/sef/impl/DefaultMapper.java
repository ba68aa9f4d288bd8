package com.ibm.security.events.sef.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * Mapper implementation that transforms security event properties into CommonBaseEvent data
 * 
 * 
 *
 */
class DefaultMapper implements SecurityEventPropertyMapper{
	/**
	 * Null until setTargetEvent is called. The map methods dereference it, so they throw
	 * NullPointerException if called before then.
	 */
	private CommonBaseEvent cbe = null;
    
    private DefaultMapper(){ 
    	//do nothing. can not be instantiated
    }
    
    /**
     * Formats the date in UTC as year-month-dayThour:minute:second.fractionZ. Every field except
     * the year is zero-padded, so a March instant with 7 ms gives month "03" and fraction ".007".
     */
    private static String dateToString(Date date){
        SimpleTimeZone gmt = new SimpleTimeZone(0, "UTC");
        Calendar calendar = new GregorianCalendar(gmt);
        calendar.setTime(date);
        
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March is 2 and becomes 3 after the increment.
        int month = calendar.get(Calendar.MONTH);
        // zero indexed
        month++;
        int day = calendar.get(Calendar.DATE);
        
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int milliseconds = calendar.get(Calendar.MILLISECOND);
        
        // 35 is only the initial capacity; the buffer grows if more room is needed.
        StringBuffer stringBuffer = new StringBuffer(35);
        stringBuffer.append(year);
        stringBuffer.append('-');
        if (month < 10)
            stringBuffer.append("0");
        stringBuffer.append(month);
        stringBuffer.append('-');
        if (day < 10)
            stringBuffer.append("0");
        stringBuffer.append(day);
        stringBuffer.append('T');
        if (hour < 10)
            stringBuffer.append("0");
        stringBuffer.append(hour);
        stringBuffer.append(':');
        if (minute < 10)
            stringBuffer.append("0");
        stringBuffer.append(minute);
        stringBuffer.append(':');
        if (second < 10)
            stringBuffer.append("0");
        stringBuffer.append(second);
        stringBuffer.append(".");
        if (milliseconds < 10)
            stringBuffer.append("00");
        else if(milliseconds < 100)
            stringBuffer.append("0");
        stringBuffer.append(milliseconds);
        stringBuffer.append("Z");
        
        return stringBuffer.toString();
    }
 
	/**
	 * Each call returns a separate mapper, and each needs its own setTargetEvent call.
	 */
	public static SecurityEventPropertyMapper getInstance() {

		// return a new instance
		return new DefaultMapper();
	}

	public void map(String elementName, SecurityEventProperty property) {

		// Only properties with children produce output here. A null child map adds nothing to the
		// event.
		Map children = property.getChildren();

		//
		// If there are children, then create an extended data element
		//
		if (children != null) {

			ExtendedDataElement parentElement = 
			// put data into CommonBase Event
				cbe.addExtendedDataElementWithNoValue(elementName);

			Iterator iterate = children.values().iterator();

			while (iterate.hasNext()) {

				SecurityEventProperty childProperty = (SecurityEventProperty) iterate
						.next();

				// transform when we have a type name
				childProperty.transformChildUsing(this, parentElement);

			}
		}

	}

	public void mapChild(SecurityEventProperty property, ExtendedDataElement parent) {

		ExtendedDataElement child = parent.addChild(property
				.getEventPropertyName());
		
		// A nested element carries no value of its own and only groups its children, so it is
		// marked "noValue".
		child.setType("noValue");

		Map children = property.getChildren();

		if (children != null) {

			Iterator iterate = children.values().iterator();

			while (iterate.hasNext()) {

				SecurityEventProperty grandChildProperty = (SecurityEventProperty) iterate
						.next();
				// transform when we have a type name
				grandChildProperty.transformChildUsing(this, child);
			}
		}

	}


	public void setTargetEvent(CommonBaseEvent event) {

		// set current event
		cbe = event;
	}
	
	public void map(String elementName,
			PrimitiveSecurityEventProperty property) {

		
		//
		// trailId is a special case, is goes inside context data elements
		// 
		if (property.getEventPropertyName().equalsIgnoreCase("eventTrailId") )
		{
			// The name match ignores case. The value must be a String[], and each entry becomes
			// its own context data element under the property name. Nothing is added as extended
			// data.
			String trailID[] = (String[]) property.getEventPropertyValue();
			
			for( int i = 0; i < trailID.length; i++ )
				cbe.addContextDataElementWithId(property.getEventPropertyName(), "Security Event Factory", trailID[ i ] );

			return; //skip the extended data for this item
		}

		// type 16: string array value
		if (property.getEventPropertyType() == 16) 
		{
			// put data into CommonBase Event
			cbe.addExtendedDataElement(property.getEventPropertyName(),
					property.getEventPropertyType(),
					(String[]) property.getEventPropertyValue());
		} 
        // type 8: date/time value
        else if( property.getEventPropertyType() == 8 )
        {
            // Type 8 values must be Dates; they are written as the UTC string from dateToString.
            final String ts = dateToString( (Date) property.getEventPropertyValue() );
            cbe.addExtendedDataElement(property.getEventPropertyName(), property.getEventPropertyType(), ts);
        }
        else
        {
			// put data into CommonBase Event
			cbe.addExtendedDataElement(property.getEventPropertyName(),
					property.getEventPropertyType(),
					property.getEventPropertyValue().toString());
		}//end if/else
    }//end map

    /**
     * Uses the same type dispatch as map(), but adds the data under parent. The eventTrailId
     * special case does not apply here.
     */
    public void mapChild(PrimitiveSecurityEventProperty property, ExtendedDataElement parent) {

        // type 16: string array value
        if (property.getEventPropertyType() == 16) {
            // put data into CommonBase Event
            parent.addChild(property.getEventPropertyName(), property
                    .getEventPropertyType(), (String[]) property.getEventPropertyValue());
        }
        // type 8: date/time value
        else if( property.getEventPropertyType() == 8 )
        {
            final String ts = dateToString( (Date) property.getEventPropertyValue() );
            parent.addChild(property.getEventPropertyName(), property.getEventPropertyType(), ts);
        }
        else {
            // put data into CommonBase Event
            parent.addChild(property.getEventPropertyName(), property
                    .getEventPropertyType(), property.getEventPropertyValue().toString());
        }
    }

}//end class
