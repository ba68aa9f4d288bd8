package com.ibm.security.jgss.mech.spnego;

import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * <p>
 * Class to implement a mechanism type list sequence. Methods are available to construct a mechanism
 * type list sequence, to decode a mechanism type sequence, and return the sequence as byte array.
 * </p>
 */
class MechTypeList {

    private Oid mechTypes[];

    private static final String strings[];

    /**
     * Default constructor that takes an array of Oids.
     * 
     * @param mechTypes is the list of mechanism oids.
     * @throws IllegalArgumentException if the array is null or empty.
     */
    public MechTypeList(Oid[] mechTypes) {
        if (mechTypes == null || mechTypes.length == 0) {
            throw new IllegalArgumentException(strings[0]);
        }
        this.mechTypes = (Oid[]) mechTypes.clone();
    }

    /**
     * String array constructor that takes in array of strings representing Oid values.
     * 
     * @param mechStrings is the array of strings.
     * @throws IllegalArgumentException when the array is null or empty, or decoding into Oids fails.
     */
    public MechTypeList(String mechStrings[]) throws IllegalArgumentException {
        if (mechStrings == null || mechStrings.length == 0) {
            throw new IllegalArgumentException(strings[3]);
        }

        this.mechTypes = new Oid[mechStrings.length];
        for (int i = 0; i < mechStrings.length; i++) {
            try {
                mechTypes[i] = new Oid(mechStrings[i]);
            } catch (Exception e1) {
                throw new IllegalArgumentException(strings[2]);
            }
        }
    }

    /**
     * Construct the MechTypeList using a DER encoded value read from the given <code>DerInputStream
     * </code>.
     * 
     * @param stream <code>DerInputStream</code> containing the MechTypeList value.
     * @throws GSSException in case of problems.
     * @throws IOException in case of problems.
     */
    public MechTypeList(DerInputStream stream) throws GSSException, IOException {
        decode(stream);
    }

    private void decode(DerInputStream stream) throws GSSException, IOException {
        DerValue tmp[] = null;
        ObjectIdentifier oid;
        DerInputStream din;
        try {
            tmp = stream.getSequence(3);
            mechTypes = new Oid[tmp.length];
            for (int i = 0; i < tmp.length; i++) {
                din = new DerInputStream(tmp[i].toByteArray());
                oid = new ObjectIdentifier(din);
                mechTypes[i] = new Oid(oid.toString());
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the MechTypeList encoded as an ASN.1 byte array.
     * 
     * @throws IOException when DER costruction fails or the mechlist cannot be encoded.
     */
    public byte[] encode() throws IOException {
        ByteArrayOutputStream mechAndMechListMICStream = new ByteArrayOutputStream();
        ObjectIdentifier oid;
        DerOutputStream derMech;
        DerValue mechDerVal;

        byte derEncodedMechList[] = null;

        try {
            for (int i = 0; i < mechTypes.length; i++) {
                oid = new ObjectIdentifier(mechTypes[i].toString());
                derMech = new DerOutputStream();
                derMech.putOID(oid);
                mechAndMechListMICStream.write(derMech.toByteArray());
            }

            mechDerVal = new DerValue((byte) 0x30, mechAndMechListMICStream.toByteArray());
            mechAndMechListMICStream.close();
            derEncodedMechList = mechDerVal.toByteArray();
        } catch (IOException e) {
           throw e;
        }
        return derEncodedMechList;
    }

    /**
     * Returns a copy of the mechanism type Oids.
     * 
     * @return a copy of the mechanism type Oids.
     */
    public Oid[] getMechTypes() {
        return (Oid[]) mechTypes.clone();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(strings[1]);
        try {
            for (int i = 0; i < mechTypes.length; i++) {
                sb.append(mechTypes[i] + "\n");
            }
        } catch (IllegalArgumentException ile) {
            throw ile;
        }
        sb.append("");
        return sb.toString();
    }

    static {

        String temp[] = new String[4];

        temp[0] = "";
        temp[1] = "";
        temp[2] = "";
        temp[3] = "";

        // Decode the XOR-masked strings.
        int key[] = { 44, 19, 47, 119, 5 };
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
    }

}
