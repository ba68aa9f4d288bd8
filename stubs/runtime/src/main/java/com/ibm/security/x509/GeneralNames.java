// Stand-in for the vendor runtime's com.ibm.security.x509.GeneralNames: a list of GeneralName;
// the JDK's GeneralNames does the DER work.
package com.ibm.security.x509;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.util.Vector;

public class GeneralNames extends Vector<GeneralName> implements DistributionPointName {

    private static final long serialVersionUID = 1L;

    public GeneralNames() {
    }

    public GeneralNames(DerValue derVal) throws IOException {
        addAll(new sun.security.x509.GeneralNames(derVal.jdk()));
    }

    static GeneralNames of(sun.security.x509.GeneralNames names) throws IOException {
        if (names == null) {
            return null;
        }
        GeneralNames r = new GeneralNames();
        r.addAll(names);
        return r;
    }

    private void addAll(sun.security.x509.GeneralNames names) throws IOException {
        for (sun.security.x509.GeneralName gn : names.names()) {
            add(new GeneralName(gn));
        }
    }

    sun.security.x509.GeneralNames jdk() {
        sun.security.x509.GeneralNames r = new sun.security.x509.GeneralNames();
        for (GeneralName gn : this) {
            r.add(gn.jdk());
        }
        return r;
    }

    public GeneralName getGeneralName(int index) throws GeneralNamesException {
        if (index < 0 || index >= size()) {
            throw new GeneralNamesException("no general name at index " + index);
        }
        return get(index);
    }

    public void encode(DerOutputStream out) throws IOException {
        jdk().encode(out);
    }
}
