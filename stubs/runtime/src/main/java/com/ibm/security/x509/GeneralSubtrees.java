// Stand-in for the vendor runtime's com.ibm.security.x509.GeneralSubtrees: the JDK's
// GeneralSubtrees does the work (intersect, union); results keep this runtime's type.
package com.ibm.security.x509;

import java.io.IOException;
import java.util.Vector;

public class GeneralSubtrees extends sun.security.x509.GeneralSubtrees {

    public GeneralSubtrees() {
    }

    public GeneralSubtrees(Vector subtrees) throws IOException {
        for (Object t : subtrees) {
            add((sun.security.x509.GeneralSubtree) t);
        }
    }

    static GeneralSubtrees of(sun.security.x509.GeneralSubtrees trees) {
        if (trees == null) {
            return null;
        }
        GeneralSubtrees r = new GeneralSubtrees();
        for (sun.security.x509.GeneralSubtree t : trees.trees()) {
            r.add(t);
        }
        return r;
    }

    public GeneralSubtrees intersect(sun.security.x509.GeneralSubtrees other) {
        return of(super.intersect(other));
    }

    public Object clone() {
        return of(this);
    }
}
