// Stand-in for the key server client's utilities (not served): hex strings and the names of the
// KMIP object types.
package com.ibm.tklm.kmip.util;

public class Utilities {

    private static final String[] OBJECT_TYPES = { null, "Certificate", "Symmetric Key", "Public Key",
            "Private Key", "Split Key", "Template", "Secret Data", "Opaque Object" };

    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    public static String getObjectTypeAsString(int type) {
        return (type > 0 && type < OBJECT_TYPES.length) ? OBJECT_TYPES[type] : "Unknown";
    }

    public static int getObjectType(String name) {
        for (int i = 1; i < OBJECT_TYPES.length; i++) {
            if (OBJECT_TYPES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown object type " + name);
    }
}
