/*
 * Accepts a Kerberos AP-REQ on the service side and publishes the keys it recovers; the AP-REQ
 * arrives either bare or inside a GSS-API initial-context token. init reads the token and login
 * settings from a configuration map and must run before invoke. invoke may log in through JAAS,
 * then finds the service's keys in the Subject, a keytab or the default source. It decrypts the
 * ticket and the authenticator, checks the authenticator against the ticket and parses a GSS
 * checksum. Results stay in instance fields until exportContext copies them into the caller's
 * output map. Map keys, log texts and exception texts are entries of a string table built once in
 * the static initializer.
 */
package com.ibm.security.krb5;

import com.ibm.misc.BASE64Decoder;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.EncTicketPart;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.LoginContext;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * Stateful consumer for one token: init fills the input fields, invoke fills the result fields,
 * and a later invoke on the same instance reuses them, so gssWrapped, once true, stays true and
 * checksumExtra keeps its last value when a newer checksum has no extension.
 */
public class KerberosTokenConsumer {
   private static final String decodedTag;
   /**
    * Set when the token came in a GSS-API frame; exportContext turns it into Integer 1, or Integer
    * 0 when false.
    */
   private boolean gssWrapped = false;
   private String keytabPath;
   private String serverName;
   private String realm;
   private String charsetName;
   /**
    * Either passed in through init or filled by a successful JAAS login in invoke; when set, its
    * credentials are searched before any keytab.
    */
   private Subject subject;
   /**
    * Chooses whether invoke tries loadCredentials on the subject first; invoke sets it after the
    * login step, and it starts false, so a run with neither a subject nor login data skips the
    * subject.
    */
   private boolean useSubjectCreds;
   private byte[] subKeyBytes;
   private byte[] sessionKeyBytes;
   /**
    * Bytes after the fixed 28-byte prefix of an extended GSS checksum, whose length is stated in
    * the checksum itself; the 24-byte short form leaves the field as it was.
    */
   private byte[] checksumExtra;
   /**
    * Key that decrypts the authenticator: taken from the ticket, or from the loaded credentials
    * when AP option bit 1 is set.
    */
   private EncryptionKey sessionKey;
   /**
    * Optional subkey carried in the authenticator; null when the authenticator has none.
    */
   private EncryptionKey subKey;
   /**
    * Service key chosen by the ticket's encryption type; buildKerberosKey turns it back into a
    * KerberosKey for export.
    */
   private EncryptionKey serviceKey;
   /**
    * Two-byte token id {1, 0} that must open the mechanism token inside a GSS frame, ahead of the
    * AP-REQ bytes.
    */
   private static final byte[] tokenIdBytes;
   private Authenticator authenticator = null;
   private Credentials credentials = null;
   private static final int ticketKeyUsage = 2;
   private static final int sessionKeyFlag = 1;
   private static final int noneFlag = 0;
   private static final int ticketEncUsage = 2;
   private static final int ticketDecUsage = 2;
   private static final int serviceTicketUsage = 2;
   private static final int ticketRetryUsage = 2;
   private static final int authenticatorUsage = 11;
   private static final int authenticatorAltUsage = 11;
   private static final int authenticatorKeyUsage = 11;
   private static final int authenticatorRetryUsage = 11;
   private static final int fallbackUsage = 8;
   public static final int CB_SIZE = 16;
   /**
    * Authenticator checksum type that invoke parses with the GSS layout; any other type is left
    * unparsed.
    */
   public static final int CKSUMTYPE_KRB = 32771;
   public static final int CKSUM_SIZE_MIN = 24;
   private Debug debug = new Debug();
   private String base64Token;
   private String clientName;
   private String password;
   private String clientRealm;
   private String loginContextName;
   private byte[] tokenBytes;
   private byte[] rawTokenBytes;
   /**
    * Mechanism OID a GSS-framed token must name; parsed from table entry 67 in the static
    * initializer and left null if that parse fails.
    */
   public static Oid MECH_TYPE_KRB5;
   /**
    * Table of 68 entries that serve as map keys, log prefixes and exception texts; code addresses
    * them by fixed index, so the order must not change.
    */
   private static String[] strings;

