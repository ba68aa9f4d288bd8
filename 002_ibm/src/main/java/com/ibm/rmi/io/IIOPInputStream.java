/*
 * Reads Java objects sent over RMI-IIOP by mapping the java.io object-input calls onto a CORBA_2_3
 * InputStream, which must be supplied through setOrbStream before any read. simpleReadObject is
 * the entry point for one value. It saves the current-object context and chooses between two
 * readers. inputObject follows the local class layout. inputObjectUsingFVD follows the full value
 * descriptions fetched from the sender's CodeBase. Both readers allocate the instance reflectively
 * and record it in marshalledObjectTable under its stream offset, so an IndirectionException for a
 * back-reference resolves to it. They then fill each serializable level from base to subclass
 * using the shared classes, classdesc and spClass stack. Methods reached from a class's own
 * readObject, such as defaultReadObjectDelegate, readClassFields and registerValidation, act on
 * currentObject, currentClassDesc, currentClass and currentMembers, and clearStream resets all of
 * this state between uses.
 */
package com.ibm.rmi.io;

import com.ibm.CORBA.iiop.IOInputStream;
import com.ibm.CORBA.ras.ORBRas;
import com.ibm.jvm.ExtendedSystem;
import com.ibm.org.omg.CORBA.ValueDefPackage.FullValueDescription;
import com.ibm.org.omg.SendingContext.CodeBase;
import com.ibm.rmi.util.PartnerVersion;
import com.ibm.rmi.util.RepositoryId;
import com.ibm.rmi.util.Utility;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputValidation;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.portable.IndirectionException;
import org.omg.CORBA_2_3.portable.InputStream;

