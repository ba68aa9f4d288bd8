/*
 * Client-side delegate that carries one CORBA object reference and sends its requests.
 * `createRequest` builds a request for the current target, through an optional WLM plugin or
 * through a locate step. The stub-facing `invoke` then hands it to the looping
 * `invoke(ClientRequest)`, which runs client interceptors, follows location forwards and retries
 * retryable system exceptions. Each reply ends as a result stream, an exception or a
 * `RemarshalException`. When a retry needs a freshly built request, `invoke` leaves the target IOR
 * and retry count in a per-thread table, and the stub's next `createRequest` on the same thread
 * picks them up. `unmarshal` must store the IOR before `setOrb` runs, because the WLM, locate and
 * retry settings are only set up when an IOR is present. Service contexts are built per
 * connection, and reply contexts update the connection's code base and partner version.
 */
package com.ibm.rmi.corba;

import com.ibm.CORBA.iiop.CDRInputStream;
import com.ibm.CORBA.iiop.CDROutputStream;
import com.ibm.CORBA.iiop.ClientRequest;
import com.ibm.CORBA.iiop.ClientResponse;
import com.ibm.CORBA.iiop.CodeSetComponentInfo;
import com.ibm.CORBA.iiop.IOR;
import com.ibm.CORBA.iiop.PMIPlugin;
import com.ibm.CORBA.iiop.ServiceContext;
import com.ibm.CORBA.iiop.WLMPlugin;
import com.ibm.CORBA.ras.ORBRas;
import com.ibm.rmi.ClientGIOP;
import com.ibm.rmi.iiop.CDRConnection;
import com.ibm.rmi.iiop.ClientRequestImpl;
import com.ibm.rmi.iiop.ClientResponseImpl;
import com.ibm.rmi.iiop.Connection;
import com.ibm.rmi.iiop.IIOPInputStream;
import com.ibm.rmi.pi.ClientRequestInfoImpl;
import com.ibm.rmi.pi.CurrentImpl;
import com.ibm.rmi.pi.InterceptorManager;
import com.ibm.rmi.util.PartnerVersion;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.PortableInterceptor.ForwardRequest;

/**
 * Serves both as the local subcontract base type and as the iiop-level subcontract interface, so
 * the same object is reachable from stubs and from the transport classes that call
 * `getServiceContexts`.
 */
