package com.ibm.pvc.internal.webcontainer;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;

/**
 *
 * Captures configuration information for the Web Container. This class
 *    looks at the following areas for configuration information:
 *    1. System properties:
 *    		com.ibm.pvc.webcontainer.port
 *    		com.ibm.pvc.webcontainer.port.secure
 *         	com.ibm.pvc.webcontainer.http.timeout
 *      	com.ibm.pvc.webcontainer.http.address  (DNS name or IP address)
 *      	com.ibm.pvc.webcontainer.http.minThreads
 *      	com.ibm.pvc.webcontainer.http.maxThreads
 *      	com.ibm.pvc.webcontainer.http.server.name (used to tag the Server header in each response)
 *      	com.ibm.ws.webcontainer.HTTPOnlyCookies
 *    2. Preferences of com.ibm.pvc.webcontainer
 */
public class WebContainerConfigMgr {
  protected static TraceComponent tc = Tr.register(WebContainerConfigMgr.class, "Web Container", "com.ibm.pvc.webcontainer.resources.messages");

  /**
   * contains all the configuration information for the Web container
   */
  private static Hashtable config;

  /**
   * contains the default configuration information for the Web container
   */
  private static final Hashtable DEFAULTS = new Hashtable();
  static {
    DEFAULTS.put("service.vendor", "IBM");
    DEFAULTS.put("service.pid", "com.ibm.pvc.webcontainer");
    DEFAULTS.put("http.timeout", new Integer(60000));
    DEFAULTS.put("http.address", "localhost");
    DEFAULTS.put("http.minThreads", new Integer(4));
    DEFAULTS.put("http.maxThreads", new Integer(20));
    DEFAULTS.put("http.maxKeepAliveConnections", new Integer(20));
    DEFAULTS.put("http.maxKeepAliveRequests", new Integer(50));
    DEFAULTS.put("http.maxKeepAliveTimeout", new Integer(20000));
    DEFAULTS.put("http.useLocalAddress", Boolean.TRUE);
    // This value is a String, unlike the numeric Integer defaults above, and validate() does not
    // check it.
    DEFAULTS.put("http.sessionGlobalTimeout", "30");
  }

