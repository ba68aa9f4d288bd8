/*
 * Reads separation-of-duty policies from the identity server's directory and writes their rules
 * into database tables, with one run of the Runnable per instance. run calls setDefaultMaxValues,
 * updateTableSod and updateTableMaxSodValues in that order. The first seeds per-source value
 * counts. The second searches the policies, writes SODTable rows for every rule and every identity
 * source, and records value counts as it goes. The third writes the gathered counts into
 * SrcSodAttrMaxcntTable. Most failures are logged and set the static ConfigData.success flag to
 * false instead of stopping the thread, but a lost server connection ends the process.
 */
package com.ibm.security.modeling.extract;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicy;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicyEntity;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRule;
import com.ibm.security.modeling.utilities.resources.MessageUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class SodMO would retrieve and store the Sepration of Duty data in Database.
 * To retrive Separaion of Duty data it will iterate through all the separation of duty 
 * policy present in Security Identity Manager .And update the Data in Database by using 
 * DBManipulation object.
 * This class also contain methods to set and update max number of values per attribute associated with
 * each Separartion of duty.
 */
public class SodMO  implements Runnable{
                
        static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of IBM\n\n"
                + "Role and Policy Modeler\n\n"
                + "\ufffd Copyright IBM Corp."
                + "2011"
                + " All Rights Reserved.\n\n"
                + "US Government Users Restricted Rights -"
                + "Use, duplication or disclosure restricted by GSA ADP "
                + "Schedule Contract" + "with IBM Corp.";
        
        /**
         * Supplies the identity source list and the URI switch, and is also the lock object around
         * the policy search, so searches made by other code that locks the same ConfigData run one
         * at a time.
         */
        private ConfigData userConfData ;
        /**
         * Runs each INSERT statement built in this class; every executeRecord call here sends
         * exactly one statement.
         */
        private DBManipulation dbhandler;   
        /**
         * Both loggers are static and shared by every instance. Inside this class the name Logger
         * resolves to this field rather than to the log4j type, so Logger.debug goes to the file
         * logger from LogFile.
         */
        static Logger Logger=LogFile.getInstance();
        static Logger ConsoleLogger=Console.getInstance();
        private HashMap DirectoryDN;
        /** iterator for the SOD policies */
        private SearchResultsIterator sodItr = null;
        /**
         * Constructor to initialize the local variable  
         * @param ConfigData userconfData database manipulation dbhandler hashmap 
         * DirectoryDN   contains   DN's of directories
         */
        public SodMO(ConfigData userConfData,DBManipulation dbhandler,HashMap DirectoryDN)
        {
            // Stores the caller's objects by reference, so the per-source counts and attribute
            // maps reached through userConfData are the same objects other code sees.
            this.DirectoryDN=DirectoryDN;
            this.userConfData= userConfData;
            this.dbhandler=dbhandler;
        }
        
        /**
           * Function to convert special characters into database escape sequence.
           * @param   E-Entitlement Name/Permission String Name
           * @return  String special character
          */
        
        private String  replaceSpecialCharater(String special)
        {
            // Only backslashes are changed: each one is doubled, and every other character,
            // including a double quote, is copied as is. For example, the input a\b"c becomes
            // a\\b"c. A null argument throws a NullPointerException at the contains call.
            String newString = null;
            if(special.contains("\\") ||special.contains("\""))
            {
                // This branch is reached only when the string has at least one character, so
                // newString is non-null by the time the loop ends.
                char[] a=special.toCharArray();
                for(int i=0;i<a.length;i++)
                {
                    switch(a[i])
                    { 
                       // A double quote is appended unchanged; the case only keeps it out of the
                       // default branch.
                       case '\"':
                        
                            if(newString != null)
                                newString=newString+"\"";   
                            else
                                newString="\"";
                            break;
                       // The Java literal "\\\\" is two backslash characters, so one backslash in
                       // the input becomes two in the output.
                       case '\\':
                           if(newString != null)
                               newString=newString+"\\\\";   
                           else
                               newString="\\\\";
                           break;
                       default:
                           if(newString != null)
                               newString=newString+a[i];   
                           else
                               newString=""+a[i];
                           break;
                    }
                 }
                 return newString;
            }
            else
            {
                // Strings with neither character, including the empty string, are returned
                // unchanged without copying.
                newString=special;
                return newString;
            }
        }
        
