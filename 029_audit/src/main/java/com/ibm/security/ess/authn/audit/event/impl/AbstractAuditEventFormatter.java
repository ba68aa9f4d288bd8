/*
 * Builds Common Base Event XML on one DOM Document per formatter. Each create method returns a new
 * element owned by _document but not attached to it, so a subclass assembles the tree and appends
 * its root to _document before calling transfromDOMtoString, which serializes the whole document.
 * Null attribute and text values are left out rather than written empty. A DOM document takes only
 * one root element, so a second root appended to the same _document is rejected.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.event.AuditEventFormatter;
import com.ibm.security.ess.authn.audit.event.OutcomeType;
import com.ibm.security.ess.authn.audit.event.SourceComponentID;
import com.ibm.security.ess.authn.audit.event.UserInfoType;
import com.ibm.security.ess.authn.audit.exception.AuditException;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the common parts of an audit event as a Common Base Event DOM and writes it as one line
 * of XML. Subclasses add the elements of their event type.
 */
public abstract class AbstractAuditEventFormatter implements AuditEventFormatter {

    protected Document _document;

    protected AbstractAuditEventFormatter() throws AuditException {
        try {
            _document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            // A parser configuration failure is raised as AuditException with the context-creation
            // key, so every subclass constructor fails with it.
            throw new AuditException("AUDIT_ERROR_CREATING_CONTEXT", null, e);
        }
    }

    public Element createCommonBaseEvent(AuditEvent evt) {
        Element cbe = _document.createElement("CommonBaseEvent");
        // Unlike the source component attributes, these five attributes are set without the null
        // check.
        cbe.setAttribute("creationTime", evt.getCreationTime());
        cbe.setAttribute("extensionName", evt.getAuditEventType());
        cbe.setAttribute("globalInstanceId", evt.getGlobalInstanceId());
        // The sequence number is written as decimal text, so 42 becomes "42".
        cbe.setAttribute("sequenceNumber", String.valueOf(evt.getSequenceNumber()));
        cbe.setAttribute("version", "1.0.1");
        return cbe;
    }

    public Element createContextIdElement(AuditEvent evt) {
        Element context = _document.createElement("contextDataElements");
        context.setAttribute("name", "eventTrailId");
        context.setAttribute("type", "eventTrailId");
        Element contextId = _document.createElement("contextId");
        // A null trail id leaves contextId empty instead of adding a text node.
        setText(contextId, evt.getEventTrailId());
        context.appendChild(contextId);
        return context;
    }

    public Element createSituationElement() {
        Element situation = _document.createElement("situation");
        situation.setAttribute("categoryName", "ReportSituation");
        Element situationType = _document.createElement("situationType");
        situationType.setAttribute("reasoningScope", "EXTERNAL");
        situationType.setAttribute("reportCategory", "SECURITY");
        situation.appendChild(situationType);
        return situation;
    }

    public Element createSourceElementId(AuditEvent evt) {
        Element source = _document.createElement("sourceComponentId");
        SourceComponentID id = evt.getSourceComponetId();
        // Without a source component id, the element is still returned, but with no attributes.
        if (id != null) {
            setAttribute(source, "application", id.getApplication());
            setAttribute(source, "component", id.getComponent());
            setAttribute(source, "componentIdType", id.getComponentIDType());
            setAttribute(source, "componentType", id.getComponentType());
            setAttribute(source, "executionEnvironment", id.getExecutionEnvironment());
            setAttribute(source, "instanceId", id.getInstanceId());
            setAttribute(source, "location", id.getLocation());
            setAttribute(source, "locationType", id.getLocationType());
            setAttribute(source, "subComponent", id.getSubComponent());
            setAttribute(source, "threadId", id.getThreadID());
        }
        return source;
    }

    public Element createOutcomeElement(AuditEvent evt) {
        // The (String) cast chooses the String overload over the Map one, because a bare null
        // would be ambiguous; a null value gives an element with no values child.
        Element outcome = createExtendedDataElement(OutcomeType.SELF, "noValue", (String) null);
        OutcomeType type = evt.getOutcomeType();
        if (type != null) {
            outcome.appendChild(createChild(OutcomeType.RESULT, "string", type.getResult()));
            outcome.appendChild(createChild(OutcomeType.MAJOR_STATUS, "int", String.valueOf(type.getMajorStatus())));
            outcome.appendChild(createChild(OutcomeType.MINOR_STATUS, "int", String.valueOf(type.getMinorStatus())));
            // The failure reason is added only for failed outcomes; a null reason still adds the
            // child, but without values.
            if (type.isFailure()) {
                outcome.appendChild(createChild(OutcomeType.FAILURE_REASON, "string", type.getFailureReason()));
            }
        }
        return outcome;
    }

    /**
     * The user of the event as an extended data element with realm and user names, written beside
     * the userInfo child as the credential-mapping formatter writes them.
     */
    protected Element createUserInfoElement(UserInfoType userInfo) {
        Element list = createExtendedDataElement("userInfoList", "noValue", (String) null);
        // The userInfo child is always added, even for a null user, and the three name children
        // come after it as siblings, not inside it.
        list.appendChild(createChild("userInfo", "noValue", null));
        if (userInfo != null) {
            list.appendChild(createChild("realm", "string", userInfo.getRealm()));
            list.appendChild(createChild("appUserName", "string", userInfo.getAppUserName()));
            list.appendChild(createChild("registryUserName", "string", userInfo.getRegistryUserName()));
        }
        return list;
    }

    public Element createExtendedDataElement(String name, String type, String value) {
        return createNamedElement("extendedDataElements", name, type, value);
    }

    /**
     * Only the map's values are used, in the map's iteration order; each must be a ChildrenElement
     * or the cast throws, and a null map throws NullPointerException.
     */
    public Element createExtendedDataElement(String name, String type, Map elements) {
        Element element = createExtendedDataElement(name, type, (String) null);
        for (Iterator it = elements.values().iterator(); it.hasNext();) {
            ChildrenElement child = (ChildrenElement) it.next();
            element.appendChild(createChild(child.getName(), child.getType(), child.getValues()));
        }
        return element;
    }

    private Element createChild(String name, String type, String value) {
        return createNamedElement("children", name, type, value);
    }

    /**
     * Builds both extended data and children elements; for example ("children", "realm", "string",
     * "r1") gives <children name="realm" type="string"><values>r1</values></children>.
     */
    private Element createNamedElement(String tag, String name, String type, String value) {
        Element element = _document.createElement(tag);
        element.setAttribute("name", name);
        element.setAttribute("type", type);
        if (value != null) {
            Element values = _document.createElement("values");
            setText(values, value);
            element.appendChild(values);
        }
        return element;
    }

    private void setText(Element element, String text) {
        if (text != null) {
            // Text is added as a text node, so the serializer escapes characters such as < and &.
            element.appendChild(_document.createTextNode(text));
        }
    }

    private void setAttribute(Element element, String name, String value) {
        if (value != null) {
            element.setAttribute(name, value);
        }
    }

    public String transfromDOMtoString() throws AuditException {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // With no declaration and no indentation, an event is written on a single line unless
            // its own text contains line breaks.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "no");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(_document), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            // A serialization failure is reported with the same message key that sendEvent uses
            // when an emitter is not initialized.
            throw new AuditException("AUDIT_ERROR_SENDING_AUDIT_EVENT", null, e);
        }
    }
}
