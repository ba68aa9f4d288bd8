/*
 * Holds one set of Kerberos credentials: either a ticket with its session key, flags and
 * lifetimes, or a principal with long-term service keys taken from a keytab or from ServiceCreds.
 * Static methods obtain them by different routes. Initiator credentials come from a credentials
 * cache, found by path, stream, principal or default, with a fallback to platform-native default
 * credentials through a native library that is loaded on first use. Acceptor credentials come from
 * a keytab file, the default keytab or a stream. Service tickets are obtained by handing an
 * existing credential to TgsCredentials, and renew() sends a TGS request through KrbTgsReq. The
 * static cache field is shared by every instance and rewritten by the cache lookups, so getCache
 * reports the most recent lookup rather than one tied to the object.
 */
package com.ibm.security.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.jgss.mech.krb5.ServiceCreds;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.TgsCredentials;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.LoginOptions;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.ServiceName;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;
import com.ibm.security.krb5.internal.ccache.Credential;
import com.ibm.security.krb5.internal.ccache.CredentialsCache;
import com.ibm.security.krb5.internal.ktab.KeyTab;
import com.ibm.security.krb5.internal.ktab.KeyTabEntry;
import com.ibm.security.krb5.internal.ktab.StreamKeyTab;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Date;

public class Credentials {
   Ticket ticket;
   PrincipalName client;
   PrincipalName server;
   EncryptionKey sessionKey;
   TicketFlags ticketFlags;
   KerberosTime authTime;
   KerberosTime startTime;
   KerberosTime endTime;
   KerberosTime renewTill;
   HostAddresses clientAddresses;
   /**
    * Long-term keys of an acceptor principal, and null for ticket credentials. Constructors and
    * setters fill it with clones, and the getters that read it hand out clones, so callers never
    * hold the stored objects.
    */
   EncryptionKey[] serviceKeys;
   /**
    * When set, getServiceKeys(int) answers from it instead of serviceKeys. Only the
    * String/ServiceCreds constructor sets it.
    */
   private ServiceCreds serviceCreds;
   /**
    * Shared by all instances. acquireDefaultCreds and acquireCredsFromCache overwrite it, and
    * acquireCredsFromCache clears it when it finds nothing.
    */
   private static CredentialsCache cache;
   /**
    * initialized becomes true only after the native library loads. initializing records that a
    * load was attempted, so together they allow at most one attempt per class load.
    */
   private static boolean initialized;
   private static boolean initializing;
   private static final String[] strings;

   /**
    * Called when isNativeCredsSupported is true, with the other native method as the alternative.
    * Both are reached only after loadNativeLibrary has succeeded.
    */
   private static native Credentials acquireDefaultNativeCreds0();

   private static native Credentials acquireDefaultNativeCreds();

   /**
    * Stores the references as given, with no null checks or copying. serviceKeys stays null, so
    * getSessionKey returns sessionKey for objects built this way.
    */
   public Credentials(Ticket ticket, PrincipalName client, PrincipalName server, EncryptionKey sessionKey, TicketFlags ticketFlags, KerberosTime authTime, KerberosTime startTime, KerberosTime endTime, KerberosTime renewTill, HostAddresses clientAddresses) {
      this.ticket = ticket;
      this.client = client;
      this.server = server;
      this.sessionKey = sessionKey;
      this.ticketFlags = ticketFlags;
      this.authTime = authTime;
      this.startTime = startTime;
      this.endTime = endTime;
      this.renewTill = renewTill;
      this.clientAddresses = clientAddresses;
   }

