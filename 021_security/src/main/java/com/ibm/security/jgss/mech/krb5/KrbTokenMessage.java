/*
 * Builds and parses the Kerberos tokens carried inside a GSS context exchange: an AP-REQ, an
 * AP-REP or a KRB-ERROR, each framed as a two-byte token id followed by the ASN.1 encoding. An
 * outgoing request is assembled lazily in toBytes from stored credentials, options, sequence
 * number, channel bindings, flags, delegation credential and subkey. The checksum that goes into
 * its authenticator comes from buildChecksumInput. An incoming raw token is split by
 * getCounterpart into a new instance holding the decoded message. readFields parses that checksum
 * layout back into flags, digest and delegation credential. The state field records which message
 * an instance holds, and tokenType (1, 2 or 3) gates which operations are allowed.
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

/**
 * Each instance is tied to one tokenType. Type 1 may be serialized by toBytes, type 2 may be split
 * by getCounterpart, and type 3 is the kind getCounterpart returns and the only kind whose flags,
 * delegation credential and payload getters succeed.
 */
class KrbTokenMessage extends Krb5Token {

     /**
      * Checksum type put on the authenticator checksum built from buildChecksumInput.
      */
     public static final int GSS_CHECKSUM_TYPE = 32771;

     /**
      * Fixed part of the checksum field: 4-byte length plus 16-byte digest plus 4-byte flags, so
      * 24 bytes.
      */
     public static final int HEADER_LENGTH = 24;
    /**
     * Used by readFields as the size of the digest field that it copies into payload.
     */
    public static final int CONFOUNDER_LENGTH = 16;
     static final byte FLAG_NONE2 = 0;

    /**
     * Two-byte prefixes written before the ASN.1 encoding; getCounterpart compares the first two
     * bytes of a body against these to pick the decoder.
     */
    public static final byte[] AP_REQ_ID = { 1, 0 };
    public static final byte[] AP_REP_ID = { 2, 0 };
    public static final byte[] KRB_ERROR_ID = { 3, 0 };

    public static final int TOKEN_ID_LENGTH = 2;
 
    /**
     * Values of state; only the raw-bytes constructor leaves it at STATE_UNSET.
     */
    static final int STATE_UNSET = 0;
    static final int STATE_REQ   = 1;
    static final int STATE_REP   = 2;
    static final int STATE_ERROR = 3;
   
    private APRep apRep=null;
    private APReq apReq=null;
    private KRBError krbError = null;
    private byte[] rawBytes=null;
    private int state = STATE_UNSET;
    private APOptions apOptions = null;
    private int seqNumber=0;
    private ChannelBindingDigest hostAddresses = null;
    private byte[] payload = null;
  private int flags = FLAG_NONE2;
  private KRBCred krbCred = null;
  private Authenticator authenticator = null;
  private Credentials credentials = null;
  private byte[] body = null;
  private EncryptionKey subKey = null;

     /**
      * Set only when the constructor's argument is 1, 2 or 3; any other value is reported as a
      * GSSException failure.
      */
     private int tokenType;

    private static final String[] MESSAGES;

    
    /**
     * Stores the parts of an outgoing AP-REQ without encoding anything; toBytes builds the
     * authenticator and APReq from them on first use.
     */
    KrbTokenMessage(int tokenType, APOptions apOptions, Credentials credentials, int seqNumber, ChannelBindingDigest hostAddresses, int flags, KRBCred krbCred, EncryptionKey subKey) throws GSSException
    {
           if ((tokenType == 1) ||
                   (tokenType == 2) ||
                   (tokenType == 3))
               this.tokenType = tokenType;
           else
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[10], new Integer[] { new Integer(tokenType) });

