/*
 * Turns an authentication audit event into one XML string. It builds a CommonBaseEvent root
 * element and attaches it to the document inherited from AbstractAuditEventFormatter. It then adds
 * the children in a fixed order and serializes that document. The superclass helpers build the
 * common parts, and this class adds only the authentication-specific extended data.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.event.AuthnEvent;
import com.ibm.security.ess.authn.audit.exception.AuditException;

import org.w3c.dom.Element;

/**
 * Formats an authentication event.
 */
public class AuthnEventFormatterImpl extends AbstractAuditEventFormatter {

    AuthnEventFormatterImpl() throws AuditException {
        super();
    }

    public String toCanonicalXMLString(AuditEvent event) throws AuditException {
        // The cast throws ClassCastException for any event that is not an AuthnEvent.
        AuthnEvent authnEvent = (AuthnEvent) event;
        Element rootElement = createCommonBaseEvent(event);
        _document.appendChild(rootElement);
        rootElement.appendChild(createContextIdElement(event));
        rootElement.appendChild(createUserInfoElement(authnEvent.getUserInfo()));
        rootElement.appendChild(createExtendedDataElement(AuthnEvent.AUTHN_TYPE, "string", authnEvent.getAuthnType()));
        rootElement.appendChild(createExtendedDataElement("authnScope", "string", authnEvent.getAuthnScope()));
        rootElement.appendChild(createExtendedDataElement("action", "string", authnEvent.getAction()));
        // Type, scope and action always get an element. Challenge response, token type and trust
        // relationship each add one only when non-null, so the number of extended data children
        // varies from event to event.
        if (authnEvent.getChallengeResponse() != null) {
            rootElement.appendChild(createExtendedDataElement(AuthnEvent.USERNAME_AUTHN_TYPE, "string", authnEvent.getChallengeResponse()));
        }
        if (authnEvent.getTokenType() != null) {
            rootElement.appendChild(createExtendedDataElement(AuthnEvent.TOKEN_AUTHN_TYPE, "string", authnEvent.getTokenType()));
        }
        if (authnEvent.getTrustRelationShip() != null) {
            rootElement.appendChild(createExtendedDataElement(AuthnEvent.LTPATOKEN_AUTHN_TYPE, "string", authnEvent.getTrustRelationShip()));
        }
        rootElement.appendChild(createOutcomeElement(event));
        rootElement.appendChild(createSourceElementId(event));
        rootElement.appendChild(createSituationElement());
        return transfromDOMtoString();
    }
}
