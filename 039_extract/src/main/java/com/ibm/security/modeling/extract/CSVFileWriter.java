/*
 * Writes a CSV import file from two kinds of input: staging tables read through dbHandler, and
 * directory objects fetched with the identity data model API. Table sections cover schema,
 * sources, identities, permissions, roles and separation-of-duty rules. For each, rows are grouped
 * into maps of attribute name to value list, then written as quoted, comma-terminated cells padded
 * to per-attribute maximum counts read from a matching max-count table. Assignment sections pair
 * person UIDs with permissions, roles or system roles found by live searches, filtered by
 * ConfigXmlReader.parentDN and orgList. Every method writes through the one writer opened in the
 * constructor and reads the handler as a single cursor, so queries are drained into lists before
 * the next selectRecord. Failures are caught and logged, many also setting ConfigData.success
 * false, and deinit must run last to flush the file.
 */
package com.ibm.security.modeling.extract;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountTable;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemRole;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.security.modeling.utilities.resources.MessageUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 *Extract process for writing attributes into CSV file
 */
public class CSVFileWriter implements RaPMFileWriter {
	 static final String COPYRIGHT_NOTICE = 
         "Licensed Materials - Property of IBM\n" +
                 "\n" +
                 "Role and Policy Modeler\n" +
                 "\n" +
                 "\ufffd Copyright IBM Corp.2011 All Rights Reserved.\n" +
                 "\n" +
                 "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith IBM Corp.";

     /**
      * Section marker strings; each is written as the first cell of a line that opens a block of
      * the CSV file.
      */
     public static String ENCODING_SET = "#Encoding Set";
     public static String SCHEMA_DEF = "#Define Attribute";
     public static String HIERARCHICAL = "#Define Hierarchical Attributes";
     /**
      * Second cell of the hierarchical-attribute marker line, naming the attribute the node rows
      * belong to.
      */
     public static String HIERARCHICALUID = "Identity Manager attribute-"+"OrgUnit";
     public static String SOURCE_DEF = "#Define Source";
     public static String TYPE_DEF ="#Define Role Type";    
     public static String PERSONPERMISSION_DEF = "#User Permission Assignment";    
     public static String PERSONROLE_DEF = "#Role User Assignment";

    /**
     * Passed to EntityHelper.getRoleUri when role assignments are written, choosing the form of
     * the role identifier in each row.
     */
    private boolean isUriEnabled = false;
    /**
     * Named like the log4j class, so in expressions every Logger.xxx call in this class resolves
     * to this static field, not to the type.
     */
    static Logger Logger = LogFile.getInstance();
    
    
	/**
	 * Value written in the encoding header line; the writer itself is always opened with the UTF8
	 * charset, independent of this field.
	 */
	String encodingSetValue = "UTF-8";    
	Connection conn;
	BufferedWriter writer;  
	DBManipulation dbHandler;	
		
