/*
 * Token-service extension that resolves credential IDs from a claim on the request's digital
 * identity into credential records fetched from a KMIP server. initialize must run first: load
 * reads CVClient.properties from the directory named by the org.eclipse.higgins.sts.conf system
 * property. connectToKMIPServer then uses those settings to build a transport, TTLV encoder and
 * decoder, and the KMIPProxy that invoke queries. For each ID, invoke fetches the key, turns its
 * material into text, reads the Name and Object Type attributes, and serializes all three into a
 * MappedCredential string. The collected strings are written back as another claim on the same
 * identity.
 */
package com.ibm.security.ess.authn.provider.credquery;

import com.ibm.security.ess.authn.provider.credquery.util.MappedCredential;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.provider.logging.ESSLogger;
import com.ibm.security.ess.authn.provider.logging.ESSLoggerFactory;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;
import com.ibm.security.ess.authn.provider.util.IDigitalIdentityConstants;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.attributes.Name;
import com.ibm.tklm.kmip.decoder.TTLVDecoder;
import com.ibm.tklm.kmip.encoder.TTLVEncoder;
import com.ibm.tklm.kmip.managedobjects.KMIPKey;
import com.ibm.tklm.kmip.proxy.KMIPProxy;
import com.ibm.tklm.kmip.transport.HttpTransport;
import com.ibm.tklm.kmip.transport.SSLTransport;
import com.ibm.tklm.kmip.transport.Transport;
import com.ibm.tklm.kmip.util.Utilities;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;
import org.eclipse.higgins.sts.api.ISTSRequest;
import org.eclipse.higgins.sts.api.ISTSResponse;
import org.eclipse.higgins.sts.common.Fault;
import org.eclipse.higgins.sts.spi.ITokenExtension;

/**
 * canHandle accepts everything and configure and destroy only log, so all real work is in
 * initialize and invoke.
 */
public class CredentialQueryHandler implements ITokenExtension, IDigitalIdentityConstants
{
    /*
     * @description: This source file contains the copyright and product messages for this unit of source.
     */
    public static final String CredentialQueryHandler_java_copyright =
            "Licensed Materials - Property of IBM\n"
            + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    /*
     * @description: This source file contains the ID of this unit of source to help locate it.
     */
    public static final String CredentialQueryHandler_java_sourceCodeID =
            "4 50 1.4 ESSBASE/ws/code/ess.server.authn/src/com/ibm/security/ess/authn/provider/credquery/CredentialQueryHandler.java, ess.server.authn, ESSX.ESSBASE 9/6/10 11:26:36";

    private static final String CLASS_NAME = CredentialQueryHandler.class.getName();

    private static ESSLogger logger = ESSLoggerFactory.getESSLogger(CLASS_NAME);

    /**
     * Names the system property holding the directory of CVClient.properties; both load and
     * connectToKMIPServer read it.
     */
    private static final String SYS_PROP_HIGGINS_CONFIG_LOCATION = "org.eclipse.higgins.sts.conf";
    
    /**
     * Only logs; no configuration or connection happens until initialize.
     */
    public CredentialQueryHandler()
    {
    	final String methodName = "CredentialQueryHandler";
    	logger.entering(CLASS_NAME, methodName);
    	logger.exiting(CLASS_NAME, methodName);
    	
    }   // CredentialQueryHandler

    /**
     * Order matters: connectToKMIPServer returns at once unless load has set isConfigProperties_.
     */
    public void initialize()
    {
    	final String methodName = "initialize";
    	logger.entering(CLASS_NAME, methodName);

        // Load configuration properties
        //
        load();

        
        // connect to the KMIP server
        connectToKMIPServer();
        
    	logger.exiting(CLASS_NAME, methodName);
    	
    }   // initialize()
    
    /**
     * Only logs; the proxy and transport are not released here.
     */
    public void destroy()
    {
    	final String methodName = "destroy";
    	logger.entering(CLASS_NAME, methodName);
    	logger.exiting(CLASS_NAME, methodName);
    	
    }   // destroy()