   /**
    * Copies the inputs from the configuration map into fields; keys are table entries. Call it
    * before invoke, since invoke reads only these fields.
    */
   public void init(Map map) throws Exception {
      this.keytabPath = (String)map.get(strings[44]);
      this.subject = (Subject)map.get(strings[54]);
      this.charsetName = (String)map.get(strings[53]);
      this.tokenBytes = (byte[])map.get(strings[52]);
      // Token sources take precedence in order: base64 text as bytes, then raw token bytes, then a
      // base64 string. Each later key is read only when the source just before it is null.
      this.rawTokenBytes = null;
      if (this.tokenBytes == null) this.rawTokenBytes = (byte[])map.get(strings[51]);

      this.base64Token = null;
      if (this.rawTokenBytes == null) this.base64Token = (String)map.get(strings[50]);

      // At least one token source must exist, or init fails before touching the login fields.
      if (this.tokenBytes == null && this.rawTokenBytes == null && this.base64Token == null) throw new RuntimeException(strings[49]);
      this.clientName = (String)map.get(strings[48]);
      this.password = (String)map.get(strings[47]);
      this.clientRealm = (String)map.get(strings[46]);
      this.loginContextName = (String)map.get(strings[45]);
   }

   /**
    * Decodes the token, decrypts ticket and authenticator, validates them and fills the key
    * fields, then writes the results into map. The map must be non-null and is only written after
    * every step has succeeded.
    */
   public void invoke(Map<String, Object> map) throws Exception {
      if (map == null) throw new RuntimeException(strings[4]);
      String clientPrincipal = null;
      if (this.clientName != null && this.clientRealm != null) clientPrincipal = this.clientName + "" + this.clientRealm;

      // A JAAS login runs only when no subject was supplied and a login context name, client name,
      // client realm and password are all present. The resulting subject replaces the null field
      // for this and later calls.
      if (this.subject == null && this.loginContextName != null && clientPrincipal != null && this.password != null) {
         this.debug.out(5, strings[15] + clientPrincipal);

         try {
            PasswordCallbackHandler callbackHandler = new PasswordCallbackHandler(this, clientPrincipal, this.password.toCharArray());
            LoginContext loginContext = new LoginContext(this.loginContextName, callbackHandler);
            loginContext.login();
            this.subject = loginContext.getSubject();
            this.setUseSubjectCreds(true);
         } catch (Exception ex) {
            // A failed login is not fatal: invoke carries on without subject credentials and later
            // falls back to a keytab or the default source.
            this.debug.out(5, strings[21] + clientPrincipal);
            this.setUseSubjectCreds(false);
         }
      } else if (this.subject != null) {
         // A caller-supplied subject is used as is, with no login.
         this.debug.out(5, strings[0]);
         this.setUseSubjectCreds(true);
      }

      // Any failure in this block, GSSExceptions included, leaves as a RuntimeException wrapping
      // the cause. exportContext is therefore reached only after every step succeeds.
      try {
         byte[] token = null;
         String tokenText;
         if (this.tokenBytes != null) {
            this.debug.out(5, strings[7]);
            // Without a configured charset the token text is decoded with the charset named by
            // table entry 12 before base64 decoding.
            if (this.charsetName != null) tokenText = new String(this.tokenBytes, this.charsetName);
            else tokenText = new String(this.tokenBytes, strings[12]);

            BASE64Decoder decoder = new BASE64Decoder();
            token = decoder.decodeBuffer(tokenText);
         } else if (this.rawTokenBytes != null) {
            this.debug.out(5, strings[18]);
            token = this.rawTokenBytes;
         } else if (this.base64Token != null) {
            this.debug.out(5, strings[24]);
            BASE64Decoder decoder = new BASE64Decoder();
            token = decoder.decodeBuffer(this.base64Token);
         }

         // Logs the decoded token as a hex dump at debug level 5 before any parsing.
         this.debug.out(5, strings[3] + (new HexDumpEncoder()).encodeBuffer(token));

         APReq apReq;
         // 0x6e is a bare AP-REQ, 0x60 a GSS-API framed token
         if (token[0] == 110) {
            this.debug.out(5, strings[9]);
            apReq = new APReq(token);
         } else {
            if (token[0] != 96) throw new RuntimeException(strings[11]);

            this.debug.out(5, strings[14]);
            // Recorded before header parsing, so a framed token that later fails still leaves the
            // flag set on this instance.
            this.gssWrapped = true;
            ByteArrayInputStream tokenStream = new ByteArrayInputStream(token);
            // TokenHeader reads the framing from tokenStream and leaves the stream positioned at
            // the mechanism token, which readFully then reads.
            TokenHeader header = new TokenHeader(tokenStream);
            Oid mechanism = header.getMechanism();
            this.debug.out(5, strings[20] + mechanism.toString());
            if (!mechanism.equals(MECH_TYPE_KRB5)) {
               Object[] args = new String[]{mechanism.toString(), MECH_TYPE_KRB5.toString()};
               I18NException.throwGSSException(2, 0, strings[26], args);
            }

            int mechTokenLen = header.getMechTokenLen();
            // A mechanism token needs at least the two id bytes; shorter lengths are rejected with
            // the same text as a wrong id.
            if (mechTokenLen < 2) throw new RuntimeException(strings[6]);
            byte[] mechToken = readFully(tokenStream, mechTokenLen);
            byte[] mechTokenCopy = new byte[mechTokenLen];
            System.arraycopy(mechToken, 0, mechTokenCopy, 0, mechTokenLen);
            byte[] tokenId = new byte[2];
            System.arraycopy(mechTokenCopy, 0, tokenId, 0, 2);
            // Splits the mechanism token: for a length of 300, bytes 0 and 1 are the id and the
            // remaining 298 bytes go to APReq.
            byte[] apReqBytes = new byte[mechTokenCopy.length - 2];
            System.arraycopy(mechTokenCopy, 2, apReqBytes, 0, mechTokenCopy.length - 2);
            if (!Arrays.equals(tokenId, tokenIdBytes)) throw new RuntimeException(strings[6]);
            apReq = new APReq(apReqBytes);
         }

         Ticket ticket = apReq.getTicket();
         APOptions apOptions = apReq.getOptions();
         EncryptedData encryptedPart = ticket.getEncryptedPart();
         // Realm and server name come from the unencrypted part of the ticket and are joined into
         // the principal name used for every credential lookup below.
         this.realm = ticket.getRealm().toString();
         this.debug.out(5, strings[17] + this.realm);
         this.serverName = ticket.getServer().getNameString();
         this.debug.out(5, strings[23] + this.serverName);
         String servicePrincipal = this.serverName + "" + this.realm;

         try {
            // Subject credentials are tried only when useSubjectCreds is true; a lookup that fails
            // or finds nothing leaves credentials null.
            if (this.getUseSubjectCreds()) {
               this.credentials = this.loadCredentials(servicePrincipal);
               if (this.credentials != null) this.debug.out(5, strings[2] + servicePrincipal);
            }
         } catch (Exception ex) {
            // Errors from the subject lookup are logged and swallowed so the keytab or default
            // lookup below still runs.
            ex.printStackTrace();
            this.debug.out(5, strings[8]);
            this.credentials = null;
         }

         // Fallback order: configured keytab file first, otherwise Credentials.getServiceCreds
         // with a null file.
         if (this.credentials == null && this.keytabPath != null) {
            this.debug.out(5, strings[13]);
            this.credentials = Credentials.getServiceCreds(servicePrincipal, new File(this.keytabPath));
         } else if (this.credentials == null) {
            this.debug.out(5, strings[19]);
            this.credentials = Credentials.getServiceCreds(servicePrincipal, (File)null);
         }

         // The service key must match the ticket's encryption type; getServiceKey picks it from
         // the loaded credentials.
         this.serviceKey = this.credentials.getServiceKey(encryptedPart.getEType());
         byte[] ticketPlain;
         // The ticket is decrypted with key usage 2. For DES, AES128 and AES256 types the
         // plaintext is also passed through reset(..., true) before ASN.1 parsing.
         if (encryptedPart.isDesEncType()) ticketPlain = encryptedPart.reset(encryptedPart.decrypt(this.serviceKey, 2), true);
         else if (encryptedPart.isAES128EncType()) ticketPlain = encryptedPart.reset(encryptedPart.decrypt(this.serviceKey, 2), true);
         else if (encryptedPart.isAES256EncType()) ticketPlain = encryptedPart.reset(encryptedPart.decrypt(this.serviceKey, 2), true);
         else {
            try {
               // Other encryption types try key usage 2 first and retry with usage 8 only when the
               // first attempt throws KrbException.
               ticketPlain = encryptedPart.decrypt(this.serviceKey, 2);
            } catch (KrbException ex) {
               ticketPlain = encryptedPart.decrypt(this.serviceKey, 8);
            }
         }

         EncTicketPart encTicketPart = new EncTicketPart(ticketPlain);
         this.sessionKey = encTicketPart.getEncryptionKey();
         // When AP option bit 1 is set, the session key comes from the loaded credentials rather
         // than from the decrypted ticket.
         if (apOptions.get(1)) this.sessionKey = this.credentials.getSessionKey();

         this.debug.out(5, strings[25]);
         EncryptedData encryptedAuthenticator = apReq.getEncryptedAuthenticator();
         this.subKey = null;
         byte[] authenticatorBytes;
         // The authenticator is decrypted with the session key and key usage 11; the encryption
         // type of the session key, not of the authenticator, picks whether reset runs.
         if (EncryptedData.isDesEncType(this.sessionKey.getEType())) authenticatorBytes = encryptedAuthenticator.reset((encryptedAuthenticator.decrypt(this.sessionKey, 11)), true);
         else if (EncryptedData.isAES128EncType(this.sessionKey.getEType())) authenticatorBytes = encryptedAuthenticator.reset((encryptedAuthenticator.decrypt(this.sessionKey, 11)), true);
         else if (EncryptedData.isAES256EncType(this.sessionKey.getEType())) authenticatorBytes = encryptedAuthenticator.reset((encryptedAuthenticator.decrypt(this.sessionKey, 11)), true);
         else authenticatorBytes = encryptedAuthenticator.decrypt(this.sessionKey, 11);

         this.authenticator = new Authenticator(authenticatorBytes);
         this.subKey = this.authenticator.getSubKey();
         // Validation runs before checksum parsing, so a client mismatch or a clock-skew failure
         // stops the call before any checksum data is stored.
         this.validateAuthenticator(this.authenticator, encTicketPart);
         if (this.authenticator.getChecksum() != null && this.authenticator.getChecksum().getType() == CKSUMTYPE_KRB) {
            // Checksum layout: binding length, bindings, flags, then optional delegation data
            try {
               int offset = 0;
               byte[] channelBindings = null;
               byte[] checksum = this.authenticator.getChecksum().getBytes();
               // The short form is 4 length bytes, 16 binding bytes and 4 flag bytes, 24 bytes in
               // total; anything shorter is rejected.
               if (checksum == null || checksum.length < 24) throw new RuntimeException(strings[16]);
               // Reads the first four bytes little-endian: {16, 0, 0, 0} gives 16, the only
               // accepted binding length.
               int bindingsLength = decodeLittleEndianInt(checksum);
               if (bindingsLength != 16) throw new RuntimeException(strings[5] + bindingsLength + strings[10] + 16);

               offset += 4;
               channelBindings = new byte[bindingsLength];
               System.arraycopy(checksum, offset, channelBindings, 0, channelBindings.length);
               offset += bindingsLength;
               byte[] flags = new byte[4];
               System.arraycopy(checksum, offset, flags, 0, flags.length);
               offset += 4;
               // Any checksum longer than 24 bytes must reach 28, because two more 2-byte fields
               // follow the flags.
               if (checksum.length != 24) {
                  if (checksum.length < 28) throw new RuntimeException(strings[16]);

                  // Skips two bytes at offsets 24 and 25, then reads the 2-byte little-endian
                  // length at offsets 26 and 27.
                  offset += 2;
                  byte[] delegLengthBytes = new byte[2];
                  System.arraycopy(checksum, offset, delegLengthBytes, 0, delegLengthBytes.length);
                  int delegLength = decodeLittleEndianBytes(delegLengthBytes, 2);
                  offset += 2;
                  // The stated length must cover exactly the rest of the checksum: a 128-byte
                  // checksum needs 128 - 24 - 4 = 100, copied from offset 28.
                  if (delegLength != checksum.length - 24 - 4) throw new RuntimeException(strings[22]);

                  this.checksumExtra = new byte[delegLength];
                  System.arraycopy(checksum, offset, this.checksumExtra, 0, this.checksumExtra.length);
               }
            } catch (Exception ex) {
               throw ex;
            }
         }

         // Raw key bytes are taken here for export; subKeyBytes is reset so no subkey from an
         // earlier call is exported.
         this.sessionKeyBytes = this.sessionKey.getBytes();
         this.subKeyBytes = null;
         if (this.subKey != null) {
            this.subKeyBytes = this.subKey.getBytes();
            this.debug.out(5, strings[1]);
         }

      } catch (Exception ex) {
         ex.printStackTrace();
         throw new RuntimeException(ex);
      }

      // Runs outside the try block, only after decoding and validation have both finished.
      this.exportContext(map);
   }

