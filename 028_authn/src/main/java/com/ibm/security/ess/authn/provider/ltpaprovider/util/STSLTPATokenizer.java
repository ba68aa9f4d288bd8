package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Handles the tokenizing of LTPA tokens. This class only works with 
 * LTPA String-typed attributes, and can also create new user data.
 */
public class STSLTPATokenizer {
	private static final LogHelper log = new LogHelper(STSLTPATokenizer.class.getName());

	private static final char TOKEN_DELIM          = '%';
	private static final char USER_DATA_DELIM      = '$';
	private static final char USER_ATTRIB_DELIM    = ':';
	private static final String STRING_ATTRIB_DELIM = "|";

	/**
	 * Encode the attributes into an LTPA-friendly string.
	 * 
	 * @param attributes Hashtable of attributes to encode.
	 * @return String representing the attributes.
	 */
	public static String createUserData(Hashtable attributes) {
		
		//The string of user data to return.
		StringBuffer userdata = new StringBuffer("");
		
		TreeSet sortedAttributes = new TreeSet();
		if(attributes.size() > 1) 
		{
			//Sort the keys.
			Enumeration skeys = attributes.keys();
			while (skeys.hasMoreElements()) {
				sortedAttributes.add(skeys.nextElement());
			}

			Iterator it = sortedAttributes.iterator();
			while(it.hasNext()) {
				String sADN = (String)it.next();
				String value = convertArrayListToString((ArrayList)attributes.get(sADN));
				if( value != null ){ // need to check the value, convertArrayListToString can return null
				    userdata.append(sADN)
				        .append(USER_ATTRIB_DELIM)
						.append(value)
						.append(USER_DATA_DELIM);
				}
			}
		}
		else {
			Enumeration keys = attributes.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				String value = (convertArrayListToString((ArrayList)attributes.get(key)));
				if( value != null ){ // need to check the value, convertArrayListToString can return null
				userdata.append(key)
					.append(USER_ATTRIB_DELIM)
					.append(value)
					.append(USER_DATA_DELIM);
				}
			}
		}
		
