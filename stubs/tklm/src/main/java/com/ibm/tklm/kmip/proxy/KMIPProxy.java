// Stand-in for the key server client's KMIP proxy (not served; no key server here). It answers
// from the keys it holds: those in the properties file named by the system property
// KMIPConfigProperties, as
//   kmip.object.<uuid>.name=<name>
//   kmip.object.<uuid>.type=<object type, e.g. Secret Data>
//   kmip.object.<uuid>.secret=<secret text>
package com.ibm.tklm.kmip.proxy;

import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.attributes.Name;
import com.ibm.tklm.kmip.decoder.TTLVDecoder;
import com.ibm.tklm.kmip.encoder.TTLVEncoder;
import com.ibm.tklm.kmip.managedobjects.KMIPKey;
import com.ibm.tklm.kmip.transport.Transport;
import com.ibm.tklm.kmip.util.Utilities;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class KMIPProxy {

    private static final String PREFIX = "kmip.object.";

    private TTLVDecoder decoder;
    private TTLVEncoder encoder;
    private Transport transport;
    private Properties objects;

    public void setDecoder(TTLVDecoder decoder) {
        this.decoder = decoder;
    }

    public void setEncoder(TTLVEncoder encoder) {
        this.encoder = encoder;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    private synchronized String lookup(String uuid, String field) throws IOException {
        if (transport == null || decoder == null || encoder == null) {
            throw new IOException("KMIP proxy is not connected");
        }
        if (objects == null) {
            objects = new Properties();
            String file = System.getProperty("KMIPConfigProperties");
            if (file != null) {
                try (InputStream in = new FileInputStream(file)) {
                    objects.load(in);
                }
            }
        }
        String value = objects.getProperty(PREFIX + uuid + "." + field);
        if (value == null) {
            throw new IOException("Object " + uuid + " not found at " + transport.getEndpoint());
        }
        return value;
    }

    public Object get(String uuid) throws IOException {
        String secret = lookup(uuid, "secret");
        return new KMIPKey(Utilities.byteArrayToHexString(secret.getBytes(StandardCharsets.UTF_8)));
    }

    public String[] getAttributeList(String uuid) throws IOException {
        lookup(uuid, "secret");
        // A fixed pair for any stored object, where the real proxy asks the key server for the
        // object's attribute names.
        return new String[] { "Name", "Object Type" };
    }

    public List getAttributes(String uuid, String[] names) throws IOException {
        List<KMIPAttribute> attributes = new ArrayList<KMIPAttribute>();
        // Names other than these two are skipped, not fetched from the key server as the real
        // proxy does, so the result can be shorter than names.
        for (String name : names) {
            if (name.equalsIgnoreCase("Name")) {
                attributes.add(new KMIPAttribute(name, new Name(lookup(uuid, "name"))));
            } else if (name.equalsIgnoreCase("Object Type")) {
                attributes.add(new KMIPAttribute(name,
                        new KMIPAttribute.Enumeration(Utilities.getObjectType(lookup(uuid, "type")))));
            }
        }
        return attributes;
    }
}
