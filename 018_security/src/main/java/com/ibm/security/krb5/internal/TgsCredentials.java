package com.ibm.security.krb5.internal;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.KDCOptions;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.KrbTgsReq;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;

public class TgsCredentials {
    /**
     * The prefix holds the name of the thread that loaded this class, not of the thread that later
     * calls into it.
     */
    private static Krb5Debug debug = new Krb5Debug("TgsCredentials:" + Thread.currentThread().getName() + ": ");
	
    /**
     * Gets a service ticket for service from ccreds, crossing realms if needed. Throws when no
     * ticket can be had; a null return never reaches the caller.
     */
    public static Credentials acquireServiceCreds(PrincipalName service, Credentials ccreds, KDCOptions options, HostAddresses addresses)
    throws KrbException, Exception {
        Credentials theCreds = null;
	if (service == null)
	    I18NException.throwIllegalArgumentException("NullName");
	if (ccreds == null)
	    I18NException.throwIllegalArgumentException("NullCred");

	// Extract the name of the service realm & local realm
	PrincipalName sname = service;
	String serviceRealm = sname.getRealmString();

        // Take the local realm from the client principal; fall back to the
	// server principal and then to the configured default realm.
	String localRealm = ccreds.getClient().getRealmString();
        String defaultRealm = Config.getInstance().getDefaultRealm();

	if (localRealm == null) {
	    PrincipalName temp = null; 
	    if ((temp = ccreds.getServer()) != null)
		localRealm = temp.getRealmString();
	}

	// The equals call below dereferences localRealm. One of client, server or configured default
	// must therefore supply a realm.
	if (localRealm == null)
	    localRealm = defaultRealm;

	// If serviceRealm is null, set it to localRealm
	if (serviceRealm == null) {
	    serviceRealm = localRealm;
            // Writes the realm back into the caller's PrincipalName, so the caller sees the realm
            // filled in.
            sname.setRealm(serviceRealm);
        }
	// If the serviceRealm and localRealm are the same,
	// just get the creds for that service
	if (localRealm.equals(serviceRealm)) {
	    if (Krb5Debug.on(11)) 
		debug.out(11, ">>>Credentials acquireServiceCreds: same realm");

            // Same realm: a single TGS request with the caller's options and addresses, no realm
            // walk.
            return serviceCreds(service,ccreds,options,addresses);
	}

	// Now get the list of realms for trying intermediate realms
	String[] realms = Realm.getRealmsList(localRealm, serviceRealm);

        boolean okAsDelegate = true;

	// Cross-realm needs a path. A null or empty list throws "NoRealmList" before any request is
	// sent.
	if (realms == null || realms.length == 0) {
	    if (Krb5Debug.on(11)) 
		debug.out(11, ">>>Credentials acquireServiceCreds: no realms list");
	    I18NException.throwException("NoRealmList");
	}

	// Now traverse the realm list to get service ticket from the
	// service realm

	Credentials newTgt = null;
	Credentials theTgt = null;
	ServiceName tempService = null;
	Credentials cTgt = null;

	String newTgtRealm = null;
	int i = 0;
	int k = 0;

	cTgt = ccreds;
	// Go from local realm to service realm; the counter is only advanced
	// by jumping to the realm a new tgt was obtained for.
	i = 0;
	while (i < realms.length) {

	  // First ask the KDC reached by cTgt for a krbtgt naming the service realm. If that fails,
	  // fall back to the backward search below.
	  tempService = new ServiceName("krbtgt", serviceRealm, realms[i]);
	  if (Krb5Debug.on(11))	 {
              debug.out(11, ">>>Credentials acquireServiceCreds: main loop: [" + i + "] tempService=" + tempService );
	  }
	  // Any failure on a hop counts as "no tgt", so the backward search still runs. A refused hop
	  // does not end the walk by itself.
	  try {
		// Hops use default options and no addresses. Only the final request carries the caller's
		// options and addresses.
		newTgt = serviceCreds(tempService, cTgt,
					 null, null);
	  } catch (Exception exc) {
	    newTgt = null;
	  }
	  if (newTgt == null) {
	    // Just take the last realm and go backwards searching
	    // for a realm because did not find one going forward.
	    if (Krb5Debug.on(11))
		debug.out(11, ">>>Credentials acquireServiceCreds: no tgt; searching backwards");
	    newTgt = null;
	    // Backward search: try realms from the last entry down to i+1 and stop at the first tgt.
	    // realms[i] itself is never asked for. With realms {A, B, C}, i=0: k=2 is tried, then k=1.
	    for (k = realms.length - 1; newTgt == null && k > i; k--) {
		tempService = new ServiceName("krbtgt", realms[k], realms[i]);
		if (Krb5Debug.on(11)) {
		    debug.out(11, ">>>Credentials acquireServiceCreds: inner loop: [" + k + "] tempService=" + tempService);
		}
		try {
		    newTgt = serviceCreds(tempService,
					 cTgt, null, null);
		} catch (Exception exc) {
		    newTgt = null;
		}
	    }
	  }
	  if (newTgt == null) {
	    if (Krb5Debug.on(11)){
		debug.out(11, ">>>Credentials acquireServiceCreds: no tgt; cannot get creds");
	    }
	    break;
	  } else {
	    // newTgt has results
	    newTgtRealm = newTgt.getServer().getInstanceComponent();

            // Latches off. Once any hop's tgt fails checkDelegate, the final ticket loses its
            // delegate flag, even if later hops pass.
            if (okAsDelegate && !newTgt.checkDelegate()) {
                if (Krb5Debug.on(11)) 
                    debug.out(11,
                        ">>> Credentials acquireServiceCreds: global OK-AS-DELEGATE turned off at " +
                        newTgt.getServer());
                okAsDelegate = false;
            } 

	    if (Krb5Debug.on(11)){
		debug.out(11, ">>>Credentials acquireServiceCreds: got tgt");
	    }
	    // Determine which realm and which realms entry we are dealing
	    //with.  Continue according to what we have to do.
	    if (newTgtRealm.equals(serviceRealm)) {
	      // Great! got to the service realm
	      theTgt = newTgt;
	      break;
	    }

	    // Now if the realm we got tgt from is one further along, we
	    // have to cycle thru again to continue.
	    for (k = i+1; k < realms.length; k++) {
	      if (newTgtRealm.equals(realms[k]))
		break;
            }

	    // A tgt for a realm not after i in the list ends the walk. theTgt stays null and "NoCred"
	    // is thrown.
	    if (k >= realms.length)
	      break;  // could not find a realm
	    else {
              i = k;
	      // Later hops authenticate with the intermediate tgt, not with ccreds.
	      cTgt = newTgt;
	    }
	    if (Krb5Debug.on(11)) {
		debug.out(11, ">>>Credentials acquireServiceCreds: continuing with main loop counter reset to " + i);
	    }
	  } // got the next tgt
	}  // main loop

	theCreds = null;
	// Now theTgt has the TGT from the service realm
        if (theTgt != null) {
	  if (Krb5Debug.on(11)){
		debug.out(11, ">>>Credentials acquireServiceCreds: got right tgt");
		Credentials.printKrb5Debug(theTgt);
		debug.out(11, ">>>Credentials acquireServiceCreds: obtaining service creds for " + sname);
	  }

	  // Now get the service ticket we want.  Do the one last step.
	  try {
	    // Failure here is logged and turned into the "NoCred" exception below. The original
	    // exception is not rethrown.
	    theCreds = serviceCreds(sname, theTgt, options, addresses);
	  } catch (Exception exc) {
	    debug.out(11, ">>> Caught exception in getting TGS cred: " + exc.getMessage());
            exc.printStackTrace();
	    theCreds = null;
	  }
        }

        if (theCreds != null) {
            if (!okAsDelegate) {
                // Applied to the returned ticket so that a non-delegable hop anywhere on the path
                // is reflected.
                theCreds.resetDelegate();
            }
            return theCreds;
        } else {
	  I18NException.throwException("NoCred");
	  return null;
        }
    }