		/*
		 * Get rid of last character. We have one too many tokens
		 */
		String out =  userdata.toString();
		if (out.length() > 0) {
			out = out.substring(0, out.length() - 1 );
		}
		return out;
	}
	
	/**
	 * Escapes special delimiting characters in a string.
	 * 
	 * @param input String To escape.
	 * @return Escaped String.
	 */
	private static String escape(String input) {
		if (input == null) {
			return null;
		}

		String result = "";

		for(int i=0, size = input.length(); i < size; i++) {
			switch (input.charAt(i)) {
				case  TOKEN_DELIM:
				case   USER_DATA_DELIM:
				case   USER_ATTRIB_DELIM: result += '\\' + String.valueOf(input.charAt(i));
										  break;
				default:                  result += input.charAt(i);
			}
		}
		
		return result;
	}

	/**
	 * Splits the LTPA token at its last two unescaped '%' delimiters.
	 * With only one delimiter (LTPAv1) the third element stays null.
	 */
	public static String[] parseToken(String token) throws InvalidTokenException {
		final String methodName="parseToken";
		String retc[] = new String[3];
		try {
			log.enterMethod(methodName);

			int lastToken  = -1;
			int firstToken = -1;
			
			int len = token.length();
			try	{
				// look for the separators from the end of the token
				for (int i=len-1; i > -1; i--)    {
					if (token.charAt(i) == TOKEN_DELIM && token.charAt(i - 1) != '\\') {
						if (lastToken != -1) {
							firstToken = i+1;
							break;
						}
						lastToken = i+1;
					}
				}

				if (firstToken == -1) { // LTPAv1 token
					retc[0] = token.substring(0, lastToken-1);
					retc[1] = token.substring(lastToken, len);				
				} else {
					retc[0] = token.substring(0, firstToken-1);
					retc[1] = token.substring(firstToken, lastToken-1);
					retc[2] = token.substring(lastToken, len);
				}				
			} catch(Exception e) {
				log.methodException(methodName, e);
				throw new InvalidTokenException(log, methodName, "invalid token", e);
			}
			
		} finally {
			log.exitMethod(methodName);
		}
		return retc;
	}

	/**
	 * Parses the userdata from the provided string representing
	 * the user data.
	 * 
	 * @param input
	 * @return
	 * @throws InvalidTokenException
	 */
	public static Hashtable parseUserData(String input) throws InvalidTokenException {
		int start = 0, end, delimiterCount = 1, j=0, k;
		int len = input.length(), alen, tpos;
		Hashtable attributeValuesTable = new Hashtable();
		String attribName = "";
		String attribValue = "";
		ArrayList aList;
		
		for (int i =0; i < len; i++)
		{
			if (input.charAt(i) == USER_DATA_DELIM && input.charAt(i - 1) != '\\' )
			{
				delimiterCount ++;
				end = i;
				attribValue = input.substring(start, end);
				start = i+1;
				// find colon and store the two strings
				alen = attribValue.length();
			    for (j = 0; j < alen; j++)
				{
					if (attribValue.charAt(j) == USER_ATTRIB_DELIM && attribValue.charAt(j - 1) != '\\' )
					{
						tpos = j+1;
						attribName = attribValue.substring(0, j);
						// convert the STRING_ATTRIB_DELIM separated attribute values to an ArrayList
						aList = convertStringToArrayList(attribValue.substring(tpos, alen));			
					    if( aList != null ) // need to check the list, convertStringToArrayList can return null
					    {
					    	attributeValuesTable.put(attribName, aList);
					    }
					}
				}
			}
		}
		
		attribValue = input.substring(start, len);
		alen = attribValue.length();
	    for (k = 0; k < alen; k++)
		{
			if (attribValue.charAt(k) == USER_ATTRIB_DELIM && attribValue.charAt(k - 1) != '\\')
			{
				tpos = k+1;
				attribName = attribValue.substring(0, k);
				// convert the STRING_ATTRIB_DELIM separated attribute values to an ArrayList
				aList = convertStringToArrayList(attribValue.substring(tpos, alen));			
			    if( aList != null ) // need to check the list, convertStringToArrayList can return null
			    {
			    	attributeValuesTable.put(attribName, aList);
			    }
			}
		}

		return attributeValuesTable;
	}
	
	/**
	 * Converts a list of values into an escaped, '|'-delimited string.
	 * @param attributeValues
	 * @return the string, or null for a null or empty list
	 */
	private static String convertArrayListToString(ArrayList attributeValues) {
		StringBuffer attributeValueBuffer = new StringBuffer();

		if (attributeValues == null || attributeValues.size() <= 0)
		{
			return null;
		}
		//extract values from the list to create delimited String
		String[] values = (String[])attributeValues.toArray(new String[0]);

		for (int i=0; i < values.length; i++) {
			if (i != 0) { //not 1st element so add delim
				attributeValueBuffer.append(STRING_ATTRIB_DELIM);
			}
			attributeValueBuffer.append(escape(values[i]));
		}

		return attributeValueBuffer.toString();
	}

	private static ArrayList convertStringToArrayList(String inString) {
		String aValue;

		if (inString == null || inString.length() <= 0)
		{
			return null;
		}
		ArrayList aList = new ArrayList();
		StringTokenizer st = new StringTokenizer(inString, STRING_ATTRIB_DELIM);
		while (st.hasMoreTokens())
		{
			aValue = unescape(st.nextToken());
			if( aValue != null ){
			    aList.add(aValue);
			}
		}
		
		return aList;
	}
	
	private static String unescape(String input) {
		String result = "";
		char achar;

		for(int i=0, size = input.length(); i < size; i++) {
			achar = input.charAt(i);
			if (achar == '\\' &&  i < size - 1) {// if not the last char
				char ach = input.charAt(i+1);
				if ((ach == USER_DATA_DELIM)   ||
					(ach == USER_ATTRIB_DELIM) ||
					(ach == TOKEN_DELIM))
					continue;
			}
			result += achar;
			}
		
			return result;
	}
}