          state = STATE_REQ;
          this.apOptions = apOptions;
          this.credentials = credentials;
          this.seqNumber = seqNumber;
          this.hostAddresses = hostAddresses;
          this.flags = flags;
          this.krbCred = krbCred;
          this.subKey = subKey;
    }

    /**
     * Wraps an already decoded AP-REQ, so toBytes re-encodes it instead of building a new one.
     */
    KrbTokenMessage(int tokenType, APReq request) throws GSSException{
           if ((tokenType == 1) ||
                   (tokenType == 2) ||
                   (tokenType == 3))
               this.tokenType = tokenType;
           else
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[6], new Integer[] { new Integer(tokenType) });
        apReq=request;
        state = STATE_REQ;
    }
    
    /**
     * Wraps a decoded AP-REP; state STATE_REP makes getApRep the matching getter.
     */
    KrbTokenMessage(int tokenType, APRep reply) throws GSSException{
           if ((tokenType == 1) ||
                   (tokenType == 2) ||
                   (tokenType == 3))
               this.tokenType = tokenType;
           else
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[8], new Integer[] { new Integer(tokenType) });
       apRep = reply;
        state = STATE_REP;
    }
    /**
     * Wraps a decoded KRB-ERROR; only getError succeeds for this state.
     */
    KrbTokenMessage(int tokenType, KRBError error) throws GSSException {
           if ((tokenType == 1) ||
                   (tokenType == 2) ||
                   (tokenType == 3))
               this.tokenType = tokenType;
           else
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[23], new Integer[] { new Integer(tokenType) });
        this.krbError = error;
        state = STATE_ERROR;
    }
    
    /**
     * Keeps the whole array in rawBytes and copies len bytes starting at offset into body, which
     * getCounterpart later splits; state stays STATE_UNSET. A range outside token makes arraycopy
     * throw.
     */
    KrbTokenMessage(int tokenType, byte[] token, int offset, int len) throws GSSException
    {
           if ((tokenType == 1) ||
                   (tokenType == 2) ||
                   (tokenType == 3))
               this.tokenType = tokenType;
           else
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[5], new Integer[] { new Integer(tokenType) });

     rawBytes = token;
     body = new byte[len];
     System.arraycopy(rawBytes,offset,body,0,len);
    }

    
    @Override
     byte[] toBytes() throws GSSException
    {
           // Only type 1 tokens are serialized; other types fail before any encoding.
           if (tokenType != 1)
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[26], new Integer[] { new Integer(tokenType) });

         byte[] result = null;
         byte[] idToUse = null;
         byte[] token = null;
         try
         {
                if (state==STATE_REQ) {
                    idToUse = AP_REQ_ID;
                   if (apReq != null)
                      token = apReq.asn1Encode();
                   else
                   {
                      // First call with no stored APReq: build the authenticator from the checksum
                      // bytes, the current time and the sequence number, encrypt it with the
                      // ticket's session key, and keep the resulting APReq.
                      byte[] cksumBytes = buildChecksumInput();
                      KerberosTime ctime = KerberosTime.now();
                   Realm clientRealm=credentials.getClient().getRealm();

                      // Realm fallback order: the client principal's realm, then the configured
                      // default realm, then the server principal's realm. Realm or Krb exceptions
                      // from the default lookup are swallowed, so a failure there falls through to
                      // the server realm.
                      if (clientRealm==null    )
                      { //if realm is not defined, try the default realm
                        try
                        {
                           String defaultRealmName = Config.getInstance().getDefaultRealm();

                           clientRealm=   new Realm  ( defaultRealmName );
                        }
                        catch (RealmException re)
                        {
                        }
                        catch (KrbException ke)
                        {
                        }
                        if (clientRealm==null) //If default realm is not defined, then use the server's realm
                          clientRealm = credentials.getServer().getRealm();
                      }

                      // The authenticator is kept in the field so getAuthenticator can return it
                      // later; its timestamp and microseconds come from the same ctime value.
                      authenticator = new Authenticator( credentials.getClient(), new Checksum(cksumBytes, GSS_CHECKSUM_TYPE), ctime.getMicroSeconds(), ctime, subKey, new Integer(seqNumber), null );

                     EncryptedData encAPReqAuthenticator = null;


                           EncryptionKey key = credentials.getSessionKey();
                           if (EncryptedData.isDesEncType(key.getEType()))
                           {  // DES session key
                              encAPReqAuthenticator = new EncryptedData(key, authenticator.asn1Encode(), 11);
                           }
                           else
                           {  // other session key types
                              encAPReqAuthenticator = new EncryptedData(key, authenticator.asn1Encode(), 11);
                           }


                      // Because apReq is now set, later calls take the apReq != null branch and
                      // re-encode this same request. The timestamp therefore stays fixed after the
                      // first call.
                      apReq = new APReq(apOptions, credentials.getTicket(), encAPReqAuthenticator);
                      token = apReq.asn1Encode();
                   }
                } else if (state==STATE_REP && apRep!=null) {
                    idToUse = AP_REP_ID;
                    token = apRep.asn1Encode();
                } else if (state==STATE_ERROR && krbError!=null) {
                    idToUse = KRB_ERROR_ID;
                    token = krbError.asn1Encode();
                } else {
                    I18NException.throwGSSException(GSSException.FAILURE, 0,MESSAGES[25],new Integer[] { new Integer(state)});
                }

               // Output is the two-byte id followed by the encoding. For example, an AP-REP whose
               // encoding is n bytes yields n + 2 bytes starting with 2, 0.
               ByteArrayOutputStream stream= new ByteArrayOutputStream();
               stream.write(idToUse,0,TOKEN_ID_LENGTH);
               stream.write(token, 0, token.length);
               result = stream.toByteArray();

         } catch (GSSException gsse){
             throw gsse;
         } catch (KrbException kre){
             // GSSExceptions pass through unchanged; Kerberos errors keep their return code as the
             // minor code, and anything else becomes FAILURE with minor code 0.
             I18NException.throwGSSException(GSSException.FAILURE, kre.returnCode(), MESSAGES[28],new String[] {kre.toString()});
          } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[27], new String[] { e.toString()});
        }
        return result;
    }
    
    
    
    
    @Override
    Krb5Token getCounterpart() throws GSSException{


           // Only type 2 tokens are split; the returned token is always type 3.
           if (tokenType != 2)
               I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[12], new Integer[] { new Integer(tokenType) });
           

      try
      {
         byte[] idToRead = new byte[2];

         // The first two body bytes are the id and the rest is the message encoding. A body
         // shorter than two bytes makes arraycopy throw, which the last catch turns into FAILURE.
         System.arraycopy(body, 0, idToRead, 0, 2);
         
         byte[] substrB = new byte[body.length-2];
         System.arraycopy(body, 2, substrB, 0, body.length-2);
         
          if (Arrays.equals(idToRead, AP_REQ_ID)){
              return new KrbTokenMessage(3, new APReq(substrB));
           } else  if (Arrays.equals(idToRead, AP_REP_ID)){
              return new KrbTokenMessage(3,new APRep(substrB));
           } else  if (Arrays.equals(idToRead, KRB_ERROR_ID)){
                return new KrbTokenMessage(3, new KRBError(substrB));
           }else{
              // An unknown id is reported as its two bytes written in decimal and joined. For
              // example, bytes 4 and 0 appear as "40".
              I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,MESSAGES[14],new String[] {Byte.toString(idToRead[0])+Byte.toString(idToRead[1])});
           }
      } catch (GSSException gsse){
         throw gsse;
      } catch (KrbException kre){
         I18NException.throwGSSException(GSSException.FAILURE, kre.returnCode(),MESSAGES[13],new String[] {kre.toString()});
      } catch (Exception e) {
         I18NException.throwGSSException(GSSException.FAILURE, 0, MESSAGES[15], new String[] { e.toString()});
      }
      return null;
   
    }

    int getState()
    {
        return state;
    }

    
    /**
     * Each typed getter returns its message only in the matching state; otherwise it reports
     * UNAVAILABLE with the current state.
     */
    APRep getApRep() throws GSSException
    {
     if (state==STATE_REP)
        return apRep;
     else
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[3],new Integer[] {new Integer(state)});
     return null;

 }
    
 APReq getApReq() throws GSSException
 {
     if (state==STATE_REQ)
         return apReq;
     else
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[7],new Integer[] {new Integer(state)});
       return null;
 }


 KRBError getError() throws GSSException
 {
     if (state==STATE_ERROR)
         return krbError;
     else
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[24],new Integer[] {new Integer(state)});
     return null;
 }


 // not available for this token
 byte[] getRawData() throws GSSException
 {
     // Always reports UNAVAILABLE; callers must use the typed getters instead.
     I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[29],new String[] {MESSAGES[30]});
     return null;
 }


    
    /**
     * Layout: 4-byte value 16, 16-byte binding digest, 4-byte flags and, with delegation, a 2-byte
     * type 1, a 2-byte length and the KRB_CRED encoding. Without delegation this is 24 bytes; with
     * a 300-byte KRB_CRED it is 24 + 4 + 300 = 328.
     */
    private byte[] buildChecksumInput() throws GSSException
    {
     ByteArrayOutputStream cksumDataStream = null;
     try
     {
        cksumDataStream = new ByteArrayOutputStream();

        byte[] cksumData = null;


       cksumData = intToBytes(16);
       cksumDataStream.write(cksumData, 0, cksumData.length);

       // With no channel bindings, the zero digest fills the 16-byte slot so the layout keeps the
       // same size.
       if (hostAddresses == null)
       {
        cksumData = ChannelBindingDigest.zeroDigest();
           cksumDataStream.write(cksumData, 0, cksumData.length);
       }
       else
       {
           // The bindings are serialized before their digest is taken.
           hostAddresses.serialize();
        cksumData = hostAddresses.computeDigest();
           cksumDataStream.write(cksumData, 0, cksumData.length);
       }

        cksumData = intToBytes(flags); // flags
           cksumDataStream.write(cksumData, 0, cksumData.length);

       if (krbCred != null)
       {
            cksumData = intToBytes(1, 2); // TYPE
          cksumDataStream.write(cksumData, 0, cksumData.length);

          cksumData = krbCred.asn1Encode();
          int len = cksumData.length;

            // The length is written in two bytes, so it covers only the KRB_CRED encoding and not
            // the type or length fields themselves.
            cksumDataStream.write(intToBytes(len, 2), 0, 2); // DLGTOKEN-LENGTH

            cksumDataStream.write(cksumData, 0, len);
       }

       return cksumDataStream.toByteArray();

     } catch (GSSException gsse) {
        throw gsse;
     } catch (KrbException kre){
        I18NException.throwGSSException(GSSException.FAILURE, kre.returnCode(),MESSAGES[2],new String[] {kre.toString()});
     } catch (Exception e)
     {
        I18NException.throwGSSException(GSSException.FAILURE, 0,MESSAGES[1],new String[] {e.toString()});
     }
     return null;

 
    }


    /**
     Parses the checksum fields: a 4 byte length that must be 16, the 16 byte
     binding digest, 4 bytes of flags and, when the buffer is longer than 24
     bytes, a 2 byte type, a 2 byte length and a KRB_CRED delegation token.
     */
    void readFields(byte[] mesgBuf) throws GSSException
    {
        // Anything shorter than length, digest and flags is rejected as a defective token.
        if (mesgBuf.length < HEADER_LENGTH){
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,MESSAGES[19],new Integer[] {new Integer(mesgBuf.length),new Integer(HEADER_LENGTH)});
           }
       try{
         int offset = 0;
         byte[] field = null;
         int len = 0;

         // The first four bytes must hold 16, the digest size; any other value is rejected as
         // defective.
         len = readIntLE(mesgBuf);
         if (len != 16)
             throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0, MESSAGES[17] + len + MESSAGES[21] + 16);

         offset += 4;
         // The 16 bytes after the length field become payload, which getPayload returns for type 3
         // request tokens.
         len = CONFOUNDER_LENGTH;
         payload = new byte[len];
         System.arraycopy(mesgBuf, offset, payload, 0, len);

         offset += len;
        field = new byte[4];
        System.arraycopy(mesgBuf, offset, field, 0, field.length);
        flags = readIntLE(field);

        offset += 4;             
     
        // Exactly 24 bytes means no delegation credential, leaving krbCred as it was.
        if (mesgBuf.length == 24)
            return;

            // Lengths 25 to 27 cannot hold the 2-byte type and 2-byte length, so they are
            // defective.
            if (mesgBuf.length < 28){
                    I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,MESSAGES[20],new Integer[] {new Integer(mesgBuf.length), new Integer(28)});
            }
         int delToken = 0;

         // TYPE is skipped; the delegation token is read as a KRB_CRED
         offset += 2;

     field = new byte[2];
         System.arraycopy(mesgBuf, offset, field, 0, field.length);

     len = readIntLE(field, 2);
            
            offset+=2;

         // The declared length must equal everything after the 28-byte prefix. For example, a
         // 328-byte buffer gives 328 - 24 - 4 = 300, so the length field must read 300.
         delToken = mesgBuf.length-HEADER_LENGTH-4;

         if (len != delToken)
            I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,MESSAGES[18],new Integer[] {new Integer(len), new Integer(delToken)});


         field = new byte[len];
         System.arraycopy(mesgBuf, offset, field, 0, field.length);

         // Decoding failures from KRBCred surface as KrbException and are mapped to FAILURE with
         // their return code.
         krbCred = new KRBCred(field);
        }
        catch (GSSException gsse){
           throw gsse;
        }
        catch (KrbException kre){
           I18NException.throwGSSException(GSSException.FAILURE, kre.returnCode(),MESSAGES[16],new String[] {kre.toString()});
        }
        catch (Exception e)
        {
           I18NException.throwGSSException(GSSException.FAILURE, 0,MESSAGES[22],new String[] {e.toString()});
        }
    }

    Authenticator getAuthenticator() throws GSSException{
     // The authenticator is assigned only when toBytes builds a request itself, so for a wrapped
     // or parsed AP-REQ this returns null.
     if (state != STATE_REQ)
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[11],new Integer[] {new Integer(state)});
     return authenticator;
    }

    int getFlags() throws GSSException{
        // Flags, krbCred and payload are filled by readFields and are exposed only on type 3
        // request tokens, the kind getCounterpart produces for an AP-REQ.
        if ((state != STATE_REQ) || (tokenType != 3))
        		I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[4],new Integer[] {new Integer(state),new Integer(tokenType)});
        return flags;
       }

    KRBCred getKrbCred() throws GSSException{
     if ((state != STATE_REQ) || (tokenType != 3))
    		 I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[9],new Integer[] {new Integer(state),new Integer(tokenType)});
       return krbCred;
    }


    /**
     * Returns the 16-byte digest captured by readFields, or null if readFields has not run.
     */
    byte[] getPayload() throws GSSException
    {
     if ((state != STATE_REQ) || (tokenType != 3))
    		 I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,MESSAGES[0],new Integer[] {new Integer(state),new Integer(tokenType)});
       return payload;
    }

    static {
    // message texts are stored encoded and decoded once at class load
    String[] encoded = {
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "",
        ""
    };
    // Indexes 0 to 30 are the message texts used in the exception calls above, filled once when
    // the class loads.
    MESSAGES = new String[31];
    for (int i = 0; i < encoded.length; i++)
    {
        MESSAGES[i] = decode(encoded[i]);
    }
    }

    // XORs each char with a key chosen by its position; always touches the first char
    private static String decode(String s)
    {
    char[] ac = s.toCharArray();
    int j = 0;
    do
    {
        int key;
        // The XOR keys repeat in a cycle of five, so position 5 uses the same key as position 0.
        switch(j % 5)
        {
        case 0:
            key = 36;
            break;

        case 1:
            key = 51;
            break;

        case 2:
            key = 3;
            break;

        case 3:
            key = 42;
            break;

        default:
            key = 70;
            break;
        }
        ac[j] = (char)(ac[j] ^ key);
        j++;
    } while(j < ac.length);
    // Interning makes equal decoded texts share one String instance.
    return (new String(ac)).intern();
    }
}
