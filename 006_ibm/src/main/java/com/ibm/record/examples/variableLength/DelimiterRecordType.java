package com.ibm.record.examples.variableLength;

import com.ibm.record.IRecord;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthRecordType;

/**
 * This class defines a record type for records whose bytes are terminated
 * by a single delimiter.  Packaging and retrieval of the record bytes are
 * delegated to a VariableLengthDelimitedString, while the individual fields
 * handle their own delimiters.  This implies that the retrieve bytes methods
 * of the individual fields are uncooth and place restriction on this class.
 */
public class DelimiterRecordType extends VariableLengthRecordType
{
	// delimStr_ is used to wrap the field type that has the special delimiter
	// attribute.
    private VariableLengthDelimitedString delimStr_;
    
	/**
	 * Uses the field type's default '/' as the record terminator.
	 */
	public DelimiterRecordType()
    {
         delimStr_ = new VariableLengthDelimitedString();
    }  
    
	public DelimiterRecordType(char delimiter)
    {
		delimStr_ = new VariableLengthDelimitedString(delimiter);
    }

   /**
    * With hasDelimiter false, packageBytes returns the record bytes unchanged, so no terminator is
    * written.
    */
   public DelimiterRecordType(char delimiter, boolean hasDelimiter)
    {
        delimStr_ = new VariableLengthDelimitedString(delimiter, hasDelimiter);
    }

  public DelimiterRecordType(boolean hasDelimiter)
    {
         delimStr_ = new VariableLengthDelimitedString(hasDelimiter);
    }
    
	
	static Class basicRecordAttributesClass;

	/**
	 * Loaded once and cached. The check is not synchronized, but every thread stores the same
	 * Class object. The checked ClassNotFoundException is rethrown as an unchecked error because
	 * this method declares no exceptions.
	 */
	public Class getRecordAttributesClass()
	{
		Class c = basicRecordAttributesClass;
		if (c == null)
		{
			try
			{
				c =
					basicRecordAttributesClass =
						Class.forName("com.ibm.record.BasicRecordAttributes");
			} catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return c;
	}
	
	public byte[] packageBytes(IRecord record, byte[] byteArray)
	{
		// Appends one delimiter after the whole record's bytes, for example "One/Two/Three"
		// becomes "One/Two/Three%".
		return delimStr_.packageBytes(record, byteArray);
	}
	
	
	public TypeData retrieveBytes(IRecord rec, byte[] byteArray, int off)	
	{
		return delimStr_.retrieveBytes(rec, byteArray, off);
		
	}


}
