/*
 * Lets this provider offer XML Signature transforms under its own name while the XML security
 * library does the transforming. Each subclass passes an algorithm URI, and the constructor
 * fetches the library's DOM TransformService for it. Every init, marshal, parameter and transform
 * call is then forwarded to that one instance, so subclasses add only the URI.
 */
package com.ibm.xml.crypto.dsig.dom.transform;

import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.xml.crypto.Data;
import javax.xml.crypto.MarshalException;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dsig.TransformException;
import javax.xml.crypto.dsig.TransformService;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import org.apache.jcp.xml.dsig.internal.dom.XMLDSigRI;

/**
 * A DOM transform (or canonicalization) of this provider, named by its algorithm URI; the
 * XML security library's transform of the same URI does the work.
 */
public abstract class DelegatingTransform extends TransformService {

    /**
     * One XMLDSigRI provider object is shared by all subclasses and instances, and it is passed in
     * directly, so the library need not be installed as a provider.
     */
    private static final XMLDSigRI LIBRARY = new XMLDSigRI();

    /**
     * Each wrapper gets its own library service, so the parameters set by init stay with this
     * wrapper.
     */
    private final TransformService transform;

    protected DelegatingTransform(String algorithm) {
        try {
            transform = TransformService.getInstance(algorithm, "DOM", LIBRARY);
        } catch (NoSuchAlgorithmException e) {
            // The constructor cannot throw the checked lookup exception, so an algorithm the
            // library lacks becomes an unchecked IllegalStateException, keeping the original
            // message and cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void init(TransformParameterSpec params) throws InvalidAlgorithmParameterException {
        transform.init(params);
    }

    public void init(XMLStructure parent, XMLCryptoContext context) throws InvalidAlgorithmParameterException {
        transform.init(parent, context);
    }

    public void marshalParams(XMLStructure parent, XMLCryptoContext context) throws MarshalException {
        transform.marshalParams(parent, context);
    }

    public AlgorithmParameterSpec getParameterSpec() {
        return transform.getParameterSpec();
    }

    public Data transform(Data data, XMLCryptoContext context) throws TransformException {
        return transform.transform(data, context);
    }

    public Data transform(Data data, XMLCryptoContext context, OutputStream os) throws TransformException {
        return transform.transform(data, context, os);
    }

    public boolean isFeatureSupported(String feature) {
        return transform.isFeatureSupported(feature);
    }
}
