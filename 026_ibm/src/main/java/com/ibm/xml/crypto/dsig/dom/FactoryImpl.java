/*
 * Implements the DOM XMLSignatureFactory by holding a DOM factory from the XMLDSigRI provider.
 * Object construction, unmarshalling, feature queries and the URI dereferencer are forwarded to
 * that factory. The two creators that take parameter specs, newTransform and
 * newCanonicalizationMethod, work differently: they look the algorithm up as a DOM
 * TransformService from this factory's own provider and wrap the result in the library's DOM
 * classes. The overloads that take an XMLStructure still go to the library factory.
 */
package com.ibm.xml.crypto.dsig.dom;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.xml.crypto.Data;
import javax.xml.crypto.MarshalException;
import javax.xml.crypto.URIDereferencer;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Manifest;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignatureProperties;
import javax.xml.crypto.dsig.SignatureProperty;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.TransformService;
import javax.xml.crypto.dsig.XMLObject;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.XMLValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.DigestMethodParameterSpec;
import javax.xml.crypto.dsig.spec.SignatureMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import org.apache.jcp.xml.dsig.internal.dom.DOMCanonicalizationMethod;
import org.apache.jcp.xml.dsig.internal.dom.DOMTransform;
import org.apache.jcp.xml.dsig.internal.dom.XMLDSigRI;

/**
 * The provider's DOM XMLSignatureFactory. The XML security library's DOM factory builds,
 * signs, unmarshals and validates; transforms and canonicalization methods created here are
 * this provider's TransformServices.
 */
public final class FactoryImpl extends XMLSignatureFactory {

    /**
     * Set once in the constructor and never replaced; every forwarded call uses this same
     * instance.
     */
    private final XMLSignatureFactory library;

    public FactoryImpl() {
        // A new XMLDSigRI provider object is passed in directly rather than looked up by name, so
        // the library factory does not depend on that provider being installed in Security.
        library = XMLSignatureFactory.getInstance("DOM", new XMLDSigRI());
    }

    public XMLSignature newXMLSignature(SignedInfo si, KeyInfo ki) {
        // Signatures built here are the library's objects, so their signing and validation run in
        // the library.
        return library.newXMLSignature(si, ki);
    }

    public XMLSignature newXMLSignature(SignedInfo si, KeyInfo ki, List<? extends XMLObject> objects, String id, String signatureValueId) {
        return library.newXMLSignature(si, ki, objects, id, signatureValueId);
    }

    public Reference newReference(String uri, DigestMethod dm) {
        return library.newReference(uri, dm);
    }

    public Reference newReference(String uri, DigestMethod dm, List<? extends Transform> transforms, String type, String id) {
        return library.newReference(uri, dm, transforms, type, id);
    }

    public Reference newReference(String uri, DigestMethod dm, List<? extends Transform> transforms, String type, String id, byte[] digestValue) {
        return library.newReference(uri, dm, transforms, type, id, digestValue);
    }

    public Reference newReference(String uri, DigestMethod dm, List<? extends Transform> appliedTransforms, Data result,
            List<? extends Transform> transforms, String type, String id) {
        // The applied transforms, the precomputed Data result and the remaining transforms are
        // passed through in the same order.
        return library.newReference(uri, dm, appliedTransforms, result, transforms, type, id);
    }

    public SignedInfo newSignedInfo(CanonicalizationMethod cm, SignatureMethod sm, List<? extends Reference> references) {
        return library.newSignedInfo(cm, sm, references);
    }

    public SignedInfo newSignedInfo(CanonicalizationMethod cm, SignatureMethod sm, List<? extends Reference> references, String id) {
        return library.newSignedInfo(cm, sm, references, id);
    }

    public XMLObject newXMLObject(List<? extends XMLStructure> content, String id, String mimeType, String encoding) {
        return library.newXMLObject(content, id, mimeType, encoding);
    }

    public Manifest newManifest(List<? extends Reference> references) {
        return library.newManifest(references);
    }

    public Manifest newManifest(List<? extends Reference> references, String id) {
        return library.newManifest(references, id);
    }

    public SignatureProperty newSignatureProperty(List<? extends XMLStructure> content, String target, String id) {
        return library.newSignatureProperty(content, target, id);
    }

    public SignatureProperties newSignatureProperties(List<? extends SignatureProperty> properties, String id) {
        return library.newSignatureProperties(properties, id);
    }

    public DigestMethod newDigestMethod(String algorithm, DigestMethodParameterSpec params)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return library.newDigestMethod(algorithm, params);
    }

    public SignatureMethod newSignatureMethod(String algorithm, SignatureMethodParameterSpec params)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return library.newSignatureMethod(algorithm, params);
    }

    public Transform newTransform(String algorithm, TransformParameterSpec params)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // The lookup uses getProvider(), the provider this factory came from, so it finds the
        // transforms this provider registers, such as the DelegatingTransform subclasses.
        TransformService spi = TransformService.getInstance(algorithm, "DOM", getProvider());
        // The service must be initialised before it is wrapped; an unsuitable spec fails here with
        // InvalidAlgorithmParameterException, and no Transform is returned.
        spi.init(params);
        // Wrapping in DOMTransform gives the result the library's Transform type, like the objects
        // the forwarded creators build.
        return new DOMTransform(spi);
    }

    public Transform newTransform(String algorithm, XMLStructure params)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // This overload reads its parameters from markup and goes to the library factory, so the
        // algorithm is resolved from the library's provider, not this one.
        return library.newTransform(algorithm, params);
    }

    public CanonicalizationMethod newCanonicalizationMethod(String algorithm, C14NMethodParameterSpec params)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Same pattern as the spec-based newTransform: the service is looked up from this
        // provider, initialised with the spec, then wrapped as a DOMCanonicalizationMethod.
        TransformService spi = TransformService.getInstance(algorithm, "DOM", getProvider());
        spi.init(params);
        return new DOMCanonicalizationMethod(spi);
    }

    public CanonicalizationMethod newCanonicalizationMethod(String algorithm, XMLStructure params)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return library.newCanonicalizationMethod(algorithm, params);
    }

    /**
     * Both unmarshal overloads hand their argument to the library factory unchanged and return its
     * result or its MarshalException.
     */
    public XMLSignature unmarshalXMLSignature(XMLValidateContext context) throws MarshalException {
        return library.unmarshalXMLSignature(context);
    }

    public XMLSignature unmarshalXMLSignature(XMLStructure xmlStructure) throws MarshalException {
        return library.unmarshalXMLSignature(xmlStructure);
    }

    public boolean isFeatureSupported(String feature) {
        return library.isFeatureSupported(feature);
    }

    /**
     * The dereferencer returned is the library factory's.
     */
    public URIDereferencer getURIDereferencer() {
        return library.getURIDereferencer();
    }
}
