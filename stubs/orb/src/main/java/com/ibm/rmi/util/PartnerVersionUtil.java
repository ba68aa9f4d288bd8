// Stand-in for the vendor ORB's partner-version helper (com.ibm.rmi.util.PartnerVersionUtil), which no
// registry serves. It answers the version of the ORB level that 015_util's Version and 040_iiop's
// rmic Version are built for: major 0x1410 (5136), the 1.4 line.
package com.ibm.rmi.util;

public class PartnerVersionUtil {

    private static final short ORB_MAJOR = 0x1410;
    private static final short ORB_MINOR = 0;

    public static short getORB_MAJOR() {
        return ORB_MAJOR;
    }

    public static short getORB_MINOR() {
        return ORB_MINOR;
    }

    /** Majors are 0x1NM0 for ORB level N.M: 1.4 and later start at 0x1400. */
    public static boolean isORB14OrGreater(short major, short minor) {
        return major >= 0x1400;
    }
}
