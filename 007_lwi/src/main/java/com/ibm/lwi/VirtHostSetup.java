package com.ibm.lwi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sets up the virtual host entries for the admin apps.
 * Also, look through potential sources for the ports used by the web-container.
 * A wildcard entry in a virtual host file will map any apps not specifically listed
 * to the web-container ports.
 */
public class VirtHostSetup 
{
	public static final String _sccs_id = "@(#)04        1.3  src/lwi/utils/launcher/com/ibm/lwi/VirtHostSetup.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:58"; //$NON-NLS-1$
	
	public static String EXISTING_VH_PROPERTY = 
	    "com.ibm.pvc.webcontainer.vhost.configfile";
	public static String CFWPORT = 
	    "com.ibm.rcp.channelframework.channel.port";  // $NON-NLS-1$
	public static String CFWPORT_FILE = 
	    "com.ibm.rcp.channelframework.configfile";
	public static String PORT_SPLIT_PATTERN = "[ ,\\[\\]:]";
	public static String LWI_ADMIN_ROOT = "/LWIApplication";  // $NON-NLS-1$
	
	private static String[]  _lwiAdminApps =  
		{LWI_ADMIN_ROOT, 
		"/LWIDeploy",   // $NON-NLS-1$
	    "/HAService",   // $NON-NLS-1$	    
	    };
	
	/**
	 * List of ports to be used by all applications other 
	 * than the LWI Admin Application
	 */
	static Vector<String> _webcontainerPorts = new Vector<String>();

	/**
	 * Add port property values to the list of ports
	 * if the property name begins with "com.ibm.rcp.channelframework.channel.port"
	 * @param cfwProps Properties to look for the channel framework properties.
	 * @param portPropertyValues The list of port properties to be updated.
	 */
	public static void addCFWPorts(Properties cfwProps, Vector<String> portPropertyValues) {

		// A key only has to begin with CFWPORT, so longer keys with the same prefix also
		// contribute their ports. Keys from the Properties defaults are included as well.
		for(Enumeration<String> propertyNames = (Enumeration<String>) cfwProps.propertyNames(); propertyNames.hasMoreElements();) {
	        String propertyName = propertyNames.nextElement();

			if(propertyName.startsWith(CFWPORT)) {
				String value = cfwProps.getProperty(propertyName);
	
				if(value != null) {
					portPropertyValues.addElement(value);
				}

			}
		}		

	}

		
	/**
	 * @return The path name of the (private) virtual host file for the user
	 */	
	public static File getPrivateVirtualHostFile() {
		File confDir = AdminSetup.getConfDir();
		return new File(confDir, "admin/lwivirtualhost.properties");
	}	
	
	/**
	 * Look for ports in properties.
	 * Collect the port lists from the web container properties, the channel
	 * framework properties and the channel framework configuration file,
	 * and add each distinct port to the web container port list.
	 */
	   private static void setupKnownWebPorts() {
		   String methodName = "setupKnownWebPorts";
		   Vector<String> portPropertyValues = new Vector<String>();
		   
		// Add the web container port property value, if set
		    String value = System.getProperty(AdminSetup.WEBCONTAINER_PORT_PROPERTY);
		    if(value != null) {
			    portPropertyValues.addElement(value);
		    }
		
		// Add the SSL web container port property value, if set
			value = System.getProperty(AdminSetup.SSL_WEBCONTAINER_PORT_PROPERTY);
		    if(value != null) {
			    portPropertyValues.addElement(value);
		    }
		    
		    
			addCFWPorts(System.getProperties(), portPropertyValues);	
			
		    value = System.getProperty(CFWPORT_FILE);
		    try {
		    if(value != null) {
		    	FileInputStream fis = new FileInputStream(value);
		    	Properties cfwProps = new Properties();
		    	try {
		    		cfwProps.load(fis);
		    	} finally {
		    		fis.close();
		    	}
		    	addCFWPorts(cfwProps, portPropertyValues);
		    	}
		    } catch(Exception e) {
		    	  // A missing or unreadable channel framework file is logged and skipped. Ports
		    	  // found before it are still used.
		    	  LaunchLWI.logger.logp(Level.SEVERE,"com.ibm.lwi.LaunchLWI",methodName,value, e);
		    }

		 // Calculate wildcard for remaining applications/resources
			for(String portList : portPropertyValues) {
				LaunchLWI.logger.logp(Level.FINE,"com.ibm.lwi.LaunchLWI",methodName,"Examining host list: " + portList);
				if(portList != null && portList.length() != 0) {
					// Brute-force spaces, commas, ':', '[', ']'  with regular expression  split
					//Split list of ports into sections first
					String[] ports = portList.split(PORT_SPLIT_PATTERN);
					for(int pindex=0; pindex < ports.length; pindex++) {
						String port = ports[pindex];
						if(port != null) {
							port = port.trim();
							// Ports are kept once, in first-seen order: web container port, SSL
							// port, channel framework system properties, then the channel
							// framework file. The list is static, so a repeated call adds nothing
							// already present.
							if(port.length() != 0 && !_webcontainerPorts.contains(port)) {
								// Only add ports which are non-empty and not already in the port list
								_webcontainerPorts.addElement(port);
							}
						}
					}
				}
			}
		    
	   }
	   