    private static Credentials serviceCreds(PrincipalName service, Credentials ccreds, 
						KDCOptions options, HostAddresses addresses) throws KrbException, Exception {
	// A null options argument becomes a default KDCOptions. Only options, ccreds, service and
	// addresses are passed; the rest is left null.
	KrbTgsReq tgs_req = new KrbTgsReq(
		options != null? options : new KDCOptions(),
					  ccreds,
					  service,
					  null,
					  null,
					  null,
					  null,
				          addresses,
					  null,
					  null,
				          null);
	return tgs_req.sendAndGetCreds();
    }

    // methods for Kerberos V 
    public Credentials acquireForwardedCreds(PrincipalName service, Credentials ccreds, 
						KDCOptions options, HostAddresses addresses) throws KrbException, Exception {
	if (service == null)
	    I18NException.throwIllegalArgumentException("NullName");
	if (ccreds == null)
	    I18NException.throwIllegalArgumentException("NullCred");

	// Extract the name of the service realm & local realm
	PrincipalName sname = service;
	String serviceRealm = sname.getRealmString();

        // Take the local realm from the client principal; fall back to the
	// server principal and then to the configured default realm.
	String localRealm = ccreds.getClient().getRealmString();
        String defaultRealm = Config.getInstance().getDefaultRealm();

	if (localRealm == null) {
	    PrincipalName temp = null; 
	    if ((temp = ccreds.getServer()) != null)
		localRealm = temp.getRealmString();
	}

	if (localRealm == null)
	    localRealm = defaultRealm;

	// If serviceRealm is null, set it to localRealm
	if (serviceRealm == null) {
	    serviceRealm = localRealm;
            sname.setRealm(serviceRealm);
        }
	// If the serviceRealm and localRealm are the same,
	// just get the creds for that service
	if (localRealm.equals(serviceRealm)) 
	    return krbCred(service,ccreds,options,addresses);

	// Cross-realm requests return null here rather than throwing.
	return null;
    }