	/**
	 * Maps the upper-case column keys returned by the handler to CSV header labels;
	 * writeSchemaHeaders and writeSourceHeaders look headers up by record key, so new columns need
	 * an entry here.
	 */
	public HashMap <String, String> colmHeaderMap;	
	public HashMap <String, String> permissioncolmHeaderMap;	
	/**
	 * Creates CSVFileWriter Class obejct
	 */
	public CSVFileWriter(DBManipulation dbHandler,File csvFile, boolean isUriEnabled){ 
		this.dbHandler = dbHandler;	
		this.isUriEnabled = isUriEnabled;
		
		try {
			 // Opening the stream truncates any existing file. If opening fails, the exception is
			 // only logged, and writer and colmHeaderMap both stay null, because the map is filled
			 // after the open inside the same try.
			 writer = new BufferedWriter(new OutputStreamWriter
					    (new FileOutputStream(csvFile), "UTF8"));			
			 colmHeaderMap = new HashMap<String, String>();
			 colmHeaderMap.put("ATTRIBUTESOURCEUID", "Attribute Source UID");
			 colmHeaderMap.put("ATTRIBUTEUID", "Attribute UID");
			 colmHeaderMap.put("ATTRIBUTEDISPLAYNAME", "Attribute Display Name");		
			 colmHeaderMap.put("ATTRIBUTEDESCRIPTION", "Attribute Description");
			 colmHeaderMap.put("TYPE", "Type");
			 colmHeaderMap.put("SOURCENAME", "Source Name");
			 colmHeaderMap.put("SOURCEUID", "Source UID");
			 colmHeaderMap.put("SOURCEDESCRIPTION", "Source Description");
			 colmHeaderMap.put("ACTION", "ACTION");
			 
		
		} catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error for creating CSVFileWriter object "+e.getMessage());		

		}
		
	
	}				
	
	/**
	 * Writes only the encoding header and reports true whatever happens inside writeEncodingSet,
	 * which logs its own errors.
	 */
	public boolean updateFile() {
		writeEncodingSet();
		return true;
	}	
	
	// Doubles single quotes so the value can be used inside a SQL string literal
	private static String escapeSqlLiteral(String value) {
		// Example: O'Brien becomes O''Brien, so the value stays one SQL string literal when
		// concatenated into the queries below; null passes through and is then concatenated as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Get the attribute usage from the usage table
	 * @return usageMap
	 */
	public Map getUsage() {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+"Getting Usage From Attribute"+":getUsage()");
		// Builds attribute UID to list of usages, reusing addAttrValueToPersonMap; rows (cn, a)
		// and (cn, b) give {cn=[a, b]}, and DISTINCT keeps repeated pairs out of the lists. On
		// SQLException the map holds whatever was read before the failure.
		Map usageMap = new HashMap();
		String usage = null;
		
		try {			
			
			dbHandler.selectRecord("Select DISTINCT AttributeUID,Usage from UsageTable");
			Map record = dbHandler.getNextEntry();	
			
			while (record != null && !record.isEmpty()) {
				usage = (String)record.get("USAGE");
				String attrId = (String)record.get("ATTRIBUTEUID");
				addAttrValueToPersonMap(usageMap, attrId, usage);				
				record = dbHandler.getNextEntry();				
			}
			
		} catch (SQLException e) {			
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error during getting Usage from Attribute the usage is :"+usage+":"+e.getMessage());		
		}
		return usageMap;
	}

	/**
	 * Writes Header in the CSV file
	 * @return void
	 */
	public void hierarchicalAtrrHeaderWrite(){
		
		// Output is a blank line, the marker line with the OrgUnit attribute cell, then the four
		// column labels, each followed by a comma, so the label row ends with a trailing comma.
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name : CSVFileWriter "+"-Dump Header in csv file"+" :hierarchicalAtrrHeaderWrite()");

		/***Header for dumping Hierarchical attribute**/
		String []attrHeader={"Node UID","Node Display Name","Node Description","Parent Node"};
		
		try {
			writer.newLine();			
			writer.write(HIERARCHICAL+",");
			writer.write(HIERARCHICALUID);
			writer.newLine();
		    String[] headers= attrHeader;
			for(String attr: headers){
				
				writer.write(attr+",");
			}
			writer.newLine();
		}
		catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
		}
	}

	/**
	 * writes Hierarchical attribute into the file
	 * @return void
	 */
	public void hierarchicalAtrrWriter(){
	    Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+"Dumping  Hierarchical Attribute into CSV file");				
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter -Dumping  Hierarchical Attribute into CSV file"+" :hierarchicalAtrrWriter()");
		// Writes one CSV row per distinct node DN, with cells taken from that node's
		// HierarchyTable rows in the order the database returns them.
		Map   record = new HashMap();
		List<String>NodeDN = new ArrayList<String>();
		String Node=null;
		String NodeUID=null;
		String DisplayName=null;
		String Description=null;
		String ParentNode=null;
		
		try {
			
			// All node DNs are collected into a list first, because each node then needs its own
			// query on the same handler and that would replace the outer result being read.
			dbHandler.selectRecord("Select DISTINCT(NODEDN) from HierarchyTable");
            record = dbHandler.getNextEntry();
			
			while (record != null && !record.isEmpty()) {
				 NodeDN.add((String)record.get("NODEDN"));	
				 record = dbHandler.getNextEntry();
							}		
			for(int i=0; i<NodeDN.size();i++) {
				// Rows whose ATTRIBUTENAME is null add no cell; the others add their
				// ATTRIBUTEVALUE as a quoted cell or an empty cell.
				dbHandler.selectRecord("Select * from HierarchyTable where NODEDN = '"+escapeSqlLiteral(NodeDN.get(i))+"'");
				record = dbHandler.getNextEntry();
				while(record != null && !record.isEmpty()) {
					if((String)record.get("ATTRIBUTENAME")!= null) { 
						Node=(String)record.get("ATTRIBUTEVALUE");
						Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+Node);
						if(Node !="") {
					writer.write("\""+Node+"\""+",");
							} 
					       else if (Node == ""){
						writer.write(",");
							}
						}
					record = dbHandler.getNextEntry();
					}			
				 // The row is ended after each node even when none of its records produced a cell.
				 writer.newLine();
		     	}
		    } 
		catch (SQLException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in Hierarchical Atrribute Writer Attribute Name is :"+Node+":"+e.getMessage());		
		} catch (Exception e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in Hierarchical Atrribute Writer Attribute Name is :"+Node+":"+EntityHelper.getLocalizedExceptionMessage(e));
		}
		
	}
	
		
	/**
	 * schema definition written in csv file
	 * 
	 */
	public void writeSchemaDefinition() {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+"Getting Usage From Attribute Schema"+" :writeSchemaDefiniion()");
		try {
			writer.write(SCHEMA_DEF);
			writer.newLine();	
			// Reads the largest usage count over all attributes; it sets how many Usage columns
			// every schema row gets. The handler returns the unnamed aggregate column under the
			// key 1.
			dbHandler.selectRecord("Select max(USAGEMAXCOUNT) from AttributeSchemaTable");
			Map record = dbHandler.getNextEntry();
			int maxUsage = Integer.parseInt((String) record.get("1"));
			// Usage lists are gathered before the schema query because getUsage runs its own query
			// on the shared handler and would replace the schema rows being read.
			Map usageMap = this.getUsage();
			
			try {
				dbHandler.selectRecord("SELECT DISTINCT AttributeUID, AttributeDisplayName, AttributeDescription, Type, UsageMaxCount from AttributeSchemaTable"); 
			record = dbHandler.getNextEntry();
			
			// With no schema rows only the marker line is written and no header row.
			if ( record == null || record.isEmpty()) {
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"No data in AttributeSchema");
				return;
			}
			
			// The header row is built from the first record's keys, and writeSchemaRecord walks
			// each record's keys the same way, so cells line up with headers only while every
			// record map iterates its keys in the same order.
			writeSchemaHeaders(record, maxUsage);
			
			while (record != null && !record.isEmpty()) {			
				writeSchemaRecord(record, usageMap, maxUsage);
				record = dbHandler.getNextEntry();
				// Ends each attribute row after its usage cells.
				writer.newLine();
			}			
				
			} catch (SQLException e) {	
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in getting Attribute Schema "+e.getMessage());				
			}
			
	
		} catch (IOException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in getting Attribute Schema "+e.getMessage());		
		}
		 catch (SQLException e) {
			 ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in getting Attribute Schema "+e.getMessage());				
		}

	}
	

	public void writeSchemaHeaders(Map record, int maxUsage) {
		try {
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+"Getting Schema" +
					" Header" +" :writeSchemaHeaders(Map record, int maxUsage, int maxExtends)");
			// Every column except USAGEMAXCOUNT becomes a label via colmHeaderMap; the count
			// column only sizes the Usage columns and has no cell of its own.
			Iterator<String> keyIterator = record.keySet().iterator();
			
			while (keyIterator.hasNext()) {
				String columnHeader = keyIterator.next();
				if ( !columnHeader.equalsIgnoreCase("USAGEMAXCOUNT"))
				writer.write(colmHeaderMap.get(columnHeader) + ",");
			}
			
			
			/**Iteration to write the usage max count */
		for (int i = 0; i < maxUsage  ; i++){
			writer.write("Usage" + ",");
		}
		writer.newLine();
		}	
			
		catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
		}
	}

	public void writeSourceHeaders(Map record) {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+"Write Source Header" +
				" :writeSourceHeaders(Map record)");
		// Unlike the schema header, no column is skipped here; an IOException on one label is
		// logged and the remaining labels are still tried.
		Iterator<String> keyIterator = record.keySet().iterator();
		
		while (keyIterator.hasNext()) {
			String columnHeader = keyIterator.next();
			try {
				writer.write(colmHeaderMap.get(columnHeader) + ",");
			} catch (IOException e) {
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing Source Header "+e.getMessage());		
			}
		}
		
		try {
			writer.newLine();
		} catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
		}
	}	

	
	public void writeEncodingSet() {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+"Writing Encoding Value" +
				" :writeEncodingSet()");
		try {
			// Produces the line #Encoding Set,UTF-8 followed by an empty line that separates it
			// from the next section.
			writer.write(ENCODING_SET + "," + encodingSetValue);
			writer.newLine();
			writer.newLine();		
			
		} catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing Encoding Set"+e.getMessage());		
		}
	}

	
	public void deinit() {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Close Writer:"+"deinit()");
		try {
			// Closing the BufferedWriter flushes its buffer; output written by the other methods
			// may not reach the file until this runs.
			writer.close();
		} catch (IOException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Close file writer"+e.getMessage());		
		}
	}

	
	/**
	 * Writes schmea with usage count 
	 * @param record
	 * @param usageMap
	 * @param maxUsageCount
	 */
	public void writeSchemaRecord(Map record, Map usageMap, int maxUsageCount) {
		
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing schema in csv file ");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " +
				" Write schema in csv file:"+"writeSchemaRecord(Map record, Map usageMap,int maxUsageCount)");
		String attrId = null;
		// Writes one schema row: quoted values of all columns except USAGEMAXCOUNT, then exactly
		// maxUsageCount usage cells.
		Set entries = record.entrySet(); //get the entry set from the map
  
		Iterator iterator = entries.iterator();

		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			try {
				// The attribute UID is remembered so its usage list can be looked up after the
				// column loop.
				if ( key.equalsIgnoreCase("ATTRIBUTEUID")) {
					attrId = (String) entry.getValue();			
				}
				
				if (!key.equalsIgnoreCase("USAGEMAXCOUNT")) {
								writer.write("\""+(String) entry.getValue()+"\""+",");
				}
			} catch (IOException e) {
				ConfigData.success=false;
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in Write Schema "+attrId+":"+e.getMessage());		
			}
		}
		
		// Usage list built by getUsage for this attribute, in the order its rows were read.
		List usageList = (List) usageMap.get(attrId);
		
		// Positions past the end of the list raise IndexOutOfBoundsException, which is turned into
		// an empty cell. Example: maxUsageCount 3 with usages [a, b] writes "a","b", then one bare
		// comma.
		for (int i = 0; i < maxUsageCount  ; i++) {
			try {
				String usageVal = (String) usageList.get (i);
				writer.write(  "\""+usageVal+"\""  + ","); 
			}catch (IndexOutOfBoundsException e) {
				try {
					writer.write(",");
				} catch (IOException e1) {
					ConfigData.success=false;
					Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e1.getMessage());		
				}			
			} catch (IOException e) {
				ConfigData.success=false;
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
			}
		}
	}

	
	public void writeSourceRecord(Map record) {
		 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+" Writing Source record in csv file");
		 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Write Source record in csv file:"+"writeSourceRecord(Map record)");
		
		// Same quoting as writeSchemaRecord but with no usage columns; the caller ends the row.
		Set entries = record.entrySet(); //get the entry set from the map
		 
		Iterator iterator = entries.iterator();
		
		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			try {
				if ( !key.equalsIgnoreCase("USAGEMAXCOUNT")) {				
					writer.write("\""+(String) entry.getValue()+"\""+",");		
				}			
			} catch (IOException e) {
				ConfigData.success=false;
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in  Source Record " +entry.getValue()+" "+e.getMessage());		
			}
		}
	}

	
	
	public void writeSourceDefinition() {
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing Defination in csv file");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Write Defination in csv file:"+"writeSourceDefinition()");
		Map record = null;
		try {
			// The section is a blank line, the marker, a header taken from the first row's keys,
			// one row per source, then a closing blank line that is written even when the query
			// fails.
			writer.newLine();
			writer.write(SOURCE_DEF);
			writer.newLine();
			
			try {
				dbHandler.selectRecord("SELECT * from SourceTable");
				 record = dbHandler.getNextEntry();
				
				// An empty SourceTable leaves just the marker, with no header row.
				if (record == null || record.isEmpty()) {
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"No data in SourceTable");
				} else {
				
				writeSourceHeaders(record);
				
				while (record != null && !record.isEmpty()) {	
					writeSourceRecord(record);
					writer.newLine();
					record = dbHandler.getNextEntry();
				}
				}
					
			}catch (SQLException e) {
				ConfigData.success=false;
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in  Write Source Definition "+e.getMessage());				
				
			}
			writer.newLine();
		} catch (IOException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in  Write Source Definition "+e.getMessage());		
		}

		
	}
	
	public void writeroleTypeDefinition() {
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing Defination in csv file");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Write Defination in csv file:"+"writeSourceDefinition()");
		try {
			// The section holds a Role Type, header and then one line per value in
			// ConfigXmlReader.classificationMap, in that map's key iteration order.
			writer.newLine();
			writer.write(TYPE_DEF);
			writer.newLine();
			
			try {
				writer.write("Role Type,");
				writer.newLine();
				Set<String> keyset=ConfigXmlReader.classificationMap.keySet();
				for(String key:keyset)
				{
				writer.write(ConfigXmlReader.classificationMap.get(key)+",");
				writer.newLine();
				
				}
				
					
			}catch (Exception  e) {

				ConfigData.success=false;
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in extracting Role Classification values: Exception is: "+EntityHelper.getLocalizedExceptionMessage(e));			
			}
			writer.newLine();
		} catch (IOException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in writting Role Classification values: "+e.getMessage());		
		}

		
	}
	
	/**
	 * Writes one #Identity block per source UID that has identities, with a header of attribute
	 * names repeated to their maximum value count and one row per identity.
	 */
	public void writeIdentities() {
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"]"+"Writing Identity in csv file");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Write Identity in csv file:"+"writeIdentities()");
		String attrName= null;
	
		try {	
			// Source UIDs are read into a list before any per-source query, since
			// createIdentityMap and writeIdentitiesHeader reuse the handler.
			List<String> sourceUidList = getSourceUIDs();
		
		for (String s:sourceUidList) {
			LinkedHashMap<String, Integer> attrNames = null;
			List lIdentities = createIdentityMap(s);
			Iterator identityIterator = lIdentities.iterator();
		    // A source with no identities produces no block at all, so attrNames stays null only
		    // when the row loop below has nothing to iterate.
		    if (identityIterator.hasNext()) {
		    writer.newLine();
		    writer.write("#Identity"+","+"\""+s+"\"");
		    writer.newLine();
			// The returned map fixes both the column order and how many cells each attribute
			// takes, so rows stay aligned with the header.
			attrNames = writeIdentitiesHeader(s);
		    // The header row is ended only when it received at least one column.
		    if(!attrNames.isEmpty()){
			writer.newLine();
		    }
		    }
			while (identityIterator.hasNext()) {
				Map identity = (Map) identityIterator.next();
				// Only attributes named in the header are written; map entries without a header
				// column, such as Source Record UID unless the max-count table lists it, are
				// dropped.
				Set set = attrNames.keySet();
				Iterator i=set.iterator();
				while(i.hasNext()){
					attrName=(String)i.next();
					int nMaxval=attrNames.get(attrName);
					List<String> attrValList=(List)identity.get(attrName);
						if(attrValList != null){
							for(String attrVal:attrValList) {
																
								// Values holding a backslash or a double quote go through
								// writeSpecialAttribute, which writes the opening quote and
								// escaped text; the closing quote and comma are added here.
								if(attrVal.contains("\\")){
									writeSpecialAttribute(writer,attrVal);
									writer.write("\""+","); 
									
								}else if(attrVal.contains("\"")){
									writeSpecialAttribute(writer,attrVal);
									writer.write("\""+","); 									
								}else{
								writer.write("\""+attrVal +  "\"" + ",");
								}
							}
							
							
							// Pads to the header's count. Example: nMaxval 3 and values [x] give
							// "x",,, so the next attribute starts in its own column; a list longer
							// than nMaxval writes all values and widens the row.
							int nvalcnt=attrValList.size();
							while(nvalcnt<nMaxval){
								writer.write(",");
								nvalcnt++;
							}
						}else{
							// An identity lacking the attribute gets nMaxval empty cells.
							for(int nvalcnt=0;nvalcnt<nMaxval;nvalcnt++){
								writer.write(",");
							}
						
					}
			}
			writer.newLine();
			}
		}
		}catch (IOException ioe) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in Write Identities :"+attrName+":"+ioe.getMessage());		
		}
	}
	
	
	/**
	 * Writes the identity header of a source
	 * @param sourceUid
	 * @return the attribute names with their maximum value count
	 */
	public LinkedHashMap<String, Integer> writeIdentitiesHeader(String sourceUid) {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Write IdentityHeader in csv file:"+"writeIdentitiesHeader(String sourceUid)");
		LinkedHashMap<String, Integer> attributeNames = new LinkedHashMap<String, Integer>();
		String attrName = null;
		try { 
			// Each row gives an attribute name and its maximum value count for this source.
			dbHandler.selectRecord("SELECT ATTRIBUTENAME,ATTRIBUTEMAXCNT from SrcAttrMaxcntTable WHERE SOURCEUID='"+escapeSqlLiteral(sourceUid)+"'"); 
			Map record = dbHandler.getNextEntry();	
			
			// The leading Person UID column is added only when the source has attribute rows,
			// registered under PERSONUID with count 1 to match the key createIdentityMap stores.
			if ( record != null && !record.isEmpty() ) {
				writer.write("Person UID" + ",");
				attributeNames.put("PERSONUID", 1);
			}
			
			while (record != null && !record.isEmpty()) {
					
					attrName = (String)record.get("ATTRIBUTENAME");
					// Example: rows (mail, 2) and (cn, 1) write Person UID,mail,mail,cn, and
					// return {PERSONUID=1, mail=2, cn=1}, whose insertion order the LinkedHashMap
					// keeps for the data rows.
					int attrCnt = Integer.parseInt((String)record.get("ATTRIBUTEMAXCNT"));
					attributeNames.put(attrName, attrCnt);
					for (int i = 0; i < attrCnt ;i++) {				
						writer.write(attrName + ",");
					}
				record = dbHandler.getNextEntry();

			}
		} catch (SQLException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in  Write Identities Header "+attrName+e.getMessage());		
		}
		  catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in  Write Identities Header "+e.getMessage());		
		}
		
		// After an exception the map holds only the attributes read before it, matching what was
		// written to the header.
		return attributeNames;	
		
	}
	
	
	public List<String> getSourceUIDs() {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  get Source ID :"+"getSourceUIDs()");
		List<String> sourceUidList = new ArrayList<String>();
		try {
			
			// UIDs come back in database order, which sets the order of blocks in every per-source
			// section.
			dbHandler.selectRecord("SELECT SourceUID from SourceTable");
			Map record = dbHandler.getNextEntry();
			
			while (record != null && !record.isEmpty()) {	
				sourceUidList.add((String)record.get("SOURCEUID"));
				record = dbHandler.getNextEntry();
			}
				
		} catch (SQLException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in get Source UID "+e.getMessage());				
		}
		return sourceUidList;
	}
	
	
	public List createIdentityMap(String sourceUid) {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + "  Store Identity in HashMap :"+"createIdentityMap(String sourceUid)");
		List identityList = new ArrayList();
		try {
			// ORDER BY PersonUID keeps all rows of one person together, which the grouping below
			// relies on, because it only compares each row with the previous one.
			dbHandler.selectRecord("SELECT PersonUID, SourceRecordUID, AttributeName, AttributeValue from IdentitiesTable where SOURCEUID ='"+escapeSqlLiteral(sourceUid)+"' ORDER BY PersonUID");
			Map record = dbHandler.getNextEntry();
			// The trackers start empty, so a first row carrying non-empty UIDs opens the first
			// map.
			String personUId = "";
			String sourcerecordUid = "";
			String actualPersonUID = "";
			String actualsourcerecordUid = "";
			Map personMap = null;
			List attrValList = new ArrayList();
			int cnt = 1;
			while (record != null && !record.isEmpty()) {
				actualPersonUID = (String)record.get("PERSONUID");
				actualsourcerecordUid = (String)record.get("SOURCERECORDUID");				
				String attrName = (String)record.get("ATTRIBUTENAME");
				String attrValue = (String)record.get("ATTRIBUTEVALUE");
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"PERSONUID,SOURCERECORDUID,ATTRIBUTENAME,ATTRIBUTEVALUE ="+actualPersonUID+":"+sourcerecordUid+":"+attrName+":"+attrValue);
				
				// A row continues the current identity only when both person UID and source record
				// UID equal the previous row's. Example: (p1, r1, cn), (p1, r1, mail), (p1, r2,
				// cn) give two maps, one per source record.
				if (personUId.equals(actualPersonUID) && sourcerecordUid.equals(actualsourcerecordUid)) {
					addAttrValueToPersonMap(personMap, attrName, attrValue);				
				}
				else {
					// A change of key closes the previous identity and starts a new map seeded
					// with the person UID and source record UID.
					if (personMap != null) {
						identityList.add(personMap);
					}
					personMap = new HashMap();
					personUId = actualPersonUID;
					sourcerecordUid = actualsourcerecordUid;
					addAttrValueToPersonMap(personMap, "PERSONUID", personUId);
					addAttrValueToPersonMap(personMap, "Source Record UID", sourcerecordUid);
					addAttrValueToPersonMap(personMap, attrName, attrValue);					
				}				
			
				
				record = dbHandler.getNextEntry();
			}
			
			// The last identity is added here because no later key change closes it.
			if (personMap != null) {
				identityList.add(personMap);
			}
			
		} catch (SQLException e) {			
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
		}		
		
		return identityList;		
	}
	
	
	public void writeSchema(){
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " +"  :"+"writeSchema()");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writeEncodingSet ######################################## ");
		// Sections are written in this order: encoding, attribute schema, sources, role types.
		writeEncodingSet();	
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writeEncodingSet ######################################## ");
		
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writeSchemaDefiniion ######################################## ");
		writeSchemaDefinition();
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writeSchemaDefiniion ######################################## ");
		
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writeSourceDefinition ######################################## ");
		writeSourceDefinition();
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writeSourceDefinition ######################################## ");
		
		writeroleTypeDefinition();
	}
	
	public void writeIdentity(){
		writeEncodingSet();
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writeIdentities ######################################## ");		
		writeIdentities();	
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writeIdentities ######################################## ");		
	}
	
	public void writePermission(){
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writePermission ######################################## ");		
		writePermissions();	
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writePermission ######################################## ");		
	}
	
	private void writePersonPermissionHeader(String strsrc) {
		
		try {
			// Output: a blank line, the user-permission marker with the quoted source, then the
			// Person UID,Permission UID header.
			writer.newLine();			
			writer.write(PERSONPERMISSION_DEF+","+"\""+strsrc+"\"");
			writer.newLine();
			writer.write("Person UID"+","+"Permission UID");
		    writer.newLine();
		}
		catch (Exception ex) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+EntityHelper.getLocalizedExceptionMessage(ex));		
		}
		
	}
	private void writePersonRoleHeader(String strsrc) {
		
		try {
			// Same layout as writePersonPermissionHeader, with the role-user marker and a Role UID
			// column.
			writer.newLine();			
			writer.write(PERSONROLE_DEF+","+"\""+strsrc+"\"");
			writer.newLine();
			writer.write("Person UID"+","+"Role UID");
		    writer.newLine();
		}
		catch (Exception ex) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+EntityHelper.getLocalizedExceptionMessage(ex));		
		}
		
	}
	
	public void writeSysPersonPermissionAssignment(ServiceEntity serviceEnt,Service service,IdentitySource identitysrcObj) {
		
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"]"+"Writing System Person Permission in CSV file ");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + " Writing System Person Permission in CSV file" +
				"  :"+"writeSysPersonPermissionAssignment(ServiceEntity serviceEnt,Service service,IdentitySource identitysrcObj)"
				);
		SearchResults accounts = null;
		try {
			// Lists every account on the service and writes one row per owned account in scope,
			// pairing the owner with the service DN used as the permission UID.
			AccountTable table = new AccountTable(serviceEnt);
			accounts = table.getAll();
			
			// The header is written as soon as the service has any account, even if every account
			// is later filtered out.
			if(!accounts.isEmpty()){
			String strsrc=service.getDistinguishedName().toString();
			writePersonPermissionHeader(strsrc);			
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"**********Accounts**********");
			
			SearchResultsIterator iter = accounts.iterator();			
			while(iter.hasNext())
			{
				AccountEntity accountEnt = (AccountEntity)iter.next();
				Account account = (Account)accountEnt.getDirectoryObject();
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"User Id: "+account.getUserId());
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service: "+service.getName());
				
				String accountOwnerstr="";
				// Accounts without an owner DN are only logged as orphans.
				if(account.getOwnerDN() != null)
				{  accountOwnerstr = account.getOwnerDN().toString();	
				PersonEntity managerEnt = accountEnt.getOwner();
							
				Person manager = (Person)managerEnt.getDirectoryObject();
				// With no parentDN configured every owner counts; otherwise both the owner's and
				// the service's erparent must appear in orgList.
				if(ConfigXmlReader.parentDN==null ||  (ConfigXmlReader.orgList.contains(manager.getAttribute("erparent").getValueString()) && ConfigXmlReader.orgList.contains(service.getAttribute("erparent").getValueString()))) {
									
				// The person UID comes from the attribute the identity source names; when it is
				// missing or empty the owner DN string is written instead.
				AttributeValue attrPersonUidValue = manager.getAttribute(identitysrcObj.getPersonUid());				
				if(attrPersonUidValue != null && !attrPersonUidValue.isValueEmpty()) {   
					accountOwnerstr = attrPersonUidValue.getValueString();
					
					// The permission UID is the service DN with single quotes doubled.
					writer.write("\""+accountOwnerstr +"\""+ "," + "\"" +service.getDistinguishedName().toString().replaceAll("'","''") +"\"");
	  				writer.newLine();					
					}else{
						writer.write("\""+accountOwnerstr +"\""+ "," + "\"" +service.getDistinguishedName().toString().replaceAll("'","''") +"\"");
		 				writer.newLine();
					}
					
					
				}
				}
				else
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Account is orphan account "+account.getName().toString());
				
			}
		}
		}
		catch(IOException e1)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e1.getMessage());		
		}
		catch(Exception ex)
		{ 
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+EntityHelper.getLocalizedExceptionMessage(ex));		
		}
		finally{
			// Search results are released on every path, including after an exception.
			if(accounts != null)
				accounts.close();
		}
	}
	
	
	/**
	 * Like writeSysPersonPermissionAssignment but without a header, filtering on exact equality of
	 * erparent with parentDN rather than orgList membership, and writing a row only when the owner
	 * has a non-empty person-UID attribute.
	 */
	public void writeServicePersonPermissionAssignment(ServiceEntity serviceEnt,Service service,IdentitySource identitysrcObj) {

		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"]"+"Writing Service Person Permission in CSV file ");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + " Writing Service Person Permission in CSV file" +
				"  :"+"writeServicePersonPermissionAssignment(ServiceEntity serviceEnt,Service service,IdentitySource identitysrcObj)"
				);
		String accountOwnerstr="";
		SearchResults accounts = null;
		try {
			AccountTable table = new AccountTable(serviceEnt);			
			accounts = table.getAll();
			if(!accounts.isEmpty()){
			service.getDistinguishedName().toString();
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"**********Accounts**********");
			
			SearchResultsIterator iter = accounts.iterator();
			while(iter.hasNext())
			{
				AccountEntity accountEnt = (AccountEntity)iter.next();
				Account account = (Account)accountEnt.getDirectoryObject();
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"User Id: "+account.getUserId());
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service: "+service.getName());
				
				if(account.getOwnerDN() != null)
				{   accountOwnerstr = account.getOwnerDN().toString();	
				PersonEntity managerEnt = accountEnt.getOwner();
				Person manager = (Person)managerEnt.getDirectoryObject();				
				
				// With parentDN set, both the owner and the service must have erparent equal to
				// it.
				if(ConfigXmlReader.parentDN==null ||(manager.getAttribute("erparent").getValueString().equals(ConfigXmlReader.parentDN) && service.getAttribute("erparent").getValueString().equals(ConfigXmlReader.parentDN))) {
				AttributeValue attrPersonUidValue = manager.getAttribute(identitysrcObj.getPersonUid());				
								  
				if(attrPersonUidValue != null && !attrPersonUidValue.isValueEmpty()) {
					accountOwnerstr = attrPersonUidValue.getValueString();
					writer.write("\""+accountOwnerstr +"\""+ "," + "\"" +service.getDistinguishedName().toString().replaceAll("'","''") +"\"");
					writer.newLine();					
				}					
			}
			}
				else
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Account is orphan account "+account.getName().toString());
			}
		}
		}
		catch(IOException e1) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person permission assignment for person : "+accountOwnerstr+" "+e1.getMessage());		
		}		
		
		catch(Exception ex) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person permission assignment for person : "+accountOwnerstr +" "+EntityHelper.getLocalizedExceptionMessage(ex));		
		}
		
		finally{
			// Results are closed whether or not an exception occurred.
			if(accounts != null)
				accounts.close();
		}
	}
				
	/**
	 * Writes Permission assignment to the users
	 * @param confDataObj
	 * 
	 * 
	 */

    public void writePersonPermissionAssignment(ConfigData confDataObj,boolean isPermission){
		// For each configured service, picks a permission or role mapping, then writes one row per
		// owner and distinct mapped value, each with a permission UID built from the service DN,
		// the trimmed value and the group profile name.
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"]"+"Writing Service Person Permission in CSV file ");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + " Writing Service Person Permission in CSV file" +
				"  :"+"writeServicePersonPermissionAssignment(ServiceEntity serviceEnt,Service service,IdentitySource identitysrcObj)"
				);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writePermissionAssignment ######################################## ");
		String accountOwnerstr="";
		SearchResults accounts = null;
			try { 
			PermissionMo permissionMoObj = confDataObj.getPermissionMoObj();
			ArrayList arrServiceList =permissionMoObj.getArrServiceList();
			List<String> serviceProcessedgroupList = new ArrayList<String>();
			Vector<IdentitySource> vIdentitysrcList = confDataObj.getIdentitySourceList();			
			IdentitySource identitysrcObj = null;
			// The loop breaks on its first pass, so only the first identity source is used; it
			// stays null when the list is empty.
			for(int count=0;count < vIdentitysrcList.size();count++) {
				identitysrcObj = vIdentitysrcList.get(count);
				break;
			}
			Vector<PermissionRole> vPermissions = null;
			// isPermission selects the permission mappings; otherwise the role mappings are
			// applied the same way.
			if (isPermission) {
			 vPermissions = confDataObj.getPermissionSourceList();
			} else {
				vPermissions = confDataObj.getRoleSourceList();
				
			}
			for(int ncount=0;ncount<arrServiceList.size();ncount++) {		
			ServiceEntity serviceEnt = (ServiceEntity)arrServiceList.get(ncount);
			Service service = (Service)serviceEnt.getDirectoryObject();
			// When parentDN is set, services whose erparent is not in orgList are skipped.
			if(ConfigXmlReader.parentDN != null && !ConfigXmlReader.orgList.contains(service.getAttribute("erparent").getValueString())) {		
				continue;
			}
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service DN = "+service.getDistinguishedName());
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Objectclasses : "+service.getAttribute("objectclass"));				
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Permission size : "+vPermissions.size());
			PermissionRole permissionroleObj = null;
			String globalpermissionUid= "";
			boolean bserviceProcessed=false;
			// Only the first mapping whose service class is among the service's object classes is
			// considered, since every branch below breaks.
			for(int npermissionCnt=0;npermissionCnt< vPermissions.size();npermissionCnt++) {	
							
				PermissionRole temppermissionroleObj =	vPermissions.get(npermissionCnt);
				Vector<String> vservicegrouplist	=	temppermissionroleObj.getServiceGrouplist();
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service group size : "+ vservicegrouplist.size());
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service DNs : "+ vservicegrouplist.toString());
				if(service.getObjectClasses().contains(temppermissionroleObj.getServiceClassName())) {
					// A mapping with no service group applies to every service of that class.
					if(vservicegrouplist.isEmpty()) {
						permissionroleObj = temppermissionroleObj;
						globalpermissionUid = service.getDistinguishedName().toString();
						break;
					} else {
						if(vservicegrouplist.contains(service.getDistinguishedName().toString())) 
						{
							// Only the first service of a group is written. Example: services A
							// and B both listed in group G; A records G and is processed, B finds
							// G already recorded and is skipped.
							if(!serviceProcessedgroupList.contains(temppermissionroleObj.getGroupName())){
								serviceProcessedgroupList.add(temppermissionroleObj.getGroupName());
								Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Selected DN name is : "+ temppermissionroleObj.getGroupName());
								globalpermissionUid = service.getDistinguishedName().toString();
								permissionroleObj = temppermissionroleObj;
							} else {
								bserviceProcessed=true;
								Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service group allready processed: "+ service.getDistinguishedName());	
							}
							break;
						} else {
							// A service of the right class that the group list does not name still
							// uses this mapping.
							permissionroleObj = temppermissionroleObj;
							globalpermissionUid = service.getDistinguishedName().toString(); 
							break;
						}
					}					
				} 								
			}
						
			// Services with no mapping of a matching class are skipped.
			if( permissionroleObj ==null) {
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Cannot find Permission Mapping or Service group allready processed : "+ service.getDistinguishedName().toString());
				continue;
			}
			
			
			/**
			 * Now get the list of perosn with user name specified in permissionmapping
			 * add permission with person 
			 */
			
			
			if(bserviceProcessed)
				continue;
			
		
			AccountTable table = new AccountTable(serviceEnt);
			
			// release the results of the previous service before searching again
			if(accounts != null) {
				accounts.close();
				accounts = null;
			}
			accounts = table.getAll();
			
			HashMap<String, ArrayList> personGroupMap = new HashMap<String, ArrayList>();
				
			
			// Permission UIDs take the form serviceDN::value::profile; this adds the first
			// separator.
			globalpermissionUid = globalpermissionUid+"::";
			// Services of class erITIMService in permission mode are handed to
			// writeSysPersonPermissionAssignment when the mapping treats the service as a
			// permission, and are skipped otherwise.
			if(service.getObjectClasses().contains("erITIMService") && isPermission)
			{
				if(permissionroleObj.isServiceAsPermission())
				   writeSysPersonPermissionAssignment(serviceEnt,service,identitysrcObj);
				continue;
				
			}			
			if(accounts.isEmpty())
				continue;
			
			SearchResultsIterator iter = accounts.iterator();
			List<String> TimUserList = new ArrayList<String>();
			String strsrc=service.getDistinguishedName().toString();		
						
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"**********Accounts**********");		
							
			// Each flag writes its header at most once per service, and only when a row is about
			// to follow: the permission header at the first in-scope owned account, the role
			// header at the first non-empty mapped value.
			int counter = 0;
			int rolecounter=0;
			// This try covers one service, so an exception ends that service's rows while the
			// outer loop moves on to the next service.
			try {
			while(iter.hasNext()) {
				AccountEntity accountEnt = (AccountEntity)iter.next();				
				Account account = (Account)accountEnt.getDirectoryObject();	
										
				if(account.getOwnerDN() != null)	{	
					
				 String orgDN=null;				
				  // The owner's erparent, compared with orgList below.
				  if (accountEnt.getOwner().getOrganization().getDistinguishedName().toString()!= null){					
					orgDN =	accountEnt.getOwner().getDirectoryObject().getAttribute("erparent").getValueString();				
				}
				 
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"User Id: "+account.getUserId());
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Service: "+service.getName());
				if(ConfigXmlReader.parentDN!=null && !ConfigXmlReader.orgList.contains(orgDN))
					continue;
				
				if(isPermission && counter == 0 ) {
					writePersonPermissionHeader(strsrc);
					counter=1;
				}
				// In this method rows use the owner DN itself, not the identity source's person
				// UID attribute.
				accountOwnerstr = account.getOwnerDN().toString();				  
				if(isPermission) {
				   // TimUserList makes the service-as-permission row appear once per owner per
				   // service, even when the owner has several accounts.
				   if(!TimUserList.contains(accountOwnerstr)){
				   if(permissionroleObj.isServiceAsPermission()) {
				   writer.write("\""+accountOwnerstr +"\""+ "," + "\"" +service.getDistinguishedName().toString().replaceAll("'","''") +"\"");
		           writer.newLine();
				   }
				   }
				}
				TimUserList.add(accountOwnerstr);
				
				//get the list of permission for this person  
				ArrayList<String> groupList= personGroupMap.get(accountOwnerstr);
				if(groupList == null) {
				  groupList = new ArrayList<String>();
				  personGroupMap.put(accountOwnerstr, groupList);
				}
								
				// Each mapping names the account attribute that holds group values and the object
				// class used to look up the group profile.
				List<PermissionRole.Mapping> mapList = permissionroleObj.getObjectclassMapList();
				AttributeValue attrvalue = null;
			
				for(int i=0;i<mapList.size();i++) {		
					PermissionRole.Mapping mapObj = mapList.get(i);
					 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Account Attr Value : "+ mapObj.getAccountAttributeName());
					 attrvalue = account.getAttribute(mapObj.getAccountAttributeName());
					
					 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"source Attr Value : "+ attrvalue);
					
					if(attrvalue!= null && !attrvalue.isValueEmpty()) {						
						String groupProfileName = null;
						// The profile name is looked up per mapping and reused for every value of
						// that attribute.
						groupProfileName = getGroupProfileName(service.getTenantDN(), mapObj.getObjectclassname());
						Collection values = attrvalue.getValues();
						
						if(!values.isEmpty()) {
							if(!isPermission && rolecounter==0){
								rolecounter++;
								writePersonRoleHeader(strsrc);
								
							}
							Iterator valIter = values.iterator();
							while(valIter.hasNext()) {
								String permissionUid = globalpermissionUid;
								
								String permission = valIter.next().toString();
								
								Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Permission Value : "+ permission);
								  
								// Example: prefix S:: and trimmed value G1 give S::G1, then
								// S::G1::GroupProfile when the profile is found; without a profile
								// the UID stays S::G1 and ConfigData.success is cleared.
								permission =	clearExtravalues(permission,permissionroleObj);
								permissionUid=    permissionUid+permission;
								if(groupProfileName != null && !groupProfileName.equals(""))
									permissionUid =  permissionUid+"::"+groupProfileName;
								else {
									ConfigData.success=false;
									Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Name of the profile associated to the group: "+ permission+" is either null or empty ");
								}
								 // Skips a value this owner already received on this service.
								 if(groupList.contains(permissionUid)) {
									 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Permission Value allready processed : "+ permissionUid);									 
									 continue;
								 }
								 
								 groupList.add(permissionUid);
								 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Generated Permission Value : "+ permissionUid);
								// UIDs containing a backslash or double quote are escaped by
								// writeSpecialAttribute, which opens the quote; the closing quote
								// is written here.
								if(permissionUid.contains("\\")) {
									writer.write("\""+accountOwnerstr +"\",");																			
									writeSpecialAttribute(writer,permissionUid);
									writer.write("\"");									
								}else if (permissionUid.contains("\"")){
									writer.write("\""+accountOwnerstr +"\","); 
									writeSpecialAttribute(writer,permissionUid);
									writer.write("\"");									
								}else 
								{
									
									writer.write("\"" + accountOwnerstr +"\",\""+ permissionUid + "\"");
								
								}
				  				writer.newLine();
							}
						} 
					} else {
						Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Cannot find user specified Permission attribute value");
								
					}
						
				}						
			} else
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Account is orphan account:"+account.getName().toString());
		}
		}
		catch(IOException e1) {
			ConfigData.success=false;
				
			if(isPermission)
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person permission assignment for person : "+accountOwnerstr+" "+e1.getMessage());		
			else
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person Role assignment for person : "+accountOwnerstr+" "+e1.getMessage());		
			
		}		
			
		catch(Exception ex) {
			ConfigData.success=false;
			if(isPermission)
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person permission assignment for person : "+accountOwnerstr +" "+EntityHelper.getLocalizedExceptionMessage(ex));
			else
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person Role assignment for person : "+accountOwnerstr +" "+EntityHelper.getLocalizedExceptionMessage(ex));
			
		}
			
	}
			// Reached after every service has been handled.
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writePermissionAssignment ######################################## ");	
			
		}
		catch(Exception ex) {
			ConfigData.success=false;
			if(isPermission)
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person permission assignment for person : "+accountOwnerstr +" "+EntityHelper.getLocalizedExceptionMessage(ex));
			else
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in person Role assignment for person : "+accountOwnerstr +" "+EntityHelper.getLocalizedExceptionMessage(ex));
		}
		finally{
		// Closes whichever search result is still open, including after an exception.
		if(accounts != null)
			accounts.close();
		}
		
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writePermissionAssignment ######################################## ");	
		
	}
    
	/**
	 * Writes Role assignment to the users
	 * @param confDataObj
	 *
	 */
    
    public void writePersonRoleAssignment(ConfigData confDataObj) {
		
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"]"+"Writing  Person Role in CSV file");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" + " Writing  Person Role in CSV file" +
				"  :"+"writePersonRoleAssignment(ConfigData confDataObj)"
				);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writePersonRoleAssignment(ConfigData confDataObj) ######################################## ");
		String errPersonId = null;
		boolean isheadercounter = false;
		SearchResultsIterator Itr = null;
		SearchResults results = null;
	try {
			
			Vector<IdentitySource> vIdentitysrcList = confDataObj.getIdentitySourceList();			
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"SourceIdentity Size="+vIdentitysrcList.size());
			IdentitySource identitysrcObj = null;
			// Only the first identity source is used, both for person UIDs and for the source UID
			// in the header.
			identitysrcObj = vIdentitysrcList.get(0);
			// Searches all persons; the results argument is replaced inside getResult.
			results=getResult(results,true);
			if(results.isEmpty() || results==null)
			{
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"ITIM USER NOT FOUND");
				return;
			}
						
			Itr = results.iterator();		
			while(Itr.hasNext())
			{
				
				PersonEntity managerEnt = (PersonEntity)Itr.next();										
				Person manager = (Person)managerEnt.getDirectoryObject();
			
				 // When parentDN is set, persons whose erparent is outside orgList are skipped.
				 if(ConfigXmlReader.parentDN!=null && !ConfigXmlReader.orgList.contains(manager.getAttribute("erparent").getValueString()))
					continue; 
				// The person UID attribute is preferred; the person's DN is the fallback when it
				// is missing or empty.
				AttributeValue attrPersonUidValue = manager.getAttribute(identitysrcObj.getPersonUid());
				String personUid = manager.getDistinguishedName().toString();
				
				if(attrPersonUidValue != null && !attrPersonUidValue.isValueEmpty()) {
					 personUid = attrPersonUidValue.getValueString();
				}
				errPersonId = personUid;
				Collection roles = managerEnt.getRoles();
				
				if(!roles.isEmpty())
				{		
					
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"**********Roles**********");				
							
					Iterator iter = roles.iterator();								
					while(iter.hasNext())
					{
						RoleEntity roleEnt = (RoleEntity)iter.next();
						Role role = (Role)roleEnt.getDirectoryObject();
						Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+roleEnt.getDirectoryObject().getName());	
						
						// Roles outside orgList are skipped when parentDN is set.
						if(ConfigXmlReader.parentDN != null && !ConfigXmlReader.orgList.contains(role.getAttribute("erparent").getValueString())) {							
							continue;
						}
						
						// The header is written once, at the first role row, so persons without
						// in-scope roles never cause an empty section.
						if(!isheadercounter) {
							   String strSourceUID = identitysrcObj.getSourceUID();
							   writePersonRoleHeader(strSourceUID);
							   isheadercounter = true;							 
						}
						
						Role roleManager = (Role) roleEnt.getDirectoryObject();			
						// Role identifier for the row, in the form chosen by isUriEnabled.
						String attrVal = EntityHelper.getRoleUri(roleManager, EntityType.USER_ROLE_ASSIGNMENT, isUriEnabled);
						// Each row is "personUid","role", ending with a trailing comma after the
						// role cell.
						writer.write("\""+personUid +"\","  );
						if(attrVal.contains("\\")){																		
							writeSpecialAttribute(writer,attrVal);
							writer.write("\","); 							
						}					
						else if(attrVal.contains("\"")) {
							writeSpecialAttribute(writer,attrVal);
							writer.write("\","); 
						}else{						
							writer.write("\"" + attrVal + "\",");
						}								
						writer.newLine();																	
					}
				}
				Itr.remove();
			}
		}		
		catch (ModelCommunicationException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Cannot communicate with server: "+e.toString());
		}
		catch (ModelIntegrityException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Internal server error: "+e.toString());			
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in person Role assignment for person : "+errPersonId+" "+e.toString() );
		}
		catch (Exception e) {
			ConfigData.success=false;	
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in person Role assignment for person : "+errPersonId+" "+e.toString());
				
		}
	finally{
		if(results != null)
			results.close();
		}
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writePermissionAssignment(ConfigData confDataObj) ######################################## ");	
	}
    
    
    /**
     * Writes system user rights to the users
     * @param confDataObj
     */
    public void writePersonPermissionAssignment(ConfigData confDataObj ) {
    	
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"]"+"Writing Person Permission Assignment in CSV file ");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter" +   "   :"+"writePersonPermissionAssignment(ConfigData confDataObj)"
						);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## Start writePersonRoleAssignment(ConfigData confDataObj) ######################################## ");
		String errPersonId = null;
		SearchResults results = null;
		SearchResultsIterator Itr = null;
		boolean isheadercounter = false;
		try  {			
		
		Vector<IdentitySource> vIdentitysrcList = confDataObj.getIdentitySourceList();			
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"SourceIdentity Size="+vIdentitysrcList.size());
		IdentitySource identitysrcObj = null;
		identitysrcObj = vIdentitysrcList.get(0);
		// Searches all system roles and writes one row per owning person of each member, with the
		// system role DN as permission UID.
		results = getResult(results,false);		
		Itr = results.iterator();		
		while(Itr.hasNext())
		{	    
			SystemRoleEntity systemGrpEnt=(SystemRoleEntity)Itr.next();
			SystemRole systemGrp = (SystemRole)systemGrpEnt.getDirectoryObject();
			// Unlike the person and role filters, a system role must have erparent exactly equal
			// to parentDN.
			if(ConfigXmlReader.parentDN != null && !systemGrp.getAttribute("erparent").getValueString().equals(ConfigXmlReader.parentDN))
				continue;
            Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Group getName: "+systemGrp.getName());
            Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Group ObjectClasses: "+systemGrp.getObjectClasses());
            Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Group Description: "+systemGrp.getDescription());
            Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Group getMembers: "+systemGrpEnt.getMembers().toString());
				
            Collection<SystemUserEntity>colesystemuser=systemGrpEnt.getMembers();			
            if(!colesystemuser.isEmpty())
            	{
            		Iterator iter = colesystemuser.iterator();	
            	    while(iter.hasNext())
            		{											
					SystemUserEntity systemuserEnt=(SystemUserEntity)iter.next();
				 SystemUser systemUser=(SystemUser)systemuserEnt.getDirectoryObject(); 
				 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"System User getOwnerDN: "+systemUser.getOwnerDN().toString());
				 PersonEntity personEnt = systemuserEnt.getOwner();
				 Person manager=(Person)personEnt.getDirectoryObject();
				 // Member owners whose erparent is outside orgList are skipped.
				 if(ConfigXmlReader.parentDN!=null && !ConfigXmlReader.orgList.contains(manager.getAttribute("erparent").getValueString()))
					 continue;
				 AttributeValue attrPersonUidValue = manager.getAttribute(identitysrcObj.getPersonUid());
				 String personUid = manager.getDistinguishedName().toString();				
			 // The header is written once, using the first identity source's UID, before the first
			 // row.
			 if(!isheadercounter) {
				 String strSourceUID = identitysrcObj.getSourceUID();
				 writePersonPermissionHeader(strSourceUID);
				 isheadercounter = true; 
			 }
				
				if(attrPersonUidValue != null && !attrPersonUidValue.isValueEmpty()) {
					 personUid = attrPersonUidValue.getValueString();
					}
				errPersonId = personUid;
				 Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"System User getName: "+systemUser.getName());				
				
				// Each row is the quoted person UID followed by the quoted system role DN.
				writer.write("\""+personUid +"\""+				
						","+"\""+	systemGrp.getDistinguishedName().toString()+"\"");	           
           
                writer.newLine();		
            }   
       }
		Itr.remove();
		}	
			
	}
	    catch (ModelCommunicationException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Cannot communicate with server: "+e.toString());
		}
		catch (ModelIntegrityException e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Internal server error: "+e.toString());			
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in person permission assignment for person : "+errPersonId+"  "+e.toString() );
		}
	catch(Exception e) {
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Error in person permission assignment for person : "+errPersonId+"  "+e.toString() );
		}
	finally{
		if(results != null)
			results.close();
		}
	Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"######################################## End writePermissionAssignment(ConfigData confDataObj) ######################################## ");
		
	}
    private String clearExtravalues(String permissionstr,PermissionRole permissionroleObj){
    	Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " +"  :"+"clearExtravalues(String permissionstr, PermissionRole permissionroleObj)");
    	    // Trims a permission value by a format holding the word value, where the characters
    	    // around it count separator-delimited segments to drop; a null or blank format, or one
    	    // without value, returns the input unchanged.
    	    String format = permissionroleObj.getFormat();	
    	    if (format != null && format.trim().length()>0 && format.indexOf("value") != -1)
    	    {
    	    	format = format.trim();
    	    	String modifiedpermissionstr ="";
    	    	// Format value followed by separators: the first separator character is the
    	    	// delimiter and each character after value drops one trailing segment. Example:
    	    	// value,, on a,b,c,d drops two segments and gives a,b.
    	    	if ( format.startsWith("value")){
    	    	    	    		
    	    		format = format.substring(5 ,format.length());
    	    		    	    			    	    	
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Format value is "+format);
    	    		
    	    		format = format.trim();
    	    		
    	    		if(format.length() <=0 )
    	    		{ 	    			
    	    	      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Illegal format specified");
    	    	     return permissionstr;
    	    		}    	    		
    	    		String deliminator=format.substring(0,1);
    	    		// The delimiter is escaped because String.split takes a regular expression, so
    	    		// a dot splits literally.
    	    		String escapedeliminator ="\\"+deliminator;
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Delimiter  is :"+escapedeliminator);
    	    		// String.split discards trailing empty strings, so a space is appended to keep
    	    		// a final empty segment counted when the value ends with the delimiter.
    	    		if(permissionstr.endsWith(deliminator))
    	    			permissionstr = permissionstr+" ";
    	    		int nFormatLength =format.length();
    	    		String[]permissionData = permissionstr.split(escapedeliminator);
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Split data size is:"+permissionData.length);
    	    		// If there are no more segments than characters to drop, the loop does not run
    	    		// and the result is an empty string.
    	    		for(int i=0;i<permissionData.length-nFormatLength;i++) {    	    			
    	    			modifiedpermissionstr += permissionData[i];    	    			
    	    			if (i+1<permissionData.length-nFormatLength)
    	    				modifiedpermissionstr += deliminator;    	    			
    	    		}    	    		
    	    	}
    	    	else  if (format.endsWith("value"))
    	    	{
    	    		// Separators followed by value: each character before value drops one leading
    	    		// segment. Example: ,,value on a,b,c,d gives c,d.
    	    		format = format.substring(0 ,format.length()-5);    	    			    	    		
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Format value is "+format);
    	    		if(format.length() <=0 )
    	    		{
    	    			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Illegal format specified");
    	    			return permissionstr;
    	    		}
    	    		
    	    		String deliminator=format.substring(0,1);    	    		
    	    		String escapedeliminator ="\\"+deliminator; 
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Delimiter  is :"+escapedeliminator);
    	    		int nFormatLength =format.length();    	    		
    	    		String[]permissionData = permissionstr.split(escapedeliminator);
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Split data size is:"+permissionData.length);
    	    		for(int i=nFormatLength;i<permissionData.length;i++) {    	    			
    	    			modifiedpermissionstr += permissionData[i];    	    			
    	    			if (i+1<permissionData.length)
    	    				modifiedpermissionstr += deliminator;    	    			
    	    		}

    	    	}
    	    	else{
    	    		// Value between separators: characters before value drop leading segments and
    	    		// those after drop trailing ones, and both sides must be non-empty. Example:
    	    		// ,value, on a,b,c,d gives b,c.
    	    		int startIndex = format.indexOf("value");    	    	
    	    		String startformat =format.substring(0,startIndex);    	    			    	    		
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Startformat value is:"+startformat);    	    				    
    	    		if(startformat.length() <= 0)  
    	    		{   
    	    			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Illegal Startformat specified");
    	    			return permissionstr;    

    	    		} 	    		  
    	    		
    	    		String endformat =format.substring(startIndex+5,format.length());
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Endformat value is:"+endformat);    	    			
    	    		
    	    		if(endformat.length() <= 0)
    	    		{

    	    			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Illegal Endformat specified");
    	    			return permissionstr;    	    			

    	    		}
    	    		
    	    		String deliminator=startformat.substring(0,1);        	    		
    	    		String escapedeliminator ="\\"+deliminator;
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Delimiter  is :"+escapedeliminator);
    	    		int nstartFormatLength =startformat.length();        	    		
    	    		int nendFormatLength =endformat.length();
    	    		// Same trailing-delimiter handling as in the first case, so the final empty
    	    		// segment counts toward the dropped tail.
    	    		if(permissionstr.endsWith(deliminator))
    	    			permissionstr = permissionstr+" ";
    	    		String[]permissionData = permissionstr.split(escapedeliminator);
    	    		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Splited array length is:"+permissionData.length);
    	    		for(int i=nstartFormatLength;i<permissionData.length-nendFormatLength;i++) {    	    			
    	    			modifiedpermissionstr += permissionData[i];    	    			
    	    			if (i+1<permissionData.length-nendFormatLength)
    	    				modifiedpermissionstr += deliminator;    	    			
    	    		}           	    
    	    	}
    	    	permissionstr = modifiedpermissionstr; 
    	    }    	    
				return permissionstr;    	    		
    }
    
    /**
     * Appends a value to the attribute's list, creating the list on first use; duplicates and
     * nulls are kept, and order follows the calls.
     */
    public void addAttrValueToPersonMap(Map <String, List>personMap, String attrName, String attrValue) {
		List attrValList = personMap.get(attrName);
		if (attrValList == null) {
			List l = new ArrayList();			
			l.add(attrValue);
			personMap.put(attrName, l);
		}
		else
			attrValList.add(attrValue);
	}
    /**
     * Writes the permissions into the CSV file
     */
    public void writePermissions() {
		// Writes one #Permission block per source with permissions, laid out like writeIdentities
		// with columns from SrcPermAttrMaxcntTable and a blank line after every source, even one
		// with no rows.
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing Permission in CSV file");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " + "  :"+"writePermissions()"
				);
		
			try { 
				writer.newLine();				
			List<String> sourceUidList = getSourceUIDs();
			for (String s:sourceUidList) {
				LinkedHashMap<String, Integer> attrNames = null;	
				List lPermissions = createPermissionMap(s);				
				Iterator iPermissionIterator = lPermissions.iterator();
			    if (iPermissionIterator.hasNext()) {
			    writer.write("#Permission"+","+"\""+s+"\"");
			    writer.newLine();
				// Column order and counts for this source's rows; PERMISSIONUID comes first.
				attrNames = writePermissionHeader(s);
			    writer.newLine();
			    }
				while (iPermissionIterator.hasNext()) {
					Map identity = (Map) iPermissionIterator.next();
					Set set = attrNames.keySet();
					Iterator i=set.iterator();
					while(i.hasNext()){
						String attrName=(String)i.next();
						int nMaxval=attrNames.get(attrName);
						// Values are quoted, escaped where needed, and padded to the header's
						// count; missing attributes become nMaxval empty cells.
						List<String> attrValList=(List)identity.get(attrName);
							if(attrValList != null) {
								for(String attrVal:attrValList) {	
							
									if(attrVal.contains("\\")){
										writeSpecialAttribute(writer,attrVal);
										writer.write("\""+","); 										
									}else if(attrVal.contains("\"")){
										writeSpecialAttribute(writer,attrVal);
										writer.write("\""+","); 										
									}else{
										writer.write("\""+attrVal +  "\"" + ",");					
									}	
								}
								int nvalcnt=attrValList.size();
								while(nvalcnt<nMaxval){
									
									writer.write(",");
									nvalcnt++;
								}
						    }else{
								for(int nvalcnt=0;nvalcnt<nMaxval;nvalcnt++){
									writer.write(",");
									}
							}
				    }	
					writer.newLine();
					
				}
				writer.newLine();
			}
			}catch (IOException ioe) {
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in writing permission in CSV File" + ioe.getMessage());		
			}
	}
    
    /**
	 * Writes the permission header of a source
	 * @param sourceUid
	 * @return the attribute names with their maximum value count
	 */
	public LinkedHashMap<String, Integer> writePermissionHeader(String sourceUid) {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+ " Write Permission :"+"writePermissionHeader(String sourceUid)");		
		LinkedHashMap<String, Integer> attributeNames = new LinkedHashMap<String, Integer>();	
		
		try {	
			
					String attrName = null;			
			
			// Same layout as writeIdentitiesHeader, with a Permission UID column registered under
			// PERMISSIONUID, the key createPermissionMap stores.
			dbHandler.selectRecord("SELECT ATTRIBUTENAME,ATTRIBUTEMAXCNT from SrcPermAttrMaxcntTable WHERE SOURCEUID='"+escapeSqlLiteral(sourceUid)+"'"); 
			Map record = dbHandler.getNextEntry();
					
			if ( record != null && !record.isEmpty() ) {
				writer.write("Permission UID" + ",");
				attributeNames.put("PERMISSIONUID", 1);			
			}
			
			while (record != null && !record.isEmpty()) {				
									
					attrName = (String)record.get("ATTRIBUTENAME");
				int attrCnt = Integer.parseInt((String)record.get("ATTRIBUTEMAXCNT"));
				for (int i = 0; i < attrCnt ;i++) {
					writer.write(attrName + ",");	
				}
				attributeNames.put(attrName, attrCnt);	
				record = dbHandler.getNextEntry();
				
			}	
		} catch (SQLException e) {
				ConfigData.success=false;	
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		

		}
			catch (IOException e) {
				ConfigData.success=false;	
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
		}
		
		return attributeNames;	
				
	}
    
    
	
	public List createPermissionMap(String sourceUid) {
		
		
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " + 
				" Create Permission Map :"+"createPermissionMap(String sourceUid) "
				);
		 
		List identityList = new ArrayList();
		try {
			// Rows arrive ordered by PermissionUID, and a new map starts whenever the UID differs
			// from the previous row's.
			dbHandler.selectRecord("SELECT PermissionUID,AttributeName,AttributeValue from PermissionsTable where SOURCEUID ='"+escapeSqlLiteral(sourceUid)+"' ORDER BY PermissionUID");
			Map record = dbHandler.getNextEntry();
			String personUId = "";
			
			String actualPersonUID = (String)record.get("PERMISSIONUID");
			Map personMap = null;
			List attrValList = new ArrayList();			
			int cnt = 1;
			
			
			
			while (record != null && !record.isEmpty()) {
				actualPersonUID = (String)record.get("PERMISSIONUID");				
				String attrName = (String)record.get("ATTRIBUTENAME");
				String attrValue = (String)record.get("ATTRIBUTEVALUE");										
				
				// Example: (P1, name, X), (P1, owner, Y), (P2, name, Z) give {PERMISSIONUID=[P1],
				// name=[X], owner=[Y]} and {PERMISSIONUID=[P2], name=[Z]}.
				if (personUId.equals(actualPersonUID)) {
																
					addAttrValueToPersonMap(personMap, attrName, attrValue);				
				}
				else {
					if (personMap != null) {
					    identityList.add(personMap);
					}
					personMap = new HashMap();
					
					personUId = (String)record.get("PERMISSIONUID");
					addAttrValueToPersonMap(personMap, "PERMISSIONUID", personUId);
					addAttrValueToPersonMap(personMap, attrName, attrValue);							
				}								
				record = dbHandler.getNextEntry();	
			}
			
			// The final permission is added here because no later UID change closes it.
			if (personMap != null) {
				identityList.add(personMap);
			}			
		} catch (SQLException e) {
			
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		

		}		
		
		return identityList;		
	}


