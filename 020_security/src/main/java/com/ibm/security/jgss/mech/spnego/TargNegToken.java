package com.ibm.security.jgss.mech.spnego;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * <p>
 * Class to implement a SPNEGO NegTokenTarg. Methods are available to construct the token, encode it
 * to a byte array and decode the token from a <code>DerInputStream</code>.
 * </p>
 */
class TargNegToken {

    public static final int ACCEPT_COMPLETED = 0;
    public static final int ACCEPT_INCOMPLETE = 1;
    public static final int REJECT = 2;

    private Integer negResult;
    private Oid supportedMech;
    private byte responseToken[];
    private byte mechListMIC[];

    private static final String strings[];

    private static Debug debug;
    private boolean debugOn = debug.on(4);
    private static HexDumpEncoder hexEncoder;

    /**
     * Construct the NegTokenTarg object.
     * 
     * @param negResult is the negResult in the negotiation.
     * @param supportedMech is the supported mechanism.
     * @param responseToken is the response token from the target.
     * @param mechListMIC is the Message Integrity Check.
     */
    public TargNegToken(Integer negResult, Oid supportedMech, byte responseToken[], byte mechListMIC[]) {
        this.negResult = negResult;
        this.supportedMech = supportedMech;
        if (responseToken != null)
            this.responseToken = (byte[]) responseToken.clone();
        if (mechListMIC != null)
            this.mechListMIC = (byte[]) mechListMIC.clone();
    }

    /**
     * Construct the NegTokenTarg object using a DER encoded value read from the given
     * <code>DerInputStream </code>.
     * 
     * @param stream <code>DerInputStream</code> containing the NegTokenTarg value.
     * @throws IOException in case of problems.
     * @throws GSSException in case of problems.
     */
    public TargNegToken(DerInputStream stream) throws IOException, GSSException {
        decode(stream);
    }

    private void decode(DerInputStream stream) throws IOException, GSSException {

        DerValue tmp[] = null;
        try {
            tmp = stream.getSequence(3);
            if (tmp.length > 0) {
                for (int i = 0; i < tmp.length; i++) {
                    switch (tmp[i].getTag() & 0x1F) {
                        case 0:
                            negResult = new Integer((tmp[i].getData()).getEnumerated().intValue());
                            break;
                        case 1:
                            supportedMech = new Oid(tmp[i].getData().getOID().toString());
                            break;
                        case 2:
                            responseToken = tmp[i].getData().getOctetString();
                            break;
                        case 3:

                            if (GSSUtil.useMSInterop()) {
                                // the mechListMIC is ignored in MS interop mode.
                            } else {
                                mechListMIC = tmp[i].getData().getOctetString();

                                if (debugOn) {
                                    debug.out(4, strings[8] + hexDump(mechListMIC));
                                }
                            }
                            break;
                        default:
                            throw new IOException(strings[7]);
                    }
                }
            }
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Returns the NegTokenTarg encoded as an ASN.1 byte array.
     * 
     * @throws IOException when DER costruction fails or the NegTokenTarg cannot be encoded.
     */
    public byte[] encode() throws IOException {
        ArrayList list = new ArrayList();
        DerValue derElement;
        DerOutputStream derEnum;
        DerOutputStream derOid;
        DerOutputStream derOctetString;
        byte derEncodedNegToken[];

        /*
         * NegTokenTarg ::= SEQUENCE { negResult [0] ENUMERATED { accept-completed (0), accept-incomplete (1),
         * reject (2) } OPTIONAL, supportedMech [1] MechType OPTIONAL, responseToken [2] OCTET STRING OPTIONAL,
         * mechListMIC [3] OCTET STRING OPTIONAL }
         */
        if (negResult != null) {
            derEnum = new DerOutputStream();
            BigInteger bigInt = new BigInteger(negResult.toString());
            derEnum.putEnumerated(bigInt);

            derElement = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 0), derEnum.toByteArray());
            list.add(derElement);
        }

        if (supportedMech != null) {
            derOid = new DerOutputStream();
            ObjectIdentifier oid = new ObjectIdentifier(supportedMech.toString());
            derOid.putOID(oid);
            derElement = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 1), derOid.toByteArray());
            list.add(derElement);
        }

        if (responseToken != null) {
            derOctetString = new DerOutputStream();
            derOctetString.putOctetString(responseToken);
            derElement = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 2), derOctetString.toByteArray());
            list.add(derElement);
        }

        if (mechListMIC != null) {
            derOctetString = new DerOutputStream();
            derOctetString.putOctetString(mechListMIC);
            derElement = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 3), derOctetString.toByteArray());
            list.add(derElement);
        } else if (GSSUtil.useMSInterop()) {
            /*
             * In MS interop mode the response token is also sent as the mechListMIC.
             */
            if (responseToken != null) {
                if (debugOn) {
                    debug.out(4, strings[6]);
                }
                derOctetString = new DerOutputStream();
                derOctetString.putOctetString(responseToken);
                derElement = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 3), derOctetString.toByteArray());
                list.add(derElement);
            }
        }

        DerValue tmp[] = new DerValue[list.size()];
        list.toArray(tmp);

        DerOutputStream temp = new DerOutputStream();
        temp.putSequence(tmp);
        derEncodedNegToken = temp.toByteArray();

        return derEncodedNegToken;
    }

    /**
     * @return the negResult.
     */
    public Integer getNegResult() {
        return negResult;
    }

    /**
     * @return the supportedMech.
     */
    public Oid getSupportedMech() {
        return supportedMech;
    }

    /**
     * @return the responseToken.
     */
    public byte[] getResponseToken() {
        return responseToken;
    }

    /**
     * @return the mechListMIC.
     */
    public byte[] getMechListMIC() {
        return mechListMIC;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(strings[2]);
        if (negResult != null)
            sb.append(strings[4] + negResult.toString());

        if (supportedMech != null) {
            sb.append(strings[3] + supportedMech.toString());
        }

        if (responseToken != null) {
            sb.append(strings[1] + hexDump(responseToken));
        }

        if (mechListMIC != null) {
            sb.append(strings[0] + hexDump(mechListMIC));
        }

        sb.append(strings[5]);
        return sb.toString();
    }

    private String hexDump(byte[] b) {
        return hexEncoder.encode(b).toString();
    }

    static {

        String temp[] = new String[9];

        temp[0] = "";
        temp[1] = "";
        temp[2] = "";
        temp[3] = "";
        temp[4] = "";
        temp[5] = "";
        temp[6] = "";
        temp[7] = "";
        temp[8] = "";

        // Decode the XOR-masked strings.
        int key[] = { 65, 58, 96, 2, 16 };
        for (int ii = 0; ii < temp.length; ii++) {
            char tempch[] = temp[ii].toCharArray();
            int jj = 0;
            do {
                tempch[jj] = (char) (tempch[jj] ^ key[jj % 5]);
                jj++;
            } while (jj < tempch.length);
            temp[ii] = new String(tempch).intern();
        }

        strings = temp;

        debug = new Debug();
        hexEncoder = new HexDumpEncoder();
    }
}