    /**
     * Same realm walk as acquireServiceCreds, but as an instance method using reqServiceCreds for
     * every request.
     */
    public Credentials acquireSvcCreds(PrincipalName service, Credentials ccreds, KDCOptions options, HostAddresses addresses)
    throws KrbException, Exception {
        Credentials theCreds = null;
	if (service == null)
	    I18NException.throwIllegalArgumentException("NullName");
	if (ccreds == null)
	    I18NException.throwIllegalArgumentException("NullCred");

	// Extract the name of the service realm & local realm
	PrincipalName sname = service;
	String serviceRealm = sname.getRealmString();

        // Take the local realm from the client principal; fall back to the
	// server principal and then to the configured default realm.
	String localRealm = ccreds.getClient().getRealmString();
        String defaultRealm = Config.getInstance().getDefaultRealm();

	if (localRealm == null) {
	    PrincipalName temp = null; 
	    if ((temp = ccreds.getServer()) != null)
		localRealm = temp.getRealmString();
	}

	if (localRealm == null)
	    localRealm = defaultRealm;

	// If serviceRealm is null, set it to localRealm
	if (serviceRealm == null) {
	    serviceRealm = localRealm;
            sname.setRealm(serviceRealm);
        }
        System.currentTimeMillis();
	// If the serviceRealm and localRealm are the same,
	// just get the creds for that service
	if (localRealm.equals(serviceRealm)) {
	    if (Krb5Debug.on(11)) 
		debug.out(11, ">>>Credentials acquireSvcCreds: same realm");

            return reqServiceCreds(service,ccreds,options,addresses);
	}

	// Now get the list of realms for trying intermediate realms
	String[] realms = Realm.getRealmsList(localRealm, serviceRealm);

        boolean okAsDelegate = true;

	if (realms == null || realms.length == 0) {
	    if (Krb5Debug.on(11)) 
		debug.out(11, ">>>Credentials acquireSvcCreds: no realms list");
	    I18NException.throwException("NoRealmList");
	}

	// Now traverse the realm list to get service ticket from the
	// service realm

	Credentials newTgt = null;
	Credentials theTgt = null;
	ServiceName tempService = null;
	Credentials cTgt = null;

	String newTgtRealm = null;
	int i = 0;
	int k = 0;

	cTgt = ccreds;
	// Go from local realm to service realm; the counter is only advanced
	// by jumping to the realm a new tgt was obtained for.
	i = 0;
	// Same termination rule as the static walk: i only jumps forward to the realm of a newly
	// obtained tgt.
	while (i < realms.length) {

	  tempService = new ServiceName("krbtgt", serviceRealm, realms[i]);
	  if (Krb5Debug.on(11))	 {
              debug.out(11, ">>>Credentials acquireSvcCreds: main loop: [" + i + "] tempService=" + tempService );
	  }
	  try {
		newTgt = reqServiceCreds(tempService, cTgt,
					 null, null);
	  } catch (Exception exc) {
	    newTgt = null;
	  }
	  if (newTgt == null) {
	    // Just take the last realm and go backwards searching
	    // for a realm because did not find one going forward.
	    if (Krb5Debug.on(11))
		debug.out(11, ">>>Credentials acquireSvcCreds: no tgt; searching backwards");
	    newTgt = null;
	    for (k = realms.length - 1; newTgt == null && k > i; k--) {
		tempService = new ServiceName("krbtgt", realms[k], realms[i]);
		if (Krb5Debug.on(11)) {
		    debug.out(11, ">>>Credentials acquireSvcCreds: inner loop: [" + k + "] tempService=" + tempService);
		}
		try {
		    newTgt = reqServiceCreds(tempService,
					 cTgt, null, null);
		} catch (Exception exc) {
		    newTgt = null;
		}
	    }
	  }
	  if (newTgt == null) {
	    if (Krb5Debug.on(11)){
		debug.out(11, ">>>Credentials acquireSvcCreds: no tgt; cannot get creds");
	    }
	    break;
	  } else {
	    // newTgt has results
	    newTgtRealm = newTgt.getServer().getInstanceComponent();

            // Latches off on the first hop whose tgt fails checkDelegate. The flag is cleared on
            // the result below.
            if (okAsDelegate && !newTgt.checkDelegate()) {
                if (Krb5Debug.on(11)) 
                    debug.out(11,
                        ">>> Credentials acquireServiceCreds: global OK-AS-DELEGATE turned off at " +
                        newTgt.getServer());
                okAsDelegate = false;
            } 

	    if (Krb5Debug.on(11)){
		debug.out(11, ">>>Credentials acquireSvcCreds: got tgt");
	    }
	    // Determine which realm and which realms entry we are dealing
	    //with.  Continue according to what we have to do.
	    if (newTgtRealm.equals(serviceRealm)) {
	      // Great! got to the service realm
	      theTgt = newTgt;
	      break;
	    }

	    // Now if the realm we got tgt from is one further along, we
	    // have to cycle thru again to continue.
	    for (k = i+1; k < realms.length; k++) {
	      if (newTgtRealm.equals(realms[k]))
		break;
            }

	    if (k >= realms.length)
	      break;  // could not find a realm
	    else {
              i = k;
	      cTgt = newTgt;
	    }
	    if (Krb5Debug.on(11)) {
		debug.out(11, ">>>Credentials acquireSvcCreds: continuing with main loop counter reset to " + i);
	    }
	  } // got the next tgt
	}  // main loop

	theCreds = null;
	// Now theTgt has the TGT from the service realm
        if (theTgt != null) {
	  if (Krb5Debug.on(11)){
		debug.out(11, ">>>Credentials acquireSvcCreds: got right tgt");
		Credentials.printKrb5Debug(theTgt);
		debug.out(11, ">>>Credentials acquireSvcCreds: obtaining service creds for " + sname);
	  }

	  // Now get the service ticket we want.  Do the one last step.
	  try {
	    theCreds = reqServiceCreds(sname, theTgt, options, addresses);
	  } catch (Exception exc) {
	    debug.out(11, ">>> Caught exception in getting TGS cred: " + exc.getMessage());
            exc.printStackTrace();
	    theCreds = null;
	  }
        }

        if (theCreds != null) {
            if (!okAsDelegate) {
                theCreds.resetDelegate();
            }
            return theCreds;
        } else {
	  I18NException.throwException("NoCred");
	  return null;
        }
    }