/**
 * Writing Role data in csv file 
 */
	
	public void writeRoleData() {
		
		// Writes one #Role block per source with roles, built from createRoleMap and
		// writeRoleHeader in the same column scheme as identities; any exception stops the whole
		// section and is only logged.
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing Role data in CSV file");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " + " write Role data :"+"writeRoleData()"
				);
		
			try { 
				writer.newLine();				
			List<String> sourceUidList = getSourceUIDs();
			for (String s:sourceUidList) {
				LinkedHashMap<String, Integer> attrNames = null;	
				List lPermissions = createRoleMap(s);				
				Iterator iPermissionIterator = lPermissions.iterator();
			    if (iPermissionIterator.hasNext()) {
			    writer.write("#Role"+","+"\""+s+"\"");
			    writer.newLine();
				attrNames = writeRoleHeader(s);
			    writer.newLine();
			    Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"Role header written successfully");
			    }
				while (iPermissionIterator.hasNext()) {
					Map identity = (Map) iPermissionIterator.next();
					Set set = attrNames.keySet();
					Iterator i=set.iterator();
					while(i.hasNext()){
						String attrName=(String)i.next();
						int nMaxval=attrNames.get(attrName);
						List<String> attrValList=(List)identity.get(attrName);
							if(attrValList != null) {
								for(String attrVal:attrValList) { 
									Logger.debug("0000000000000000000000"+attrVal);
									if(attrVal.contains("\\")){
										writeSpecialAttribute(writer,attrVal);
										writer.write("\""+","); 										
									}else if(attrVal.contains("\"")){
										writeSpecialAttribute(writer,attrVal);
										writer.write("\""+","); 										
									}else{
										writer.write("\""+attrVal +  "\"" + ",");
									}								
								}	
								int nvalcnt=attrValList.size();
								while(nvalcnt<nMaxval){
									writer.write(",");
									nvalcnt++;
								}
						    }else{
								for(int nvalcnt=0;nvalcnt<nMaxval;nvalcnt++){
									writer.write(",");
								}	
							} 
						}	
					writer.newLine(); 
				}
				writer.newLine();
			}
			}catch (Exception ioe) {
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in writing role in CSV file:"+EntityHelper.getLocalizedExceptionMessage(ioe));		
			}
	}
	
	 public LinkedHashMap<String, Integer> writeRoleHeader(String sourceUid) {
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+ " write Role Header :"+"writeRoleHeader(String sourceUid)");		
			LinkedHashMap<String, Integer> attributeNames = new LinkedHashMap<String, Integer>();	
			
			try {	
				
				String attrName = null;			
				
				// Same layout as writePermissionHeader, with a Role UID column registered under
				// ROLEUID.
				dbHandler.selectRecord("SELECT ATTRIBUTENAME,ATTRIBUTEMAXCNT from SrcPermRoleAttrMaxcntTable WHERE SOURCEUID='"+escapeSqlLiteral(sourceUid)+"'"); 
				Map record = dbHandler.getNextEntry();
						
				if ( record != null && !record.isEmpty() ) {
					writer.write("Role UID" + ",");
					attributeNames.put("ROLEUID", 1);			
				}
				
				while (record != null && !record.isEmpty()) {				
										
					attrName = (String)record.get("ATTRIBUTENAME");
					
					//getting attribute count
					int attrCnt = Integer.parseInt((String)record.get("ATTRIBUTEMAXCNT"));
					for (int i = 0; i < attrCnt ;i++) {
						writer.write(attrName + ",");			
					}
					
					attributeNames.put(attrName, attrCnt);	
										
					record = dbHandler.getNextEntry();
					
				}	
			} catch (SQLException e) {
				ConfigData.success=false;
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		

			}
				catch (IOException e) {
					ConfigData.success=false;
					Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
			}
			return attributeNames;		
		}
		
		
	public List createRoleMap(String sourceUid) {
			
			
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " + 
					" Create Role Map :"+"createRoleMap(String sourceUid)"
					);
			 
			List identityList = new ArrayList();
			try {
				// Rows are grouped by RoleUID, but the ROLEUID entry of each map holds the RoleURI
				// value, so the Role UID column carries the URI.
				dbHandler.selectRecord("SELECT RoleUID,RoleURI,AttributeName,AttributeValue from RoleTable where SOURCEUID ='"+escapeSqlLiteral(sourceUid)+"' ORDER BY RoleUID");
				Map record = dbHandler.getNextEntry();
				String personUId = "";
				
				String actualPersonUID = (String)record.get("ROLEUID");
				String personURI = null;
				Map personMap = null;
				List attrValList = new ArrayList();			
				int cnt = 1;
				
				
				
				while (record != null && !record.isEmpty()) {
					
					actualPersonUID = (String)record.get("ROLEUID");
					personURI = (String)record.get("ROLEURI");
					String attrName = (String)record.get("ATTRIBUTENAME");
					String attrValue = (String)record.get("ATTRIBUTEVALUE");										
	
					if (personUId.equals(actualPersonUID)) {
																	
						addAttrValueToPersonMap(personMap, attrName, attrValue);				
					}
					else {
						if (personMap != null) {
						    identityList.add(personMap);
						}
						personMap = new HashMap();
						
						personUId = (String)record.get("ROLEUID");
						// Example: rows (r1, uri1, name, X), (r1, uri1, type, T) give one map
						// {ROLEUID=[uri1], name=[X], type=[T]}; only the first row's URI is kept
						// for each role.
						addAttrValueToPersonMap(personMap, "ROLEUID", personURI);
						addAttrValueToPersonMap(personMap, attrName, attrValue);							
					}								
					record = dbHandler.getNextEntry();	
				}
				
				// The final role is added here because no later UID change closes it.
				if (personMap != null) {
					identityList.add(personMap);
				}			
			} catch (SQLException e) {
										
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		

			}		
			
			return identityList;		
		}
	
	
	
	/**
	 * Writing Separation of Duty data in csv file 
	 */
	
	     public void writeSodData() {
		
		    // Writes one separation-of-duty block per source with rules, using the same grouping,
		    // quoting and padding as the role and permission sections.
		    Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+"Writing SOD data in csv file");
		    Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " + " Write SOD data in csv file :"+"writeSodData()"
				    );
		
			try { 
				writer.newLine();				
			List<String> sourceUidList = getSourceUIDs();
			for (String s:sourceUidList) {
				LinkedHashMap<String, Integer> attrNames = null;	
				List lPermissions = createSodMap(s);				
				Iterator iPermissionIterator = lPermissions.iterator();
			    if (iPermissionIterator.hasNext()) {
			    writer.write("#Separation of Duty Policy"+","+"\""+s+"\"");
			    writer.newLine();
				attrNames = writeSodHeader(s);
			    writer.newLine();
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"SOD header written successfully");
			    }
				while (iPermissionIterator.hasNext()) {
					Map identity = (Map) iPermissionIterator.next();
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"Map"+identity.toString());
					
					Set set = attrNames.keySet();
					Iterator i=set.iterator();
					while(i.hasNext()){
						String attrName=(String)i.next();
						int nMaxval=attrNames.get(attrName);
						Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]"+"AttrName:nMaxVal:"+attrName+":"+nMaxval);
						List<String> attrValList=(List)identity.get(attrName);
						
							if(attrValList != null) {
								for(String attrVal:attrValList) {
								if(attrVal.contains("\\")){
													writeSpecialAttribute(writer,attrVal);
													writer.write("\""+","); 										
												}
								else if(attrVal.contains("\"")){
													writeSpecialAttribute(writer,attrVal);
													writer.write("\""+","); 										
												}																	
								else{
										writer.write("\""+attrVal +  "\"" + ",");
								    }							    
								}																	
								int nvalcnt=attrValList.size();
								while(nvalcnt<nMaxval){
									writer.write(",");
									nvalcnt++;
								}
							}else{
								for(int nvalcnt=0;nvalcnt<nMaxval;nvalcnt++){
									writer.write(",");
								}
							}
					}
					writer.newLine();
				}
				writer.newLine();
			}	
		   }catch(Exception ioe) {
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Error in writing SOD in CSV file:"+EntityHelper.getLocalizedExceptionMessage(ioe));		
			}
	     }
	
	/**
	 * Writes the separation of duty header of a source
	 * @param sourceUid
	 * @return the attribute names with their maximum value count
	 */
	public LinkedHashMap<String, Integer> writeSodHeader(String sourceUid) {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter "+
				" Write SOD Header in csv file :"+"writeSodHeader(String sourceUid)");		
		LinkedHashMap<String, Integer> attributeNames = new LinkedHashMap<String, Integer>();	
		
		try {	
			
			String attrName = null;						
			// Same layout as the other headers, with a Rule UID column registered under RULEUID;
			// errors here are logged without changing ConfigData.success.
			dbHandler.selectRecord("SELECT ATTRIBUTENAME,ATTRIBUTEMAXCNT from SrcSodAttrMaxcntTable WHERE SOURCEUID='"+escapeSqlLiteral(sourceUid)+"'"); 
				Map record = dbHandler.getNextEntry();							
				if ( record != null && !record.isEmpty() ) {
					writer.write("Rule UID" + ",");
					attributeNames.put("RULEUID", 1);			
				}	
			while (record != null && !record.isEmpty()) {										
			 attrName = (String)record.get("ATTRIBUTENAME");	
			 int attrCnt = Integer.parseInt((String)record.get("ATTRIBUTEMAXCNT"));
					for (int i = 0; i < attrCnt ;i++) {
						writer.write(attrName + ",");			
					}			
			attributeNames.put(attrName, attrCnt);									
			 record = dbHandler.getNextEntry();					
			}	
		} catch (SQLException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		

		}
		catch (IOException e) {
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		
			}				
		return attributeNames;		
	}
		
	/**
	 * Groups the separation of duty records of a source by rule
	 * @param sourceUid
	 * @return list of rule maps
	 */
	public List createSodMap(String sourceUid) {
			
			
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+"Class Name :CSVFileWriter " + 
					" Create SOD Map :"+"createSodMap(String sourceUid)"
					);
			 
			List identityList = new ArrayList();
			try {
				// Rows ordered by RuleUID are grouped into one map per rule, keyed as in
				// createPermissionMap but with RULEUID.
				dbHandler.selectRecord("SELECT RuleUID,AttributeName,AttributeValue from SODTable where SOURCEUID ='"+escapeSqlLiteral(sourceUid)+"' ORDER BY RuleUID");
				Map record = dbHandler.getNextEntry();
				String personUId = "";
				
				String actualPersonUID = (String)record.get("RULEUID");
				Map personMap = null;
				List attrValList = new ArrayList();			
												
				int cnt = 1;
				
				
				
				while (record != null && !record.isEmpty()) {
					actualPersonUID = (String)record.get("RULEUID");				
					String attrName = (String)record.get("ATTRIBUTENAME");
					String attrValue = (String)record.get("ATTRIBUTEVALUE");										
					if (personUId.equals(actualPersonUID)) {
						addAttrValueToPersonMap(personMap, attrName, attrValue);				
					}
					else {
						if (personMap != null) {
						    identityList.add(personMap);
						}
						personMap = new HashMap();
						
						personUId = (String)record.get("RULEUID");
						addAttrValueToPersonMap(personMap, "RULEUID", personUId);
						addAttrValueToPersonMap(personMap, attrName, attrValue);							
					}								
					record = dbHandler.getNextEntry();	
				}
				
				// The final rule is added here because no later UID change closes it.
				if (personMap != null) {
					identityList.add(personMap);
				}			
			} catch (SQLException e) {										
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+e.getMessage());		

			}		
			
			return identityList;		
		}
	
	
	
	/**
	 * Searches the persons or the system roles
	 * @return the search results, or null on failure
	 */
	public SearchResults getResult(SearchResults results, boolean isPerson){
	    	
	    	// The passed-in results value is never read; a fresh search replaces it, and any
	    	// exception is swallowed so the method returns null.
	    	try{
	    		results  = null;
	    		// Searches the whole subtree under the default directory system's DN; lazy search
	    		// lets entries be fetched as the caller iterates.
	    		DirectorySystemEntity context=new DirectorySystemSearch().lookupDefault();
	    		String DistingName = context.getDistinguishedName().toString();
	    		DistinguishedName dn1 = new DistinguishedName(DistingName);	
	    		CompoundDN logicalContext= new CompoundDN(dn1);
	    		SearchParameters searchparam = new SearchParameters();
	    		searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
	    		searchparam.setLazySearch(true);	
				if(isPerson){
												
	    		// Persons of either object class are returned; with isPerson false the search
	    		// returns system roles instead.
	    		results = new PersonSearch().searchByFilter(logicalContext, "(|(objectClass=erBPPersonItem)(objectClass=erPersonItem))", searchparam);
				
				} else {
					
					results = new SystemRoleSearch().searchByFilter(logicalContext, "(objectclass=erSystemRole)", searchparam);
				}
	    		
	    	  return results;
	    	}catch(Exception e){
	    	}
			return results;
	    }
	/**
	 * writes the special attribute like double quotes and slashes
	 * @param writer
	 * @param attribute
	 */
	void writeSpecialAttribute(BufferedWriter writer,String attribute){
		  // Writes a quoted CSV cell body without its closing quote. A backslash is dropped and
		  // the next character written as is, and each double quote is doubled. Example: a\,b"c is
		  // written as "a,b""c and the caller adds the closing quote.
		  String newString = null;
		  
		  char[] chars = attribute.toCharArray();
		  try {
			  writer.write("\"");
			  for(int i=0 ;i< chars.length; i++){
			   switch(chars[i]){
    			 case '\\': { 
    				 
    					 i++;
    					 if(chars[i]=='\\')
    						 writer.write("\\");
    					 else
    						 writer.write(chars[i]);
    					 break;
    			 }
    			 case '\"':{
    				 writer.write("\"");
    				 writer.write("\"");
    				 break;
    			 }
    			 default:
    				 writer.write(chars[i]);
    				 break;
    			 }
			   
		  	}
		   }catch(Exception e){ }
	}
	    
	/**
	* Get the name of the profile associated with the group
	* @param tenantDN
	* @param customClassName
	* @return
	*/
	private String getGroupProfileName(DistinguishedName tenantDN, String customClassName){
		// Returns the name of the first object profile found for the custom class under the
		// tenant, or null when there is none or it cannot be found.
		String groupProfileName=null;
		ObjectProfileSearch objectProSearch = new ObjectProfileSearch();
		ObjectProfileEntity objectProEntity = null;
		try{
			// Search the object profile of the custom class in ISIM
			Collection<ObjectProfileEntity> objectProEntities = objectProSearch.searchByCustomClass(tenantDN, customClassName);
			Iterator it = objectProEntities.iterator();
			if(it.hasNext()){
				objectProEntity = (ObjectProfileEntity) it.next();
				ObjectProfile objectPro = objectProEntity.getProfile();
				groupProfileName = objectPro.getName();
			}
		
		}catch(ObjectNotFoundException onfe){
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Unable to locate the group profile entity in the ISIM data store with the custom class" +
					" name as : "+customClassName+". An error is "+onfe.toString());
		}catch(ModelCommunicationException e){
			// A communication failure logs the shutdown message and ends the JVM with status 0, so
			// no later section is written.
			ConfigData.success=false;
			Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+"Unable to communicate with the server : "+e.toString());
			Logger.info("\r");
			Logger.error(MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages",
					Locale.getDefault()));
			System.exit(0);
		}
		return groupProfileName;
	}
	




}
