/*
 * Implements the javax.rmi.CORBA UtilDelegate that stubs and ties reach through
 * javax.rmi.CORBA.Util. It maps CORBA system exceptions to RMI remote exceptions, writes and reads
 * Any values and object references, tracks exported targets against their ties, caches class
 * codebases and copies call arguments. Exported targets live in one static table, and callers
 * bracket each access with a lock and unlock on the target. A KeepAlive thread is started by the
 * first registration and stopped when the table empties. Copying goes through copyObjectsByProxy
 * or copyObjectByProxy, which keep some types as they are and round-trip the others through an ORB
 * output stream and the input stream made from it, optionally resolving the copies' classes
 * through another class loader. Subclasses can change pass-by-reference and the exception mapping
 * through passByReference and mapSystemExceptionExtra; the static copy path reaches the overriding
 * delegate through the shared value handler.
 */
package com.ibm.CORBA.iiop;

import com.ibm.CORBA.ras.ORBRas;
import com.ibm.jvm.ExtendedSystem;
import com.ibm.rmi.io.ValueHandlerImpl;
import com.ibm.rmi.util.MPIdentityHashtable;
import com.ibm.rmi.util.RepositoryId;
import com.ibm.rmi.util.Utility;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.CORBA.UtilDelegate;
import javax.rmi.CORBA.ValueHandler;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.Streamable;
import org.omg.CORBA.portable.UnknownException;

/**
 * All public delegate methods except loadClass are final, and every field is static, so
 * registration, codebase and copy state is shared by every instance.
 */