   /**
    * Puts each result into map under a table key, mostly paired with a second entry that holds the
    * value's class name. Optional results that are null or absent are skipped rather than written
    * as null.
    */
   private void exportContext(Map<String, Object> map) {
      Object value;
      String typeName;
      // The wrap flag is always written, as Integer 1 for a framed token and Integer 0 for a bare
      // AP-REQ.
      if (this.isGssWrapped()) {
         value = new Integer(1);
         typeName = new String(value.getClass().getName());
         map.put(strings[32], value);
         map.put(strings[30], typeName);
      } else {
         value = new Integer(0);
         typeName = new String(value.getClass().getName());
         map.put(strings[32], value);
         map.put(strings[30], typeName);
      }

      if (this.sessionKeyBytes != null) {
         value = this.sessionKeyBytes;
         // For byte arrays getClass().getName() yields the JVM array name "[B", so that string is
         // what the type entry holds.
         typeName = new String(value.getClass().getName());
         map.put(strings[29], value);
         map.put(strings[43], typeName);
      }

      if (this.subKeyBytes != null) {
         value = this.subKeyBytes;
         typeName = new String(value.getClass().getName());
         map.put(strings[42], value);
         map.put(strings[41], typeName);
      }

      // The delegation bytes are written without a companion type-name entry.
      if (this.checksumExtra != null) {
         value = this.checksumExtra;
         map.put(strings[40], value);
      }

      // The service key is exported as a KerberosKey, or skipped when building it fails.
      KerberosKey kerberosKey = this.buildKerberosKey();
      if (kerberosKey != null) {
         value = kerberosKey;
         typeName = new String(value.getClass().getName());
         map.put(strings[39], value);
         map.put(strings[38], typeName);
      }

      // Encryption types are boxed as Integer, with their class name beside them, like the other
      // entries.
      if (this.sessionKey != null) {
         value = new Integer(this.getSessionKeyEType());
         typeName = new String(value.getClass().getName());
         map.put(strings[37], value);
         map.put(strings[36], typeName);
      }

      if (this.subKey != null) {
         value = new Integer(this.getSubKeyEType());
         typeName = new String(value.getClass().getName());
         map.put(strings[35], value);
         map.put(strings[34], typeName);
      }

      // The subject is exported whether it was passed in or came from the JAAS login.
      if (this.subject != null) {
         value = this.subject;
         typeName = new String(value.getClass().getName());
         map.put(strings[33], value);
         map.put(strings[31], typeName);
      }

   }

