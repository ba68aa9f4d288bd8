/*
 * Builds a Kerberos AP-REQ from a client to a named service and hands the result to the caller as
 * either the bare DER AP-REQ or a GSS token with a mechanism header. init copies a configuration
 * map into fields and fills blank realms with the default realm. invoke then gets client
 * credentials in one of two ways: a JAAS login plus a Subject or credential-cache lookup, or
 * delegated credential bytes decrypted with a supplied session key. createAPReq gets a service
 * ticket, builds and encrypts the authenticator, and can forward a TGT inside the checksum.
 * fillContext copies the tokens, keys, ticket and Subject into the caller's map. init must run
 * before invoke.
 */
package com.ibm.security.krb5.wss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Checksum;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.KDCOptions;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.EncKrbCredPart;
import com.ibm.security.krb5.internal.HostAddress;
import com.ibm.security.krb5.internal.KRBCred;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.KrbCredInfo;
import com.ibm.security.krb5.internal.LocalSeqNumber;
import com.ibm.security.krb5.internal.ServiceName;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.jgss.Debug;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.LoginContext;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * Each instance keeps the session key, sub key, tokens and service ticket of its latest invoke in
 * fields, so it holds the results of one exchange at a time.
 */
public class KerberosTokenGenerator {	
    private static final String	debugPrefix     = "KerberosTokenGenerator: ";
    /**
     * Bit set in the checksum flags word when a KRB-CRED with forwarded credentials follows the
     * channel bindings.
     */
    private static final int DELEG_FLAG = 0x0001;
    /**
     * A config "wrapped" value equal to this selects the GSS-wrapped output; it is also written
     * back as "contextWrapped".
     */
    private static final int WRAPPED = 1;
	/**
	 * Written as "contextWrapped" whenever the output is a bare AP-REQ, including when "wrapped"
	 * was absent from the config.
	 */
	private static final int NOT_WRAPPED = 0;

	/**
	 * Both this and the next constant equal 11, the key usage number that createAPReq gives
	 * EncryptedData for the authenticator, whichever branch it takes.
	 */
	private static final int Rc4HMac_KD_AP_REQ_AUTHN = 11; 
	private static final int Des3EType_KD_AP_REQ_AUTH = 11;

	/**
	 * Checksum type attached to the authenticator checksum whose body encodeCksum builds.
	 */
	public static final int CKSUMTYPE_KRB		= 0x8003;
	
	/**
	 * Number of bytes of the token id that gssWrapAPReqToken writes ahead of the DER AP-REQ.
	 */
	private static final int TOK_ID_LEN		= 2;
	private static final byte[] AP_REQ_TOK_ID	= { 0x01, 0x00 };
	
	/**
	 * Set true only in init, when the config value "wrapped" is 1; it picks the branch in invoke
	 * and the value fillContext reports.
	 */
	private boolean isWrapped;
	/**
	 * Comes from the config, or is replaced by the JAAS login result, or is looked up from the
	 * access control context in SubjectCredFinder when still null.
	 */
	private Subject subject;
	
	/**
	 * Session key of the service ticket, assigned in createAPReq; it encrypts the authenticator
	 * and the KRB-CRED and is published to the context.
	 */
	private EncryptionKey	sessionKey = null;
	/**
	 * Reset to null at the start of every invoke, so createAPReq generates a fresh sub key for
	 * each request.
	 */
	private EncryptionKey   localSubKey = null;
		
	/**
	 * Set only on the wrapped path and never cleared by invoke.
	 */
	private byte[] gssWrappedToken;
	/**
	 * Set only on the unwrapped path and never cleared by invoke.
	 */
	private byte[] apReqToken;
	private Debug debug = new Debug();
	
	//All the inputs are stored in the following 
	private String clientRealmName;  
	private String serviceRealmName; 
	private String clientName;    
	private String serviceName;      
	private Integer wrapped; 
	/**
	 * True means credentials are searched in the Subject rather than the credential cache, and a
	 * forwarded TGT is also stored in the Subject.
	 */
	private boolean useSubject;
			
	private String jaasClientPassword;         		
	private String jaasLoginConf;		
 	
	/**
	 * Set in init when non-empty delegated credential bytes are configured; in that case invoke
	 * skips the JAAS login entirely.
	 */
	private boolean useDelegatedCreds = false;
	private byte[] delegatedCreds; 
	private byte[] sessionKey4Delegate = null;
	private int sessionKey4DelegateType; 
    /**
     * Service ticket converted to a KerberosTicket by createAPReq and published as
     * "contextServiceTicket".
     */
    private KerberosTicket serviceTicket = null;
    
