/*
 * Keeps a GSS name as the text or bytes given with a name type, or as one mechanism element, and
 * makes per-mechanism elements from it on demand through GSSManagerImpl.createMechName. The
 * elements map caches one element per mechanism OID. mechElement is set only for mechanism names,
 * and it decides how equality, export and anonymity are answered. canonicalize returns a fresh
 * mechanism name built around the element it finds or makes.
 */
package com.ibm.security.jgss;

import com.ibm.security.jgss.spi.GSSNameSpi;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/* A GSS name: the string or bytes given, and the mechanism elements made from them. A name made
   from one mechanism element (a mechanism name) is canonical for that mechanism. */
public class GSSNameImpl implements GSSName
{
    /* The host-based service name type of RFC 2743 (service@host). */
    public static final Oid NT_HOSTBASED_SERVICE_RFC2743 = GSSManagerImpl.oid("1.3.6.1.5.6.2");

    private final GSSManagerImpl manager;
    private final String nameStr;
    private final byte[] nameBytes;
    private final Oid nameType;
    /**
     * Per-mechanism elements keyed by mechanism OID, filled when first needed.
     */
    private final Map<Oid, GSSNameSpi> elements = new HashMap<Oid, GSSNameSpi>();
    /**
     * Non-null only for names built from a single element, and it marks the name as a mechanism
     * name.
     */
    private GSSNameSpi mechElement;

    GSSNameImpl(GSSManagerImpl manager, String nameStr, Oid nameType) throws GSSException
    {
        if (nameStr == null)
            throw new GSSException(GSSException.BAD_NAME);
        this.manager = manager;
        this.nameStr = nameStr;
        this.nameBytes = null;
        this.nameType = nameType;
    }

    GSSNameImpl(GSSManagerImpl manager, byte[] name, Oid nameType) throws GSSException
    {
        if (name == null)
            throw new GSSException(GSSException.BAD_NAME);
        this.manager = manager;
        this.nameStr = null;
        // The bytes are cloned, so later changes to the caller's array don't alter this name.
        this.nameBytes = name.clone();
        this.nameType = nameType;
    }

    GSSNameImpl(GSSManagerImpl manager, GSSNameSpi element)
    {
        this.manager = manager;
        // A mechanism name takes its text and type from the element, so toString, equals and
        // hashCode follow the element's string form.
        this.nameStr = element.toString();
        this.nameBytes = null;
        this.nameType = element.getStringNameType();
        this.mechElement = element;
        elements.put(element.getMechanism(), element);
    }

    /* The element of this name for the mechanism, made on first use; null when the name is a
       mechanism name of another mechanism. */
    public GSSNameSpi getMechName(Oid mech) throws GSSException
    {
        GSSNameSpi element = elements.get(mech);
        // A mechanism name never makes new elements: for its own mechanism the map already holds
        // one, and for any other mechanism the result is null.
        if (element == null && mechElement == null) {
            element = manager.createMechName(nameStr, nameBytes, nameType, mech);
            elements.put(mech, element);
        }
        return element;
    }

    public GSSName canonicalize(Oid mech) throws GSSException
    {
        if (mech == null)
            mech = GSSManagerImpl.getDefaultMech();
        GSSNameSpi element = elements.get(mech);
        if (element == null)
            element = manager.createMechName(nameStr, nameBytes, nameType, mech);
        // The element is cached on this name as well, so a second canonicalize to the same
        // mechanism reuses it.
        elements.put(mech, element);
        return new GSSNameImpl(manager, element);
    }

    public boolean equals(GSSName other) throws GSSException
    {
        // Anonymous names never compare equal, not even to themselves.
        if (other == null || isAnonymous() || other.isAnonymous())
            return false;
        // Two mechanism names compare by their elements. Otherwise the strings must match, and the
        // types must match only when both are known, so a null type matches any type.
        if (other instanceof GSSNameImpl && mechElement != null
            && ((GSSNameImpl) other).mechElement != null)
            return mechElement.equals(((GSSNameImpl) other).mechElement);
        return toString().equals(other.toString())
            && (nameType == null || other.getStringNameType() == null
                || nameType.equals(other.getStringNameType()));
    }

    public boolean equals(Object other)
    {
        try {
            // A GSSException from the typed comparison is reported as not equal.
            return other instanceof GSSName && equals((GSSName) other);
        } catch (GSSException e) {
            return false;
        }
    }

    public int hashCode()
    {
        return toString().hashCode();
    }

    public byte[] export() throws GSSException
    {
        // Only mechanism names can be exported; any other name raises NAME_NOT_MN.
        if (mechElement == null)
            throw new GSSException(GSSException.NAME_NOT_MN);
        return mechElement.export();
    }

    public String toString()
    {
        // Byte names print as a list: bytes 1 and 2 give "[1, 2]", and that text also feeds equals
        // and hashCode.
        return nameStr != null ? nameStr : Arrays.toString(nameBytes);
    }

    public Oid getStringNameType() throws GSSException
    {
        return nameType;
    }

    public boolean isAnonymous()
    {
        return mechElement != null ? mechElement.isAnonymousName() : GSSName.NT_ANONYMOUS.equals(nameType);
    }

    public boolean isMN()
    {
        return mechElement != null;
    }
}
