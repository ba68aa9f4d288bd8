package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.config.AuditConfig;
import com.ibm.security.ess.authn.audit.emitter.CARSEmitter;
import com.ibm.security.ess.authn.audit.emitter.CARSEmitterFactoryFactory;
import com.ibm.security.ess.authn.audit.emitter.ICARSEmitterProperties;
import com.ibm.security.ess.authn.audit.event.AuditAdaptor;
import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.event.ESSAuditEventTypes;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.io.File;
import java.util.Map;
import java.util.Properties;

/**
 * Base audit adaptor that creates audit events and sends them
 * through a CARS emitter.
 */
public abstract class AuditAdapterImpl implements AuditAdaptor {
    public static final String AuditAdapterImpl_java_sourceCodeID = "3 21 1.3 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/AuditAdapterImpl.java, ess.authn.audit, ESSX.ESSBASE 6/25/10 07:26:58";
    public static final String AuditAdapterImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
    private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(AuditAdapterImpl.class.getName());
    
    CARSEmitter _emitter = null;
    boolean _isInitialized;
    boolean _cannotBeInitialized;
    AuditConfig _config;
    boolean _isAuditOn;
    String _domain = null;
    /**
     * One flag per event type, indexed by the type's intValue(). Every intValue() must lie between
     * 0 and getAllTypes().length - 1, or the lookups in isAuditable throw
     * ArrayIndexOutOfBoundsException. Entries start false.
     */
    boolean[] _auditableEvents;
    String _auditFileLocation;
    boolean _isSetWasProps = false;
    String _nodeName = null;
    String _serverName = null;
    String _cellName = null;
    
    /**
     * Creates the audit adaptor object. 
     * @param config 
     */
    public AuditAdapterImpl(AuditConfig config) {
        String methodName = "AuditAdaptorImpl";
        mylog.enterMethod(methodName);
        _config = config;
        _domain = null;
        _auditableEvents = new boolean[ESSAuditEventTypes.getAllTypes().length];
        
        // initialize runs from the constructor, so wantToAudit and any subclass override of it
        // execute before the subclass's own fields are initialized. An AuditException does not
        // escape: the adaptor is marked as impossible to initialize and every flag in
        // _auditableEvents stays false.
        try {
            initialize();
        }
        catch (AuditException ae) {
        	_isInitialized = false;
        	// Time to cleanly quit.
        	_cannotBeInitialized = true;
        	mylog.logMessage(ESSLevel.FINE, methodName, "AUDIT_CANNOT_BE_INITIALIZED", null);
        }
 
        mylog.exitMethod(methodName);
    }

    /**
     * Creates the audit adaptor object without a configuration.
     */
    AuditAdapterImpl() {
        // This constructor skips initialize entirely. No emitter is obtained, audit is off and
        // every event type reads as not auditable.
        _auditableEvents = new boolean[ESSAuditEventTypes.getAllTypes().length];
    }
    
    /**
     * Returning true lets every type take its setting from the configuration; an override
     * returning false leaves that type's flag false regardless of configuration.
     */
    boolean wantToAudit(ESSAuditEventTypes event) {
        return true;
    }