   Subject getSubject() {
      return this.subject;
   }

   /**
    * Public, so a caller can force or disable the subject lookup; invoke overwrites it whenever it
    * logs in or is given a subject.
    */
   public void setUseSubjectCreds(boolean useSubjectCreds) {
      this.useSubjectCreds = useSubjectCreds;
   }

   private boolean getUseSubjectCreds() {
      return this.useSubjectCreds;
   }

   private boolean isGssWrapped() {
      return this.gssWrapped;
   }

   /**
    * Reads bytes 3 down to 0, shifting left 8 each time, so index 0 ends as the low byte: {0x10,
    * 0x00, 0x00, 0x00} gives 16. The array needs at least four bytes.
    */
   static int decodeLittleEndianInt(byte[] bytes) {
      int value = 0;

      for(int index = 4; --index >= 0; value = value << 8 | bytes[index] & 255) {
      }

      return value;
   }

   /**
    * Same little-endian read over the first length bytes, capped at 4, with 0 returned for a
    * negative length: {0x64, 0x00} with length 2 gives 100, and length 0 gives 0.
    */
   static int decodeLittleEndianBytes(byte[] bytes, int length) {
      int count = length;
      if (length > 4) {
         count = 4;
      } else if (length < 0) {
         return 0;
      }

      int value = 0;

      while(--count >= 0) {
         value = value << 8 | bytes[count] & 255;
      }

      return value;
   }