	public KerberosTokenGenerator() 
	{
	}
	/**
	 * Any failure here, including a ClassCastException from a value of the wrong type, is rethrown
	 * as IllegalStateException with the cause attached. clientName is not checked, so it may be
	 * null. On the credential-cache path a null clientName makes getClientCredentials fall back to
	 * default credentials.
	 */
	public void init (Map config) throws Exception 
	{		
		try
		{
			clientRealmName   = (String)config.get("clientRealmName");
			clientName		  = (String)config.get("clientName");    
			serviceName		  = (String)config.get("serviceName");
			serviceRealmName  = (String)config.get("serviceRealmName"); 
	        wrapped			  = (Integer)config.get("wrapped"); 
	        if( wrapped != null )
	        	if( wrapped.intValue() == WRAPPED )
	        		isWrapped = true;
			subject					= (Subject)config.get("subject");
			
			//The realm names fall back to the default realm
			Config krb5Config = Config.getInstance();		
			String realm = krb5Config.getDefaultRealm();		
			// For example, a clientRealmName of "   " trims to "" and is replaced by the
			// configured default realm.
			if ((clientRealmName == null ) || ( clientRealmName.trim().equals("") ))    //Assign the default Realm
				clientRealmName = realm;
			if ((serviceRealmName == null ) || ( serviceRealmName.trim().equals("") )) //Assign the default Realm
				serviceRealmName = realm;
			// This check fails only when no default realm is configured and a realm was left
			// blank, or when serviceName is missing; the catch below then rewraps the exception.
			if( ( clientRealmName == null ) || ( serviceName == null ) || ( serviceRealmName == null ) )
			{
				//Just to make sure
				throw new IllegalStateException("Null Input values");
			}
		
			jaasClientPassword		  = (String)config.get("clientPassword");    
			jaasLoginConf			  = (String)config.get("clientLoginConfig"); 
			
			delegatedCreds = (byte [])config.get("contextDelegatedCredsBytes");
			if ((delegatedCreds != null) && (delegatedCreds.length > 0))
			{			
				useDelegatedCreds = true;
			    sessionKey4Delegate = (byte [])config.get("contextSessionKeyBytes");
			    // If the key type is absent, intValue throws a NullPointerException, which the
			    // catch turns into IllegalStateException.
			    sessionKey4DelegateType = ((Integer)config.get("contextSessionKeyBytesType")).intValue();
			    if ((sessionKey4Delegate == null) || (sessionKey4Delegate.length == 0) || ( "" .equals(sessionKey4DelegateType))) 
			    {
			    	debug.out (5, debugPrefix + "sessionKey/keyType missing for delegated credentials");		    		
			    	throw new IllegalStateException("session key or key type missing for delegated credentials");		    			
			    }  
			}
		}//try
		catch (Exception exc)
		{
			throw new IllegalStateException("Invalid config parameters", exc);
		}
		
	}
	/**
	 * The order of steps matters. First the client credentials are obtained, then one token is
	 * built, and that step also sets sessionKey, localSubKey and serviceTicket. fillContext runs
	 * last and reads those fields. Exceptions from credential lookup or token creation propagate
	 * to the caller.
	 */
	public void invoke (Map context) throws Exception
	{
		Credentials ccreds = null;
		localSubKey = null;
		if (!useDelegatedCreds)
		{
	        // jaasLogin has to run first because it sets useSubject, and that flag decides where
	        // getClientCredentials looks.
	        jaasLogin();
	        ccreds = getClientCredentials(clientName);
		}
		else
        {
			// The delegated TGT is decoded with the session key bytes and etype taken from the
			// config map.
			EncryptionKey encKey = new EncryptionKey(sessionKey4Delegate, sessionKey4DelegateType, 1);
			ccreds = KerberosCredsUtil.getClientCredentials(delegatedCreds, encKey);
        }
        if(isWrapped)
        {
        	requestorSideGSSTokenCreation( serviceRealmName, clientName, ccreds, serviceName );
        }
        else
        {
        	requestorSideAPReqCreation( serviceRealmName, clientName, ccreds, serviceName );
        }
        fillContext(context);                     
    }   
    //Private methods
 

    private void jaasLogin()
	{
	    // The same name@realm form is used to match tickets in SubjectCredFinder and credentials
	    // in the cache.
	    String fullClientName = clientName + "@" + clientRealmName;
		//See if we have a Valid Subject, then no need for JAAS Login etc
		if (( subject == null ) && ( jaasLoginConf != null ) && (jaasClientPassword != null))
		{
			debug.out(5, debugPrefix + "Attempting to do a JAAS Login for: \n" + fullClientName);
			try
			{
				// NullPrompter answers the login module's name and password callbacks from the
				// stored values, so no user interaction occurs.
				LoginContext lc = new LoginContext(jaasLoginConf, new NullPrompter(fullClientName, jaasClientPassword.toCharArray()));
				lc.login();
				subject = lc.getSubject();
				setUseSubjectCredsOnly(true);
			}
			catch(Exception exc) 
			{
				exc.printStackTrace();
				debug.out(5, debugPrefix + "Failed to do a JAAS Login for: \n" + fullClientName);
				// A failed login is only logged; credentials are then taken from the credential
				// cache instead of a Subject.
				setUseSubjectCredsOnly(false);				
			}
		}
		else if (subject != null)
		{
			debug.out(5, debugPrefix + "Will attempt to use supplied Subject\n");
			setUseSubjectCredsOnly(true);
		}
	}
	
	/**
	 * Each key is written only when its source is non-null. The map is never cleared, so entries
	 * from an earlier call stay in place. Each "...Type" entry holds a class name, for example
	 * "java.lang.Integer" for contextWrappedType and "[B" for the byte arrays. The exception is
	 * contextSessionKeyBytesType, which holds the session key's etype.
	 */
	private void fillContext(Map context)
	{
		if( isWrapped())
		{
			Integer wrap = new Integer(WRAPPED);
	    	context.put("contextWrapped", wrap );
	    	context.put("contextWrappedType", new String(wrap.getClass().getName()));
		}
		else
		{
			Integer notWrap = new Integer(NOT_WRAPPED);
	    	context.put("contextWrapped", notWrap );
	    	context.put("contextWrappedType", new String(notWrap.getClass().getName()));
		}
		if( sessionKey != null )
		{
			byte[] sessKey = sessionKey.getBytes();
	    	context.put("contextSessionKeyBytes", sessKey);
	    	context.put("contextSessionKeyBytesType", new Integer(sessionKey.getEType()));					
		}
	    if (localSubKey != null )
	    {
			byte[] locSubKey =  localSubKey.getBytes();
			context.put("contextSubKeyBytes", locSubKey );
	    	// This stores the array's class name, not the sub key's etype; the etype goes under
	    	// "contextSubKeyEnc" below.
	    	context.put("contextSubKeyBytesType", new String(locSubKey.getClass().getName()));
	    }
	    if( apReqToken != null )
		{
	    	context.put("contextAPReq", apReqToken);
	    	context.put("contextAPReqType", new String(apReqToken.getClass().getName()));
		}
	    if( gssWrappedToken != null )
		{
			context.put("contextGSSToken",gssWrappedToken);
			context.put("contextGSSTokenType", new String(gssWrappedToken.getClass().getName()));
		}	
	    if (sessionKey != null) 
	    {
	    	Integer sessEncType = new Integer(getSessionKeyEncType());
			context.put("contextSessionKeyEnc", sessEncType);					    	  
	    }
	    if (localSubKey != null) 
	    {
	    	Integer subEncType = new Integer(getSubSessionKeyEncType());
			context.put("contextSubKeyEnc", subEncType);			
	    }
	    if( subject != null )
		{
			context.put("contextSubject", subject);
			context.put("contextSubjectType", new String(subject.getClass().getName()));
		}
	    if (serviceTicket != null) {
	    	context.put("contextServiceTicket", serviceTicket);
	    }
	}
	