   /**
    * Converts raw values into the Kerberos types. A null flags array or Date leaves that field
    * null, while the ticket, both names and the key are always built and may throw. Client
    * addresses are always null here, so renew() sends none for such credentials.
    */
   public Credentials(byte[] ticketBytes, String clientName, String serverName, byte[] keyBytes, int keyType, boolean[] flags, Date authTime, Date startTime, Date endTime, Date renewTill, InetAddress[] addresses) throws KrbException, IOException {
      this(new Ticket(ticketBytes), new PrincipalName(clientName), new PrincipalName(serverName), new EncryptionKey(keyType, keyBytes), flags == null ? null : new TicketFlags(flags), authTime == null ? null : new KerberosTime(authTime), startTime == null ? null : new KerberosTime(startTime), endTime == null ? null : new KerberosTime(endTime), renewTill == null ? null : new KerberosTime(renewTill), null);
   }

   /**
    * Acceptor-side credential with a single long-term key. No ticket, server, session key or flags
    * are set, so the flag-reading methods need other credentials.
    */
   public Credentials(PrincipalName principal, EncryptionKey key) throws RealmException {
      if (principal == null) {
         I18NException.throwIllegalArgumentException(strings[18]);
      }

      if (key == null) {
         I18NException.throwIllegalArgumentException(strings[15]);
      }

      this.client = principal;
      this.serviceKeys = new EncryptionKey[1];
      // A clone is stored so later changes to the caller's key object do not reach this
      // credential.
      this.serviceKeys[0] = (EncryptionKey)key.clone();
      if (Krb5Debug.on(9)) {
         (new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13])).out(9, strings[41] + EncryptedData.encTypeToString(this.serviceKeys[0].getEType()));
      }

   }

   public Credentials(String principal, EncryptionKey key) throws RealmException {
      this(new PrincipalName(principal), key);
   }

   public Credentials(String principal, EncryptionKey[] keys) throws RealmException {
      this(new PrincipalName(principal), keys);
   }

   /**
    * No keys are copied here. getServiceKeys(int) reads them from serviceCreds on each call, and
    * serviceKeys stays null, so getServiceKey() and getServiceKeys() return null for this form.
    */
   public Credentials(String principal, ServiceCreds serviceCreds) throws RealmException {
      if (principal == null) {
         I18NException.throwIllegalArgumentException(strings[18]);
      }

      if (serviceCreds == null) {
         I18NException.throwIllegalArgumentException(strings[15]);
      }

      this.client = new PrincipalName(principal);
      this.serviceCreds = serviceCreds;
   }

   /**
    * Clones every key and keeps the input order. An empty array is accepted and gives an empty
    * serviceKeys.
    */
   public Credentials(PrincipalName principal, EncryptionKey[] keys) throws RealmException {
      if (principal == null) {
         I18NException.throwIllegalArgumentException(strings[18]);
      }

      if (keys == null) {
         I18NException.throwIllegalArgumentException(strings[15]);
      }

      this.client = principal;
      this.serviceKeys = new EncryptionKey[keys.length];

      for(int index = 0; index < keys.length; ++index) {
         this.serviceKeys[index] = (EncryptionKey)keys[index].clone();
      }

      // The debug listing numbers keys from 1 and prints each key's encryption type.
      if (Krb5Debug.on(9)) {
         Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
         debug.out(9, strings[17] + keys.length + strings[16]);

         for(int index = 0; index < keys.length; ++index) {
            debug.out(9, strings[19] + (index + 1) + strings[20] + EncryptedData.encTypeToString(this.serviceKeys[index].getEType()));
         }
      }

   }

   public final PrincipalName getClient() {
      if (Krb5Debug.on(9)) {
         new Krb5Debug(strings[0] + Thread.currentThread().getName() + "");
      }

      return this.client;
   }

   public final PrincipalName getServer() {
      return this.server;
   }

   /**
    * Returns the ticket's session key itself when one is present. Otherwise it falls back to a
    * clone of the first long-term key, so a keytab-built acceptor credential answers with its
    * first key. The result is null only when neither exists.
    */
   public EncryptionKey getSessionKey() {
      if (this.sessionKey == null) {
         if (Krb5Debug.on(9)) {
            Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + "");
            debug.out(9, strings[45]);
         }

         if (this.serviceKeys != null) {
            return (EncryptionKey)this.serviceKeys[0].clone();
         } else {
            if (Krb5Debug.on(9)) {
               Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + "");
               debug.out(9, strings[44]);
            }

            return null;
         }
      } else {
         if (Krb5Debug.on(9)) {
            Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
            debug.out(9, strings[43]);
         }

         return this.sessionKey;
      }
   }

   /**
    * Each time getter converts to Date on every call and passes a null field through as null.
    */
   public final Date getStartTime() {
      return this.startTime != null ? this.startTime.toDate() : null;
   }

   public final Date getEndTime() {
      return this.endTime != null ? this.endTime.toDate() : null;
   }

   public final Date getRenewTill() {
      return this.renewTill != null ? this.renewTill.toDate() : null;
   }

   /**
    * Null when the credential was built without flags.
    */
   public final boolean[] getFlags() {
      return this.ticketFlags == null ? null : this.ticketFlags.toBooleanArray();
   }

   public final InetAddress[] getClientAddresses() {
      return this.clientAddresses == null ? null : this.clientAddresses.getInetAddresses();
   }

   /**
    * Encoding failures are swallowed (and logged when debugging is on) and leave the result null,
    * so callers must handle null.
    */
   public final byte[] getEncoded() {
      byte[] encoded = null;

      try {
         encoded = this.ticket.asn1Encode();
      } catch (Asn1Exception e) {
         if (Krb5Debug.on(6)) {
            (new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13])).out(9, e);
         }
      } catch (IOException e) {
         if (Krb5Debug.on(6)) {
            (new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13])).out(9, e);
         }
      }

      return encoded;
   }

   /**
    * In Kerberos ticket-flag numbering, bit 8 is renewable and bit 1 (read by isForwardable) is
    * forwardable. Both methods read ticketFlags directly, so they need credentials that carry
    * flags.
    */
   public boolean isRenewable() {
      return this.ticketFlags.get(8);
   }

   public boolean isForwardable() {
      return this.ticketFlags.get(1);
   }

   public Ticket getTicket() {
      if (Krb5Debug.on(9)) {
         Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + "");
         debug.out(9, strings[1]);
      }

      return this.ticket;
   }

   public TicketFlags getTicketFlags() {
      return this.ticketFlags;
   }

   /**
    * Reads flag bit 13. Any exception, including absent flags, is treated as not delegable.
    */
   public boolean checkDelegate() {
      boolean delegate = false;

      try {
         delegate = this.ticketFlags.get(13);
      } catch (Exception e) {
      }

      return delegate;
   }

   /**
    * Changes this object's TicketFlags in place, and getTicketFlags returns that same object.
    */
   public void resetDelegate() {
      this.ticketFlags.set(13, false);
   }

   /**
    * Builds a TGS renewal request for this ticket. Ticket-flag bits 1 to 5 are copied into the
    * matching KDC option bits, then option 30 (renew) and option 8 (renewable) are set. The
    * request targets the same server with this credential's client addresses, and the KDC reply is
    * returned as a new Credentials.
    */
   public Credentials renew() throws KrbException, IOException {
      KDCOptions options = new KDCOptions();
      boolean[] flags = this.ticketFlags.toBooleanArray();

      // The index runs 1 to 5, so bit 0 is not copied. Example: a forwardable, non-proxiable
      // ticket sets option 1 true and option 3 false.
      for(int index = 1; index < 6; ++index) {
         options.set(index, flags[index]);
      }

      options.set(30, true);
      options.set(8, true);
      KrbTgsReq request = new KrbTgsReq(options, this, this.server, null, null, null, null, this.clientAddresses, null, null, null);
      return request.sendAndGetCreds();
   }

   /**
    * Returns null when no cache exists at the path. Otherwise it converts the cache's TGT entry.
    */
   public static Credentials acquireTGTFromCache(PrincipalName principal, String cacheName) throws KrbException, IOException {
      CredentialsCache credCache = CredentialsCache.getCacheForPath(principal, cacheName);
      if (credCache == null) {
         return null;
      } else {
         Credential defaultCreds = credCache.getTgt();
         return defaultCreds.toCredentials();
      }
   }

   /**
    * Same as the path form, but the cache is parsed from the stream for the given principal.
    */
   public static Credentials acquireTGTFromCache(PrincipalName principal, InputStream stream) throws KrbException, IOException {
      CredentialsCache credCache = CredentialsCache.readCache(principal, stream);
      if (credCache == null) {
         return null;
      } else {
         Credential defaultCreds = credCache.getTgt();
         return defaultCreds.toCredentials();
      }
   }

   /**
    * Tries the default credentials cache first and records it in the shared cache field. Only when
    * there is no such cache does it turn to native credentials, which may also be null.
    */
   public static Credentials acquireDefaultCreds() {
      Credentials credentials = null;
      cache = CredentialsCache.getDefaultCache();
      if (cache != null) {
         if (Krb5Debug.on(9)) {
            Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
            debug.out(9, strings[46]);
         }

         Credential defaultCreds = cache.getTgt();
         credentials = defaultCreds.toCredentials();
      } else {
         credentials = getDefaultNativeCreds();
      }

      return credentials;
   }

   /**
    * Passes a null realm, so the realm is resolved from configuration or the name as in
    * acquireCreds.
    */
   static Credentials acquireCredsForPrincipal(String principal) {
      return acquireCreds(principal, null);
   }

   /**
    * Realm choice: realmName if given, else the configured default. A name without a realm takes
    * that realm; if both were missing, the name's own realm is used. When the name has a realm and
    * one was also resolved, the lookup uses the resolved realm and the name keeps its own.
    * Example: "svc/host" with no realmName and default realm R becomes svc/host@R and is searched
    * in R. Every exception is swallowed, so both failures and absent realms give null.
    */
   public static Credentials acquireCreds(String principal, String realmName) {
      Credentials credentials = null;

      try {
         PrincipalName name = new PrincipalName(principal);
         String realm = realmName;
         if (realmName == null) {
            realm = Config.getInstance().getDefaultRealm();
         }

         if (name.getRealm() == null) {
            if (realm != null) {
               name.setRealm(realm);
            }
         } else if (realm == null) {
            realm = name.getRealmString();
         }

         if (realm != null) {
            credentials = acquireCredsFromCache(name, realm, null, null);
         }
      } catch (Exception e) {
      }

      return credentials;
   }

   /**
    * Resolves acceptor keys from the named keytab file, or from the KeyTab default when keyTabFile
    * is null. A principal without a realm gets the configured default realm, and the method
    * returns null if there is none. A null principal takes its service name from the keytab entry
    * looked up for null. Parse errors, missing keys and other exceptions all end as null instead
    * of an exception.
    */
   public static Credentials getServiceCreds(String principal, File keyTabFile) throws IOException, IllegalArgumentException {
      PrincipalName name = null;
      if (principal != null) {
         try {
            name = new PrincipalName(principal);
            if (name.getRealm() == null) {
               String defaultRealm = Config.getInstance().getDefaultRealm();
               if (defaultRealm == null) {
                  return null;
               }

               name.setRealm(defaultRealm);
            }
         } catch (Exception e) {
            if (Krb5Debug.on(6)) {
               Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
               debug.out(9, strings[34] + principal + strings[13] + e.toString());
            }

            return null;
         }
      }

      KeyTab keyTab = null;
      if (keyTabFile == null) {
         keyTab = KeyTab.getInstance();
      } else {
         keyTab = KeyTab.getInstance(keyTabFile);
      }

      if (keyTab != null) {
         if (name == null) {
            KeyTabEntry entry = keyTab.getEntry(name);
            if (entry == null) {
               return null;
            }

            name = entry.getService();
            if (name == null) {
               return null;
            }
         }

         try {
            EncryptionKey[] keys = keyTab.getAllKeys(name);
            // The IllegalArgumentException raised here is caught just below, so an empty key list
            // also ends as null.
            if (keys == null || keys.length <= 0) {
               I18NException.throwIllegalArgumentException(strings[14], new String[]{name.toString(), keyTab.tabName()});
            }

            return new Credentials(name, keys);
         } catch (Exception e) {
            if (Krb5Debug.on(6)) {
               Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
               debug.out(9, strings[35] + e.toString());
            }

            return null;
         }
      }

      return null;
   }

   /**
    * Unlike the file form, errors reach the caller. An empty key list raises
    * IllegalArgumentException with the stream's toString in its message. A null principal takes
    * its service name from the keytab entry looked up for null.
    */
   public static Credentials getServiceCreds(PrincipalName principal, InputStream stream) throws IOException, KrbException {
      StreamKeyTab keyTab = new StreamKeyTab(stream);
      if (principal == null) {
         KeyTabEntry entry = keyTab.getEntry(principal);
         if (entry == null) {
            return null;
         }

         principal = entry.getService();
         if (principal == null) {
            return null;
         }
      }

      EncryptionKey[] keys = keyTab.getAllKeys(principal);
      if (keys == null || keys.length <= 0) {
         I18NException.throwIllegalArgumentException(strings[14], new String[]{principal.toString(), stream.toString()});
      }

      return new Credentials(principal, keys);
   }

   /**
    * Finds a valid ticket-granting credential for principal and publishes the cache it came from
    * in the static field. The cache is chosen by principal when cacheName is null, and by path
    * otherwise. The entry is searched under a name joining strings[37], the realm, '@' and the
    * realm again, and is used only if isValid. Any exception, or no usable entry, gives null and
    * leaves the shared cache field null.
    */
   private static Credentials acquireCredsFromCache(PrincipalName principal, String realmName, String cacheName, LoginOptions options) {
      Credential cachedCreds = null;
      Credentials credentials = null;

      try {
         if (principal != null && realmName != null) {
            PrincipalName tgsName = new PrincipalName(strings[37] + realmName + new Character('@') + realmName);
            Realm realm = new Realm(realmName);
            if (cacheName == null) {
               cache = CredentialsCache.getCache(principal);
            } else {
               cache = CredentialsCache.getCacheForPath(principal, cacheName);
            }

            // A cache owned by another principal is dropped, and the same lookup is then repeated.
            if (cache != null && !cache.getPrincipal().match(principal)) {
               cache = null;
            }

            if (cache == null) {
               if (cacheName == null) {
                  cache = CredentialsCache.getCache(principal);
               } else {
                  cache = CredentialsCache.getCacheForPath(principal, cacheName);
               }
            }

            // A cache with no stored credentials is skipped instead of searched.
            if (cache != null && cache.getCredentials() != null) {
               cachedCreds = cache.findCredential(options, tgsName);
               if (cachedCreds != null && cachedCreds.isValid()) {
                  if (Krb5Debug.on(9)) {
                     Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
                     debug.out(9, strings[36]);
                  }

                  credentials = cachedCreds.toCredentials();
               }
            }
         }
      } catch (Exception e) {
         credentials = null;
      }

      // Clearing here keeps getCache from reporting a cache that supplied nothing.
      if (credentials == null) {
         cache = null;
      }

      return credentials;
   }

   /**
    * Parses the string as a ServiceName and requests with default options and no addresses.
    */
   public static Credentials acquireServiceCreds(String service, Credentials credentials) throws Exception {
      return acquireServiceCreds(new ServiceName(service), credentials, null, null);
   }

   public static Credentials acquireServiceCreds(PrincipalName service, Credentials credentials) throws Exception {
      return acquireServiceCreds(service, credentials, null, null);
   }

   /**
    * The TGS exchange is done by TgsCredentials, and its exceptions propagate. This method only
    * logs the result's client, server, ticket realm and times when debugging is on.
    */
   public static Credentials acquireServiceCreds(PrincipalName service, Credentials credentials, KDCOptions options, HostAddresses addresses) throws KrbException, Exception {
      Credentials serviceCredentials = TgsCredentials.acquireServiceCreds(service, credentials, options, addresses);
      if (serviceCredentials != null && Krb5Debug.on(9)) {
         Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
         debug.out(9, strings[10]);
         debug.out(9, strings[10]);
         debug.out(9, strings[5]);
         debug.out(9, strings[8] + serviceCredentials.client.toString());
         debug.out(9, strings[7] + serviceCredentials.server.toString());
         debug.out(9, strings[9] + serviceCredentials.ticket.getRealm().toString());
         debug.out(9, strings[2] + serviceCredentials.ticket.getServer().toString());
         if (serviceCredentials.startTime != null) {
            debug.out(9, strings[11] + serviceCredentials.startTime.getTime());
         } else {
            debug.out(9, strings[3]);
         }

         if (serviceCredentials.endTime != null) {
            debug.out(9, strings[12] + serviceCredentials.endTime.getTime());
         } else {
            debug.out(9, strings[4]);
         }

         debug.out(9, strings[6]);
      }

      return serviceCredentials;
   }

   /**
    * Instance form of acquireServiceCreds: this credential serves as the ticket-granting ticket
    * through a new TgsCredentials helper, and the same summary is logged.
    */
   public Credentials acquireSvcCreds(PrincipalName service, KDCOptions options, HostAddresses addresses) throws KrbException, Exception {
      TgsCredentials util = new TgsCredentials();
      Credentials serviceCredentials = util.acquireSvcCreds(service, this, options, addresses);
      if (serviceCredentials != null && Krb5Debug.on(9)) {
         Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
         debug.out(9, strings[47]);
         debug.out(9, strings[47]);
         debug.out(9, strings[5]);
         debug.out(9, strings[8] + serviceCredentials.client.toString());
         debug.out(9, strings[7] + serviceCredentials.server.toString());
         debug.out(9, strings[9] + serviceCredentials.ticket.getRealm().toString());
         debug.out(9, strings[2] + serviceCredentials.ticket.getServer().toString());
         if (serviceCredentials.startTime != null) {
            debug.out(9, strings[11] + serviceCredentials.startTime.getTime());
         } else {
            debug.out(9, strings[3]);
         }

         if (serviceCredentials.endTime != null) {
            debug.out(9, strings[12] + serviceCredentials.endTime.getTime());
         } else {
            debug.out(9, strings[4]);
         }

         debug.out(9, strings[6]);
      }

      return serviceCredentials;
   }

   /**
    * Returns the static cache from the latest lookup by any caller, not a cache bound to this
    * object. It is null after a failed lookup.
    */
   public CredentialsCache getCache() {
      return cache;
   }

   /**
    * Clone of the first long-term key, or null when serviceKeys was never set, as for ticket
    * credentials and the ServiceCreds form.
    */
   public EncryptionKey getServiceKey() {
      return this.serviceKeys != null ? (EncryptionKey)this.serviceKeys[0].clone() : null;
   }

   /**
    * Takes slot 0 of getServiceKeys(int), which is null when no key matches because unmatched
    * slots stay null.
    */
   public EncryptionKey getServiceKey(int eType) {
      EncryptionKey[] keys = this.getServiceKeys(eType);
      return keys != null ? keys[0] : null;
   }

   /**
    * With serviceCreds present, all of its keys are returned without filtering by eType. Otherwise
    * the result has the length of serviceKeys, with clones of matching keys packed at the front
    * and null after them. Example: stored types 17, 18, 17 asked for 17 give [clone0, clone2,
    * null].
    */
   public EncryptionKey[] getServiceKeys(int eType) {
      if (this.serviceCreds != null) {
         return this.serviceCreds.getEKeys();
      } else if (this.serviceKeys == null) {
         return null;
      } else {
         EncryptionKey[] keys = new EncryptionKey[this.serviceKeys.length];
         int count = 0;

         for(int index = 0; index < this.serviceKeys.length; ++index) {
            if (this.serviceKeys[index].getEType() == eType) {
               keys[count++] = (EncryptionKey)this.serviceKeys[index].clone();
            }
         }

         return keys;
      }
   }

   /**
    * Clones every key so callers cannot alter the stored ones.
    */
   public EncryptionKey[] getServiceKeys() {
      if (this.serviceKeys == null) {
         return null;
      } else {
         EncryptionKey[] keys = new EncryptionKey[this.serviceKeys.length];

         for(int index = 0; index < this.serviceKeys.length; ++index) {
            keys[index] = (EncryptionKey)this.serviceKeys[index].clone();
         }

         return keys;
      }
   }

   /**
    * Keys may be set only once. A second call, or a call on credentials already built with keys,
    * throws. The key is cloned before it is stored.
    */
   public void setServiceKey(EncryptionKey key) throws Exception {
      if (key == null) {
         I18NException.throwException(strings[15]);
      }

      if (this.serviceKeys != null) {
         I18NException.throwException(strings[42]);
      }

      this.serviceKeys = new EncryptionKey[1];
      this.serviceKeys[0] = (EncryptionKey)key.clone();
   }

   /**
    * Same once-only rule as setServiceKey. Each element is cloned in turn, so a null element
    * throws partway through.
    */
   public void setServiceKeys(EncryptionKey[] keys) throws Exception {
      if (keys == null) {
         I18NException.throwException(strings[15]);
      }

      if (this.serviceKeys != null) {
         I18NException.throwException(strings[42]);
      }

      this.serviceKeys = new EncryptionKey[keys.length];

      for(int index = 0; index < this.serviceKeys.length; ++index) {
         this.serviceKeys[index] = (EncryptionKey)keys[index].clone();
      }

   }

   /**
    * Prints to standard output whatever the debug setting. A missing client or server prints as
    * empty, and the two ticket lines are skipped when there is no ticket.
    */
   public static void printKrb5Debug(Credentials credentials) {
      System.out.println(strings[5]);
      System.out.println(strings[8] + (credentials.client != null ? credentials.client.toString() : ""));
      System.out.println(strings[7] + (credentials.server != null ? credentials.server.toString() : ""));
      if (credentials.ticket != null) {
         System.out.println(strings[9] + credentials.ticket.getRealm().toString());
         System.out.println(strings[2] + credentials.ticket.getServer().toString());
      }

      if (credentials.startTime != null) {
         System.out.println(strings[11] + credentials.startTime.getTime());
      } else {
         System.out.println(strings[3]);
      }

      if (credentials.endTime != null) {
         System.out.println(strings[12] + credentials.endTime.getTime());
      } else {
         System.out.println(strings[4]);
      }

      System.out.println(strings[6]);
   }

   /**
    * Synchronized so that concurrent callers make a single load attempt. initializing is set
    * before the privileged load and never cleared, so after a failure later calls return at once
    * with initialized still false, and native credentials stay unavailable.
    */
   private static synchronized void loadNativeLibrary() {
      if (!initialized) {
         if (!initializing) {
            initializing = true;

            try {
               AccessController.doPrivileged(new NativeLibLoadAction());
               initialized = true;
            } catch (PrivilegedActionException e) {
               Exception cause = e.getException();
               if (Krb5Debug.on(6)) {
                  cause.printStackTrace();
                  (new Krb5Debug(strings[39])).out(9, strings[40] + cause);
               }
            } catch (Exception e) {
               if (Krb5Debug.on(6)) {
                  e.printStackTrace();
                  (new Krb5Debug(strings[39])).out(9, strings[40] + e);
               }
            }
         }
      }
   }

   /**
    * Native default credentials are tried only when system property strings[27] starts with
    * strings[21]. Otherwise the method returns null without loading anything.
    */
   public static Credentials getDefaultNativeCreds() {
      if (!getSystemProperty(strings[27]).startsWith(strings[21])) {
         return null;
      } else {
         loadNativeLibrary();
         Credentials credentials = null;
         Krb5Debug debug = new Krb5Debug(strings[0] + Thread.currentThread().getName() + strings[13]);
         // When the library did not load, no native method is called and null is returned.
         if (initialized) {
            if (isNativeCredsSupported()) {
               debug.out(9, strings[32]);
               credentials = acquireDefaultNativeCreds0();
            } else {
               debug.out(9, strings[31]);
               credentials = acquireDefaultNativeCreds();
            }

            if (Krb5Debug.on(9) && credentials != null) {
               debug.out(9, strings[25]);
               if (credentials.client != null) {
                  debug.out(9, strings[28] + credentials.client.getName());
                  debug.out(9, strings[24] + credentials.client.getRealm());
               }

               if (credentials.authTime != null) {
                  debug.out(9, strings[30] + credentials.authTime.getTime());
               }

               if (credentials.ticket != null) {
                  debug.out(9, strings[22] + credentials.ticket.getRealm());
               }
            }

            // A native ticket's realm becomes the process-wide default realm in Config, which
            // changes later realm resolution in acquireCreds and getServiceCreds; a failure there
            // is only logged. A client name without a realm also takes the ticket's realm.
            if (credentials != null && credentials.ticket != null) {
               Realm realm = credentials.ticket.getRealm();
               if (realm != null) {
                  try {
                     Config.getInstance().resetDefaultRealm(realm.toString());
                  } catch (KrbException e) {
                     if (Krb5Debug.on(9)) {
                        debug.out(9, strings[26]);
                     }
                  }

                  if (credentials.client != null && credentials.client.getRealm() == null) {
                     if (Krb5Debug.on(9)) {
                        debug.out(9, strings[23] + realm.toString());
                     }

                     try {
                        credentials.client.setRealm(realm.toString());
                     } catch (RealmException e) {
                        if (Krb5Debug.on(9)) {
                           debug.out(9, strings[33]);
                        }
                     }
                  }
               }
            }
         } else if (Krb5Debug.on(9)) {
            debug.out(9, strings[29]);
         }

         return credentials;
      }
   }

   /**
    * Null when the credential carries no authentication time.
    */
   public Date getAuthTime() {
      return this.authTime == null ? null : this.authTime.toDate();
   }

   /**
    * Compares the string returned by OsNameAction with strings[38], ignoring case.
    */
   private static boolean isNativeCredsSupported() {
      String osName = AccessController.doPrivileged(new OsNameAction());
      return osName.equalsIgnoreCase(strings[38]);
   }

   /**
    * Reads the property inside doPrivileged, so the lookup runs with this class's own permissions
    * rather than its callers'.
    */
   private static String getSystemProperty(String key) {
      return AccessController.doPrivileged(new SystemPropertyAction(key));
   }

   static {
      // Builds the message table once at class load. Every strings index used above must be below
      // 48.
      String[] table = new String[48];
      for (int index = 0; index < table.length; index++) {
         table[index] = decode("");
      }
      strings = table;
      // Both flags start false, so the first getDefaultNativeCreds call attempts the library load.
      initialized = false;
      initializing = false;
   }

   // Reverses the XOR obfuscation of the message table, using a repeating five-value key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 78;
               break;
            case 1:
               key = 40;
               break;
            case 2:
               key = 44;
               break;
            case 3:
               key = 55;
               break;
            default:
               key = 21;
               break;
         }
         // XOR is its own inverse, so applying the same key at the same position twice restores
         // the input character.
         chars[index] = (char)(chars[index] ^ key);
      }
      // Interning returns the canonical String for equal content, so equal table entries share one
      // object.
      return new String(chars).intern();
   }
}
