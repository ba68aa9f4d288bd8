/*
 * Builds a record with two five-element column-major arrays, one of twenty-byte fixed strings and
 * one of bytes. It backs the record with a zero-filled buffer, sets each name and age by index,
 * and prints them in pairs.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.ColumnMajorArrayType;
import com.ibm.record.DynamicRecord;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CLanguageRecordType;

public class OneDimArrayColumnTest {
	
	public static void main(String args[]) {
			try {
				
				String names = "names";
				String ages = "ages";
				CLanguageRecordType dynRecType = new CLanguageRecordType();
				FixedString baseType1 = new FixedString(20);
				int[] allocationSize1 = {5};
				
				ColumnMajorArrayType arrType1 = new ColumnMajorArrayType(allocationSize1,baseType1);
				ArrayField arrField1 = new ArrayField(arrType1,names);
				
				StringByte baseType2 = new StringByte();
				int[] allocationSize2 = {5};
				ColumnMajorArrayType arrType2 = new ColumnMajorArrayType(allocationSize2,baseType2);
				ArrayField arrField2 = new ArrayField(arrType2,ages);

				dynRecType.addField(arrField1);
				dynRecType.addField(arrField2);
				DynamicRecord dynRecord = (DynamicRecord)dynRecType.newRecord();

				int size = dynRecord.getSize();
				// The buffer must be attached before the per-element setters run, because they
				// write into it.
				byte[] bytes = new byte[size];
				dynRecord.setBytes(bytes);
				
				String[] nameList = {"Harry","John","Peter","Mike", "Chris"};
				byte[] ageList = {8,3,29,32,69};

				// For a one-dimensional array a plain int index selects the element. nameList[i]
				// and ageList[i] go to the same index, so they print as matching pairs.
				for(int i = 0; i < 5; i++) {
					dynRecord.setObject(names,i,nameList[i]);
					dynRecord.setByte(ages,i,ageList[i]);
				}
				
				System.out.println("Name\t\t\tAge");
				System.out.println("----\t\t\t---");

				for(int i = 0; i < 5; i++) {
					System.out.println(dynRecord.getObject(names,i) +
					"\t\t\t" +
					dynRecord.getByte(ages,i));
				}

				} catch(RecordException exc) {
					System.out.println(exc);
				}
			}
		
}