    /**
     * Returns true without examining any argument.
     */
    public boolean canHandle( Map                      configuration,
			                  String                   name          ,
			                  Map                      parameters    ,
			                  Map	  				   session       ,
			                  IConstants               fw            ,
			                  ISTSRequest              request
			                 )
    {
        final String methodName = "canHandle";
        logger.entering(CLASS_NAME, methodName);
        logger.exiting(CLASS_NAME, methodName);
        
    	return true;
    	
    }   // canHandle

    /**
     * Only logs; settings come from CVClient.properties, not from these arguments.
     */
    public void configure( Map    configuration,
			               String name         ,
			               Map    parameters   
			             ) throws Exception
    {
        final String methodName = "configure";
        logger.entering(CLASS_NAME, methodName);
        logger.exiting(CLASS_NAME, methodName);
    }

    public void invoke( Map          configuration,
			            String       name         ,
			            Map          parameters   ,
			            Map	  	     session      ,
			            IConstants   cts          ,
			            ISTSRequest  request      ,
			            ISTSResponse response
			          )
    {
        final String methodName = "invoke";
    	logger.entering(CLASS_NAME, methodName);

        IRequestSecurityToken rst = null;

        // get the digital identity out of the RequestSecurityToken(s) in the input request
        @SuppressWarnings("unchecked")
		List<IRequestSecurityToken> records = request.getRequestSecurityTokenCollection();

        // Only the first token request in the collection is examined.
        rst = records.get(0);

        IDigitalIdentity subject = DigitalIdentityUtils.getDigitalIdentityFromRST(rst);
        // Without a digital subject the response gets a WS-Trust request-failed fault with detail
        // digital_subject_not_found, and nothing else is done.
        if (null == subject)
        {
            logger.trace( "invoke",
                    "Setting request failed fault in response because Digital Subject was not found."
                    );
            
            response.setFault( new Fault( cts.getWSTrustNamespace(),
                                              "wst",
                                              cts.getRequestFailedFaultCode(),
                                              "The specified request failed",
                                              "digital_subject_not_found"
                                            )
                             );
            return;
        }
        
        Iterator iClaimValue;
        ArrayList<String> vMappedCredentials;
        String sCredentialID;

        // iterator for the value collection for this claim
        iClaimValue = DigitalIdentityUtils.getIteratorValueFromDigitalIdentityClaim(subject,"urn:ibm.security.ess.credquery.credids");
        // If the credids claim is absent or empty, no output claim is set; otherwise the
        // mappedcreds claim is set, even to an empty list when every ID fails.
        if ((null != iClaimValue) && iClaimValue.hasNext())
        {
        	logger.trace(methodName, "found list of Credential ids to Query in Digital Identity");

            // Holds one serialized record per fully resolved ID.
            vMappedCredentials = new ArrayList<String>();
            
            while(iClaimValue.hasNext())
            {
                sCredentialID = ((String)iClaimValue.next());
                // These are declared inside the loop so each ID starts from null and no value
                // carries over from the previous one.
                String sSecretData = null;
                String sObjectType = null;
                String sObjectName = null;
                String sMappedCred = null;
                KMIPKey key = null;
                ArrayList<KMIPAttribute> attributes;
                try
                {
                	// A failed lookup, including one made when connectToKMIPServer never created
                	// the proxy, is logged and leaves key null so the ID is skipped.
                	key = (KMIPKey)clientA_.get(sCredentialID);
                }
                catch(Exception cv)
                {
                    logger.logMessage( ESSLevel.SEVERE,
                                       methodName,
                                       "cv_get_exception",
                                       new Object[] {sCredentialID,cv.toString()}
                                      );
                    /*
                     * skip to the next credential in the list
                     */
                }
                if(null != key)
                {
                    try
                    {
                        // The key material arrives as a hex string, becomes bytes, and then text
                        // in the platform default charset; this text is the secret data.
                        String keyMaterialHex = key.getKeyBlock().getKeyValue().getkeyMaterial().getValueAsString();
                        byte [] keyMaterialBytes = null;
                        keyMaterialBytes = Utilities.hexStringToByteArray(keyMaterialHex);
                        sSecretData = new String(keyMaterialBytes);
                    }
                    catch (Exception cv)
                    {
                        logger.logMessage( ESSLevel.SEVERE,
                                           methodName,
                                           "cv_exception",
                                           new Object[] {"KMIPKey / getKeyValue / AsString / ByteArray", sCredentialID, cv.toString()}
                                          );
                        /*
                         * if we can't get the secret data, skip this iteration of the loop
                         */
                    }
                }
                // Attributes are only fetched once the secret data is known.
                if(null != sSecretData)
                {
                    /*
                     * we got the secret data so now retrieve the other credential data
                     */
                    attributes= new ArrayList<KMIPAttribute>();
                    String[] attributeNames = null;
                    try
                    {
                        attributeNames = clientA_.getAttributeList(sCredentialID);
                    }
                    catch (Exception cv)
                    {
                        logger.logMessage( ESSLevel.SEVERE,
                                           methodName,
                                           "cv_exception",
                                           new Object[] {"KMIPProxy.getAttributeList(uuid)", sCredentialID, cv.toString()}
                                          );
                        /*
                         * if we can't get the attribute names, skip this iteration of the loop
                         */
                    }
                    // A null attribute list is logged, and without name and type the credential is
                    // dropped below.
                    if(null == attributeNames)
                    {
                        logger.logMessage( ESSLevel.SEVERE,
                                           methodName,
                                           "cv_exception",
                                           new Object[] {"KMIPProxy.getAttributeList(uuid)", sCredentialID, "NoAttributes"}
                                          );
                        /*
                         * there are no attributes, skip this iteration of the loop
                         */
                    }
                    else
                    {
                        for(int i = 0; i < attributeNames.length; i++)
                        {
                            try
                            {
                                // Each attribute is requested on its own, so a failure affects
                                // only that attribute and is logged before the loop moves on.
                                attributes = (ArrayList)clientA_.getAttributes(sCredentialID, new String[]{attributeNames[i]});
                                for(int j = 0; j < attributes.size(); j++)
                                {
                                    KMIPAttribute attribute = attributes.get(j);
                                    // Names compare ignoring case: Name supplies the object name,
                                    // Object Type is turned into its text form, and other
                                    // attributes are fetched but unused.
                                    if(attributeNames[i].equalsIgnoreCase("Name"))
                                    {
                                        Name nameAttribute = (Name)attribute.getValue();
                                        sObjectName = nameAttribute.getName();
                                    }
                                    else
                                    {
                                        if(attributeNames[i].equalsIgnoreCase("Object Type"))
                                        {
                                            sObjectType = Utilities.getObjectTypeAsString(attribute.getValueDataEnumeration().getValue());
                                        }
                                    }
                                }
                            }
                            catch (Exception cv)
                            {
                                logger.logMessage( ESSLevel.SEVERE,
                                                   methodName,
                                                   "cv_exception",
                                                   new Object[] {"KMIPProxy.getAttributes(uuid,attributes["+i+"]", sCredentialID, cv.toString()}
                                                  );
                            }
                        }
                    }

                }
                // A record is built only when secret data, name and type were all obtained;
                // otherwise the ID adds nothing to the output.
                if(null != sSecretData && null != sObjectName && null != sObjectType)
                {
                    /*
                     * we got all of the information so create the MappedCredential object
                     * which will have the credential Id, type, 1-n attributes and secret data
                     * that can easily be constructed into an xml string object
                     */
                    MappedCredential mc = new MappedCredential(sCredentialID, sObjectType, 4);
                    // Attributes are added in this order: secret data, name, object type.
                    mc.addMappedCredentialAttribute("Secret Data",sSecretData);
                    mc.addMappedCredentialAttribute("Name",sObjectName);
                    mc.addMappedCredentialAttribute("Object Type",sObjectType);
                    try
                    {
                        // A conversion failure is swallowed here and reported by the null check
                        // that follows.
                        sMappedCred = MappedCredential.getAsString(mc);
                    }
                    catch (Exception xc)
                    {
                        /*
                         * we had an error converting the MappedCredential object to the string which will be added
                         * to the digital identity so just skip it and move on to the next credential
                         */
                    }
                    if(null == sMappedCred)
                    {
                        logger.logMessage( ESSLevel.SEVERE,
                                           methodName,
                                           "cv_exception",
                                           new Object[] {"MappedCredential.getAsString()", sCredentialID, "sMappedCred=null"}
                                          );
                        continue;
                    }
                    else
                    {
                        /*
                         * we completed the mapped credential object so add it to the list
                         */
                        vMappedCredentials.add(sMappedCred);
                    }
                }
            }

            /*
             * set the claims on the digital identity
             */
            DigitalIdentityUtils.setDigitalIdentityClaimValueFromList(subject,"urn:ibm.security.ess.credquery.mappedcreds",vMappedCredentials);
        }
        	
        logger.exiting(CLASS_NAME, methodName);
        
    }   // invoke