    /**
     * Initialize the audit system from the configuration. If audit is off or
     * no configuration is present, the adaptor is marked as not initializable.
     * @throws AuditException 
     **/
    private void initialize() throws AuditException {

        String methodName = "initialize";
        mylog.enterMethod(methodName);
        
        // Runs the setup at most once. When the configuration is missing or audit is off, the else
        // branch sets both flags to true, so later calls do nothing.
        if (!_isInitialized && !_cannotBeInitialized && _config != null && _config.isAuditOn()) {

            if (mylog.isLoggable(ESSLevel.FINEST)) {
                StringBuffer sb = new StringBuffer();
                sb.append("Initializing audit.");
                mylog.trace(methodName, ESSLevel.FINEST, sb.toString());
            }
            
            // Give the plugin a shot at initializing.
            initializePlugin(_config.getPluginProperties());


            // Reached only if initializePlugin did not throw; a failure there leaves both flags
            // false for the constructor to handle.
            _isInitialized = true;
            _cannotBeInitialized = false;
            
            // Copy across what we need from the config .
            _isAuditOn = _config.isAuditOn();

            // Record for each event type whether it is to be audited.
            if (_isAuditOn) {
                ESSAuditEventTypes[] eventTypes = ESSAuditEventTypes.getAllTypes();
                StringBuffer sb1 = null;
                if (mylog.isLoggable(ESSLevel.FINE)) {
                    sb1 = new StringBuffer(256);
                }
                // The bound is the array length, which came from the same getAllTypes() list used
                // above, so eventTypes[i] lines up with _auditableEvents[i].
                for (int i = 0; i < _auditableEvents.length; i++) {

                    if (wantToAudit(eventTypes[i])) {
                        _auditableEvents[i] = _config.isEventAuditingOn(eventTypes[i].getName());
                    }

                    if (mylog.isLoggable(ESSLevel.FINE)) {
                        sb1.append("\nshouldAudit: {").append(eventTypes[i].intValue()).append("}")
                            .append(eventTypes[i].getName()).append(" = ").append(_auditableEvents[i]);
                    }
                }
                
                if (mylog.isLoggable(ESSLevel.FINE)) {
                    mylog.trace(methodName, ESSLevel.FINE, sb1.toString());
                }
            }
        } else {
            if (_config == null) {
            	// Only available in diagnostic logging
            	mylog.logMessage(ESSLevel.DEBUG_MIN, methodName, "AUDIT_CONFIG_INCORRECT",
            			null);
            }
            else {
                if (mylog.isLoggable(ESSLevel.FINE)) {
                    StringBuffer sb1 = new StringBuffer();
                    sb1.append("We are not initializing audit as IsAuditOn is set to false for domain ");
                    sb1.append(_domain);
                    mylog.trace(methodName, ESSLevel.FINE, sb1.toString());
                }
            }
            _isInitialized = true;
            _cannotBeInitialized = true;

        }

        mylog.exitMethod(methodName);
    }

    
    /**
     * Initializes the audit plugin: obtains the CARS emitter for the given properties.
     * 
     * @param pluginProperties
     * @throws AuditException
     */
    private void initializePlugin(Properties pluginProperties )
    	throws AuditException {
        String methodName = "initializePlugin";
        mylog.enterMethod(methodName);

        if (mylog.isLoggable(ESSLevel.FINEST)) {
            StringBuffer sb = new StringBuffer();
            sb.append("pluginProperties = ");
            sb.append(pluginProperties);
            mylog.trace(methodName, ESSLevel.FINEST, sb.toString());
        }
       
        // With null plugin properties, no emitter is created and no error is raised;
        // initialization still completes.
        if (pluginProperties != null) {
 

            try {
                _emitter = CARSEmitterFactoryFactory.getEmitterFactory(pluginProperties).getEmitter();
            } catch (Exception e) {
            	// Any failure creating the emitter, checked or unchecked, is wrapped as
            	// AuditException so the constructor's handler sees it.
            	throw new AuditException(mylog, methodName, "AUDIT_CANNOT_BE_INITIALIZED",
            			null, e);
            }
        }
       
        mylog.exitMethod(methodName);
    }

    /**
     * Builds the audit file directory and creates it if absent. logPath must not be null. Examples
     * with domain "d": "audit_location/x" with user.install.root "/was" gives
     * "/was/x/logs/fimaudit/d", and "/var/a" gives "/var/a/d". A null domain is appended as the
     * text "null".
     */
    private String getFinalLocation(String logPath) {
        String methodName = "getFinalLocation";
        mylog.enterMethod(methodName, logPath);

        try {

            String auditLocation = logPath;
            // First check whether the location specified is relative
            if (logPath.startsWith("audit_location") == true) {
                // A prefix match: only the leading "audit_location" is replaced and the rest of
                // the path is kept.
                auditLocation = convertRelativePathToAbsolute(logPath);
            }
            else {

                // We need to append our local path qualifier
                auditLocation = appendDomainQualification(logPath);
            }
            
            // Now we will attach our cell, node, server logical route, if we have one.
            String finalAuditLocation = getLocationBasedOnCell(auditLocation);
            
            if (mylog.isLoggable(ESSLevel.FINEST)) {
                mylog.trace(methodName, ESSLevel.FINEST,
                        "Audit file location: " + finalAuditLocation);
            }
            File f = new File(finalAuditLocation);
            if (!f.exists()) {
                // The mkdirs result is not checked; the path is returned whether or not the
                // directory could be created.
                f.mkdirs();
            }
            return finalAuditLocation;
        }
        finally {
            mylog.exitMethod(methodName);
        }
    }

