/*
 * Implements the DOM KeyInfoFactory by forwarding every creator, the feature query, the
 * dereferencer request and KeyInfo unmarshalling to a DOM KeyInfoFactory from a private XMLDSigRI
 * provider instance. Every KeyInfo structure it returns is therefore the library's. Unlike the
 * signature factory, nothing here goes through this provider's own registrations.
 */
package com.ibm.xml.crypto.dsig.dom;

import java.math.BigInteger;
import java.security.KeyException;
import java.security.PublicKey;
import java.util.List;

import javax.xml.crypto.MarshalException;
import javax.xml.crypto.URIDereferencer;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.KeyName;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.crypto.dsig.keyinfo.PGPData;
import javax.xml.crypto.dsig.keyinfo.RetrievalMethod;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.crypto.dsig.keyinfo.X509IssuerSerial;

import org.apache.jcp.xml.dsig.internal.dom.XMLDSigRI;

/**
 * The provider's DOM KeyInfoFactory; the XML security library's DOM KeyInfoFactory does the work.
 */
public final class KeyInfoFactoryImpl extends KeyInfoFactory {

    /**
     * Set once in the constructor; each factory holds its own library factory.
     */
    private final KeyInfoFactory library;

    public KeyInfoFactoryImpl() {
        // The provider object is passed in directly, so it need not be registered in Security.
        library = KeyInfoFactory.getInstance("DOM", new XMLDSigRI());
    }

    public KeyInfo newKeyInfo(List<? extends XMLStructure> content) {
        return library.newKeyInfo(content);
    }

    public KeyInfo newKeyInfo(List<? extends XMLStructure> content, String id) {
        return library.newKeyInfo(content, id);
    }

    public KeyName newKeyName(String name) {
        return library.newKeyName(name);
    }

    public KeyValue newKeyValue(PublicKey key) throws KeyException {
        // Any KeyException the library raises for the given key passes through unchanged.
        return library.newKeyValue(key);
    }

    public PGPData newPGPData(byte[] keyId) {
        return library.newPGPData(keyId);
    }

    /**
     * The two PGPData overloads differ only in whether a key id is given; all checks on the byte
     * arrays are left to the library.
     */
    public PGPData newPGPData(byte[] keyId, byte[] keyPacket, List<? extends XMLStructure> other) {
        return library.newPGPData(keyId, keyPacket, other);
    }

    public PGPData newPGPData(byte[] keyPacket, List<? extends XMLStructure> other) {
        return library.newPGPData(keyPacket, other);
    }

    public RetrievalMethod newRetrievalMethod(String uri) {
        return library.newRetrievalMethod(uri);
    }

    public RetrievalMethod newRetrievalMethod(String uri, String type, List<? extends Transform> transforms) {
        return library.newRetrievalMethod(uri, type, transforms);
    }

    public X509Data newX509Data(List<?> content) {
        return library.newX509Data(content);
    }

    /**
     * The issuer name and serial number are passed as given; format checks are left to the
     * library.
     */
    public X509IssuerSerial newX509IssuerSerial(String issuerName, BigInteger serialNumber) {
        return library.newX509IssuerSerial(issuerName, serialNumber);
    }

    public boolean isFeatureSupported(String feature) {
        return library.isFeatureSupported(feature);
    }

    public URIDereferencer getURIDereferencer() {
        return library.getURIDereferencer();
    }

    public KeyInfo unmarshalKeyInfo(XMLStructure xmlStructure) throws MarshalException {
        return library.unmarshalKeyInfo(xmlStructure);
    }
}