   /**
    * Wraps the service key with the service principal name; returns null when no service key was
    * found or construction throws.
    */
   private KerberosKey buildKerberosKey() {
      KerberosKey key = null;

      try {
         if (this.serviceKey != null) {
            Integer keyVersion = this.serviceKey.getKeyVersionNumber();
            // A missing key version number is exported as version 0.
            key = new KerberosKey(new KerberosPrincipal(this.serverName + "" + this.realm), this.serviceKey.getBytes(), this.serviceKey.getEType(), keyVersion != null ? keyVersion : 0);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
         key = null;
      }

      return key;
   }

   /**
    * Returns 0 for a missing key, but exportContext only calls it when the key exists.
    */
   private int getSessionKeyEType() {
      return this.sessionKey != null ? this.sessionKey.getEType() : 0;
   }

   private int getSubKeyEType() {
      return this.subKey != null ? this.subKey.getEType() : 0;
   }

   /**
    * Checks the decrypted authenticator against the decrypted ticket part. Each failed check
    * throws a GSSException with its own major and minor codes, in this order: client match, clock
    * skew, start time, end time, then ticket flag 7.
    */
   private void validateAuthenticator(Authenticator auth, EncTicketPart ticketPart) throws GSSException {
      KerberosTime authTime = auth.getTime();
      PrincipalName authClient = auth.getClient();
      PrincipalName ticketClient = ticketPart.getClient();

      try {
         // Microseconds are merged into the time before the skew test so the comparison uses the
         // full timestamp.
         authTime.setMicroSeconds(auth.getMicroSeconds());
         // Missing realms are filled from the enclosing structure so that the principal comparison
         // below sees both realms; a failure here becomes major code 11.
         if (authClient.getRealm() == null) authClient.setRealm(auth.getRealm());

         if (ticketClient.getRealm() == null) ticketClient.setRealm(ticketPart.getClientRealm());
      } catch (KrbException ex) {
         Object[] args = new String[]{ex.toString()};
         I18NException.throwGSSException(11, ex.returnCode(), strings[55], args);
      } catch (Exception ex) {
         Object[] args = new String[]{ex.toString()};
         I18NException.throwGSSException(11, 0, strings[59], args);
      }

      // Client name mismatch throws minor code 36; the message includes the ticket client only
      // when it exists.
      if (!authClient.equals(ticketClient)) {
         String ticketClientName = null;
         if (ticketClient != null) ticketClientName = ticketClient.toString();

         if (ticketClientName != null) {
            Object[] args = new String[]{authClient.toString(), ticketClientName};
            I18NException.throwGSSException(10, 36, strings[56], args);
         } else {
            Object[] args = new String[]{authClient.toString()};
            I18NException.throwGSSException(10, 36, strings[60], args);
         }
      }

      // The authenticator time must lie within the allowed clock skew of now, else minor code 37.
      if (!authTime.inClockSkew()) {
         Object[] args = new Date[]{authTime.toDate()};
         I18NException.throwGSSException(10, 37, strings[57], args);
      }

      // A ticket without a start time is judged by its auth time instead.
      KerberosTime startTime = ticketPart.getStartTime();
      if (startTime == null) startTime = ticketPart.getAuthTime();

      KerberosTime now = new KerberosTime(true);
      // A ticket that becomes valid later than now plus skew is rejected with minor code 33.
      if (startTime.greaterThanWRTClockSkew(now)) {
         Object[] args = new Date[]{startTime.toDate(), now.toDate()};
         I18NException.throwGSSException(10, 33, strings[61], args);
      }

      // A ticket whose end time is earlier than now minus skew is rejected with minor code 32.
      if (now.greaterThanWRTClockSkew(ticketPart.getEndTime())) {
         Object[] args = new Date[]{now.toDate(), ticketPart.getEndTime().toDate()};
         I18NException.throwGSSException(10, 32, strings[58], args);
      }

      TicketFlags ticketFlags = ticketPart.getTicketFlags();
      // A set ticket flag 7 also throws minor code 33; a null flag set passes.
      if (ticketFlags != null && ticketFlags.get(7)) I18NException.throwGSSException(10, 33, strings[62]);

   }

   /**
    * Reads exactly length bytes in a single read call. A negative length, a length above
    * available() or a short read all throw GSSException major 10.
    */
   private byte[] readFully(InputStream in, int length) throws GSSException {
      int available = 0;

      try {
         available = in.available();
      } catch (Exception ex) {
         Object[] args = new String[]{ex.toString()};
         I18NException.throwGSSException(10, 0, strings[27], args);
      }

      if (length < 0 || length > available) {
         Object[] args = new Integer[]{new Integer(length), new Integer(available)};
         I18NException.throwGSSException(10, 0, strings[28], args);
         throw new RuntimeException(strings[28]);
      }

      byte[] buffer = new byte[length];
      int count = 0;

      try {
         // Only one read is made, so the call relies on the stream delivering all requested bytes
         // at once; a partial read fails the count check below.
         count = in.read(buffer, 0, buffer.length);
      } catch (Exception ex) {
         Object[] args = new String[]{ex.toString()};
         I18NException.throwGSSException(10, 0, strings[27], args);
      }

      if (count != length) {
         Object[] args = new Integer[]{new Integer(length), new Integer(count)};
         I18NException.throwGSSException(10, 0, strings[28], args);
      }

      return buffer;
   }

   /**
    * Builds Credentials for servicePrincipal from the subject through two privileged actions, one
    * whose result is taken as service keys and one as a service ticket. A ticket produces full
    * credentials, with any keys attached; keys alone produce key-only credentials. With neither,
    * it throws GSSException major 13.
    */
   private Credentials loadCredentials(String servicePrincipal) throws GSSException {
      Credentials creds = null;
      KerberosKey[] serviceKeys = null;
      KerberosTicket serviceTicket = null;
      EncryptionKey[] encKeys = null;
      String principal = servicePrincipal;

      try {
         ServiceKeysAction keysAction = new ServiceKeysAction(this, servicePrincipal);
         serviceKeys = AccessController.doPrivileged(keysAction);
      } catch (PrivilegedActionException ex) {
         // The cause of a PrivilegedActionException is rethrown cast to GSSException.
         throw (GSSException)ex.getException();
      }

      try {
         ServiceTicketAction ticketAction = new ServiceTicketAction(this, principal);
         serviceTicket = AccessController.doPrivileged(ticketAction);
      } catch (PrivilegedActionException ex) {
         throw (GSSException)ex.getException();
      }

      int index;
      if (serviceTicket != null) {
         if (serviceKeys != null) {
            encKeys = new EncryptionKey[serviceKeys.length];

            for(index = 0; index < serviceKeys.length; ++index) {
               // Each KerberosKey becomes an EncryptionKey that keeps its bytes, key type and
               // version number, in the same order.
               encKeys[index] = new EncryptionKey(serviceKeys[index].getEncoded(), serviceKeys[index].getKeyType(), new Integer(serviceKeys[index].getVersionNumber()));
            }
         }

         KerberosTicket ticket = serviceTicket;

         try {
            // The ticket's encoding, names, session key, flags, times and addresses are copied
            // into a Credentials object; a build failure becomes major code 13.
            creds = new Credentials(ticket.getEncoded(), ticket.getClient().getName(), ticket.getServer().getName(), ticket.getSessionKey().getEncoded(), ticket.getSessionKeyType(), ticket.getFlags(), ticket.getAuthTime(), ticket.getStartTime(), ticket.getEndTime(), ticket.getRenewTill(), ticket.getClientAddresses());
         } catch (KrbException ex) {
            Object[] args = new String[]{ex.toString()};
            I18NException.throwGSSException(13, 0, strings[65], args);
         } catch (Exception ex) {
            Object[] args = new String[]{ex.toString()};
            I18NException.throwGSSException(13, 0, strings[63], args);
         }

         // Service keys are attached only when both the ticket credentials and the key array
         // exist; failure here is major code 11.
         if (creds != null && encKeys != null) try {
            creds.setServiceKeys(encKeys);
         } catch (Exception ex) {
            Object[] args = new String[]{ex.toString()};
            I18NException.throwGSSException(11, 0, strings[66], args);
         }
      } else if (serviceKeys != null) {
         // Without a ticket the keys alone are used, and the principal name is taken from the
         // first key.
         encKeys = new EncryptionKey[serviceKeys.length];

         for(index = 0; index < serviceKeys.length; ++index) {
            encKeys[index] = new EncryptionKey(serviceKeys[index].getEncoded(), serviceKeys[index].getKeyType(), new Integer(serviceKeys[index].getVersionNumber()));
         }

         try {
            creds = new Credentials(serviceKeys[0].getPrincipal().getName(), encKeys);
         } catch (KrbException ex) {
            Object[] args = new String[]{ex.toString()};
            I18NException.throwGSSException(13, 0, strings[65], args);
         }
      }

      // Reached with null creds when neither a ticket nor keys were found, or a build failure left
      // creds unset.
      if (creds == null) I18NException.throwGSSException(13, 0, strings[64], new String[]{principal});

      return creds;
   }

   /**
    * Static accessors give code outside the instance read and write access to the subject, the
    * useSubjectCreds flag and the debug logger.
    */
   static Subject getSubject(KerberosTokenConsumer consumer) {
      return consumer.subject;
   }

   static boolean peekUseSubjectCreds(KerberosTokenConsumer consumer) {
      return consumer.useSubjectCreds;
   }

   /**
    * Returns the subject it stores, so a caller can assign and use it in one expression.
    */
   static Subject setSubject(KerberosTokenConsumer consumer, Subject subject) {
      consumer.subject = subject;
      return subject;
   }

   static Debug getDebug(KerberosTokenConsumer consumer) {
      return consumer.debug;
   }

   /**
    * A one-character input has its only character XORed with 23; empty and longer inputs are
    * returned unchanged, because the loop always breaks on its first pass.
    */
   private static char[] toXorMaskChars(String text) {
      char[] chars = text.toCharArray();

      int length;
      while((length = chars.length) < 2) {
         if (length == 0) {
            break;
         }

         chars[0] ^= 23;
         break;
      }

      return chars;
   }

   // Unmasks every character with a repeating five-value key
   private static String xorCharsToString(char[] chars) {
      // Index mod 5 picks the key value, so positions 0, 5 and 10 share one value; intern makes
      // equal results share one String instance.
      for (int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] ^ (index % 5 == 0 ? 75 : (index % 5 == 1 ? 84 : (index % 5 == 2 ? 47 : (index % 5 == 3 ? 54 : 23)))));
      }