    /**
     * Appends the domain name to the location specified
     * 
     * @param logPath
     * @return
     */
    protected String appendDomainQualification(String logPath) {
        return(logPath + "/" + this._domain);
    }

    /**
     * Finds absolute path for the location specified
     * 
     * @param logPath
     * @return
     */
    private String convertRelativePathToAbsolute(String logPath) {
        String methodName = "convertRelativePathToAbsolute";
        mylog.enterMethod(methodName);

        try {
            String auditLocation = logPath;
            // Get the home directory for the WebSphere Application Server.
            String wasHome = System.getProperty("user.install.root");
            
            if (mylog.isLoggable(ESSLevel.FINEST)) {
                mylog.trace(methodName, ESSLevel.FINEST, "wasHome = " + wasHome);
            }
     
            // Without the server home property, the fixed default directory is used and the
            // remainder of logPath is dropped.
            if (wasHome == null) {
                // No server home available, use the fixed default
                auditLocation = "/opt/IBM/FIM/logs/audit";
            }
            else {
                // Resolve the rest of the path against the server home
                auditLocation = wasHome +
                        logPath.substring("audit_location".length()) + "/" + "logs" + "/" + "fimaudit";
            }

            return(appendDomainQualification(auditLocation));
        }
        finally {
            mylog.exitMethod(methodName);
        }
    }

    private String getNodeName() {
        
        if (!_isSetWasProps) {
        
        }

        return(_nodeName);
    }

    private String getServerName() {
        
        if (!_isSetWasProps) {
        }
        
        
        
        return(_serverName);
    }
    
    private String getCellName() {
        
        if (!_isSetWasProps) {

        }
 

        return(_cellName);
    }
    
