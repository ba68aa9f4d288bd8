/*
 * Builds and reads the Kerberos context-establishment tokens of the GSS mechanism. Each token is a
 * two-byte token ID followed by the ASN.1 encoding of an AP-REQ, AP-REP or KRB-ERROR. A role 1
 * token is serialized by encode; for a request built from credentials, encode first assembles the
 * authenticator checksum, encrypts an authenticator under the session key and caches the resulting
 * APReq. A role 2 token made from raw bytes is decoded by parse, which returns a fresh role 3
 * token of the matching kind. The kind field gates which getters may be called, and parseChecksum
 * fills the values that the role 3 getters return.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Checksum;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APRep;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KRBCred;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.RealmException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;

class Krb5MessageToken extends Krb5TokenSupport {

   private APRep reply = null;
   private APReq request = null;
   private KRBError error = null;
   private byte[] rawToken = null;
   /**
    * One of the KIND_ constants. A token built from raw bytes stays KIND_NONE, because parse
    * returns a new object instead of updating this one.
    */
   private int kind = KIND_NONE;
   /**
    * The constructors accept only 1, 2 and 3. encode requires 1, parse requires 2, and the
    * sequence-number, delegation and checksum getters require 3.
    */
   private int role = 0;

   public static final int GSS_CHECKSUM_TYPE = 32771;
   public static final int TOKEN_HEADER_LENGTH = 24;
   public static final int CONFOUNDER_LENGTH = 16;
   static final byte ZERO_BYTE2 = 0;
   /**
    * Each ID is TOKEN_ID_LENGTH (two) bytes long and is assigned in the static initializer.
    */
   public static final byte[] AP_REQ_TOKEN_ID;
   public static final byte[] AP_REP_TOKEN_ID;
   public static final byte[] KRB_ERROR_TOKEN_ID;
   public static final int TOKEN_ID_LENGTH = 2;
   static final int KIND_NONE = 0;
   static final int KIND_REQUEST = 1;
   static final int KIND_REPLY = 2;
   static final int KIND_ERROR = 3;
   private APOptions apOptions = null;
   private int authSeqNumber = 0;
   private Krb5ChannelBinding channelBindings = null;
   /**
    * The 16 bytes that follow the length field of a received checksum, copied out by
    * parseChecksum.
    */
   private byte[] authChecksum = null;
   /**
    * Written as the 4-byte field after the binding hash when a checksum is built, and read back
    * from that same position by parseChecksum.
    */
   private int tokenSeqNumber = 0;
   private KRBCred delegatedCreds = null;
   private Authenticator authenticator = null;
   private Credentials credentials = null;
   private byte[] tokenBody = null;
   private EncryptionKey subkey = null;

   private static final String MESSAGES[];

   Krb5MessageToken(int role, KRBError error) throws GSSException {
      super();
      if(role != 1 && role != 2 && role != 3) {
         I18NException.throwGSSException(11, 0, MESSAGES[30], new Integer[]{new Integer(role)});
      } else {
         this.role = role;
      }
      this.error = error;
      this.kind = KIND_ERROR;
   }

   /**
    * Copies length bytes starting at offset, so later changes to the caller's array do not reach
    * tokenBody. An offset or length past the array end makes arraycopy throw
    * IndexOutOfBoundsException. kind stays KIND_NONE.
    */
   Krb5MessageToken(int role, byte[] rawToken, int offset, int length) throws GSSException {
      super();
      if(role != 1 && role != 2 && role != 3) {
         I18NException.throwGSSException(11, 0, MESSAGES[19], new Integer[]{new Integer(role)});
      } else {
         this.role = role;
      }
      this.rawToken = rawToken;
      this.tokenBody = new byte[length];
      System.arraycopy(this.rawToken, offset, this.tokenBody, 0, length);
   }

   /**
    * Holds everything encode needs to build an AP-REQ itself; request stays null until the first
    * encode.
    */
   Krb5MessageToken(int role, APOptions apOptions, Credentials credentials, int authSeqNumber, Krb5ChannelBinding channelBindings, int tokenSeqNumber, KRBCred delegatedCreds, EncryptionKey subkey) throws GSSException {
      super();
      if(role != 1 && role != 2 && role != 3) {
         I18NException.throwGSSException(11, 0, MESSAGES[29], new Integer[]{new Integer(role)});
      } else {
         this.role = role;
      }
      this.kind = KIND_REQUEST;
      this.apOptions = apOptions;
      this.credentials = credentials;
      this.authSeqNumber = authSeqNumber;
      this.channelBindings = channelBindings;
      this.tokenSeqNumber = tokenSeqNumber;
      this.delegatedCreds = delegatedCreds;
      this.subkey = subkey;
   }

   Krb5MessageToken(int role, APRep reply) throws GSSException {
      super();
      if(role != 1 && role != 2 && role != 3) {
         I18NException.throwGSSException(11, 0, MESSAGES[13], new Integer[]{new Integer(role)});
      } else {
         this.role = role;
      }
      this.reply = reply;
      this.kind = KIND_REPLY;
   }

   /**
    * Used by parse for a received request. encode re-encodes such an APReq as it is, without
    * building a new authenticator.
    */
   Krb5MessageToken(int role, APReq request) throws GSSException {
      super();
      if(role != 1 && role != 2 && role != 3) {
         I18NException.throwGSSException(11, 0, MESSAGES[15], new Integer[]{new Integer(role)});
      } else {
         this.role = role;
      }
      this.request = request;
      this.kind = KIND_REQUEST;
   }

   @Override
   byte[] encode() throws GSSException {
      // Only role 1 tokens are serialized.
      if(this.role != 1) {
         I18NException.throwGSSException(11, 0, MESSAGES[26], new Integer[]{new Integer(this.role)});
      }
      try {
         byte[] tokenId = null;
         byte[] body = null;
         if(this.kind == KIND_REQUEST) {
            tokenId = AP_REQ_TOKEN_ID;
            // The first encode caches the built APReq here, so later calls reuse the same
            // authenticator and timestamp rather than building new ones.
            if(this.request != null) {
               body = this.request.asn1Encode();
            } else {
               byte[] checksumInput = this.buildChecksumInput();
               KerberosTime time = new KerberosTime(true);
               Realm realm = this.credentials.getClient().getRealm();
               // Realm fallback order: the client's realm, then the configured default realm, then
               // the server's realm.
               if(realm == null) {
                  try {
                     String defaultRealm = Config.getInstance().getDefaultRealm();
                     realm = new Realm(defaultRealm);
                  } catch(RealmException e) {
                     // A failure to read or parse the default realm is ignored. realm then stays
                     // null and the server's realm is used instead.
                     ;
                  } catch(KrbException e) {
                     ;
                  }
                  if(realm == null) {
                     realm = this.credentials.getServer().getRealm();
                  }
               }

               // The checksum type is the value of GSS_CHECKSUM_TYPE. The microsecond and time
               // fields come from the same KerberosTime, and the optional subkey and the sequence
               // number are carried into the authenticator.
               this.authenticator = new Authenticator(realm, this.credentials.getClient(), new Checksum(checksumInput, 32771), time.getMicroSeconds(), time, this.subkey, new Integer(this.authSeqNumber), null);
               EncryptedData encryptedAuthenticator;
               EncryptionKey sessionKey = this.credentials.getSessionKey();
               if(EncryptedData.isDesEncType(sessionKey.getEType())) {
                  encryptedAuthenticator = new EncryptedData(sessionKey, this.authenticator.asn1Encode(), 11);
               } else {
                  encryptedAuthenticator = new EncryptedData(sessionKey, this.authenticator.asn1Encode(), 11);
               }

               // The ticket from the credentials is placed beside the encrypted authenticator.
               this.request = new APReq(this.apOptions, this.credentials.getTicket(), encryptedAuthenticator);
               body = this.request.asn1Encode();
            }
         } else if(this.kind == KIND_REPLY && this.reply != null) {
            tokenId = AP_REP_TOKEN_ID;
            body = this.reply.asn1Encode();
         } else if(this.kind == KIND_ERROR && this.error != null) {
            tokenId = KRB_ERROR_TOKEN_ID;
            body = this.error.asn1Encode();
         } else {
            I18NException.throwGSSException(11, 0, MESSAGES[24], new Integer[]{new Integer(this.kind)});
         }

         // Output is the two ID bytes followed directly by the encoded body, with no length
         // prefix. For example, a 300-byte APReq yields 302 bytes starting 1, 0.
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         out.write(tokenId, 0, 2);
         out.write(body, 0, body.length);
         return out.toByteArray();
      } catch(GSSException e) {
         throw e;
      } catch(KrbException e) {
         I18NException.throwGSSException(11, e.returnCode(), MESSAGES[25], new String[]{e.toString()});
      } catch(Exception e) {
         I18NException.throwGSSException(11, 0, MESSAGES[27], new String[]{e.toString()});
      }
      return null;
   }

   int getKind() {
      return this.kind;
   }

   /**
    * Each getter checks the kind first, so asking a request token for its reply throws instead of
    * returning null.
    */
   APRep getReply() throws GSSException {
      if(this.kind != KIND_REPLY) {
         I18NException.throwGSSException(16, 0, MESSAGES[28], new Integer[]{new Integer(this.kind)});
      }
      return this.reply;
   }

   APReq getRequest() throws GSSException {
      if(this.kind != KIND_REQUEST) {
         I18NException.throwGSSException(16, 0, MESSAGES[0], new Integer[]{new Integer(this.kind)});
      }
      return this.request;
   }

   KRBError getError() throws GSSException {
      if(this.kind != KIND_ERROR) {
         I18NException.throwGSSException(16, 0, MESSAGES[12], new Integer[]{new Integer(this.kind)});
      }
      return this.error;
   }

   /**
    * Always throws for this token type.
    */
   byte[] getUnwrapped() throws GSSException {
      I18NException.throwGSSException(16, 0, MESSAGES[16], new String[]{MESSAGES[17]});
      return null;
   }

   // Builds the authenticator checksum: binding length, binding hash, flags and optional delegated credentials.
   private byte[] buildChecksumInput() throws GSSException {
      try {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         // The leading field is the binding length, fixed at 16, which is the size parseChecksum
         // insists on.
         byte[] lengthBytes = this.intToBytes4(16);
         out.write(lengthBytes, 0, lengthBytes.length);
         byte[] bindingBytes;
         if(this.channelBindings == null) {
            // With no channel bindings, Krb5ChannelBinding's null-binding encoding fills the same
            // slot.
            bindingBytes = Krb5ChannelBinding.encodeNull();
         } else {
            bindingBytes = this.channelBindings.hash();
         }

         out.write(bindingBytes, 0, bindingBytes.length);
         // With no delegation the result is 4 + 16 + 4 = 24 bytes when the hash is 16 bytes, which
         // is the form parseChecksum expects.
         byte[] flagBytes = this.intToBytes4(this.tokenSeqNumber);
         out.write(flagBytes, 0, flagBytes.length);
         // Delegation appends a 2-byte option value of 1, a 2-byte length and the encoded KRBCred.
         // For example, 100 credential bytes give 24 + 2 + 2 + 100 = 128 bytes.
         if(this.delegatedCreds != null) {
            byte[] optionBytes = this.intToBytes(1, 2);
            out.write(optionBytes, 0, optionBytes.length);
            byte[] credBytes = this.delegatedCreds.asn1Encode();
            out.write(this.intToBytes(credBytes.length, 2), 0, 2);
            out.write(credBytes, 0, credBytes.length);
         }

         return out.toByteArray();
      } catch(GSSException e) {
         throw e;
      } catch(KrbException e) {
         I18NException.throwGSSException(11, e.returnCode(), MESSAGES[3], new String[]{e.toString()});
      } catch(Exception e) {
         I18NException.throwGSSException(11, 0, MESSAGES[4], new String[]{e.toString()});
      }

      return null;
   }

   // Reads the fields laid out by buildChecksumInput back from a received checksum.
   void parseChecksum(byte[] checksum) throws GSSException {
      // 24 bytes is the fixed part: a 4-byte length, a 16-byte hash and a 4-byte field.
      if(checksum.length < 24) {
         I18NException.throwGSSException(10, 0, MESSAGES[10], new Integer[]{new Integer(checksum.length), new Integer(24)});
      }
      try {
         int offset = 0;
         // readInt4 reads from the start of the array, which holds the binding length at offset 0.
         int bindingLength = this.readInt4(checksum);
         if(bindingLength != 16) {
            throw new GSSException(10, 0, MESSAGES[11] + bindingLength + MESSAGES[6] + 16);
         }

         offset += 4;
         this.authChecksum = new byte[bindingLength];
         System.arraycopy(checksum, offset, this.authChecksum, 0, bindingLength);
         offset += bindingLength;
         byte[] flagBytes = new byte[4];
         System.arraycopy(checksum, offset, flagBytes, 0, flagBytes.length);
         this.tokenSeqNumber = this.readInt4(flagBytes);
         offset += 4;
         // Exactly 24 bytes means no delegation, and delegatedCreds keeps whatever value it
         // already had.
         if(checksum.length == 24) {
            return;
         }

         if(checksum.length < 28) {
            I18NException.throwGSSException(10, 0, MESSAGES[5], new Integer[]{new Integer(checksum.length), new Integer(28)});
         }

         // Steps over the 2-byte option field to reach the 2-byte credential length.
         offset += 2;
         byte[] lengthBytes = new byte[2];
         System.arraycopy(checksum, offset, lengthBytes, 0, lengthBytes.length);
         int credLength = this.readIntN(lengthBytes, 2);
         offset += 2;
         // The credential length must cover every remaining byte. With a 128-byte checksum it must
         // be 128 - 24 - 4 = 100.
         if(credLength != checksum.length - 24 - 4) {
            I18NException.throwGSSException(10, 0, MESSAGES[7], new Integer[]{new Integer(credLength), new Integer(checksum.length - 24 - 4)});
         }

         byte[] credBytes = new byte[credLength];
         System.arraycopy(checksum, offset, credBytes, 0, credBytes.length);
         this.delegatedCreds = new KRBCred(credBytes);
      } catch(GSSException e) {
         throw e;
      } catch(KrbException e) {
         I18NException.throwGSSException(11, e.returnCode(), MESSAGES[8], new String[]{e.toString()});
      } catch(Exception e) {
         I18NException.throwGSSException(11, 0, MESSAGES[9], new String[]{e.toString()});
      }

   }

   @Override
   Krb5TokenSupport parse() throws GSSException {
      // Only a role 2 token built from raw bytes is parsed. The result is a new role 3 token, and
      // this object is left unchanged.
      if(this.role != 2) {
         I18NException.throwGSSException(11, 0, MESSAGES[22], new Integer[]{new Integer(this.role)});
      }
      try {
         byte[] tokenId = new byte[2];
         // A body shorter than two bytes makes arraycopy throw, which the generic handler reports
         // with code 0.
         System.arraycopy(this.tokenBody, 0, tokenId, 0, tokenId.length);
         byte[] body = new byte[this.tokenBody.length - tokenId.length];
         System.arraycopy(this.tokenBody, tokenId.length, body, 0, body.length);
         if(Arrays.equals(tokenId, AP_REQ_TOKEN_ID)) {
            return new Krb5MessageToken(3, new APReq(body));
         } else if(Arrays.equals(tokenId, AP_REP_TOKEN_ID)) {
            return new Krb5MessageToken(3, new APRep(body));
         } else if(Arrays.equals(tokenId, KRB_ERROR_TOKEN_ID)) {
            return new Krb5MessageToken(3, new KRBError(body));
         } else {
            // The message shows the two ID bytes joined as decimal text, so bytes 4 and 0 appear
            // as 40.
            I18NException.throwGSSException(10, 0, MESSAGES[23], new String[]{Byte.toString(tokenId[0]) + Byte.toString(tokenId[1])});
            return null;
         }
      } catch(GSSException e) {
         throw e;
      } catch(KrbException e) {
         I18NException.throwGSSException(11, e.returnCode(), MESSAGES[20], new String[]{e.toString()});
      } catch(Exception e) {
         I18NException.throwGSSException(11, 0, MESSAGES[21], new String[]{e.toString()});
      }

      return null;
   }

   /**
    * Only encode sets the authenticator, so a request token produced by parse or by the APReq
    * constructor returns null here.
    */
   Authenticator getAuthenticator() throws GSSException {
      if(this.kind != KIND_REQUEST) {
         I18NException.throwGSSException(16, 0, MESSAGES[18], new Integer[]{new Integer(this.kind)});
      }
      return this.authenticator;
   }

   /**
    * Returns the value set by parseChecksum, or 0 if it has not run on this token.
    */
   int getTokenSeqNumber() throws GSSException {
      if(this.kind != KIND_REQUEST || this.role != 3) {
         I18NException.throwGSSException(16, 0, MESSAGES[1], new Integer[]{new Integer(this.kind), new Integer(this.role)});
      }
      return this.tokenSeqNumber;
   }

   KRBCred getDelegatedCreds() throws GSSException {
      if(this.kind != KIND_REQUEST || this.role != 3) {
         I18NException.throwGSSException(16, 0, MESSAGES[2], new Integer[]{new Integer(this.kind), new Integer(this.role)});
      }
      return this.delegatedCreds;
   }

   /**
    * Null until parseChecksum has run on this token.
    */
   byte[] getAuthChecksum() throws GSSException {
      if(this.kind != KIND_REQUEST || this.role != 3) {
         I18NException.throwGSSException(16, 0, MESSAGES[14], new Integer[]{new Integer(this.kind), new Integer(this.role)});
      }
      return this.authChecksum;
   }

   // Decodes the XOR-encoded message table once at class load.
   static
   {
      // The table holds 31 entries, one for each MESSAGES index from 0 to 30 used in this class.
      String[] encoded = new String[]{
         "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", ""
      };
      String[] messages = new String[31];
      for(int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         for(int pos = 0; pos < chars.length; pos++) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 123;
               break;
            case 1:
               key = 44;
               break;
            case 2:
               key = 120;
               break;
            case 3:
               key = 46;
               break;
            default:
               key = 95;
            }
            chars[pos] = (char)(chars[pos] ^ key);
         }
         // Interning lets equal message texts share one String instance.
         messages[index] = (new String(chars)).intern();
      }
      MESSAGES = messages;
      // The first byte identifies the kind (1 request, 2 reply, 3 error) and the second is always
      // zero. parse compares incoming IDs against these with Arrays.equals.
      AP_REQ_TOKEN_ID = new byte[]{(byte)1, (byte)0};
      AP_REP_TOKEN_ID = new byte[]{(byte)2, (byte)0};
      KRB_ERROR_TOKEN_ID = new byte[]{(byte)3, (byte)0};
   }
}
