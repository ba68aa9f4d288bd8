package com.ibm.security.modeling.extract;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.exception.ITIMException;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This is a EntityHelper class and it contains any helper methods commonly used
 * by multiple classes.
 */
public class EntityHelper {	

	static Logger Logger = LogFile.getInstance();

	static Logger ConsoleLogger = Console.getInstance();
	

	private static final String erURIAttrName = "eruri";

	private static final String emptyString = "";
	
	public static final int DN_ATTRIBUTE_LENGTH = 3750;


	/**
	 * It gets Role Uri.
	 * 
	 * @param role
	 * @param entityType
	 * @param isUriEnabled
	 * @return String of Role Uri
	 */
	public static String getRoleUri(Role role,EntityType entityType, boolean isUriEnabled) {
		if(role.getDistinguishedName() == null)
			return emptyString;

		String roleUri = role.getDistinguishedName().toString();
		boolean defaultToDNForNullUri = false;
		boolean defaultToDNForMultiUri = false;
		if(isUriEnabled){
			AttributeValue roleUriValue = role.getAttribute(erURIAttrName);
			if (roleUriValue != null) {
				Vector vlist = (Vector) roleUriValue.getValues();
				if (vlist != null && vlist.size() == 1) {
					if(entityType == EntityType.ROLE){
					    roleUri = replaceSpecialCharater(vlist.get(0).toString());
					}
					else{
						roleUri = vlist.get(0).toString();
					}
				}   else if (vlist != null && vlist.size() > 1){
					defaultToDNForMultiUri = true;
				}
				else{
					defaultToDNForNullUri = true;
				}
			}
			else{
				defaultToDNForNullUri = true;
			}
		}

		if(entityType.equals(EntityType.ROLE)){
			if(defaultToDNForNullUri){
				Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"  
						+ "Class Name :EntityHelper: "+"For the current role " + role.getName() + ", DN will be used instead of URI as the role has no URI.");
			}
			if(defaultToDNForMultiUri){
				Logger.warn("[ThreadID :" + Thread.currentThread().getId()+"]"  
						+ "Class Name :EntityHelper: "+"For the current role " + role.getName() + ", DN will be used instead of URI as the role has multiple URIs.");
			}
		}
		return roleUri;
	}

	/**
	 * It replaces a string with special characters with another string.
	 * 
	 * @param special
	 * @return newString
	 */
	public static String replaceSpecialCharater(String special)
	{
		String newString = null;
		special = special.replaceAll("'", "''"); //this will always be present to handle sql.

		if(special.contains("\\"))
		{
			char[] chars = special.toCharArray();
			for(int i=0;i<chars.length;i++)
			{
				switch(chars[i])
				{
				case '\\':
					if(newString != null)
						newString += "\\\\";
					else
						newString = "\\\\";
					break;
				case '\"':
					if(newString != null)
						newString += "\"";
					else
						newString = "\"";
					break;
				default:
					if(newString != null)
						newString += chars[i];
					else
						newString = ""+chars[i];
				}
			}
			return newString;
		}
		if(special.contains("\""))
		{
			char[] chars = special.toCharArray();
			for(int i=0;i<chars.length;i++)
			{
				switch(chars[i])
				{
				case '\"':
					if(newString != null)
						newString += "\"";
					else
						newString = "\"";
					break;
				default:
					if(newString != null)
						newString += chars[i];
					else
						newString = ""+chars[i];
				}
			}
			return newString;
		}

		newString = special;
        return newString;
	}

	/**
	 * This is a localized exception message method.
	 * @return String exceptionMessage
	 */
	public static String getLocalizedExceptionMessage(Exception e) {
		String exceptionMessage = null;
		if (e != null) {
			if (e instanceof ITIMException) {
				exceptionMessage = ((ITIMException) e)
						.getMessage(Locale.getDefault());
			} else {
				exceptionMessage = e.getMessage();
			}
		}
		return exceptionMessage;
	}
	/**
	 * To check attribute value length. The UTF-8 byte length of the value should be
	 * less than or equal to the given maximum length.
	 * @param attrValue
	 * @param length
	 * @return false only if the value is longer than the given length
	 */
	public static boolean isAttributeValueLengthValid(String attrValue, int length) {
		if (attrValue != null && attrValue.length() > 0) {
			try {
				byte[] bytes = attrValue.getBytes("UTF-8");
				int numbytes = bytes.length;
				
				if (numbytes <= length) {
					return true;
				} else {
					return false;
				}
			} catch (UnsupportedEncodingException e) {
				Logger.warn("[ThreadID :" + Thread.currentThread().getId()
						+ "]"
						+ "Class Name EntityHelper:isAttributeValueLengthValid:"
						+ " Error occured while getting the bytes [] from string. Exception is: "
						+ e.getMessage());
			}
		}
		return true;
	}
}
