/*
 * Installs, updates, enables, disables and uninstalls features through the Eclipse update manager
 * API, lists installed or offered features, and replays recorded actions backwards through
 * Rollback. Each public operation first clears the shared errMsg/outMsg buffers and the
 * success/failed lists, then resolves an update site from its argument, from an update policy XML
 * file, or from the feature's own update-site entry. The policy file is parsed by a second
 * instance of this class acting as the SAX handler. Installs and updates go through
 * invokeUpdateManager, which leaves the installOps and unconfigFeatures fields behind; callers
 * read them afterwards to write Rollback entries. Results come back as a code (0, -1 or -2) plus
 * text from getOutputMsg/getErrorMsg, and every call overwrites that shared instance state.
 */
package com.ibm.lwi.deployment.services;

import com.ibm.lwi.application.services.ILWIApplicationServices;
import com.ibm.lwi.deployment.LWIDeploymentActivator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.update.configuration.IConfiguredSite;
import org.eclipse.update.configuration.IInstallConfiguration;
import org.eclipse.update.configuration.ILocalSite;
import org.eclipse.update.core.FeatureReference;
import org.eclipse.update.core.IFeature;
import org.eclipse.update.core.IFeatureReference;
import org.eclipse.update.core.IIncludedFeatureReference;
import org.eclipse.update.core.ISite;
import org.eclipse.update.core.ISiteFeatureReference;
import org.eclipse.update.core.IURLEntry;
import org.eclipse.update.core.SiteManager;
import org.eclipse.update.core.VersionedIdentifier;
import org.eclipse.update.operations.IInstallFeatureOperation;
import org.eclipse.update.operations.IOperation;
import org.eclipse.update.operations.OperationsManager;
import org.osgi.framework.ServiceReference;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FeatureServicesImpl extends DefaultHandler implements IFeatureServices {
	public static final String _sccs_id = "@(#)56        1.85  src/lwi/runtime/core/rcp/eclipse/plugins/com.ibm.lwi.deployment/JavaSource/com/ibm/lwi/deployment/services/FeatureServicesImpl.java, lwi, 53lwi811, 1302A_53lwi811 1/7/13 14:02:48";
	/**
	 * Shared by all instances. It is created lazily by getLogger through initLogger, so code
	 * should call getLogger() rather than read this field directly.
	 */
	public static Logger _logger = null;
	/**
	 * Logger of the update core library. undeployComponent attaches logHandler to it only while an
	 * uninstall runs, and removes it again on each of its return paths.
	 */
	private static Logger eclipseLogger = null;
    /**
     * Created in initLogger as a RollbackLogHandler and attached to eclipseLogger during
     * undeployComponent.
     */
    private static Handler logHandler = null;
	/**
	 * Reused message formatter. Each message-building step assigns a new pattern here before
	 * formatting args, so a format call always uses the most recently assigned pattern.
	 */
	private MessageFormat form;
    /**
     * Argument slots shared by every message this class formats. Steps set unused slots to null so
     * that values left by an earlier message do not appear in a pattern's {1} or {2}.
     */
    private Object[] args = new Object[3];
    private IOperation op;
    /**
     * Entries are "id_version" when filled by getFeaturesFromSite, and the versioned identifier's
     * string form followed by ":Enabled" or ":Disabled" when filled by getFeatures. Each index
     * lines up with the reference array the same call returns.
     */
    private String[] featureList; // list of features from getFeatures / getFeaturesFromSite
    /**
     * Install operations that the last invokeUpdateManager call put in its batch. update,
     * updateAll and install read them after a successful call to report versions and write INSTALL
     * rollback entries.
     */
    private IInstallFeatureOperation[] installOps;
    /**
     * Configured older versions that the last invokeUpdateManager call will replace on the target
     * site. update and updateAll write a DISABLE rollback entry for each one and then set the
     * field to null.
     */
    private Vector<IFeature> unconfigFeatures = null;
	public static Locale currentLocale = Locale.getDefault();
	/**
	 * Loaded once, when the class is initialised, for the default locale. Every user-facing
	 * message key in this class is looked up here.
	 */
	public static ResourceBundle msgs = ResourceBundle.getBundle("com.ibm.lwi.deployment.services.deployment",currentLocale);

    /**
     * Platform file separator as a String, so the default paths below can be built by
     * concatenation.
     */
    public static String sep =  "" + File.separatorChar;
    //Relative path to the default updateSiteURL
	public static String LWI_INSTALL_DIR = ".." + sep + "..";
    /**
     * Relative default update site, for example "../../update.images" on Unix. update uses it as
     * "file:" plus this value when no other site is found, and parsePolicyFile looks for
     * update_policy.xml inside it.
     */
    public static String DEFAULT_UPDATE_DIR = ".." + sep + ".." + sep + "update.images";
    public static String DEFAULT_INSTALL_DIR = ".." + sep + ".." + sep + "apps" + sep + "eclipse" + sep;
	/**
	 * Target install location used by update, install and installAll. It comes from a configured
	 * site's toString, the caller's "to" argument, or a system property; updateAll uses a local
	 * variable with the same name instead.
	 */
	private String targetSite;
    /**
     * Gates the SAX echo output in emit and nl. Nothing in this class assigns it, so both return
     * at once.
     */
    private boolean debug = false;
    /**
     * Feature id that startElement compares against the policy file's pattern attributes. It is
     * set only on the throw-away handler created by parsePolicyFile.
     */
    private String pattern = null;
 
    /**
     * Holds "id_version" strings. installImports and installAll consult both lists so that a
     * feature already attempted in this operation is not installed twice.
     */
    private LinkedList successFeatures = new LinkedList();
    private LinkedList failedFeatures = new LinkedList();

    /**
     * Static, so parsePolicyFile can read the flag after its separate handler instance has set it.
     * startDocument resets it and startElement sets it.
     */
    public static boolean patternFound = false;
    /**
     * Set by endDocument, or by emit or nl when writing fails; parsePolicyFile loops until it is
     * true.
     */
    public boolean doneParsing = false;
    /**
     * Value of the most recent "url" attribute startElement has seen, up to and including the
     * element whose pattern matched. installAll also reuses this field to hold its update site.
     */
    public String url;
    /**
     * Update site URL strings whose ISite should be requested with caching. Writers lock on the
     * vector; checkIfCachedSite compares entries by exact string equality.
     */
    private volatile Vector _sitesToCache = new Vector();

    public void setPattern(String mpattern){
    	pattern=mpattern;
    }
    /**
     * Looks up which update site the policy file maps to the feature id mpattern. It returns null
     * when no pattern matches or when anything fails, including a missing file, so callers can
     * fall back to another site.
     */
    private String parsePolicyFile(String mpattern) {
    	FeatureServicesImpl handler;
    	// A fresh handler is used so that parsing does not disturb this instance's pattern and url
    	// fields. patternFound is static, though, and so is shared.
    	handler= new FeatureServicesImpl();
    	handler.setPattern(mpattern);
    	
    	SAXParserFactory factory = SAXParserFactory.newInstance();
    	try {	
   		// The property value can be a URL; the default is the relative path
   		// "../../update.images/update_policy.xml" (Unix separators shown).
   		String policyFile = System.getProperty("org.eclipse.update.core/updatePolicyURL", 
            DEFAULT_UPDATE_DIR+"/update_policy.xml");
		// Drops everything up to and including the first colon. For example
		// "file:/opt/x/update_policy.xml" becomes "/opt/x/update_policy.xml", while a value with
		// no colon gives indexOf -1, substring(0), and stays unchanged.
		policyFile = policyFile.substring(policyFile.indexOf(':') + 1);
		// do not resolve external entities in the policy file
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser saxParser = factory.newSAXParser();
        // Parsing is synchronous: the handler's callbacks run before parse returns, and
        // endDocument sets doneParsing on the way out.
        saxParser.parse( new File(policyFile), handler );
            while ( handler.doneParsing == false) {};
            // Reads the static flag that the handler's startElement set when a pattern attribute
            // was a prefix of the feature id.
            if (patternFound == false) {
            	return null;
            }
	        // The url the handler recorded for the matching policy entry.
	        return handler.url; 
        }
        catch(Throwable t){
            t.printStackTrace();
            getLogger().log(Level.SEVERE, "(203)", t);
            return null;
        }
     }

	/**
	 * Accumulating message buffers. The set methods append to them, so every public operation
	 * clears them first so that its results start empty.
	 */
	String errMsg = null;
	String outMsg = null;

	/**
	 * Same as the four-argument form with a null configId; that value is passed on to
	 * Rollback.writeData.
	 */
	@Override
	public long update(String featureId, String version, String hostUpdateSite) {
		return update(featureId, version, hostUpdateSite, null);
	}

	/**
	 * Updates one installed feature from an update site. The site is hostUpdateSite if given,
	 * otherwise the policy file, the feature's own update-site entry, or the default update
	 * directory, tried in that order. Returns 0 on success, -1 when nothing newer is wanted or the
	 * update fails, and -2 when the local site or the update site cannot be loaded.
	 */
	@Override
	public long update(String featureId, String version, String hostUpdateSite, String configId) {
    	IConfiguredSite configuredSite=null;
		String saveMsg = "";
		
		clearErrorMsg();
		clearOutputMsg();
		successFeatures.clear();
		failedFeatures.clear();
	    targetSite =null;

		getLogger().entering("FeatureServicesImpl", "update"); // NLS
		getLogger().log(Level.FINE, "FeatureServicesImpl.update: " + featureId + " version " + version); // NLS
		
	    ISite updateSiteObject = null;
    	// With no site given, the method also has to find where the feature is installed, which
    	// sets targetSite. With an explicit site, targetSite stays null and invokeUpdateManager
    	// chooses the target itself.
    	if (hostUpdateSite == null || hostUpdateSite.length() == 0) {        	
    		hostUpdateSite = parsePolicyFile(featureId);
    	      ILocalSite localSite = null;
			try {
				localSite = SiteManager.getLocalSite();
			} catch (Exception e) {
				getLogger().log(Level.SEVERE, "(271) " + featureId,e);
				e.printStackTrace();
				return -2;
			}
              IInstallConfiguration config = localSite.getCurrentConfiguration();
              IConfiguredSite[] sites = config.getConfiguredSites();
              for (int i=0; i < sites.length; i++) {
                  configuredSite = sites[i];
                  // findFeature returns a one-element array holding null when the site lacks the
                  // feature, so [0] is the test for "not here".
                  IFeature[] oldFeature =  findFeature(configuredSite, featureId, null);      				
                  if (oldFeature[0]==null) {							
                    	  continue;	
                  } else {
                      boolean found = false;
              		  // found becomes true as soon as one configured copy has a version other than
              		  // the requested one. For example, configured 1.0.0 with "1.0.0" requested
              		  // stays false and returns -1, while "1.1.0" requested proceeds. A null
              		  // version never equals, so any configured copy counts.
              		  for(int j=0; j<oldFeature.length; j++ ) {  
                		  if (configuredSite.isConfigured(oldFeature[j])) {

                			  if (!(oldFeature[j].getVersionedIdentifier().getVersion().toString().equals(version)) ) {
                				  found = true;   							  
                			  };
                		  }
              		  }
                      if (!found) {
                    	  setErrorMsg("(295) " + msgs.getString("ALR0284I_NO_NEW_FEATURES")); // NLS
                    	  return -1; 
                      }
                      // This string is later canonicalised and matched against configured site
                      // URLs inside invokeUpdateManager.
                      targetSite = configuredSite.toString();   					     
					  // A site from the policy file takes precedence; the feature's own
					  // update-site entry is consulted only when the policy gave none.
					  if (hostUpdateSite == null) {
						IURLEntry siteEntry = oldFeature[0].getUpdateSiteEntry();
						if (siteEntry != null) {
							hostUpdateSite = siteEntry.getURL().toString();
						}
					  } 
                       // Only the first configured site holding the feature is considered.
                       break;	
                  } 
              }
              // Neither the policy file nor the feature named a site, so the relative default
              // directory is used, giving "file:../../update.images" on Unix.
              if (hostUpdateSite == null || hostUpdateSite.length() == 0) {
   			      hostUpdateSite = "file:" + DEFAULT_UPDATE_DIR;	
   		  	  }     		           
    	}
        getLogger().log(Level.FINE, "FeatureServicesImpl.update: Creating update site for " + hostUpdateSite); // NLS
		try  {
	      // Sites registered through useCacheSites are requested from SiteManager with caching on.
	      boolean useTheCacheSite = checkIfCachedSite(hostUpdateSite);
		  updateSiteObject=SiteManager.getSite(new URL(hostUpdateSite),useTheCacheSite,null);	
		} catch(Throwable t) {
			getLogger().log(Level.SEVERE, "(330) FeatureServicesImpl.update " + hostUpdateSite, t);
			t.printStackTrace();
			return -2;
		}
		// Besides the boolean, this call fills installOps and unconfigFeatures, which the rest of
		// this method depends on.
		boolean rc = invokeUpdateManager(updateSiteObject, targetSite, featureId, version);

		getLogger().log(Level.FINE, "rc = " + rc); // NLS
		
		getLogger().exiting("FeatureServicesImpl", "update");  // NLS
		// Prepares the "updating from" header with feature id and site.
		form  = new MessageFormat( msgs.getString("ALR0285I_UPDATING_FROM"));
        args[0] = featureId ;
        args[1] = hostUpdateSite;
        args[2] = null;
	    
        if (rc == false) {
	    	// Rebuilds the error text so that the header comes first and the detail from
	    	// invokeUpdateManager follows it.
	    	saveMsg = getErrorMsg();
	    	clearErrorMsg();
	    	setErrorMsg("(346) " + form.format(args) + "\n" + saveMsg);
	    	getLogger().log(Level.SEVERE, getErrorMsg());
	    	return -1;
	    } else {
		    getLogger().log(Level.INFO,  msgs.getString("ALR0267I_DEPLOY_SUCCESS")); // NLS
	        form = new MessageFormat(  msgs.getString("ALR0278I_FEATURE_UPDATE_SUCCESS") ); // NLS
	        args[0] = "";
	        // Each queued install operation gets an INSTALL rollback entry under configId, which
	        // lets rollback uninstall it later.
	        for (int i=0;i<installOps.length; i++) {
	    	    IFeature ft = installOps[i].getFeature();
                VersionedIdentifier vi = ft.getVersionedIdentifier();
                featureId = vi.getIdentifier();
                args[0] = args[0] + "\n" + featureId + "_" + vi.getVersion().toString();
                Rollback.writeData(featureId, vi.getVersion().toString(), Rollback.INSTALL, configId);
	        }  
	        args[1]=null;
	        setOutputMsg(form.format(args));
	        getLogger().log(Level.INFO, getOutputMsg());      
	    }
        // Records each replaced old version as DISABLE, so that a rollback re-enables it. Null
        // slots are skipped.
        for (int i=0;i<unconfigFeatures.size(); i++) {
    	    IFeature ft = unconfigFeatures.elementAt(i);
    	    if (ft == null) {
        	    continue;   		    	    	
    	    }
            VersionedIdentifier vi = ft.getVersionedIdentifier();
            featureId = vi.getIdentifier();
            Rollback.writeData(featureId, vi.getVersion().toString(), Rollback.DISABLE, configId);
        }  
        // Cleared here so that a later reader does not see this call's replaced features.
        unconfigFeatures=null;	    	
        return 0;
	}

	/**
	 * Uses "Config_update_" as the rollback config id.
	 */
	@Override
	public long updateAll(String from) {
		return updateAll(from, "Config_update_");

	}

	@Override
	public long updateAll(String from, String configId) {
		boolean rc = true;
	    
		String targetSite = null;
		LinkedList list=null; 
		String hostUpdateSite=null;
		IFeatureReference[] featRefArray=null;
		IFeatureReference[] newFeatRefArray = null;
	   	clearOutputMsg();
		clearErrorMsg();
		successFeatures.clear();
		failedFeatures.clear();

		getLogger().entering("FeatureServicesImpl", "updateAll"); // NLS
		getLogger().log(Level.FINE, "FeatureServicesImpl.updateAll: " + from); // NLS
		
		// Starting value only; each configured feature overwrites it below with its own configured
		// site.
		targetSite=System.getProperty("com.ibm.osg.service.deviceagent.nativeinstall.default","");		
	    ISite updateSiteObject = null;
	    
		if (from != null) {   // we were asked to update from a given site
	    	// Lists what the given site offers, so that installed features it does not offer can
	    	// be skipped.
	    	newFeatRefArray = getFeaturesFromSite(from);
	    }
	    
		String errSave = "";
		String outSave = "";	    
    	// getFeatures clears and then fills the message buffers with its listing; the clears that
    	// follow discard that listing text.
    	featRefArray = getFeatures();
		clearErrorMsg();
		clearOutputMsg();	    

		try {
	      for(int i=0; i<featRefArray.length; i++) { 
	          // Reset for each feature so that a site found for one feature is not reused for the
	          // next.
	          if(from != null) {
	        	  hostUpdateSite = from;
	          } else {
	          	  hostUpdateSite= null;  // reset this from the last time we go through   	
	          }
	           
	          IFeatureReference featRef = featRefArray[i];
	          IFeature ft = featRef.getFeature();
	          VersionedIdentifier vi = ft.getVersionedIdentifier();
	    	  String featureId = vi.getIdentifier();
	    	  // When a site is given, the identifier is taken from the site's reference; only
	    	  // features with a matching id are processed.
	    	  if (from != null) { // only update installed features that the given site offers
	    		  boolean found = false;
	    		  for (int j=0; j<newFeatRefArray.length;j++) {
	    			  if (newFeatRefArray[j].getFeature().getVersionedIdentifier().getIdentifier().equals( ft.getVersionedIdentifier().getIdentifier())) {
	    				  found = true;
	    				  vi = newFeatRefArray[j].getFeature().getVersionedIdentifier();
	    				  featureId = vi.getIdentifier();
	    		    	  break;
	    			  }	    			  
	    		  }
    			  if (found == false) {
    				  continue;
    			  }	   	    		
	    	  }
	    	  // Only features that are configured on their own site are updated; disabled ones are
	    	  // left alone.
	    	  IConfiguredSite configuredSite = ft.getSite().getCurrentConfiguredSite();
 	    	  if (( configuredSite.isConfigured( ft))) {
	    		  targetSite = configuredSite.toString();  					    						    						    	
	    		  if(hostUpdateSite ==null) {
	    			// Lookup order: policy file, then the feature's own update-site entry. A
	    			// feature with neither is skipped without any message.
	    			hostUpdateSite = parsePolicyFile(featureId);
	    			if (hostUpdateSite==null) {
	    				IURLEntry url = ft.getUpdateSiteEntry();
	    				if(url!=null) {
	    					hostUpdateSite = url.getURL().toString();	
	    				}	
	    			}
	            		    			
	    		  }
	    		  if(hostUpdateSite != null) {
	    			  getLogger().log(Level.FINE, "FeatureServicesImpl.updateAll: update site  " + hostUpdateSite); // NLS  		  
	    			  boolean useTheCacheSite = checkIfCachedSite(hostUpdateSite);
	    			  updateSiteObject=SiteManager.getSite(new URL(hostUpdateSite),useTheCacheSite,null);	    			  
	    			  // A null version lets invokeUpdateManager take this id at any version the
	    			  // site has; it then rejects any version that is not strictly newer.
	    			  rc = invokeUpdateManager(updateSiteObject, targetSite, vi.getIdentifier(), null);
	    			  form  = new MessageFormat( msgs.getString("ALR0285I_UPDATING_FROM"));
                      args[0] = vi.getIdentifier() ;
                      args[1] = hostUpdateSite;
                      args[2]= null; 

                      // A failure does not stop the loop. Its header and detail are kept in
                      // errSave, and the error buffer is cleared for the next feature.
                      if (rc == false) { 
                    	   errSave = errSave + form.format(args) + "\n" + getErrorMsg() + "\n\n";
        	               clearErrorMsg();
 	                   } else {
        	    		   // record the old versions that were unconfigured by this update
        	                for (int p=0;p<unconfigFeatures.size(); p++) {
        	            	    ft = unconfigFeatures.elementAt(p);
        	            	    if (ft == null) {
        	                	    continue;   		    	    	
        	            	    }
        	                    vi = ft.getVersionedIdentifier();
        	                    featureId = vi.getIdentifier();
        	                    Rollback.writeData(featureId, vi.getVersion().toString(), Rollback.DISABLE, configId);
        	                }  
        	                unconfigFeatures=null;	    	
   					    	  // Appends the "updating from" header and any output text for this
   					    	  // feature, then the list of installed versions.
   					    	  outSave = outSave + form.format(args) + "\n" + getOutputMsg();
        	    		      form = new MessageFormat(  msgs.getString("ALR0278I_FEATURE_UPDATE_SUCCESS") ); 
        	    		      args[0] = "";
        	                  for (int x=0;x<installOps.length; x++) {
        	            	      ft = installOps[x].getFeature();
        	                      vi = ft.getVersionedIdentifier();
        	                      args[0] = args[0] + "\n" + featureId + "_" + vi.getVersion().toString();
        	                      Rollback.writeData(featureId, vi.getVersion().toString(), Rollback.INSTALL, configId);
        	                  }  
        	                  args[1]=null;
        	                  outSave = outSave + form.format(args) + "\n\n";
        	                  clearOutputMsg();
        	    	   }		
	    		  }
	    	  }
	       }
	    } catch (Exception e)  {
	           getLogger().log(Level.SEVERE, "(590) from=" + from + " configId=" + configId,e);
	           e.printStackTrace();
	    }
		// Collected texts replace the buffers only when non-empty, and that emptiness is what
		// decides the return code below.
		if(errSave.length()>0) { 			
	         clearErrorMsg();
			 setErrorMsg("(592) " + errSave);
	    	 getLogger().log(Level.INFO, getErrorMsg());
		}
		if(outSave.length()>0) {	
			clearOutputMsg();
	        setOutputMsg(outSave);
	        getLogger().log(Level.INFO, getOutputMsg());      
		}
		getLogger().exiting("FeatureServicesImpl", "updateAll");  // NLS
		String out = getOutputMsg();
		String err = getErrorMsg();
		// Output with no errors gives 0; errors only give -1; neither gives -1 with a
		// no-new-features message; both give -2. For example, one feature updated and another
		// failing returns -2.
		if (out != null && out.length() > 0 && (err == null || err.length() == 0)) {
            return 0; // no errors so run with out
		} else if ((out == null || out.length() == 0) && (err != null && err.length() > 0)) {
		        return -1; // errors so report and exit 
		} else if ((out == null || out.length() == 0) && (err == null || err.length() == 0)) {
	        setErrorMsg("(618) " + msgs.getString("ALR0284I_NO_NEW_FEATURES") + " " + hostUpdateSite); // NLS
	        return -1; // exceptions error out    			
		} else {
	        return -2; // something else went wrong, just exit
		}
	}
    /**
     * Collects the distinct update sites of the installed features, each from the policy file or
     * else from the feature's update-site entry. Sites appear in the order first met, and an
     * output line is added for each new site.
     */
    public LinkedList getAllUpdateSites() {
		
		IFeatureReference[] featRefArray=null;
		LinkedList list=null; // list of all unique update sites found
		String hostUpdateSite=null;

    	// getFeatures clears the message buffers, so the output built here starts empty.
    	featRefArray = getFeatures();
    	list = new LinkedList();
    	setErrorMsg("");
      try {
	    for(int i=0; i<featRefArray.length; i++) { 
	          IFeatureReference featRef = featRefArray[i];
	          IFeature ft = featRef.getFeature();
	          VersionedIdentifier vi = ft.getVersionedIdentifier();
	    	  String featureId = vi.getIdentifier();
    		  hostUpdateSite = parsePolicyFile(featureId);
	    	  if(hostUpdateSite ==null) {
	    		IURLEntry url = ft.getUpdateSiteEntry();
	    		if(url!=null) {
	    			hostUpdateSite = url.getURL().toString();	
	    		}	
	          }
	    	  if (hostUpdateSite!= null) {
		    	  // Compared with String.equals, so two spellings of the same URL both appear in
		    	  // the list.
		    	  if(!list.contains(hostUpdateSite)) {   // filter out the ones we have already done    		  
		    		  list.add(hostUpdateSite);
					  form  = new MessageFormat( msgs.getString("ALR0285I_UPDATING_FROM"));
                      args[0] = vi.getIdentifier() ;
                      args[1] = hostUpdateSite;
			    	  setOutputMsg(form.format(args) + "\n");
		    	  }  
	    	  }
	       }
	    } catch (Exception e)  {
	            getLogger().log(Level.SEVERE, "(679)" , e);
	           e.printStackTrace();
	    }
		return list;
    }

	/**
	 * Uses "Config_update_" as the rollback config id.
	 */
	@Override
	public long install(String featureId, String version, String from, String to) {
		return install( featureId,  version,  from,  to, "Config_update_");
	}
	/**
	 * Installs featureId, optionally at an exact version, from site from into to, or into the
	 * default-install property when to is null. Included features are installed first, each on its
	 * own. Every feature installed here, included or main, gets an INSTALL rollback entry; failed
	 * included features are listed in the error text. The return code follows the same
	 * output/error rules as updateAll.
	 */
	@Override
	public long install(String featureId, String version, String from, String to, String configId) {
		  boolean rc = true;

		clearErrorMsg();
		clearOutputMsg();
		successFeatures.clear();
		failedFeatures.clear();

		getLogger().entering("FeatureServicesImpl", "install"); // NLS
		getLogger().log(Level.FINE, "FeatureServicesImpl.install: " + from + " version " + version); // NLS
		if (to == null) {
		targetSite =  System.getProperty("com.ibm.osg.service.deviceagent.nativeinstall.default","");	
		}else
			targetSite=to;
		
        String updateSite=from;
		// Logged before the null check, so a missing site still shows up in the log.
		form = new MessageFormat( msgs.getString("ALR0265I_DEPLOY_UPDATESITE"));
        args[0] = updateSite;
        args[1]=null;
        getLogger().log(Level.INFO, form.format(args));

		// from is the only required site argument; without it the call stops with a
		// missing-parameter message.
		if (updateSite== null) {
			form = new MessageFormat( msgs.getString("ALR0286E_MISSING_REQUIRED_PARAMETER" ) );
			args[0] = "-fromSite";
			args[1]=null;
			setErrorMsg(form.format(args));
			return -1;
		}

	    ISite site = null;
	    try  {
	      boolean useTheCacheSite = checkIfCachedSite(updateSite);
	      site=SiteManager.getSite(new URL(updateSite),useTheCacheSite,null);
		} catch(Throwable t) {
			getLogger().log(Level.SEVERE, "(756) FeatureServicesImpl.install " + "site=" + updateSite + " " + t.getMessage(), t);
			t.printStackTrace();
			setErrorMsg(t.getMessage());
			return -1;
		}
		
	    try {
	         // Matches each site reference by name and, when given, exact version, then installs
	         // the included features of every match before the main install below.
	         ISiteFeatureReference[] featureReferences = getFeatureReferences(site);    
	          for (int i =0; i<featureReferences.length; i++) {
	        	  if (featureReferences[i].getName().equals(featureId)) {
	        		  if (version != null) {
	        			  if (version.equals(featureReferences[i].getVersionedIdentifier().getVersion().toString())) {
	     	        		 installImports(featureReferences[i].getFeature(), site, targetSite);
	        			  }
	        		  } else {
	        			  installImports(featureReferences[i].getFeature(), site, targetSite);
	        		  }
	        	  }
	          }
	         
	    } catch (Exception e)  {
         getLogger().log(Level.SEVERE, "(779) " + url,e);
         e.printStackTrace();
         }

		// The main feature is installed after its included features. On success its operations,
		// like the included ones, end up in successFeatures.
		rc = invokeUpdateManager(site, targetSite, featureId, version);
		getLogger().log(Level.FINE, "rc = " + rc); // NLS
		
		getLogger().exiting("FeatureServicesImpl", "install"); // NLS
		
		if (rc == false) {
			return -1;
		}		
		getLogger().log(Level.INFO,  msgs.getString("ALR0267I_DEPLOY_SUCCESS")); // NLS
		
      args[0] = "";
      for (int i=0;i<installOps.length; i++) {
    	    IFeature ft = installOps[i].getFeature();
            VersionedIdentifier vi = ft.getVersionedIdentifier();
            featureId = vi.getIdentifier();
            successFeatures.add(featureId + "_" + vi.getVersion().toString());
            
      }
      
		// Included features that failed produce error text even when the main install worked, so a
		// mixed result returns -2 at the end.
		if(failedFeatures.size()>0) {
	        form = new MessageFormat(  msgs.getString("ALR0266E_DEPLOY_ERROR") ); // NLS
            args[0] = this.getErrorMsg();
            args[1]=null;
            getLogger().log(Level.SEVERE, form.format(args));
            
	    	form = new MessageFormat(  msgs.getString("ALR0277I_FEATURE_INSTALL_FAILED") ); // NLS
	    	args[0]="";
	    	for (int i=0;i<failedFeatures.size(); i++) {
	    		featureId = (String)failedFeatures.get(i);
	    		args[0] = args[0] + "\n" + featureId;
    		}
	    	args[1]=null;
	    	setErrorMsg("\n" + form.format(args) +"\n" + msgs.getString("ALR0283I_CHECK_LOG")); // NLS
	    	getLogger().log(Level.INFO, getErrorMsg());	       
		}
		
		if(successFeatures.size()>0) {
			getLogger().log(Level.INFO, msgs.getString("ALR0267I_DEPLOY_SUCCESS")); // NLS

	        form = new MessageFormat( msgs.getString("ALR0276I_FEATURE_INSTALL_SUCCESS") ); // NLS
	        args[0] = "";
	        for (int i=0;i<successFeatures.size(); i++) {
	    		featureId = (String)successFeatures.get(i);
	    		args[0] = args[0] + "\n" + featureId;
	    		// Entries are split at the last underscore: "com.x.core_1.0.0" gives id
	    		// "com.x.core" and version "1.0.0", so ids that contain underscores still work.
	    		version = featureId.substring(featureId.lastIndexOf("_") + 1);
	    		
	            Rollback.writeData(featureId.substring(0, featureId.lastIndexOf("_")), version, Rollback.INSTALL, configId);
	        }
	        args[1]=null;
	        setOutputMsg(form.format(args));
	        getLogger().log(Level.INFO, getOutputMsg());	       
		}
		
		String out = getOutputMsg();
		String err = getErrorMsg();
		if (out != null && out.length() > 0 && (err == null || err.length() == 0)) {
			return 0; // no errors so run with out
		} else if ((out == null || out.length() == 0) && (err != null && err.length() > 0)) {
	        return -1; // errors so report and exit 
		} else if ((out == null || out.length() == 0) && (err == null || err.length() == 0)) {
			setErrorMsg("(852) " + msgs.getString("ALR0284I_NO_NEW_FEATURES") + " " + updateSite); // NLS
			return -1; // exceptions error out    			
		} else {
			return -2; // something else went wrong, just exit
		}
		
	}

	/**
	 * Uses "Config_update_" as the rollback config id.
	 */
	@Override
	public long installAll(String from, String to) {
		return installAll(from,  to,  "Config_update_");
	}

	/**
	 * Installs every feature offered by site from. Each feature's included features are installed
	 * first, and the feature itself is then installed unless it was already attempted. Outcomes go
	 * into successFeatures or failedFeatures, and the return code follows the same output/error
	 * rules as install.
	 */
	@Override
	public long installAll(String from, String to, String configId) {
 		String featureId = "";

		clearErrorMsg();
		clearOutputMsg();
		successFeatures.clear();
		failedFeatures.clear();
		getLogger().entering("FeatureServicesImpl", "install"); // NLS
		getLogger().log(Level.FINE, "FeatureServicesImpl.installAll: " + from); // NLS
		
		if (to == null) {
		targetSite =  System.getProperty("com.ibm.osg.service.deviceagent.nativeinstall.default","");	
		}else
			targetSite=to;
		
		String updateSite=from;
		form = new MessageFormat( msgs.getString("ALR0265I_DEPLOY_UPDATESITE"));
        args[0] = updateSite;
        args[1]=null;
        getLogger().log(Level.INFO, form.format(args));

		// The site string is kept in the shared url field and read from there below.
		url = updateSite;
	    ISite site = null;
	    IFeature feature = null;
	    VersionedIdentifier vi = null;
        boolean rc = false;
	    try {
			boolean useTheCacheSite = checkIfCachedSite(url);
	        site=SiteManager.getSite(new URL(url),useTheCacheSite,null);
	        ISiteFeatureReference[] featureReferences = getFeatureReferences(site);    
	          for (int i =0; i<featureReferences.length; i++) {
	        	   feature = featureReferences[i].getFeature(null);
	               vi = feature.getVersionedIdentifier();	                  
	               featureId = vi.getIdentifier();
	     	       installImports(feature, site, targetSite);
	     	       // The "id_version" key stops a feature that was already reached as an included
	     	       // feature from being installed a second time.
	     	       if (!failedFeatures.contains(featureId + "_" + vi.getVersion().toString()) &&
	     	               !successFeatures.contains(featureId + "_" + vi.getVersion().toString())) {
	      	           rc = invokeUpdateManager(site, targetSite, featureId, null);
	      	           featureId = featureId + "_" + vi.getVersion().toString();
	      	           if (rc==false)
	      		            failedFeatures.add(featureId);
	      	           else
			                successFeatures .add(featureId);
				       getLogger().log(Level.FINE, "rc = " + rc); // NLS
        	      }
	      
	        } 
	       } catch (Exception e)  {
	        	e.printStackTrace();
	        	setErrorMsg("(955) " + featureId + ": " + getInfoFromException(e) );
	    		form  = new MessageFormat(  msgs.getString("ALR0266E_DEPLOY_ERROR") ); // NLS
	            args[0] = getErrorMsg();
	            args[1]=null;
	            getLogger().log(Level.SEVERE, form.format(args),e );	    		
	             
	        }
	    	getLogger().exiting("FeatureServicesImpl", "install"); // NLS
	    

	    	if (failedFeatures.size()>0) {
	    	    form = new MessageFormat(  msgs.getString("ALR0266E_DEPLOY_ERROR") ); // NLS
	            args[0] = getErrorMsg();
	            args[1]=null;
	            getLogger().log(Level.SEVERE, form.format(args)); 
	            
	            form = new MessageFormat(  msgs.getString("ALR0277I_FEATURE_INSTALL_FAILED") ); // NLS
	            args[0]="";
		    	for (int i=0;i<failedFeatures.size(); i++) {
		    		featureId = (String)failedFeatures.get(i);
		    		args[0] = args[0] + "\n" + featureId;		    		
	    		}
		    	args[1]=null;
		    	setErrorMsg("(982) " + form.format(args) +"\n" + msgs.getString("ALR0283I_CHECK_LOG")); // NLS
		    	getLogger().log(Level.INFO, getErrorMsg());	       
			}
		   if(successFeatures.size()>0) {
			   getLogger().log(Level.INFO, msgs.getString("ALR0267I_DEPLOY_SUCCESS")); // NLS

		       form = new MessageFormat( msgs.getString("ALR0276I_FEATURE_INSTALL_SUCCESS") ); // NLS
		       args[0] = "";
		       for (int i=0;i<successFeatures.size(); i++) {
		    	   featureId = (String)successFeatures.get(i);
		           args[0] = args[0] + "\n" + featureId;
                   // Same last-underscore split as in install, and it writes one INSTALL rollback
                   // entry per successful feature.
                   String version = featureId.substring(featureId.lastIndexOf("_") + 1);
	               Rollback.writeData(featureId.substring(0, featureId.lastIndexOf("_")), version, Rollback.INSTALL, configId);
		       }
	           args[1]=null;
		       setOutputMsg(form.format(args));
			   getLogger().log(Level.INFO, getOutputMsg());
		   }
			String out = getOutputMsg();
			String err = getErrorMsg();
			if (out != null && out.length() > 0 && (err == null || err.length() == 0)) {
	            return 0; // no errors so run with out
			} else if ((out == null || out.length() == 0) && (err != null && err.length() > 0)) {
	            return -1; // errors so report and exit 
			} else if ((out == null || out.length() == 0) && (err == null || err.length() == 0)) {
				setErrorMsg("(1023) " + msgs.getString("ALR0284I_NO_NEW_FEATURES")
									+ "  " + updateSite); // NLS
	            return -1; // exceptions error out    			
			} else {
	            return -2; // something else went wrong, just exit
			}
	}
	
	/**
	 * Depth first: a feature's included features are installed before it, and the same applies at
	 * every nesting level. Features already present in either list are skipped, so shared includes
	 * are attempted only once per operation. Each one is installed on its own through
	 * invokeUpdateManager with a null version.
	 */
	private void installImports(IFeature feature, ISite updateSiteObject, String targetSite) {
	     boolean rc = false; 
	     
	     try {
	         IIncludedFeatureReference[] includedRef = feature.getIncludedFeatureReferences();
	     
             for (int j =0; j<includedRef.length; j++) {
       	            IFeature ft = includedRef[j].getFeature();
       	            VersionedIdentifier tmpvi = ft.getVersionedIdentifier();                  
       	            if (!failedFeatures.contains(includedRef[j].getName() + "_" + tmpvi.getVersion().toString()) &&
       	                    !successFeatures.contains(includedRef[j].getName() + "_" + tmpvi.getVersion().toString())) {
                           // Recurses first so that the included feature's own includes are
                           // installed before it.
                           installImports(ft, updateSiteObject, targetSite);
	                       
		                   rc = invokeUpdateManager(updateSiteObject, targetSite, includedRef[j].getName(), null );
		                   String fid = includedRef[j].getName() + "_" + tmpvi.getVersion().toString();
			               if( rc==false)
			                 failedFeatures.add(fid);
			               else   
  			               successFeatures.add(fid);
       	            }

	         }
	     } catch (Exception e)  {
	           // An exception stops the remaining includes at this level only; the caller
	           // continues with its own install.
	           getLogger().log(Level.SEVERE, "(1142) " + targetSite,e);
	           e.printStackTrace();
	     }
	}

    /**
     * On Windows, turns a directory or "file:/" URL into its canonical form with forward slashes
     * and a trailing slash. Other platforms, and null or empty input, get the value back
     * unchanged.
     */
    private String getCanonicalPath(String dir) {
    	
    	if (dir == null || dir.length() == 0) {
    		return dir;
    	}

    	String osName = System.getProperty("os.name");
    	if (osName.indexOf("Windows") == -1 && osName.indexOf("windows") == -1) {
    		return dir;
    	}
    	String canonicalString = null;
    	
    	String tmpDir = new String(dir);
    	try {
    		// "file:/C:/lwi/apps/eclipse" has its six-character prefix removed, is canonicalised
    		// to C:\lwi\apps\eclipse, and then becomes "file:/C:/lwi/apps/eclipse/".
    		if (dir.startsWith("file:/")) {
    			tmpDir = tmpDir.substring(6);
    			File tmp = new File(tmpDir);
    			canonicalString = "file:/" + tmp.getCanonicalPath();
    		} else {
    			// A relative path such as "apps\eclipse" is resolved against the working
    			// directory.
    			File tmp = new File(dir);
    			canonicalString = tmp.getCanonicalPath();
    		}
    	} catch (Exception e) {
	           getLogger().log(Level.SEVERE, "(1184) " + dir,e);
	           e.printStackTrace();
    	}

		// Forward slashes and the trailing slash match the form of the configured site URLs that
		// invokeUpdateManager compares against.
		canonicalString = canonicalString.replace('\\', '/');
		canonicalString = canonicalString.concat("/");
		return canonicalString;
    }    

	
	/**
	 * Builds one batch install from updateSiteObject into a configured site matching
	 * targetInstallSite, then runs it. It either installs a single feature id, optionally at a
	 * version, or, when featureId is null, every feature on the site. It fills installOps and
	 * unconfigFeatures for the caller. It returns false, with errMsg set, when the site has no
	 * features, nothing matches, an installed version is not older, the operation fails, or
	 * anything throws.
	 */
	private boolean invokeUpdateManager(ISite updateSiteObject , String targetInstallSite, String featureId, String version) {
        boolean success = true;
        IFeature feature = null;
        IFeature[] oldFeature = null;
   	    ILocalSite localSite = null;
        IInstallConfiguration config=null;
    	IConfiguredSite[] sites=null;

        getLogger().log(Level.FINE, "invokeUpdateManager: updateSiteObject=" + updateSiteObject + " targetInstallSite = " + targetInstallSite);
        // Canonicalising makes a Windows path comparable with configured site URLs in the matching
        // loops below.
        targetInstallSite = getCanonicalPath(targetInstallSite);
        getLogger().log(Level.FINE, "canonical targetInstallSite = " + targetInstallSite);

        // Find the name of the update site
        String displayableUpdateSite="none";
	    // This text is used only in the feature-not-found message.
	    if (updateSiteObject==null) {
	    	displayableUpdateSite = "updateSiteObject=null";
	    } else if (updateSiteObject.getURL()!=null) {
	    	displayableUpdateSite = updateSiteObject.getURL().toString();
	    } else {
        	displayableUpdateSite = updateSiteObject.toString();
	    }

        // If loading the configuration fails, sites stays null and the exception is logged only.
        try {
        	 localSite = SiteManager.getLocalSite();
             config = localSite.getCurrentConfiguration();
             sites = config.getConfiguredSites();
        } catch( Exception ti) {

	           getLogger().log(Level.SEVERE, "(1255) target=" + targetInstallSite + " feature=" + featureId + " version=" + version,ti);
	           ti.printStackTrace();

        }

        // 0 means "every feature on the site" and 1 means "one named feature"; the value decides
        // how installOps is sized and indexed.
        int numFeatures;
        if (featureId == null) {
        	numFeatures = 0;
        } else {
        	numFeatures = 1;
        }	
        
        // With no target, the first configured site that already holds the feature is used.
        // Otherwise "apps/eclipse/" is used and matched by suffix below.
        if (targetInstallSite == null || targetInstallSite.length() == 0) {
            int i;
            for (i=0;i<sites.length;i++) {
         	    oldFeature = findFeature(sites[i], featureId, null);
        	    if ( oldFeature[0] != null ) {
        	    	   break;        	    	
        	    }
            }
        	if (oldFeature[0] != null) {
                targetInstallSite = sites[i].getSite().getURL().toString();
            } else {
    			targetInstallSite = "apps/eclipse/";	
    		}        	
        }
        getLogger().log(Level.FINE, "targetInstallSite = " + targetInstallSite); // NLS
        getLogger().log(Level.FINE, "updatesite = " + updateSiteObject);

        try{
			// go thru the installed sites and look for the one that matches the site (installation directory)   		  
			IConfiguredSite targetSite=null;
			if (targetInstallSite.startsWith("file:///")) {	// find a file match	
				URL urlTargetInstallSite = new URL(targetInstallSite);
	            for (int i=0;i<sites.length;i++) {
	                if (sites[i].getSite().getURL().toString().equalsIgnoreCase(urlTargetInstallSite.toString())) {							
	                      	targetSite = sites[i];
	                      	break;
	                }
	            } 
			} else {  // find a site match
	            for (int i=0;i<sites.length;i++) {
	                if (sites[i].getSite().getURL().toString().toLowerCase().endsWith(targetInstallSite.toLowerCase())) {							
	                      	targetSite = sites[i];
	                      	break;
	                }
	            }
			} 
			getLogger().log(Level.FINE, "invokeUpdateManager: new targetSite = " + targetSite);
			getLogger().log(Level.FINE, "Updating from " + updateSiteObject);
			// When no configured site matches, the method reports SITE_NOT_FOUND and returns
			// false.
			if(targetSite != null){
					ISiteFeatureReference[] featureReferences = getFeatureReferences(updateSiteObject); 
					// A site without features is reported as an invalid update site.
					if (featureReferences.length == 0) {
						form  = new MessageFormat(  msgs.getString("ALR0275E_INVALID_UPDATE_SITE") ); // NLS
			            if (updateSiteObject==null) {
			                args[0] = "updateSiteObject=null";
			            } else if (updateSiteObject.getURL()!=null) {
			                args[0] = updateSiteObject.getURL();
			            } else {
			                args[0] = updateSiteObject.toString();
			            }
					    args[1]=null;
			            getLogger().log(Level.SEVERE, form.format(args));
				    	setErrorMsg(form.format(args)); 
	    	            return false;
					}
					StringBuffer installedFeatures = new StringBuffer();
					// A new vector on every call, so callers only ever see the replacements from
					// the latest call.
					unconfigFeatures = new Vector<IFeature>();
		            // In all-features mode each site reference has its own slot; in single mode
		            // every accepted feature writes slot 0, so the last match wins.
		            if (numFeatures==0) {
		                installOps = new IInstallFeatureOperation[featureReferences.length];	
		            } else {
		                installOps = new IInstallFeatureOperation[1];
		            }
			          for (int i =0; i<featureReferences.length; i++) {
                 	      feature    =    featureReferences[i].getFeature(null);
                      	  VersionedIdentifier vi;
					      vi = featureReferences[i].getVersionedIdentifier();
					      
					      // if version and feature name was specified, only do this feature
					      if (featureId != null && vi != null && !vi.getIdentifier().equals(featureId)) {
					          getLogger().log(Level.FINE, "found feature, but names dont match " + vi.getIdentifier() + "!=" + featureId);						 
				    	  } else if (version != null && vi != null && !vi.getVersion().toString().equals(version)) {
					          getLogger().log(Level.FINE, "found feature, but versions dont match " + vi.getVersion() + "!=" + version);						 
						  } else { 						      
	
					         vi = feature.getVersionedIdentifier();					 
	                         // Looks for every installed version of this id on the target site
	                         // only.
	                         oldFeature =  findFeature(targetSite, vi.getIdentifier(), null);
					
	                         if ((oldFeature != null) && (oldFeature.length > 0) && ( oldFeature[0] != null) && (oldFeature[0].getVersionedIdentifier() != null)) {
	                             getLogger().log(Level.FINE, "oldFeature version = " + oldFeature[0].getVersionedIdentifier().getVersion());
	                         }
	                         if (vi != null) {
	                             getLogger().log(Level.FINE, "newFeature version = " + vi.getVersion());						 
	                         }
					 
	                         // The same version already installed aborts the whole batch. For
	                         // example, 1.0.0 on the site with 1.0.0 installed returns false, even
	                         // in all-features mode.
	                         if (oldFeature[0]!=null) {
	                          	  for(int j=0; j<oldFeature.length; j++ ) {  	
	        			              if (vi.getVersion().equals(oldFeature[j].getVersionedIdentifier().getVersion())) {
	        			            	  setErrorMsg("(1343) " + featureId + ": " + msgs.getString("ALR0272E_NEWER_VERSION") + "\n"); // NLS            			            		
	        		        		      return false;
	        			              }
	                          	  }
	                         }
				           
	                         if (oldFeature.length > 0) 
	                             getLogger().log(Level.FINE, "oldFeature = " + oldFeature[0]);
	                         if (i > 0) {
				                  installedFeatures.append(',');
	                         }
					         installedFeatures.append(vi.getIdentifier()).append(':').append(vi.getVersion().toString());
					         getLogger().log(Level.FINE, "invokeUpdateManager: Installing features: " + installedFeatures);  //$NON-NLS-1$	
				
					         try {
					        	 
						         if (oldFeature[0]!=null) {
							          // The new version must be strictly greater than the first
							          // installed copy: site 1.2.0 over installed 1.1.0 proceeds,
							          // and 1.0.0 over 1.1.0 is rejected.
							          if (!vi.getVersion().isGreaterThan(oldFeature[0].getVersionedIdentifier().getVersion())) {
							        	  setErrorMsg("(1387) " + featureId + ": " + msgs.getString("ALR0272E_NEWER_VERSION") + "\n"); // NLS            			            	
							        	  return false;					  	  
							          }
							          // Every currently configured old copy is queued for the
							          // caller to record as DISABLE.
							          for (int j=0; j<oldFeature.length; j++ ) {  	
							        	  if (targetSite.isConfigured(oldFeature[j])) {
							        		  unconfigFeatures.addElement(oldFeature[j]);
							        	  }
							          }												      
						         }
						         getLogger().log(Level.FINE, "adding: targetSite=" + targetSite + " feature = " + feature);						 
					             if (numFeatures == 0) {
					    		      installOps[i] = OperationsManager.getOperationFactory().createInstallOperation(targetSite,feature,null,null,null);
						         } else {
					    		      installOps[0] = OperationsManager.getOperationFactory().createInstallOperation(targetSite,feature,null,null,null);
						         }
					         } catch ( Exception exi) {
						           getLogger().log(Level.SEVERE, "(1495) target=" + targetInstallSite + " feature=" + featureId + " version=" + version,exi);
						           exi.printStackTrace();
						           setErrorMsg("(1404) " + feature + ": " + getInfoFromException(exi));
				                 return false;
					         }			 
                      	  }
					   
				  }
				  // The list is empty when no reference passed the filters. The message names
				  // "id_version" when a real version was given; the literal string "null" counts
				  // as no version.
				  if (installedFeatures.length() == 0) {
					  form  = new MessageFormat(  msgs.getString("FEATURE_NOT_FOUND") ); // NLS
					  if ((version != null ) && (!version.equals("null"))) { 
						      args[0] = featureId + "_" + version;
							  args[1] = displayableUpdateSite;
		    	          } else {
		    		          args[0] = featureId;
		    		          args[1] = displayableUpdateSite;
		    	          }
					  args[2]=null;
					  getLogger().log(Level.SEVERE, form.format(args));
				 	  setErrorMsg(form.format(args));
					  return false; 
			  	  }
                 // All queued installs run as one batch operation.
                 op = OperationsManager.getOperationFactory().createBatchInstallOperation(installOps);
				
			   	 boolean result = true;
				 try {
	                ProgressMonitor pm = new ProgressMonitor(); 	                  	    
			  	    OperationListener ol=new OperationListener();
			  	    // execute is given this class's ProgressMonitor and OperationListener, and the
			  	    // thread then polls the listener every 100 ms until amIDone reports true.
			  	    result = op.execute( pm,ol);
			  	    while( ol.amIDone() == false ){
			  	    	Thread.sleep(100);
			  	    }
				 } catch( InvocationTargetException ie) {
					 ie.printStackTrace(); 
             		 setErrorMsg("(1470) " + featureId + ": " + getInfoFromException(ie) + "\n"); // NLS
	 					form = new MessageFormat(  msgs.getString("ALR0266E_DEPLOY_ERROR") ); // NLS
             		    args[0] = getErrorMsg();
 					    args[1]=null;
			            getLogger().log(Level.SEVERE, form.format(args),ie);
				    	return false;
				  } catch( Exception ex) {
					  ex.printStackTrace();
			          setErrorMsg("(1458) " + featureId + ": " + getInfoFromException(ex) + "\n"); // NLS
					  form = new MessageFormat( msgs.getString("ALR0266E_DEPLOY_ERROR") ); // NLS
        		      args[0] = getErrorMsg();
					  args[1]=null;
			          getLogger().log(Level.SEVERE, form.format(args),ex);					
			  		  return false; 
				  } 
			      installedFeatures.toString();
	        }
			else {
	        	 form = new MessageFormat(msgs.getString("SITE_NOT_FOUND") ); // NLS
                args[0] = targetInstallSite;
                args[1]=null;
		        getLogger().log(Level.SEVERE, form.format(args));
		        setErrorMsg("(1478) " + form.format(args));
	        	success = false;
			}
		}
		catch(Throwable t){
			t.printStackTrace();
		    getLogger().log(Level.SEVERE, "(1575) target=" + targetInstallSite + " feature=" + featureId + " version=" + version,t); 	  	
		    success = false;
		    setErrorMsg("(1492) " + getInfoFromException(t));
		}
	return success;
  }

	             
	/**
	 * Enables a feature on a configured site with a config operation, then polls the listener
	 * until it reports done. It returns false only when an exception is thrown, with the detail
	 * added to errMsg.
	 */
	public boolean config(IConfiguredSite targetSite, IFeature featureId)
	{
	  getLogger().entering("FeatureServiceImpl", "config");
	  getLogger().log(Level.FINE, "targetSite = " + targetSite); // NLS
	  getLogger().log(Level.FINE, "featureId = " + featureId); // NLS

   	  boolean result = true;
	  op = OperationsManager.getOperationFactory().createConfigOperation(targetSite,featureId);
 		  
	  try {
	     OperationListener ol=new OperationListener();
    	 result = op.execute(null,ol);
     	 while( ol.amIDone() == false ){
  	    	Thread.sleep(100);
  	     }
    	 
	  } catch( Exception ex) {
          setErrorMsg("(1528) " + featureId + ": " + getInfoFromException(ex));
		  ex.printStackTrace();
	      getLogger().log(Level.SEVERE, ex.getMessage(), ex);
		  return false;

	  } 

	  getLogger().exiting("FeatureServiceImpl", "config");
	  return true;
	}
	
	
	/**
	 * Disables a feature on a configured site with an unconfig operation, waiting the same way as
	 * config. It returns false only when an exception is thrown.
	 */
	public boolean unconfig(IConfiguredSite targetSite, IFeature featureId)
	{
	  getLogger().entering("FeatureServiceImpl", "unconfig");
	  getLogger().log(Level.FINE, "targetSite = " + targetSite); // NLS
	  getLogger().log(Level.FINE, "featureId = " + featureId); // NLS

   	  boolean result = true;
	    op = OperationsManager.getOperationFactory().createUnconfigOperation(targetSite,featureId);
  		
	    try {
		  OperationListener ol=new OperationListener();
   		  result = op.execute(null,ol);
     	  while( ol.amIDone() == false ){
  	    	Thread.sleep(100);
  	     }

		  if( featureId.toString().indexOf("com.ibm.lwi.eclipse.osgi") == -1 ){
		  }
		  
	 } catch( Exception ex) {
		 setErrorMsg("(1573) " + featureId + ": " + getInfoFromException(ex));
		 ex.printStackTrace();
		 getLogger().log(Level.SEVERE, ex.getMessage(), ex);
	     return false;

	 } 

	 getLogger().exiting("FeatureServiceImpl", "unconfig");
	 return true;
	}


    /**
     * Searches every configured site of the local installation for uuid, and for version if it is
     * not null. It returns all matches in site order, or a one-element array holding null when
     * there are none, so callers test [0].
     */
    public IFeature[]  findFeature(String uuid, String version) throws CoreException 
        { 
    	    getLogger().entering( "featureServicesImpl", "findFeature");
            IFeature[] returnFeatures = null;
            
        	ILocalSite localSite = SiteManager.getLocalSite();
            IInstallConfiguration config = localSite.getCurrentConfiguration();
            IConfiguredSite[] sites = config.getConfiguredSites();

            
            // Now check each site for the feature.

            if(sites != null && sites[0] != null){
                Vector siteFeatures = new Vector();
               
                for(int index = 0; index < sites.length; index++)
                {
                    IConfiguredSite targetSite = sites[index];
                    IFeature[] foundFeatures = findFeature(targetSite, uuid, version);   // search this configured site
                    if(foundFeatures != null && foundFeatures[0] != null){                    	
                    	    for (int findex = 0; findex < foundFeatures.length; findex++) {
                                if(foundFeatures[findex] != null){
                     	    	        siteFeatures.addElement(foundFeatures[findex]);
                    	        }
                    	    }
                    }
                }
            
                getLogger().log(Level.FINE, "findFeature number of matching features: " + siteFeatures.size());
                if(siteFeatures.size() == 0){
                    returnFeatures = new IFeature[1];
                    returnFeatures[0] = null;
                    return returnFeatures;
                }   
                
                returnFeatures = new IFeature[siteFeatures.size()];
                returnFeatures = (IFeature[])siteFeatures.toArray(returnFeatures);
                getLogger().exiting("featureServicesImpl", "findFeature");
             	return returnFeatures;
            }else{
                getLogger().log(Level.FINE, "findFeature did not find any sites (sites==null)");
                returnFeatures = new IFeature[1];
                returnFeatures[0] = null;
                return returnFeatures;
            }
        }

        /**
         * Searches one configured site. With a null version it collects every version of uuid;
         * with a version it stops at the first exact string match. For example, a site with 1.0.0
         * and 1.1.0 gives both for null and only 1.1.0 for "1.1.0". An exception is logged and
         * whatever was collected so far is returned.
         */
        public IFeature[] findFeature(IConfiguredSite targetSite, String uuid, String version) {
		      getLogger().entering( "featureServicesImpl", "findFeature"); // NLS

     	      getLogger().log(Level.FINE, "findFeature: targetSite = " + targetSite);                          //$NON-NLS-1$
              getLogger().log(Level.FINE, "findFeature: featureId = " + uuid);                                   //$NON-NLS-1$
              getLogger().log(Level.FINE, "findFeature: version = " + version);                                  //$NON-NLS-1$
              IFeature[] tmpArray = new IFeature[100];
              int count = 0;
              boolean found = false;

              tmpArray[0] = null;
              try {
                 ISite st = targetSite.getSite();
                 ISiteFeatureReference[] featureReferences = getFeatureReferences(st);
                 for (int i =0; i<featureReferences.length; i++) { 
                     IFeatureReference ftRef = featureReferences[i];
                     IFeature ft = ftRef.getFeature(null);
                     VersionedIdentifier vi = ft.getVersionedIdentifier();	                  

                    
                     if (vi != null) {
                         getLogger().log(Level.FINE, "feature: " + vi.getIdentifier()); // NLS
                     }
                     if (vi.getIdentifier().equals(uuid)) {
                     	if (version == null) {
                            tmpArray[count++] = ft;
                     	} else if ( (version != null) && (vi.getVersion().toString().equals(version))
                     	             ) {
                       	    tmpArray[count++] = ft;
                   	        getLogger().log(Level.FINE, "FOUND the feature "); // NLS
                            break;
                     	}  
                     } 
                }
              } catch (Exception e)  {
            	  getLogger().log(Level.SEVERE, "(1811) uuid=" + uuid + " version=" + version, e);
            	  e.printStackTrace();
              }

              IFeature[] featArray = null;
              // When nothing matched, the array still has length one, holding null, so that
              // callers can read [0] without checking the length.
              if (count > 0) {	            
            	  featArray = new IFeature[count];
              } else {
            	  featArray = new IFeature[1];
                  featArray[0] = null;
              }
              for (int x = 0; x<count; x++) {
            	  featArray[x] = tmpArray[x];
              }
              getLogger().exiting("FeatureServicesImpl", "findFeature");  // NLS
              return featArray;
        }

	/**
	 * Uses "Config_update_" as the rollback config id.
	 */
	@Override
	public long uninstall(String uuid, String version) {
		return uninstall( uuid,  version, "Config_update_");
	}
	/**
	 * Removes feature uuid at exactly version. It returns -1 for a null uuid (without a message),
	 * for a missing version, or when undeployComponent fails. On success it writes an UNINSTALL
	 * rollback entry; rollback itself calls this with "NO_ROLLBACK".
	 */
	@Override
	public long uninstall(String uuid, String version, String configId) {

		clearErrorMsg();
		clearOutputMsg();
		
		getLogger().entering( "FeatureServicesImpl", "uninstall " + uuid + " " + version);  // NLS
		form = new MessageFormat(msgs.getString("ALR0269I_UNDEPLOY_FEATURE_VERSION") ); // NLS 
    	args[0] = uuid;
        args[1] = version;
	    getLogger().log(Level.INFO, form.format(args)); 		
	    getLogger().log(Level.INFO, "uuid = " + uuid + ", version = " + version); // NLS

		if (uuid == null) {
			return -1;
		}

		if (version == null) {
	    	form = new MessageFormat(msgs.getString("ALR0286E_MISSING_REQUIRED_PARAMETER") );
            args[0] = "version_number";
            args[1] = null;
		    getLogger().log(Level.SEVERE, form.format(args)); 
		    setErrorMsg(form.format(args));
			return -1;
		}
		
		// Does the actual unconfigure and uninstall; its failures leave detail in errMsg, which
		// the message below includes.
		boolean rc = undeployComponent(uuid, version);
		
		getLogger().exiting( "FeatureServicesImpl", "uninstall");  // NLS
		if (!rc) {         	    	
	    	form = new MessageFormat(msgs.getString("ALR0270E_UNDEPLOY_ERROR") );
            args[0] = getErrorMsg();
            args[1] = null;
		    getLogger().log(Level.SEVERE, form.format(args)); 
			return -1;
		}
    	form = new MessageFormat(msgs.getString("ALR0287I_FEATURE_UNINSTALL_SUCCESS") );
        args[0] = "\n" + uuid + "_" + version;
        setOutputMsg(form.format(args));
        Rollback.writeData(uuid, version, Rollback.UNINSTALL, configId);
	    getLogger().log(Level.INFO, msgs.getString("ALR0271I_UNDEPLOY_SUCCESS")); // NLS
		return 0;
	}
	

	/**
	 * A version is always required for uninstall, so this form only logs and returns -1 with a
	 * missing-parameter message.
	 */
	public long uninstall(String uuid) {	
		clearErrorMsg();
		clearOutputMsg();
		
		getLogger().entering( "FeatureServicesImpl", "uninstall");  // NLS
		form = new MessageFormat(msgs.getString("ALR0268I_UNDEPLOY_FEATURE") ); // NLS
        args[0] = uuid;
        args[1] = null;
	    getLogger().log(Level.INFO, form.format(args)); 

		if (uuid == null) {
			
			return -1;
		}

		form = new MessageFormat(msgs.getString("ALR0286E_MISSING_REQUIRED_PARAMETER") );
        args[0] = "version_number";
        args[1]=null;
	    getLogger().log(Level.SEVERE, form.format(args)); 
	    setErrorMsg(form.format(args));
		return -1;
	}
	

    /**
     * Unconfigures and uninstalls every copy of uuid at version found on the first configured site
     * that holds it. The rollback log handler is attached to the update-core logger for the whole
     * operation. It returns true only when every copy went through; an unconfigure failure returns
     * false at once, after earlier copies have already been removed.
     */
    public boolean undeployComponent(String uuid, String version) {

    	boolean undeployISCComponentSuccess = false;
    	boolean removeOperationSuccess = true;
    	boolean result = true;
        IConfiguredSite targetSite = null;
    	IFeatureReference[] featRef = null;

    	this.eclipseLogger.addHandler(logHandler);
		
        try {
            boolean found = false;

            IFeature ft = null;
            IFeature[] ftArray=null;
            ILocalSite localSite = null;
            localSite = SiteManager.getLocalSite();
            IInstallConfiguration config = localSite.getCurrentConfiguration();
            IConfiguredSite[] sites = config.getConfiguredSites();

            for (int y=0; y<sites.length; y++) {
                // The configured site is looked up again through getTargetSite from its own URL
                // string before it is searched.
                targetSite = getTargetSite(sites[y].getSite().getURL().toString());
                ISite st = targetSite.getSite();
                featRef = getFeatureReferences(st);
                ftArray = findFeature(targetSite, uuid, version);
                
                if (ftArray[0] != null) {
                    break;
                }
            }
            
            // The not-found message names the install area, so the user can see which installation
            // was searched.
            if (ftArray[0] == null) {
        	    form = new MessageFormat(msgs.getString("FEATURE_NOT_FOUND") ); // NLS
                if (version != null ) {
                    args[0] = uuid + "_" + version;
                    args[1] = getLWIInstallArea();
                } else {
                    args[0] = uuid;
                    args[1] = getLWIInstallArea();
                }
        	    getLogger().log(Level.INFO, form.format(args));
        	    setErrorMsg(form.format(args));
        	    this.eclipseLogger.removeHandler(logHandler);
        	    return false;
            }	
            // Writes the clean-restart override before any feature is changed.
            enableCleanRestart();
        	for (int i = 0; i < ftArray.length; i++) {
				ft = ftArray[i];
	            // Each copy is disabled before its uninstall operation, as this method always
	            // does.
	            if (unconfig(targetSite, ft) == false) {
	            	this.eclipseLogger.removeHandler(logHandler);
	            	return false;
	            }
	            if (ft.getInstallHandlerEntry() != null){
	            	System.gc();
	            }
	            
	          
	        	op = OperationsManager.getOperationFactory().createUninstallOperation(targetSite,ft);
	            OperationListener ol=new OperationListener();
	            result = op.execute(null,ol);
	            // Same 100 ms polling as config and unconfig.
	            while( ol.amIDone() == false ){
	  		 		Thread.sleep(100);
	  		     }
	        	
			}
        	undeployISCComponentSuccess = true;
            found = true;
    
            RollbackLogHandler.checkAndLog(true);
            
        } catch( Exception e) {
	           getLogger().log(Level.SEVERE, "(2081) uuid=" + uuid,e);
	           e.printStackTrace();
            setErrorMsg("(1905) : " + getInfoFromException(e));
            
            RollbackLogHandler.checkAndLog(false);
        }

        //Disables the LogSession by removing the handler from Logger
        this.eclipseLogger.removeHandler(logHandler);
		
        return undeployISCComponentSuccess;
    }

    private IConfiguredSite getTargetSite(String site) {
        getLogger().entering("FeatureInstallImpl","getTargetSite");
        IConfiguredSite targetSite= null;
        String targetInstallSite = null;
        targetInstallSite=site;
        getLogger().log(Level.FINE, "targetInstallSite = " + targetInstallSite); // NLS

		try {
			ILocalSite localSite = SiteManager.getLocalSite();

	        IInstallConfiguration config = localSite.getCurrentConfiguration();
	        IConfiguredSite[] sites = config.getConfiguredSites();
	        if (targetInstallSite.startsWith("file:///")) {	
	            URL urlTargetInstallSite = new URL(targetInstallSite);
	             for (int i=0;i<sites.length;i++) {
	        	     if (sites[i] != null && sites[i].getSite() != null && sites[i].getSite().getURL() != null) {
	        	        	 getLogger().log(Level.FINE, "Found configured site: " + sites[i].getSite().getURL().toString()); // NLS
	        	     }
	        	     if (sites[i].getSite().getURL().equals(urlTargetInstallSite)) {
	        	         targetSite = sites[i];
	        	         break;
	        	     }
	             }
	        } else {
	             for (int i=0;i<sites.length;i++) {
             	     if (sites[i] != null && sites[i].getSite() != null && sites[i].getSite().getURL() != null) {
	                	 getLogger().log(Level.FINE, "Found configured site: " + sites[i].getSite().getURL().toString()); // NLS
             	     }

	 
	        	     if (sites[i].getSite().getURL().toString().endsWith(targetInstallSite)) {
	        	    	 targetSite = sites[i];
	        	         break;
	        	     }
	             }
	        } 

        } catch( Exception ex ) {
	           getLogger().log(Level.SEVERE, "(2174) site=" + site,ex);
	           ex.printStackTrace();
	           setErrorMsg("(1984) " + getInfoFromException(ex));
        }
		return targetSite;

     }

    /**
     * Lists the features offered by siteLocation. Output holds lines such as "Feature: com.x
     * Version: 1.0.0", and featureList gets "com.x_1.0.0" at the same index as the returned
     * reference. It returns null, with errMsg set, when the site cannot be read.
     */
    @Override
    public IFeatureReference[] getFeaturesFromSite(String siteLocation) {
        NullProgressMonitor pm = new NullProgressMonitor();
        ISite site = null;
        IFeature feat = null;
        Vector v = new Vector();
        Vector tmpVector = new Vector();
        
        String output = new String();
		clearErrorMsg();
		clearOutputMsg();
		successFeatures.clear();
		failedFeatures.clear();

        try {
            URL siteURL = new URL(siteLocation);	
            
            
            boolean useTheCacheSite = checkIfCachedSite(siteLocation);
            
          
            
            site=SiteManager.getSite(siteURL,useTheCacheSite,pm);  
                        
            ISiteFeatureReference[] site_Features= getFeatureReferences(site);
            if (site_Features.length != 0){
               for(int i1=0;i1<site_Features.length;i1++){
                  feat = site_Features[i1].getFeature(pm);
                  output = output + "Feature: " + feat.getVersionedIdentifier().getIdentifier() ;
                  output = output + "    Version: " + feat.getVersionedIdentifier().getVersion().toString() +"\n";                  
                  v.add(site_Features[i1]);
             	  tmpVector.add(feat.getVersionedIdentifier().getIdentifier() + "_" + feat.getVersionedIdentifier().getVersion().toString());
               }
            }
        } catch (Exception ex) {
        	getLogger().log(Level.SEVERE, "(2234) siteLocation=" + siteLocation,ex);
        	ex.printStackTrace();	
        	setErrorMsg("(2043) " + getInfoFromException(ex));
            return null;	
        }

        // Copies the collected references into an array, with featureList kept index-aligned. A
        // failure here is logged only, and the arrays keep what was filled before it.
        IFeatureReference[] featRef = null;
        try {
            featRef = new IFeatureReference[v.size()];
            featureList = new String[v.size()];
            
            for (int z = 0; z < v.size(); z++) {
            	 featRef[z] = (FeatureReference) v.elementAt(z);
            	 featureList[z] = (String)tmpVector.get(z);
            }
        } catch (Exception e2) {
        	getLogger().log(Level.SEVERE, "(2253) siteLocation=" + siteLocation,e2);
        	e2.printStackTrace();
        }

        setOutputMsg(output);
        return featRef;        
    }

    /**
     * Lists every feature on every configured site. Output holds each site URL followed by
     * indented lines with an enabled or disabled label, and featureList holds the matching
     * identifier plus ":Enabled" or ":Disabled" at the same index as the returned reference.
     */
    @Override
    public IFeatureReference[] getFeatures() {
        IConfiguredSite targetSite = null;
        IFeature ft = null;
        Vector features = new Vector();
        Vector tmpFeatures = new Vector();
        Vector tmpVector = new Vector();
        IFeatureReference[] featRef = null;
        IConfiguredSite[] sites=null;

        String output = new String();
        int index = 0;

		clearOutputMsg();
		clearErrorMsg();
		successFeatures.clear();
		failedFeatures.clear();

        getLogger().entering( "FeatureServicesImpl", "getFeatures");  // NLS
        try {
        	ILocalSite localSite = SiteManager.getLocalSite();
    	    IInstallConfiguration config = localSite.getCurrentConfiguration();
    	    sites = config.getConfiguredSites();
        } catch (Exception e) {
        	getLogger().log(Level.SEVERE, "(2296)" ,e);
        	e.printStackTrace();
        }

        getLogger().log(Level.FINE, "LWI: number of configuration sites: " + ((sites != null) ? sites.length : "null")); // NLS

        for( int x = 0; x < sites.length; x++ ){
        	ISiteFeatureReference[] featureReferences = null;
        	targetSite = sites[x];
            ISite st = targetSite.getSite();
            featureReferences = getFeatureReferences(st);
        
            // A failure while reading one site is logged and added to errMsg, and the next site is
            // still read.
            try {
            
            getLogger().log(Level.FINE, x + ": " + ((st != null) ? ("" + st.getURL()) : " null URL")); //$NON-NLS-1$ //$NON-NLS-2$
            output = output + st.getURL() + "\n";
            for (int i =0; i<featureReferences.length; i++) { 
            	IFeatureReference ftRef = featureReferences[i];
            	ft = ftRef.getFeature(null);
            	
            	tmpFeatures.add(featureReferences[i].getVersionedIdentifier());
            	
                output = output + "    " + featureReferences[i].getVersionedIdentifier();
                if (sites[x].isConfigured(ft)) {
                    output = output +  " " + msgs.getString("ALR1466I_FEATURE_ENABLED") + "\n";	                	
                    tmpVector.add(featureReferences[i].getVersionedIdentifier() + ":Enabled");
                
                } else {
                    output = output + " " + msgs.getString("ALR1467I_FEATURE_DISABLED") + "\n"; // NLS
                    tmpVector.add(featureReferences[i].getVersionedIdentifier() + ":Disabled");
                
                }
            	index++;
            	features.add(featureReferences[i] );
                getLogger().log(Level.FINE, "\tadding " + featureReferences[i]); // NLS
            	
            }

            } catch (Exception e) {
            	getLogger().log(Level.SEVERE, "(2364)" ,e);
            	e.printStackTrace();
            	setErrorMsg("(2164) " + getInfoFromException(e));
            }
        }
        
        try {
        	featRef = new IFeatureReference[features.size()];
        	featureList = new String[features.size()];
            for (int z = 0; z < features.size(); z++) {
            	 featRef[z] = (FeatureReference) features.elementAt(z);
            	 featureList[z] = (String)tmpVector.get(z);
            }
        } catch (Exception e2) {
        	getLogger().log(Level.SEVERE, "(2383)", e2);
        	e2.printStackTrace();
        }

        setOutputMsg(output);
        return featRef;
    }
    /**
     * Refreshes featureList from the local configuration first; the array returned is the field
     * itself.
     */
    @Override
    public String[] getFeaturesList() {
    	getFeatures();
    	return this.featureList;
    }
    /**
     * Refreshes featureList from the given site first; if that site cannot be read, the array from
     * the previous listing is returned.
     */
    @Override
    public String[] getFeaturesListFromSite(String from) {
    	getFeaturesFromSite(from);
    	return this.featureList;
    }

    /**
     * Uses "Config_update_" as the rollback config id.
     */
    @Override
    public long disable(String featureId, String version) {
    	return disable( featureId,  version, "Config_update_");
    }
    /**
     * Disables feature featureId at exactly version, on the first configured site that has it.
     * Only the first match is unconfigured. On success it writes a DISABLE rollback entry; a
     * missing version, no match, or a failed unconfigure returns -1.
     */
    @Override
    public long disable(String featureId, String version, String configId) {
        IFeature ft = null;
        IFeature[] ftArray=null;
		clearErrorMsg();
		clearOutputMsg();
		successFeatures.clear();
		failedFeatures.clear();

		getLogger().log(Level.FINE, "disable: " + featureId + " " + version); // NLS
    	if (version == null) {
	    	form = new MessageFormat(msgs.getString("ALR0286E_MISSING_REQUIRED_PARAMETER") );
            args[0] = "version_number";
            args[1] = null;
		    getLogger().log(Level.SEVERE, form.format(args)); 
		    setErrorMsg(form.format(args));
			    
			return -1;
		}

        try {
        	ILocalSite localSite = SiteManager.getLocalSite();
	        IInstallConfiguration config = localSite.getCurrentConfiguration();
            IConfiguredSite targetSite = null;
            IConfiguredSite[] sites = config.getConfiguredSites();
            
    	    IFeatureReference[] featRef = null;
            for (int y=0; y<sites.length; y++) {
                targetSite = getTargetSite(sites[y].getSite().getURL().toString());
                ISite st = targetSite.getSite();
                featRef = getFeatureReferences(st);
                ftArray = findFeature(targetSite, featureId, version);
                
                if (ftArray[0] != null) {
                    break;
                }
            }
            
            if (ftArray[0] == null) {
        	    form = new MessageFormat(msgs.getString("FEATURE_NOT_FOUND") );
                if (version != null) {
                    args[0] = featureId + "_" + version;
                    args[1] = getLWIInstallArea();
                } else {
                    args[0] = featureId;
                    args[1] = getLWIInstallArea();
                }
        	    getLogger().log(Level.INFO, form.format(args));
        	    setErrorMsg(form.format(args));
        	    return -1;
            }
            
            // When several copies match, only ftArray[0] is disabled.
            if (unconfig(targetSite, ftArray[0]) == false) {
            	return -1;
            }

        } catch( Exception e) {
	           getLogger().log(Level.SEVERE, "(2495) featureId=" + featureId + " version=" + version + " configId=" + configId, e);
	           e.printStackTrace();
	           return -1;
        }

    	form  = new MessageFormat( msgs.getString("ALR0281I_FEATURE_DISABLED"));
        VersionedIdentifier vi = ftArray[0].getVersionedIdentifier();
        featureId = vi.getIdentifier();
        args[0] = "\n" + featureId + "_" + vi.getVersion().toString();
        args[1] = null; 
        setOutputMsg(form.format(args));
        
        Rollback.writeData(featureId, vi.getVersion().toString(), Rollback.DISABLE, configId);
        getLogger().log(Level.INFO, getOutputMsg());
    	return 0;

    }

    /**
     * Uses "Config_update_" as the rollback config id.
     */
    @Override
    public long enable(String featureId, String version) {
    	return enable( featureId,  version, "Config_update_");
    }
    /**
     * Enables feature featureId at exactly version, on the first configured site that has it,
     * through config. On success it writes an ENABLE rollback entry; a missing version, no match,
     * or a failed config returns -1.
     */
    @Override
    public long enable(String featureId, String version, String configId) {
        IFeature ft = null;
        IFeature[] ftArray=null;

        clearErrorMsg();
		clearOutputMsg();
		successFeatures.clear();
		failedFeatures.clear();   
        getLogger().log(Level.FINE, "Enabling: " + featureId + " " + version); // NLS
    	if (version == null) {
	    	form = new MessageFormat(msgs.getString("ALR0286E_MISSING_REQUIRED_PARAMETER") );
            args[0] = "version_number";
            args[1] = null;
		    getLogger().log(Level.SEVERE, form.format(args)); 
		    setErrorMsg(form.format(args));
			    
			return -1;
		}

        try {
        	ILocalSite localSite = SiteManager.getLocalSite();
	        IInstallConfiguration config = localSite.getCurrentConfiguration();
            IConfiguredSite targetSite = null;
            IConfiguredSite[] sites = config.getConfiguredSites();

		    IFeatureReference[] featRef = null;

            for (int y=0; y<sites.length; y++) {
                targetSite = getTargetSite(sites[y].getSite().getURL().toString());
                ISite st = targetSite.getSite();
                featRef = getFeatureReferences(st);
                ftArray = findFeature(targetSite, featureId, version);
                
                if (ftArray[0] != null) {
                    break;
                }
            }
            
            if (ftArray[0] == null) {
        	    form = new MessageFormat(msgs.getString("FEATURE_NOT_FOUND") );
                if (version != null) {
                    args[0] = featureId + "_" + version;
                    args[1] = getLWIInstallArea();
                } else {
                    args[0] = featureId;
                    args[1] = getLWIInstallArea();
                }
        	    getLogger().log(Level.INFO, form.format(args));
        	    setErrorMsg(form.format(args));
        	    return -1;
            }
        	
            if (config(targetSite, ftArray[0]) == false) {
            	return -1;
            }
        } catch( Exception e) {
	           getLogger().log(Level.SEVERE, "(2590) featureId=" + featureId + " version=" + version + " configId=" + configId,e);
	           e.printStackTrace();
	           return -1;
        }

    	form  = new MessageFormat( msgs.getString("ALR0280I_FEATURE_ENABLED"));
        VersionedIdentifier vi = ftArray[0].getVersionedIdentifier();
        featureId = vi.getIdentifier();
        args[0] = "\n" + featureId + "_" + vi.getVersion().toString();
        args[1]=null;
        setOutputMsg(form.format(args));
        getLogger().log(Level.INFO, getOutputMsg());
        
        Rollback.writeData(featureId, vi.getVersion().toString(), Rollback.ENABLE, configId);
        return 0;

    }
 
    /**
     * Appends rather than replaces: after clearOutputMsg, setOutputMsg("a") then setOutputMsg("b")
     * leaves "ab".
     */
    public void setOutputMsg( String out ){
    	outMsg = outMsg + out;
	}
    @Override
    public String getOutputMsg( ){
    	return( outMsg );
	}
    public void clearOutputMsg(){
    	   outMsg = ""; 
	}

    /**
     * Appends in the same way as setOutputMsg; the numeric prefixes such as "(346)" let
     * concatenated messages be told apart.
     */
    public void setErrorMsg( String err ){
    	   errMsg = errMsg + err; 
	}
    @Override
    public String getErrorMsg( ){
    	return( errMsg );
	}
    public void clearErrorMsg(){
    	errMsg = ""; 
	}

    /**
     * Creates the deployment logger, the update-core logger and the rollback log handler. A
     * failure is only printed to standard error, which can leave _logger null.
     */
    public void initLogger()
	{
	  try
	  {
	     _logger = Logger.getLogger("com.ibm.lwi.deployment"); //$NON-NLS-1$
	     eclipseLogger = Logger.getLogger("org.eclipse.update.core");
	     logHandler = (Handler) new RollbackLogHandler();
	  }
	  catch (Exception e) 
	  {
	    (System.err).println("Logger com.ibm.lwi could not be created because of exception"); //NON-NLS-1 //$NON-NLS-1$
	    e.toString();
	  }
	}

  /**
   * Resets the match flags at the start of each policy-file parse, so that an earlier parse's
   * match does not carry over.
   */
  @Override
  public void startDocument()
            throws SAXException
  {
  	patternFound=false;
    doneParsing = false;
    emit("START DOCUMENT");
    emit("<?xml version='1.0' encoding='UTF-8'?>");
    nl();
  }

  /**
   * Marks parsing as finished, which releases the wait loop in parsePolicyFile; the failure path
   * sets the flag before throwing for the same reason.
   */
  @Override
  public void endDocument()
            throws SAXException
  {
    emit("END DOCUMENT");
    try {
            (System.out).flush();
             nl();
         } catch (Exception e) {
	           getLogger().log(Level.SEVERE, "(2717)",e);
		 	   doneParsing = true;
               throw new SAXException("I/O error", e);
         }
		 doneParsing = true;
  }


  /**
   * Records url attributes and sets patternFound when a pattern attribute is a prefix of the
   * wanted feature id; a policy pattern "com.x" matches feature "com.x.core". Once a match has
   * been found, later elements return at once, so url keeps the value from the matching element or
   * from an element before it.
   */
  @Override
  public void startElement(String namespaceURI, String lName, String qName, Attributes attr) throws SAXException {
	String mapPattern = pattern;
    String eName = lName; 
    if (patternFound) {
    	return;
    }

    // Without namespace awareness the local name is empty, so the qualified name is used instead.
    if ("".equals(eName)) {
      eName = qName; 
    }
   
    emit("ELEMENT: ");
   
    if (attr != null) {
      for (int i = 0; i < attr.getLength(); i++) {
        String aName = attr.getLocalName(i); 
        if ("".equals(aName)) {
          aName = attr.getQName(i); 
        }
        if(aName.equals("url")) 
        	url = attr.getValue(i) ; 
        if(aName.equals("pattern")) {
        	if (mapPattern != null && mapPattern.startsWith(attr.getValue(i))) {
        		if (patternFound) {
        			return;
        		}
        		patternFound=true;
        	}
        }
      }
    }
  }

  @Override
  public void endElement(String namespaceURI, String sName, String qName)
            throws SAXException
  {
    // Only echoes when debug is set; element ends do not affect matching.
    emit("END_ELM: ");

  }

  @Override
  public void characters(char[] buf, int offset, int len)
            throws SAXException
  {
    // Character data is echoed only in debug mode and plays no part in matching.
    String s = new String(buf, offset, len);
    emit(s);
  }

  /**
   * Lists all rollback configurations from Rollback.getData in two passes over its keys. The first
   * builds the output text and counts ids plus entries; the second fills the array. One config
   * with two entries gives count 3 and an array of length 4: the id, two tab-prefixed
   * "feature_version: action" lines, and a trailing null. It returns null when there is no data.
   */
  @Override
  public String[] listConfig() {
	  
	  String output = new String();
      String[] configArray = null;
      int count = 0; 
	  Hashtable dataHt = null;
      Enumeration elements;

 	  dataHt=Rollback.getData();
 	  
      clearOutputMsg();

      if (dataHt == null) {
 	      setOutputMsg(msgs.getString("ALR1459I_NO_ROLLBACKS_AVAILABLE")); // NLS
 	      return null;
      }

      elements = dataHt.keys();
 	  while(elements.hasMoreElements()){
 	    
	    String configId = (String)elements.nextElement();
        LinkedList dataLL = (LinkedList)dataHt.get(configId);
        output = output + configId + "\n";
        count++;
       
        for (int i = 0; i < dataLL.size(); i++){
        	RollbackData rlData = (RollbackData)dataLL.get(i);
    	    output = output  + "\t" + rlData.featureId + "_" + rlData.version + ": " + Rollback.getActionString(rlData.action) + "\n";
    	    count++;
        }
        output = output + "\n";

 	  }
	
	  
      // The array has one more slot than was counted, and the final slot stays null.
      configArray = new String[count+1];
      elements = dataHt.keys();
      int index = 0;
      while(elements.hasMoreElements()){
    	 
  	    String configId = (String)elements.nextElement();
        LinkedList dataLL = (LinkedList)dataHt.get(configId);
        configArray[index] = configId;
        index++;
      
        for (int i = 0; i < dataLL.size(); i++){
        	RollbackData rlData = (RollbackData)dataLL.get(i);
        	configArray[index] = "\t" + rlData.featureId + "_" + rlData.version + ": " + Rollback.getActionString(rlData.action);
        	index++;
        }
  	   
 	  }
	  setOutputMsg(output);
      return (configArray);
  }
  
  /**
   * Lists one rollback configuration: slot 0 holds configId and each later slot holds
   * "feature_version: action" without the tab used in the output text. For two entries the array
   * has length 3. It returns null, with a no-rollbacks message, when the id is unknown.
   */
  @Override
  public String[] listConfig(String configId) {
	  
	  String output = new String();
      
	  LinkedList dataLL = Rollback.getData(configId);
	
      clearOutputMsg();
      if (dataLL == null) {
 	      setOutputMsg(msgs.getString("ALR1459I_NO_ROLLBACKS_AVAILABLE")); // NLS
 	      return null;
      }

      String[] configArray = new String[dataLL.size()+1];
      configArray[0]=configId;
      output = output + configId + "\n";
      for (int i = 0; i < dataLL.size(); i++){
        	RollbackData rlData = (RollbackData)dataLL.get(i);
    	    output = output  + "\t" + rlData.featureId + "_" + rlData.version + ": " + Rollback.getActionString(rlData.action) + "\n";
    	    configArray[i+1] = rlData.featureId + "_" + rlData.version + ": " + Rollback.getActionString(rlData.action);
      }

 	  setOutputMsg(output);
      return (configArray);
	  
  }

	/**
	 * Runs rollback for configId and then stops the application service, whatever rollback
	 * returned. The service is looked up from the bundle context by its interface name.
	 */
	@Override
	public long rollbackAndShutdown(String configId) {
	    ServiceReference appservref;
	    ILWIApplicationServices  appservice;
	    
	     appservref=LWIDeploymentActivator.getBundleContext().getServiceReference("com.ibm.lwi.application.services.ILWIApplicationServices");
         appservice = (ILWIApplicationServices)LWIDeploymentActivator.getBundleContext().getService(appservref);
	    
	    long rc = rollback(configId);
	    appservice.stop();
	    
 	    return rc;
	}
	
  /**
   * Undoes the entries of configId in stored order: INSTALL becomes uninstall, ENABLE becomes
   * disable, and DISABLE becomes enable, each using config id "NO_ROLLBACK". UNINSTALL entries
   * only produce a cannot-reinstall message. The configuration's data is removed afterwards, and
   * the output text is replaced by the combined per-entry results.
   */
  @Override
  public long rollback(String configId) {
	  long rc= 0;
	  LinkedList dataLL = null;
	  String output = new String();
      RollbackData rlData;
      IFeature[] existingFeature = null;
      clearOutputMsg();

	  if (configId == null) {
	    	form = new MessageFormat(msgs.getString("ALR0286E_MISSING_REQUIRED_PARAMETER") );
            args[0] = "-config";
            args[1] = null;
            setOutputMsg(form.format(args));
		    return -1;
		}

	  dataLL = Rollback.getData(configId);
	  if (dataLL == null) {
	          setOutputMsg(msgs.getString("ALR1459I_NO_ROLLBACKS_AVAILABLE")); // NLS
	          return -1;
      }
      
      if ((dataLL != null) && (dataLL.get(0) != null)) {
          getLogger().log(Level.FINE, "dataLL: " + ((RollbackData)dataLL.get(0)).featureId);
      }
      for (int i = 0; i < dataLL.size(); i++){
          rlData = (RollbackData)dataLL.get(i);
          getLogger().log(Level.FINE,"rollback entry: " + rlData);
          // Checks that the feature still exists before undoing an INSTALL, ENABLE or DISABLE
          // entry; missing ones get an already-uninstalled line and are skipped.
          switch( rlData.action ) {
      	      case Rollback.INSTALL:
  	          case Rollback.ENABLE:
  	          case Rollback.DISABLE:
  	            existingFeature = null;
                try {
                	existingFeature = findFeature(rlData.featureId, rlData.version);
                } catch (Exception e) {
      	      	    e.printStackTrace();
      	      	    String msg = "(3127) " + rlData.featureId + ": " + getInfoFromException(e);
        			getLogger().log(Level.SEVERE, msg, e);
        	        output = output + msg + "\n\n";
                }
                
                if ((existingFeature == null) || (existingFeature[0] == null)) {
                    getLogger().log(Level.FINE, "Rollback feature is not found. Skipping: " + rlData.featureId,rlData.version);
                    output = output + msgs.getString("ALR0293I_FEATURE_ALREADY_UNINSTALLED") + " " + rlData.featureId + " " + rlData.version + "\n";
                    continue;
                }
  	      }
          // For example, entries [INSTALL x 1.1.0, DISABLE x 1.0.0] uninstall 1.1.0 and then
          // re-enable 1.0.0.
          switch( rlData.action ) {
              case Rollback.INSTALL: {
            	  // operation was an install.  Undo it with an uninstall
             	  getLogger().log(Level.FINE, "Uninstalling " + rlData.featureId);
            	  // uninstall clears the message buffers, so its text is copied into the local
            	  // output right away. rc is set only here, so the return value reflects the last
            	  // uninstall.
            	  rc = uninstall(rlData.featureId, rlData.version, "NO_ROLLBACK");
            	  if (rc == 0) {
                	  output = output + getOutputMsg() + "\n\n";
                	  getLogger().log(Level.FINE, "rc=" + rc + " " + getOutputMsg());
            	  } else {
                	  output = output + getErrorMsg() + "\n\n";
                	  getLogger().log(Level.FINE, "rc=" + rc + " " + getErrorMsg());
            	  }
            	  break;
              }
              case Rollback.UNINSTALL: { 
            	  // operation was an uninstall.  It is not re-installed automatically.
            	  getLogger().log(Level.FINE, "Can't re-innstall " + rlData.featureId);
            	  form = new MessageFormat(  msgs.getString("ALR1460I_CANNOT_REINSTALL_FEATURE")) ;
            	  args[0]=rlData.featureId + "_" + rlData.version;
            	  args[1]=null;
            	  output = output + form.format(args) + "\n\n";
            	  break;
              }
              case Rollback.ENABLE: {
            	  // operation was an enable.  disable it
             	  getLogger().log(Level.FINE, "disabling " + rlData.featureId);
            	  // disable and enable results are reported only through the output text; they do
            	  // not change rc.
            	  disable(rlData.featureId, rlData.version, "NO_ROLLBACK");
            	  output = output + getOutputMsg() + "\n\n";
            	  getLogger().log(Level.FINE, getOutputMsg());
            	  break;
              }
              case Rollback.DISABLE: {
            	  // operation was a disable.  enable it
            	  getLogger().log(Level.FINE, "enabling " + rlData.featureId);
            	  enable(rlData.featureId, rlData.version, "NO_ROLLBACK");
            	  output = output + getOutputMsg() + "\n\n";
            	  getLogger().log(Level.FINE, getOutputMsg());
            	  break;
              }
          }
      }
      // The configuration is removed even when some entries could not be undone.
      Rollback.removeData(configId);
      clearOutputMsg();
	  setOutputMsg(output);
	  return rc;
	  
  }

	/**
	 * Adds each non-null site URL string not already registered, under the vector's lock.
	 */
	@Override
	public void useCacheSites(String[] sites) {
		if (sites==null) {
			getLogger().log(Level.FINE, "FeatureServicesImpl.useCacheSites null passed in");
			return;
		}
		synchronized(_sitesToCache) {
			for(int index = 0; index < sites.length;index++) {
				getLogger().log(Level.FINE, "FeatureServicesImpl.useCacheSites site: " + index + " " + sites[index]);
				if ((sites[index] != null) && (!_sitesToCache.contains(sites[index]))){
					_sitesToCache.addElement(sites[index]);
				}
			}
		}
	}

	/**
	 * Removes each non-null site URL string given, under the vector's lock; strings not registered
	 * are ignored.
	 */
	@Override
	public void removeCacheSites(String[] sites) {
		if (sites==null) {
			getLogger().log(Level.FINE, "FeatureServicesImpl.removeCacheSites null passed in");
			return;
		}
		synchronized(_sitesToCache) {
			for(int index = 0; index < sites.length;index++) {
				getLogger().log(Level.FINE, "FeatureServicesImpl.removeCacheSites site: " + index + " " + sites[index]);
				if (sites[index] != null){
					_sitesToCache.remove(sites[index]);
				}
			}
		}


	}

	// return exception info, including chained status exceptions
private String getInfoFromException(Throwable thrown) {
  // Builds the exception's toString, followed by the IStatus text on a new line when the throwable
  // is a CoreException. Null input gives an empty string.
  StringBuffer returnStatus = new StringBuffer();
  if (thrown == null) {
    return returnStatus.toString();
  }
  //Append info we can count on
  if (returnStatus.length()>0) {
    returnStatus.append("\n");
  }
  returnStatus.append(thrown.toString());
  //Now append chained data for CoreException
  if (thrown instanceof CoreException) {
    CoreException ce = (CoreException)thrown;
    IStatus status = ce.getStatus();
    if (status != null) {
      //Append toString() data
      returnStatus.append("\n" + status.toString());
    }
  }
  return(returnStatus.toString());
}
//See if this site should be cached
private boolean checkIfCachedSite(String hostUpdateSite) {
	
	//If the site is null, do not cache
	if (hostUpdateSite == null) {
		return false;
	}
	
	//If the cached sites contain this site, return true
	if (_sitesToCache.contains(hostUpdateSite)) {
		getLogger().log(Level.FINE, "FeatureServicesImpl.checkIfCachedSite " + hostUpdateSite + "=true");
		return true;
	}
	
	//By default, do not cache
	getLogger().log(Level.FINE, "FeatureServicesImpl.checkIfCachedSite " + hostUpdateSite + "=false");
	return false;
}

//
// Get the SiteFeatureReferences for the specified ISite
// If the site is null, return null
//
private ISiteFeatureReference[] getFeatureReferences(ISite site) {

	//If site is null, return null
	if (site == null) {
		// A null site gives null rather than an empty array, so callers that index or take the
		// length need a non-null site.
		return null;
	}
	
	//If we did not have a null site, return the feature references
	return(site.getFeatureReferences());
}


  private void debug(String s)
  {
    if (debug) {
       System.err.println(s);
    }
  }

  /**
   * Writes s to standard output only when debug is set. A write failure marks parsing as done and
   * is rethrown as a SAXException.
   */
  private void emit(String s)
            throws SAXException
  {
  	// only print if debug is true
  	if(!debug)
  		return;
  		
   try {
           (System.out).println(s);
       } catch (Exception e) {
           	getLogger().log(Level.SEVERE, "(3271)", e);
           	e.printStackTrace();
		 	doneParsing = true;
            throw new SAXException("I/O error", e);
       }
  }

  /**
   * Writes a line separator only when debug is set, and handles a failure the same way as emit.
   */
  private void nl()
            throws SAXException
  {
  	// only print if debug is true
  	if(!debug)
  		return;
  	String lineEnd =  System.getProperty("line.separator");

   try {
           (System.out).println(lineEnd);
       } catch (Exception e) {
           getLogger().log(Level.SEVERE, "3292", e);
          e.printStackTrace();
		 	doneParsing = true;
           throw new SAXException("I/O error", e);
       }
  }
  

/**
 * Creates the loggers on first use; every logging call in this class goes through here.
 */
private Logger getLogger(){	
	if (_logger == null) {
		   initLogger();
	}
	return (_logger); 

}
/**
 * Returns the absolute install area: the com.ibm.lwi.installArea property, else user.dir, else the
 * current directory. On any throwable it logs and returns the literal string "installArea".
 */
private String getLWIInstallArea() {
	try {
		/*
		  * Try to get the install area from the system properties,
		  * This may not be set depending on how the process is started
		  * so if this is not set, try the user.dir property which should always be set when the JVM
		  * is started.
		  * At the end, convert the string to a file object to normalize the value
		  */
		String installArea = System.getProperty("com.ibm.lwi.installArea");
		if (installArea==null) {
			installArea=System.getProperty("user.dir");
		}
	
		File installAreaFile = null;
		if (installArea!=null) {
			installAreaFile = new File(installArea);
		} else {
			installAreaFile = new File(".");
		}
	
		return(installAreaFile.getAbsolutePath());
	}
	catch(Throwable t) {
		getLogger().logp(Level.SEVERE,"FeatureServicesImpl","getInstallArea","(3336) " + t.getMessage(),t);
		return("installArea");
	}
}

/**
 * Writes "-clean=true" into conf/overrides/zzzLWIClean.properties under the install area,
 * replacing any earlier content, and logs the file path first. Write failures are logged only, so
 * the uninstall that calls this still goes ahead.
 */
private void enableCleanRestart() {
	
	File installArea = new File(getLWIInstallArea());
	File overridesFile = new File(installArea,"conf/overrides/zzzLWIClean.properties");
    // A local args array, so the shared field used by other messages is left as it is.
    Object[]  args = new String[1];

    args[0]=overridesFile.getAbsolutePath();
    String msg=MessageFormat.format(FeatureServicesImpl.msgs.getString("ALR1466I_ENABLE_CLEAN"), args);
    getLogger().logp(Level.INFO,"FeatureServicesImpl","enableCleanRestart",msg);
	
	try {
    	PrintStream printStream = new PrintStream(new FileOutputStream(overridesFile));
    	printStream.println("-clean=true");
    	printStream.close();
    }
	catch(Throwable t) {
    	getLogger().logp(Level.SEVERE, "FeatureServicesImpl", "enableCleanRestart", "(3371) " + t.getMessage(), t);
		}	
}
}