    /**
     * Traces each property as name = value; called only when FINEST logging is on.
     */
    private static void debugProperties(Properties props)
    {
        String methodName = "debugProperties";

        for (Enumeration e = props.keys(); e.hasMoreElements();)
        {
            Object nameObject   = e.nextElement();
            Object valueObject  = props.getProperty(nameObject.toString());

            String nameString   = "";
            String valueString  = "";

            if (null != nameObject)  nameString  = nameObject.toString();
            if (null != valueObject) valueString = valueObject.toString();

            // The lower-cased name is tested, so javax.net.ssl.keyStorePassword shows ... while
            // javax.net.ssl.keyStoreType shows its value.
            if (nameString.toLowerCase().endsWith("password"))
                valueString = "...";

            logger.trace( methodName,
            			  nameString + " = " + valueString
            			  );
            
        }// for
        
    }// debugProperties()

    /**
     * Filled by load; the flag turns true only after CVClient.properties was read without error,
     * and connectToKMIPServer checks it.
     */
    private Properties configProperties_ = null;
	private boolean    isConfigProperties_ = false;
    
    /**
     * After one successful load later calls return at once, while a failed load is tried again on
     * the next call.
     */
    private void load()
    {
        String methodName = "load";
    	logger.entering(CLASS_NAME, methodName);
    	
        BufferedInputStream bis = null;

        if (isConfigProperties_) return;

        String sConfigDir = System.getProperty(SYS_PROP_HIGGINS_CONFIG_LOCATION);
        // A missing directory property is only traced; the path below then starts with the text
        // null, and the file lookup decides the outcome.
        if (null == sConfigDir)
        {
            logger.trace( methodName,
            		      "CredentialQuery feature is disabled because the org.eclipse.higgins.sts.conf is not set."
            		      );
        }

        String pathName = sConfigDir + java.io.File.separator + "CVClient.properties";

        File file = null;

        configProperties_ = new Properties();

        try
        {
        	file = new File(pathName);
            bis  = new BufferedInputStream(new FileInputStream(file));
        }
        catch (FileNotFoundException fnfe)
        {
            // isConfigProperties_ stays false here, so no connection is attempted later.
            logger.trace( methodName,
            		      "CredentialQuery feature is disabled because " + file + " is not configured."
            		      );
            bis = null;
        }// try

        if (null != bis)
        {
            /* Load path must be [org.eclipse.higgins.sts.conf]/[CVClient.properties] */
            try
            {
                configProperties_.load(bis);
                // Set only after a complete read, so a read that throws leaves the flag false.
                isConfigProperties_ = true;
                
                if (logger.isLoggable(Level.FINEST))
                {
                    debugProperties(configProperties_);

                }// if

            }// try

            catch (IOException ioe)
            {
                logger.logMessage( ESSLevel.SEVERE,
                                   methodName,
                                   "cvclient_props_exception",
                                   new Object[] { ioe.toString()}
                                   );
            }// catch

            finally
            {
                // The stream is closed whether loading succeeded or not, and errors on close are
                // ignored.
                if (null != bis)
                {
                    try
                    {
                        bis.close();

                    }// try
                    catch(IOException io){}

                    bis = null;

                }// if

            }// finally

        }// if
        
    	logger.exiting(CLASS_NAME, methodName);
    	
    }// load()

    
    /**
     * These four are built together by connectToKMIPServer and stay null if configuration is
     * missing or incomplete; invoke uses clientA_ for every query.
     */
    private TTLVDecoder decoder_ = null;
    private TTLVEncoder encoder_ = null;
    private Transport   transport_ = null;
    private KMIPProxy  clientA_ = null;
    
