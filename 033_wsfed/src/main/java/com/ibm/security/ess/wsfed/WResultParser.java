/*
 * Turns a wresult string into an LTPA token, its type and its cookie name. The constructor parses
 * the XML with XMLHelper.toOM, then walks the tree: the RequestSecurityTokenResponse root, then
 * the RequestedSecurityToken child, then the BinarySecurityToken child and its ValueType
 * attribute, and finally the token text. If any step finds nothing, it throws an ESSWSFedException
 * whose message key names the failed step and whose argument is the URL-encoded input. The result
 * fields are set only at the end of the constructor. After that, the getters just read them.
 */
package com.ibm.security.ess.wsfed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.sts.utilities.XMLHelper;

/**
 * Parses a wresult RequestSecurityTokenResponse and extracts the LTPA
 * security token, its type and the matching cookie name.
 */
public class WResultParser {

    public static final String WResultParser_java_sourceCodeID = "$Id: @(#)95    1.2  ESSBASE/ws/code/ess.server.redirect/src/com/ibm/security/ess/wsfed/WResultParser.java, ess.server.redirect, ESSX.ESSBASE  6/23/08  04:16:33 $";
    public static final String WResultParser_java_copyright = "Licensed Materials - Property of Example Software Ltd.\n(C) Copyright Example Software Ltd. 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Software Ltd.\n";

    /**
     * Built with the class itself, so the logger name is the full class name and log records carry
     * the short name "WResultParser".
     */
    ESSLogger logger_ = ESSLogger.getLogger(WResultParser.class);

    private String _secToken = null;
    private String _secTokenType = null;
    private String _secCookieName = null;
    private boolean _isSuccessful = false;
    private String _errorString = null;

    /**
     * A null wResult skips all parsing. The parser still reports success, and the token, type and
     * cookie name stay null, so callers must check the getters for null.
     */
    public WResultParser(String wResult) throws ESSWSFedException {
        logger_.entry("WResultParser(String wResult)");

        String secToken = null;
        String secTokenType = null;
        String secCookieName = null;

        if (wResult != null) {
            OMElement root = null;
            OMElement tokenTag = null;
            OMElement secTokenTag = null;
            OMAttribute valueTypeAttr = null;
            // Any parse failure is rethrown with two message arguments: the encoded input and the
            // text of the original exception.
            try {
                root = XMLHelper.toOM(wResult);
            } catch (Exception e) {
                throw new ESSWSFedException("invalid_wresult_xml", new Object[] { urlEncode(wResult), e.toString() });
            }

            // -- Format:
            // <RequestSecurityTokenResponse><TokenType>http://www.ibm.com/websphere/appserver/tokentype#LTPAv2</TokenType><RequestedSecurityToken><BinarySecurityToken
            // ValueType="LTPAv2">...(the security token)...</BinarySecurityToken></RequestedSecurityToken></RequestSecurityTokenResponse>

            // root tag name
            if (!root.getLocalName().equalsIgnoreCase("RequestSecurityTokenResponse")) {
                // The root is matched by local name only and without regard to case, so a
                // namespace or prefix on it makes no difference.
                throw new ESSWSFedException("invalid_wresult_rstr", new Object[] { urlEncode(wResult) });
            }

            // tokenTag name
            if (null == (tokenTag = getChildOMElem(root, "RequestedSecurityToken"))) {
                throw new ESSWSFedException("invalid_wresult_rst", new Object[] { urlEncode(wResult) });
            }

            if (null == (secTokenTag = getChildOMElem(tokenTag, "BinarySecurityToken"))) {
                throw new ESSWSFedException("invalid_wresult_bst", new Object[] { urlEncode(wResult) });
            }

            // token type
            if (null == (valueTypeAttr = getChildOMAttr(secTokenTag, "ValueType"))) {
                throw new ESSWSFedException("invalid_wresult_valuetype", new Object[] { urlEncode(wResult) });
            }

            // Only the end of the value is compared, so a namespace prefix is ignored. For
            // example, "wsst2:LTPAv2" gives type LTPAv2 with cookie LtpaToken2, and "LTPA" gives
            // type LTPA with cookie LtpaToken. A value such as "LTPAv3" matches neither branch and
            // is rejected.
            String valueTypeValue = valueTypeAttr.getAttributeValue();
            if (valueTypeValue.endsWith("LTPAv2")) {
                secTokenType = "LTPAv2";
                secCookieName = "LtpaToken2";
            } else if (valueTypeValue.endsWith("LTPA")) {
                secTokenType = "LTPA";
                secCookieName = "LtpaToken";
            } else {
                throw new ESSWSFedException("invalid_wresult_unsupported_valuetype", new Object[] { urlEncode(wResult) });
            }

            // secure token
            secToken = secTokenTag.getText();
            // A BinarySecurityToken that is present but has no text fails here, not with a null
            // token later.
            if (secToken == null || secToken.length() == 0) {
                throw new ESSWSFedException("invalid_wresult_bstvalue", new Object[] { urlEncode(wResult) });
            }
        }

        // These fields are reached only after every check has passed, so any parser object that
        // exists holds a complete result or, for null input, nothing.
        _isSuccessful = true;
        _secToken = secToken;
        _secTokenType = secTokenType;
        _secCookieName = secCookieName;

        // Only the type and cookie name are traced on exit. The token value itself is not passed
        // to the log.
        logger_.exit("WResultParser(String wResult)", new Object[] { secTokenType, secCookieName });
    }