	/**
	 * Form an initial virtual host file from the combination of 
	 * - any specified lwi virtual host files
	 * - ports used by the web container for general applications
	 * - adds the virtual hosts to support LWI admin applications
	 * @param adminPortValue the port the LWI admin applications are mapped to
	 * 
	 * @return true if everything worked 
	 */
	    protected static boolean setupVirtualHostFile(int adminPortValue ) {

		// Add ports based on static locations
		setupKnownWebPorts();
		
		// The existing virtual host file, if any, named by the system property
		final String existingVHName  = System.getProperty(EXISTING_VH_PROPERTY);
		LaunchLWI.logger.logp(Level.FINE, "com.ibm.lwi.LaunchLWI", "setupVirtualHostFile", 
    				"Existing virtual host from property: " + existingVHName); 
		File	existingVH	=		null;
		// An empty property value is treated the same as an unset one: nothing is copied.
		if(existingVHName != null && existingVHName.length() > 0) {
		   existingVH	=	new File(existingVHName);
		}
		
		// The name of the file to be used for the new lwi virtual host settings,
		// might exist
		File		newVH					=			getPrivateVirtualHostFile();

		LaunchLWI.logger.logp(Level.FINE, "com.ibm.lwi.LaunchLWI", "setupVirtualHostFile",
				                      "New virtual host file" + newVH.getAbsolutePath());
		
		String wildcardValue = null;
		PrintWriter	vhOS	= null;

	    try {
	        
	        // Write whole set of virtual host file bindings
	        // to the output stream
	        // The output is a "properties" file of the form :
	        // uri-pattern=portOrHostList
	        // /* (wildcard) is written as the last entry
	        vhOS	= new PrintWriter(new FileWriter(newVH));    
	        
	        
	        // Copy existing virtual host bindings if any
			if(existingVH != null && existingVH.exists()) {
				// Copy over all of the properties
				LaunchLWI.logger.logp(Level.FINE, "com.ibm.lwi.LaunchLWI", "setupVirtualHostFile", 
	    				"Copying existing virtual host file "); 
				Properties existingProperties = new Properties();
				FileInputStream existingIS = new FileInputStream(existingVH);
				try {
					existingProperties.load(existingIS);
				} finally {
					existingIS.close();
				}
				for(Enumeration<String> propertyNames = (Enumeration<String>) existingProperties.propertyNames();
				     propertyNames.hasMoreElements();) {
			        final String propertyName = propertyNames.nextElement().trim();
			        final String propertyValue = existingProperties.getProperty(propertyName).trim();
			        if(propertyName != null && propertyName.length() != 0) {
			            if(!propertyName.startsWith("/")) {
				             vhOS.print(propertyName);
				             vhOS.print("=");
				             vhOS.println(propertyValue);     
			            } else if(propertyName.equals("/*")) {
			                // Save the wildcard property for later
			                wildcardValue = propertyValue;
			            } else {
			            	// Other URI pattern entries are copied as is
				             vhOS.print(propertyName);
				             vhOS.print("=");
				             vhOS.println(propertyValue);
			            }
			        }	
				}
			}
			
			
			vhOS.println();
			vhOS.println("# The following entries are dynamically added");
			vhOS.println("# during startup processing");
			vhOS.println();
			
			
			// Write to the lwivirtualhost file the mappings
			// for the LWI admin apps we need to handle
			for(int lindex =0; lindex < _lwiAdminApps.length; lindex++) {
				vhOS.print(_lwiAdminApps[lindex]);
				vhOS.print("=");
				vhOS.println(adminPortValue);
			}
			
			int numWildcardPorts = _webcontainerPorts.size();
			String separator  = "";

			
			if(numWildcardPorts > 0) {
				vhOS.print("/*=*:");  // $NON-NLS-1$
				if(numWildcardPorts > 1) {
					vhOS.print("[");  // $NON-NLS-1$
				}
				for(String port : _webcontainerPorts) {
					// LWI admin apps go to the admin port
					
					vhOS.print(separator);   // $NON-NLS-1$
					vhOS.print(port);
					separator = ",";   // $NON-NLS-1$
				}
				if(numWildcardPorts > 1) {
					vhOS.print("]");  // $NON-NLS-1$
				}
				vhOS.println();
			} else if(wildcardValue != null) {
				vhOS.print("/*=");  // $NON-NLS-1$
				vhOS.println(wildcardValue);
			}
			
		    // PrintWriter does not throw on write errors. Exceptions reaching the catch come from
		    // opening the output file or loading the existing file.
		    vhOS.close();
		} catch(Exception e) {
			if(vhOS != null) {
				vhOS.close();
			}
			// Have some minimal label in there for problems
			   LaunchLWI.logger.logp(Level.SEVERE,"com.ibm.lwi.LaunchLWI","setupVirtualHostFile",
					   AdminSetup.labels.getString("ERROR_CONVERTING_ADMIN_PORT")  
		        		   + " " + e.toString() );
			   // On failure the property is left as it was, so it never points at a partly written
			   // file.
			   return false;
		}

		// Point the property at the new virtual host file
		System.setProperty(EXISTING_VH_PROPERTY, newVH.getAbsolutePath());		
	    return true;
	}
	
	/**
	 * @param args the first argument is the existing virtual host file
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// The setup methods log through this shared logger, so it has to be set before they run.
		LaunchLWI.logger = Logger.getLogger("");  // $NON-NLS-1$
		
		// Need to set the property
		System.setProperty(EXISTING_VH_PROPERTY, args[0]);
		VirtHostSetup.setupVirtualHostFile(1000);
		System.out.println("Writing to: " + VirtHostSetup.getPrivateVirtualHostFile().getAbsolutePath());
	}
}