    /**
     * Copies an entry into the JVM-wide system properties, leaving any existing value alone when
     * the entry is absent; every component in the process reading that key sees the change.
     */
    private void setSystemPropertyIfPresent(String key)
    {
        String value = configProperties_.getProperty(key);
        if (null != value)
        {
            System.setProperty(key, value);
        }
    }
    
    /**
     * Checks protocol, host, port, and for http also path, in that order, and returns at the first
     * missing or unparsable one without creating the proxy.
     */
    private void connectToKMIPServer()
    {
        String methodName = "connectToKMIPServer";
    	
        if (!isConfigProperties_) return;

        String sProtocol = configProperties_.getProperty("protocol");
        String sHost = configProperties_.getProperty("host");
        String sPort = configProperties_.getProperty("port");
        String sPath = configProperties_.getProperty("path");
        int nPort = 0;
        
        String sConfigDir = null;
        String pathName = null;

        sConfigDir = System.getProperty(SYS_PROP_HIGGINS_CONFIG_LOCATION);
        pathName = sConfigDir + java.io.File.separator + "CVClient.properties";
        System.out.println("Config file: " + pathName);
        // The same file path is published as the system property KMIPConfigProperties.
        System.setProperty("KMIPConfigProperties",pathName);

        // The javax.net.ssl entries are copied before any transport exists; the standard JSSE
        // default context reads them for its key and trust stores.
        setSystemPropertyIfPresent("javax.net.ssl.keyStore");
        setSystemPropertyIfPresent("javax.net.ssl.keyStorePassword");
        setSystemPropertyIfPresent("javax.net.ssl.keyStoreType");
        setSystemPropertyIfPresent("javax.net.ssl.trustStore");
        setSystemPropertyIfPresent("javax.net.ssl.trustStorePassword");
        setSystemPropertyIfPresent("javax.net.ssl.trustStoreType");

        if(null == sProtocol || 0 == sProtocol.length())
        {
            logger.logMessage( ESSLevel.SEVERE,
            		           methodName,
            		           "cvclient_prop_missing",
            		           new Object[] { "protocol" }
            		         );
            return;
        }
        if(null == sHost || 0 == sHost.length())
        {
            logger.logMessage( ESSLevel.SEVERE,
            		           methodName,
            		           "cvclient_prop_missing",
            		           new Object[] { "host" }
            		         );
            return;
        }
        if(null == sPort || 0 == sPort.length())
        {
            logger.logMessage( ESSLevel.SEVERE,
            		           methodName,
            		           "cvclient_prop_missing",
            		           new Object[] { "port" }
            		         );
            return;
        }
        else
        {
            try
            {
                // A non-numeric port such as 80a is logged and stops the setup.
                nPort = Integer.parseInt(sPort);
            }
            catch (Exception nfe)
            {
                logger.logMessage( ESSLevel.SEVERE,
                		           methodName,
                		           "cvclient_prop_exception",
                		           new Object[] { "port", nfe.toString() }
                		         );
                return;
            }
        }
        
        // Protocol is matched ignoring case: http needs a path and gets an HttpTransport, ssl gets
        // an SSLTransport on host and port, and any other value leaves transport_ unassigned while
        // the proxy below is still built.
        if(sProtocol.equalsIgnoreCase("http"))
        {                
            if(null == sPath || 0 == sPath.length())
            {
                logger.logMessage( ESSLevel.SEVERE,
                		           methodName,
                		           "cvclient_prop_missing",
                		           new Object[] {"path"}
                		         );
                return;
            }
            transport_ = new HttpTransport(sProtocol, sHost, Integer.parseInt(sPort), sPath);
        }
        else
            if(sProtocol.equalsIgnoreCase("ssl"))
            {
                transport_ = new SSLTransport(sHost,Integer.parseInt(sPort));
            }

    	// The proxy receives the TTLV encoder and decoder and the transport chosen above.
    	decoder_ = new TTLVDecoder();
    	encoder_ = new TTLVEncoder();
        clientA_ = new KMIPProxy();
        clientA_.setDecoder(decoder_);
        clientA_.setEncoder(encoder_);
        clientA_.setTransport(transport_);
    }
    
}// CredentialQueryHandler