    /**
     * Returns the first child with the given QName, or null. Both a missing child and a failed
     * cast are logged at debug level and turned into null, and the constructor then reports null
     * through its own message key.
     */
    private OMElement getChildOMElem(OMElement parent, String childName) {
        Iterator childList;
        OMElement child;
        child = null;
        childList = parent.getChildrenWithName(new QName(childName));
        if (childList.hasNext()) {
            try {
                child = (OMElement) childList.next();
            } catch (Exception ex) {
                logger_.debug("getChildOMElem(OMElement parent, String childName)", "wResult invalid : " + parent.getLocalName() + " could not get the child " + childName + ex.toString());
            }
        } else {
            logger_.debug("getChildOMElem(OMElement parent, String childName)", "wResult invalid : " + parent.getLocalName() + " does not have child element "
                    + childName);
        }
        return child;
    }

    private OMAttribute getChildOMAttr(OMElement parent, String attrName) {

        OMAttribute attr = null;
        // The attribute is looked up by a QName built from the bare name, with no namespace given.
        attr = parent.getAttribute(new QName(attrName));
        if (null == attr) {
            logger_.debug("getChildOMAttr(OMElement parent, String attrName)", "wResult invalid : " + parent.getLocalName() + " does not have attribute " + attrName);
        }

        return attr;
    }

    /**
     * Encodes the raw wResult so it can be passed as a message argument. If the "UTF8" charset
     * name is rejected, the unencoded string is returned instead.
     */
    protected String urlEncode(String s) {
        String sEncoded = null;
        try {
            sEncoded = URLEncoder.encode(s, "UTF8");
        } catch (UnsupportedEncodingException e) {
            sEncoded = s;
        }
        return sEncoded;
    }

    public boolean isSuccessful() {
        return _isSuccessful;
    }

    public String getError() {
        return _errorString;
    }

    public String getSecToken() {
        return _secToken;
    }

    public String getSecTokenType() {
        return _secTokenType;
    }

    public String getSecCookieName() {
        return _secCookieName;
    }

    /**
     * Prints the namespaced sample response, first URL-encoded and then raw. It then parses it and
     * prints the three results, or the formatted exception message if parsing fails.
     */
    public static void main(String[] args) {

        String inRSTR = "<RequestSecurityTokenResponse xmlns=\"http://docs.oasis-open.org/ws-sx/ws-trust/200512\">"
                + "<wst:TokenType xmlns:wst=\"http://docs.oasis-open.org/ws-sx/ws-trust/200512\">http://www.ibm.com/websphere/appserver/tokentype#LTPAv2</wst:TokenType>"
                + "<ns3:RequestedSecurityToken xmlns:ns3=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<wsse:BinarySecurityToken EncodingType=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary\" ValueType=\"wsst2:LTPAv2\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsst2=\"http://www.ibm.com/websphere/appserver/tokentype\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">"
                + "...(token string)..."
                + "</wsse:BinarySecurityToken></ns3:RequestedSecurityToken></RequestSecurityTokenResponse>";

        String simpleRSTR = "<RequestSecurityTokenResponse><TokenType>http://www.ibm.com/websphere/appserver/tokentype#LTPAv2</TokenType><RequestedSecurityToken><BinarySecurityToken ValueType=\"LTPAv2\">...(token string)...</BinarySecurityToken></RequestedSecurityToken></RequestSecurityTokenResponse>";

        try {
            String encodedInRSTR = URLEncoder.encode(inRSTR, "UTF-8");
            System.out.println("URL Encoded inRSTR : " + encodedInRSTR);
        } catch (UnsupportedEncodingException e) {
        }
        System.out.println(inRSTR);

        WResultParser wresultParser;
        try {
            wresultParser = new WResultParser(inRSTR);
            System.out.println("secToken = " + wresultParser.getSecToken());
            System.out.println("secTokenType = " + wresultParser.getSecTokenType());
            System.out.println("secCookieName = " + wresultParser.getSecCookieName());
        } catch (ESSWSFedException e) {
            System.out.println("WResultParser error: " + e.getMessage());
        }

    }

}
