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
 * This is the mechanism specific token for the
 * Kerberos v5 GSS-API mechanism.
 */

class Krb5ApToken extends Krb5MechToken {

    /**
     * This 2-byte token id indicates the AP-REQ mechanism token type.
     */
    public static final byte TOK_ID_AP_REQ[];
    /**
     * This 2-byte token id indicates the AP-REP mechanism token type.
     */
    public static final byte TOK_ID_AP_REP[];
    /**
     * This 2-byte token id indicates the KRB-ERROR mechanism token type.
     */
    public static final byte TOK_ID_KRB_ERROR[];

    // Length of the token id indicator.
    public static final int ID_LENGTH = 2;

    // The checksum type for GSS-API
    public static final int CHECKSUM_TYPE = 0x8003;
    /**
     * This is the expected length of the mechanism token header.
     */
    public static final int HEADER_LENGTH = 24;

    /**
     * This is the expected length of the GSS-API Kerberos v5 context tag data.
     */
    public static final int DATA_LENGTH = 16;

    // A PAD byte
    static final byte PAD = (byte)0x00;

    //
    // Possible AP-TOKEN states.
    //
    static final int STATE_NONE = 0;   // Initial state
    static final int STATE_REQ = 1;    // AP_REQ present
    static final int STATE_REP = 2;    // AP_REP present
    static final int STATE_ERROR = 3;  // KRB_ERROR present

    // Initial state is none
    private int state = STATE_NONE;

    // AP options
    private APOptions apOptions = null;

    //
    // Data elements used for initiator tokens
    //
    private Credentials credentials = null;
    private int seqNum = 0;  // Sequence no. for AP-REQ token

    private ChannelBindingToken channelBindings = null;
    private byte[] contextData = null;

    private int flags = 0;

    // delegated Cred
    private KRBCred krbCred = null;

    //
    // Calculated at token creation time or parsed directly from raw token
    //
    private APRep apRep = null;
    private APReq apReq = null;
    private KRBError krbError = null;
    private Authenticator authenticator = null;

    // optional subkey
    private EncryptionKey subkey = null;

    //
    // Raw token elements used for token parsing and validation
    //
    private byte[] rawToken = null;
    private byte[] token = null;

    //  Message type (1, 2 or 3).
    private int msgType;

    // Decoded message keys
    private static final String[] messages2;

    static {
        // Encoded message keys, in index order
        String[] encoded = new String[] {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        messages2 = decoded;

        TOK_ID_AP_REQ = new byte[]{ (byte) 0x01, (byte) 0x00};
        TOK_ID_AP_REP = new byte[]{ (byte) 0x02, (byte) 0x00};
        TOK_ID_KRB_ERROR = new byte[]{ (byte) 0x03, (byte) 0x00};
    }

    /*
     * Reverses the XOR encoding of the message keys.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0: key = 32; break;
            case 1: key = 79; break;
            case 2: key = 22; break;
            case 3: key = 49; break;
            default: key = 88; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Standard constructor to create an initiator AP-REQ token from a
     * Krbv5 Credential object and optional seed information for
     * subsequent token calculations.
     * @param msgType the message type
     * @param apOptions the GSS-API AP options
     * @param credentials the Kerberos credentials
     * @throws GSSException thrown on failure
     */
    Krb5ApToken(int msgType,
                APOptions apOptions,
                Credentials credentials,
                int seqNum,
                ChannelBindingToken channelBindings,
                int flags,
                KRBCred krbCred,
                EncryptionKey subkey) throws GSSException {

        if (msgType < 1 ||
            msgType > 3)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[10],
                                            new Integer[] { new Integer(msgType) });
        else
            this.msgType = msgType;

        // The AP-REQ will be emitted at token creation
        state = STATE_REQ;

        // Set the credentials, seq# and AP options...
        this.apOptions = apOptions;
        this.credentials = credentials;
        this.seqNum = seqNum;
        this.channelBindings = channelBindings;
        this.flags = flags;
        this.krbCred = krbCred;
        this.subkey = subkey;

    }


