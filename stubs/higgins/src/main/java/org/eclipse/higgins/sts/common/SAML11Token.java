// Stand-in for the WS-Trust token service API (not served by any registry): a SAML 1.1 assertion
// built from its header values and its conditions and statements.
package org.eclipse.higgins.sts.common;

import java.util.Date;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.utilities.DateHelper;
import org.eclipse.higgins.sts.utilities.XMLHelper;

public class SAML11Token {
    public static final String SAML10_ASSERTION_NAMESPACE = "urn:oasis:names:tc:SAML:1.0:assertion";

    private String assertionID;
    private String issuer;
    private Date issueInstant;
    private String majorVersion;
    private String minorVersion;
    private IElement conditions;
    private IElement authenticationStatement;
    private IElement attributeStatement;

    public String getAssertionID() {
        return assertionID;
    }

    public void setAssertionID(String assertionID) {
        this.assertionID = assertionID;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    /** A null instant means now. */
    public void setIssueInstant(Date issueInstant) {
        this.issueInstant = (issueInstant == null) ? new Date() : issueInstant;
    }

    public Date getIssueInstant() {
        return issueInstant;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setConditions(IElement conditions) {
        this.conditions = conditions;
    }

    public void setAuthenticationStatement(IElement statement) {
        this.authenticationStatement = statement;
    }

    public void setAttributeStatement(IElement statement) {
        this.attributeStatement = statement;
    }

    /** The assertion: conditions first, then the statements. */
    public IElement toElement() throws Exception {
        OMFactory factory = OMAbstractFactory.getOMFactory();
        OMNamespace saml = factory.createOMNamespace(SAML10_ASSERTION_NAMESPACE, "saml");
        OMElement assertion = factory.createOMElement("Assertion", saml);
        assertion.addAttribute("MajorVersion", majorVersion, null);
        assertion.addAttribute("MinorVersion", minorVersion, null);
        assertion.addAttribute("AssertionID", assertionID, null);
        assertion.addAttribute("Issuer", issuer, null);
        assertion.addAttribute("IssueInstant", DateHelper.getIso8601Date(issueInstant), null);
        IElement[] parts = { conditions, authenticationStatement, attributeStatement };
        for (IElement part : parts) {
            if (part != null) {
                assertion.addChild(((OMElement) part.getAs(OMElement.class)).cloneOMElement());
            }
        }
        return XMLHelper.toElement(assertion);
    }
}