    private String getLocationBasedOnCell(String logPath) {

        String methodName = "getLocationBasedOnCell";
        
        mylog.enterMethod(methodName);

        String finalLogPath = logPath;
        String cellName = null;
        String nodeName = null;
        String serverName = null;

 
        
        
        cellName = getCellName();
        nodeName = getNodeName();
        serverName = getServerName();

        
        if (mylog.isLoggable(ESSLevel.FINEST)) {
            StringBuffer sb = new StringBuffer();
            sb.append("cellName = ");
            sb.append(cellName);
            sb.append(" NodeName = ");
            sb.append(nodeName);
            sb.append(" ServerName = ");
            sb.append(serverName);
            mylog.trace(methodName, ESSLevel.FINEST, sb.toString());
        }

        // The cell, node and server segments are added only when all three names are known. This
        // class never assigns those fields, so unless they are set elsewhere in the package, the
        // path is returned unchanged.
        if ((cellName != null) && (nodeName != null) && (serverName != null)) {
            
            finalLogPath = logPath + "/" + cellName + "/" + nodeName + "/" + serverName;
        }
        
        mylog.exitMethod(methodName);
        
        return(finalLogPath);
    }

    
    /**
     * Process the entry to the audit store.
     * @param event 
     * 
     **/
    private void processEvent(AuditEvent event) {

        String methodName = "processEvent";
        mylog.enterMethod(methodName);

        try {
            
            if (event != null) {
                // Sent only with a non-null _emitter, which exists only after initialization succeeded
                // with plugin properties. Only AuditException is caught: a send failure is logged
                // at DEBUG_MIN and the caller is not told, while other runtime exceptions
                // propagate.
                String eventString = event.getAuditEventString();
                if (_emitter != null) {
                    _emitter.sendEvent(eventString);
                }
                if (mylog.isLoggable(ESSLevel.FINEST)) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("Audit event emitted using CARS APIs = ");
                    sb.append(eventString);
                    mylog.trace(methodName, ESSLevel.FINEST, sb.toString());
                }
                
            } else {
                if (mylog.isLoggable(ESSLevel.FINER)) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("Audit event is null. Event is not sent to CARS APIs.");
                    mylog.trace(methodName, ESSLevel.FINER, sb.toString());
                }
                
            }
        } catch (AuditException ae) {
            mylog.methodException(methodName, ae);
            mylog.logMessage(ESSLevel.DEBUG_MIN, methodName, "AUDIT_ERROR_SENDING_AUDIT_EVENT", null);
        }

        mylog.exitMethod(methodName);
    }

    /**
     * Identifies if audit has been turned on in the configuration.
     */
    public boolean isAuditOn() {
        return(_isAuditOn);
    }

    /**
     * Identifies if a given event is auditable.
     * 
     * @param event The event in question
     */
    public boolean isAuditable(ESSAuditEventTypes event) {

        String methodName = "isAuditable";
        // A null type is never auditable.
        if (event != null) {

            if (mylog.isLoggable(ESSLevel.DEBUG_MAX)) {
                StringBuffer sb = new StringBuffer();
                sb.append("shouldAudit: ");
                sb.append(event.getName());
                sb.append(" = ");
                sb.append(_auditableEvents[event.intValue()]);
                mylog.trace(methodName, ESSLevel.DEBUG_MAX,
                        sb.toString());
            }

            return(_auditableEvents[event.intValue()]);
        }
        else {
            return(false);
        }
    }

    /**
     * Consume an event and process (if needed).
     * 
     * @param event
     */
    public void sendEvent(AuditEvent event) {

        String methodName = "sendEvent";
        mylog.enterMethod(methodName);

        // No auditable check here; filtering happens in createEvent, which returns null for types
        // that are off.
        if (event != null) {

            // Always process
            processEvent(event);
        }
        mylog.exitMethod(methodName);
    }

    /**
     * Returns the domain that this instance of the audit implementation is
     * associated with
     */
    public String getDomain() {
        return(_domain);
    }


    /**
     * @see AuditAdaptor#getAuditFileLocation()
     */
    public synchronized String getAuditFileLocation() {

        // Worked out once and cached, and the method is synchronized so concurrent first calls
        // compute it only once. If no emitter name is configured, location stays null and null is
        // returned.
        if (_auditFileLocation == null) {
            
            String location = null;
            Map p = _config.getPluginProperties();
            String plugin = (String)p.get(ICARSEmitterProperties.EMITTER_NAME);
            if (plugin != null) {
                location = (String)p.get(ICARSEmitterProperties.AUDIT_FILE_LOCATION);
            }
            // Find the final audit location based on the config settings before returning to the caller
            if (location != null) {
                _auditFileLocation = getFinalLocation(location);
            }

        }

        return(_auditFileLocation);

    }

    /**
     * @see AuditAdaptor#createEvent(String, ESSAuditEventTypes)
     **/
    public AuditEvent createEvent(String component, ESSAuditEventTypes type) {

        String methodName = "createEvent";
        // type must be non-null, since it is dereferenced for the trace argument before
        // isAuditable's own null check.
        mylog.enterMethod(methodName, component + ", " + type.toString());

        // Callers must handle null: it is returned for types that are not auditable and for
        // auditable types with no event class below.
        if (!isAuditable(type)) {
            mylog.exitMethod(methodName);
            return(null);
        }

        AbstractAuditEventImpl event = null;

        if (type == ESSAuditEventTypes.ESS_TRUST) {
            event = new TrustEventImpl(component, 
                                        type.getXmlValue());
        } else if (type == ESSAuditEventTypes.ESS_AUTHN) {
            event = new AuthnEventImpl(component,
                                        type.getXmlValue());
        } else if (type == ESSAuditEventTypes.ESS_WSFEDERATION) {
            event = new WSFederationEventImpl(component,
                                        type.getXmlValue());
        } else if (type == ESSAuditEventTypes.ESS_CRED_QUERY) {
            event = new CredentialMappingEventImpl(component,
                                        type.getXmlValue());
        } else {
        	// Auditable but unsupported types end here and leave event null.
        	if (mylog.isLoggable(ESSLevel.DEBUG_MIN)) {
	        	StringBuffer sb = new StringBuffer("Unsupported event type is passed in [");
	        	sb.append(type.toString()).append("]");
	        	mylog.trace(methodName, ESSLevel.DEBUG_MIN, sb.toString());
        	}
        }

        mylog.exitMethod(methodName);

        return(event);
    }
}