public class ClientDelegate
        extends ClientSubcontract
        implements com.ibm.CORBA.iiop.ClientSubcontract {
    //
    // ORBRas fields.
    //
    private final String traceThis = super.toString();

    //
    // Service context lists
    //
    private ServiceContext[] contexts = null;
    /**
     * Contexts sent on a connection until that connection is marked as past its initial requests:
     * the partner context, plus code sets and code base when they apply; built for `ctxConnection`
     * only.
     */
    private ServiceContext[] firstContexts = null;
    /**
     * Connection for which `firstContexts` and `codeSets` were last built; a request on any other
     * connection rebuilds both.
     */
    private Connection ctxConnection = null;
    /**
     * Result of negotiating the ORB's code sets against the target IOR's code set component,
     * pushed onto the connection while initial contexts are still being sent.
     */
    private CodeSetComponentInfo.CodeSetContext codeSets = null;

    /**
     * MARSHAL retry state: 0 means no retry yet, 1 means one remarshal was done for a partner
     * reporting major 11 with minor below 2, and 2 means give up; it is never reset, so the retry
     * happens at most once per delegate.
     */
    private int suidRetry;

    // WLM related fields
    private WLMPlugin WLMClient = null;
    /**
     * Set only when `WLMClient.initialize` succeeds; holds the per-delegate target IOR that the
     * WLM paths read and replace.
     */
    private CurrentImpl piCurrent;

    protected ORB orb;
    /**
     * When true, the next `_createRequest` runs a locate before building the request, and `invoke`
     * answers a retry with a remarshal instead of an in-place resend.
     */
    private boolean needLocateRequest = false;
    /**
     * True when the last locate returned an IOR equivalent to `ior`, meaning the object answers at
     * its own address; while set, retries do not turn locating back on.
     */
    private boolean isDirect = false;
    /**
     * Reference as received; retries outside WLM go back to this IOR.
     */
    protected IOR ior;
    /**
     * Where requests are sent without WLM: starts equal to `ior`, then is replaced by a locate
     * result or a location-forward target.
     */
    protected IOR locatedIOR;

    /* is_a cache */
    private static java.util.Vector isACache = new java.util.Vector();
    /**
     * Indices into the shared static `isACache` for type ids this reference answered true or false
     * to; the arrays grow on demand and the counts give the used length.
     */
    private int[] isATrues = new int[10];
    private int numTrues = 0;
    private int[] isAFalses = new int[10];
    private int numFalses = 0;

    /**
     * Pi PMIServer variable
     */
    private PMIPlugin pmiServer;

    /**
     * Number of extra attempts allowed for a retryable failure, and the pause in milliseconds
     * before each one; both are copied from the ORB in `setRetries`.
     */
    private int requestRetriesCount = 0;
    private int requestRetriesDelay = 0;

    /**
     * Returns the stored IOR; `is_equivalent` compares two delegates through this.
     */
    public IOR marshal() {
        return ior;
    }

    /**
     * Resets the located target to the new IOR and clears `isDirect`, so any later locate starts
     * fresh.
     */
    public final void unmarshal(IOR ior) {
        this.ior = ior;
        this.locatedIOR = ior;
        this.isDirect = false;

        if (ORBRas.isTrcLogging) {
            ORBRas.orbTrcLogger.trace(8208L, traceThis, "unmarshal:260",
                            "ior and locatedIOR=", ior == null ? null : ior.stringify(), ior);
        }
    }

    /**
     * A WLM-chosen IOR held in `piCurrent` takes priority; when there is none, or WLM is off, the
     * IOR from the last locate or forward is used.
     */
    public final IOR locatedIOR() {
        IOR targetIOR = null;

        if (null != this.WLMClient) {
            targetIOR = this.piCurrent.getIOR(this);

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "locatedIOR:283",
                                "<piCurrent.getIOR", targetIOR);
        }

        if (null == targetIOR)
            targetIOR = locatedIOR;

        return targetIOR;
    }

    /**
     * Narrows the iiop ORB type to this package's ORB and runs the same setup.
     */
    public final void setOrb(com.ibm.CORBA.iiop.ORB orb1) {
        setOrb((ORB) orb1);
    }

    /**
     * Binds the ORB and derives per-reference settings from it; the WLM and locate setup is
     * skipped while no IOR is stored, but PMI and retry settings are always refreshed.
     */
    public final void setOrb(ORB orb1) {
        orb = orb1;

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "setOrb (ORB):320");

        if (ior != null) {
            if (WLMClient == null) {
                WLMClient = orb.getWLMPlugin();
                if (WLMClient != null) {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "setOrb (ORB):336",
                                        ">WLMClient.initialize");

                    // A plugin that declines this reference is dropped, so every `WLMClient !=
                    // null` branch elsewhere is skipped for it.
                    if (WLMClient.initialize(this, ior))
                        piCurrent = orb.getInterceptorManager().getPICurrent();
                    else
                        WLMClient = null;

                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "setOrb (ORB):349",
                                        "<WLMClient.initialize", piCurrent);
                }
            } else
                ORBRas.orbTrcLogger.trace(4104L, traceThis, "setOrb (ORB):363",
                                "WLMClient already initialized");
            // A reference already known to answer directly is never re-located; otherwise the
            // ORB's locate setting decides.
            if (!isDirect)
                needLocateRequest = orb.getLocateRequest();
        }
        pmiServer = orb.getPMIServer();
        setRetries();
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "setOrb (ORB):382");
    }

    /**
     * Must run after `orb` is set; `invoke` and `_createRequest` read these two values on every
     * retry decision.
     */
    private final void setRetries() {
        this.requestRetriesCount = this.orb.getRequestRetriesCount();
        this.requestRetriesDelay = this.orb.getRequestRetriesDelay();
    }

    /**
     * Sends a request and decides what to do with the outcome. Each pass of the loop computes
     * `targetIOR`: null means the reply is final and is returned, while non-null means resend,
     * either in place with `reInvoke` or by throwing `RemarshalException` so the stub builds a new
     * request. A one-way request returns null.
     */
    public final ClientResponse invoke(ClientRequest req) throws org.omg.CORBA.portable.RemarshalException {
        Throwable invokeThrowable = null;
        ClientResponse rep = null;
        IOR targetIOR = null;
        boolean mustRemarshalInvoke = false;
        ClientRequestImpl reqImpl = (ClientRequestImpl) req;
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "invoke:420");

        for (;;) {
            targetIOR = null;
            invokeThrowable = null;
            rep = null;

            try {
                try {
                    // An exception raised here or by the send is caught below and always rethrown
                    // by `intercept`, so the reply handling after it only runs for a completed
                    // send.
                    reqImpl.throwInterceptorException();

                    rep = req.invoke();

                } catch (Throwable ex) {
                    // `ThreadDeath` escapes at once, without passing through the interceptors.
                    invokeThrowable = ex;

                    ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:436", "Caught Throwable_1",
                                    ex);
                    if (ex instanceof ThreadDeath)
                        throw (ThreadDeath) ex;
                }

                // Runs the receive interception points. A stored throwable, or one raised by an
                // interceptor, is rethrown here; an interceptor `ForwardRequest` lands in the
                // outer catch, which takes its forward target.
                intercept(req, rep, invokeThrowable);

                // A one-way call has no reply to inspect, so WLM is told the current target and
                // the call ends with null.
                if (req.isOneWay()) {
                    if (WLMClient != null) {
                        IOR nextTargetIOR = piCurrent.getIOR(this);

                        if (ORBRas.isTrcLogging) {
                            ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:452",
                                            ">WLMClient.postInvoke", nextTargetIOR);
                        }

                        WLMClient.postInvoke(this, nextTargetIOR);
                    }

                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.exit(4100L, traceThis, "invoke:462", "one-way");
                    return null;
                }

                // Reply contexts are read first because the connection's partner version they set
                // is what the MARSHAL retry in the stub-facing `invoke` checks.
                consumeServiceContexts(rep);
                Connection conn = null;
                // Once `isPostInitialRequestContexts` is set, `getServiceContexts` sends only the
                // short list on that connection. It stays unset after a forward, an
                // addressing-mode reply, a system exception not `COMPLETED_YES` or a bootstrap
                // IOR, so those cases keep sending the initial contexts. Errors in this check are
                // traced and ignored.
                try {
                    conn = ((IIOPInputStream) rep).getConnection();

                    // If we successfully complete a request, then turn off sending
                    // of initial contexts. Notice that some types of completion
                    // should not turn off initial contexts.
                    if (conn != null && !conn.isPostInitialRequestContexts()
                                    && !rep.isLocationForward()
                                    && !((ClientResponseImpl) rep).isNeedsAddressingMode()
                                    && !(rep.isSystemException() && rep.getSystemException().completed != CompletionStatus.COMPLETED_YES)
                                    && !ior.isBootstrap()) {
                        conn.setPostInitialRequestContexts();
                    }
                } catch (Throwable ex) {
                    ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:488", "Caught Throwable_2",
                                    ex);
                    if (ex instanceof ThreadDeath)
                        throw (ThreadDeath) ex;
                }

                // A normal reply, a user exception, or a system exception with no WLM and no retry
                // leaves `targetIOR` null and is returned.
                if (!rep.isLocationForward()) {
                    // The server asked for another addressing disposition: it is recorded on the
                    // connection, and the request must be re-marshalled because its header is
                    // encoded with the old one.
                    if (((ClientResponseImpl) rep).isNeedsAddressingMode()) {
                        ((IIOPInputStream) rep).getConnection().setAddressingDisposition(
                                        ((ClientResponseImpl) rep).getAddressingDisposition());
                        mustRemarshalInvoke = true;

                        // The same logical target is retried, taking WLM's choice when present.
                        targetIOR = locatedIOR();

                        if (ORBRas.isTrcLogging)
                            ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:528",
                                            "isNeedsAddressingMode", targetIOR);
                    } else if (rep.isSystemException()) {
                        // With WLM the plugin chooses the next target or ends the call. Without
                        // it, a bounded retry goes back to the original IOR.
                        SystemException sEx = rep.getSystemException();

                        if (ORBRas.isTrcLogging)
                            ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:538",
                                            "isSystemException", sEx.toString());

                        if (WLMClient != null) {
                            IOR nextTargetIOR = piCurrent.getIOR(this);

                            if (ORBRas.isTrcLogging)
                                ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:549",
                                                ">WLMClient.handleRemoteException", nextTargetIOR);

                            // A null answer from the plugin means no other target is available, so
                            // the exceptional reply goes back to the caller.
                            targetIOR = WLMClient.handleRemoteException(this, nextTargetIOR, sEx);

                            if (ORBRas.isTrcLogging) {
                                ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:559",
                                                "<WLMClient.handleRemoteException",
                                                targetIOR == null ? null : targetIOR.stringify(),
                                                targetIOR);
                            }

                            if (targetIOR == null) {
                                if (ORBRas.isTrcLogging)
                                    ORBRas.orbTrcLogger.exit(4100L, traceThis, "invoke:569");
                                return rep;
                            }

                            if (ORBRas.isTrcLogging) {
                                ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:576",
                                                ">piCurrent.setIOR", targetIOR);
                            }

                            piCurrent.setIOR(this, targetIOR);
                        } else if (req.getRetryCount() < requestRetriesCount
                                        && exceptionIsRetryable(sEx)) {
                            req.incRetryCount();
                            // Retries target `ior` rather than `locatedIOR`, and locating is
                            // switched back on unless the reference is direct, so the next request
                            // locates the object again.
                            targetIOR = this.ior;

                            if (this.ior != null && !isDirect) {
                                needLocateRequest = orb.getLocateRequest();
                            }
                            // `NO_PERMISSION` is retried at once, without the configured pause.
                            if (requestRetriesDelay > 0
                                            && (!(sEx instanceof org.omg.CORBA.NO_PERMISSION))) {
                                if (ORBRas.isTrcLogging)
                                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:597",
                                                    new StringBuffer().append("Sleeping: Delay(")
                                                                    .append(requestRetriesDelay)
                                                                    .append(")").toString());
                                _CDSleep(requestRetriesDelay);
                            }
                        }
                    }
                } else {
                    // The forward target replaces the stored target, WLM's current IOR or
                    // `locatedIOR`, so later requests go straight there too.
                    targetIOR = rep.getForwardedIOR();

                    if (ORBRas.isTrcLogging) {
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:501",
                                        "isLocationForward to",
                                        targetIOR == null ? null : targetIOR.stringify(), targetIOR);
                    }

                    if (WLMClient != null) {
                        if (ORBRas.isTrcLogging) {
                            ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:511",
                                            ">piCurrent.setIOR");
                        }

                        piCurrent.setIOR(this, targetIOR);
                    } else {
                        locatedIOR = targetIOR;
                    }
                }
            } catch (ForwardRequest forwardRequest) {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:611", forwardRequest.toString());

                // An interceptor's forward object is turned into an IOR and used only for this
                // resend; `locatedIOR` is not updated on this path.
                targetIOR = orb.objectToIOR(forwardRequest.forward);

                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:619", "ForwardRequest to",
                                    targetIOR == null ? null : targetIOR.stringify(), targetIOR);
            }

            if (targetIOR != null) {
                // A fresh request is needed when a locate is pending, the addressing changed, the
                // body is not fully marshalled, or fragments already went out.
                // `mustRemarshalInvoke` is never cleared in the loop, so once set it holds for the
                // rest of the call.
                if (needLocateRequest || mustRemarshalInvoke || !reqImpl.isMarshalComplete()
                                || reqImpl.isFragmentable() && reqImpl.isFirstFragSent()) {
                    // The target and the request are left for this thread; the stub catches
                    // `RemarshalException`, and its next `createRequest` removes the entry and
                    // reuses its IOR and retry count.
                    req.setRetryIOR(targetIOR);
                    threadCache.put(Thread.currentThread(), req);
                    throw new org.omg.CORBA.portable.RemarshalException();
                }

                // Resends the already marshalled request to the new target and loops to handle the
                // new outcome.
                req.reInvoke(targetIOR);

                // continue in loop
            } else {
                // Final reply: WLM is told which target finished the call before the reply is
                // returned.
                if (WLMClient != null) {
                    IOR nextTargetIOR = piCurrent.getIOR(this);

                    if (ORBRas.isTrcLogging) {
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "invoke:663",
                                        ">WLMClient.postInvoke", nextTargetIOR);
                    }

                    WLMClient.postInvoke(this, nextTargetIOR);
                }

                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.exit(4100L, traceThis, "invoke:672");
                return rep;
            }

        } // for(;;)
    }

    /**
     * Stub-facing form: turns the reply into the result stream, or into `ApplicationException`, a
     * system exception or `RemarshalException`. The request buffer is released only on the one-way
     * and normal return paths.
     */
    public final InputStream invoke(org.omg.CORBA.Object self, org.omg.CORBA.portable.OutputStream os)
                    throws ApplicationException, org.omg.CORBA.portable.RemarshalException {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "invoke:709",
                            self == null ? null : self.getClass(), os == null ? null : os.getClass());

        ClientRequest req = (ClientRequest) os;
        ClientResponse rep = invoke(req);

        // Reports to PMI the milliseconds from the marshal start stamped in `createRequest` to
        // now, a span that includes the whole round trip and any retries.
        if (pmiServer != null) {
            long marshCompTime = System.currentTimeMillis();

            pmiServer.postRequestMarshalling(marshCompTime - req.getMarshalStartTime());
        }

        if (req.isOneWay()) {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "invoke:730", "one-way");

            ((ClientRequestImpl) os).releaseBuffer();

            return null;
        }

        if (rep.isSystemException()) {
            SystemException e = rep.getSystemException();

            ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:743", "Received SystemException ",
                            e);
            // A system exception carrying context 9 holds a marshalled Java throwable. It is
            // decoded from that context with the reply's GIOP version and connection, then thrown
            // wrapped in `UnknownException`; if decoding fails, the plain system exception is
            // thrown instead.
            ServiceContext sc = rep.getServiceContext(9); // UnknownExceptionInfo
            if (sc != null) {
                byte[] data = sc.getContextData();

                Connection conn = null;
                try {
                    conn = ((IIOPInputStream) rep).getConnection();
                } catch (Throwable t) {
                    ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:760", "Caught Throwable ",
                                    t);
                    if (t instanceof ThreadDeath)
                        throw (ThreadDeath) t;
                }

                CDRInputStream is = (CDRInputStream) com.ibm.CORBA.iiop.ORB.createCDRInputStream(
                                orb, data, data.length, conn);

                ((com.ibm.rmi.iiop.CDRInputStream) is).setGIOPVersion(rep.getGIOPMajor(),
                                rep.getGIOPMinor(), true);

                // Context data is a CDR encapsulation, so its leading byte-order flag must be
                // consumed before `read_value`.
                is.consumeEndian();

                Throwable ex = null;
                try {
                    ex = (Throwable) is.read_value();

                    if (ex != null)
                        ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:785",
                                        "Throwable from UnknownExceptionInfo ", ex);

                    // only set the detail message if we have one
                    String detailMsg = e.getMessage();
                    // The system exception's non-empty message replaces the decoded throwable's
                    // message.
                    if (detailMsg != null && detailMsg.length() > 0)
                        setDetailMessage(ex, detailMsg);
                } catch (ThreadDeath td) {
                    ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:802",
                                    "Caught ThreadDeath", td);
                    throw td;
                } catch (Throwable t) {
                    ORBRas.orbTrcLogger.trace(4104L, traceThis, "invoke:810", "Caught Throwable ",
                                    t);
                    throw e;
                }

                // `ex` can be null here when the stream held a null value.
                throw new org.omg.CORBA.portable.UnknownException(ex);
            }

            // A MARSHAL with minor 0 may come from an older partner; the connection's partner
            // version, filled in by `consumeServiceContexts`, decides whether one remarshal is
            // tried.
            if (e instanceof org.omg.CORBA.MARSHAL && e.minor == 0 && suidRetry < 2) {
                PartnerVersion version = null;

                try {
                    // The connection doubles as the partner version record; failing to get it ends
                    // all further attempts.
                    version = ((IIOPInputStream) rep).getConnection();
                } catch (Exception ex) {
                    ORBRas.orbTrcLogger.exception(4104L, traceThis, "invoke:835", ex);
                    // give up
                    suidRetry = 2;
                }

                if (version != null) {
                    // Only the first such failure from a partner reporting major 11 with minor
                    // below 2 remarshals; every other path sets 2, so later MARSHAL errors are
                    // thrown directly.
                    if (suidRetry == 0 && (version.getPartnerMajor() == 11)
                                    && (version.getPartnerMinor() < 2)) {
                        suidRetry = 1;

                        throw new org.omg.CORBA.portable.RemarshalException();
                    }
                    // give up
                    suidRetry = 2;
                }
            }

            throw e;
        }

        // The id is peeked without consuming it, so the stub can still read the full exception
        // from the reply stream.
        if (rep.isUserException())
            throw new ApplicationException(rep.peekUserExceptionId(), (InputStream) rep);

        // The loop above resends any forward that has a non-null IOR, so only a forward without
        // one reaches this point; the stub is made to rebuild the request.
        if (rep.isLocationForward()) {
            throw new org.omg.CORBA.portable.RemarshalException();
        }

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "invoke:863");

        ((ClientRequestImpl) os).releaseBuffer();

        // The reply is itself the input stream, positioned at the results.
        return (InputStream) rep;
    }

    /**
     * Writes `Throwable`'s private message field by reflection inside a privileged block, then
     * restores the field's previous accessibility. Any failure, including a null target, is traced
     * and the message stays unchanged.
     */
    private void setDetailMessage(final Throwable target, final String newMessage) {
        java.security.AccessController.doPrivileged(new java.security.PrivilegedAction() {
            public Object run() {
                try {
                    Field f = Throwable.class.getDeclaredField("detailMessage");
                    boolean acc = f.isAccessible();
                    f.setAccessible(true);
                    f.set(target, newMessage);
                    f.setAccessible(acc);
                } catch (Exception e) {
                    ORBRas.orbTrcLogger.trace(4104L, traceThis, "setDetailMessage:889",
                                    "Caught Exception ", e);
                }
                return null;
            }
        });

    }

    /**
     * Delivers the outcome to the client interceptors' receive points. If an interceptor throws,
     * the loop runs again with that throwable as the new outcome, and the completion status is
     * carried over. The last thrown throwable, or else `inEx`, is rethrown: runtime exceptions and
     * `ForwardRequest` as they are, anything else as `UNKNOWN` with `COMPLETED_MAYBE`.
     */
    private void intercept(ClientRequest req, ClientResponse rep, Throwable inEx)
                    throws ForwardRequest {
        Throwable exToThrow = inEx;
        InterceptorManager manager = orb.getInterceptorManager();

        if (manager.haveClientInterceptors()) {
            ClientRequestInfoImpl cri = ((ClientRequestImpl) req).getClientRequestInfo();

            Throwable newEx = exToThrow;

            cri.setReply(rep);

            for (;;) {
                // Turn an exceptional reply into the exception reported to the interceptors.
                if (newEx == null && rep != null) {
                    if (rep.isSystemException())
                        newEx = rep.getSystemException();
                    else if (rep.isUserException())
                        newEx = new UserException() {};
                }

                try {
                    if (newEx == null) {
                        if (rep != null) {
                            if (!rep.isLocationForward())
                                manager.iterateReceiveReply(cri);
                            else {
                                // A location-forward reply goes to `receive_other` with a null
                                // forward object.
                                cri.setLocationForward(null);
                                manager.iterateReceiveOther(cri);
                            }
                            break;
                        }
                        // No exceptions and no response implies oneway.
                        manager.iterateReceiveReply(cri);
                        break;
                    }

                    if (newEx instanceof ForwardRequest) {
                        cri.setLocationForward(((ForwardRequest) newEx).forward);
                        manager.iterateReceiveOther(cri);
                    } else {
                        cri.setException(newEx);
                        manager.iterateReceiveException(cri);
                    }
                    break;
                } catch (Throwable ex) {
                    if (newEx != null) {
                        // Update completion status
                        if (ex instanceof SystemException) {
                            if (newEx instanceof SystemException)
                                ((SystemException) ex).completed = ((SystemException) newEx).completed;
                            else if (newEx instanceof UserException)
                                ((SystemException) ex).completed = CompletionStatus.COMPLETED_YES;
                        }
                    }
                    newEx = ex;
                    exToThrow = ex;
                }
            }
        }

        // Without interceptors this simply rethrows `inEx`, so a non-null `inEx` always ends in an
        // exception.
        if (exToThrow != null) {
            if (exToThrow instanceof RuntimeException)
                throw (RuntimeException) exToThrow;
            else if (exToThrow instanceof ForwardRequest)
                throw (ForwardRequest) exToThrow;
            else {
                ORBRas.orbTrcLogger.trace(4104L, traceThis, "intercept:976",
                                exToThrow.toString(), exToThrow);
                throw new org.omg.CORBA.UNKNOWN(0, CompletionStatus.COMPLETED_MAYBE);
            }
        }
    }

    /**
     * Returns the contexts for a request on `connection`. The synchronized list is rebuilt only
     * when the connection changes. Until `invoke` marks the connection past its initial requests,
     * the longer list is returned and the negotiated code sets are pushed onto the connection each
     * time.
     */
    public final synchronized ServiceContext[] getServiceContexts(Connection connection,
                    IOR targetIOR) {
        if (contexts == null) {
            contexts = new ServiceContext[1];
            contexts[0] = orb.getPartnerServiceCtx();
            // Clearing the connection forces the rebuild below on first use.
            ctxConnection = null;
        }

        if (ctxConnection != connection) {
            com.ibm.rmi.CodeSetComponentInfo info = (com.ibm.rmi.CodeSetComponentInfo) targetIOR
                            .getCodeSetComponentInfo();

            codeSets = (com.ibm.rmi.CodeSetComponentInfo.CodeSetContext) orb.getCodeSetComponentInfo()
                            .negotiate(info);

            boolean cbSupported = orb.getCbSupported();

            // Partner context, plus optional code sets and code base contexts.
            int index = 1;
            // Sizes the array: for example, an IOR with a code set component and code base support
            // gives 1 + 1 + 1 = 3 slots.
            if (info != null)
                index++;
            if (cbSupported)
                index++;

            firstContexts = new ServiceContext[index];

            index = 0;

            // Slot 0 is the same partner context object as in `contexts`.
            firstContexts[index] = contexts[index];
            index++;

            if (info != null) {
                CDROutputStream os = orb.newOutputStream();
                os.putEndian();
                // Each context payload is an encapsulation: byte-order flag first, then the data.
                codeSets.write(os);
                firstContexts[index++] = com.ibm.CORBA.iiop.ORB.createServiceContext(
                                1, os.toByteArray()); // CodeSets
                os.releaseBuffer();
            }

            if (cbSupported) {
                CDROutputStream os = orb.newOutputStream();
                os.putEndian();
                // The ORB's servant IOR for this connection is sent as the code base context.
                orb.getServantIOR(connection).write(os);
                firstContexts[index] = com.ibm.CORBA.iiop.ORB.createServiceContext(
                                6, os.toByteArray()); // code base
                os.releaseBuffer();
            }

            ctxConnection = connection;
        }

        if (!connection.isPostInitialRequestContexts()) {
            if (codeSets != null) {
                connection.setCodeSets(((com.ibm.rmi.CodeSetComponentInfo.CodeSetContext) codeSets).char_data,
                                ((com.ibm.rmi.CodeSetComponentInfo.CodeSetContext) codeSets).wchar_data);
            }
            return firstContexts;
        }

        return contexts;
    }

    /**
     * Scans the reply's contexts and acts on the code base and partner version ids, updating the
     * connection the reply came on; other ids are ignored, and a repeated id overwrites the
     * earlier value.
     */
    public final void consumeServiceContexts(ClientResponse rep) {
        ServiceContext[] contexts = rep.getServiceContextList();

        for (int i = 0; i < contexts.length; i++) {
            switch (contexts[i].getId()) {
            case 6: // code base
                byte[] data = contexts[i].getContextData();
                CDRInputStream is = (CDRInputStream) orb.newInputStream(data, data.length);
                is.consumeEndian();
                // The code base context holds an IOR, read into a new IOR object and stored on the
                // reply's connection.
                com.ibm.CORBA.iiop.IOR code_base_ior = com.ibm.CORBA.iiop.ORB
                                .createIOR((com.ibm.CORBA.iiop.ORB) orb);
                code_base_ior.read(is);

                // Update the code base field on the connection the response
                // came back on.
                CDRConnection conn = (CDRConnection) ((IIOPInputStream) rep).getConnection();
                if (conn != null) {
                    conn.setCodeBaseRef(code_base_ior);
                }
                break;

            // The payload is an unsigned short of extended data, then an unsigned long with the
            // major version in its high 16 bits and the minor in its low 16 bits; for example
            // 0x000B0002 gives 11 and 2.
            case 0x49424d12: // partner version
            {
                int majorVersion, minorVersion;

                data = contexts[i].getContextData();
                is = (CDRInputStream) orb.newInputStream(data, data.length);

                is.consumeEndian();
                short extended = (short) is.read_ushort();
                long combined = is.read_ulong();

                majorVersion = (short) (((combined & 0xFFFF0000) >>> 16) & 0xFFFF);
                minorVersion = (short) (combined & 0xFFFF);

                PartnerVersion info = (PartnerVersion) ((IIOPInputStream) rep).getConnection();
                if (info != null) {
                    // A combined value of 0 is recorded as version 11.0.
                    if (combined == 0)
                        info.setPartnerVersion((short) 11, (short) 0);
                    else
                        info.setPartnerVersion((short) majorVersion, (short) minorVersion);
                    info.setPartnerExtended(extended);
                }
                break;
            }

            default:
                break;
            }
        }
    }

    /**
     * Convenience form without a DII request.
     */
    public final ClientRequest createRequest(org.omg.CORBA.Object self, String operationName,
                    boolean responseExpected) {
        return createRequest(self, operationName, responseExpected, null);
    }

    /**
     * Builds the request for the next call. A request left in `threadCache` by `invoke` for this
     * thread supplies the target IOR and retry count; otherwise the call starts at `locatedIOR`
     * with count 0. WLM references go through the plugin path.
     */
    public final ClientRequest createRequest(org.omg.CORBA.Object self, String operationName,
                    boolean responseExpected, Request clientRequest) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "createRequest:1203",
                            self == null ? null : self.getClass(), operationName);

        IOR targetIOR = locatedIOR;
        boolean hasRetryIOR = false;
        ClientRequest req = null;

        // Removing the entry means a stashed retry is used by the thread's next request only once.
        req = (ClientRequest) threadCache.remove(Thread.currentThread());

        int retryCount = 0;
        if (req != null) {
            retryCount = req.getRetryCount();
            targetIOR = req.getRetryIOR();
            hasRetryIOR = true;
        }

        // Only the IOR and retry count of the stashed request are reused; the request object
        // itself is dropped.
        req = null;

        if (WLMClient != null) {
            req = _createRequest_WLM(self, targetIOR, operationName, responseExpected, clientRequest,
                            hasRetryIOR);
        } else {
            req = _createRequest(self, targetIOR, operationName, responseExpected, clientRequest);
        }

        // Carrying the count over is what bounds retries across remarshals in `invoke`.
        req.setRetryCount(retryCount);

        if (pmiServer != null)
            req.setMarshalStartTime(System.currentTimeMillis());

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "createRequest:1244");

        return req;
    }

    /**
     * Nothing is released here: neither reply form holds state in this delegate.
     */
    public final void releaseReply(ClientResponse response, String operationName, Exception ex)
                    throws org.omg.CORBA.WrongTransaction, org.omg.CORBA.SystemException {
    }

    public final void releaseReply(org.omg.CORBA.Object self, InputStream is) {
    }

    /**
     * Equivalent when the other reference is null-free and either shares this delegate or has a
     * `ClientDelegate` whose IOR `isEquivalent` to ours; other delegate types are not equivalent.
     */
    public final boolean is_equivalent(org.omg.CORBA.Object self,
                    org.omg.CORBA.Object otherObject) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "is_equivalent:1298",
                            self == null ? null : self.getClass(),
                            otherObject == null ? null : otherObject.getClass());

        if (otherObject == null) {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_equivalent:1307", "false");
            return false;
        }

        ClientSubcontract csc = (ClientSubcontract) ((ObjectImpl) otherObject)._get_delegate();

        if (csc == this) {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_equivalent:1318", "true");
            return true;
        }

        if (!(csc instanceof ClientDelegate)) {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_equivalent:1326", "false");
            return false;
        }

        boolean result = ior.isEquivalent(csc.marshal());

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_equivalent:1335",
                            String.valueOf(result));

        return result;
    }

    /**
     * Maps the stringified IOR's hash into 0..maximum: for example h = -17 and maximum = 9 give 17
     * % 10 = 7, and a negative maximum is treated as 0, giving 0.
     */
    public final int hash(org.omg.CORBA.Object self, int maximum) {
        int h = ior.stringify().hashCode();

        if (maximum < 0)
            maximum = 0;
        if (h < 0)
            h = -h;
        return (h % (maximum + 1));
    }

    /**
     * References need no counting here: `duplicate` returns the same object and `release` does
     * nothing.
     */
    public final org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self) {
        return self;
    }

    public final void release(org.omg.CORBA.Object self) {}

    /**
     * DII requests are built by `RequestImpl` from this ORB; the overloads differ only in which
     * lists they pass.
     */
    public final Request create_request(org.omg.CORBA.Object self, Context ctx,
                    String operationName, NVList arguments, NamedValue result) {
        return new RequestImpl(orb, self, ctx, operationName, arguments, result, null, null);
    }

    public final synchronized Request request(org.omg.CORBA.Object self, String operationName) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "request:1427",
                            self == null ? null : self.getClass(), operationName);

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "request:1433");

        return new RequestImpl(orb, self, null, operationName, null, null, null, null);
    }

    public final org.omg.CORBA.ORB orb(org.omg.CORBA.Object self) {
        return orb;
    }

    public final Request create_request(org.omg.CORBA.Object self, Context ctx,
                    String operationName, NVList arguments, NamedValue result,
                    ExceptionList exceptions, ContextList contexts) {
        return new RequestImpl(orb, self, ctx, operationName, arguments, result, exceptions,
                        contexts);
    }

    /**
     * Asks the server for the interface definition with the `_interface` operation. A system
     * exception in the reply is thrown; on `RemarshalException` the method calls itself, and
     * `createRequest` then picks up the stashed retry target.
     */
    public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "get_interface_def:1491",
                            self == null ? null : self.getClass());

        ClientRequest req = createRequest(self, "_interface", false);

        try {
            ClientResponse response = invoke(req);
            if (response.isSystemException()) {
                throw response.getSystemException();
            }

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "get_interface_def:1508");

            return response.read_Object();

        } catch (RemarshalException e) {

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "get_interface_def:1516",
                                e.toString());

            return get_interface_def(self);
        }
    }

    /**
     * Local check only: true when the id matches the IOR's type id or any id the stub reports in
     * `_ids`; no request is sent.
     */
    protected final boolean is_a_byRepid(org.omg.CORBA.Object self, String dest_type_id) {
        boolean result = false;
        String[] result_string = ((ObjectImpl) self)._ids();

        if (dest_type_id.equals(ior.getTypeId())) {
            result = true;
        } else {
            int i = 0;
            while (i < result_string.length) {
                if (dest_type_id.equals(result_string[i])) {
                    result = true;
                    break;
                }
                i++;
            }
        } // end else

        return result;
    }

    /**
     * Asks the server only after the local check fails.
     */
    public boolean is_a(org.omg.CORBA.Object self, String dest_type_id) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "is_a:1555", dest_type_id,
                            self == null ? null : self.getClass());

        if (is_a_byRepid(self, dest_type_id)) {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_a:1565", "true");
            return true;
        }

        boolean result = is_a_byServer(self, dest_type_id);

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_a:1573", String.valueOf(result));

        return result;
    } // end is_a

    /**
     * Looks the id up in the shared id list, then in this reference's true and false lists; a hit
     * returns at once. On a miss it sends `_is_a` with the id and caches the boolean answer.
     * Nothing is cached after an exception, and a remarshal restarts through `is_a`.
     */
    protected final boolean is_a_byServer(org.omg.CORBA.Object self, String dest_type_id) {
        int destIndex = isACache.indexOf(dest_type_id);
        int cacheSlot;

        if (destIndex > -1) {
            for (cacheSlot = 0; cacheSlot < numTrues; cacheSlot++) {
                if (destIndex == isATrues[cacheSlot]) {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(4112L, traceThis, "is_a_byServer:1595",
                                        "cached true");
                    return true;
                }
            } // end for
            for (cacheSlot = 0; cacheSlot < numFalses; cacheSlot++) {
                if (destIndex == isAFalses[cacheSlot]) {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(4112L, traceThis, "is_a_byServer:1605",
                                        "cached false");
                    return false;
                }
            }
        }

        ClientRequest request = createRequest(self, "_is_a", false);
        request.write_string(dest_type_id);
        try {
            ClientResponse response = invoke(request);

            if (response.isSystemException()) {
                throw response.getSystemException();
            }

            boolean isa_result = response.read_boolean();

            addDestStringToCache(dest_type_id, isa_result, destIndex);

            return isa_result;

        } catch (RemarshalException e) {

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "is_a_byServer:1633",
                                e.toString());

            return is_a(self, dest_type_id);
        }
    } // end is_a_byServer

    /**
     * Gives the id a shared index and records it in this reference's true or false list. Appending
     * under the vector's lock, after a second `indexOf`, keeps one index per id when delegates add
     * the same id at once. The lists grow by half plus one, so 10 slots become 16.
     */
    private synchronized void addDestStringToCache(String dest_type_id, boolean tval, int destIndex) {
        if (destIndex == -1) {
            synchronized (isACache) {
                destIndex = isACache.indexOf(dest_type_id);
                if (destIndex == -1) {
                    isACache.addElement(dest_type_id);
                    destIndex = isACache.size() - 1;
                }
            }
        }

        if (tval) {
            if (numTrues == isATrues.length) {
                int[] x = new int[(numTrues * 3) / 2 + 1];
                System.arraycopy(isATrues, 0, x, 0, isATrues.length);
                isATrues = x;
            }
            isATrues[numTrues++] = destIndex;
        } else {
            if (numFalses == isAFalses.length) {
                int[] x = new int[(numFalses * 3) / 2 + 1];
                System.arraycopy(isAFalses, 0, x, 0, isAFalses.length);
                isAFalses = x;
            }
            isAFalses[numFalses++] = destIndex;
        }
    }

    /**
     * True when the server answers `OBJECT_NOT_EXIST` or `OBJ_ADAPTER`, whether as a reply or as
     * an exception thrown while creating or sending the request; otherwise the reply's boolean is
     * returned. Other system exceptions propagate, and a remarshal calls the method again.
     */
    public boolean non_existent(org.omg.CORBA.Object self) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "non_existent:1689",
                            self == null ? null : self.getClass());

        try {
            ClientRequest request = createRequest(self, "_non_existent", false);

            ClientResponse response = invoke(request);

            if (response.isSystemException()) {
                SystemException result = response.getSystemException();
                if (result instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "non_existent:1705",
                                        result.toString());

                    return true;
                } else if (result instanceof org.omg.CORBA.OBJ_ADAPTER) {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "non_existent:1715",
                                        result.toString());
                    return true;
                } else {
                    ORBRas.orbTrcLogger.exception(4104L, traceThis, "non_existent:1723", result);
                    // This throw is caught by the `SystemException` handler below, which traces it
                    // again and rethrows it.
                    throw result;
                }
            } else {
                boolean foo = response.read_boolean();

                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.exit(4100L, traceThis, "non_existent:1733",
                                    String.valueOf(foo));

                return foo;
            }
        } catch (RemarshalException e) {

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "non_existent:1742",
                                e.toString());

            boolean bar = non_existent(self);

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, traceThis, "non_existent:1749",
                                String.valueOf(bar));

            return bar;
        } catch (SystemException e) {
            if (e instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "non_existent:1760",
                                    e.toString());

                return true;
            } else if (e instanceof org.omg.CORBA.OBJ_ADAPTER) {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "non_existent:1770",
                                    e.toString());

                return true;
            } else {
                ORBRas.orbTrcLogger.exception(4104L, traceThis, "non_existent:1778", e);
                throw e;
            }
        }
    }

    // Implementation of the portable delegate API

    public final synchronized org.omg.CORBA.portable.OutputStream request(
                    org.omg.CORBA.Object self, String operationName, boolean responseExpected) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "request:1817", operationName,
                            self == null ? null : self.getClass());

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "request:1824");

        // The request object is also the output stream the stub marshals arguments into; the
        // stub-facing `invoke` casts it back.
        return (org.omg.CORBA.portable.OutputStream) createRequest(self, operationName,
                        !responseExpected);
    } // end request

    /**
     * A reference is never reported as local, so stubs always take the remote invocation path.
     */
    public synchronized boolean is_local(org.omg.CORBA.Object self) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "is_local:1849",
                            self == null ? null : self.getClass());

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "is_local:1856", "false");

        return false;
    }

    /**
     * Returns the codebase carried in the IOR, or null when no IOR is stored.
     */
    public final String get_codebase(org.omg.CORBA.Object self) {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, traceThis, "get_codebase:1874",
                            self == null ? null : self.getClass());

        String codeBase = null;
        if (ior != null) {
            codeBase = ior.getCodebase();
        }

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, traceThis, "get_codebase:1887", codeBase);

        return codeBase;
    }

    /**
     * Returns the stringified IOR, or null; `traceThis` holds the inherited `toString` value
     * instead, since at construction no IOR is stored yet.
     */
    public final String toString() {
        if (ior != null)
            return ior.stringify();
        return null;
    }

    /**
     * Maps a thread to the request whose `invoke` ended in `RemarshalException`; written by
     * `invoke` and consumed by the next `createRequest` on that thread.
     */
    private Hashtable threadCache = new Hashtable(1);

    /**
     * Builds a request without WLM, making up to `requestRetriesCount` + 1 attempts. A pending
     * locate runs first and resets the target, `locatedIOR` and `isDirect`. A retryable failure
     * re-enables locating unless the reference is direct, pauses, and tries again; any other
     * failure, or one on the last attempt, is rethrown.
     */
    private final ClientRequest _createRequest(org.omg.CORBA.Object self, IOR targetIOR,
                    String operationName, boolean responseExpected, Request clientRequest) {
        ClientGIOP clientGIOP = orb.getClientGIOP();

        for (int i = 0; i <= requestRetriesCount; ++i) {
            try {
                if (needLocateRequest) {
                    // Cleared before locating so that a failed locate leaves the reference
                    // non-direct and the retry path turns locating back on.
                    isDirect = false;
                    locatedIOR = clientGIOP.locate(ior, this);
                    isDirect = ior.isEquivalent(locatedIOR);
                    needLocateRequest = false;
                    // A pending locate overrides any retry IOR handed in by `createRequest`.
                    targetIOR = locatedIOR;
                }
                return clientGIOP.createRequest(targetIOR, operationName, responseExpected, self,
                                this, clientRequest);
            }

            catch (RuntimeException ex) {
                if (i < requestRetriesCount && exceptionIsRetryable(ex)) {

                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest:1939",
                                        ex.toString());

                    needLocateRequest = (!isDirect && orb.getLocateRequest());
                    if (requestRetriesDelay > 0
                                    && (!(ex instanceof org.omg.CORBA.NO_PERMISSION))) {
                        if (ORBRas.isTrcLogging)
                            ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest:1948",
                                            new StringBuffer().append("Sleeping: Delay(")
                                                            .append(requestRetriesDelay).append(")")
                                                            .toString());
                        _CDSleep(requestRetriesDelay);
                    }
                    continue;
                } else {
                    ORBRas.orbTrcLogger.exception(4104L, traceThis, "_createRequest:1959", ex);
                    throw ex;
                }
            }
        }
        // The last attempt always returns or rethrows, so this point is reached only when
        // `requestRetriesCount` is negative and the loop never runs.
        INTERNAL internal = new org.omg.CORBA.INTERNAL(new StringBuffer().append(
                        "Reached unreachable code: requestRetriesCount=").append(
                        requestRetriesCount).toString());
        ORBRas.orbTrcLogger.exception(4104L, traceThis, "_createRequest:1972", internal);
        throw internal;
    }

    /**
     * Builds a request for a WLM reference. A first attempt asks the plugin for the next target,
     * starting from `piCurrent`'s IOR or `locatedIOR`, and stores the answer; a remarshal keeps
     * `piCurrent`'s choice. A null choice falls back to `targetIOR`. On a system exception the
     * plugin picks another target, and the loop ends when creation succeeds or the plugin returns
     * null.
     */
    private final ClientRequest _createRequest_WLM(org.omg.CORBA.Object self, IOR targetIOR,
                    String operationName, boolean responseExpected, Request clientRequest,
                    boolean hasRetryIOR) {
        Object returnValue = null;
        ClientRequest clientR = null;
        IOR nextTargetIOR = null;
        boolean retry = true;
        ClientGIOP clientGIOP = this.orb.getClientGIOP();
        nextTargetIOR = this.piCurrent.getIOR(this);

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:1993",
                            "<piCurrent.getIOR nextIOR", nextTargetIOR);

        if (!hasRetryIOR) {
            if (nextTargetIOR != null) {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2003",
                                    ">WLMClient.getNextTarget nextIOR");
                nextTargetIOR = this.WLMClient.getNextTarget(this, nextTargetIOR);
            } else {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2013",
                                    ">WLMClient.getNextTarget locatedIOR", locatedIOR);
                nextTargetIOR = this.WLMClient.getNextTarget(this, locatedIOR);
            }

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2023",
                                ">piCurrent.setIOR nextIOR",
                                nextTargetIOR == null ? null : nextTargetIOR.stringify(),
                                nextTargetIOR);

            this.piCurrent.setIOR(this, nextTargetIOR);
        }
        if (nextTargetIOR == null) {
            nextTargetIOR = targetIOR;

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2036",
                                "nextIOR from targetIOR",
                                nextTargetIOR == null ? null : nextTargetIOR.stringify(),
                                nextTargetIOR);
        }

        while (retry) {
            retry = false;
            try {
                clientR = clientGIOP.createRequest(nextTargetIOR, operationName, responseExpected,
                                self, this, clientRequest);
            } catch (SystemException ex) {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2052",
                                    ">WLMClient.handleRemoteException nextIOR", nextTargetIOR,
                                    ex.toString());

                nextTargetIOR = this.WLMClient.handleRemoteException(this, nextTargetIOR, ex);

                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2062",
                                    "<WLMClient.handleRemoteException nextIOR",
                                    nextTargetIOR == null ? null : nextTargetIOR.stringify(),
                                    nextTargetIOR);

                if (null != nextTargetIOR) {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, traceThis, "_createRequest_WLM:2074",
                                        ">piCurrent.setIOR nextIOR");

                    this.piCurrent.setIOR(this, nextTargetIOR);
                    retry = true;
                } else {
                    throw ex;
                }
            }
        }
        return clientR;
    }

    /**
     * Pauses the given number of milliseconds; an interrupt is traced and ends the pause early,
     * and the retry goes ahead.
     */
    private void _CDSleep(int delayValue) {
        try {
            Thread.sleep(delayValue);
        } catch (InterruptedException ex) {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, traceThis, "_CDSleep:2099",
                                "Interrupted Sleep", ex.toString());
        }
    }

    /**
     * A failure is retried only when it is a system exception that did not run on the server
     * (`COMPLETED_NO`) and is `COMM_FAILURE`, `TRANSIENT`, `NO_RESOURCES` or `NO_PERMISSION`; for
     * example `TRANSIENT` with `COMPLETED_NO` qualifies, while `COMM_FAILURE` with
     * `COMPLETED_MAYBE` does not.
     */
    private static boolean exceptionIsRetryable(RuntimeException ex) {
        return ex instanceof org.omg.CORBA.SystemException
                        && ((org.omg.CORBA.SystemException) ex).completed == CompletionStatus.COMPLETED_NO
                        && (ex instanceof org.omg.CORBA.COMM_FAILURE
                                        || ex instanceof org.omg.CORBA.TRANSIENT
                                        || ex instanceof org.omg.CORBA.NO_RESOURCES || ex instanceof org.omg.CORBA.NO_PERMISSION);
    }
}