public class UtilDelegateImpl
   implements UtilDelegate
{
    // Trace instrumentation constants
    static final String thisClassName = "com.ibm.CORBA.iiop.UtilDelegateImpl";

    /**
     * The one KeepAlive thread, null while nothing is exported; registerTarget reads it without a
     * lock, so startKeepAliveThread checks it again under its own lock.
     */
    static private KeepAlive             keepAlive = null;


    /**
     * Maps each exported Remote target to its Tie; its emptiness decides when the keep-alive
     * thread stops.
     */
    static private MPIdentityHashtable   exportedServants = new MPIdentityHashtable(31);

    /**
     * One ValueHandlerImpl handed to every createValueHandler caller; it also carries the delegate
     * that doPassByReference consults.
     */
    static private ValueHandlerImpl      valueHandlerSingleton = new ValueHandlerImpl();

    /**
     * Caches results of getCodebase() by class.  The value(s) corresponding to
     * the key can be one of the following:
     *
     *    == NULL_OBJECT                             no codebase
     *    otherwise                                  cached codebase
     */
    static private Hashtable codeBaseCache = new Hashtable();

    /**
     * Marker stored in codeBaseCache for classes with no codebase, because Hashtable rejects null
     * values; it is only compared by identity.
     */
    static private Object                NULL_OBJECT = new Object();

    /**
     * Lookup state for the static copy path: haveDelegate becomes true after the first lookup even
     * when no UtilDelegateImpl was found, so the lookup runs once and utilDelegate may stay null
     * from then on.
     */
    static private boolean           haveDelegate = false;
    static private UtilDelegate      utilDelegate = null;

    // Maps a CORBA system exception to the corresponding RMI remote exception.
    // Some mappings are conservative, and return the generic "RemoteException".
    public final java.rmi.RemoteException mapSystemException(org.omg.CORBA.SystemException ex)
    {
        // Check if UnknownException which represents a Java exception.
        if (ex instanceof UnknownException)
        {
            // The test order matters because RemoteException and RuntimeException are both
            // Exceptions: each narrower type must be matched before the general Exception branch.
            Throwable t = ((UnknownException)ex).originalEx;
            if (t instanceof java.lang.Error)
                return new java.rmi.ServerError(
                    "Error occurred in server thread", (Error)t);
            else if (t instanceof java.rmi.RemoteException)
                return new java.rmi.ServerException(
                    "RemoteException occurred in server thread",
                    (Exception)t);
            else if (t instanceof java.lang.RuntimeException)
            {
                // A RuntimeException is rethrown, not returned, and fillInStackTrace replaces its
                // recorded stack with the current thread's before the throw.
                t.fillInStackTrace();
                throw (java.lang.RuntimeException)t;
            }
            else if (t instanceof java.lang.Exception)
                return new java.rmi.UnexpectedException(
                    "Exception occurred in server thread",
                    (Exception)t);
            else
                return new java.rmi.RemoteException(
                    "Throwable occurred in server thread", t);
        }

        // Only the simple class name is kept, e.g. org.omg.CORBA.COMM_FAILURE becomes
        // COMM_FAILURE.
        String cname     = ex.getClass().getName();
        String exceptionName = cname.substring(cname.lastIndexOf('.')+1);

        String completedStatus;
        // Any completion value other than YES or NO is reported as Maybe.
        switch( ex.completed.value() )
        {
            case org.omg.CORBA.CompletionStatus._COMPLETED_YES:
                completedStatus = "Yes";
                break;
            case org.omg.CORBA.CompletionStatus._COMPLETED_NO:
                completedStatus = "No";
                break;
            default:
                completedStatus = "Maybe";
        }
        // Example: a COMM_FAILURE with minor 0x10 and COMPLETED_NO gives the message "CORBA
        // COMM_FAILURE 0x10 No", which the first branch below wraps in a MarshalException.
        String message = "CORBA " + exceptionName + " 0x" +
                          Integer.toHexString(ex.minor) +
                         " "+ completedStatus;

        // Try to find the matching exception type.
        if( ex instanceof org.omg.CORBA.COMM_FAILURE )
            return new java.rmi.MarshalException(message, ex);
        else if( ex instanceof org.omg.CORBA.INV_OBJREF )
        {
            // NoSuchObjectException takes only a message, so the system exception is attached
            // through the public detail field instead of a constructor argument.
            java.rmi.RemoteException re =
                new java.rmi.NoSuchObjectException(message);
            re.detail = ex;
            return re;
        }
        else if( ex instanceof org.omg.CORBA.NO_PERMISSION )
            return new java.rmi.AccessException(message, ex);
        else if ( ex instanceof org.omg.CORBA.MARSHAL )
            return new java.rmi.MarshalException(message, ex);
        else if ( ex instanceof org.omg.CORBA.OBJECT_NOT_EXIST )
        {
            java.rmi.RemoteException re =
                new java.rmi.NoSuchObjectException(message);
            re.detail = ex;
            return re;
        }
        else if ( ex instanceof org.omg.CORBA.TRANSACTION_REQUIRED )
        {
            // The javax.transaction exceptions here and below are likewise built from the message
            // alone and receive the system exception as detail.
            java.rmi.RemoteException re =
                new javax.transaction.TransactionRequiredException(message);
            re.detail = ex;
            return re;
        }
        else if ( ex instanceof org.omg.CORBA.TRANSACTION_ROLLEDBACK )
        {
            java.rmi.RemoteException re =
                new javax.transaction.TransactionRolledbackException(message);
            re.detail = ex;
            return re;
        }
        else if ( ex instanceof org.omg.CORBA.INVALID_TRANSACTION )
        {
            java.rmi.RemoteException re =
                new javax.transaction.InvalidTransactionException(message);
            re.detail = ex;
            return re;
        }
        else if ( ex instanceof org.omg.CORBA.BAD_PARAM )
        {
            // A BAD_PARAM with the NOT_SERIALIZABLE minor code maps to
            // a NotSerializableException
            int BAD_PARAM_PREFIX = 0x4F4D0000;
            int BAD_PARAM_POSTFIX = 6;
            // Example: 0x4F4D0000 + 6 gives minor 0x4F4D0006; only that exact minor makes the
            // cause a NotSerializableException, and any other BAD_PARAM keeps itself as the cause.
            int NOT_SERIALIZABLE_MINOR = BAD_PARAM_PREFIX +
                BAD_PARAM_POSTFIX;

            Exception newex = ex;
            if (ex.minor == NOT_SERIALIZABLE_MINOR)
                newex = new java.io.NotSerializableException(ex.getMessage());
            return new java.rmi.MarshalException(message, newex);
        }
        else
        {
            RemoteException re = null;

            // re is null if not customized
            // note this may not have the detail field set
            try{
                // A failure inside the mapSystemExceptionExtra hook is traced and swallowed so the
                // default mapping still applies, but ThreadDeath is rethrown so a thread stop is
                // not lost.
                re = mapSystemExceptionExtra(message, ex);
            } catch (Throwable e ){
                if( e instanceof ThreadDeath )
                    throw (ThreadDeath)e;
                if (e instanceof Exception )
                    ORBRas.orbTrcLogger.exception(4104L, this, "mapSystemException:244",(Exception) e);
                else ORBRas.orbTrcLogger.trace(4104L, this, "mapSystemException:248", e.getMessage(), e);
            }
            // Without a custom mapping a plain RemoteException is built; a custom one always gets
            // the system exception as its detail, replacing whatever the hook set there.
            if( re == null ){
                re = new java.rmi.RemoteException(message, ex);
                // it has the detail system exception set
            }
            else
                re.detail = ex;
            return re;
        }
    }

    /**
     * Customize the mapping of system exceptions to remote exceptions.
     * Return the appropriate mapping, or null if default is to be used
     * there is no mapping.
     * Note that mapSystemException will set the return value's detail
     * field.
     */
    protected RemoteException mapSystemExceptionExtra(
            String message, SystemException ex )
    {
        return null; // default is no mapping
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final void writeAny(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj)
    {
        // The ORB's own CDROutputStream writes the value through writeAnyOpt; any other stream
        // gets a generic Any built below.
        if( out instanceof com.ibm.rmi.iiop.CDROutputStream ) {
            ((com.ibm.rmi.iiop.CDROutputStream)out).writeAnyOpt(obj);
            return;
        }

        org.omg.CORBA.ORB orb = out.orb();
        Any any = orb.create_any();

        // The autoConnect result decides the Any's content: null gives only the abstract base
        // TypeCode, a CORBA object goes in as a reference, a Serializable as a value, and anything
        // else goes to throwNotSerializableForCorba with the original object's class name.
        Object specialCase = Utility.autoConnect(obj,orb,false);
        if(specialCase == null)
            any.type(com.ibm.rmi.iiop.CDROutputStream.abstractBaseTC);
        else if(specialCase instanceof org.omg.CORBA.Object)
            any.insert_Object((org.omg.CORBA.Object)specialCase);
        else if(specialCase instanceof Serializable) {
            any.insert_Value((Serializable)specialCase);
        } else
            Utility.throwNotSerializableForCorba( obj.getClass().getName() );

        out.write_any( any );
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final java.lang.Object readAny(org.omg.CORBA.portable.InputStream in)
    {
        // Mirrors writeAny: a CDRInputStream uses readAnyOpt; otherwise an object-reference Any
        // yields the reference and every other kind is extracted as a value.
        if( in instanceof com.ibm.rmi.iiop.CDRInputStream )
            return ((com.ibm.rmi.iiop.CDRInputStream)in).readAnyOpt();

        Any any = in.read_any();
        if( any.type().kind().value() == org.omg.CORBA.TCKind._tk_objref )
            return any.extract_Object();
        else
            return any.extract_Value();
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final void writeRemoteObject(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj)
    {
        // The autoConnect result is cast to a CORBA object, so a result of any other type fails
        // with ClassCastException before anything is written.
        out.write_Object((org.omg.CORBA.Object)

            // Auto-connect and return the stub or tie as a CORBA
            // reference.
            Utility.autoConnect(obj,out.orb(),false)
        );
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final void writeAbstractObject(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj)
    {
        // Unlike writeRemoteObject, the result may be a reference or a value and
        // write_abstract_interface picks the encoding; the stream must be a CORBA_2_3 OutputStream
        // or the cast fails.
        java.lang.Object specialCase = Utility.autoConnect(obj, out.orb(), false);
        ((org.omg.CORBA_2_3.portable.OutputStream)out).write_abstract_interface(specialCase);
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final void registerTarget(Tie tie, Remote target)
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "registerTarget:412", tie == null ? null : tie.getClass(), target == null ? null : target.getClass());

        // Holding the target's lock makes the lookup and the put one step for that target. A
        // target already registered keeps its first tie: the new tie is neither stored nor given
        // the target.
        exportedServants.lock(target);
        if (lookupTie(target) == null) {
            exportedServants.put(target,tie);
            tie.setTarget(target);

            // The first registration starts the keep-alive thread; startKeepAliveThread repeats
            // the null check under its lock, so two racing registrations still create one thread.
            if (keepAlive == null) startKeepAliveThread();
        }
        exportedServants.unlock(target);
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "registerTarget:441");
    }


    /**
     * @see javax.rmi.CORBA.Util
     */
    public final void unexportObject(Remote target)
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "unexportObject:459", target == null ? null : target.getClass());
            exportedServants.lock(target);
            // The tie is fetched before the entry is removed so it can still be detached and
            // deactivated afterwards.
            Tie tie = lookupTie(target);
            if (exportedServants.remove(target) != null)
            {
                    // These four CORBA exceptions are ignored so that unexport still finishes and
                    // the keep-alive check below still runs when the ORB, POA or object is already
                    // gone.
                    try
                    {
                        tie.setTarget(null);
                        tie.deactivate();
                    }
                    catch (BAD_OPERATION  ex)
                    {
                        // tie.deactivate() not supported.
                    }
                    catch (BAD_INV_ORDER ex)
                    {
                        // orb is not running.
                    }
                    catch (OBJ_ADAPTER ex)
                    {
                        // POA inactive.
                    }
                    catch (OBJECT_NOT_EXIST ex)
                    {
                        // object not active.
                    }

                // Removing the last exported target stops the keep-alive thread; a later
                // registerTarget starts a new one.
                if (exportedServants.isEmpty()) stopKeepAliveThread();
            }
            exportedServants.unlock(target);
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "unexportObject:498");
    }


    /**
     * @see javax.rmi.CORBA.Util
     */
    public final Tie getTie(Remote target)
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "getTie:513", target == null ? null : target.getClass());
        exportedServants.lock(target);
        // The finally block unlocks the target and traces the exit even if the lookup throws.
        try { Tie results = lookupTie(target);
            return results; } finally {
            exportedServants.unlock(target);
            if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "getTie:528");
        }
    }

    /**
     * Every caller here holds the target's lock. A direct entry wins; otherwise a target that is
     * itself a Tie is returned as its own tie when the table's contains check finds it, and null
     * means the target is not exported.
     */
    private Tie lookupTie(Remote target) {
        Tie tie = (Tie) exportedServants.get(target);
        if (tie != null) return(tie);
        if(target instanceof Tie) if (exportedServants.contains(target)) return((Tie) target);
        return(null);
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final ValueHandler createValueHandler()
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "createValueHandler:559");
        // Each call rebinds the shared handler to this delegate, so the delegate that called last
        // is the one doPassByReference will find.
        valueHandlerSingleton.setUtilDelegate(this);
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "createValueHandler:566");
        return valueHandlerSingleton;
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final java.lang.String getCodebase(java.lang.Class c)
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "getCodebase:584", c);

        // JDKBridge is asked on every call, even when the cache then overrides its answer; a
        // cached entry, including the NULL_OBJECT marker for no codebase, always takes precedence.
        String codebase = com.ibm.rmi.util.JDKBridge.getCodebase(c);
        // A null class bypasses the cache, since Hashtable rejects null keys, and returns
        // JDKBridge's answer directly.
        if (c != null) { // Check for null class
            Object value = codeBaseCache.get(c);
            if (value != null) {
                if (value == NULL_OBJECT) {
                    codebase = null;
                } else {
                    codebase = (String) value;
                   
                }
            }
            else {
                // The first answer for a class is cached and never cleared, so a codebase that
                // JDKBridge reports differently later is not seen for that class.
                if (codebase == null)
                    codeBaseCache.put(c, NULL_OBJECT);
                else
                    codeBaseCache.put(c, codebase);
            }
        }

        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "getCodebase:608", codebase);

        return codebase;
    }

    /**
     * Not final, so a subclass may change class resolution; here it passes straight to JDKBridge
     * and traces only the entry.
     */
    public Class loadClass(String className, String remoteCodebase, ClassLoader loader)
        throws ClassNotFoundException
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "loadClass:636", className, remoteCodebase);
        return com.ibm.rmi.util.JDKBridge.loadClass(className, remoteCodebase, loader);
    }

    public final boolean isLocal(Stub stub) throws RemoteException
    {
      if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "isLocal:660", stub == null ? null : stub.getClass());
        try {
              // A SystemException from _is_local is traced and rethrown as the RemoteException
              // that the installed Util delegate maps it to; the exit trace is written only on
              // success.
              boolean rc =  stub._is_local();
              if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "isLocal:669", String.valueOf(rc));
              return rc;
        } catch( org.omg.CORBA.SystemException e ) {
            ORBRas.orbTrcLogger.exception(4104L, this, "isLocal:677", e);
            throw Util.mapSystemException( e );
        }
    }

    // Wraps an exception thrown in the server thread in a RemoteException.
    public final java.rmi.RemoteException wrapException(java.lang.Throwable ex)
    {
        java.rmi.RemoteException rex = null;

        // SystemException is a RuntimeException, so it is tested first or the RuntimeException
        // branch would rethrow it unmapped. Any other checked throwable becomes an
        // UnexpectedException carrying only its toString text.
        if (ex instanceof org.omg.CORBA.SystemException)
            rex =  mapSystemException((org.omg.CORBA.SystemException) ex);
        else if (ex instanceof java.lang.Error)
            rex =  new java.rmi.ServerError(
                    "Error occurred in server thread", (Error)ex);
        else if (ex instanceof java.rmi.RemoteException)
            rex =  new java.rmi.ServerException(
                    "RemoteException occurred in server thread",
                    (Exception)ex);
        else if (ex instanceof java.lang.RuntimeException)
            throw (java.lang.RuntimeException)ex;
        else
            rex =  new java.rmi.UnexpectedException(ex.toString());

        return rex;
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final java.lang.Object[] copyObjects(java.lang.Object[] objs, org.omg.CORBA.ORB myorb)
        throws RemoteException
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "copyObjects:735");

        // Unlike copyObject, a null array is rejected here with NullPointerException, as is a null
        // ORB.
        if (objs == null || myorb == null) throw new NullPointerException("Null reference encountered in copyObjects (1)");

        boolean copyByProxy = false;

        // Only com.ibm.rmi.corba.ORB exposes the copy flag; for any other ORB it stays false and
        // the objects are copied.
        if(myorb instanceof com.ibm.rmi.corba.ORB) {
            copyByProxy = ((com.ibm.rmi.corba.ORB)myorb).getCopyObjectProxyFlag();
        }
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "copyObjects:748", "copyByProxy=" + copyByProxy);

        // When the flag is set the caller's array itself is returned, so caller and callee share
        // the argument objects; otherwise copyObjectsByProxy copies without a loader, classes or
        // streamables.
        if (copyByProxy)
            return objs;
        else
            return copyObjectsByProxy(objs, myorb, null, null, null);
    }

    /**
     * @see javax.rmi.CORBA.Util
     */
    public final java.lang.Object copyObject(java.lang.Object obj, org.omg.CORBA.ORB myorb)
        throws RemoteException
    {
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.entry(4100L, this, "copyObject:778",  obj == null ? null : obj.getClass());

        // Only the ORB is checked here; a null object is passed on and copyObjectByProxy returns
        // null for it.
        if (myorb == null) throw new NullPointerException("Null reference encountered in copyObjects (2)");

        boolean copyByProxy = false;

        if(myorb instanceof com.ibm.rmi.corba.ORB) {
            copyByProxy = ((com.ibm.rmi.corba.ORB)myorb).getCopyObjectProxyFlag();
        }
        if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exit(4100L, this, "copyObject:792", "copyByProxy=" + copyByProxy);
        // Same flag rule as copyObjects: when set, the object itself is returned.
        if (copyByProxy)
            return obj;
        else
            return copyObjectByProxy(obj, myorb, null, null, null);
    }

