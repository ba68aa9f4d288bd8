// Stand-in for the vendor runtime's com.ibm.security.x509.GeneralNameInterface: the JDK's
// interface (type constants, getType, encode, constrains) under this runtime's name.
package com.ibm.security.x509;

public interface GeneralNameInterface extends sun.security.x509.GeneralNameInterface {
}
