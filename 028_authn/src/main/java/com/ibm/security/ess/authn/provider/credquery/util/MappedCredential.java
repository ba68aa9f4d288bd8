package com.ibm.security.ess.authn.provider.credquery.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * A convenience class for handling credential mapping results.
 *
 * This class is a repository of Mapped Credential information
 * It provides getAsString() and getAsMappedCredential() methods
 * which allows the object to be serialized
 */
public class MappedCredential implements java.io.Serializable
{    

/**
 * Only the name and value strings of each attribute are written to the stream by writeObject, so
 * instances of this class never appear in serialized data.
 */
public class MappedCredentialAttribute implements java.io.Serializable
	{
	  private String _name = null;
	  private String _value = null;
	  
	  public MappedCredentialAttribute(String name, String value)
	  {
		_name = name;
		_value = value;
	  }
	  
	  public String getName()
	  {
		return _name;
	  }
	  
	  public String getValue()
	  {
		return _value;
	  }
	}
	
  public final static int ATTR_NAME = 0;
  public final static int ATTR_VALUE = 1;
  
  private String _credentialId = null;
  private String _credentialType = null;
  private ArrayList _credentialAttributes = null;

  /**
   * 
   * Constructs a new instance of MappedCredential.
   * 
   * @param id The mapped credential Id
   * @param type The mapped credential type
   * @param numMappedAttributes The number of mapped attributes
   */
  public MappedCredential(String id, String type, int numMappedAttributes)
  {
	// numMappedAttributes only sizes the initial list; more attributes can be added later, and a
	// negative value makes the ArrayList constructor throw IllegalArgumentException.
	_credentialId = id;
	_credentialType = type;
	_credentialAttributes = new ArrayList(numMappedAttributes);
  }
  
  /**
   *  Add a mapped credential attribute 
   */
  public void addMappedCredentialAttribute(String attributeName, String attributeValue)
  {
	// Attributes keep insertion order and duplicate names are kept. The offset passed to
	// getAttributeName and getAttributeValue is the position in this order.
	_credentialAttributes.add(new MappedCredentialAttribute(attributeName, attributeValue));
  }
  
  public String getCredentialId()
  {
  	return _credentialId;
  }
  
  public String getCredentialType()
  {
  	return _credentialType;
  }
  
  public int getNumberOfAttributes()
  {
  	return _credentialAttributes.size();
  }
  
  public String getAttributeName(int attrOffset)
  {
  	// attrOffset must be in 0 to getNumberOfAttributes() - 1, otherwise ArrayList throws
  	// IndexOutOfBoundsException.
  	MappedCredentialAttribute att = (MappedCredentialAttribute)
							_credentialAttributes.get(attrOffset);
	return (att.getName());
  } 

  public String getAttributeValue(int attrOffset)
  {
  	MappedCredentialAttribute att = (MappedCredentialAttribute)
							_credentialAttributes.get(attrOffset);
	return (att.getValue());
  } 
  
  /** 
   * Method to write out the object into the binary output stream.
   *
   * @param out binary stream
   * @throws IOException if output stream(out) is not able to write all 
   *         data into the stream
   */
  private void writeObject(java.io.ObjectOutputStream out)
	   	throws java.io.IOException 
  {
	// The stream layout is id, type, attribute count, then one name/value pair per attribute.
	// readObject must read the same fields in the same order.
	out.writeObject(this.getCredentialId());
	out.writeObject(this.getCredentialType());
	
	int numAttributes = this.getNumberOfAttributes();
	out.writeInt(numAttributes);
	
	for (int i=0; i < numAttributes; i++) 
	{
	  out.writeObject(this.getAttributeName(i));
	  out.writeObject(this.getAttributeValue(i));
	}
  }

  /** 
   * Method to read in the object from the binary input stream.
   *
   * @param in binary stream
   * @throws IOException if input stream(in) is not able to read all
   *         data from the stream
   * @throws ClassNotFoundException if class not found while trying to
   *         deserialize id back to a Object
   */
  private void readObject(java.io.ObjectInputStream in)
      	throws java.io.IOException , ClassNotFoundException 
  {
	_credentialId =  (String)in.readObject();
	_credentialType =  (String)in.readObject();
	// This count decides how many name/value pairs are read next; a negative count makes the
	// ArrayList constructor throw IllegalArgumentException.
	int numAttributes = in.readInt();
	
	// Create an empty list to hold the attributes
	_credentialAttributes = new ArrayList(numAttributes);

	// Now populate the attributes array
	for (int i=0; i < numAttributes; i++) 
	{
	  String attrName  = (String)in.readObject();
	  String attrValue = (String)in.readObject();
	  // Going through addMappedCredentialAttribute recreates the attribute wrappers, which were
	  // not written to the stream.
	  addMappedCredentialAttribute(attrName, attrValue);
	}
  }
  