    /**
     * Standard constructor to create an AP token which
     * includes an AP-REQ.
     * @param msgType the message type
     * @param apReq the KRB AP-REQ object
     * @throws GSSException thrown on failure
     */
    Krb5ApToken(int msgType,
                APReq apReq) throws GSSException {

        if (msgType < 1 ||
            msgType > 3)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[5],
                                            new Integer[] { new Integer(msgType) });
        else
            this.msgType = msgType;

        // Set the APReq and Ap State...
        this.apReq = apReq;
        state = STATE_REQ;

    }


    /**
     * Standard constructor to create an AP token
     * that includes an AP-REP.
     * @param msgType the message type
     * @param apRep the KRB AP-REP object
     * @throws GSSException thrown on failure
     */
    Krb5ApToken(int msgType,
                APRep apRep) throws GSSException {

        if (msgType < 1 ||
            msgType > 3)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[12],
                                            new Integer[] { new Integer(msgType) });
        else
            this.msgType = msgType;

        // Set the APRep and Ap State...
        this.apRep = apRep;
        state = STATE_REP;

    }


    /**
     * Standard constructor to create an AP token
     * which includes a KRB-ERROR message.
     * @param msgType the message type
     * @param krbError the KRB ERROR object
     * @throws GSSException thrown on failure
     */
    Krb5ApToken(int msgType,
                KRBError krbError) throws GSSException {

        if (msgType < 1 ||
            msgType > 3)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[11],
                                            new Integer[] { new Integer(msgType) });
        else
            this.msgType = msgType;

        // Set the KRB-ERROR message.
        this.krbError = krbError;
        state = STATE_ERROR;

    }


    /**
     * Standard constructor to create an intiator or acceptor
     * AP token from  a mechanism token's encoding.
     * @param msgType the message type
     * @param asn1Token a byte array containing a context free mechanism token.
     * @param offset the offset of the token within the array
     * @param length the length of the token
     * @throws GSSException thrown on failure
     */
    Krb5ApToken(int msgType,
                byte asn1Token [],
                int offset,
                int length) throws GSSException {

        if (msgType < 1 ||
            msgType > 3)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[14],
                                            new Integer[] { new Integer(msgType) });
        else
            this.msgType = msgType;

        this.rawToken = asn1Token;

        // Save the token.
        this.token = new byte[length];
        System.arraycopy(rawToken, offset, token, 0, length);

    }


    /**
     * This method encodes this token to an ASN1 encoding used for
     * transmission to a peer.
     * @returns byte an array containing the ASN.1 encoding of this context
     * free mechanism token.
     * @throws GSSException thrown on failure
     */
    @Override
    byte[] encodeToken() throws GSSException {

        byte tokenArray[] = null;
        byte tokenIdArray [] = null;
        byte ticketArray[] = null;

        //
        // Only tokens of message type 1 can be encoded
        //
        if (msgType != 1) {

            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[17],
                                            new Integer[] { new Integer(msgType) });

        }

        try {
            //
            // Produce the AP-REQ token
            //
            if (state == STATE_REQ) {

                tokenIdArray = TOK_ID_AP_REQ;

                // Return pre-generated APReq.
                if (apReq != null) {
                    ticketArray = apReq.asn1Encode();
                } // Otherwise, generate one...
                else {

                    // Get the checksum data
                    byte [] checksum = buildChecksumInput();

                    // Create a new authenticator and Kerberos ap-req token
                    KerberosTime ctime = new KerberosTime(true);
                    Realm crealm = credentials.getClient().getRealm();
                    if (crealm == null) {

                        try {

                            Config config = Config.getInstance();
                            String defaultRealm = config.getDefaultRealm();
                            crealm = new Realm(defaultRealm);

                        } catch (RealmException re1) {
                        } catch (KrbException ke1) {
                        }
                        if (crealm == null) crealm = credentials.getServer().getRealm();
                    }


                    authenticator = new Authenticator(crealm, credentials.getClient(),
                                                      new Checksum(checksum,
                                                                   CHECKSUM_TYPE),
                                                      ctime.getMicroSeconds(),
                                                      ctime,
                                                      subkey,
                                                      new Integer(seqNum),
                                                      null);

                    // Get the encrypted authenticator (key usage 11).
                    EncryptedData edata = null;
                    EncryptionKey key = credentials.getSessionKey();
                    if(EncryptedData.isDesEncType(key.getEType()))
                      edata = new EncryptedData(key,authenticator.asn1Encode(),11);
                    else
                      edata = new EncryptedData(key,authenticator.asn1Encode(),11);

                    // Build the AP-REQ
                    apReq = new APReq(apOptions,credentials.getTicket(), edata);
                    ticketArray = apReq.asn1Encode();
                }
            }
            //
            // Produce the AP-REP token
            //
            else if (state == STATE_REP &&
                     apRep != null) {

                tokenIdArray = TOK_ID_AP_REP;
                ticketArray = apRep.asn1Encode();
            }
            //
            // Produce the KRB-ERROR token
            //
            else if (state == STATE_ERROR &&
                     krbError != null) {

                tokenIdArray = TOK_ID_KRB_ERROR;
                ticketArray = krbError.asn1Encode();
            }
            //
            // Can not form a token.
            //
            else I18NException.throwGSSException(GSSException.FAILURE, 0,
                                                 messages2[20],
                                                 new Integer[] { new Integer(state) });

            // Copy the token Id to the mechanism token array
            ByteArrayOutputStream outs = new ByteArrayOutputStream( );
            outs.write(tokenIdArray, 0, ID_LENGTH);
            outs.write(ticketArray, 0, ticketArray.length);

            tokenArray = outs.toByteArray( );

        } catch (GSSException ge) {
            throw ge;
        } catch (KrbException ke) {
            I18NException.throwGSSException(GSSException.FAILURE, ke.returnCode(),
                                            messages2[19],
                                            new String[] { ke.toString() });
        } catch (Exception ex) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[18],
                                            new String[] { ex.toString() });
        }

        return tokenArray;
    }


    /**
     * This method parses the raw token into a new AP token holding
     * the embedded AP-REQ, AP-REP or KRB-ERROR.
     * @returns Krb5MechToken a Krb5MechToken containing the AP form of
     * this mechanism level token.
     * @throws GSSException thrown in the case of parsing failure
     */
    @Override
    Krb5MechToken createNew() throws GSSException {

        //
        // This interface is only for tokens of message type 2.
        //
        if (msgType != 2) {

            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[1],
                                            new Integer[] { new Integer(msgType) });

        }

        //
        // Token must have come from parse...
        //
        try {

            // Parse the ASN1 Encoded GSS-API KRBv5 mech Token
            byte tokenIdArray[] = new byte[ID_LENGTH];
            System.arraycopy(token, 0, tokenIdArray, 0, ID_LENGTH);
            byte [] retval = new byte[token.length - ID_LENGTH];
            System.arraycopy(token,
                             ID_LENGTH,
                             retval,
                             0,
                             retval.length);

            //
            // Parse the token depending on type.
            //
            if (Arrays.equals(tokenIdArray,TOK_ID_AP_REQ)) {

                return new Krb5ApToken(3,
                                       new APReq(retval));
            }
            else if (Arrays.equals(tokenIdArray,TOK_ID_AP_REP)) {

                return new Krb5ApToken(3,
                                       new APRep(retval));
            }
            else if (Arrays.equals(tokenIdArray,TOK_ID_KRB_ERROR)) {

                return new Krb5ApToken(3,
                                       new KRBError(retval));
            }

            else {

                I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                                                messages2[0],
                                                new String[] { Byte.toString(tokenIdArray[0]) +
                                                               Byte.toString(tokenIdArray[1]) });
            }

        } catch (GSSException ge) {
            throw ge;
        } catch (KrbException ke) {
            I18NException.throwGSSException(GSSException.FAILURE, ke.returnCode(),
                                            messages2[3],
                                            new String[] { ke.toString() });
        } catch (Exception ex) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[2],
                                            new String[] { ex.toString() });
        }

        return null;

    }

    /*
     * Returns the token state to determine if the token is
     * an AP-REP, KRB_ERROR, or AP-REQ.
     * @returns the token state
     */
    int getState() {

        return state;

    }


    /*
     * Returns the AP_REP embedded in the AP-TOKEN.
     * @returns the AP-REP embedded in the token
     * @throws GSSException thrown if the message does not
     * contain an AP-REP.
     */
    APRep getApRep() throws GSSException {

        if (state == STATE_REP)
            return apRep;
        else
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages2[7],
                                            new Integer[] { new Integer(state) });

        return null;
    }


    /*
     * Returns the AP_REQ embedded in the AP-TOKEN.
     * @returns the AP-REQ embedded in the token
     * @throws GSSException thrown if the message does not
     * contain an AP-REQ.
     */
    APReq getApReq() throws GSSException {

        if (state == STATE_REQ)
            return apReq;
        else
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages2[22],
                                            new Integer[] { new Integer(state) });

        return null;
    }


    /*
     * Returns the KRB-ERROR  embedded in the AP-TOKEN.
     * @returns the KRB-ERROR embedded in the token
     * @throws GSSException thrown if the message does not
     * contain a KRB-ERROR.
     */
    KRBError getKrbError() throws GSSException {

        if (state == STATE_ERROR)
            return krbError;
        else
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages2[4],
                                            new Integer[] { new Integer(state) });

        return null;
    }


    /*
     * Not supported for AP tokens.
     * @throws an exception thrown if this method is called
     */
    byte[] getMic() throws GSSException {

            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                                            messages2[8],
                                            new String[] { messages2[9] });


        return null;
    }


    /*
     * Builds the checksum input elements for the context
     * Kerberos v5 AP checksum calculation.
     */
    private byte[] buildChecksumInput() throws GSSException {

        try {

            //
            // Concatenate the GSS-API context data in the order below.
            //
            byte[] rawChannelBindings = null;
            ByteArrayOutputStream outs = new ByteArrayOutputStream( );

            //
            // Element 1 = Data len
            //
            byte [] bint = null;
            bint = intToBytes4(DATA_LENGTH);
            outs.write(bint,0,bint.length);

            // Element 2 = Data
            if (channelBindings == null) {

                // Create a zero'ed digest if not present...
                rawChannelBindings = ChannelBindingToken.zeroDigest();

            } else {

                //
                // Encode the channel bindings and compute their digest
                //
                channelBindings.encode();
                rawChannelBindings = channelBindings.computeDigest();
            }

            outs.write(rawChannelBindings,0,rawChannelBindings.length);

            //
            // Element 3 = Flags
            //
            bint = intToBytes4(flags);
            outs.write(bint,0,bint.length);

            // Element 4 = delegated Cred, if present
            if (krbCred != null) {

                // Element 4 delimiter
                byte delemiter[] = intToBytes(1, 2);
                outs.write(delemiter,0,delemiter.length);

                //Element 4 = KRBCred
                byte buffer[] = krbCred.asn1Encode();

                //Element 4 = KRBCred length
                byte krbCredSize[] = intToBytes(buffer.length,2);
                outs.write(krbCredSize, 0, 2);

                //Element 4 = KRBCred
                outs.write(buffer,0,buffer.length);
            }

            return outs.toByteArray();

        } catch (GSSException ge) {
            throw ge;
        } catch (KrbException ke) {
            I18NException.throwGSSException(GSSException.FAILURE, ke.returnCode(),
                                            messages2[15],
                                            new String[] { ke.toString() });
        } catch (Exception ex) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[16],
                                            new String[] { ex.toString() });
        }

        return null;

    }


    /*
     * Parses the checksum data of an AP token into the context data,
     * the flags and the optional delegated credentials.
     * @throws GSSException thrown on failure
     */
    void parseToken(byte [] rawToken) throws GSSException {

        try {

            //
            // Layout of the data:
            //    [ 4 byte data length]
            //    [16 byte data]
            //    [ 4 byte mechanism flags]
            //    { [2 byte delimiter] }
            //    { [2 byte KRBCred data length] }
            //    { [n byte KRBCred data] }
            //
            if (rawToken.length < Krb5ApToken.HEADER_LENGTH)
                I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                                                messages2[29],
                                                new Integer[] { (new Integer(rawToken.length)),
                                                                (new Integer(Krb5ApToken.HEADER_LENGTH)) });

            int index = 0;

            //
            // #1
            // [ 4 byte data length bytes]
            //    - this value should always be 16...
            //
            int dataLength = 0;
            byte [] forIntegerBytes = null;

            dataLength = readIntLittleEndian(rawToken);
            if (dataLength != Krb5ApToken.DATA_LENGTH)
                throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0, messages2[25]+dataLength+messages2[27]+Krb5ApToken.DATA_LENGTH);
            index += 4;

            //
            // #2
            // [16 byte data length data specific to the Krbv5 mechanism]
            //
            contextData = new byte[dataLength];
            System.arraycopy(rawToken,
                             index,
                             contextData,
                             0,
                             contextData.length);
            index += contextData.length;

            //
            // #3 [ 4 byte flags value]
            //
            forIntegerBytes = new byte[4];
            System.arraycopy(rawToken, index, forIntegerBytes, 0, forIntegerBytes.length);
            flags = readIntLittleEndian(forIntegerBytes);
            index += forIntegerBytes.length;

            //
            // #4 optional KRBCRED
            //
            if (rawToken.length == Krb5ApToken.HEADER_LENGTH) {

                // There is no delegate cred
                return;
            }

            // Header length plus delimiter and KRBCred data length bytes
            if (rawToken.length < (Krb5ApToken.HEADER_LENGTH+4))
                I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                                                messages2[28],
                                                new Integer[] { (new Integer(rawToken.length)),
                                                                (new Integer((Krb5ApToken.HEADER_LENGTH+4))) });

            // Skip the delimiter
            index+=2;

            //
            //  #5 [2 byte KRBCred Len]
            //
            forIntegerBytes = new byte[2];
            System.arraycopy(rawToken, index, forIntegerBytes, 0, forIntegerBytes.length);
            int len = readIntLittleEndianAt(forIntegerBytes, 2);
            index+=2;
            if (len != (rawToken.length-Krb5ApToken.HEADER_LENGTH-4))
               I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
                                               messages2[26],
                                               new Integer[] { (new Integer(len)),
                                                               (new Integer((rawToken.length-Krb5ApToken.HEADER_LENGTH-4))) });

            //
            // #6 [krbCred data]
            //
            byte buffer[] = new byte[len];
            System.arraycopy(rawToken,
                             index,
                             buffer,
                             0,
                             buffer.length);

            krbCred =  new KRBCred(buffer);

        } catch (GSSException ge) {
            throw ge;
        } catch (KrbException ke) {
            I18NException.throwGSSException(GSSException.FAILURE, ke.returnCode(),
                                            messages2[24], new String [] { ke.toString() });
        } catch (Exception ex) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                                            messages2[30],
                                            new String[] { ex.toString() });

        }

    }

    /*
     * Returns the created authenticator.
     */
    Authenticator getAuthenticator() throws GSSException {

        if (state != STATE_REQ )
          I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, messages2[21],
                                          new Integer[] { new Integer(state) });

        return authenticator;

    }

    /*
     * Returns the AP flags.
     */
    int getFlags() throws GSSException {

        if (state != STATE_REQ || msgType != 3)
          I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, messages2[13],
                                          new Integer[] { new Integer(state), new Integer(msgType) });

        return flags;
    }

    /*
     * Returns the delegated credentials.
     */
    KRBCred getKrbCred() throws GSSException {

        if (state != STATE_REQ || msgType != 3)
          I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, messages2[6],
                                          new Integer[] { new Integer(state), new Integer(msgType) });

        return krbCred;
    }


    /*
     * Returns the context data.
     */
    byte[] getContextData() throws GSSException {

        if (state != STATE_REQ || msgType != 3)
          I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, messages2[23],
                                          new Integer[] { new Integer(state), new Integer(msgType) });

        return contextData;

    }
}