    private Credentials reqServiceCreds(PrincipalName service, Credentials ccreds, 
						KDCOptions options, HostAddresses addresses) throws KrbException, Exception {
	KrbTgsReq tgs_req = new KrbTgsReq(
		options != null? options : new KDCOptions(),
					  ccreds,
					  service,
					  null,
					  null,
					  null,
					  null,
				          addresses,
					  null,
					  null,
				          null);
	return tgs_req.sendAndGetCreds();
    }

    /**
     * Like reqServiceCreds, but carries the renew-till time of ccreds into the request when one is
     * set.
     */
    private Credentials krbCred(
		PrincipalName service, Credentials ccreds, 
		KDCOptions options, HostAddresses addresses) throws KrbException, Exception {
	Krb5Debug debug = new Krb5Debug("TgsCredentials:" + Thread.currentThread().getName() + ": krbCred:  ");
	debug.out(11," RenewTill: " + ccreds.getRenewTill());

	KrbTgsReq tgs_req = new KrbTgsReq(
		options != null? options : new KDCOptions(),
					  ccreds,
					  service,
					  null,
					  null,
		ccreds.getRenewTill() == null ? null : new KerberosTime(ccreds.getRenewTill()),
					  null,
				          addresses,
					  null,
					  null,
				          null);
	     		
	return tgs_req.sendAndGetCreds();
    }
}