	/**
	 *  Static method to convert a MappedCredential into its Base64 string form
	 */
	static public String getAsString(MappedCredential mc)
	throws IOException
	{
		String s = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(mc);
		// Base64 output is ASCII, so converting it with the default charset gives the same text on
		// every platform.
		byte b[] = com.ibm.ws.security.util.Base64Coder.base64Encode(baos.toByteArray());
		s = new String(b);
		oos.close();
		return s;	  
	}
	
	/**
	 *  Static method to return a MappedCredential object 
	 *  from its string representation.
	 *  
	 * @param in the string representation of an object
	 * @return a object
	 */
	static public MappedCredential getAsMappedCredential(String in)
	throws IOException, IOException, ClassNotFoundException
	{
		// Reverses getAsString: Base64-decode the text, then read exactly one MappedCredential
		// from the bytes.
		byte b[] = com.ibm.ws.security.util.Base64Coder.base64Decode(in.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(b);
		ObjectInputStream ois = new ObjectInputStream(bais) {
			protected Class resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException
			{
				// Any class other than MappedCredential named in the stream is rejected before it
				// is loaded. The String fields are stored as string records and do not pass
				// through this method.
				if (!MappedCredential.class.getName().equals(desc.getName()))
					throw new InvalidClassException(desc.getName(),
							"Unexpected class in mapped credential data");
				return super.resolveClass(desc);
			}
		};
		MappedCredential mca = (MappedCredential)ois.readObject();
		ois.close();
		return mca;
	}
	
   /**
    * Unit test
    */
    public static void tt()
	{
	
	// Serialize a mapped credential
 	String sInput = null;
 
 	try {
 
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   ObjectOutputStream oos = new ObjectOutputStream(baos);
	 
	   MappedCredential mca = new MappedCredential("dummy", "password", 10);
	 	
	   mca.addMappedCredentialAttribute("username","dummyuser");
       mca.addMappedCredentialAttribute("password","password");	

	   oos.writeObject(mca);
	 
	   sInput = baos.toString("ISO-8859-1");
	  
	   oos.close();
 
	} catch (Exception e) {
 	   System.out.println("output Exception: " + e.toString());
 	}

 // Now De-serialize it back to a Credential
 	try {
 
	   ByteArrayInputStream bais = new ByteArrayInputStream(sInput.getBytes("ISO-8859-1"));
  	   ObjectInputStream ois = new ObjectInputStream(bais);
  
  	   MappedCredential mca = (MappedCredential)ois.readObject();

  	   // Get the mapped Credential information
  
  	   // Mapped Credential ID
  	   String id = mca.getCredentialId();
   
  	   // Mapped Credential Type
  	   String type = mca.getCredentialType();
   
  	   // Number of mapped credential attributes
  	   int numAttrs = mca.getNumberOfAttributes();

  	   // Iterate over the attributes
  	   for (int i=0; i < numAttrs; i++)  {
    		
		// Get Attribute Name
		String aName = mca.getAttributeName(i);
		
		// Get attribute Value
		String aValue = mca.getAttributeValue(i);
	   }
	   ois.close();	  
 
	} catch (Exception e) {
 	   System.out.println("output Exception: " + e.toString());
 	}		
 
	}


 	// Unit Test Code
 	public static void main (String args[]) {
 
		
	// Serialize a user password mapped credential
    String s = null;   // Used to hold holder for serialized Mapped Credential
    String username = "dummy";
    String password = "working";

	// Create a MappedCredential to save the mapped credential information
    MappedCredential mc = new MappedCredential(username, "type", 10);
	
    // Add  userid/password mapped credential attributes to MC object
    mc.addMappedCredentialAttribute("username",username);
    mc.addMappedCredentialAttribute("password",password);	

    try {
    	// Round trip: the credential is encoded with getAsString and then decoded again with
    	// getAsMappedCredential.
    	s = MappedCredential.getAsString(mc);
    } 
    catch (IOException ie) {
    	System.out.println("Exception serializing mapped credential : " + ie.toString());
    }
    
    // Encoding failed, so there is nothing to decode.
    if (null == s)
    	return;
    
    MappedCredential mcToo = null;
 	try {
	    // Now De-serialize it back to a MappedCredential object
        mcToo = MappedCredential.getAsMappedCredential(s);
	} catch (Exception e) {
 	   System.out.println("Exception de-serializing mapped credential : " + e.toString());
 	}		
   
		if (null == mcToo)
			return;
		
	  	   // Get the mapped Credential information
  
  	   // Mapped Credential ID
  	   String id = mcToo.getCredentialId();
   
  	   // Mapped Credential Type
  	   String type = mcToo.getCredentialType();
   
  	   // Number of mapped credential attributes
  	   int numAttrs = mcToo.getNumberOfAttributes();

  	   // Iterate over the attributes
  	   for (int i=0; i < numAttrs; i++)  {
    		
		// Get Attribute Name
		String aName = mcToo.getAttributeName(i);
		
		// Get attribute Value
		String aValue = mcToo.getAttributeValue(i);
		
		String attrValue = null;
		String attrName = null;
	   }
 
	}
    
}