        /**
         * Doubles single quotes so the value can be placed inside a SQL string literal.
         */
        private String escapeQuotes(String value)
        {
            // Returns null for null. Otherwise each single quote is doubled, so O'Neil becomes
            // O''Neil, which keeps the value inside the surrounding '...' of the INSERT text.
            return value == null ? null : value.replace("'", "''");
        }
        
        /**
           * run method. All start thread start from this method. setDefaultMaxValues(), updateTableSod()
           * and updateTableMaxSodValues() are invoked from this method.
          */
        
        public void run() 
        {
           Logger.debug("[ThreadID :"+ Thread.currentThread().getId()+"]"+
              "Class Name :SodMO");
            // The order matters: the defaults must exist before updateTableSod records real
            // counts, and the count table must be written only after updateTableSod has finished.
            // Early returns in updateTableSod still let updateTableMaxSodValues write whatever
            // counts are present.
            setDefaultMaxValues();
            updateTableSod();
            updateTableMaxSodValues();
        }
        
      /**
      * the method setDefaultMaxValues puts the default value 1 for the attributes "Rule Description",
      * "Role UID" and "Cardinality" in the Maximum number of value Hashtable of every identity source.
       */
        
        public void setDefaultMaxValues()
        {
            Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
            " Class Name :SodMO :setDefaultMaxValues()");            
            // Every identity source gets the same three keys. They are the attribute names the
            // four-argument insertSodData later writes for each rule.
            Vector<IdentitySource> vIdentitysrcList=userConfData.getIdentitySourceList();
            for(int count=0;count < vIdentitysrcList.size();count++)
            {
                IdentitySource identitysrcObj=vIdentitysrcList.get(count);
                // Seeds a count of 1 so the key has a row in the count table even if no rule
                // changes it; only "Role UID" is given a rule-specific count later, via
                // roles.size().
                identitysrcObj.getMaxSodattrValue().putAttrMaxValue("Rule Description",1);
                identitysrcObj.getMaxSodattrValue().putAttrMaxValue("Role UID",1);
                identitysrcObj.getMaxSodattrValue().putAttrMaxValue("Cardinality",1);
            }
             
        }
    
        /**
         * method updateTableMaxSodValues() insert the maximum number of value associated with a attribute in each separation of duty
         */
        public void updateTableMaxSodValues()
        {
             Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
            " Class Name :SodMO :updateTableMaxSodValues()");  
            Vector<IdentitySource> vIdentitysrcList=userConfData.getIdentitySourceList();
            for(int count=0;count < vIdentitysrcList.size();count++)
            {
                IdentitySource identitysrcObj=vIdentitysrcList.get(count);
                String strSourceUID=identitysrcObj.getSourceUID();
                    
                // The length check only logs. The rows for this source are still inserted,
                // whatever the UID's length.
                if(!EntityHelper.isAttributeValueLengthValid(
                        strSourceUID, 3750))
                {
                    Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+ 
                            "The value of '" 
                            + "Source UID" 
                            + "' attribute related to source exceeds the "
                            + "maximum length of " 
                            + 3750
                            + " bytes."
                            + "\n Source UID = " + strSourceUID );
                }
                // Each source's rows go in through a separate call, so a database failure for one
                // source does not stop the next source from being tried.
                insertSodMaxAttrValues(strSourceUID, identitysrcObj.getMaxSodattrValue());
            }
             
        }
    
        /**
         * method insertSodMaxAttrValues insterts the value in Database
         * @param strsrcUid and MaxAttrValue object
         * */
        private void insertSodMaxAttrValues(String strsrcUid,MaxAttrValue maxattrObj)
        {
                Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"+
                    "Class Name :SodMO"+
                    "  Insert Max Value :insertSodMaxAttrValues(IdentitySource identitysrc )");
                try {
                     String insertQuery="";
                     // One row is written per key in the source's count table. Hashtable iteration
                     // order is unspecified, so the rows go in in no fixed order.
                     Hashtable<String,Integer> srcAttrMaxCnt=maxattrObj.getmaxAttrHashMap();
                     Set<String> set=srcAttrMaxCnt.keySet();
                     Iterator<String> iter=set.iterator();
                     while(iter.hasNext())
                     {
                            String key=iter.next();
                            Integer value=srcAttrMaxCnt.get(key);
                            String strMaxValue=value.toString();
                            // The count is placed in the statement without quotes, as a number.
                            // For source S, key Cardinality and count 1, the text is INSERT INTO
                            // SrcSodAttrMaxcntTable Values('S','Cardinality',1).
                            insertQuery="INSERT INTO SrcSodAttrMaxcntTable Values('"
                                +escapeQuotes(strsrcUid)+"',"+"'"+
                                escapeQuotes(key)+"',"
                                +strMaxValue+")";
                            dbhandler.executeRecord(insertQuery);
                     }
                    
                }
                catch(SQLException ex)
                {
                        // The loop sits inside the try, so the first failing row skips the
                        // remaining keys for this source.
                        ConfigData.success=false;
                        Logger.error("[ThreadID :"+ Thread.currentThread().getId()+"]SQLException is "+
                                ex.getMessage());
                }
                catch (Exception ex)
                {
                    ConfigData.success=false;
                    Logger.error("[ThreadID :"+ Thread.currentThread().getId()+
                        "]Error in setting Seperation Of duty policy max attribute values. "+
                        EntityHelper.getLocalizedExceptionMessage(ex));  
                }
            
        }
        
        
        /**
         * method updateTableSod() gets the list of all seperation of duty from Identity Manager 
         * for each rule of each seperation of duty following information is stored in database
         * 1.Rule name
         * 2.Cardinality
         * 3.Role UIDs of the rule roles
         * 4.The configured attributes of the policy and of the rule
         */
        public void updateTableSod()
        {
            Logger.info("[ThreadID :"+ Thread.currentThread().getId() +"]"+
				" Generating SOD data...");
            Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
				"Class Name :SodMO "+
				"  :updateTableSod()");
    
            SearchResults  searchresult=null;
            ArrayList arrSODList=null;
            
            try 
            {
		        // The search type picks the base DN and may set ConfigXmlReader.parentDN; the
		        // comparisons ignore case, so "dn" and "DN" are treated alike.
		        String searchType=ConfigXmlReader.getsearchType();
				String DN="";
                Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
					" searchType="+searchType);
				if(searchType.equalsIgnoreCase("Default")){
					DirectorySystemEntity context =new DirectorySystemSearch().lookupDefault(); 
					Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
						" "+context.getDistinguishedName().toString());
					DN=context.getDistinguishedName().toString();
				}else if(searchType.equalsIgnoreCase("DN")){
					DirectorySystemEntity context =new DirectorySystemSearch().lookupDefault();
				    String DistingName = context.getDistinguishedName().toString();
					DistinguishedName dn = new DistinguishedName(DistingName);
					DN=context.getDistinguishedName().toString();
					// The search base stays the default directory DN; only parentDN is taken from
					// the configured DN, and a non-null parentDN turns on the container filter in
					// the policy loop below.
					ConfigXmlReader.parentDN=ConfigXmlReader.getDN();
				}else if (searchType.equalsIgnoreCase("OrgContainer")){
					String Org=ConfigXmlReader.getOrgContainer();
					SearchResults result=null;
					try {
					DirectorySystemEntity context	 =new DirectorySystemSearch().lookupDefault();
	
					String DistingName = context.getDistinguishedName().toString();
					DistinguishedName dn = new DistinguishedName(DistingName);
					DN=context.getDistinguishedName().toString();
				
	                CompoundDN logicalContext = new CompoundDN(dn);
	
	                SearchParameters searchparam = new SearchParameters();
	                searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
					Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
						" "+DistingName);
					// The configured container value is wrapped in parentheses to form the filter,
					// so a value such as ou=Sales is searched as (ou=Sales) over the whole
					// subtree.
					result=new OrganizationalContainerSearch().searchByFilter(logicalContext, "("+Org+")",searchparam);
					if(result.isEmpty()){
						Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+
							" Cannot find ITIM Orgnization ");
						// This return leaves updateTableSod itself, so no SODTable rows are
						// written; the finally below still closes result, and run goes on to write
						// the count table.
						return;
					}
					Vector arrOrgnizationList=(Vector)result.toCollection();
					// only the first matching container is used
					if(!arrOrgnizationList.isEmpty()){
						OrganizationalContainerEntity Entity=(OrganizationalContainerEntity)arrOrgnizationList.get(0);
						OrganizationalContainer DirecotryObj=(OrganizationalContainer)Entity.getDirectoryObject();
						// parentDN is set only when a container was found; its only use below is
						// as a non-null switch.
						ConfigXmlReader.parentDN=DirecotryObj.getDistinguishedName().toString();
					}
				 
					} catch(Exception e) {
					    // Errors here are only logged: success is not cleared, and the method
					    // continues with whatever DN was set before the failure.
					    Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+
					                		" "+EntityHelper.getLocalizedExceptionMessage(e));
		
					} finally{
						if(result!=null){
							try { result.close(); } catch(Exception e) {}
						}
					}	
				}else{
					// Any other search type value is handled exactly like "Default".
					DirectorySystemEntity context =new DirectorySystemSearch().lookupDefault(); 
					Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
						" "+context.getDistinguishedName().toString());
					DN=context.getDistinguishedName().toString();
				}
				
                // DN holds the default directory system's DN in every branch above that reaches
                // this point, so the policy search always starts from that directory.
                DistinguishedName dn = new DistinguishedName(DN);
				Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
					" "+dn.toString());
                CompoundDN logicalContext = new CompoundDN(dn);
                SearchParameters searchparam = new SearchParameters();
                searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
		        // Lazy search lets results be fetched while iterating rather than all at once.
		        searchparam.setLazySearch(true);
				Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
					" Search Scope="+searchparam.getScope());
		        synchronized(userConfData){
				// The filter (erpolicyitemname=*) is an LDAP presence filter: it matches every
				// policy entry that has any value for that attribute.
				searchresult=new SeparationOfDutyPolicySearch().searchByFilter(logicalContext,"(erpolicyitemname=*)", searchparam);
		        }
                
                // With no policies the results are closed here, because the finally block below
                // belongs only to the second try.
                if(searchresult.isEmpty()) {
                    Logger.warn("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                    						" No Separation Of Duty Policy found");
                    searchresult.close();
                    return;
                }
                synchronized(userConfData){
	                // This value is replaced for each identity source in the loop below before it
	                // is read.
	                sodItr = searchresult.iterator();
                    
                }
            } 
            catch(ModelCommunicationException e)
            {
                ConfigData.success=false;
                Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                " Cannot communicate with server: " + e.toString());
                ConsoleLogger.info("\r");
                ConsoleLogger.error(MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS",
                    "com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", 
                    Locale.getDefault())); 
                // Ends the whole JVM with exit status 0, so updateTableMaxSodValues and every
                // other thread stop as well.
                System.exit(0);
            }
            catch (PartialResultsException e) 
            {
                ConfigData.success=false;
                Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+ 
                    " Error retrieving results: " + e.toString());
                 // Returning lets run continue to updateTableMaxSodValues with the counts recorded
                 // so far.
                 return;
            }
            catch(ObjectNotFoundException e)
            {
                ConfigData.success=false;
                Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                " Internal server error: " + e.toString());
                return;
            }
            
           
            try 
            { 
                

                Vector<IdentitySource> vIdentitysrcList=userConfData.getIdentitySourceList();
                Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
					" SourceIdentity Size="+vIdentitysrcList.size());
                // Policies are written once per identity source, and each source's copy of every
                // row carries that source's UID in the last column.
                for(int count=0;count<vIdentitysrcList.size();count++)
                {
                    IdentitySource identitysrcObj=vIdentitysrcList.get(count);
                    String strSourceUID=identitysrcObj.getSourceUID();
                    // As in updateTableMaxSodValues, an overlong UID is only logged and the source
                    // is still processed.
                    if(!EntityHelper.isAttributeValueLengthValid(
                        strSourceUID, 3750))
                    {
                        Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+ 
                            "The value of '" 
                            + "Source UID" 
                            + "' attribute related to Source exceeds the "
                            + "maximum length of " 
                            + 3750
                            + " bytes."
                            + "\nSource UID = " + strSourceUID );
                    }
                        
                    
                    // each source walks all the policies; the last one removes them from the results
                    sodItr = searchresult.iterator();
                    while(sodItr.hasNext())
                    {
                        Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
							" ********** SOD Details  **********");
                        // Each result is expected to be a policy entity; a different type throws
                        // ClassCastException, which ends all processing through the catch below.
                        SeparationOfDutyPolicyEntity managerEnt = (SeparationOfDutyPolicyEntity)sodItr.next();
                        SeparationOfDutyPolicy manager = (SeparationOfDutyPolicy) managerEnt.getDirectoryObject();
                        
                        // When parentDN is non-null, a policy is kept only if its erparent value
                        // is listed in ConfigXmlReader.orgList. A skipped policy continues before
                        // the remove call at the end of this loop body.
                        if (ConfigXmlReader.parentDN!=null && !ConfigXmlReader.orgList.contains(manager.getAttribute("erparent").getValueString())){
							Logger.debug(manager.getAttribute("erparent").getValueString());
							Logger.debug(ConfigXmlReader.parentDN);
                            Logger.debug("SOD NOT FOUND IN OU----------");
                            continue;
                        }
                        Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                        	" Name: " + manager.getName()); 		       
						Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"Description:" + manager.getDescription()); 
						Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"getDistinguishedName:" + manager.getDistinguishedName()); 
		 				Collection<SeparationOfDutyRule> sodRules = manager.getRules();
                       
                         // A policy with no rules writes no rows and changes no counts.
                         if (!sodRules.isEmpty())
                         {
                         Iterator iter = sodRules.iterator();
                         
                         while (iter.hasNext()) 
		                 {
		                        SeparationOfDutyRule sodRule = (SeparationOfDutyRule)iter.next();
		                        
                                Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"getName(): " + sodRule.getName());
		                        
		                        Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"getObjectClasses(): " + sodRule.getObjectClasses());
		                            
								Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"getCardinality():" + sodRule.getCardinality());
		                        
		                        
								Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"getRoles():" + sodRule.getRoles());
		                        Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
		 							"getDistinguishedName():" + sodRule.getDistinguishedName());
		                        // The length check on the combined key only logs; the rule's rows
		                        // are still written with the full key.
		                        if(!EntityHelper.isAttributeValueLengthValid(
		                               (manager.getDistinguishedName().toString()+"::"+ sodRule.getDistinguishedName().toString()), 3750))
		                        {
		                            Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+ 
		                                "The value of '" 
		                                + "SOD Policy DN + SOD Policy Rule" 
		                                + "' attribute related to sepration of duty policy '"
		                                + manager.getName()
		                                + "' exceeds the maximum length of " 
		                                + 3750
		                                + " bytes."
		                                + "\n SOD Policy DN + SOD Policy Rule = " 
		                                                + manager.getDistinguishedName().toString()
		                                                + "::" 
		                                                + sodRule.getDistinguishedName().toString());    
		                            }   
                                    
                                    
		                        // The policy DN, the text ::, and the rule DN together form the
		                        // key that groups all of this rule's rows; for policy cn=P and
		                        // rule cn=R the key is cn=P::cn=R.
		                        Integer nCardinality = sodRule.getCardinality();
		                        // The four-argument overload takes the source UID first and the
		                        // rule key second, unlike the Vector overload, which takes the key
		                        // first and the source UID last.
		                        insertSodData(strSourceUID,
		                                        manager.getDistinguishedName().toString() + "::" + sodRule.getDistinguishedName().toString(),
		                                        "Rule Description", sodRule.getName());
		                        insertSodData(strSourceUID,
		                                manager.getDistinguishedName().toString() + "::" + sodRule.getDistinguishedName().toString(),
		                                        "Cardinality", nCardinality.toString());
		                        
		                        String parentRole = manager.getAttribute("erparent").getValueString();
		                        
		                        
		                        
		                        Collection<String> roles = sodRule.getRoles(); 
		                        
		                        if (!roles.isEmpty())
		                        {
									Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
										" ********** Parent Role Owner**********");
		                            Iterator roleiter = roles.iterator();
		                            while (roleiter.hasNext())
		                            {   
		                                
		                                String rolestr = (String) roleiter.next();
		                                
		                                                
		                                // With URIs off, the role string from the rule is stored
		                                // as is. With URIs on, it is read as a role DN, looked up,
		                                // and replaced by the URI that EntityHelper builds.
		                                if (!userConfData.isURIEnabled()){
		                                            insertSodData(strSourceUID,
		                                                    manager.getDistinguishedName().toString() + "::" + sodRule.getDistinguishedName().toString(),
		                                                    "Role UID", rolestr);
		                                }
		                                else
		                                {
		                                    // If the lookup throws, the exception reaches the
		                                    // outer catch and stops the remaining rules, policies
		                                    // and sources.
		                                    RoleEntity rolentity = new RoleSearch().lookup(new DistinguishedName(rolestr));
		                                    Role roleManager = (Role) rolentity.getDirectoryObject();
		                                    
		                                    insertSodData(strSourceUID,
		                                            manager.getDistinguishedName().toString() + "::" + sodRule.getDistinguishedName().toString(),
		                                            "Role UID", EntityHelper.getRoleUri(roleManager, EntityType.SOD, userConfData.isURIEnabled()));
		                                }
		                                
		                            }
		                            // The role count is recorded for every rule that has roles: a
		                            // rule with 3 roles passes 3 here.
		                            identitysrcObj.getMaxSodattrValue().putAttrMaxValue("Role UID", roles.size());
		                            
		                        }
		            
		                        // Maps an object class name to the configured Attribute list for
		                        // that class; classes with no entry are skipped.
		                        Hashtable<String,Vector> SodttrMap=identitysrcObj.getSodAttrMap();
                              
                                Collection<String> SODobjectclassColList= manager.getObjectClasses();
                            
                    
                                // Policy-level attributes are read from the policy but written
                                // under this rule's key, so a policy with 2 rules writes its
                                // attribute rows twice, once per rule.
                                for( String objctclassname:SODobjectclassColList)
                                {
                                    Vector vattrList=SodttrMap.get(objctclassname);
                                    if(vattrList==null)
                                    {
										Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
											"###################### User specified SOD objctclassname:"+objctclassname+" does not found" +
			                                    " ######################");
                                        continue;
                                    }
									
                                    Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
										"Attribute size="+vattrList.size());
                                    for(int attrcount=0;attrcount<vattrList.size();attrcount++)
                                    {
                                            Attribute attr=(Attribute)vattrList.get(attrcount);
                                            // The same configured Attribute may map to a different
                                            // directory attribute name for each object class.
                                            String srcattr=attr.getAttrSourceUid(objctclassname);
                                            AttributeValue attrValue=manager.getAttribute(srcattr);
									
                                            // Null or empty values write nothing and leave the
                                            // count untouched.
                                            if( attrValue!=null && !attrValue.isValueEmpty())
                                            {
												 // getValues is expected to return a Vector of
												 // Strings; the overload below casts each element to
												 // String.
												 Vector vlist=(Vector)attrValue.getValues();
	                                             // The count is keyed by display name, the same name
	                                             // used in the SODTable row, so the count table lines
	                                             // up with the attribute rows.
	                                             identitysrcObj.getMaxSodattrValue().putAttrMaxValue(attr.getAttrDisplayName(),vlist.size());
	                                             insertSodData(manager.getDistinguishedName().toString()+"::"+
	                                                     sodRule.getDistinguishedName().toString(), 
	                                                 attr.getAttrDisplayName(),vlist,strSourceUID);
                                            }
                                        else
                                        {
							                 Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
							                	 	"###################### "+srcattr+" Attribute is not present in "+objctclassname+" ######################");
                            		    }
                                             
                                        }		
                                        
                                }
                                Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                                					"SOD Attribute size:"+SodttrMap.size());
                                
                               // These are the rule's own object classes. The same lookup and
                               // insert steps follow, but values are read from the rule instead of
                               // the policy.
                               Collection<String> objectclassColList= sodRule.getObjectClasses();
                            
                    
                                for( String objctclassname:objectclassColList)
                                {
                                    Vector vattrList=SodttrMap.get(objctclassname);
                                    if(vattrList==null)
                                    {
										Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
										 	"###################### User specified objctclassname:"+objctclassname+" does not found" +
		                                     		" ######################");
                                        continue;
                                    }
                                    Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                                    					"Attribute size="+vattrList.size());
                                    for(int attrcount=0;attrcount<vattrList.size();attrcount++)
                                    {
                                            Attribute attr=(Attribute)vattrList.get(attrcount);
                                            String srcattr=attr.getAttrSourceUid(objctclassname);
                                            // The value is read from the rule entry, so a rule
                                            // attribute with the same display name as a policy
                                            // attribute adds more rows under the same key.
                                            AttributeValue attrValue=sodRule.getAttribute(srcattr);
                                            if( attrValue!=null && !attrValue.isValueEmpty())
                                            {
                                                Vector vlist=(Vector)attrValue.getValues();
                                                identitysrcObj.getMaxSodattrValue().putAttrMaxValue(attr.getAttrDisplayName(),vlist.size());
                                                insertSodData(
                                                        manager.getDistinguishedName().toString()+"::"+
                                                        sodRule.getDistinguishedName().toString(),
                                                        attr.getAttrDisplayName(),vlist,strSourceUID);
                                            }
			                                else
			                                {
			                                	  Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
														"###################### "+srcattr+" Attribute is not present in "+objctclassname+" ######################");
			                                }
                                            
                                    		
                                    }
                                }
		         			  Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]");
                    		}
                        }
                            // Removal happens only while the last identity source is being
                            // processed, after every earlier source has read the same policy.
                            if (count == vIdentitysrcList.size() - 1)
                                sodItr.remove();

                    	
		                    		 
                		}
                
                }
                                
            }
            catch (Exception e)
            {
				// Any exception in the source loop ends all remaining sources and policies at
				// once; rows already inserted stay in the table.
				ConfigData.success=false;
				Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+
	            	"Error in fetching Seperation Of Duty policy data. " +
	            	"Internal server error: " + e.toString());
				
            }
            finally{
            	// Closes the results after both a normal finish and a caught exception.
            	searchresult.close();
            }
            
        }
        
        /**
         * method insertSodData(String sourceUid,String Sod,String attrName, String attrValue) perform insertion of Separation of duty data in Database
         * @param StringsourceUid,String roleUid,String attrName, String attrValue
         */
        private void insertSodData(String sourceUid,String ruleUid,String attrName, String attrValue)
        {
			Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                				" Class Name :SodMO "+
                ":insertSodData(String sourceUid,String roleUid,String attrName, String attrValue)");
            
		    try 
            {
                String insertQuery="";
                
                
                
                // Single quotes are doubled first and backslashes second, so It's a\b becomes
                // It''s a\\b; the value is not passed through escapeQuotes again.
                attrValue=attrValue.replaceAll("'", "''");
                
                
                attrValue=replaceSpecialCharater(attrValue);
                
                
                
                // SODTable columns are filled in this order: rule key, attribute name, value,
                // source UID.
                insertQuery="INSERT INTO SODTable Values('"+escapeQuotes(ruleUid)+
                "','"+escapeQuotes(attrName)+"','"+attrValue+"','";
         
                insertQuery=insertQuery+escapeQuotes(sourceUid)+"')";
                
                dbhandler.executeRecord(insertQuery);
                
            }
            catch(SQLException ex)
            {
                // A failure affects only this one row; the caller continues with its next insert.
                ConfigData.success=false;
                Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+  
                    " SQLException is "
                    + ex.getMessage());
            }
            catch (Exception ex) 
            {
                ConfigData.success=false;
                Logger.error(
                    "[ThreadID :"+ Thread.currentThread().getId() +"]"+" " 
                    + "Exception is " 
                    + EntityHelper.getLocalizedExceptionMessage(ex));             
            }

        }
     

        /**
         * method insertSodData(String sodUid,String attrName,Vector vattrValues, String sourceUid) perform inserstion of separation of duty data  in database
         * @param String permissionUid,String attrName,Vector vattrValues, String sourceUid
         */
        private void  insertSodData(String sodUid,String attrName,Vector vattrValues, String sourceUid)
        {
        	// Writes one SODTable row per value in vattrValues, with the same column order as the
        	// single-value overload but a different parameter order.
        	Logger.debug("[ThreadID :"+ Thread.currentThread().getId() +"]"+
           "Class Name :SodMO "+
            " Insert SOD data in database :insertSodData(String permissionUid,String attrName,Vector vattrValues, String sourceUid)");
            String insertQuery="";
            String value=null;
            try
            {
            
                // An empty vector writes no rows.
                for (int count=0;count<vattrValues.size();count++)
                {
                    // Each value must be a String; any other type throws ClassCastException, which
                    // the catch below turns into a logged error.
                    value=((String)vattrValues.get(count)).replaceAll("'", "''");
                
                
                    value=replaceSpecialCharater(value);
                
                
                    insertQuery="INSERT INTO SODTable Values('"+escapeQuotes(sodUid)+
                    "','"+escapeQuotes(attrName)+"','";
                    insertQuery=insertQuery+value+"','"+escapeQuotes(sourceUid)+"')";
                    dbhandler.executeRecord(insertQuery);
                }
            }
            catch(SQLException ex)
            {
                // A failure on one value skips the remaining values of this call; the caller still
                // goes on to its next attribute.
                ConfigData.success=false;
                Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+
                "SQLException is "+ ex.getMessage());
            }
            catch (Exception ex) 
            {
                ConfigData.success=false;
                Logger.error("[ThreadID :"+ Thread.currentThread().getId() +"]"+ "Exception is "+ 
                                EntityHelper.getLocalizedExceptionMessage(ex));             
            }

        }
 }
