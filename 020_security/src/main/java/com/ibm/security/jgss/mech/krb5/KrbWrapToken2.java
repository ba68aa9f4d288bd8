package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Wrap token: protects outgoing application data and checks or decrypts
 * incoming wrap tokens.
 */
class KrbWrapToken2 extends Krb5Token3
{
    private Debug debug = new Debug();
    private byte[] token = null; // Used for wrap
    private int offset; // Used for input
    private int length; // Data is used for both wrap and unwrap token

    /**
     * In the case of unwrap, this is the payload contained in the token
     */
    private byte[] payload = null;
    private boolean confidential = false;

    private static final String[] messages;

    static
    {
        // message texts are stored encoded and decoded once at class load
        String[] encoded = new String[] { "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "" };

        messages = new String[encoded.length];
        for (int n = 0; n < encoded.length; ++n)
        {
            char[] chars = encoded[n].toCharArray();
            for (int k = 0; k < chars.length; ++k)
            {
                int mask;
                switch (k % 5)
                {
                    case 0:
                        mask = 102;
                        break;
                    case 1:
                        mask = 6;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    default:
                        mask = 20;
                        break;
                }
                chars[k] = (char) (chars[k] ^ mask);
            }
            messages[n] = new String( chars ).intern();
        }
    }

   /**
    * Constructor for a token carrying application data.
    * 
    * @param tokenId -
    *            token id of this WrapToken2
    * @param buf -
    *            buffer containing the data to be wrapped
    * @param off -
    *            offset into buf where data to be wrapped starts
    * @param len -
    *            length of data to be wrapped
    * @param mp -
    *            holds in/out parameters relating to JGSS per-message API
    * @param sNum -
    *            sequence number to be included in this token
    * @param isAES -
    *            flag passed to the superclass; also selects the key usage
    * @param key -
    *            key used for the checksum and the encryption
    * @param challenge -
    *            flag bytes; when present they decide the privacy setting of mp
    */
    KrbWrapToken2( int tokenId, byte[] buf, int off, int len, MessageProp mp,
            int sNum, boolean isAES, EncryptionKey key, byte[] challenge)
            throws GSSException
    {

        super( tokenId, challenge, mp, sNum, isAES, key);

        if (buf == null)
            I18NException.throwGSSException( GSSException.FAILURE, 0,
                    messages[34] );

        if (off != 0 || buf.length - off != len)
        {
            if (buf.length - off < len)
                I18NException
                        .throwGSSException( 
                                GSSException.FAILURE,
                                0,
                                messages[35],
                                new Integer[]
                                { new Integer( buf.length ),
                                        new Integer( off ), new Integer( len ) } );

            // else copy the requested range into a buffer of its own
            byte[] data = new byte[len];
            System.arraycopy( buf, off, data, 0, len );
            token = data;
            offset = 0;
        }
        else
        {
            // use buf passed by the caller without re-allocating
            token = buf;
            offset = off;
        }
        length = len;

        if (tokenId == 3)
        {
            payload = new byte[length];
            System.arraycopy( token, offset, payload, 0, length );
        }

        if (challenge != null)
        {
            // set MessageProp fields for privacy here.
            flagBytes = challenge;

            if ((flagBytes[0] & privacyMask[0]) == privacyMask[0])
            {
                mp.setPrivacy( true );
            }
            else
                mp.setPrivacy( false );

        }
        confidential = mp.getPrivacy();
    }

    /**
     * Parsing Constructor for token received from the other side of
     * gss-context
     * 
     * @param tokenId -
     *            token id of this WrapToken2
     * @param challenge -
     *            flag bytes; when present they decide the privacy setting of mp
     * @param mp -
     *            holds in/out parameters relating to JGSS per-message API
     * @param sNum -
     *            sequence number to be included in this token
     * @param isAES -
     *            flag passed to the superclass; also selects the key usage
     */
    protected KrbWrapToken2( int tokenId, byte[] challenge, MessageProp mp,
            int sNum, boolean isAES, EncryptionKey seckey)
            throws GSSException
    {

        super( tokenId, challenge, mp, sNum, isAES, seckey );

        if (challenge != null)
        {
            // set MessageProp fields for privacy here.
            flagBytes = challenge;

            if ((flagBytes[0] & privacyMask[0]) == privacyMask[0])
            {
                mp.setPrivacy( true );
            }
            else
                mp.setPrivacy( false );

        }
        confidential = mp.getPrivacy();
    }

    /**
     * Returns embedded application data
     *
     * @throws GSSException
     *           if this token was not constructed with token id 3.
     *
     * @return application data, if it was constructed with token id 3;
     *         otherwise null on failure.
     */
    @Override
    byte[] getPayload() throws GSSException
    {
        if (tokenId == 3)
        {
            return payload;
        }

        I18NException.throwGSSException( GSSException.FAILURE,
                                         0,
                                         messages[14],
                                         new Integer[]
                                         { new Integer (tokenId) } );

        return null;
    }

    /**
     * Protects application data, packs it into an outgoing token, and returns
     * the token.
     *
     * @throws GSSException
     *           if this token was not constructed with token id 1 or after
     *           attempting to wrap the application data.
     *
     * @return wrap token; null on failure, but an exception should be thrown.
     */
    @Override
    byte[] wrap() throws GSSException
    {
        if (tokenId != 1)
        {
            I18NException.throwGSSException( GSSException.FAILURE,
                                             0,
                                             messages[7],
                                             new Integer[]
                                             { new Integer (tokenId) } );

        }

        try
        {
            if (debug.on( 6 ))
            {
                debug.out( 6, messages[5] + length + messages[8] + offset
                        + messages[0] );
                debug.out( 6, token );
            }

            ByteArrayOutputStream temp = new ByteArrayOutputStream();
            byte[] krbHeader = getHeaderBytes();

            // update the sequence number field
            SequenceNumberCodec snCodec = new SequenceNumberCodec();
            byte[] snBytes = snCodec.intToBytes( seqNumber );
            debug.out( 10, messages[1] );
            debug.out( 10, snBytes );

            byte[] token1 = new byte[16]; // token w/o
                                          // checksum

            System.arraycopy( krbHeader, 0, token1, 0, krbHeader.length );
            System
                    .arraycopy( snBytes, 0, token1, krbHeader.length,
                            snBytes.length );

            byte[] checkSum = null;
            byte[] encryptedToken = null;
            int itp = (aes) ? 24 : 22; 
            
            if (confidential == false)
            {
                if (debug.on( 6 ))
                    debug.out( 6, messages[13] );

                // compute checksum of data and header
                checkSum = computeMac( token1, token, offset, length, itp, encryptionKey );

                token1[4] = (byte) (checkSum.length >>> 8); // MSB first, big
                                                            // endian
                token1[5] = (byte) (checkSum.length);   // LSB last
            }
            else
            {
                if (debug.on( 6 ))
                    debug.out( 6, messages[4] );

                    byte[] appDataAndToken1 = new byte[length + token1.length];
                    System.arraycopy(token, offset, appDataAndToken1, 0,
                            length);
                    System.arraycopy(token1, 0, appDataAndToken1, length,
                            token1.length);
                    
                    encryptedToken = (new EncryptedData( encryptionKey, appDataAndToken1, null, itp)).getBytes();
            }


            // assemble final token from actual data and checksum
            temp.write( token1 );

            if (encryptedToken == null)
            {
                temp.write( token );

                temp.write( checkSum );
            }
            else
            {
                temp.write( encryptedToken );
            }

            if (debug.on( 6 ))
            {
                debug.out( 6, messages[9] ); // outgoing wrap token
                debug.out( 6, token1 );

                debug.out( 6, messages[2] ); // checksum
                debug.out( 6, checkSum );

                debug.out( 6, messages[11] ); // token body
                debug.out( 6, encryptedToken != null ? encryptedToken : token );

                debug.out( 6, messages[10] + itp );
            }

            return temp.toByteArray();
        }
        catch (KrbException e) // Failed to generate the token body
        {
            I18NException.throwGSSException( GSSException.FAILURE,
                    e.returnCode(), messages[3], new String[]
                    { e.toString() } );
        }
        catch (GSSException e) // Failed to generate the token body
        {
            throw e;
        }
        catch (Exception e) // Failed to generate the token body
        {
            I18NException
                    .throwGSSException( GSSException.FAILURE, 0,
                            messages[12], new String[]
                            { e.toString() } );
        }

        return null;
    }

    /**
     * Unwraps an incoming token and decrypts any encrypted application data.
     *
     * @throws GSSException
     *           if the token was not created with token id 2 or if the
     *           token fails decryption.
     *
     * @return null on failure, but an exception should be thrown.
     */
    @Override
    Krb5MechBase unwrap() throws GSSException
    {
        if (tokenId != 2)
        {
                I18NException.throwGSSException( GSSException.FAILURE,
                    0, messages[15], new Integer[] { new Integer(tokenId) });
        }

        if (debug.on( 10 ))
        {
            debug.out( 10, messages[16] ); // data to unwrap
            debug.out( 10, token );
        }

        return decryptToken( token );
    }

    /**
     * Parses an incoming token, checks its checksum or decrypts it, and
     * returns a token holding the contained data.
     *
     * @throws GSSException
     *           if parsing, the checksum check or the decryption fails.
     *
     * @return null on failure, but an exception should be thrown.
     */
    protected Krb5MechBase decryptToken( byte[] inputkey ) throws GSSException
    {
        try
        {
            TokenParts wrapToken = parseHeader( inputkey );

            if (debug.on( 10 ))
            {
                debug.out( 10, messages[23] ); // parsing the
                                               // token
            }

            byte[] saveFlagBytes = null;
            
            saveFlagBytes = wrapToken.getFlagBytes();

            // actual data contained in the token for packaging into the new
            // MessageToken
            byte[] itoken = null;
            byte[] decryptedToken2 = null;

            byte[] wrappedToken2 = wrapToken.getBody();

            int itp = (aes) ? 22 : 24; 

            confidential = ((wrapToken.isConfidential())) ? true : false;

            if (confidential == false)
            {
                if (debug.on( 10 ))
                {
                    debug.out( 10, messages[18] );
                }

                int tokenLength = wrappedToken2.length - 12;
                itoken = new byte[tokenLength];
                System.arraycopy( wrappedToken2, 0, itoken, 0, tokenLength );

                // provided checksum
                byte checksum2[] = new byte[12];
                System.arraycopy( wrappedToken2, tokenLength, checksum2, 0,
                        12 );

                // compute checksum from token and user data
                byte[] computedChecksum = computeMac( wrapToken.getKeyBytes(), itoken, 0,
                        itoken.length, itp, encryptionKey);

                if (debug.on( 10 ))
                {
                    debug.out( 10,
                               messages[19]
                               + Thread.currentThread().getName()
                               + messages[25] );

                    debug.out( 10, messages[30] );
                    debug.out( 10, wrapToken.getKeyBytes() );

                    debug.out( 10, messages[33] );
                    debug.out( 10, itoken );

                    debug.out( 10, messages[22] ); // computed
                    debug.out( 10, computedChecksum );

                    debug.out( 10,
                                 messages[17] + offset + messages[26]
                                    + length );

                    debug.out( 10, messages[20] + itp );

                }

                if (wrapToken.getChecksumLength() != computedChecksum.length)
                    I18NException.throwGSSException( GSSException.BAD_MIC, 0,
                            messages[31] );

                if (!MessageDigest.isEqual( computedChecksum, checksum2 ))
                {
                    if (debug.on( 10 ))
                    {
                        debug.out( 10, messages[21] ); // provided
                        debug.out( 10, checksum2 );
                        debug.out( 10, computedChecksum );
                    }
                    I18NException.throwGSSException( GSSException.BAD_MIC, 0,
                            messages[24] );
                }
            }
            else
            {
                if (debug.on( 10 ))
                {
                    debug.out( 10, messages[27] ); // decrypting
                }
                
                com.ibm.security.krb5.internal.crypto.q encryptedToken2 = new com.ibm.security.krb5.internal.crypto.q();
                encryptedToken2.decrypt( wrappedToken2, encryptionKey.getBytes(), null, itp);
                decryptedToken2 = encryptedToken2.decryptedData( null );

                // drop the trailing 16-byte header from the decrypted data
                itoken = new byte[decryptedToken2.length - 16];
                
                System.arraycopy( decryptedToken2, 0, itoken, 0, itoken.length );
                // the header copy sealed with the data must match the token header but for bytes 4 to 7
                if (!Arrays.equals(decryptedToken2, itoken.length, itoken.length + 4, wrapToken.getKeyBytes(), 0, 4)
                        || !Arrays.equals(decryptedToken2, itoken.length + 8, decryptedToken2.length, wrapToken.getKeyBytes(), 8, 16))
                    I18NException.throwGSSException( GSSException.BAD_MIC, 0,
                            messages[24] );
            }

            if (debug.on())
                debug.out( 10, messages[29] );

            int iSeqNumber = new SequenceNumberCodec().bytesToInt(wrapToken
                        .getSeqBytes());

            MessageProp iProp = new MessageProp( confidential );

            Krb5MechBase iToken = new KrbWrapToken2( 3, itoken, 0, itoken.length,
                    iProp, iSeqNumber, aes, encryptionKey, saveFlagBytes);

            return iToken;
        }
        catch (GSSException e)
        {
            // rethrow
            throw e;
        }
        catch (Exception e)
        {
            I18NException.throwGSSException( GSSException.FAILURE, 0,
                    messages[32], new String[]
                    { e.toString() } );
        }

        return null;
    }
}
