/*
 * Builds the three signer groups of the token service as Setting elements in the given DOM
 * document. Each group is a Setting of the element type, with named child Settings that carry a
 * type and a text value. The nodes are returned, not attached, so the caller decides where they
 * go.
 */
package com.ibm.security.ess.config;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the settings of the token service's signer in Configuration.xml: the keystore (file,
 * type, password), the signing private key (alias, password) and its certificate (alias).
 */
public class STSSignerConfigHelper {

	static Node buildKeyStoreSetting(Document document, String fileName, String password, boolean relativeToConfigDir) {
		Element keyStore = setting(document, "STSKeyStore", STSConfiguration.ELEMENT_SETTING_TYPE, null);
		keyStore.appendChild(setting(document, "File", "xsd:string", fileName));
		// The boolean is stored as text, so a path relative to the configuration folder gives
		// "true".
		keyStore.appendChild(setting(document, "RelativePath", "xsd:boolean", String.valueOf(relativeToConfigDir)));
		// The keystore type is fixed at JKS, whatever file is named.
		keyStore.appendChild(setting(document, "Type", "xsd:string", "JKS"));
		keyStore.appendChild(setting(document, "Password", "xsd:string", password));
		return keyStore;
	}

	static Node buildPrivateKeySetting(Document document, String alias, String password) {
		Element privateKey = setting(document, "STSPrivateKey", STSConfiguration.ELEMENT_SETTING_TYPE, null);
		privateKey.appendChild(setting(document, "Alias", "xsd:string", alias));
		privateKey.appendChild(setting(document, "Password", "xsd:string", password));
		return privateKey;
	}

	static Node buildCertificateSetting(Document document, String alias) {
		Element certificate = setting(document, "STSCertificate", STSConfiguration.ELEMENT_SETTING_TYPE, null);
		certificate.appendChild(setting(document, "Alias", "xsd:string", alias));
		return certificate;
	}

	private static Element setting(Document document, String name, String type, String value) {
		Element element = document.createElement(STSConfiguration.ELEMENT_SETTING);
		element.setAttribute("Name", name);
		element.setAttribute("Type", type);
		// Groups pass null and get no text, only children. A child given a null value is likewise
		// left as an empty element.
		if (value != null) {
			element.setTextContent(value);
		}
		return element;
	}
}