  /**
   * Creates an object for captureing Web container configuration information.
   * This object will create and maintain a Hashtable of valid configuration
   * settings.
   */
  public WebContainerConfigMgr() {
    // Precedence is built in order: preferences first, then system properties, then defaults for
    // keys still absent once parsed.
    Properties properties = new Properties();
    
    //Set the properties from the Preference file
    loadPropertyUsingPreferences(properties);

    // If the system property com.ibm.pvc.webcontainer.port has been specified
    // then set http.port to what was specified
    if (System.getProperty("com.ibm.pvc.webcontainer.port") != null) {
      properties.setProperty("http.port", System.getProperty("com.ibm.pvc.webcontainer.port"));
    } 
    
    if (System.getProperty("com.ibm.pvc.webcontainer.port.secure") != null) {
        properties.setProperty("https.port", System.getProperty("com.ibm.pvc.webcontainer.port.secure"));
    } 

    // if neither http or https where specified then assume that we only want to grab a port for http
    if (System.getProperty("com.ibm.pvc.webcontainer.port") == null &&
    System.getProperty("com.ibm.pvc.webcontainer.port.secure") == null) {
        // With no port property at all, http.port becomes 0, and validate() replaces it with a
        // free port.
        properties.setProperty("http.port", "0");
    }
    
    if (System.getProperty("com.ibm.pvc.webcontainer.http.timeout") != null) {
      properties.setProperty("http.timeout", System.getProperty("com.ibm.pvc.webcontainer.http.timeout"));
    } 
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.address") != null ) {
      properties.setProperty("http.address",System.getProperty("com.ibm.pvc.webcontainer.http.address"));
    }
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.minThreads") != null ) {
      properties.setProperty("http.minThreads",System.getProperty("com.ibm.pvc.webcontainer.http.minThreads"));
    }
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.maxThreads") != null ) {
      properties.setProperty("http.maxThreads",System.getProperty("com.ibm.pvc.webcontainer.http.maxThreads"));
    } 
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.maxKeepAliveConnections") != null ) {
      properties.setProperty("http.maxKeepAliveConnections",System.getProperty("com.ibm.pvc.webcontainer.http.maxKeepAliveConnections"));
    } 
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.maxKeepAliveRequests") != null ) {
      properties.setProperty("http.maxKeepAliveRequests",System.getProperty("com.ibm.pvc.webcontainer.http.maxKeepAliveRequests"));
    } 
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.maxKeepAliveTimeout") != null ) {
      properties.setProperty("http.maxKeepAliveTimeout",System.getProperty("com.ibm.pvc.webcontainer.http.maxKeepAliveTimeout"));
    } 
    
    // since there should always be a sesson cookie name then we should always set the default
    properties.setProperty("http.sessionCookieName", System.getProperty("com.ibm.pvc.webcontainer.http.sessionCookieName", "JSESSIONID"));
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.sessionCookieSecure") != null ) {
      properties.setProperty("http.sessionCookieSecure", System.getProperty("com.ibm.pvc.webcontainer.http.sessionCookieSecure", "false"));
    }
    
    if (System.getProperty("com.ibm.pvc.webcontainer.http.sessionGlobalTimeout") != null ) {
        properties.setProperty("http.sessionGlobalTimeout", System.getProperty("com.ibm.pvc.webcontainer.http.sessionGlobalTimeout"));
    }
    
    if (System.getProperty("com.ibm.pvc.webcontainer.useLocalAddress") != null) {
        properties.setProperty("http.useLocalAddress", System.getProperty("com.ibm.pvc.webcontainer.useLocalAddress"));
    }
    
    if ( System.getProperty("com.ibm.pvc.webcontainer.http.server") != null) {
        properties.setProperty("com.ibm.pvc.webcontainer.http.server", System.getProperty("com.ibm.pvc.webcontainer.http.server", ""));
    }
    
    // The server name, trace, options and HTTPOnly settings are taken from system properties only
    // when the preferences left them unset, so here the preference wins. For ports, timeouts and
    // threads the system property overwrites.
    if (properties.getProperty("com.ibm.pvc.webcontainer.http.server.name") == null) {
        String name = System.getProperty("com.ibm.pvc.webcontainer.http.server.name");
        if (name != null && name.length() != 0) {
          properties.setProperty("com.ibm.pvc.webcontainer.http.server.name", name);
        } else {
          properties.setProperty("com.ibm.pvc.webcontainer.http.server.name", WebContainerConstants.SERVER_NAME);
        }
    }

    if (properties.getProperty(WebContainerConstants.ENABLE_HTTP_TRACE) == null) {
    	String trace = System.getProperty(WebContainerConstants.ENABLE_HTTP_TRACE);
        if (trace != null && trace.length() != 0) {
        	// Boolean.valueOf maps any text but "true", ignoring case, to "false", so only "true"
        	// or "false" is stored.
        	properties.setProperty(WebContainerConstants.ENABLE_HTTP_TRACE, Boolean.valueOf(trace).toString());
        } else {
        	properties.setProperty(WebContainerConstants.ENABLE_HTTP_TRACE, "false");
        }
    }
    
    if (properties.getProperty(WebContainerConstants.ENABLE_HTTP_OPTIONS) == null) {
    	String options = System.getProperty(WebContainerConstants.ENABLE_HTTP_OPTIONS);
        if (options != null && options.length() != 0) {
        	properties.setProperty(WebContainerConstants.ENABLE_HTTP_OPTIONS, Boolean.valueOf(options).toString());
        } else {
        	properties.setProperty(WebContainerConstants.ENABLE_HTTP_OPTIONS, "false");
        }
    }
    
    // HTTPOnly cookies setting falls back to the system property, or empty
    if (properties.getProperty("com.ibm.ws.webcontainer.HTTPOnlyCookies") == null) {
    	// When neither preferences nor system properties give a value, the key is still present
    	// with an empty string.
    	properties.setProperty("com.ibm.ws.webcontainer.HTTPOnlyCookies",  System.getProperty("com.ibm.ws.webcontainer.HTTPOnlyCookies",""));
    }
    
    // Create a local Hashtable in order to ensure that we don't have a
    //    a config cache with bad properties due to this parsing logic:
    Hashtable localConfig = new Hashtable(DEFAULTS);

    for(Iterator iter = properties.entrySet().iterator(); iter.hasNext();) {
        Map.Entry entry = (Map.Entry)iter.next();
        String key = (String)entry.getKey();
        String value = (String)entry.getValue();
        
        if (key == null)
        	continue;
        
      if (key.equalsIgnoreCase("http.port") || 
      	  key.equalsIgnoreCase("https.port")) {
        try {
          // http.port is either a single integer ...
          localConfig.put(key, new Integer(value));
        } catch (NumberFormatException e) {
            // or a list of integers ...
          Integer[] values = null;
          try {
            values = getList(value);
          } catch (NumberFormatException e2) {
            values = null;
          }
          // A value with no tokens leaves the key out entirely, because DEFAULTS has no port
          // entry.
          if (values != null) {
            localConfig.put(key, values);
          } else {
            // not nicely formattted (ie no commas, or brackets)
            Tr.info(tc,"ERROR_INVALID_CONFIG_PROPERTY",key);
          }
        }
      } else if (key.equalsIgnoreCase("http.timeout") ||
                 key.equalsIgnoreCase("http.minThreads") ||
                 key.equalsIgnoreCase("http.maxThreads") ||
                 key.equalsIgnoreCase("http.maxKeepAliveConnections") ||
                 key.equalsIgnoreCase("http.maxKeepAliveRequests") ||
                 key.equalsIgnoreCase("http.maxKeepAliveTimeout")) {
          try {
            localConfig.put(key, new Integer(value));
          } catch (NumberFormatException e) {
              Tr.info(tc,"ERROR_INVALID_CONFIG_PROPERTY",key);
          }
      } else if (key.equalsIgnoreCase("http.useLocalAddress")) {
    	  try {
    		  // Anything other than "true", ignoring case, gives FALSE. For example, "yes" gives
    		  // FALSE.
    		  localConfig.put(key, Boolean.valueOf(value));
    	  } catch (NumberFormatException e) {
    		  Tr.info(tc,"ERROR_INVALID_CONFIG_PROPERTY",key);
    	  }
      } else {
        // add all other keys as plain strings
        localConfig.put(key,value);
      }
    }
    // Parsing and validation work on the local table, and config is replaced only afterwards, so
    // get() and getProperties() never see unchecked values.
    validate(localConfig);
    
    // Replace the existing config with the new config
    config = localConfig;
  }
  
  /**
   * Reads the server name, HTTP trace, HTTP options and HTTPOnly cookie
   * settings from the preferences into the given properties.
   *
   * @param p the properties to fill
   */
  private void loadPropertyUsingPreferences(Properties p) {
	String serverName = null;   
    // A null default means a missing preference yields null, and nothing is set. An empty server
    // name maps to WebContainerConstants.SERVER_NAME.
    serverName = Platform.getPreferencesService().getString("com.ibm.pvc.webcontainer",
    		   "com.ibm.pvc.webcontainer.http.server.name", null, null);
    
    if (serverName != null) {
    	if (serverName.length() == 0)
    		p.setProperty("com.ibm.pvc.webcontainer.http.server.name", WebContainerConstants.SERVER_NAME);
    	else
    		p.setProperty("com.ibm.pvc.webcontainer.http.server.name", serverName);
    }
    
    String trace = null;   
    trace = Platform.getPreferencesService().getString("com.ibm.pvc.webcontainer",
    		WebContainerConstants.ENABLE_HTTP_TRACE, null, null);
    
    if (trace != null) {
    	p.setProperty(WebContainerConstants.ENABLE_HTTP_TRACE, Boolean.valueOf(trace).toString());
    }  
    
    String options = null;   
    options = Platform.getPreferencesService().getString("com.ibm.pvc.webcontainer",
    		WebContainerConstants.ENABLE_HTTP_OPTIONS, null, null);
    
    if (options != null) {
    	p.setProperty(WebContainerConstants.ENABLE_HTTP_OPTIONS, Boolean.valueOf(options).toString());
    }
    
    String httpOnly = null;
    httpOnly = Platform.getPreferencesService().getString("com.ibm.pvc.webcontainer",
    		"com.ibm.ws.webcontainer.HTTPOnlyCookies", null, null);
    
    if (httpOnly != null) {
        // The HTTPOnly value is stored as given, without the Boolean normalisation used for trace
        // and options.
        p.setProperty("com.ibm.ws.webcontainer.HTTPOnlyCookies", httpOnly);
    }
  }

  /**
   * Returns the current configuration information on the Web container.
   * 
   * @return A properties object containing the configuration information
   *         on the Web container.
   */
  public static Properties getProperties() {
    // This returns a fresh table, so changes to it do not reach config. Values are not converted:
    // ports, timeouts and thread counts stay Integer or Integer[], and Properties.getProperty
    // returns null for non-String values, so callers need get() for those keys.
    Properties p = new Properties();
    p.putAll(config);
    return p;
  }
  
  /**
   * Obtains a configuration value based on the specified key.
   * 
   * @param key the key of the configuration value
   * @return    the configuration value
   */
  public Object get(String key) {
    // config is static, so every instance reads the table built by the most recent constructor.
    // Before any construction it is null.
    return config.get(key);
  }
  
  /**
   * <p>Creates an array of integers based on a String that looks like
   * this: [int,int,int,int,int,int] or [int]</p>
   * 
   * @return  the list of integers, or null if the String contains no
   *          values
   */
  public Integer[] getList(String s) {
    // Each of '[', ',' and ']' is a delimiter, and none is returned. For example, "[9081,,9082]"
    // gives {9081, 9082}, and "[]" gives no tokens and so null. Spaces are not delimiters, so
    // "9081, 9082" makes new Integer throw NumberFormatException out of this method.
    StringTokenizer st = new StringTokenizer(s, "[,]");
    int size = st.countTokens();
    if (size <= 0) {
      return null;
    } else {
      Integer[] list = new Integer[size];
      
      int i = 0;
      while (st.hasMoreTokens()) {
        String token = st.nextToken();
        // countTokens matched the number of tokens this loop returns, so every slot is filled.
        list[i++] = new Integer(token);
      }
      return list;
    } 
  }
  
  /**
   * Validates the configuration information use defaults when necessary.
   * 
   * @param localConfig Hashtable containing the properties to validate.
   */
  private static void validate(Hashtable localConfig) {
    Integer number = null;
    Integer[] numbers = null;
    
    //the parameter is a list incase they put it in the config. file so we need to try catch
    try {
        // A port value is either an Integer or an Integer[] built by getList, so a failed cast
        // means the value was a list such as [9081,9082], and it is read as an array instead.
        number = (Integer) localConfig.get("http.port");
    } catch (ClassCastException e) { //     it was specified as a list like 9081,9082
        number = null;
        numbers = (Integer[]) localConfig.get("http.port");
    }
    
    //Support for a Server being configured on http.port = 0 
    //and a server being configured on http.port = <1-65535>
    if ((number != null) && ((number.intValue() < 0) || (number.intValue() > 65535))) {
      // An out-of-range single http.port leaves no http.port key at all.
      localConfig.remove("http.port");
      Tr.debug(tc,"http.port must be in the range 0 to 65535");
    } else if ((number != null) && (number.intValue() == 0)) {
        //Allocate a port
        Integer port = 0;
        try {
            // Port 0 is turned into a concrete port by binding a socket on an ephemeral port,
            // reading the port it got, and closing it. The number is free at that moment, but
            // nothing holds it afterwards. If binding fails, 0 is stored.
            ServerSocket server = new ServerSocket(port.intValue());
            port = new Integer(server.getLocalPort());
            server.close();
        } catch (IOException ex) {
            Tr.error(tc, "ERROR_INVALID_PORT");
        }
        // The guard skips building the message string when debug tracing is off.
        if (tc.isDebugEnabled()) {
            Tr.debug(tc, "HTTP Port configured to "+port);
        }
        localConfig.put( "http.port", port);
    } else if ((numbers != null) && (numbers.length > 0)) {
        for (int count = 0; count < numbers.length; count++) {
            Integer port = numbers[count];
            // An out-of-range entry removes the whole list key, not just that entry. The remaining
            // entries are still checked, but only in the detached array.
            if ((port.intValue() < 0) || (port.intValue() > 65535)) {
              localConfig.remove("http.port");
              Tr.debug(tc,"http.port must be in the range 1 to 65535");
            } else {
                //only try allocating the server if its 0
                if (port.intValue() == 0) {
                    Integer serverPort = port;
                    try {
                        ServerSocket server = new ServerSocket(port.intValue());
                        serverPort = new Integer(server.getLocalPort());
                        server.close();
                    } catch (IOException ex) {
                        Tr.error(tc, "ERROR_INVALID_PORT");
                    }
                    // The resolved port is written back into the same array that localConfig
                    // holds, so no put is needed.
                    numbers[count] = serverPort;
                }
            }
        }
    }
    
    numbers = null;
    //the parameter is a list incase they put it in the config. file so we need to try catch
    try {
        number = (Integer) localConfig.get("https.port");
    } catch (ClassCastException e) { //     it was specified as a list like 9081,9082
        number = null;
        numbers = (Integer[]) localConfig.get("https.port");
    }
    
    // A single https.port must be 1 to 65535, so a value of 0 is removed rather than allocated.
    // Only 0 entries inside a list get a port.
    if ((number != null) && ((number.intValue() <= 0) || (number.intValue() > 65535))) {
        localConfig.remove("https.port");
        Tr.info(tc,"https.port must be in the range 0 to 65535");
    } else if ((numbers != null) && (numbers.length > 0)) {
        for (int count = 0; count < numbers.length; count++) {
            Integer port = numbers[count];
            if ((port.intValue() < 0) || (port.intValue() > 65535)) {
              localConfig.remove("https.port");
              Tr.info(tc,"https.port must be in the range 0 to 65535");
            } else {
                //only try allocating the server if its 0
                if (port.intValue() == 0) {
                    Integer serverPort = port;
                    try {
                        ServerSocket server = new ServerSocket(port.intValue());
                        serverPort = new Integer(server.getLocalPort());
                        server.close();
                    } catch (IOException ex) {
                        Tr.error(tc, "ERROR_INVALID_PORT");
                    }
                    numbers[count] = serverPort;
                }
            }
        }
    }


    // The casts in this block hold because these keys start as Integer defaults and are only
    // overwritten with parsed Integers. A timeout of 0 is accepted, and negatives fall back to
    // 60000.
    number = (Integer) localConfig.get("http.timeout");
    if ((number == null) || (number.intValue() < 0)) {
      Tr.info(tc,"http.timeout must be greater than 0, using default value");
      localConfig.put("http.timeout", DEFAULTS.get("http.timeout"));
    }
    number = (Integer) localConfig.get("http.minThreads");
    // Accepted minThreads is 1 to 63. For example, 0 or 64 falls back to 4.
    if ((number == null) || (number.intValue() <= 0) || 
        (number.intValue() > 63)) {
      Tr.info(tc,"http.minThreads must be in the range 0 to 63, using default value");
      localConfig.put("http.minThreads", DEFAULTS.get("http.minThreads"));
    }
    number = (Integer) localConfig.get("http.maxThreads");
    // Accepted maxThreads is 2 to 63. For example, 1 or 100 falls back to 20. Nothing compares it
    // with minThreads.
    if ((number == null) || (number.intValue() <= 1) || 
        (number.intValue() > 63)) {
      Tr.info(tc,"http.maxThreads must be in the range 2 to 63, using default value");
      localConfig.put("http.maxThreads", DEFAULTS.get("http.maxThreads"));
    }
    number = (Integer) localConfig.get("http.maxKeepAliveConnections");
    if ((number == null) || (number.intValue() <= 0)) {
      Tr.info(tc,"http.maxKeepAliveConnections must be greater than 0, using default value");
      localConfig.put("http.maxKeepAliveConnections", DEFAULTS.get("http.maxKeepAliveConnections"));
    }
    number = (Integer) localConfig.get("http.maxKeepAliveRequests");
    if ((number == null) || (number.intValue() <= 0)) {
      Tr.info(tc,"http.maxKeepAliveRequests must be greater than 0, using default value");
      localConfig.put("http.maxKeepAliveRequests", DEFAULTS.get("http.maxKeepAliveRequests"));
    }
    number = (Integer) localConfig.get("http.maxKeepAliveTimeout");
    if ((number == null) || (number.intValue() <= 0)) {
      Tr.info(tc,"http.maxKeepAliveTimeout must be greater than 0, using default value");
      localConfig.put("http.maxKeepAliveTimeout", DEFAULTS.get("http.maxKeepAliveTimeout"));
    }
  }
}
