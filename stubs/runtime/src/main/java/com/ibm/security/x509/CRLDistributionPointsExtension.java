// Stand-in for the vendor runtime's com.ibm.security.x509.CRLDistributionPointsExtension: the
// JDK's CRLDistributionPointsExtension does the parsing; the points come back as an array of this
// runtime's DistributionPoint.
package com.ibm.security.x509;

import java.io.IOException;
import java.util.List;

public class CRLDistributionPointsExtension extends Extension {

    final sun.security.x509.CRLDistributionPointsExtension ext;

    public CRLDistributionPointsExtension(Boolean critical, Object value) throws IOException {
        this(new sun.security.x509.CRLDistributionPointsExtension(critical, value));
    }

    CRLDistributionPointsExtension(sun.security.x509.CRLDistributionPointsExtension ext) {
        super(ext);
        this.ext = ext;
    }

    public DistributionPoint[] getDistributionPoints() throws IOException {
        List<sun.security.x509.DistributionPoint> points = ext.get(sun.security.x509.CRLDistributionPointsExtension.POINTS);
        DistributionPoint[] r = new DistributionPoint[points.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = new DistributionPoint(points.get(i));
        }
        return r;
    }

    public Object get(String name) throws IOException {
        if (name.equalsIgnoreCase("distribution_pts") || name.equalsIgnoreCase(sun.security.x509.CRLDistributionPointsExtension.POINTS)) {
            return getDistributionPoints();
        }
        return ext.get(name);
    }

    public String toString() {
        return ext.toString();
    }
}
