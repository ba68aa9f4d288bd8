package com.ibm.record.examples;

import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * This is an example of a BeanInfo class for FixedString.  This BeanInfo implementation
 * may be included in a JavaBeans implementation project (ex: IBM Visual Age) in order to
 * expose the stringLength property for GUI manipulation.
 *
 * This is an example of what a stand-alone BeanInfo object would look like for
 * a type class.
 */
public class FixedStringBeanInfo extends SimpleTypeInfo {

	/**
	 * This cache is shared by getBeanClass and getBeanDescriptor. Whichever runs first fills it.
	 */
	static Class fixedStringClass;


/**
 * getBeanClass method.
 */
public static Class getBeanClass() {
	// The class is resolved by name on first use and cached. A missing class surfaces as
	// NoClassDefFoundError rather than a checked exception.
	Class beanClass;
	beanClass = fixedStringClass;
	if (beanClass == null) {
		try {
			beanClass = Class.forName("com.ibm.record.examples.FixedString");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		fixedStringClass = beanClass;
	}
	
	return beanClass;
}

/**
 * getBeanClassName method.
 */
public static String getBeanClassName() {
	// This must name the same class that getBeanClass loads, or the two will disagree.
	return "com.ibm.record.examples.FixedString";
}

/**
 * getBeanDescriptor method.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor aDescriptor = null;

	// Be sure to set things like the class, property names and display
	// names instead of letting JavaBeans figure them out via reflection.

	Class beanClass;
	beanClass = fixedStringClass;
	if (beanClass == null) {
		try {
			beanClass = Class.forName("com.ibm.record.examples.FixedString");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		fixedStringClass = beanClass;
	}
	
	// The display name is set explicitly so that introspection does not derive one from the class
	// name.
	aDescriptor = new BeanDescriptor(beanClass);
	aDescriptor.setDisplayName("Fixed Length String");
	return aDescriptor;
}


/**
 * Method getPropertyDescriptors.
 * @return PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {
// If you subclass this object and new properties are seen to be
// a part of this FixedString object the following method should be
// overridden and your new properties should be added the new
// return array.
	PropertyDescriptor[] aDescriptorList =
	{
		stringLengthPropertyDescriptor(),
		sizePropertyDescriptor(),
		alignmentHintPropertyDescriptor()
	};
	// Each descriptor factory returns null on any failure, so entries in this array may be null.
	return aDescriptorList;
}


public String getStaticAccessorParmString(FixedString aType) {

	// This method returns a string representing the type specific parameters
	// used to create a type instance.  For a FixedString this is its string
	// length, e.g. "20" for a 20 character string.

	return Integer.toString(aType.getStringLength());
}


/**
 * alignmentHintPropertyDescriptor method.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor alignmentHintPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	Method aGetMethod = null;
	Method aSetMethod = null;

	try {
		Class[] aGetMethodParameterTypes = {};
		// This property is read-only. The setter stays null because FixedString declares no
		// setAlignmentHint.
		aGetMethod = getBeanClass().getMethod("getAlignmentHint", aGetMethodParameterTypes);
	
		aDescriptor = new PropertyDescriptor("alignmentHint", aGetMethod, aSetMethod);
		aDescriptor.setDisplayName("Alignment Hint");
		aDescriptor.setShortDescription("Specifies the boundary alignment to use for this type");
	} catch(Throwable e) {
		// Any failure, such as a renamed getter, gives null instead of an exception.
		return null;
	}
	return aDescriptor;
}


/**
 * sizePropertyDescriptor method.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor sizePropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	Method aGetMethod = null;
	Method aSetMethod = null;

	try {
		Class[] aGetMethodParameterTypes = {};
		// This property is read-only. getSize follows stringLength, so it is changed through that
		// property.
		aGetMethod = getBeanClass().getMethod("getSize", aGetMethodParameterTypes);
	
		aDescriptor = new PropertyDescriptor("size", aGetMethod, aSetMethod);
		aDescriptor.setDisplayName("Size");
		aDescriptor.setShortDescription("Storage size allocated for this type");
	} catch(Throwable e) {
		return null;
	}
	return aDescriptor;
}


/**
 * stringLengthPropertyDescriptor method.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor stringLengthPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	Method aGetMethod = null;
	Method aSetMethod = null;

	try {
		Class[] aGetMethodParameterTypes = {};
		aGetMethod = getBeanClass().getMethod("getStringLength", aGetMethodParameterTypes);

		Class[] aSetMethodParameterTypes =
		{
			int.class
		};
		// The parameter list must be exactly int, matching setStringLength(int). Any other type
		// makes getMethod throw, and the descriptor becomes null.
		aSetMethod = getBeanClass().getMethod("setStringLength", aSetMethodParameterTypes);
	
		aDescriptor = new PropertyDescriptor("stringLength", aGetMethod, aSetMethod);
		aDescriptor.setDisplayName("String Length");
		aDescriptor.setShortDescription("Length of the string.");
	} catch(Throwable e) {
		return null;
	}
	return aDescriptor;
}
}
