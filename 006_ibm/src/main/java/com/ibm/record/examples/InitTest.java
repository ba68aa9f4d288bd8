/*
 * Builds a C-language record type from a five-name array, a five-byte age array and a union
 * overlay, then creates a record over it. It fills the ages, prints each name with its age, and
 * finally prints the EmployeeAge member read through the overlay.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.NestedRecordField;
import com.ibm.record.OverlayField;
import com.ibm.record.RecordException;
import com.ibm.record.RowMajorArrayType;
import com.ibm.record.ctypes.CLanguageRecordType;
import com.ibm.record.ctypes.CLanguageUnionType;

public class InitTest {
	
	public static void main(String args[]) {
			try {
				String names = "names";
				String ages = "ages";
				CLanguageRecordType dynRecType = new CLanguageRecordType();
				FixedString baseType1 = new FixedString(20);
				int[] allocationSize1 = {5};
				String[] nameList = {"Harry","John","Peter","Mike", "Chris"};

				RowMajorArrayType arrType1 = new RowMajorArrayType(allocationSize1,baseType1);

				// The names are given as the field's initial values here, so only the ages need
				// setting after the record is created.
				ArrayField arrField1 = new ArrayField(arrType1,names,nameList);
				
				StringByte baseType2 = new StringByte();
				int[] allocationSize2 = {5};
				RowMajorArrayType arrType2 = new RowMajorArrayType(allocationSize2,baseType2);
				ArrayField arrField2 = new ArrayField(arrType2,ages);

				dynRecType.addField(arrField1);
				dynRecType.addField(arrField2);
				
				CLanguageUnionType type = new CLanguageUnionType();
				type.addField(new Field(new StringByte(),"EmployeeAge"));
				type.addField(new Field(new StringByte(),"SpouseAge"));
				type.addField(new NestedRecordField(new AddressRecordType(), "Address"));
			
				OverlayField overField = new OverlayField(type,"Overlay",new Byte((byte)0x2B));
				
				dynRecType.addField(overField);

				// The record is used with no separate setBytes call, unlike the other examples.
				DynamicRecord dynRecord = (DynamicRecord)dynRecType.newRecordWithBytes();
				int size = dynRecord.getSize();

				byte[] ageList = {8,3,29,32,69};
				// Writes the whole byte array into the ages field in one call; byte.class gives
				// the element type.
				dynRecord.setArray(ages,ageList,byte.class);
								
				System.out.println("Name\t\t\tAge");
				System.out.println("----\t\t\t---");

				for(int i = 0; i < 5; i++) {
					System.out.println(dynRecord.getObject(names,i) +
											"\t\t\t" +
											dynRecord.getByte(ages,i));
				}
				System.out.println();

				// A field path: the first element names the overlay field and the second names the
				// member inside its union type.
				String temp1[] = {"Overlay","EmployeeAge"};

				System.out.println("EmployeeAge: " + dynRecord.getByte(temp1));
												
				} catch(RecordException exc) {
					System.out.println(exc);
				}
			}
		
}
