package com.ibm.security.events.sef.impl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class XMLGMTDateConverter {

    /** Formatter to convert between the XML datatype of dateTime (GMT date) and a Java datatype of Date (GMT date) */
    protected static SimpleDateFormat xmlDateFormater = new SimpleDateFormat();

    static {
        try {
            // The pattern writes a literal 'Z', so the zone must be GMT for that suffix to be
            // true. For example, the epoch formats as 1970-01-01T00:00:00.000Z.
            xmlDateFormater.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            xmlDateFormater.setTimeZone(TimeZone.getTimeZone("GMT"));
        } catch (Exception e){
            // should not happen
        }
    }

    /** utility method that returns a xml:datetime string equivalent of a java date
      *
      * @param date the java date to convert
      * @return String that can be used for a xml element of xs:dateTime type
      */
    public static String datetimeToXMLString(Date date) {

        synchronized (xmlDateFormater) {
            return xmlDateFormater.format(date);
        }
    }

    /**
     * Parse a String in a valid XML Schema dateTime (ISO8601) format and return the equivalent Date object
     * @param datetime a String in the format of "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     * @return the Date representation of the String in GMT
     * @throws Exception
     */
    public static Date datetimeXMLStringToDate(String datetime) throws Exception {
        // Input must follow the same pattern, including the milliseconds and the literal Z. Text
        // without ".SSS" fails to parse.
        synchronized (xmlDateFormater) {
            return xmlDateFormater.parse(datetime);
        }
    }
}