      return (new String(chars)).intern();
   }

   /**
    * Same one-character rule as toXorMaskChars, but with 78 as the key value.
    */
   private static char[] toFlipMaskChars(String text) {
      char[] chars = text.toCharArray();

      int length;
      while((length = chars.length) < 2) {
         if (length == 0) {
            break;
         }

         chars[0] ^= 78;
         break;
      }

      return chars;
   }

   // Unmasks every character with a repeating five-value key
   private static String flipCharsToInterned(char[] chars) {
      for (int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] ^ (index % 5 == 0 ? 37 : (index % 5 == 1 ? 41 : (index % 5 == 2 ? 45 : (index % 5 == 3 ? 57 : 78)))));
      }

      return (new String(chars)).intern();
   }

   static {
      // Each entry runs the same four-step chain: flip mask, flip unmask, XOR mask, XOR unmask.
      // The table is published to strings only after all 68 entries are built.
      String[] decoded = new String[68];
      decodedTag = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[0] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[1] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[2] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[3] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[4] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[5] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[6] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[7] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[8] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[9] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[10] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[11] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[12] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[13] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[14] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[15] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[16] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[17] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[18] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[19] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[20] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[21] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[22] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[23] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[24] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[25] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[26] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[27] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[28] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[29] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[30] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[31] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[32] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[33] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[34] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[35] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[36] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[37] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[38] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[39] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[40] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[41] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[42] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[43] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[44] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[45] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[46] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[47] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[48] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[49] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[50] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[51] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[52] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[53] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[54] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[55] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[56] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[57] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[58] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[59] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[60] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[61] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[62] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[63] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[64] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[65] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[66] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      decoded[67] = xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars(""))));
      // Assigned before the OID parse below because that parse reads entry 67.
      strings = decoded;
      // Token id that invoke compares against the first two bytes of a framed mechanism token.
      tokenIdBytes = new byte[]{1, 0};

      try {
         // A parse failure is only logged, leaving MECH_TYPE_KRB5 null for later use.
         MECH_TYPE_KRB5 = new Oid(strings[67]);
      } catch (Exception ex) {
         (new Debug()).out(5, xorCharsToString(toXorMaskChars(flipCharsToInterned(toFlipMaskChars("")))) + ex);
      }

   }
}
