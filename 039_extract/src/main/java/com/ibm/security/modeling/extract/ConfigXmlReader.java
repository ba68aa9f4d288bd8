/*
 * Runs a command-line extract: main reads name=value arguments, logs in to the directory system as
 * a system administrator, asks before overwriting existing output CSV files, then parses and
 * validates an XML configuration file. parseDocument copies each SearchSource element into static
 * scope fields and has ConfigData build identity sources and permission roles. Unless the scope is
 * "Default", it then collects into the shared static orgList the distinguished names of one
 * organizational container and its descendants, after which ConfigData builds its database and
 * writes the CSV files. The static ConfigData.success flag carries failure back to main, which
 * picks the closing message from it, and many failures end the process through System.exit(0).
 */
package com.ibm.security.modeling.extract;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.authentication.system.SystemAuthenticationAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Organization;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.security.modeling.utilities.resources.MessageUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ConfigXmlReader {

static final String COPYRIGHT_NOTICE = 		"Licensed Materials - Property of IBM"
		+"\n\nRole and Policy Modeler"
		+"\n\n\ufffd Copyright IBM Corp.2011 All Rights Reserved."
		+"\n\nUS Government Users Restricted Rights -" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		"with IBM Corp.";
		
	/**
	 * Filled from -itimUserName and -itimPassword; when the user name is null, authentication
	 * reads both values from the console instead.
	 */
	private static String itimUserName;
	private static String itimPassword;
	/**
	 * Scope values written by getSearchElement, so each holds the value from the last SearchSource
	 * element processed, or null when that element lacks the tag; the static getters below expose
	 * them.
	 */
	private static String searchType;
	private static String dn;
	private static String profilename;
	private static String servicedn;
	private static String linkPerson;
	private static String subscope;
	private static String OrgContainer;
	/**
	 * DN whose direct children are collected; parseDocument takes it from the matched container
	 * for the "OrgContainer" scope, otherwise from the DN tag.
	 */
	static String parentDN = null;
	/**
	 * Shared list of in-scope container DNs: parseDocument seeds it with parentDN and direct
	 * children, getContainers adds deeper ones, and a contains check before each add keeps entries
	 * unique.
	 */
	static List orgList=new ArrayList();
	static HashMap<String,String>classificationMap=new HashMap<String,String>();
	private String localhost;
	private String username;
	private String password;
	@SuppressWarnings("unchecked")
	private HashMap OrgDn;
	private String port;
	/**
	 * Set from -OutputDir; while null, the existing-file check in CSVFileOverwrite looks in the
	 * working directory.
	 */
	public static String csvFileDir;
	private ConfigData configdataObj;
	/**
	 * Logger writes to the log file from LogFile and ConsoleLogger to the console; user-facing
	 * messages go to ConsoleLogger, details and stack traces to Logger.
	 */
	static Logger Logger=LogFile.getInstance();
	static Logger ConsoleLogger = Console.getInstance();
	/**
	 * Set by setType and read only by searchdata.
	 */
	private SearchType type;
	File csvFile;
	File csvFileData;
	/**
	 * Last answer read by CSVFileOverwrite; only "y", in any case, lets the run continue.
	 */
	String input = null;
	
	public static String getOrgContainer() {
		// The tag text is used as an LDAP filter body after parseDocument wraps it in parentheses,
		// so "ou=Finance" becomes "(ou=Finance)".
		return OrgContainer;
	}
	/**
	 * Constructor
	 *
	 */
	@SuppressWarnings("unchecked")
	public ConfigXmlReader(@SuppressWarnings("rawtypes") HashMap OrgDn, boolean enableURI){
	
		// The map and enableURI flag go to ConfigData, whose methods parseDocument later calls in
		// a fixed order: identity sources, permission roles, database, CSV files.
		this.configdataObj= new ConfigData(OrgDn,enableURI);
		
	}
	public void setType(SearchType type) {
		this.type = type;
		}
	public static String getsearchType() {
		return searchType;
	}
	/**
	 * Accessor method for Distinguished Name
	 * @return
	 */
	public static String getDN() {
		return dn;
	}
	public static String getProfileName() {
		return profilename;
	}
	public static String getServiceDN() {
		return servicedn;
	}
	public static String getlinkPerson() {
		return linkPerson;
	}
	public void searchdata()
	{
		// Only logs the chosen type at debug level and performs no search; a null type makes this
		// switch throw NullPointerException.
		switch(this.type){
		case ALL:
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]  type ALL.");
			break;
		case DN:
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]  type DN.");
			break;
			case Profile:
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]  type Profile.");
			case Service:
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]  type Service.");
				break;
				case OrgContainer:
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]  type DN.");
					break;
		default:
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]  Deafault.");
			break;
		}

	}
	
	/**
	 * Function authenticate the User 
	 * @return true if user is authenticated else false
	 */
		private boolean authentication()
		{
			// Takes the user name and password from the static fields or the console, fills
			// Credentials with the simple provider type, the principal, the key and the default
			// directory system DN as tenant, then authenticates and looks up the resulting system
			// user by DN. It returns true only for a system administrator; a non-admin ends the
			// process, and any caught exception is logged and yields false.
			String UserName;
			String Pass;
			Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] Performing Authentication ");
			Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]Class Name : ConfigXmlReader " +
		"Accept UserName and Password from user :authentication()");
			char[] Password=null;
			try{
				// The console path reads both values, so a -itimPassword given without
				// -itimUserName is not used.
				if(itimUserName==null)
				{
					// read UserName from the user
					System.out.print(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("LOAD_ENTER_USER_NAME","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
					BufferedReader User=new BufferedReader(new InputStreamReader(System.in));
					UserName=User.readLine();
					// Strips trailing whitespace only, e.g. "admin  " becomes "admin"; at end of
					// input readLine returns null, this call throws, and the general handler below
					// returns false.
					UserName=UserName.replaceAll("\\s+$", "");

					//read Password from the user
					String getPasswordString=MessageUtil.getString("LOAD_ENTER_PASSWORD","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault());
					getPasswordString=getPasswordString+" ";
					// The prompt gets a trailing space so the typed password does not abut it.
					Password=PasswordField.getPassword(System.in, getPasswordString);
					Pass=String.copyValueOf(Password);
				}
				else
				{
					UserName=itimUserName;
					Pass=itimPassword;
				}
				Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] User Name is  :"+UserName);
				// The tenant is the default directory system's DN, the same context parseDocument
				// later searches under.
				DirectorySystemEntity context=new DirectorySystemSearch().lookupDefault();
				Credentials cre=new Credentials();
				Organization org=new Organization();
				cre.setCredential("com.ibm.itim.authentication.type","enrole.authentication.provider.simple");
				cre.setCredential("com.ibm.itim.authentication.principal",UserName);
				cre.setCredential("com.ibm.itim.authentication.key",Pass);
				Logger.debug("["+Thread.currentThread().getId()+"] Context Dn is :"+context.getDistinguishedName().toString());
				cre.setCredential("com.ibm.itim.authentication.tenant",context.getDistinguishedName().toString());
				// A rejected name or password arrives as AuthenticationFailedException, which the
				// second handler below reports with the invalid-credentials message.
				SystemUser sysuser= SystemAuthenticationAuthority.getInstance().authenticate(cre);
				DistinguishedName dn=sysuser.getDistinguishedName();
				Logger.debug("["+Thread.currentThread().getId()+"]"+"Dn is "+dn.toString());
				SystemUserSearch sysUsersrch=new SystemUserSearch();
				// The entity lookup is needed because the admin flag is read from
				// SystemUserEntity, not from the SystemUser returned by authenticate.
				SystemUserEntity entity=sysUsersrch.lookup(dn);
				
				//Terminate the execution if not an admin user
				if (entity.isSystemAdmin()) {
					Logger.debug("["+Thread.currentThread().getId()+"] Admin user logged-in");
					return true;
				} else {
					Logger.error("["+Thread.currentThread().getId()+"]"+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_NON_ADMIN_USER","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
					ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_NON_ADMIN_USER","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
					// Sets the shared failure flag before exiting, so it matches every other
					// failure path.
					ConfigData.success=false;
					// Ends the whole process here, so main never receives false for a non-admin
					// login.
					System.exit(0);
				}
			}			
			catch(ModelCommunicationException e){

				ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
				Logger.error("["+Thread.currentThread().getId()+"] Error occurred during authentication. Exception is:",e);
			}
			catch (AuthenticationFailedException e) {
				ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("LOAD_INVALID_USER_NAME_OR_PASSWORD","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("LOAD_INVALID_USER_NAME_OR_PASSWORD","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
				Logger.error("["+Thread.currentThread().getId()+"] Error occurred during authentication. Exception is:",e);
			} catch (Exception e) {

				Logger.error("["+Thread.currentThread().getId()+"] Error occurred during authentication. Exception is:",e);
				ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
			}
			// Reached only after one of the handlers above; main stops the run when it sees false.
			return false;	
		}
	
		private void CSVFileOverwrite()
		{
			// Checks the two fixed output names, in -OutputDir when set or else the working
			// directory, and prompts once: one message when both exist, another when only the
			// schema file exists, another when only the data file exists. Any answer other than
			// "y" exits; when neither file exists there is no prompt.
			CSVFileWriter writer=null;
			
			if (csvFileDir != null)
			{
				// The directory and file name are joined with "/", e.g. "out" gives
				// "out/Import_Schema_Session.csv".
				csvFile = new File(csvFileDir+"/"+"Import_Schema_Session.csv");
				csvFileData =  new File(csvFileDir+"/"+"Import_Data_Session.csv");
				if(csvFile.exists()&&csvFileData.exists())
				{
	                      
					 java.io.BufferedReader br_reader = null;
					 try {
						    
						 ConsoleLogger.info("\r");
						 // Display the confirmation string
						 ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_BOTH_FILES_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 //Get the user input
						 br_reader = new java.io.BufferedReader( new java.io.InputStreamReader(System.in));
						 
					     // At end of input readLine returns null, and "y".equalsIgnoreCase(null)
					     // is false, so the process exits; after an IOException input keeps its
					     // prior value, which is null on a first prompt.
					     input = br_reader.readLine();
					 } catch (java.io.IOException e) {
						      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Exception during executing threads:"+ e.getMessage());
					  }
					   // Only the exact letter is accepted, so "yes" or " y" also exits.
					   if(!"y".equalsIgnoreCase(input))
					   {
						      System.exit(0);
				       }
				}
				else if(csvFile.exists())
				{
	                      
					 java.io.BufferedReader br_reader = null;
					 try {
						    
						 ConsoleLogger.info("\r");
						 //Display the confirmation string
						 ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_SCHEMA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 Logger.warn("[ThreadID :"+Thread.currentThread().getId()+"]"+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_SCHEMA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 //Get the user input
						 br_reader = new java.io.BufferedReader( new java.io.InputStreamReader(System.in));
						 
					     input = br_reader.readLine();
					     
					 } catch (java.io.IOException e) {
						      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Exception during executing threads:"+ e.getMessage());
					  }
					   if(!"y".equalsIgnoreCase(input))
					   {
						      System.exit(0);
				       }
					  
				}
				else if(csvFileData.exists())
				{
	                      
					 java.io.BufferedReader br_reader = null;
					 try {
						    
						 ConsoleLogger.info("\r");
						 
						 //Display the confirmation string
						 ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_DATA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 Logger.warn("[ThreadID :"+Thread.currentThread().getId()+"]"+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_DATA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 //Get the user input
						 br_reader = new java.io.BufferedReader( new java.io.InputStreamReader(System.in));
						 
					     input = br_reader.readLine();
					 
					 } catch (java.io.IOException e) {
						      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Exception during executing threads:"+ e.getMessage());
					  }
					   if(!"y".equalsIgnoreCase(input))
					   {
						      System.exit(0);
				       }
					  
				}
				// Printed after any confirmed prompt and also when no file existed.
				ConsoleLogger.info("\r");
				
			}
			else
			{
				// Relative names, so the check uses whatever directory the process was started in.
				csvFile = new File("Import_Schema_Session.csv");
				csvFileData = new File("Import_Data_Session.csv");
				if(csvFile.exists()&&csvFileData.exists())
				{
					
					 java.io.BufferedReader br_reader = null;
					 try {
						    
						 ConsoleLogger.info("\r");
						 
						 ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_BOTH_FILES_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 br_reader = new java.io.BufferedReader( new java.io.InputStreamReader(System.in));
					     input = br_reader.readLine();
					 } catch (java.io.IOException e) {
						      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Exception during executing threads:"+ e.getMessage());
					  }
					   if(!"y".equalsIgnoreCase(input))
					   {
						      System.exit(0);
				       }
				}
				else if(csvFile.exists())
				{
					
					 java.io.BufferedReader br = null;
					 try {
						    
						 ConsoleLogger.info("\r");
						 
						 ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_SCHEMA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 Logger.warn("[ThreadID :"+Thread.currentThread().getId()+"]"+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_SCHEMA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 br = new java.io.BufferedReader( new java.io.InputStreamReader(System.in));
					     input = br.readLine();
					 } catch (java.io.IOException e) {
						      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Exception during executing threads:"+ e.getMessage());
					  }
					   if(!"y".equalsIgnoreCase(input))
					   {
						      System.exit(0);
				       }
				}
				else if(csvFileData.exists())
				{
					
					 java.io.BufferedReader br = null;
					 try {
						    
						 ConsoleLogger.info("\r");
						 
						 ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_DATA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 Logger.warn("[ThreadID :"+Thread.currentThread().getId()+"]"+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_WARNING_OUTPUT_DATA_FILE_OVERWRITTEN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						 
						 br = new java.io.BufferedReader( new java.io.InputStreamReader(System.in));
					     input = br.readLine();
					 } catch (java.io.IOException e) {
						      Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+"Exception during executing threads:"+ e.getMessage());
					  }
					   if(!"y".equalsIgnoreCase(input))
					   {
						      System.exit(0);
				       }
				}
				
				ConsoleLogger.info("\r");

			}
		}
	/**
	 * This is driver class which starts the execution
	 * @param args
	 */
	public static void main(String[] args)
	{
		
		// Steps run in this order: read arguments, build the reader, authenticate, check for
		// existing output files, read and process the configuration file, then report success or
		// failure from ConfigData.success.
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] Starting Extract tool...");
		 @SuppressWarnings("unchecked")
		HashMap DirectoryDN=new HashMap();
		 String fileName = null;
		 String option = null;
		 boolean enableURI = false;
		 	// Options are read only from args[1] onward, so args[0] is always the positional
		 	// config path and is never parsed as an option; with a single argument no options are
		 	// read.
		 	if (args.length > 1) {
		 		boolean isArgValuePair = false;
		 		int separatorIndex = -1;
		 		String argument = null;
		 		String argumentValue = null;
		 		for (int i = 1; i < args.length; i++) {
		 			if (args[i] != null) {
		 				// Splits on the first "=", so "-itimPassword=a=b" gives the value "a=b";
		 				// option names match case-insensitively and unknown names are ignored.
		 				separatorIndex = args[i].indexOf("=");
		 				isArgValuePair = (separatorIndex != -1);
		 				if (isArgValuePair) {
		 					argument = args[i].substring(0, separatorIndex);
		 					argumentValue = args[i].substring(separatorIndex + 1);
		 					if (argument.equalsIgnoreCase("-InputFileName")) {
		 						fileName = argumentValue;
		 						Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] Config input file Name is"+argumentValue);
		 						if (fileName == null)
		 							fileName= "ExtractConfig.xml";
		 						} else if (argument.equalsIgnoreCase("-OutputDir")) {
		 							csvFileDir = argumentValue;
		 							Logger.debug("["+Thread.currentThread().getId()+"] CSV output file Name is"+argumentValue);
		 							File CSV = new File(csvFileDir);
		 							if (!CSV.exists()) {
		 								// mkdirs also creates missing parent directories; if
		 								// creation fails the run ends before any login.
		 								boolean isDirCreated = CSV.mkdirs();
		 								if(!isDirCreated){
		 									ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_OUTPUT_DIRECTORY","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
		 					Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_OUTPUT_DIRECTORY","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
		 					ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
		 					System.exit(0);
		 				}

		 			}
		 					} else if (argument.equalsIgnoreCase("-itimUserName")) {
		 						itimUserName = argumentValue;
		 					} else if (argument.equalsIgnoreCase("-itimPassword")) {
		 						itimPassword = argumentValue;
		 					}
		 				} else {

		 					// Arguments without "=" are trimmed, and only -enableURI is recognised
		 					// among them; any other such argument is ignored.
		 					option = args[i].trim();
		 					if (option.equalsIgnoreCase("-enableURI")) {
		 						enableURI = true;
		 					}
		 				}
		 			}

		 		}
		 
		 	}
		 // An empty map is passed, so ConfigData starts with no directory DN entries from this
		 // class.
		 ConfigXmlReader configxml=new ConfigXmlReader(DirectoryDN,enableURI);
		 // Login comes before the config file is checked, so a missing config file is reported
		 // only after authentication and the overwrite prompt.
		 boolean auth =configxml.authentication();
		 if(! auth)
		 {
			return;
		 }
		 configxml.CSVFileOverwrite();
		// With no arguments at all there is no config path, so the run ends with the invalid-file
		// message.
		if(fileName == null && args.length == 0)
		{
			ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
			System.exit(0);
		}
		// -InputFileName takes precedence over args[0]; a path from args[0] gets no existence
		// check here, and a missing file surfaces as an IOException inside readConfigXML.
		if(fileName == null)
			configxml.readConfigXML(args[0].toString());
		else
		{
			// Existence is checked only for a path given through -InputFileName.
			File inputFile = new File(fileName);
			if(!inputFile.exists()){
				ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] "+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
				System.exit(0);
			}
			configxml.readConfigXML(fileName);
		}
		ConsoleLogger.info("\r");
        // False when any step set ConfigData.success to false, including a non-admin login or a
        // missing organizational container.
        if(ConfigData.success)
        {
        	ConsoleLogger.info(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_DISPLAY_SHUTDOWN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
    		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] "+com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_LOG_SHUTDOWN","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
        	
        }
        else
        {
        	ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
        }
        ConsoleLogger.info("\r");
		
		
		
	}

	/**
	 * Reads and validates the extract configuration file, then processes it
	 * @param filepath
	 */
	public void readConfigXML(String filepath )
	{
		// Builds a validating DOM parser with an error handler, parses the file, and passes the
		// document to parseDocument; every caught exception logs, prints the invalid-contents
		// message and exits, so the method only returns normally after parseDocument completes.
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] Class Name :ConfigXmlReader :readConfigXML(String filepath)");
        //get a factory
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Validation checks the document against its DTD, and each validation problem is reported
        // to the handler's error method.
        dbf.setValidating(true);
        try {
        	// keep external entities out of the parsed document
        	dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	//get a new instance of parser
        	DocumentBuilder db = dbf.newDocumentBuilder();
        	// error and warning both end the process inside the parse call, so any validation
        	// problem or warning stops the run before parseDocument; fatal errors come back from
        	// parse as SAXException and reach the handler below.
        	db.setErrorHandler(
        			new ErrorHandler() {

	        			// add handlers
	        			// ignore fatal errors (an exception is guaranteed)
	                    public void fatalError(SAXParseException exception)
	                    throws SAXException {
	                    }

	                    // treat validation errors as fatal
	                    public void error(SAXParseException e)
	                    throws SAXParseException {
	                    	Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] Error at "+ e.getLineNumber() + " line.");
                            Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] An error occured while reading Extract Configuration input file..."+ e.getMessage());
                            ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_CONTENTS_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
                            System.exit(0);
	                    }

	                    // warnings end the run as well
	                    public void warning(SAXParseException err)
	                    throws SAXParseException {
	                    	Logger.debug("[ThreadID :" + Thread.currentThread().getId()+ "] An error occured while reading Extract Configuration input file... "+ err.getMessage());
	                    	ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_CONTENTS_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
	                    	System.exit(0);
	                    }

        			}
        			);
        	//parse the document
        	Document dom= db.parse(filepath);
        	// Runs only after the whole file parsed and validated without a reported error or
        	// warning.
        	parseDocument(dom);
        }catch(ParserConfigurationException pce) {
        	// A parser that cannot be built with the requested features and validation lands here.
        	Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] An error occured while reading Extract Configuration input file... "+pce.getMessage());
        	ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_CONTENTS_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
        	Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+pce.getMessage());
        	Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+pce.getMessage());
        	System.exit(0);
	        }catch (SAXException se) {
	        	Logger.error("[ThreadID :"+Thread.currentThread().getId()+"] An error occured while reading Extract Configuration input file... "+se.getMessage());
	        	ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_CONTENTS_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
	        	Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+se.getMessage());
	        	System.exit(0);
	        }catch (IOException ioe) {
	        		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] An error occured while reading Extract Configuration input file... "+ioe.getMessage());
	        		ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_CONTENTS_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
	        		Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+ioe.getMessage());
	        		System.exit(0);
	        }catch (Exception ex) {
        		// Also catches runtime exceptions thrown from parseDocument and the ConfigData
        		// calls outside its own try block, such as a null search type, which likewise end
        		// the run.
        		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] An error occured while reading Extract Configuration input file... "+EntityHelper.getLocalizedExceptionMessage(ex));
        		ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_INVALID_CONTENTS_INPUT_EXTRACT_CONFIG_FILE","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
        		Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+EntityHelper.getLocalizedExceptionMessage(ex));
        		System.exit(0);
        }
	}

	@SuppressWarnings("unchecked")
	/**
	 * This Function validate the different option
	 * @param dom object of Document
	 */
	private void parseDocument(Document dom) {
		HashMap hash_userList=new HashMap();
		Logger.info("[ThreadID :"+Thread.currentThread().getId()+"] Parsing input xml file for search scope");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] Class Name :ConfigXmlReader " +
		"Parse Document and search source :parseDocument(Document dom)");
		
		Element docEle= dom.getDocumentElement();
		// Finds SearchSource elements at any depth in document order; because getSearchElement
		// overwrites the static fields, the last one decides the scope.
		NodeList nl= docEle.getElementsByTagName("SearchSource");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] SearchSource length="+nl.getLength());
		//if condition to ensure we get correct input from xml file
		
		if(nl != null && nl.getLength() > 0)
		{
			for(int i = 0 ; i < nl.getLength();i++)
			{
				Element el = (Element)nl.item(i);
				getSearchElement(el);
			}  
		}

		// Identity sources and permission roles are built from the whole document before any
		// directory search, so they run even when the container search below fails.
		configdataObj.createIdentitySource(dom);
		configdataObj.createPermissionRole(dom);

		// the default scope needs no organizational container search
		if(!getsearchType().equalsIgnoreCase("Default"))
		{
			// For "OrgContainer" the filter search must match exactly one container and parentDN
			// comes from it; for any other non-Default value the first match is used and parentDN
			// comes from the DN tag. A null search type throws before this block and ends in
			// readConfigXML's catch-all.
			OrganizationalContainer DirecotryObj = null;
			DirectoryObject  DirecotryObj_org = null;
			DistinguishedName dn=null;
			List containerList=new ArrayList();
			SearchResults result=null;
			SearchResults SearchOrgnizationalContainer=null;
			SearchResults SearchOrgnizationalContainer_loc=null;
			try
			{
				DirectorySystemEntity context;
				// Compared case-insensitively, so "orgcontainer" in the file selects this branch.
				if(getsearchType().equalsIgnoreCase("OrgContainer"))
				{
					context=new DirectorySystemSearch().lookupDefault();
					String DistingName =context.getDistinguishedName().toString();
					dn=new DistinguishedName(DistingName);
					// Searches the whole subtree under the default directory system.
					CompoundDN logicalContext = new CompoundDN(dn);
					SearchParameters searchparam= new SearchParameters();
					searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+DistingName);

					// A missing OrgContainer tag makes this line throw NullPointerException, which
					// the catch below only logs, so success stays unchanged and processing
					// continues.
					result = new OrganizationalContainerSearch().searchByFilter(logicalContext,"("+getOrgContainer().toString()+")",searchparam) ;
					// No match marks failure and returns early, skipping createDatabase and
					// generateCSVFile; the finally block still closes result.
					if(result.isEmpty()){
						Logger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_EXTRACTCONFIG_ORGUNIT_DOES_NOT_EXIST","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_EXTRACTCONFIG_ORGUNIT_DOES_NOT_EXIST","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						ConfigData.success = false;
		     			return;
					}
					else if(result.size() > 1){
						Logger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_EXTRACTCONFIG_SEARCHSCOPE_MULTIPLE_ORGUNITS_EXISTS","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_EXTRACTCONFIG_SEARCHSCOPE_MULTIPLE_ORGUNITS_EXISTS","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						ConfigData.success = false;
		     			return;
					}
					Vector arrOrgnizationList = (Vector)result.toCollection();
					OrganizationalContainerEntity Entity= (OrganizationalContainerEntity) arrOrgnizationList.get(0);
					DirecotryObj = (OrganizationalContainer) Entity.getDirectoryObject();
					DirecotryObj_org = Entity.getDirectoryObject();
					// parentDN is the matched container's own DN, so its children are found by
					// comparing their erparent value to it.
					parentDN=DirecotryObj.getDistinguishedName().toString();
				}
				else
				{
					context=new DirectorySystemSearch().lookupDefault();
					String DistingName =context.getDistinguishedName().toString();
					dn=new DistinguishedName(DistingName);
					CompoundDN logicalContext = new CompoundDN(dn);
					SearchParameters searchparam= new SearchParameters();
					searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
					Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] "+DistingName);

					result = new OrganizationalContainerSearch().searchByFilter(logicalContext,"("+getOrgContainer().toString()+")",searchparam) ;
					if(result.isEmpty()){
						Logger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_EXTRACTCONFIG_ORGUNIT_DOES_NOT_EXIST","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						ConsoleLogger.error(com.ibm.security.modeling.utilities.resources.MessageUtil.getString("EXTRACT_ERROR_EXTRACTCONFIG_ORGUNIT_DOES_NOT_EXIST","com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()));
						ConfigData.success = false;
		     			return;
					}
					Vector arrOrgnizationList = (Vector)result.toCollection();
					// only the first matching container is used
					int i=0;
					// Guards the first-element read; the empty case already returned above, so
					// this holds whenever the code gets here.
					if(i<arrOrgnizationList.size())
					{
						OrganizationalContainerEntity Entity= (OrganizationalContainerEntity) arrOrgnizationList.get(i);
						DirecotryObj = (OrganizationalContainer) Entity.getDirectoryObject();
						DirecotryObj_org = Entity.getDirectoryObject();
					}
					// In this branch the filter search only confirms a match exists and supplies
					// the directory object, while the DN tag supplies parentDN.
					parentDN=getDN();
				}
				DistinguishedName dn_parent=new DistinguishedName(parentDN);
				OrganizationEntity OrgObj=new OrganizationEntity(DirecotryObj_org);
				// Seeds the list with the parent itself so getContainers can link children whose
				// erparent is parentDN.
				if(!orgList.contains(parentDN))
					orgList.add(parentDN);
				Vector ChildArrOrgnizationList = new Vector();
				SearchParameters searchparam= new SearchParameters();
				searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
				// Searches every "ou=*" container under the whole directory system, not only under
				// parentDN; a container not yet listed, not named like the system root, and whose
				// erparent equals parentDN is added directly, while the rest are kept in
				// containerList for getContainers.
				SearchOrgnizationalContainer = new OrganizationalContainerSearch().searchByFilter(new CompoundDN(dn),"ou=*",searchparam) ;
				Logger.debug(context.getDirectoryObject().getName());
				if(!SearchOrgnizationalContainer.isEmpty()){

					ChildArrOrgnizationList = (Vector)SearchOrgnizationalContainer.toCollection();
					for(int i=0;i<ChildArrOrgnizationList.size();i++)
					{
						OrganizationalContainerEntity EntityOU= (OrganizationalContainerEntity) ChildArrOrgnizationList.get(i);	
						OrganizationalContainer DirecotryObj_ou = (OrganizationalContainer) EntityOU.getDirectoryObject();
						if(!orgList.contains(DirecotryObj_ou.getDistinguishedName().toString()))
						{
							// Skips any container whose name equals the directory system object's
							// name.
							if(!context.getDirectoryObject().getName().equals(DirecotryObj_ou.getName()))
							{
								// An exact string comparison, so a DN written with different case
								// or spacing than parentDN does not count as a child.
								if((DirecotryObj_ou.getAttribute("erparent")).getValueString().equals(parentDN))
								{
									orgList.add(DirecotryObj_ou.getDistinguishedName().toString());
									Logger.debug(DirecotryObj_ou.getName().toString());
								}
								else
								{
									containerList.add(DirecotryObj_ou);							
								}
							}
						}
					}
				}
				// Repeats the same classification for location containers matched by "l=*", adding
				// them to the same orgList and containerList.
				SearchOrgnizationalContainer_loc = new OrganizationalContainerSearch().searchByFilter(new CompoundDN(dn),"l=*",searchparam) ;
				if(!SearchOrgnizationalContainer_loc.isEmpty()){

					ChildArrOrgnizationList = (Vector)SearchOrgnizationalContainer_loc.toCollection();
					for(int i=0;i<ChildArrOrgnizationList.size();i++)
					{
						OrganizationalContainerEntity EntityOU= (OrganizationalContainerEntity) ChildArrOrgnizationList.get(i);	
						OrganizationalContainer DirecotryObj_loc = (OrganizationalContainer) EntityOU.getDirectoryObject();
						if(!orgList.contains(DirecotryObj_loc.getDistinguishedName().toString()))
						{
							if(!context.getDirectoryObject().getName().equals(DirecotryObj_loc.getName()))
							{
								if((DirecotryObj_loc.getAttribute("erparent")).getValueString().equals(parentDN))
								{
									orgList.add(DirecotryObj_loc.getDistinguishedName().toString());
									Logger.debug(DirecotryObj_loc.getName().toString());
								}
								else
								{
									containerList.add(DirecotryObj_loc);							
								}
							}
						}
					}
				}

				// Resolves deeper levels, e.g. a location whose erparent is an ou already listed
				// above.
				getContainers(orgList,containerList);
				Logger.debug("Count is :###########"+orgList.size());

			}
			catch(Exception e)
			{
				Logger.error("[ThreadID :"+Thread.currentThread().getId()+"]"+
						EntityHelper.getLocalizedExceptionMessage(e));
			}
			finally
			{
				// All search results are closed here.
				if(SearchOrgnizationalContainer != null){
					// Close failures are ignored so that one failing close does not stop the
					// others.
					try{ SearchOrgnizationalContainer.close(); }catch(Exception e){ }
				}
				if(SearchOrgnizationalContainer_loc != null){
					try{ SearchOrgnizationalContainer_loc.close(); }catch(Exception e){ }
				}
				if(result != null){
					try{
						result.close();
					}catch(Exception e){

					}
				}
			}
		}
		// Runs after the container search unless an early return above marked failure.
		configdataObj.createDatabase();

		configdataObj.generateCSVFile();
	}
	/**
	 * This Function reads the search scope values of a SearchSource element
	 * @param empEl Element
	 */
	private void getSearchElement(Element empEl) {
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"] Class Name :ConfigXmlReader "+
		"Getting employee Attribute :getSearchElement(Element empEl)");
		// Each tag is looked up anywhere inside the element and the first match is used; an absent
		// tag leaves the field null, and SubScope is stored but has no getter.
		searchType = getTextValue(empEl,"Value");
		dn = getTextValue(empEl,"DN");
		profilename = getTextValue(empEl,"Profile-Name");
		subscope = getTextValue(empEl,"SubScope");
		servicedn = getTextValue(empEl,"Service-DN");
		linkPerson = getTextValue(empEl,"LinkPerson");
		OrgContainer = getTextValue(empEl,"OrgContainer");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]value="+searchType);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]DN= "+dn);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]Profile-Name="+profilename);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]SubScope="+subscope);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]Service-DN="+servicedn);
		Logger.debug("[ThreadID :"+Thread.currentThread().getId()+"]LinkPerson="+linkPerson);
	}
	/**
	 * This Function returns text value of node
	 * @param ele Element
	 * @param tagName String
	 * @return
	 */
	public static String getTextValue(Element ele, String tagName) {
		String textVal = null;
		// Looks at the first matching descendant only, returning its first child's trimmed node
		// value, e.g. "<DN> ou=x </DN>" gives "ou=x"; an empty element such as "<DN/>" has no
		// first child, so this throws NullPointerException.
		NodeList nl = ele.getElementsByTagName(tagName);
		if(nl != null && nl.getLength() > 0) {
			Element el = (Element)nl.item(0);
			textVal = el.getFirstChild().getNodeValue();
			if(textVal != null)
			{
				textVal = textVal.trim();
			}
		}
		return textVal;
	}
	/**
	 * This Function returns integer value of node
	 * @param ele Element
	 * @param tagName String
	 * @return
	 */
	private int getIntValue(Element ele, String tagName) {	
		// Integer.parseInt throws NumberFormatException when the tag is missing (null) or its text
		// is not a decimal integer.
		return Integer.parseInt(getTextValue(ele,tagName));
	}

	/**
	 * Moves containers whose parent is already in orgList into orgList,
	 * repeating until no more are added.
	 * @param DirecotryList
	 * @param containers
	 */
	private void getContainers(List DirecotryList,List containers)
	{
		// Each pass scans containers and moves into orgList any container not yet listed whose
		// erparent is already listed; if a pass moved anything, isExit is false and another pass
		// runs. Removing an element shifts the next one into the current index, which the loop
		// then passes over, but that element is examined in the following pass. Recursion stops
		// after a pass that adds nothing, leaving containers whose parent is never listed; each
		// recursive pass adds at least one, so depth is bounded by the list size.
		boolean isExit=true;
		for(int index=0;index<containers.size();index++)
		{
			OrganizationalContainer containerObj=(OrganizationalContainer)containers.get(index);
			// Checks the shared static orgList, which getContainers also extends; the
			// DirecotryList argument is not read here.
			if(!orgList.contains(containerObj.getDistinguishedName().toString()))
			{
				if(orgList.contains((containerObj.getAttribute("erparent").getValueString())))
				{
					orgList.add(containerObj.getDistinguishedName().toString());
					containers.remove(index);
					isExit=false;
				}
			}

		}
		// Example: with B's erparent already listed and C's erparent being B, a pass where C comes
		// before B adds only B, and the next pass adds C.
		if(!isExit)
			getContainers(orgList,containers);
	}




	/**
	 * Values accepted by setType and matched in searchdata; the configuration's Value text is
	 * compared as a plain string in parseDocument, not through this enum.
	 */
	public enum SearchType{
		ALL,DN,Profile,Service,OrgContainer
	}

}
