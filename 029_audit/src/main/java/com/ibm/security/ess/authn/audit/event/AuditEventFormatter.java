package com.ibm.security.ess.authn.audit.event;

import com.ibm.security.ess.authn.audit.exception.AuditException;

import org.w3c.dom.Element;

/******
 * The AuditEventFormatter interface defines the specific format for emitting audit events.
 */
public interface AuditEventFormatter {
    /**
     * Turns an AuditEvent into DOM Elements from org.w3c.dom and into a canonical XML string. Only
     * toCanonicalXMLString declares AuditException, so the create methods can fail only with
     * unchecked exceptions. createSituationElement takes no event, so its element cannot depend on
     * any event's data.
     */
    static final String AuditEventFormatter_java_sourceCodeID = "1 29 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/AuditEventFormatter.java, ess.authn.audit, ESSX.ESSBASE 6/9/09 09:21:31";
    static final String AuditEventFormatter_java_copyright = "Licensed Materials - Property of IBM\n"
            + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    /******************************
     * toCanonicalXMLString This routine returns the audit event in a canonical string format
     * @param ness
     * @return This string will be the XML string representation of the event.
     * @throws AuditException
     */
    public String toCanonicalXMLString(AuditEvent ness) throws AuditException;

    /******************************
     * createCommonBaseEvent Populates the common base event.
     * @param ness
     */

    public org.w3c.dom.Element createCommonBaseEvent(AuditEvent ness);

    /******************************
     * createContextIdElement This places the event trail ID into a common base event.
     * @param ness
     */

    public org.w3c.dom.Element createContextIdElement(AuditEvent ness);

    /******************************
     * createSituationElement builds up the common base event details in the audit event.
     */
    public org.w3c.dom.Element createSituationElement();

    /******************************
     * createSourceElementId Creates the common base events organization ID.
     * @param evt
     */
    public org.w3c.dom.Element createSourceElementId(AuditEvent evt);

    /******************************
     * createOutcomeElement Creates the outcome element used while populating the common base event.
     * @param evt
     */
    public org.w3c.dom.Element createOutcomeElement(AuditEvent evt);
}
