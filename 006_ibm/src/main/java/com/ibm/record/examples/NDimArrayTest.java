/*
 * Builds a record with a 4x3x2 row-major array of twenty-byte fixed strings and a 4x2 row-major
 * array of bytes, then fills and prints both. Each row of the name array holds a husband's first
 * and last name, a wife's first and maiden name, and a street name and type. It then swaps each
 * husband's last name with the wife's maiden name element by element and prints the array again.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.DynamicRecord;
import com.ibm.record.RecordException;
import com.ibm.record.RowMajorArrayType;
import com.ibm.record.ctypes.CLanguageRecordType;

public class NDimArrayTest {

	public static void main(String args[]) {
			try {
				String personalInfo = "personal_info";
				String ages = "ages";
				String[][][] personelRecord =	{
													{{"Harry", "Smith"},{"Patty", "Taylor"},{"Elliot", "St."}},
													{{"John", "Clyde"},{"Susan", "Pitts"},{"Confederation", "Blvd."}},
													{{"Peter", "Thompson"},{"Chris","Johnson"},{"Earl Grey","Rd."}},
													{{"Don","Stephen"},{"Mary","King"},{"Talbot","Ave."}}
												};
				
				byte[][] ageRecord = 
										{
											{28,25},
											{34,37},
											{29,29},
											{32,31}
										};
	
				CLanguageRecordType dynRecType = new CLanguageRecordType();
				FixedString baseType1 = new FixedString(20);
				// Sizes 4, 3 and 2 give 24 elements. In row-major order the last index varies
				// fastest, so {0,0,0} "Harry" and {0,0,1} "Smith" are next to each other in
				// storage.
				int[] allocationSize1 = {4,3,2};
				RowMajorArrayType arrType1 = new RowMajorArrayType(allocationSize1,baseType1);
				ArrayField arrField1 = new ArrayField(arrType1,personalInfo);
				
				StringByte baseType2 = new StringByte();
				int[] allocationSize2 = {4,2};
				RowMajorArrayType arrType2 = new RowMajorArrayType(allocationSize2,baseType2);
				ArrayField arrField2 = new ArrayField(arrType2,ages);

				dynRecType.addField(arrField1);
				dynRecType.addField(arrField2);
				DynamicRecord dynRecord = (DynamicRecord)dynRecType.newRecord();
				
				int size = dynRecord.getSize();
				// The zero-filled buffer of exactly getSize bytes must be attached before any
				// setter runs, because the setters write into it.
				byte[] bytes = new byte[size];
				dynRecord.setBytes(bytes);
				// Passing the whole array fills every element in one call, so personelRecord must
				// match the 4x3x2 shape.
				dynRecord.setObject(personalInfo,personelRecord);

				for(int i = 0; i < 4; i++) {
					for(int j = 0; j < 2; j++) {
						int temp[] = {i,j};
						dynRecord.setByte(ages,temp,ageRecord[i][j]);
					}
				}
				
				// With no index, the whole field comes back as nested arrays that can be walked
				// with the same [i][j][k] indexes.
				Object[][][] tempArray = (Object[][][])dynRecord.getObject(personalInfo);
																																														
				System.out.println("First Name\t\t\tLast Name\t\t\tWife Name\t\t\tMaiden Name\t\t\tStreet\t\t\tType");
				System.out.println("----------\t\t\t---------\t\t\t---------\t\t\t-----------\t\t\t------\t\t\t----");
							
				for(int i = 0; i < 4; i++) {
					for(int j = 0; j < 3; j++) {
						for(int k = 0; k < 2; k++) {
							System.out.print(tempArray[i][j][k] + "\t\t\t");							
						}
					}
					System.out.println("");
				}
								
				System.out.println("");
				System.out.println("");
				
				System.out.println("Age\t\t\tWife's Age");
				System.out.println("----\t\t\t----------");
				
				for(int i = 0; i < 4; i++) {
					for(int j = 0; j < 2; j++) {
						int[] temp = {i,j};
						System.out.print(dynRecord.getByte(ages,temp) +
							"\t\t\t");
					}
					System.out.println("");
				}
				
				System.out.println("");
				System.out.println("");

				for(int i = 0; i < 4; i++) {
					// {i,0,1} is the husband's last name and {i,1,1} is the wife's maiden name. A
					// temporary holds one value while the other is copied over, so in row 1
					// "Clyde" and "Pitts" trade places.
					int temp1[] = {i,0,1};
					int temp2[] = {i,1,1};

					Object tempObject = dynRecord.getObject(personalInfo,temp1);
					dynRecord.setObject(personalInfo,temp1,dynRecord.getObject(personalInfo,temp2));
					dynRecord.setObject(personalInfo,temp2,tempObject);
				}
								
				System.out.println("After Interchanging Last Names with Maiden Names");
				
				System.out.println("First Name\t\t\tLast Name\t\t\tWife Name\t\t\tMaiden Name\t\t\tStreet\t\t\tType");
				System.out.println("----------\t\t\t---------\t\t\t---------\t\t\t-----------\t\t\t------\t\t\t----");


				// Reads each element by its own index, so the printout shows the swapped values as
				// stored in the record.
				for(int i = 0; i < 4; i++) {
					for(int j = 0; j < 3; j++) {
						for(int k = 0; k < 2; k++) {
							int[] temp = {i,j,k};
							System.out.print(dynRecord.getObject(personalInfo,temp) + "\t\t\t");
						}
					}
					System.out.println("");
				}

				} catch(RecordException exc) {
					System.out.println(exc);
				}
			}
		
}
