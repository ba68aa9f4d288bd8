/*
 * Turns a WS-Federation audit event into one XML string, in the same sequence as the
 * authentication formatter. A CommonBaseEvent root is attached to the inherited document, followed
 * by the context id and the federation fields as extended data. Outcome, source component and
 * situation come next, and the document is serialized last.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.event.WSFederationEvent;
import com.ibm.security.ess.authn.audit.exception.AuditException;

import org.w3c.dom.Element;

/**
 * Formats a WS-Federation event.
 */
public class WSFederationEventFormatterImpl extends AbstractAuditEventFormatter {

    WSFederationEventFormatterImpl() throws AuditException {
        super();
    }

    public String toCanonicalXMLString(AuditEvent event) throws AuditException {
        // The cast throws ClassCastException for any event that is not a WSFederationEvent.
        WSFederationEvent fedEvent = (WSFederationEvent) event;
        Element rootElement = createCommonBaseEvent(event);
        _document.appendChild(rootElement);
        rootElement.appendChild(createContextIdElement(event));
        // No field is checked for null here, and each call adds one child, so the root always gets
        // these ten extended data children in this order.
        rootElement.appendChild(createExtendedDataElement("protocol", "string", fedEvent.getProtocol()));
        rootElement.appendChild(createExtendedDataElement("profile", "string", fedEvent.getProfile()));
        rootElement.appendChild(createExtendedDataElement("action", "string", fedEvent.getAction()));
        rootElement.appendChild(createExtendedDataElement("messageAction", "string", fedEvent.getMessageAction()));
        rootElement.appendChild(createExtendedDataElement("role", "string", fedEvent.getRole()));
        rootElement.appendChild(createExtendedDataElement("cookieName", "string", fedEvent.getCookieName()));
        rootElement.appendChild(createExtendedDataElement("targetURL", "string", fedEvent.getTargetURL()));
        rootElement.appendChild(createExtendedDataElement("domain", "string", fedEvent.getDomain()));
        // The boolean and int values become text through String.valueOf, each typed to match. A
        // secure flag of true is written as "true" typed boolean, and a maxAge of -1 as "-1" typed
        // int.
        rootElement.appendChild(createExtendedDataElement("secure", "boolean", String.valueOf(fedEvent.getSecure())));
        rootElement.appendChild(createExtendedDataElement("maxAge", "int", String.valueOf(fedEvent.getMaxAge())));
        rootElement.appendChild(createOutcomeElement(event));
        rootElement.appendChild(createSourceElementId(event));
        rootElement.appendChild(createSituationElement());
        return transfromDOMtoString();
    }
}
