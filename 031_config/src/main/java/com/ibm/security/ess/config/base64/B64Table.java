/*
 * Maps 6-bit values to encoded bytes and back, and names the pad byte.
 */
package com.ibm.security.ess.config.base64;

public interface B64Table {

    public byte getValue(byte index);

    public byte getEncoding(byte index);

    public byte getPad();

}