public class IIOPInputStream
        extends InputStreamHook
        implements IOInputStream {
    private static final String thisClassName = "com.ibm.rmi.io.IIOPInputStream";
    /**
     * Argument array for the reflective readObject calls. It holds this stream, so each class's
     * private readObject receives it. It is built once and reused for every invocation.
     */
    private final Object[] readObjectArglist = new Object[]{this};
    /**
     * Maps the stream offset of each value allocated here, boxed as an Integer, to that object. An
     * IndirectionException carrying the same offset then resolves to the instance already built.
     * Registration happens before fields are read, so a self-reference met while filling fields
     * resolves to the partly filled object. Only clearStream empties it.
     */
    protected Hashtable marshalledObjectTable = new Hashtable();
    /**
     * Every primitive, string and value read goes through this stream. clearStream sets it to
     * null, so setOrbStream is needed again before the next read.
     */
    private InputStream orbStream;
    /**
     * Sender's CodeBase, checked by readClassFields(ValueMember[]) and passed on by
     * defaultReadObjectDelegate. The FVD readers take the sender as an argument instead.
     */
    private CodeBase cbSender;
    /**
     * Context of the value now being read. simpleReadObject saves and restores these four fields,
     * so a nested read leaves the outer context intact.
     */
    private Object currentObject = null;
    private ObjectStreamClass currentClassDesc = null;
    private Class currentClass = null;
    /**
     * Non-null only while a level is read from the sender's description. In that case
     * readClassFields and defaultReadObjectDelegate follow the sender's member order instead of
     * the local field order.
     */
    private org.omg.CORBA.ValueMember[] currentMembers = null;
    /**
     * Changed only by increaseRecursionDepth, decreaseRecursionDepth and clearStream; nothing in
     * this class reads it to limit nesting.
     */
    private int recursionDepth = 0;
    /**
     * Created on the first registerValidation call. It holds ObjectValidation entries that
     * doValidation sorts and runs.
     */
    private Vector callbacks;
    /**
     * Parallel stacks indexed by spClass. classdesc holds each serializable level's descriptor,
     * and classes holds the matching local class, or null when the local hierarchy has no such
     * level. spClass is incremented before each store, so slot 0 is never filled. Each read pushes
     * above its caller's spClass and restores that value in a finally.
     */
    ObjectStreamClass[] classdesc;
    Class[] classes;
    int spClass;
    private static final String kEmptyStr = "";
    private static final boolean useFVDOnly = false;
    /**
     * Reflective handle to ObjectInputStream.allocateNewObject. It is null when that method is
     * missing, non-static or denied, and allocateNewObject below then returns null.
     */
    private static Method methodAllocateNewObject = null;
    /**
     * Class constants shared by all instances. They are loaded on first need, so each is null
     * until then.
     */
    static Class remoteClass;
    static Class corbaObjectClass;
    static Class classClass;
    static Class objectInputStreamClass;

    // Looks up the static ObjectInputStream.allocateNewObject(Class, Class) helper and makes it accessible
    static {
        try {
            Class inputStreamClass;
            if (objectInputStreamClass == null) {
                objectInputStreamClass = inputStreamClass = classForName("java.io.ObjectInputStream");
            } else {
                inputStreamClass = objectInputStreamClass;
            }
            if (classClass == null) {
                classClass = classForName("java.lang.Class");
            }
            Class[] parameterTypes = {classClass, classClass};
            // The helper takes two Class parameters, matching the two-argument invoke in
            // allocateNewObject below.
            methodAllocateNewObject = inputStreamClass.getDeclaredMethod("allocateNewObject", parameterTypes);

            // allocateNewObject invokes the helper with a null receiver, so a non-static method
            // cannot be used and is dropped.
            if (!Modifier.isStatic(methodAllocateNewObject.getModifiers())) {
                methodAllocateNewObject = null;
            } else if (!methodAllocateNewObject.isAccessible())
                AccessController.doPrivileged(new PrivilegedAction() {
                    public Object run() {
                        IIOPInputStream.methodAllocateNewObject.setAccessible(true);

                        return null;
                    }
                });
        } catch (NoSuchMethodException e) {
            ORBRas.orbTrcLogger.exception(4104L, "com.ibm.rmi.io.IIOPInputStream", "<clinit>:2416", e);
            methodAllocateNewObject = null;
        } catch (SecurityException e) {
            ORBRas.orbTrcLogger.exception(4104L, "com.ibm.rmi.io.IIOPInputStream", "<clinit>:2424", e);
            methodAllocateNewObject = null;
        }
    }

    public static void setTestFVDFlag(boolean flag) {
    }

    /**
     * resetStream creates the class stacks with 20 slots each. The ORB stream and sender still
     * have to be set before reading.
     */
    public IIOPInputStream()
            throws IOException {
        resetStream();
    }

    public final void setOrbStream(InputStream orbStream) {
        this.orbStream = orbStream;
    }

    public final InputStream getOrbStream() {
        return this.orbStream;
    }

    public final void setSender(CodeBase cbSender) {
        this.cbSender = cbSender;
    }

    public final CodeBase getSender() {
        return this.cbSender;
    }

    public int getRecursionDepth() {
        return this.recursionDepth;
    }

    public final void increaseRecursionDepth() {
        this.recursionDepth += 1;
    }

    /**
     * Returns the depth after decrementing, e.g. 0 once the outermost value has finished.
     */
    public final int decreaseRecursionDepth() {
        this.recursionDepth -= 1;
        return this.recursionDepth;
    }

    /**
     * Reads the current level's fields into a name-to-value table without assigning them to the
     * object. It uses the sender's member list when one is active, otherwise the local
     * descriptor's field order. It depends on currentClassDesc, so it only works during a read.
     */
    protected Hashtable readClassFields()
            throws IOException {
        if (this.currentMembers != null) {
            return readClassFields(this.currentMembers);
        }

        return readClassFields(this.currentClassDesc.getFieldsNoCopy());
    }

    /**
     * Reads a nested value as an abstract interface, which lets it arrive either as an object
     * reference or as a value. A back-reference to a value already read raises
     * IndirectionException with its offset, which is looked up in marshalledObjectTable. An offset
     * never recorded there yields null.
     */
    public final Object readObjectDelegate() {
        try {
            return this.orbStream.read_abstract_interface();
        } catch (IndirectionException e) {
            return this.marshalledObjectTable.get(new Integer(e.offset));
        }
    }

    public final Object simpleReadObject(Class clazz, String repositoryId, CodeBase sender, int offset, boolean useLocalDescription)
            throws ClassNotFoundException, IOException {
        // Save the context, so a value read from inside another value's readObject hands the outer
        // state back in the finally.
        Object savedObject = this.currentObject;
        ObjectStreamClass savedClassDesc = this.currentClassDesc;
        Class savedClass = this.currentClass;
        org.omg.CORBA.ValueMember[] savedMembers = this.currentMembers;

        Object unused = null;
        try {
            Object readObject;
            boolean oldPartner = false;
            // Only a stream that reports a partner version can mark the peer as old, and a major
            // of 0 is excluded. Both the major and minor conditions must hold: major 11 with minor
            // 1 is old, major 11 with minor 3 is not, and major 13 never is.
            if ((this.orbStream instanceof PartnerVersion)) {
                int partnerMajor = ((PartnerVersion) this.orbStream).getPartnerMajor();
                int partnerMinor = ((PartnerVersion) this.orbStream).getPartnerMinor();

                if ((partnerMajor != 0) && (partnerMajor < 12) && (partnerMinor < 2)) {
                    oldPartner = true;
                }
            }
            // The local layout is used when the caller asks for it and the peer is not old.
            // Otherwise RepositoryId decides whether the sender's full value description is
            // needed, falling back to the local layout.
            if ((useLocalDescription) && (!oldPartner)) {
                readObject = inputObject(clazz, repositoryId, sender, offset);
            } else if (RepositoryId.useFullValueDescription(clazz, repositoryId, oldPartner)) {
                readObject = inputObjectUsingFVD(clazz, repositoryId, sender, offset);
            } else
                readObject = inputObject(clazz, repositoryId, sender, offset);
            // The descriptor's readResolve may substitute another object for the one just built,
            // and the caller receives whatever it returns.
            Object resolved = this.currentClassDesc.readResolve(readObject);
            return resolved;
        } catch (ClassNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            // Restored even when the read throws, so a failure in a nested value does not leave
            // the outer read pointing at the inner object's class or members.
            this.currentObject = savedObject;
            this.currentClassDesc = savedClassDesc;
            this.currentClass = savedClass;
            this.currentMembers = savedMembers;
        }
    }

    /**
     * Runs registered validations in descending priority order. Every ObjectValidation compares
     * entries by priority alone, so the first element can act as the comparator for the whole
     * list. The first InvalidObjectException stops the run and propagates, and any other Throwable
     * is wrapped in an InvalidObjectException carrying its text.
     */
    protected void doValidation()
            throws InvalidObjectException {
        Object unused = null;

        if ((this.callbacks == null) || (this.callbacks.size() <= 0)) {
            return;
        }

        Comparator comparator = (Comparator) this.callbacks.firstElement();

        // Collections.sort is stable, so validations with equal priority run in the order they
        // were registered.
        Collections.sort(this.callbacks, comparator);

        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            ObjectValidation validation = (ObjectValidation) iterator.next();
            try {
                validation.obj.validateObject();
            } catch (InvalidObjectException e) {
                throw e;
            } catch (Throwable t) {
                throw new InvalidObjectException(t.toString());
            }
        }
    }

    /**
     * Consumes a value the receiver will not keep, using the sender's descriptions, then restores
     * currentObject and currentClassDesc. The offset is accepted, but nothing is recorded in
     * marshalledObjectTable for a skipped value.
     */
    public final void simpleSkipObject(String repositoryId, CodeBase sender, int offset)
            throws ClassNotFoundException, IOException {
        Object savedObject = this.currentObject;
        ObjectStreamClass savedClassDesc = this.currentClassDesc;
        Object unused = null;
        try {
            skipObjectUsingFVD(repositoryId, sender, offset);
        } catch (ClassNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            this.currentObject = savedObject;
            this.currentClassDesc = savedClassDesc;
        }
    }

    protected final Object readObjectOverride()
            throws OptionalDataException,
            ClassNotFoundException,
            IOException {
        // Nested objects are read as abstract interfaces through readObjectDelegate, not in the
        // java.io stream format.
        return readObjectDelegate();
    }

    /**
     * Reads the default fields of the level now being read, for a readObject method that delegates
     * its default part. With a sender member list active, it reads in the sender's order and drops
     * members the local class lacks. Otherwise it reads the local descriptor's fields, and does
     * nothing when there are none. Outside a read, when no object or descriptor is current, it
     * throws NotActiveException.
     */
    public final void defaultReadObjectDelegate()
            throws IOException,
            ClassNotFoundException,
            NotActiveException {
        if ((this.currentObject != null) && (this.currentClassDesc != null)) {
            if (this.currentMembers != null) {
                inputClassFields(this.currentObject, this.currentClass, this.currentClassDesc, this.currentMembers, this.cbSender);
            } else {
                ObjectStreamField[] fields = this.currentClassDesc.getFieldsNoCopy();

                if (fields.length > 0)
                    inputClassFields(this.currentObject, this.currentClass, fields, this.cbSender);
            }
        } else {
            throw new NotActiveException("defaultReadObjectDelegate");
        }
    }

    /**
     * Object replacement is never enabled here; the argument is ignored and false is returned.
     */
    public final boolean enableResolveObjectDelegate(boolean enable) {
        return false;
    }

    public final int available()
            throws IOException {
        // Reports 0 regardless of what remains, so callers cannot use it to detect pending data.
        return 0;
    }

    public final void close()
            throws IOException {
    }

    public final int read()
            throws IOException {
        try {
            // Returns the next octet as 0 to 255; the mask turns a signed byte such as -1 into
            // 255. An Error from the ORB stream is traced and rethrown as IOException with its
            // message, as in each primitive reader below.
            return this.orbStream.read_octet() << 0 & 0xFF;
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "read:465", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final int read(byte[] buffer, int offset, int length)
            throws IOException {
        try {
            // Reads exactly length octets and reports length, so the result is never a short count
            // or -1.
            this.orbStream.read_octet_array(buffer, offset, length);
            return length;
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "read:485", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final boolean readBoolean()
            throws IOException {
        try {
            return this.orbStream.read_boolean();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readBoolean:505", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final byte readByte()
            throws IOException {
        try {
            return this.orbStream.read_octet();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readByte:524", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final char readChar()
            throws IOException {
        try {
            // Java chars are read as CORBA wide chars, matching the wide-char handling in the
            // field readers below.
            return this.orbStream.read_wchar();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readChar:543", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final double readDouble()
            throws IOException {
        try {
            return this.orbStream.read_double();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readDouble:562", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final float readFloat()
            throws IOException {
        try {
            return this.orbStream.read_float();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readFloat:581", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final void readFully(byte[] buffer)
            throws IOException {
        readFully(buffer, 0, buffer.length);
    }

    public final void readFully(byte[] buffer, int offset, int length)
            throws IOException {
        try {
            this.orbStream.read_octet_array(buffer, offset, length);
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readFully:605", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final int readInt()
            throws IOException {
        try {
            // An IDL long is 32 bits, so it maps to a Java int; readLong below reads an IDL long
            // long.
            return this.orbStream.read_long();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readInt:624", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final String readLine()
            throws IOException {
        // No line-oriented text exists on this stream, so the call fails every time.
        throw new IOException("Method readLine not supported");
    }

    public final long readLong()
            throws IOException {
        try {
            return this.orbStream.read_longlong();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readLong:647", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final short readShort()
            throws IOException {
        try {
            return this.orbStream.read_short();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readShort:666", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Does nothing, since no java.io stream header is read from the ORB stream.
     */
    protected final void readStreamHeader()
            throws IOException,
            StreamCorruptedException {
    }


    public final int readUnsignedByte()
            throws IOException {
        try {
            return this.orbStream.read_octet() << 0 & 0xFF;
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readUnsignedByte:689", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    public final int readUnsignedShort()
            throws IOException {
        try {
            // The mask gives 0 to 65535; for example, an unsigned short that comes back as -1
            // becomes 65535.
            return this.orbStream.read_ushort() << 0 & 0xFFFF;
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readUnsignedShort:708", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    /**
     * The string encoding depends on the peer. The partner major versions listed in the switch
     * read a narrow CORBA string. Any other major, or a stream that reports no version, reads a
     * wide string. The minor version is fetched but does not affect the choice.
     */
    public final String readUTF()
            throws IOException {
        try {
            if ((this.orbStream instanceof PartnerVersion)) {
                int partnerMajor = ((PartnerVersion) this.orbStream).getPartnerMajor();
                ((PartnerVersion) this.orbStream).getPartnerMinor();
                switch (partnerMajor) {
                    case 11:
                        return this.orbStream.read_string();

                    case 13:
                        return this.orbStream.read_string();
                    case 12:
                        return this.orbStream.read_string();

                    case 4865:
                        return this.orbStream.read_string();
                }
                return this.orbStream.read_wstring();
            }

            return this.orbStream.read_wstring();
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readUTF:739", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Allowed only while an object is being read. Each validation is queued with its priority for
     * doValidation. A null validation is rejected with InvalidObjectException, and a call outside
     * a read throws NotActiveException.
     */
    public final void registerValidation(ObjectInputValidation validation, int priority)
            throws NotActiveException,
            InvalidObjectException {
        if ((this.currentObject != null) && (this.currentClassDesc != null)) {
            if (validation == null) {
                throw new InvalidObjectException("object is null");
            }

            if (this.callbacks == null) {
                this.callbacks = new Vector();
            }

            ObjectValidation objectValidation = new ObjectValidation(validation, priority);

            this.callbacks.add(objectValidation);
        } else {
            throw new NotActiveException("registerValidation");
        }
    }

    /**
     * The java.io resolveClass hook is refused; the readers below get classes from
     * ObjectStreamClass.lookup and repository IDs.
     */
    protected final Class resolveClass(ObjectStreamClass classDesc)
            throws IOException,
            ClassNotFoundException {
        throw new IOException("Method resolveClass not supported");
    }

    protected final Object resolveObject(Object obj)
            throws IOException {
        throw new IOException("Method resolveObject not supported");
    }

    /**
     * Skips by reading count octets into a scratch buffer and then reporting count.
     */
    public final int skipBytes(int count)
            throws IOException {
        try {
            byte[] buffer = new byte[count];
            this.orbStream.read_octet_array(buffer, 0, count);

            return count;
        } catch (Error e) {
            ORBRas.orbTrcLogger.trace(4104L, this, "skipBytes:784", e.toString(), e);
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Reads a value using only the local class layout. An Externalizable is allocated with its own
     * class as the constructor class, registered under the offset, and filled by readExternal. Any
     * other class is pushed level by level onto the class stack, allocated once, registered, and
     * then read level by level from base to subclass. It returns currentObject, which is null when
     * allocation is unavailable.
     */
    private Object inputObject(Class clazz, String repositoryId, CodeBase sender, int offset)
            throws IOException, ClassNotFoundException {
        this.currentClassDesc = ObjectStreamClass.lookup(clazz);

        this.currentClass = this.currentClassDesc.forClass();
        // A descriptor without a local class cannot be instantiated, so the read stops before
        // anything is allocated or consumed.
        if (this.currentClass == null) {
            throw new ClassNotFoundException(this.currentClassDesc.getName());
        }
        if (this.currentClassDesc.isExternalizable()) {
            try {
                this.currentObject = (this.currentClass == null ? null : allocateNewObject(this.currentClass, this.currentClass));

                if (this.currentObject != null) {
                    // Registering before readExternal lets a back-reference inside the object's
                    // own data resolve to this instance.
                    this.marshalledObjectTable.put(new Integer(offset), this.currentObject);
                    // One byte precedes the externalized data and is read and dropped before
                    // readExternal runs.
                    readByte();
                    ((Externalizable) this.currentObject).readExternal(this);
                }
            } catch (NoSuchMethodError e) {
                ORBRas.orbTrcLogger.trace(4104L, this, "inputObject:833", e.toString(), e);
                throw new InvalidClassException(this.currentClass.getName(), "NoSuchMethodError accessing no-arg constructor");
            } catch (IllegalAccessException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputObject:843", e);
                throw new InvalidClassException(this.currentClass.getName(), "IllegalAccessException");
            } catch (InstantiationException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputObject:852", e);
                throw new InvalidClassException(this.currentClass.getName(), "InstantiationException");
            }
        } else {
            ObjectStreamClass topClassDesc = this.currentClassDesc;
            Class topClass = this.currentClass;
            // The caller's stack top. This read uses only the slots above it, so nested reads
            // stack on top, and the finally below puts the value back.
            int savedSpClass = this.spClass;

            // Push each serializable class of the hierarchy onto the class stack
            ObjectStreamClass classDesc = this.currentClassDesc;
            Class baseClass = this.currentClass;
            // Walks from the class toward its bases while descriptors are serializable, searching
            // the local class chain from baseClass upward for each descriptor's class. For C
            // extends B extends A, all serializable, the stack receives C, B and A at increasing
            // indices. baseClass then ends as A's superclass, which is passed to
            // allocateNewObject.
            while ((classDesc != null) && (classDesc.isSerializable())) {
                Class describedClass = classDesc.forClass();
                Class matchingClass = baseClass;
                while ((matchingClass != null) && (describedClass != matchingClass)) {
                    matchingClass = matchingClass.getSuperclass();
                }
                this.spClass += 1;
                // Both stacks are grown together to twice the length when the next slot is past
                // the end, so one index stays valid in each.
                if (this.spClass >= this.classes.length) {
                    int newLength = this.classes.length * 2;
                    this.classes = ((Class[]) ExtendedSystem.resizeArray(newLength, this.classes, 0, this.classes.length));

                    this.classdesc = ((ObjectStreamClass[]) ExtendedSystem.resizeArray(newLength, this.classdesc, 0, this.classdesc.length));
                }

                // No local class matches this descriptor, so the slot keeps the descriptor with a
                // null class, and its fields are later read without a target. baseClass is left
                // unchanged, so the next descriptor searches from the same point.
                if (matchingClass == null) {
                    this.classdesc[this.spClass] = classDesc;
                    this.classes[this.spClass] = null;
                } else {
                    this.classdesc[this.spClass] = classDesc;
                    this.classes[this.spClass] = matchingClass;
                    baseClass = matchingClass.getSuperclass();
                }

                classDesc = classDesc.getSuperclass();
            }

            try {
                // The object's own class is instantiated, with baseClass as the constructor class.
                this.currentObject = (this.currentClass == null ? null : allocateNewObject(this.currentClass, baseClass));

                if (this.currentObject != null) {
                    this.marshalledObjectTable.put(new Integer(offset), this.currentObject);
                }
            } catch (NoSuchMethodError e) {
                ORBRas.orbTrcLogger.trace(4104L, this, "inputObject:967", e.toString(), e);
                throw new InvalidClassException(baseClass.getName(), "NoSuchMethodError accessing no-arg constructor");
            } catch (IllegalAccessException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputObject:977", e);
                throw new InvalidClassException(baseClass.getName(), "IllegalAccessException");
            } catch (InstantiationException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputObject:985", e);
                throw new InvalidClassException("UNKNOWN", "InstantiationException");
            }
            try {
                this.spClass = this.spClass;
                // Pops from the highest slot, the base-most serializable level, down to the
                // subclass, so superclass state is set before subclass state.
                while (this.spClass > savedSpClass) {
                    this.currentClassDesc = this.classdesc[this.spClass];
                    this.currentClass = this.classes[this.spClass];
                    // Clears any sender member list, so callbacks from this level's readObject use
                    // the local field order.
                    this.currentMembers = null;
                    if (this.classes[this.spClass] != null) {
                        // A level whose class has a writeObject method is preceded by a byte and a
                        // boolean. These are read and dropped before its readObject or default
                        // fields are read.
                        if (this.currentClassDesc.hasWriteObject()) {
                            readByte();
                            readBoolean();
                        }
                        // When the class has no readObject, or invoking it raises
                        // IllegalAccessException, the level's default serializable fields are read
                        // into the object.
                        if (!invokeObjectReader(this.currentClassDesc, this.currentObject, this.currentClass)) {
                            ObjectStreamField[] fields = this.currentClassDesc.getFieldsNoCopy();
                            if (fields.length > 0)
                                inputClassFields(this.currentObject, this.currentClass, fields, sender);
                        }
                    } else {
                        // The level has no local class, so its fields are read with a null target
                        // to keep the stream aligned.
                        ObjectStreamField[] fields = this.currentClassDesc.getFieldsNoCopy();
                        if (fields.length > 0)
                            inputClassFields(null, this.currentClass, fields, sender);
                    }
                    this.spClass -= 1;
                }
            } finally {
                // Restored even if a level throws, so the caller's stack top is back in effect.
                this.spClass = savedSpClass;
            }
        }
        return this.currentObject;
    }

    /**
     * Asks the sender's CodeBase for the description of repositoryId, then for each base_value in
     * turn. A null description, or an empty or null base_value, ends the chain. For C with base B
     * with base A, the result is [A, B, C]. A null sender throws IOException before any lookup.
     */
    private Vector getOrderedDescriptions(String repositoryId, CodeBase sender)
            throws IOException {
        if (sender == null) {
            throw new IOException("No sending context");
        }

        Vector descriptions = new Vector();

        FullValueDescription description = sender.meta(repositoryId);

        while (description != null) {
            // Inserting each description at index 0 reverses the walk, so the most basic type
            // comes first.
            descriptions.insertElementAt(description, 0);
            if ((description.base_value == null) || ("".equals(description.base_value))) {
                break;
            }

            description = sender.meta(description.base_value);
        }

        return descriptions;
    }

    /**
     * Reads a value whose layout comes from the sender's full value descriptions, matching each
     * sender level to a local level by class name. Sender levels with no local counterpart are
     * read and dropped. Local levels the sender does not describe receive no data. Externalizable
     * classes are read as in inputObject, without consulting the sender.
     */
    private Object inputObjectUsingFVD(Class clazz, String repositoryId, CodeBase sender, int offset)
            throws IOException, ClassNotFoundException {
        if (ORBRas.isTrcLogging) {
            ORBRas.orbTrcLogger.entry(8196L, this, "inputObjectUsingFVD:1104", clazz == null ? repositoryId : clazz.getName());
        }

        // Saved before anything is pushed, so the finally can restore it on every exit, including
        // the early returns.
        int savedSpClass = this.spClass;
        try {
            this.currentClassDesc = ObjectStreamClass.lookup(clazz);
            this.currentClass = clazz;
            Class requestedClass = clazz;

            if (this.currentClassDesc.isExternalizable()) {
                try {
                    this.currentObject = (this.currentClass == null ? null : allocateNewObject(this.currentClass, this.currentClass));

                    if (this.currentObject != null) {
                        this.marshalledObjectTable.put(new Integer(offset), this.currentObject);
                        readByte();
                        ((Externalizable) this.currentObject).readExternal(this);
                    }
                } catch (NoSuchMethodError e) {
                    ORBRas.orbTrcLogger.trace(4104L, this, "inputObjectUsingFVD:1140", e.toString(), e);
                    throw new InvalidClassException(this.currentClass.getName(), "NoSuchMethodError accessing no-arg constructor");
                } catch (IllegalAccessException e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputObjectUsingFVD:1151", e);
                    throw new InvalidClassException(this.currentClass.getName(), "IllegalAccessException");
                } catch (InstantiationException e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputObjectUsingFVD:1160", e);
                    throw new InvalidClassException(this.currentClass.getName(), "InstantiationException");
                }

                if (ORBRas.isTrcLogging) {
                    ORBRas.orbTrcLogger.exit(8196L, this, "inputObjectUsingFVD:1383");
                }

                return this.currentObject;
            }

            // Push each serializable class of the hierarchy onto the class stack
            ObjectStreamClass classDesc = this.currentClassDesc;
            Class baseClass = this.currentClass;
            while ((classDesc != null) && (classDesc.isSerializable())) {
                Class describedClass = classDesc.forClass();
                Class matchingClass = baseClass;
                while ((matchingClass != null) && (describedClass != matchingClass)) {
                    matchingClass = matchingClass.getSuperclass();
                }
                this.spClass += 1;
                if (this.spClass >= this.classes.length) {
                    int newLength = this.classes.length * 2;
                    this.classes = ((Class[]) ExtendedSystem.resizeArray(newLength, this.classes, 0, this.classes.length));

                    this.classdesc = ((ObjectStreamClass[]) ExtendedSystem.resizeArray(newLength, this.classdesc, 0, this.classdesc.length));
                }

                if (matchingClass == null) {
                    this.classdesc[this.spClass] = classDesc;
                    this.classes[this.spClass] = null;
                } else {
                    this.classdesc[this.spClass] = classDesc;
                    this.classes[this.spClass] = matchingClass;
                    baseClass = matchingClass.getSuperclass();
                }

                classDesc = classDesc.getSuperclass();
            }

            try {
                this.currentObject = (this.currentClass == null ? null : allocateNewObject(this.currentClass, baseClass));

                if (this.currentObject != null) {
                    this.marshalledObjectTable.put(new Integer(offset), this.currentObject);
                }
            } catch (NoSuchMethodError e) {
                ORBRas.orbTrcLogger.trace(4104L, this, "inputObjectUsingFVD:1240", e.toString(), e);
                throw new InvalidClassException(baseClass.getName(), "NoSuchMethodError accessing no-arg constructor");
            } catch (IllegalAccessException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputObjectUsingFVD:1250", e);
                throw new InvalidClassException(baseClass.getName(), "IllegalAccessException");
            } catch (InstantiationException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputObjectUsingFVD:1258", e);
                throw new InvalidClassException(baseClass.getName(), "InstantiationException");
            }
            // The descriptions run base first, the same order in which the stack is popped below.
            Vector descriptions = getOrderedDescriptions(repositoryId, sender);

            Enumeration descriptionEnum = descriptions.elements();
            // Each pass pairs one sender description with the local level at spClass. The loop
            // stops when either the descriptions or the local levels run out.
            while ((descriptionEnum.hasMoreElements()) && (this.spClass > savedSpClass)) {
                FullValueDescription description = (FullValueDescription) descriptionEnum.nextElement();

                // Both sides go through the shared repository ID cache and are compared by class
                // name only, not by their full ID strings.
                RepositoryId remoteId = RepositoryId.cache.getId(description.id);
                RepositoryId localId = RepositoryId.cache.getId(RepositoryId.createForJavaType(this.currentClass));

                // Align the sender's class descriptions with the local class stack
                while ((this.spClass > savedSpClass) && (!remoteId.getClassName().equals(localId.getClassName()))) {
                    int nextIndex = findNextClass(remoteId.getClassName(), this.classes, this.spClass, savedSpClass);
                    if (nextIndex != -1) {
                        this.spClass = nextIndex;
                        this.currentClass = this.classes[this.spClass];
                        localId = RepositoryId.cache.getId(RepositoryId.createForJavaType(this.currentClass));
                    } else {
                        if (description.is_custom) {
                            // Skipping is refused for a level the sender marks custom, so MARSHAL
                            // is thrown with COMPLETED_NO.
                            throw new MARSHAL("Custom Marshaling (1)", 1229125767, CompletionStatus.COMPLETED_NO);
                        }

                        throwAwayData(description.members, sender);
                        if (!descriptionEnum.hasMoreElements()) {
                            if (ORBRas.isTrcLogging) {
                                ORBRas.orbTrcLogger.exit(8196L, this, "inputObjectUsingFVD:1296");
                            }
                            return this.currentObject;
                        }
                        description = (FullValueDescription) descriptionEnum.nextElement();

                        remoteId = RepositoryId.cache.getId(description.id);
                    }
                }
                // The descriptor is looked up again for the matched local class, and the sender's
                // members are exposed. readClassFields and defaultReadObjectDelegate then follow
                // the sender's layout for this level.
                this.currentClassDesc = ObjectStreamClass.lookup(this.currentClass);
                this.currentMembers = description.members;
                // When the matched local level is java.lang.Object, this and every later sender
                // level are passed to inputClassFields with no target object. A later level marked
                // custom ends the read with MARSHAL.
                if (localId.getClassName().equals("java.lang.Object")) {
                    inputClassFields(null, this.currentClass, null, description.members, sender);
                    while (descriptionEnum.hasMoreElements()) {
                        description = (FullValueDescription) descriptionEnum.nextElement();

                        if (description.is_custom) {
                            throw new MARSHAL("Custom marshaling (3) Sender's class does not match local class", 1229125769, CompletionStatus.COMPLETED_NO);
                        }

                        inputClassFields(null, this.currentClass, null, description.members, sender);
                    }

                    break;
                }
                // A level the sender marks custom starts with a byte and a boolean, read and
                // dropped before the local readObject or field read.
                if (description.is_custom) {
                    readByte();
                    readBoolean();
                }
                // Without a usable local readObject, the sender's members are read by name into
                // the object. If the sender marked the level custom, this mismatch is only traced.
                if (!invokeObjectReader(this.currentClassDesc, this.currentObject, this.currentClass)) {
                    inputClassFields(this.currentObject, this.currentClass, this.currentClassDesc, description.members, sender);

                    if ((description.is_custom) && (ORBRas.isTrcLogging)) {
                        ORBRas.orbTrcLogger.trace(4112L, this, "inputObjectUsingFVD:1330", new StringBuffer().append("Local class for ").append(remoteId).append(" not custom marshal capable whereas remote class is.").toString());
                    }

                }

                // Moves toward the subclass; when spClass reaches savedSpClass, the loop condition
                // ends the local levels.
                this.spClass -= 1;
                this.currentClass = this.classes[this.spClass];
            }

            // Sender levels left after the local levels are exhausted are read and dropped. A
            // level marked custom among them throws MARSHAL.
            while (descriptionEnum.hasMoreElements()) {
                FullValueDescription description = (FullValueDescription) descriptionEnum.nextElement();

                if (description.is_custom) {
                    throw new MARSHAL("Custom marshaling (4) Sender's class does not match local class", 1229125770, CompletionStatus.COMPLETED_NO);
                }

                throwAwayData(description.members, sender);
            }

            if (ORBRas.isTrcLogging) {
                ORBRas.orbTrcLogger.exit(8196L, this, "inputObjectUsingFVD:1383");
            }

            return this.currentObject;
        } finally {
            this.spClass = savedSpClass;
        }
    }

    /**
     * Consumes a value using only the sender's descriptions, base level first. Every level except
     * java.lang.Object is read and dropped, and a non-Object level marked custom throws MARSHAL.
     * Returns null.
     */
    private Object skipObjectUsingFVD(String repositoryId, CodeBase sender, int offset)
            throws IOException, ClassNotFoundException {
        Vector descriptions = getOrderedDescriptions(repositoryId, sender);

        Enumeration descriptionEnum = descriptions.elements();
        while (descriptionEnum.hasMoreElements()) {
            FullValueDescription description = (FullValueDescription) descriptionEnum.nextElement();

            RepositoryId remoteId = RepositoryId.cache.getId(description.id);

            if (!remoteId.getClassName().equals("java.lang.Object")) {
                if (description.is_custom) {
                    throw new MARSHAL("Custom marshaling (5)", 1229125771, CompletionStatus.COMPLETED_NO);
                }

                throwAwayData(description.members, sender);
            }
        }

        return null;
    }

    /**
     * Searches the stack from top down to, but not including, bottom for a class with the given
     * name, and returns its index or -1. With top 5 and bottom 2, it checks indices 5, 4 and 3.
     */
    private int findNextClass(String className, Class[] classStack, int top, int bottom) {
        for (int i = top; i > bottom; i--) {
            if (className.equals(classStack[i].getName())) {
                return i;
            }

        }

        return -1;
    }

    /**
     * Calls the level's private readObject with this stream and returns true. It returns false
     * when the descriptor has no readObject or the call raises IllegalAccessException, so the
     * caller falls back to default fields. A ClassNotFoundException, IOException, RuntimeException
     * or Error thrown inside readObject is rethrown as itself, and any other throwable becomes an
     * Error.
     */
    private boolean invokeObjectReader(ObjectStreamClass classDesc, Object obj, Class clazz)
            throws InvalidClassException,
            StreamCorruptedException,
            ClassNotFoundException,
            IOException {
        if (classDesc.readObjectMethod != null) {
            try {
                classDesc.readObjectMethod.invoke(obj, this.readObjectArglist);
                return true;
            } catch (InvocationTargetException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "invokeObjectReader:1477", e);
                Throwable target = e.getTargetException();
                if ((target instanceof ClassNotFoundException))
                    throw ((ClassNotFoundException) target);
                if ((target instanceof IOException))
                    throw ((IOException) target);
                if ((target instanceof RuntimeException))
                    throw ((RuntimeException) target);
                if ((target instanceof Error)) {
                    throw ((Error) target);
                }

                throw new Error("internal error");
            } catch (IllegalAccessException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "invokeObjectReader:1494", e);
            }
        }

        return false;
    }

    /**
     * Clears the class stacks in place, creating them with 20 slots on first use. It also sets
     * spClass to 0 and empties the callbacks. marshalledObjectTable and the current-object fields
     * are left as they are.
     */
    private void resetStream() {
        if (this.classes != null) {
            for (int i = 0; i < this.classes.length; i++)
                this.classes[i] = null;
        } else {
            this.classes = new Class[20];
        }

        if (this.classdesc != null) {
            for (int i = 0; i < this.classdesc.length; i++)
                this.classdesc[i] = null;
        } else {
            this.classdesc = new ObjectStreamClass[20];
        }

        this.spClass = 0;

        if (this.callbacks != null)
            this.callbacks.setSize(0);
    }

    /**
     * Returns the stream to its constructed state between messages. The stacks, indirection table,
     * validations, current-object context, depth and ORB stream are reset, so setOrbStream and
     * setSender are needed before reuse.
     */
    protected void clearStream() {
        resetStream();

        this.marshalledObjectTable.clear();

        if (this.callbacks != null) {
            this.callbacks.clear();
        }
        this.currentObject = null;
        this.currentClassDesc = null;
        this.currentClass = null;
        this.currentMembers = null;
        this.recursionDepth = 0;
        this.orbStream = null;
    }

    /**
     * Reads a level's fields into a table keyed by field name, boxing primitives. The descriptor's
     * array is taken to list primitives first: the first length minus objFields entries are
     * primitive and the rest are objects. For 5 fields with objFields 2, there are 3 primitive
     * reads and then 2 object reads.
     */
    private Hashtable readClassFields(ObjectStreamField[] fields)
            throws IOException {
        int primitiveCount = fields.length - this.currentClassDesc.objFields;

        Hashtable values = new Hashtable();

        for (int j = 0; j < primitiveCount; j++)
            switch (fields[j].getTypeCode()) {
                case 'Z':
                    boolean bool = this.orbStream.read_boolean();

                    values.put(fields[j].getName(), new Boolean(bool));
                    break;
                case 'B':
                    byte b = this.orbStream.read_octet();

                    values.put(fields[j].getName(), new Byte(b));
                    break;
                case 'C':
                    char c = this.orbStream.read_wchar();

                    values.put(fields[j].getName(), new Character(c));
                    break;
                case 'S':
                    short s = this.orbStream.read_short();

                    values.put(fields[j].getName(), new Short(s));
                    break;
                case 'I':
                    int n = this.orbStream.read_long();

                    values.put(fields[j].getName(), new Integer(n));
                    break;
                case 'J':
                    long l = this.orbStream.read_longlong();

                    values.put(fields[j].getName(), new Long(l));
                    break;
                case 'F':
                    float f = this.orbStream.read_float();

                    values.put(fields[j].getName(), new Float(f));
                    break;
                case 'D':
                    double d = this.orbStream.read_double();

                    values.put(fields[j].getName(), new Double(d));
                    break;
                default:
                    throw new InvalidClassException(this.currentClassDesc.getName());
            }
        for (int m = primitiveCount; m < fields.length; m++) {
            Object value = null;
            ObjectStreamClass fieldClassDesc = fields[m].getObjectStreamClass();
            try {
                // Fields flagged by isAny are read with Util.readAny. All other fields use the
                // declared field class.
                if (fields[m].isAny()) {
                    value = Util.readAny(this.orbStream);
                } else {
                    Class fieldClass = fieldClassDesc.forClass();

                    // 0 = object reference, 1 = abstract interface, 2 = value type
                    int readMode = 2;

                    int narrow = 0;

                    // Only an interface-typed field can leave value mode. Remote interfaces and
                    // CORBA object interfaces are read as object references. Abstract interfaces
                    // and abstract bases are read as abstract interfaces. Any other interface
                    // stays in value mode.
                    if (fieldClass.isInterface()) {
                        int loadStub = 0;
                        if (remoteClass == null)
                            remoteClass = classForName("java.rmi.Remote");
                        if (remoteClass.isAssignableFrom(fieldClass)) {
                            readMode = 0;
                        } else if (fieldClassDesc.isAbstractInterface()) {
                            readMode = 1;
                        } else {
                            if (corbaObjectClass == null)
                                corbaObjectClass = classForName("org.omg.CORBA.Object");
                            if (corbaObjectClass.isAssignableFrom(fieldClass)) {
                                readMode = 0;
                                loadStub = 1;
                            } else if (RepositoryId.isAbstractBase(fieldClass)) {
                                readMode = 1;
                                loadStub = 1;
                            }
                        }

                        // For CORBA object and abstract-base interfaces, the stub class is loaded
                        // first, so the stream can build it directly. If the stub is not found,
                        // the read falls back to Utility's narrowing readers. Remote and abstract
                        // interfaces take the narrowing readers in every case.
                        if (loadStub != 0) {
                            try {
                                String codebase = Util.getCodebase(fieldClass);
                                fieldClass = Utility.loadStubClass(RepositoryId.createForAnyType(fieldClass), codebase, fieldClass);
                            } catch (ClassNotFoundException e) {
                                narrow = 1;
                            }
                        } else {
                            narrow = 1;
                        }
                    }

                    switch (readMode) {
                        case 0:
                            if (narrow == 0)
                                value = this.orbStream.read_Object(fieldClass);
                            else {
                                value = Utility.readObjectAndNarrow(this.orbStream, fieldClass);
                            }
                            break;
                        case 1:
                            if (narrow == 0)
                                value = this.orbStream.read_abstract_interface(fieldClass);
                            else {
                                value = Utility.readAbstractAndNarrow(this.orbStream, fieldClass);
                            }
                            break;
                        case 2:
                            value = this.orbStream.read_value(fieldClass);
                    }
                }
            }
            catch (IndirectionException e) {
                // A back-reference to a value already allocated in this stream is looked up by its
                // offset; an unknown offset gives null.
                value = this.marshalledObjectTable.get(new Integer(e.offset));
            }
            values.put(fields[m].getName(), value);
        }

        return values;
    }

    /**
     * Reads a level in the sender's member order, choosing each read by the member TypeCode's kind
     * value. A member whose kind matches no case is neither read nor stored. Any failure other
     * than ThreadDeath becomes StreamCorruptedException, and a null cbSender is rejected before
     * anything is read.
     */
    private Hashtable readClassFields(org.omg.CORBA.ValueMember[] members)
            throws IOException {
        if (this.cbSender == null) {
            throw new IOException("No sending context");
        }

        Hashtable values = new Hashtable();
        try {
            for (int i = 0; i < members.length; i++) {
                Object value = null;
                // The primitive kinds mirror the local type codes in the reader above, with two
                // kind values both read as a wide char.
                int kind = members[i].type.kind().value();
                switch (kind) {
                    case 10:
                        byte b = this.orbStream.read_octet();
                        values.put(members[i].name, new Byte(b));
                        break;
                    case 8:
                        boolean bool = this.orbStream.read_boolean();
                        values.put(members[i].name, new Boolean(bool));
                        break;
                    case 26:
                    case 9:
                        char c = this.orbStream.read_wchar();
                        values.put(members[i].name, new Character(c));
                        break;
                    case 2:
                        short s = this.orbStream.read_short();
                        values.put(members[i].name, new Short(s));
                        break;
                    case 3:
                        int n = this.orbStream.read_long();
                        values.put(members[i].name, new Integer(n));
                        break;
                    case 23:
                        long l = this.orbStream.read_longlong();
                        values.put(members[i].name, new Long(l));
                        break;
                    case 6:
                        float f = this.orbStream.read_float();
                        values.put(members[i].name, new Float(f));
                        break;
                    case 7:
                        double d = this.orbStream.read_double();
                        values.put(members[i].name, new Double(d));
                        break;
                    // These kinds carry objects. 11 and 21 are read as an any, 14 as an object
                    // reference, 29 as a value, 32 as an abstract interface, and 30 as either an
                    // any or a value. The member's class comes from its repository ID, or stays
                    // null when it is not available locally.
                    case 11:
                    case 14:
                    case 21:
                    case 29:
                    case 30:
                    case 32:
                        Class memberClass = null;
                        RepositoryId memberId = RepositoryId.cache.getId(members[i].id);
                        try {
                            memberClass = memberId.getClassFromType();
                        } catch (ClassNotFoundException e) {
                            memberClass = null;
                        }
                        try {
                            switch (kind) {
                                case 11:
                                case 21:
                                    value = Util.readAny(this.orbStream);
                                    break;
                                case 14:
                                    value = this.orbStream.read_Object(memberClass);
                                    break;
                                case 29:
                                    value = this.orbStream.read_value(memberClass);
                                    break;
                                case 30:
                                    // A member whose signature is Object, Serializable or
                                    // Externalizable is read as an any, and any other as a value
                                    // of the resolved class. When the class is not local, the
                                    // signature is not consulted.
                                    String str = null;
                                    if (memberClass != null)
                                        str = ValueUtility.getSignature(members[i]);
                                    if ((str != null) && ((str.equals("Ljava/lang/Object;")) || (str.equals("Ljava/io/Serializable;")) || (str.equals("Ljava/io/Externalizable;")))) {
                                        value = Util.readAny(this.orbStream);
                                    } else {
                                        value = this.orbStream.read_value(memberClass);
                                    }
                                    break;
                                case 32:
                                    value = this.orbStream.read_abstract_interface(memberClass);
                            }
                        } catch (IndirectionException e) {
                            value = this.marshalledObjectTable.get(new Integer(e.offset));
                        }
                        values.put(members[i].name, value);

                        break;
                }
            }
            return values;
        } catch (ThreadDeath death) {
            throw death;
        } catch (Throwable t) {
            ORBRas.orbTrcLogger.trace(4104L, this, "readClassFields:1815", t.toString(), t);
            throw new StreamCorruptedException(t.getMessage());
        }
    }

    /**
     * Reads a level's default fields in local descriptor order and assigns them by reflection.
     * Primitives come first, then object fields. The object-field split comes from
     * currentClassDesc.objFields, so currentClassDesc must describe the same level as fields.
     */
    private void inputClassFields(Object obj, Class clazz, ObjectStreamField[] fields, CodeBase sender)
            throws InvalidClassException,
            StreamCorruptedException,
            ClassNotFoundException,
            IOException {
        int primitiveCount = fields.length - this.currentClassDesc.objFields;
        if (obj != null) {
            for (int j = 0; j < primitiveCount; j++) {
                ReflectField reflectField = fields[j].getReflectField();
                if (reflectField != null) {
                    try {
                        switch (fields[j].getTypeCode()) {
                            case 'Z':
                                reflectField.setBoolean(obj, this.orbStream.read_boolean());
                                break;
                            case 'B':
                                reflectField.setByte(obj, this.orbStream.read_octet());
                                break;
                            case 'C':
                                reflectField.setChar(obj, this.orbStream.read_wchar());
                                break;
                            case 'S':
                                reflectField.setShort(obj, this.orbStream.read_short());
                                break;
                            case 'I':
                                reflectField.setInt(obj, this.orbStream.read_long());
                                break;
                            case 'J':
                                reflectField.setLong(obj, this.orbStream.read_longlong());
                                break;
                            case 'F':
                                reflectField.setFloat(obj, this.orbStream.read_float());
                                break;
                            case 'D':
                                reflectField.setDouble(obj, this.orbStream.read_double());
                                break;
                            default:
                                throw new InvalidClassException(clazz.getName());
                        }
                    }
                    catch (IllegalAccessException e)
                    {
                        ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:1889", e);
                        throw new InvalidClassException(clazz.getName(), "IllegalAccessException");
                    }
                    catch (IllegalArgumentException e)
                    {
                        ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:1900", e);
                        throw new ClassCastException(new StringBuffer().append("Assigning instance of class ").append(fields[j].getType().getName()).append(" to field ").append(this.currentClassDesc.getName()).append('#').append(fields[j].getField().getName()).toString());
                    }
                }
            }
        }
        // Stops after the primitives when the current descriptor counts no object fields.
        if (this.currentClassDesc.objFields <= 0) {
            return;
        }

        // Object fields follow the primitives and use the same mode choice as readClassFields
        // above.
        for (int j = primitiveCount; j < fields.length; j++) {
            Object value = null;
            ObjectStreamClass fieldClassDesc = fields[j].getObjectStreamClass();
            try {
                if (fields[j].isAny()) {
                    value = Util.readAny(this.orbStream);
                } else {
                    Class fieldClass = fieldClassDesc.forClass();

                    // 0 = object reference, 1 = abstract interface, 2 = value type
                    int readMode = 2;

                    int narrow = 0;

                    if (fieldClass.isInterface()) {
                        int loadStub = 0;
                        if (remoteClass == null)
                            remoteClass = classForName("java.rmi.Remote");
                        if (remoteClass.isAssignableFrom(fieldClass)) {
                            readMode = 0;
                        } else if (fieldClassDesc.isAbstractInterface()) {
                            readMode = 1;
                        } else {
                            if (corbaObjectClass == null)
                                corbaObjectClass = classForName("org.omg.CORBA.Object");
                            if (corbaObjectClass.isAssignableFrom(fieldClass)) {
                                readMode = 0;
                                loadStub = 1;
                            } else if (RepositoryId.isAbstractBase(fieldClass)) {
                                readMode = 1;
                                loadStub = 1;
                            }
                        }

                        if (loadStub != 0) {
                            try {
                                String codebase = Util.getCodebase(fieldClass);
                                fieldClass = Utility.loadStubClass(RepositoryId.createForAnyType(fieldClass), codebase, fieldClass);
                            } catch (ClassNotFoundException e) {
                                narrow = 1;
                            }
                        } else {
                            narrow = 1;
                        }
                    }

                    switch (readMode) {
                        case 0:
                            if (narrow == 0)
                                value = this.orbStream.read_Object(fieldClass);
                            else {
                                value = Utility.readObjectAndNarrow(this.orbStream, fieldClass);
                            }
                            break;
                        case 1:
                            if (narrow == 0)
                                value = this.orbStream.read_abstract_interface(fieldClass);
                            else {
                                value = Utility.readAbstractAndNarrow(this.orbStream, fieldClass);
                            }
                            break;
                        case 2:
                            value = this.orbStream.read_value(fieldClass);
                    }
                }
            }
            catch (IndirectionException e)
            {
                value = this.marshalledObjectTable.get(new Integer(e.offset));
            }
            // The value is assigned only when there is a target object and a reflective field.
            // Otherwise it has been read and is dropped.
            ReflectField reflectField = fields[j].getReflectField();
            if ((obj != null) && (reflectField != null)) {
                try {
                    reflectField.set(obj, value);
                } catch (IllegalAccessException e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2022", e);
                    throw new InvalidClassException(value.getClass().getName(), "IllegalAccessException");
                } catch (IllegalArgumentException e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2031", e);
                    throw new ClassCastException(new StringBuffer().append("Assigning instance of class ").append(value.getClass().getName()).append(" to field ").append(this.currentClassDesc.getName()).append('#').append(fields[j].getField().getName()).toString());
                }
            }
        }
    }

    /**
     * Reads one level in the sender's member order and assigns each value to the local field that
     * classDesc matches to the member, if there is one. Members with no local field are still read
     * and then dropped, so fields that exist only on the sender do not shift the stream. A null
     * sender is rejected before anything is read.
     */
    private void inputClassFields(Object obj, Class clazz, ObjectStreamClass classDesc, org.omg.CORBA.ValueMember[] members, CodeBase sender)
            throws InvalidClassException,
            StreamCorruptedException,
            ClassNotFoundException,
            IOException {
        if (sender == null)
            throw new IOException("No sending context");

        for (int i = 0; i < members.length; i++) {
            ObjectStreamField field = classDesc.getField(members[i]);

            ReflectField reflectField = null;
            if (field != null)
                reflectField = field.getReflectField();
            int kind = members[i].type.kind().value();

            // Object-kind members are only flagged in this first switch and read afterwards, so
            // primitive assignment errors are handled apart from object read and assignment
            // errors.
            boolean isObjectKind = false;
            try {
                switch (kind) {
                    case 8:
                        boolean bool = this.orbStream.read_boolean();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setBoolean(obj, bool);
                        }
                        break;
                    case 10:
                        byte b = this.orbStream.read_octet();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setByte(obj, b);
                        }
                        break;
                    case 26:
                    case 9:
                        char c = this.orbStream.read_wchar();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setChar(obj, c);
                        }
                        break;
                    case 2:
                        short s = this.orbStream.read_short();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setShort(obj, s);
                        }
                        break;
                    case 3:
                        int n = this.orbStream.read_long();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setInt(obj, n);
                        }
                        break;
                    case 23:
                        long l = this.orbStream.read_longlong();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setLong(obj, l);
                        }
                        break;
                    case 6:
                        float f = this.orbStream.read_float();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setFloat(obj, f);
                        }
                        break;
                    case 7:
                        double d = this.orbStream.read_double();
                        if ((obj != null) && (reflectField != null)) {
                            reflectField.setDouble(obj, d);
                        }
                        break;
                    case 11:
                    case 14:
                    case 21:
                    case 29:
                    case 30:
                    case 32:
                        isObjectKind = true;
                }
            } catch (IllegalArgumentException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2134", e);
                throw new InvalidClassException(new StringBuffer().append("Assigning instance of class ").append(members[i].id).append(" to field ").append(this.currentClassDesc.getName()).append('#').append(members[i].name).toString());
            }
            catch (IllegalAccessException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2142", e);
                throw new InvalidClassException(new StringBuffer().append("Assigning instance of class ").append(members[i].id).append(" to field ").append(this.currentClassDesc.getName()).append('#').append(members[i].name).toString());
            }
            catch (Exception e) {
                // Any other failure while reading or setting a primitive becomes
                // StreamCorruptedException with the original message.
                ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2149", e);
                throw new StreamCorruptedException(e.getMessage());
            }
            Object value;
            if (isObjectKind) {
                value = null;
                RepositoryId memberId = RepositoryId.cache.getId(members[i].id);
                Class memberClass = null;
                try {
                    // A class that cannot be loaded leaves memberClass null, and the value is read
                    // without a local type.
                    memberClass = memberId.getClassFromType();
                } catch (ClassNotFoundException e) {
                }
                try {
                    switch (kind) {
                        case 11:
                        case 21:
                            value = Util.readAny(this.orbStream);
                            break;
                        case 14:
                            value = this.orbStream.read_Object(memberClass);
                            break;
                        case 29:
                            value = this.orbStream.read_value(memberClass);
                            break;
                        case 30:
                            String str = null;
                            if (memberClass != null)
                                str = ValueUtility.getSignature(members[i]);
                            if ((str != null) && ((str.equals("Ljava/lang/Object;")) || (str.equals("Ljava/io/Serializable;")) || (str.equals("Ljava/io/Externalizable;")))) {
                                value = Util.readAny(this.orbStream);
                            } else {
                                value = this.orbStream.read_value(memberClass);
                            }
                            break;
                        case 32:
                            value = this.orbStream.read_abstract_interface(memberClass);
                    }
                } catch (IndirectionException e) {
                    value = this.marshalledObjectTable.get(new Integer(e.offset));
                }
                try {
                    if ((obj != null) && (reflectField != null)) {
                        // The type is checked before set, so an incompatible value, e.g. a String
                        // arriving for an Integer field, is reported as InvalidClassException
                        // naming the member.
                        if ((value != null) && (!field.getType().isInstance(value))) {
                            throw new IllegalArgumentException();
                        }
                        reflectField.set(obj, value);
                    }

                } catch (IllegalAccessException e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2215", e);
                    throw new InvalidClassException(new StringBuffer().append("IllegalAccessException assigning instance of class ").append(value.getClass().getName()).append(" to field ").append(members[i].name).toString());
                }
                catch (IllegalArgumentException e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2222", e);
                    throw new InvalidClassException(new StringBuffer().append("IllegalArgumentException assigning instance of class ").append(value.getClass().getName()).append(" to field ").append(members[i].name).toString());
                }
                catch (Exception e) {
                    ORBRas.orbTrcLogger.exception(4104L, this, "inputClassFields:2229", e);
                    throw new StreamCorruptedException(e.getMessage());
                }
            }
        }
    }

    /**
     * Reads and drops each member in the sender's order, using the same kind dispatch as the
     * readers above. This leaves the stream positioned after a level the receiver has no class
     * for. Back-references are ignored because no value is kept. A null sender throws IOException
     * before anything is read.
     */
    private void throwAwayData(org.omg.CORBA.ValueMember[] members, CodeBase sender)
            throws InvalidClassException,
            StreamCorruptedException,
            ClassNotFoundException,
            IOException {
        if (sender == null) {
            throw new IOException("No sending context");
        }

        for (int i = 0; i < members.length; i++)
            try {
                int kind = members[i].type.kind().value();
                switch (kind) {
                    case 10:
                        this.orbStream.read_octet();
                        break;
                    case 8:
                        this.orbStream.read_boolean();
                        break;
                    case 26:
                    case 9:
                        this.orbStream.read_wchar();
                        break;
                    case 2:
                        this.orbStream.read_short();
                        break;
                    case 3:
                        this.orbStream.read_long();
                        break;
                    case 23:
                        this.orbStream.read_longlong();
                        break;
                    case 6:
                        this.orbStream.read_float();
                        break;
                    case 7:
                        this.orbStream.read_double();
                        break;
                    case 11:
                    case 14:
                    case 21:
                    case 29:
                    case 30:
                    case 32:
                        Object ignored = null;
                        Class memberClass;
                        try {
                            memberClass = RepositoryId.cache.getId(members[i].id).getClassFromType();
                        } catch (ClassNotFoundException e) {
                            memberClass = null;
                        }
                        try {
                            switch (kind) {
                                case 11:
                                case 21:
                                    ignored = Util.readAny(this.orbStream);
                                    break;
                                case 14:
                                    ignored = this.orbStream.read_Object(memberClass);
                                    break;
                                case 29:
                                    ignored = this.orbStream.read_value(memberClass);
                                    break;
                                case 30:
                                    String str = null;
                                    if (memberClass != null)
                                        str = ValueUtility.getSignature(members[i]);
                                    if ((str != null) && ((str.equals("Ljava/lang/Object;")) || (str.equals("Ljava/io/Serializable;")) || (str.equals("Ljava/io/Externalizable;")))) {
                                        ignored = Util.readAny(this.orbStream);
                                    } else {
                                        ignored = this.orbStream.read_value(memberClass);
                                    }
                                    break;
                                case 32:
                                    ignored = this.orbStream.read_abstract_interface(memberClass);

                                    break;
                            }
                        } catch (IndirectionException e) {
                        }
                        break;
                }
            } catch (IllegalArgumentException e) {
                ORBRas.orbTrcLogger.exception(4104L, this, "throwAwayData:2344", e);

                throw new ClassCastException(new StringBuffer().append("Assigning instance of class ").append(members[i].id).append(" to field ").append(this.currentClassDesc.getName()).append('#').append(members[i].name).toString());
            }
    }

    /**
     * Passes both classes to the reflective helper found at class initialization, and returns null
     * when that helper is unavailable. The callers pass the object's class, and for a serializable
     * class, the first non-serializable superclass found while filling the class stack. A failure
     * inside the helper becomes InstantiationException with the cause's text.
     */
    private static Object allocateNewObject(Class instantiationClass, Class constructorClass)
            throws InstantiationException, IllegalAccessException {
        Object newObject = null;

        if (methodAllocateNewObject != null) {
            try {
                Object[] arguments = {instantiationClass, constructorClass};
                newObject = methodAllocateNewObject.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                ORBRas.orbTrcLogger.exception(4104L, "com.ibm.rmi.io.IIOPInputStream", "allocateNewObject:2381", e);
                throw new InstantiationException(String.valueOf(e.getTargetException()));
            }
        }

        return newObject;
    }

    /**
     * Loads a class that must exist. ClassNotFoundException is turned into NoClassDefFoundError,
     * so the static initializer and the lazily loaded class fields need no checked handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Pairs a registered validation with its priority. compare works on the two entries it is
     * given rather than on itself, so any instance can sort the whole callbacks list.
     */
    private class ObjectValidation
            implements Comparator {
        int priority;
        ObjectInputValidation obj;

        public ObjectValidation(ObjectInputValidation obj, int priority) {
            this.obj = obj;
            this.priority = priority;
        }

        // Higher priorities sort first
        public int compare(Object first, Object second) {
            IIOPInputStream.ObjectValidation validation1 = (IIOPInputStream.ObjectValidation) first;

            IIOPInputStream.ObjectValidation validation2 = (IIOPInputStream.ObjectValidation) second;

            // With priorities 5 and 1, compare returns -1, so 5 sorts ahead of 1; equal priorities
            // return 0.
            if (validation1.priority == validation2.priority)
                return 0;
            if (validation1.priority < validation2.priority) {
                return 1;
            }

            return -1;
        }

        /**
         * Equality and hashCode use priority alone, matching compare's 0 for equal priorities, so
         * two different validations with the same priority are equal.
         */
        public boolean equals(Object other) {
            if ((other == null) || (!(other instanceof ObjectValidation))) {
                return false;
            }

            return this.priority == ((IIOPInputStream.ObjectValidation) other).priority;
        }

        public int hashCode() {
            return this.priority;
        }
    }
}