// Java language specific
    protected boolean passByReference(java.lang.Object obj, org.omg.CORBA.ORB orb) {
        // Returning false means doPassByReference never exempts a value, so every value that
        // reaches that test is copied; a subclass may return true to skip copying chosen values
        // when no class loader is given.
        return false;
    }

    /**
     * The null check is repeated under the method's lock; the KeepAlive is created inside
     * doPrivileged so its creation needs only this code's permissions, not those of the
     * registerTarget caller.
     */
    protected synchronized void startKeepAliveThread()
    {
        if (keepAlive == null) {
            keepAlive = (KeepAlive) java.security.AccessController.doPrivileged(
                new java.security.PrivilegedAction() {
                    public Object run() { return new KeepAlive(); }
                }
            );
            keepAlive.start();
        }
    }
    /**
     * quit is called before the field is cleared, so the old thread is told to end and the next
     * start creates a fresh one.
     */
    protected synchronized void stopKeepAliveThread()
    {
        if (keepAlive != null) {
            keepAlive.quit();
            keepAlive = null;
        }
    }


    /**
     * Determines whether the object should be passed by reference instead of
     * being copied, as decided by the UtilDelegateImpl behind the value handler.
     */
    private static boolean doPassByReference(java.lang.Object obj, org.omg.CORBA.ORB orb)
    {
        // Finds the active delegate through Util.createValueHandler: when the handler is a
        // ValueHandlerImpl, the delegate last set on it is used. The lookup runs only once, and
        // with no delegate every object is treated as not pass-by-reference.
        boolean passByRef = false;
        if (!haveDelegate) {
            ValueHandler vh = Util.createValueHandler();
            if (vh instanceof ValueHandlerImpl)
                utilDelegate = ((ValueHandlerImpl)vh).getUtilDelegate();
            haveDelegate = true;
        }

        if (utilDelegate != null)
            passByRef = ((UtilDelegateImpl)utilDelegate).passByReference(obj, orb);

        return passByRef;
    }




    // Determine if a Streamable helper object has value field null, which
    // means we shouldn't do anything after creating it.  Otherwise, fill
    // it in by using the _write and _read methods.
    private static boolean hasNullValue(final Object obj) throws Exception
    {
        // Reads the public field named value reflectively inside doPrivileged; an object without
        // such a field makes this throw, which the copy methods turn into a MarshalException.
        Object valueField = java.security.AccessController.doPrivileged(
            new java.security.PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    return obj.getClass().getField("value").get(obj);
                }
            }
        );
        return valueField == null;
    }

    /**
     * Builds a stub of ret's kind whose class is resolved through loader, first by ret's class
     * name and, if the loader lacks it, by the stub name derived from c's repository ID. The new
     * stub shares ret's delegate so both refer to the same object; if ret has no delegate,
     * BAD_OPERATION is traced and a stub without a delegate is returned.
     */
    private static Object copyStubObject(Object ret, ClassLoader loader, Class c) throws Exception
    {
        Object stub = null;
        try {
            stub =
                Class.forName(ret.getClass().getName(),false,loader).newInstance();
        } catch(ClassNotFoundException ex) {
            stub =
                Class.forName(
                    Utility.stubNameFromRepID(
                                RepositoryId.createForAnyType(c)),false,loader).newInstance();
        }

        try {
           ((ObjectImpl) stub)._set_delegate(((ObjectImpl) ret)._get_delegate());
        } catch (org.omg.CORBA.BAD_OPERATION b) {
            if (ORBRas.isTrcLogging) ORBRas.orbTrcLogger.exception(4104L, thisClassName, "copyStubObject:929", b);
        }
        return stub;
    }

    /**
     * Server-side objects (InvokeHandler, DynamicImplementation or Servant) are connected to the
     * ORB if needed and swapped for their stub before copyStubObject reloads it through loader;
     * any other CORBA object goes straight to copyStubObject.
     */
    private static Object copyCORBAObject(Object ret, org.omg.CORBA.ORB orb,
        ClassLoader loader, Class c) throws Exception
    {
        if (ret instanceof org.omg.CORBA.portable.InvokeHandler ||
            ret instanceof org.omg.CORBA.DynamicImplementation  ||
            ret instanceof org.omg.PortableServer.Servant) {

            // _get_delegate throws BAD_OPERATION when no delegate is set yet; that is taken as the
            // signal to connect, via internalConnect on this ORB type or the standard connect
            // otherwise.
            try {
                ((ObjectImpl) ret)._get_delegate(); // checking for exception
            } catch (org.omg.CORBA.BAD_OPERATION e)  {
                if (orb instanceof com.ibm.rmi.corba.ORB) {
                    ((com.ibm.rmi.corba.ORB)orb).internalConnect((org.omg.CORBA.Object)ret);
                } else
                    orb.connect((org.omg.CORBA.Object)ret);
            }

            Object servant = ret;
            ret = Utility.loadStub(ret,null,null,null,true);

            // Without a stub there is nothing to reload, so ClassNotFoundException is thrown,
            // which both copy methods turn into a MarshalException.
            if (ret == null)
                throw new ClassNotFoundException("Can't load stub for " +
                    servant.getClass().getName());
        }

        return copyStubObject(ret, loader, c);
    }

    /**
     * Copies the given objects, loading the copies through the given class
     * loader when one is given.
     */
    public static java.lang.Object[] copyObjectsByProxy(java.lang.Object[] objs, org.omg.CORBA.ORB myorb, ClassLoader loader, Class[] classvec, java.lang.Object[] streamable)
        throws RemoteException
    {
        // A null array is returned as null. Entries are replaced in place: when the component type
        // is already Object the caller's own array is changed, otherwise a new Object array of the
        // same length is filled with the original elements first.
        if (objs == null) return objs;
        org.omg.CORBA_2_3.portable.OutputStream os = null;
        boolean stringFound = false;
        boolean javaObjectFound = false; // a stream is only created when needed

        try {
            if (objs.getClass().getComponentType() != (objectClass==null ?
              (objectClass = classForName("java.lang.Object")) : objectClass))
            {
                final Object[] origArray = objs;
                objs = (Object[])ExtendedSystem.newArray(objectClass, origArray.length, origArray);

                java.lang.System.arraycopy((java.lang.Object)origArray, 0, (java.lang.Object)objs, 0, objs.length);
            }
            // First pass: system exceptions, Remote and CORBA objects are copied or converted at
            // once, strings are only noted, and every other value that must be copied is written
            // to one shared output stream in array order.
            for (int i = 0; i < objs.length; i++)
            {
                // a null value representing any obj type
                if (objs[i] == null) continue;

                // SystemException is Serializable
                if (objs[i] instanceof org.omg.CORBA.SystemException)
                {
                    // A system exception is rebuilt through its String constructor with the same
                    // message, minor code and completion status; a type lacking that constructor
                    // fails and becomes UnexpectedException.
                    if (objs[i] instanceof UnknownException) {
                        objs[i] = new UnknownException(((UnknownException)objs[i]).originalEx);
                    } else {
                        try {
                            // set detail info
                            org.omg.CORBA.SystemException sex = (org.omg.CORBA.SystemException)objs[i];

                            // create new system exception of the same type
                            Class constructorParameter[] = { (stringClass==null ?
                              (stringClass = classForName("java.lang.String")) : stringClass) };

                            org.omg.CORBA.SystemException newEx = (org.omg.CORBA.SystemException)sex.getClass().getConstructor(constructorParameter).newInstance(new Object[] {sex.getMessage()});
                            newEx.minor = sex.minor;
                            newEx.completed = sex.completed;

                            objs[i] = newEx;
                        } catch (Exception e) {
                            ORBRas.orbTrcLogger.exception(4104L, thisClassName, "copyObjectsByProxy:1021",
                                                                    (java.lang.Exception)e);
                            throw new java.rmi.UnexpectedException(objs.toString());
                        }
                    }
                } // Remote objects
                else if (objs[i] instanceof java.rmi.Remote)
                {
                    // Remote objects are auto-connected; with a loader the result is reloaded
                    // through it using classvec[i], so classvec must cover every such index
                    // whenever a loader is given.
                    Object ret = objs[i];
                    ret = Utility.autoConnect(ret,myorb,true);
                    if (loader != null)
                        ret = copyStubObject(ret, loader, classvec[i]);
                    objs[i] = ret;
                }
                else if (objs[i] instanceof java.lang.String)
                {
                    // Strings are not written now so that all of them follow the other values in
                    // the stream; they are copied only if some other value also needs the stream.
                    stringFound = true;
                }
                else if (objs[i] instanceof org.omg.CORBA.Object)
                {
                     // Without a loader a CORBA object is kept as the same reference.
                     if (loader != null) objs[i] = copyCORBAObject(objs[i], myorb, loader, classvec[i]);
                }
                // When loader is null, passByReference lets the ORB
                // implementation avoid copying immutable objects.
                else if ((loader != null) || (!doPassByReference(objs[i], myorb)))
                {
                    // The stream is created on the first value that needs copying, so arrays
                    // holding only nulls, strings, exceptions and references never create one.
                    // With a loader every such value is copied; without one, passByReference may
                    // exempt it.
                    if (!javaObjectFound)
                    {
                        os = (org.omg.CORBA_2_3.portable.OutputStream)
                          myorb.create_output_stream();
                        // The ORB's char and wchar code sets are set on both the output stream and
                        // the input stream made from it so text is encoded and decoded the same
                        // way.
                        if (os instanceof com.ibm.rmi.iiop.CDROutputStream) {
                            ((com.ibm.rmi.iiop.CDROutputStream)os).setCodeSets(
                                ((ORB)myorb).getCharEncoding(),
                                ((ORB)myorb).getWCharEncoding());
                        }
                        javaObjectFound = true; //start using os.
                    }

                    // entry is Serializable
                    if (objs[i] instanceof java.io.Serializable)
                    {
                        // Serializable values are written as valuetypes; anything else is treated
                        // as a Streamable holder and written through _write only when its value
                        // field is non-null, so a null holder adds nothing to the stream.
                        os.write_value((java.io.Serializable) objs[i]);
                    }
                    else
                    {
                        boolean hasNull = hasNullValue(objs[i]);
                        if (!hasNull)
                            ((org.omg.CORBA.portable.Streamable)objs[i])._write(os);
                        // else not set the value
                    }
                }
            }

            // Second phase, run only if something was written: strings are appended after the
            // other values, and everything is then read back in exactly the order it was written.
            if (javaObjectFound) {
                if (stringFound) {
                    for (int j = 0; j < objs.length; j++) {
                       if (objs[j] instanceof java.lang.String) {
                          os.write_value((java.io.Serializable) objs[j]);
                       }
                    }
                }

                org.omg.CORBA_2_3.portable.InputStream is =
                    (org.omg.CORBA_2_3.portable.InputStream) os.create_input_stream();

                if (is instanceof com.ibm.rmi.iiop.CDRInputStream) {
                   // Set Encoding from ORB
                   ((com.ibm.rmi.iiop.CDRInputStream)is).setCodeSets(
                                    ((ORB)myorb).getCharEncoding(),
                                    ((ORB)myorb).getWCharEncoding());
                }

                // Each skip test here must match the first pass, including the passByReference
                // answer, or reads would fall out of step with the writes.
                for (int i = 0; i < objs.length; i++)
                {
                    // a null value representing any obj type
                    if (objs[i] == null) continue;

                    // SystemException, Remote, String and CORBA objects already handled
                    if (objs[i] instanceof org.omg.CORBA.SystemException  ||
                        objs[i] instanceof java.rmi.Remote         ||
                        objs[i] instanceof java.lang.String)
                        continue;

                    if (objs[i] instanceof org.omg.CORBA.Object) continue;
                    if ((loader == null) && (doPassByReference(objs[i], myorb))) continue;

                    Object ret = null;
                    Class valueClass = null;

                    // With a loader the class is resolved by name through it, so the copy is an
                    // instance of the loader's version of the class.
                    if (loader != null) valueClass = Class.forName(objs[i].getClass().getName(),false,loader);

                    if (objs[i] instanceof java.io.Serializable)
                    {
                        if( valueClass != null )
                            ret = is.read_value( valueClass );
                        else
                            ret = is.read_value();
                    }
                    else
                    {
                        // A caller-supplied streamable at the same index is filled and used as the
                        // copy; without one a new holder is made with newInstance. A null value
                        // field means nothing was written, so a supplied streamable leaves ret
                        // null while a new holder is returned unfilled.
                        if (streamable != null && i < streamable.length && streamable[i] != null) {
                            boolean hasNull = hasNullValue(objs[i]);
                            if (!hasNull) {
                                ((org.omg.CORBA.portable.Streamable)streamable[i])._read(is);
                                ret = streamable[i];
                            } // fill in the value
                            // else do nothing, set it be null
                        } else {
                            if (valueClass == null) valueClass = objs[i].getClass();
                            ret = valueClass.newInstance();
                            boolean hasNull = hasNullValue(objs[i]);
                            if (!hasNull)
                                ((org.omg.CORBA.portable.Streamable)ret)._read(is);
                            // else do nothing set stay null valued as well.
                        }
                    }
                    // ret may be null here, for a supplied streamable whose original held a null
                    // value.
                    objs[i] = ret;
                }

                // Fill in string values, if necessary
                if (stringFound) {
                    // Strings were written last, so they are read last, in array order.
                    for (int i = 0; i < objs.length; i++) {
                        if (objs[i] instanceof java.lang.String)
                            objs[i] = is.read_value();
                    }
                }

                // The output buffer is released only after the last read from the input stream
                // made from it.
                if (os instanceof com.ibm.rmi.iiop.CDROutputStream)
                    ((com.ibm.rmi.iiop.CDROutputStream)os).releaseBuffer();
            }

            return objs;
        } catch (org.omg.CORBA.SystemException ex) {
          // A SystemException is mapped like any call failure; any other exception, such as
          // ClassCastException from a value that is neither Serializable nor Streamable or a
          // missing class, is logged and replaced by a MarshalException whose cause is a new
          // NotSerializableException, not the original.
          ORBRas.orbTrcLogger.exception(4104L, "com.ibm.CORBA.iiop.UtilDelegateImpl", "copyObjectsByProxy:1145",
                                                                (java.lang.Exception)ex);
          throw Util.mapSystemException(ex);
        } catch (java.lang.Exception ex) {
          ORBRas.orbTrcLogger.exception(4104L, "com.ibm.CORBA.iiop.UtilDelegateImpl", "copyObjectsByProxy:1152",
                                                                (java.lang.Exception)ex);
          throw new java.rmi.MarshalException("Exception occurred in server thread",
                                              new java.io.NotSerializableException());
        }
    }

    /**
     * Copies the given object, loading the copy through the given class
     * loader when one is given.
     */
    public static java.lang.Object copyObjectByProxy(java.lang.Object obj, org.omg.CORBA.ORB myorb, ClassLoader loader, Class c, Streamable streamable)
        throws RemoteException
    {
        // Follows the same rules as copyObjectsByProxy for one object, with two shortcuts: exact
        // String and boxed-primitive classes are returned as they are, and primitive arrays are
        // cloned without a stream.
        if (obj == null) return obj;

        // SystemException is Serializable
        if (obj instanceof org.omg.CORBA.SystemException)
        {
            try {
                if (obj instanceof UnknownException)
                    return new UnknownException(((UnknownException)obj).originalEx);

                // set detail info
                org.omg.CORBA.SystemException sex = (org.omg.CORBA.SystemException)obj;

                // create new system exception of the same type
                Class constructorParameter[] = { (stringClass==null ?
                  (stringClass = classForName("java.lang.String")) : stringClass) };

                // Example: a MARSHAL with minor 5 and COMPLETED_MAYBE comes back as a new MARSHAL
                // with the same message, minor 5 and COMPLETED_MAYBE.
                SystemException newEx = (SystemException)( sex.getClass().getConstructor(constructorParameter)).newInstance(new Object[] {sex.getMessage()});

                newEx.minor = sex.minor;
                newEx.completed = sex.completed;

                return newEx;
            } catch (Exception e) {
                ORBRas.orbTrcLogger.exception(4104L, "com.ibm.CORBA.iiop.UtilDelegateImpl", "copyObjectByProxy:1208",
                                                                    (java.lang.Exception)e);
                throw new java.rmi.UnexpectedException(obj.toString());
            }
        }

        // The class tests below use ==, so only these exact immutable classes are shared; any
        // other type, even another Number such as BigDecimal, takes the copy path.
        Class objClass = obj.getClass();

        // Optimize basic types
        if ((objClass == (stringClass==null ? (stringClass = classForName("java.lang.String")) : stringClass)) ||
            (objClass == (integerClass==null ? (integerClass = classForName("java.lang.Integer")) : integerClass)) ||
            (objClass == (longClass==null ? (longClass = classForName("java.lang.Long")) : longClass)) ||
            (objClass == (booleanClass==null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass)) ||
            (objClass == (byteClass==null ? (byteClass = classForName("java.lang.Byte")) : byteClass)) ||
            (objClass == (characterClass==null ? (characterClass = classForName("java.lang.Character")) : characterClass)) ||
            (objClass == (floatClass==null ? (floatClass = classForName("java.lang.Float")) : floatClass)) ||
            (objClass == (doubleClass==null ? (doubleClass = classForName("java.lang.Double")) : doubleClass)) ||
            (objClass == (shortClass==null ? (shortClass = classForName("java.lang.Short")) : shortClass))) {
            return obj;
        }

        try {
            // Remote objects
            if (obj instanceof java.rmi.Remote)
            {
                Object ret = obj;
                // Without a loader a Remote comes back as its auto-connected form; with one, that
                // result is reloaded through the loader using c.
                ret = Utility.autoConnect(ret,myorb,true);
                if (loader != null)
                    ret = copyStubObject(ret, loader, c);
                return ret;
            }
            else if (obj instanceof org.omg.CORBA.Object)
            {
                if (loader != null) {
                    obj = copyCORBAObject(obj, myorb, loader, c);
                }
                return obj;
            }

            // Without a loader, a value that passByReference accepts skips this block and is
            // returned itself by the final return.
            if ((loader != null) || (!doPassByReference(obj, myorb))) {
                Object ret = null;
                Class valueClass = null;
                Class componentType = objClass.getComponentType();

                // Optimize a copy of a primitive array
                if( componentType!=null && componentType.isPrimitive() ) {
                    if( componentType==Boolean.TYPE )
                        return (Object)((boolean[])obj).clone();
                    if( componentType==Byte.TYPE )
                        return (Object)((byte[])obj).clone();
                    if( componentType==Character.TYPE )
                        return (Object)((char[])obj).clone();
                    if( componentType==Short.TYPE )
                        return (Object)((short[])obj).clone();
                    if( componentType==Integer.TYPE )
                        return (Object)((int[])obj).clone();
                    if( componentType==Long.TYPE )
                        return (Object)((long[])obj).clone();
                    if( componentType==Float.TYPE )
                        return (Object)((float[])obj).clone();
                    if( componentType==Double.TYPE )
                        return (Object)((double[])obj).clone();
                }

                org.omg.CORBA_2_3.portable.OutputStream os =
                  (org.omg.CORBA_2_3.portable.OutputStream) myorb.create_output_stream();
                if (os instanceof com.ibm.rmi.iiop.CDROutputStream) {
                    ((com.ibm.rmi.iiop.CDROutputStream)os).setCodeSets(
                        ((ORB)myorb).getCharEncoding(),
                        ((ORB)myorb).getWCharEncoding());
                }

                // hasNull is kept so reading skips _read exactly when writing skipped _write,
                // keeping the stream in step.
                boolean hasNull = false;
                // entry is Serializable
                if (obj instanceof java.io.Serializable)
                    os.write_value((java.io.Serializable) obj);
                else {
                    // The cast makes a value that is neither Serializable nor Streamable fail here
                    // with ClassCastException, reported as a MarshalException.
                    hasNull = hasNullValue((org.omg.CORBA.portable.Streamable)obj);
                    if (!hasNull)
                        ((org.omg.CORBA.portable.Streamable)obj)._write(os);
                     // else leave as null value and just read as well.
                }

                org.omg.CORBA_2_3.portable.InputStream is =
                    (org.omg.CORBA_2_3.portable.InputStream) os.create_input_stream();

                if (is instanceof com.ibm.rmi.iiop.CDRInputStream) {
                    // Set Encoding from ORB
                    ((com.ibm.rmi.iiop.CDRInputStream)is).setCodeSets(
                           ((ORB)myorb).getCharEncoding(),
                           ((ORB)myorb).getWCharEncoding());
                }

                // Resolving the class through loader makes the copy an instance of the loader's
                // version of the class rather than the caller's.
                if (loader != null) valueClass = Class.forName(obj.getClass().getName(),false,loader);

                if (obj instanceof java.io.Serializable) {
                    if( valueClass != null )
                        ret = is.read_value( valueClass );
                    else
                        ret = is.read_value();
                } else {
                    // A supplied streamable is filled and returned as the copy, but stays unused
                    // and ret stays null when the original's value was null; without one, a new
                    // instance is returned, left unfilled in that case.
                    if (streamable != null) {
                        if (!hasNull) {
                            streamable._read(is);
                            ret = streamable;
                        }
                    } else {
                        if (valueClass == null) valueClass = obj.getClass();
                        ret = valueClass.newInstance();
                        if (!hasNull)
                            ((org.omg.CORBA.portable.Streamable)ret)._read(is);
                    }
                }

                if (os instanceof com.ibm.rmi.iiop.CDROutputStream)
                    ((com.ibm.rmi.iiop.CDROutputStream)os).releaseBuffer();

                return ret;
            }
        } catch (org.omg.CORBA.SystemException ex) {
            // Same error mapping as copyObjectsByProxy: system exceptions through
            // Util.mapSystemException, everything else as a MarshalException that does not carry
            // the original exception.
            ORBRas.orbTrcLogger.exception(4104L,  "com.ibm.CORBA.iiop.UtilDelegateImpl", "copyObjectByProxy:1339", (java.lang.Exception)ex);
            throw Util.mapSystemException(ex);
        } catch (java.lang.Exception ex) {
            ORBRas.orbTrcLogger.exception(4104L, "com.ibm.CORBA.iiop.UtilDelegateImpl", "copyObjectByProxy:1346",
                                                                (java.lang.Exception)ex);
            throw new java.rmi.MarshalException("Exception occurred in server thread",
                                              new java.io.NotSerializableException());
        }

        // Reached only without a loader when passByReference accepted the object, which is then
        // shared rather than copied.
        return obj;
    }
    /**
     * Class objects filled on first use by the inline null checks in the copy methods, each
     * resolved through classForName.
     */
    static Class objectClass;
    static Class stringClass;
    static Class integerClass;
    static Class longClass;
    static Class booleanClass;
    static Class byteClass;
    static Class characterClass;
    static Class floatClass;
    static Class doubleClass;
    static Class shortClass;

    /**
     * Resolves with Class.forName, i.e. through this class's loader, and turns
     * ClassNotFoundException into the unchecked NoClassDefFoundError so the inline lazy lookups
     * need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnf){
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

}