	/**
	 * clientName is used only for logging here; the credentials already identify the client.
	 */
	private void requestorSideGSSTokenCreation(String serviceRealm, String clientName, 
										   Credentials ccreds, String service) throws Exception
	{
		
		debug.out(4, debugPrefix + "Creating an GSS Wrapped output token");
		debug.out(4, debugPrefix + "The Service Realm name = " + serviceRealm);
		debug.out(4, debugPrefix + "The Client name = " + clientName);
		debug.out(4, debugPrefix + "The Service name = " + service);
		try
		{
			APReq    apReq = null;
		    apReq = createAPReq(ccreds, service, serviceRealm);
		    
            // The hex dump below runs even when the token is null.
            gssWrappedToken = (apReq != null) ? gssWrapAPReqToken(apReq):null;

			debug.out(4, debugPrefix + "The GSS Wrapped Token DER Coded =\n" + 
			           	new HexDumpEncoder().encodeBuffer(gssWrappedToken));
		}//try 
	    catch( Exception exc )
	    {
	    	exc.printStackTrace();
	    	throw exc;
	    }
	}
	
    /**
     * The mechanism token is the two bytes 01 00 followed by the DER AP-REQ. TokenHeader then
     * writes its encoding of the Kerberos 5 mechanism OID together with that token into outStream,
     * and the result becomes the GSS token.
     */
    private byte[] gssWrapAPReqToken(APReq apReq) throws Exception
    {
    	byte[] encodedKrbMsg = null;  //DER Encoded KRB_MSG_AP_REQ
	    byte[] tokId = null;
    	
		tokId = AP_REQ_TOK_ID;
	    	
    	encodedKrbMsg = apReq.asn1Encode();
		  
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		os.write(tokId, 0, TOK_ID_LEN);
		os.write(encodedKrbMsg, 0, encodedKrbMsg.length);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] mechToken = os.toByteArray();
		Oid mech = new Oid("1.2.840.113554.1.2.2");
		TokenHeader header = new TokenHeader(mech, mechToken);
		header.asn1Encode(outStream);
		return (outStream.toByteArray());
    
	}
	
	/**
	 * Produces the bare DER encoding of the AP-REQ with no GSS header and stores it in apReqToken.
	 */
	private void requestorSideAPReqCreation(String serviceRealmName, String client, 
										   Credentials ccreds, String service) throws Exception
	{
		
		debug.out(4, debugPrefix + "Creating an AP_REQ output token");
		debug.out(4, debugPrefix + "The Service Realm name = " + serviceRealmName);
		debug.out(4, debugPrefix + "The Client name = " + client);
		debug.out(4, debugPrefix + "The Service name = " + service);
		           
		try
		{
			APReq    apReq = null;
		    apReq = createAPReq(ccreds, service, serviceRealmName);
		    apReqToken = (apReq != null) ? apReq.asn1Encode() : null ;
        }
        catch(Exception exc)
        {
        	exc.printStackTrace();
        	throw exc;
        }
	}   

    /**
     * In Subject mode, the result comes from the first Subject ticket whose client is exactly
     * name@realm and whose server starts with "krbtgt", converted into Credentials. Otherwise it
     * comes from the credential cache. When nothing is found, or the cached credentials belong to
     * a different principal, it throws a GSSException with the key "NoKrbCred" rather than
     * returning null.
     */
    private Credentials getClientCredentials(String client) throws Exception
	{    
		KerberosTicket kerbTicket = null;
		Credentials ccreds = null;
		if (useSubjectCredsOnly()) 
        {			
        	debug.out(5, debugPrefix + "use creds from subject ");
        	try
        	{
        		kerbTicket = (KerberosTicket)
					AccessController.doPrivileged(
					new SubjectCredFinder(client + "@" + clientRealmName, "krbtgt"));
        	}
        	catch (PrivilegedActionException exc)
        	{
        		// SubjectCredFinder.run declares only GSSException, so that is the checked
        		// exception a PrivilegedActionException can carry here.
        		throw (GSSException) exc.getException();	
        	}
        }
		else
		{ 		
    	
			try
			{		
				if (client == null) 
				{
					debug.out(5, debugPrefix + "acquiring default creds");
					ccreds = Credentials.acquireDefaultCreds();
				}
				else 
				{
					String nameStr = client + "@" + clientRealmName;		    	
					debug.out(5, debugPrefix + "acquiring creds for " + nameStr);
					ccreds = Credentials.acquireCreds(nameStr, null);		   
      		    
					// The cache may return credentials for another principal; those are discarded
					// so that only an exact name@realm match is accepted.
					if (ccreds != null && !ccreds.getClient().toString().equals(nameStr)) 
					{
						debug.out(5, debugPrefix + "Cached creds belongs to " 
								  + ccreds.getClient().toString());
						ccreds = null;
					}
				}
			} 
			catch (Exception exc)
			{
				// Any lookup failure is reported as a GSSException, with the original exception's
				// text as the message argument.
				I18NException.throwGSSException(GSSException.FAILURE,
												0,
												"NoKrbCred",
												new String [] {exc.toString()} );
			}
		}
		// kerbTicket is set only on the Subject path and ccreds only on the cache path, so this
		// converts just the Subject result.
		if (kerbTicket != null && ccreds == null)
		{
			ccreds = new Credentials(kerbTicket.getEncoded(),
									 kerbTicket.getClient().getName(),
									 kerbTicket.getServer().getName(),
									 kerbTicket.getSessionKey().getEncoded(),
									 kerbTicket.getSessionKeyType(),
									 kerbTicket.getFlags(),
									 kerbTicket.getAuthTime(),
									 kerbTicket.getStartTime(),
									 kerbTicket.getEndTime(),
									 kerbTicket.getRenewTill(),
									 kerbTicket.getClientAddresses());
		}
      		    
		if (ccreds == null)
		{
			String exMsg = 	"Failed to obtain credentials for " + client + "@" + clientRealmName;
			I18NException.throwGSSException(GSSException.FAILURE,
											0,
											"NoKrbCred",
											new String [] {exMsg} );
		}
    	
		return ccreds;
	}
   
    /**
     * First a service ticket is found in the Subject, or requested from the KDC with the client
     * credentials. Then a random sub key is generated, along with a sequence number and the GSS
     * checksum, which may carry a forwarded TGT. These go into an Authenticator encrypted with the
     * ticket's session key, and finally into an APReq with the ticket and options. When called
     * from invoke, the serviceRealmName field and the serviceRealm parameter hold the same value.
     */
    private APReq createAPReq(Credentials ccreds, String service, String serviceRealm) throws Exception
    {
    	Credentials serviceCreds = null;
    	try
    	{
    		serviceCreds = getServiceCredentialFromSubject();
			if (serviceCreds == null)
			{
				debug.out(5, debugPrefix + " found no service credential from subject, need to acquire it");
		    	serviceCreds = Credentials.acquireServiceCreds(service + "@" + serviceRealmName, ccreds);
			}
			ServiceName targName = new ServiceName(service + "@" + serviceRealm);
			// The service ticket is converted to a JAAS KerberosTicket only so that fillContext
			// can publish it.
			serviceTicket =  new KerberosTicket(serviceCreds.getEncoded(),
											new KerberosPrincipal(serviceCreds.getClient().toString()),
											new KerberosPrincipal(serviceCreds.getServer().toString()),
											serviceCreds.getSessionKey().getBytes(),
											serviceCreds.getSessionKey().getEType(),
											serviceCreds.getFlags(),
											serviceCreds.getAuthTime(),
											serviceCreds.getStartTime(),
											serviceCreds.getEndTime(),
											serviceCreds.getRenewTill(),
											serviceCreds.getClientAddresses());
	
    		// This must be assigned before the checksum is built, because getDelgCreds reaches
    		// createKRBCred, which encrypts with getSessionKey().
    		sessionKey = serviceCreds.getSessionKey();
        
    		// Both option bits are cleared explicitly, so the request asks for neither mutual
    		// authentication nor the use-session-key option.
    		APOptions apOpts = new APOptions();
    		apOpts.set(2, false);  //mutual required
    		apOpts.set(1, false);  //use session key

    		debug.out(4, debugPrefix + "The APOptions DER Coded =\n" + 
    	  			new HexDumpEncoder().encodeBuffer(apOpts.asn1Encode()));

    		//Generate the seq no for the mutual authentication		
    		LocalSeqNumber sendSeqNr = new LocalSeqNumber();
    		// If the counter reads 0, a random start in 0..16383 is chosen; Math.abs turns a
    		// negative start such as -5 into 5 before init.
    		int seed = sendSeqNr.current();
    		if (seed == 0) {
    			seed = (int)(Math.random() * 16384);
    		}
    		seed = Math.abs(seed);
    		sendSeqNr.init(seed);  
		
    		// Set the sub session key to be used in the KRB_AP_REQ
    		if (localSubKey == null) {
    			// invoke clears any earlier sub key, so a new one is generated for each AP-REQ,
    			// from the session key's encryption type.
    			localSubKey = generateSubKey (sessionKey); 
    		}	
		
    		//Current time for the authenticator
    		KerberosTime timeNow = new KerberosTime(true);
    	
    		//Calculate the Checksum; Needed for the Authenticator for the AP_REQ
    		byte[] cksum = encodeCksum(targName, ccreds, serviceCreds);
    		// The byte array from encodeCksum becomes the checksum value, tagged with type 0x8003.
    		Checksum checkSum = new Checksum(cksum, CKSUMTYPE_KRB);

    		// The authenticator names the client principal and realm recorded in the service
    		// credentials. Its microseconds and timestamp come from the same KerberosTime, and it
    		// carries the new sub key and the sequence number returned by step().
    		Authenticator authn = new Authenticator(serviceCreds.getClient().getRealm(),
    												serviceCreds.getClient(), 
    												checkSum,
    												timeNow.getMicroSeconds(),
    												timeNow,
    												localSubKey,
    												new Integer(sendSeqNr.step()), null);

    		EncryptedData encAuthn = null;
    			                   	
    		// Both branches pass key usage 11; only the constant's name differs.
    		if (EncryptedData.isDesEncType(sessionKey.getEType())) {
    			encAuthn = new EncryptedData(sessionKey,
        								     authn.asn1Encode(), Des3EType_KD_AP_REQ_AUTH);
    		} else {
    			encAuthn = new EncryptedData(sessionKey,
										     authn.asn1Encode(), Rc4HMac_KD_AP_REQ_AUTHN); 
		
    		}

    		// The ticket is inserted as received from the KDC or Subject; only the authenticator
    		// is encrypted here.
    		APReq apreq = new APReq(apOpts,
    								serviceCreds.getTicket(),
									encAuthn);
		
    		debug.out(4, debugPrefix + "The AP_REQ DER Coded =\n" + 
    					new HexDumpEncoder().encodeBuffer(apreq.asn1Encode()));
			debug.out(4, debugPrefix + "The Authenicator =\n");
    		return apreq;
    	}//try 
    	catch( Exception ex )
    	{
    		ex.printStackTrace();
    		throw ex;
    	}
    }
    
    //Builds the GSS checksum: length, channel bindings, flags and optional delegated credentials
 	private byte[] encodeCksum(PrincipalName targetName, 
 							   Credentials ccreds,
 							   Credentials serviceCreds) throws GSSException 
   	{
    	
    	// The delegation tail is 2 bytes of option value 1, a 2-byte length, then the DER
    	// KRB-CRED. For a 300-byte KRB-CRED it is 01 00 2C 01 plus the 300 bytes, so the checksum
    	// is 24 + 4 + 300 = 328 bytes.
    	try
    	{
    		// The checksum body is a 4-byte length (always 16), 16 bytes of channel bindings, then
    		// 4 bytes of flags, all little-endian. Without delegation the result is 24 bytes: 10
    		// 00 00 00, sixteen zeros, 00 00 00 00.
    		ByteArrayOutputStream os = new ByteArrayOutputStream();
    		byte[] bytes = null;
		
    		//Lgth
    		bytes = intToBytes(16);
    		os.write(bytes, 0, bytes.length);

    		//Bnd
    		bytes =  encodeNull();
    		os.write(bytes, 0, bytes.length);

		
    		//Delg Creds
    		KRBCred delegCred = getDelgCreds(targetName, ccreds, serviceCreds);

    		//Flags
    		int flags = 0;
    		if (delegCred != null)
    			flags |= DELEG_FLAG;
    		bytes = intToBytes(flags);
    		os.write(bytes, 0, bytes.length);
		
    		if (delegCred != null) 
    		{
    			//Delegation option
    			bytes = intToBytes(1, 2);
    			os.write(bytes, 0, bytes.length);

    			bytes = delegCred.asn1Encode(); //DER coded
    			// Only the low 16 bits of the length are kept, so a KRB-CRED longer than 65535
    			// bytes would have its length field truncated.
    			os.write(intToBytes(bytes.length, 2),0, 2);	
    			os.write(bytes, 0, bytes.length);
    		}

    		return os.toByteArray();
    	}//try
    	catch( Exception exc )
    	{
    		// Any I/O or delegation failure is reported as a GSSException with the key
    		// "CksumEncodingError".
    		I18NException.throwGSSException(GSSException.FAILURE,
											0,
											"CksumEncodingError",
											new String [] {exc.toString()} );
    	}
    	return null;
    }

    /**
     * The result is little-endian, taking the low byte first and using an unsigned shift. A size
     * above 4 or below 0 becomes 4, and a size of 0 returns null. For example, intToBytes(16, 4)
     * gives 10 00 00 00, intToBytes(-1, 4) gives FF FF FF FF, and intToBytes(0x12345, 2) gives 45
     * 23, dropping the high bits.
     */
    static byte[] intToBytes(int nr, int size) 
   	{
    	// little-endian
    	if(   (size > 4) || ((size < 0))   )
    		size = 4;

    	if( size == 0 )
    		return null;

    	byte[] temp = new byte[size];
			
    	for (int i=0; i < size; i++) 
    	{
    		temp[i] = (byte)(nr & 0xff);
    		nr >>>= 8;
    	}
    	return temp;
    }
    
    static byte[] intToBytes(int nr) 
    {
    	return intToBytes(nr, 4);
    } 
    
    /**
     * Returns 16 zero bytes, used as empty channel bindings in the checksum.
     */
    private byte[] encodeNull() 
	{
    	byte[] bytes = new byte[16];
    	for ( int i = 0; i < bytes.length; i++ )
    		bytes[i] = 0;
    	debug.out(4, "Encoded null channel binding");
    	return bytes;
   	}
   
    /**
     * Public so callers can set the mode before invoke, but jaasLogin overwrites it whenever a
     * Subject is present or a login is attempted.
     */
    public void setUseSubjectCredsOnly(boolean setUseSubjectCreds)
	{		
    	useSubject = setUseSubjectCreds;					
    }
    
    private boolean useSubjectCredsOnly()
	{		
    	return useSubject;					
    }

    /**
     * Maps the session key's etype to a JCE algorithm: RC4 for RC4-HMAC, Desede for 16, AES for 17
     * and 18, and DES for anything else. The AES sizes are fixed at 128 or 256 bits. The RC4 size
     * follows the session key, so a 16-byte key gives 16 << 3 = 128 bits. The new key keeps the
     * session key's etype and key version number.
     */
    private EncryptionKey generateSubKey(EncryptionKey key) throws Exception 
    {	    	
    	int enctype =  key.getEType();
    	String ktype = null;
    	
    	if (EncryptedData.isRc4HMacEncType(enctype)) {
    		ktype = new String("RC4");
    	} else if (enctype == 16) {   //des3-cbc-hmac-sha1-kd
    		ktype = new String("Desede");
    	}else if (enctype == 17) {    //aes128-cts-hmac-sha1-96
    		ktype = new String("AES");
    	}else if (enctype == 18) {    //aes256-cts-hmac-sha1-96
    		ktype = new String("AES");
    	} else {
    		ktype = new String("DES");
    	}
	    	
	    // Throws NoSuchAlgorithmException if the provider lacks the chosen algorithm, and
	    // createAPReq propagates it.
	    KeyGenerator generator =  KeyGenerator.getInstance(ktype);

		if (enctype == 17) {
			generator.init(128,new SecureRandom()); 
		} else if (enctype == 18) {
			generator.init(256,new SecureRandom());
		} else if (EncryptedData.isRc4HMacEncType(enctype)) { 
			//RC4 key length in bits follows the session key length
			int len = key.getBytes().length;
			len=len<<3;
			generator.init(len,new SecureRandom()); 
		} else {
			generator.init(new SecureRandom());
		}
    	
	    SecretKey secretKey = generator.generateKey();	
	    // The generated key bytes are paired with the session key's etype, so the sub key can be
	    // used with the same cipher suite.
	    EncryptionKey newKey = new EncryptionKey(secretKey.getEncoded(), enctype, key.getKeyVersionNumber());
	    
	    return newKey;
    }   
    
    
  //
  //Following are the 'get' methods
  //
    private boolean isWrapped()
  	{
  		return isWrapped;
  	}
    /**
     * Returns 0 when there is no session key; fillContext calls this only after checking
     * sessionKey for null.
     */
    private int getSessionKeyEncType ()
    {
    	if (sessionKey != null) {
    		return sessionKey.getEType();
    	}
    	return 0;
    }
    
    /**
     * Returns 0 when there is no sub key; fillContext calls this only after checking localSubKey.
     */
    private int getSubSessionKeyEncType ()
    {
    	if (localSubKey != null) {
    		return localSubKey.getEType();
    	}
    	return 0;
    }
    
    
    
    //private inner classes here 
    private class SubjectCredFinder implements PrivilegedExceptionAction 
   	{
    	
    	private String clientPrinc;
    	private String serviceStarts;
    	
    	public SubjectCredFinder (String principal, String serviceStarts)
    	{
    		clientPrinc = principal;
    		this.serviceStarts = serviceStarts;
    	}

    	/**
    	 * If no Subject is set and useSubject is true, it takes the Subject bound to the current
    	 * access control context; a failure there counts as no Subject and raises NO_CRED. It
    	 * returns the first ticket, private credentials before public ones, whose client string
    	 * equals clientPrinc and whose server string starts with serviceStarts. With a null
    	 * clientPrinc every ticket is skipped and the result is null.
    	 */
    	public Object run() throws GSSException 
    	{
    		try
    		{
    			if (subject == null && useSubject) 
				{
    				final AccessControlContext secContext = AccessController.getContext();			
    				subject = (Subject) AccessController.doPrivileged(
						new PrivilegedAction() {
							public Object run() {
								return Subject.getSubject(secContext);
							}
					});				
				}
    		}
    		catch (Exception exc)
    		{
    			subject = null;
    		}
    		if( subject == null )
			{
    			I18NException.throwGSSException(GSSException.NO_CRED,
												0,
												"SKFNoSubject");
			}
    		// Private credentials are searched first, so a matching private ticket wins over a
    		// matching public one.
    		Iterator itr = subject.getPrivateCredentials(KerberosTicket.class).iterator();
    		KerberosTicket kerbTicket;    		    	
    		Object entry;
    		while (itr.hasNext()) 
    		{ 
    			entry = itr.next(); 
    			kerbTicket = (KerberosTicket) entry;		    	
    			debug.out(5, debugPrefix + "SubjectCredFinder: " + "Found Cred from private set: " + kerbTicket.toString());
    			if( clientPrinc != null )
    			{
    				// The server test is a prefix match, so "krbtgt" matches any TGT, and a
    				// service name matches any server string that begins with it.
    				if ( (kerbTicket.getClient().toString().equals( clientPrinc )) 
    						  && (kerbTicket.getServer().toString().startsWith(serviceStarts)) )
    				{
    					return kerbTicket;
    				}
    			}
    			else
    			{
    				continue;
    			}
    			
    		}
    		itr = subject.getPublicCredentials(KerberosTicket.class).iterator();
    		while (itr.hasNext()) 
    		{ 
    			entry = itr.next();
    			kerbTicket = (KerberosTicket) entry;
    			debug.out(5, debugPrefix + "SubjectCredFinder: " + "Found Cred from public set: " + kerbTicket.toString());
    			if (clientPrinc != null )
    			{
    				if ( (kerbTicket.getClient().toString().equals( clientPrinc ))
    						 && (kerbTicket.getServer().toString().startsWith(serviceStarts)) ) 
    				{
    					return kerbTicket;
    				}
    			}
    			else 
    			{
    				continue;
    			}
    		}
    		return null;
    	}
   	}//SubjectCredFinder
   
    /**
     * Supplies the stored principal name and password to login module callbacks without prompting
     * the user.
     */
    class NullPrompter implements CallbackHandler 
    {
    	private String userName;
    	private char[] authenticator;
       
    	private NullPrompter() {}
    	
    	public NullPrompter(String userName, char[] authenticator) 
    	{
    		this.userName = userName;
    		this.authenticator = authenticator;
    	}

    	/**
    	 * Overwrites every password character with a space and drops the name. The array is the
    	 * copy made by toCharArray in jaasLogin, so the jaasClientPassword string itself is
    	 * unaffected.
    	 */
    	public void nukeEm() 
    	{	   
    		userName  = null;
    		for (int i = 0; i < authenticator.length; i ++)
    			authenticator[i] = ' ';
    	}
       
    	/**
    	 * TextOutputCallback messages are ignored, and unknown callback types are only logged. No
    	 * UnsupportedCallbackException is thrown, so the login module decides what to do with
    	 * missing answers.
    	 */
    	public void handle(Callback[] callbacks) 
    		throws java.io.IOException, UnsupportedCallbackException  {
    		// For each callback supply the stored name and password
    		for (int i = 0; i < callbacks.length; i++) 
    		{
    			if (callbacks[i] instanceof TextOutputCallback) 
    			{
    				// messages are not displayed
    			} 
    			else if (callbacks[i] instanceof NameCallback) 
    			{		
    				((NameCallback)callbacks[i]).setName(userName);
                                	
    			} 
    			else if (callbacks[i] instanceof PasswordCallback) 
    			{
    				((PasswordCallback)callbacks[i]).setPassword(authenticator);
    	            		
    			} 
    			else 
    			{
    				debug.out(5, debugPrefix + "Unrecognized Callback :" + callbacks[i]);
    			}
    		}
    	}	
    }
    
   //For DELEGATION
   private KRBCred getDelgCreds(PrincipalName server, Credentials ccred, Credentials serviceCreds) throws GSSException 
	{
    	// Returns null, meaning no delegation, when the client ticket is not forwardable, or when
    	// libdefaults check_delegate is 1 and the service credentials fail checkDelegate.
    	// Otherwise it requests a forwarded, forwardable TGT for the client's own realm,
    	// optionally bound to the target's addresses. In Subject mode it also stores that ticket
    	// and the service keys in the Subject. It returns the TGT packaged as a KRB-CRED.
    	KerberosTicket delegTicket = null;
		//1st check if these are indeed forwardable
		if( !ccred.isForwardable() )
		{
			debug.out(5, "The client credentials are not forwardable");
			return null;
		}
		else
		{
			debug.out(5, "The client credentials are forwardable");
		}
		try
		{
			Config cfg = Config.getInstance();
			int cfgCheckDelegate = cfg.getDefaultIntValue("check_delegate", "libdefaults");
			debug.out(5, "check_delegate=" + cfgCheckDelegate);
			// Only the value 1 turns on the ok-as-delegate check; any other value delegates
			// whenever the ticket is forwardable.
			if ( cfgCheckDelegate == 1 )
			{
				boolean okAsDelegate = serviceCreds.checkDelegate();
				if( !okAsDelegate ) {
					debug.out(5, "Peer not trusted for delegation");
					return null;
				}
				else {
					debug.out(5, "Peer  trusted for delegation");
				}
			}//if
			  debug.out(5, "Delegating creds");
			KDCOptions options = new KDCOptions();
			options.set(2, true);  //forwarded
			options.set(1, true);  //forwardable
			String tgsRealm = ccred.getClient().getRealmString();
			// The TGS principal is built from "krbtgt" and the client's realm passed twice, so the
			// forwarded TGT stays in the client's realm.
			PrincipalName svr  = new ServiceName(
												 "krbtgt",
					                             tgsRealm,
					                             tgsRealm);
		
			HostAddresses peerAddresses = null;
			try
			{
				// Address lookup for the target may fail; peerAddresses then stays null and the
				// request and KRB-CRED carry no addresses.
				peerAddresses = new HostAddresses(server);  	
			}
			catch(Exception exc)
			{
				//Peer addresses are optional
			}
			Credentials scred = null;
			if(scred == null)
				scred = Credentials.acquireServiceCreds(svr, ccred, options, peerAddresses);
		
			
			//Store the delegated ticket in the JAAS Subject
			if( useSubjectCredsOnly() )
			{
				final AccessControlContext context = AccessController.getContext();
				// This uses the Subject bound to the access control context, not the subject
				// field, so the ticket is stored only when a Subject is active for the calling
				// thread.
				Subject subject = (Subject) AccessController.doPrivileged(
						new PrivilegedAction() {
							public Object run() {
								return Subject.getSubject(context);
							}
					});
			
				if (  (subject != null)  && (!subject.isReadOnly()) )
				{
					//KERBEROS Service ticket
					delegTicket =  new KerberosTicket(scred.getEncoded(),
							new KerberosPrincipal(scred.getClient().toString()),
							new KerberosPrincipal(scred.getServer().toString()),
							scred.getSessionKey().getBytes(),
							scred.getSessionKey().getEType(),
							scred.getFlags(),
							scred.getAuthTime(),
							scred.getStartTime(),
							scred.getEndTime(),
							scred.getRenewTill(),
							scred.getClientAddresses());
					
					// The service keys are wrapped as KerberosKey objects for the service
					// credentials' client principal; a null key version becomes 0.
					EncryptionKey[] skeys = serviceCreds.getServiceKeys();
					KerberosKey[] kkeys = null;
					if (skeys != null) 
					{
						kkeys = new KerberosKey[skeys.length];
						for (int i = 0; i < skeys.length; i++) 
					
						{
							Integer kvno = skeys[i].getKeyVersionNumber();
							kkeys[i] = new KerberosKey(new KerberosPrincipal(serviceCreds.getClient().toString()),
									skeys[i].getBytes(), 
									skeys[i].getEType(),
									(kvno != null) ? kvno.intValue() : 0);			    	
						}
					}
					final KerberosTicket kt = delegTicket;
					final Subject subjectF = subject;
					// Adding to the private credential set runs inside doPrivileged because that
					// set can be guarded by the security manager.
					AccessController.doPrivileged(
							new PrivilegedAction() {
								public Object run() {
									subjectF.getPrivateCredentials().add(kt);
									return null;
								}
							});
					if (kkeys != null) 
					{
						if (debug.on(5)) {
							debug.out(5, "Attempting to add " + kkeys.length 
									  + " Kerberos key(s) to Subject");
						}
						int added = 0;
						Set credSet = subjectF.getPrivateCredentials();
						for (int i = 0; i < kkeys.length; i++) {
							// Set.add returns false when an equal key is already present, so added
							// counts only keys that were new.
							if (credSet.add(kkeys[i]) == false) {
								if (debug.on(5)) {
									debug.out(5, "key of type " 
											  + EncryptedData.encTypeToString(kkeys[i].getKeyType()) 
											  + " already exists in Subject");
								}
							} else {
								added++;
								if (debug.on(5)) {
									debug.out(5, "added key of type " 
											  + EncryptedData.encTypeToString(kkeys[i].getKeyType()));
								}
							}
						}
						if (debug.on(5)) {
							debug.out(5, "Successfully added " + added + " keys to Subject.");
						}
					}
					debug.out(5, "Kerberos Service ticket stored in subject");
					debug.out(5, "Kerberos Delegate Service ticket stored in subject");
				} else {
					debug.out(5, "Subject is readOnly;Kerberos Delegate Service ticket not stored");
				}
			}
			debug.out(5, "Packaging creds for delegation to server " + server);			
			return createKRBCred(peerAddresses, scred);
		}//try
		catch( KrbException exc )
		{
			if (debug.on(5)) {
				exc.printStackTrace();
			}
			// A KrbException keeps its Kerberos return code both in the GSSException and in the
			// message argument.
			I18NException.throwGSSException(GSSException.FAILURE, 
											exc.returnCode(),
											"KrbErrorCredFormat",
											new Integer [] {new Integer(exc.returnCode()) });			
		}
		catch(Exception exc)
		{
			if (debug.on(5)) {
				exc.printStackTrace();
			}
			I18NException.throwGSSException(GSSException.FAILURE, 
											0,
											"ErrorCredFormat", 
											new String[] {exc.toString()} ); 					
		}    	
		return null;
	}//getDelgCreds
	
      
   /**
    * Wraps one credential into a KRB-CRED: a single ticket plus an EncKrbCredPart. That part
    * carries the ticket's session key, names, flags and times, the current time and microseconds,
    * an Integer from the time's getTime() cast to int, and the peer addresses. It is encrypted
    * with the service session key under key usage 14, so sessionKey must already be set by
    * createAPReq.
    */
   private KRBCred createKRBCred(HostAddresses   peerAddresses,     
		   						 Credentials cred) throws KrbException, UnknownHostException, Exception 
	{
	   KrbCredInfo 		krbCredInfo[];
	   Date 			authTime;
	   Date 			startTime;
	   Date 			endTime;
	   Date 			renewTill;
	
	   authTime  = cred.getAuthTime();
	   startTime = cred.getStartTime();
	   endTime   = cred.getEndTime();
	   renewTill = cred.getRenewTill(); 
	   // Null times stay null rather than becoming KerberosTime values.
	   KrbCredInfo credInfo = 
		   new KrbCredInfo(cred.getSessionKey(),
    		   			   cred.getClient().getRealm(),
    		   			   cred.getClient(),
    		   			   cred.getTicketFlags(),
    		   			   (authTime != null) ?  new KerberosTime(authTime) : null,
    		   			   (startTime != null) ?  new KerberosTime(startTime) : null,
    		   			   (endTime != null) ?   new KerberosTime(endTime) : null,
    		   			   (renewTill != null) ?  new KerberosTime(renewTill) : null,
    		   			   cred.getTicket().getRealm(),
    		   			   cred.getTicket().getServer(),
    		   			   new HostAddresses(cred.getClientAddresses()));
    

	   krbCredInfo = new KrbCredInfo[1];
	   krbCredInfo[0] = credInfo;  
	
	   Ticket[] tickets = new Ticket[1];
	   tickets[0] = cred.getTicket(); 
	   KerberosTime timeNow = new KerberosTime(true); 
   
	   EncKrbCredPart encPart = 
		   new EncKrbCredPart(krbCredInfo, 
				   			  timeNow, 
				   			  new Integer(timeNow.getMicroSeconds()), 
				   			  new Integer((int)timeNow.getTime()),
				   			  new HostAddress(), 
				   			  peerAddresses);  
	   // This is the service ticket's session key, the same key that encrypts the authenticator,
	   // so the service can decrypt the forwarded credentials.
	   EncryptionKey contextKey = getSessionKey();
    
	   //Encrypt the encoded EncKrbCredPart with key usage 14
	   EncryptedData encData = null;
	   if (EncryptedData.isDesEncType(contextKey.getEType())){
		   	encData = new EncryptedData(contextKey, encPart.asn1Encode(), 14);
	   } else {
		   encData = new EncryptedData(contextKey, encPart.asn1Encode(), 14); 
	   }
       
	   return (new KRBCred(tickets, encData)); 
	}

   private EncryptionKey getSessionKey() 
   {
	   return sessionKey;
   }
   
   /**
    * Used only in Subject mode. It looks for a Subject ticket whose client is clientName@realm and
    * whose server starts with serviceName, and converts it to Credentials. A null return,
    * including after a failed conversion, makes createAPReq ask the KDC instead.
    */
   private Credentials getServiceCredentialFromSubject() throws GSSException
   {
	   Credentials serviceCred = null;
	   KerberosTicket svcTicket = null;
	   if (useSubjectCredsOnly()) 
	   {
		   try
		   {
			   svcTicket = (KerberosTicket)
				AccessController.doPrivileged(
				new SubjectCredFinder(clientName + "@" + clientRealmName, serviceName));
		   }
		   catch (PrivilegedActionException exc)
		   {
			   // The cast holds for the checked exceptions because SubjectCredFinder.run declares
			   // only GSSException.
			   throw (GSSException) exc.getException();
		   }		    
		   if (svcTicket != null)
		   {
			   try {
				debug.out(4, debugPrefix + "Found KerberosTicket from subject =\n" +svcTicket.toString());
				   serviceCred = new Credentials(svcTicket.getEncoded(),
							   		svcTicket.getClient().getName(),
							   		svcTicket.getServer().getName(),
							   		svcTicket.getSessionKey().getEncoded(),
							   		svcTicket.getSessionKeyType(),
							   		svcTicket.getFlags(),
							   		svcTicket.getAuthTime(),
							   		svcTicket.getStartTime(),
							   		svcTicket.getEndTime(),
							   		svcTicket.getRenewTill(),
							   		svcTicket.getClientAddresses());
			} catch (KrbException e) {
				// Conversion errors are printed and swallowed; serviceCred stays null, so the
				// caller falls back to acquiring a service ticket.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} 
		   }
	   			
	   }
	   return serviceCred;
   }
}
