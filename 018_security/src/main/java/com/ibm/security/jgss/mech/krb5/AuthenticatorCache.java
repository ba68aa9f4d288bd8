package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KerberosTime;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import org.ietf.jgss.GSSException;

/**
 * This class caches the authenticators received from the peer, keyed by
 * client, timestamp and microseconds. It is used to detect replayed
 * authenticators when accepting a context.
 */

class AuthenticatorCache {

    /** Storage for all authenticator caches, indexed by ID. */
    private static final HashMap masterCache = new HashMap();

    /********************** Instance stuff. **********************/

    /** Cache ID; used as the index for *masterCache. */
    private String id = null;

    // Debugging.
    private static Debug debug = new Debug();


    // Clock skew in seconds (5 min default).
    private static int clockSkew;

    // start time of first bucket in scope
    private long startTime;

    // current time as set by setCurrentTime
    private long currentTime;

    // number of buckets
    private int size;

    // number of milliseconds after which prune may occur
    private int pruneTime;

    // number of milliseconds each bucket covers
    private int bucketLimit;

    // array of buckets
    private HashMap[] buckets;
    /**
     * Slot in buckets that currently covers startTime. The array is used as a ring, so slots shift
     * as the window moves.
     */
    private int index;

    // timer thread that empties caches not checked for a while
    private static TimerThread timerThread;

    static {

        try {
            Config c = Config.getInstance();

            // MIN_VALUE means clockskew is not set in libdefaults. A config error also falls back
            // to 300 seconds.
            clockSkew = c.getDefaultIntValue("clockskew", "libdefaults");
            if (clockSkew == Integer.MIN_VALUE) {
                // 5 minutes
                clockSkew = 5 * 60;
            }
         } catch (KrbException e) {
             clockSkew = 5 * 60;
         }


	    // start the timer thread
	    boolean disabled = false;
	    try {
	        Boolean temp = (Boolean)AccessController.doPrivileged(new PrivilegedAction() {
	                public Object run() {
	                    return new Boolean(Boolean.getBoolean("com.ibm.security.krb5.timerDisabled"));
	                }
	        });
	        disabled = temp.booleanValue();
	    } catch (Exception exc) {
	        disabled = false;
	    }
	    // Sleeps twice the skew, e.g. 600000 ms for 300 s. The thread is created even when
	    // disabled, so exists() can read its flag.
	    timerThread = new TimerThread(2 * clockSkew);
	    if (!disabled) {
		// Daemon with lower priority, so it never keeps the VM alive.
		timerThread.setPriority(Thread.currentThread().getPriority()-1);
		timerThread.setDaemon(true);
		timerThread.start();
	    } else
		timerThread.disabled = true;
    }

    // constructor
    private AuthenticatorCache(String id) {

        this.id = id;
        index = 0;
        // prune time 10 seconds
        pruneTime = 10000;
        // a bucket in array represents the 5 seconds in time stamp
        bucketLimit = 5000;
        // enough buckets for twice the clock skew, plus two more,
        // rounded up
        double temp = clockSkew * 2000.0 / bucketLimit + 2;
        // Rounds up. A skew of 300 gives 600000/5000 + 2 = 122 buckets. A skew of 301 gives 120.4
        // + 2, which becomes 123.
        size = clockSkew * 2000 / bucketLimit + 2;
        if (temp > size)
            size = size + 1;
        buckets = new HashMap[size];
        // One instance per id. getInstance returns this one from now on.
        masterCache.put(id, this);

        debug.out(4, "AuthenticatorCache, scope of bucket"+size);

    }

    /**
     * Returns an instance of AuthenticatorCache.
     */
    static AuthenticatorCache getInstance(String id) throws GSSException {
        if (id == null) {
            I18NException.throwGSSException(
                GSSException.FAILURE, 0,
                "NullRCacheID");
        }

        AuthenticatorCache instance;
        
        instance = (AuthenticatorCache) masterCache.get(id);
        if (instance == null) {
            instance = new AuthenticatorCache(id);
        }        
        
        return instance;
    }

    /**
     * Must be called before exists(). Both the window start and the pruning are measured from this
     * time.
     */
    void setCurrentTime(KerberosTime time) {
        currentTime = time.getTime();
    }

    /**
     * Queries the cache for the given authenticator, according to its
     * (client, time, micro-second) tuple. If this exists, the method returns
     * <code>true</code>, and <code>false</code> otherwise.
     */
    boolean exists(Authenticator authenticator) throws GSSException {
        long diff;
        int idx;
        Key key;

        debug.out(4, "AuthenticatorCache.exists(), timestamp is " +
		authenticator.getTime().getTime()+"current time is "+currentTime);
        if (authenticator == null) {
            I18NException.throwGSSException(
                GSSException.FAILURE, 0,
                "NullAuthenticator");
        }

	// Records the last use of this id so the timer leaves the cache alone while it is active.
	if (!timerThread.disabled)
	    notifyTimer();
        // if bucket array is empty at initial phase
        // bucket i represent the time period 
        // (startTime + i*bucketLimit, startTime + (i+1)*bucketLimit)
        if (startTime == 0)   {
            // The first call opens a window at currentTime minus skew, spanning size*bucketLimit
            // ms. On rejection, startTime goes back to 0 so the next call starts the window again.
            startTime = currentTime - clockSkew *1000;
            debug.out(4, "start time: "+ startTime);
            index = 0; // bucket to be pruned before insertion
            diff = authenticator.getTime().getTime() - startTime;
            if (diff < 0 || diff / bucketLimit >= size) {
                startTime = 0;
                throw new GSSException(GSSException.FAILURE);
            }
			idx = (int)(diff/bucketLimit);
            debug.out(4, "authenticator with time stamp: " +
		authenticator.getTime().getTime() + " put into bucket[ "+ idx +"]");
            buckets[idx] = new HashMap();
            buckets[idx].put(new Key(authenticator), authenticator);
            return false;
        }

        // prune the old buckets if necessary
		diff = currentTime - clockSkew * 1000 - startTime;
		debug.out(4, "time diff:  " + diff +", number of buckets to prune: "+diff/bucketLimit);

        // Prunes only once the window start is at least 10 s (two buckets) behind. A lag of 12000
        // ms clears 2 buckets.
        if (diff >= pruneTime) {
            prune((int)(diff/bucketLimit));
        }

		// the index of bucket for newly received authenticator
        debug.out(4, "authenticator timestamp:" + authenticator.getTime().getTime());
		diff = authenticator.getTime().getTime() - startTime;
        // Timestamps before the window or past its last bucket are rejected, not stored.
        if (diff < 0 || diff / bucketLimit >= size) {
            throw new GSSException(GSSException.FAILURE);
        }

		// Offset into the ring. With index 5 and diff 7000, bucket (1+5)%size = 6.
		idx = ((int)(diff / bucketLimit) + index) % size;

        key = new Key(authenticator);
        debug.out(4, "search bucket["+idx+ "], diff "+diff);

        if (buckets[idx] != null) {
            // A matching key counts as a replay only if the encodings match too. If encoding
            // throws, the arrays stay null, and two nulls compare equal. A differing entry is not
            // stored, and the old one is kept.
            if (buckets[idx].containsKey(key)) {
                // checking if the authenticator is a exactly the same
                // or not by compare two encoded forms
                debug.out(4, "duplicate authenticator: " + key);
                Authenticator oldAuthn = (Authenticator)buckets[idx].get(key);
                byte[] oldBytes = null;
                byte[] newBytes = null;
                try {
                    oldBytes = oldAuthn.asn1Encode();
                    newBytes = authenticator.asn1Encode();
                } catch (Asn1Exception ex) {
                } catch (IOException ex) {
                }

                if (Arrays.equals(oldBytes, newBytes)) {
                    debug.out(4, "duplicate authenticator: " + key);
                    return true;
                } else {
                    return false;
                }
            } else {
                buckets[idx].put(key, authenticator);
                return false;
            }
        } else {
            buckets[idx] = new HashMap();
            buckets[idx].put(key, authenticator);
            return false;
        }
    }

    String getId() { return id; }

    private void notifyTimer() {
	timerThread.setCheckTime(id, currentTime);
    }

    /**
     * Clears num buckets starting at index, then slides the window forward by that many buckets.
     */
    private void prune(int num) {
        int count;
        int idx;

        if (num >= size)
	    count = size;
	else 
	    count = num;

        for (int i = 0; i < count; i ++) {
             idx =  (index+i) % size;
	    // delete the buckets from index up to index+count-1
            if (buckets[idx] != null) {
                debug.out(4, "AuthenticatorCache,prune(), bucket["+idx+"]");
                buckets[idx].clear();
                buckets[idx] = null;
            }
        }

        // Every bucket was cleared, so the window restarts from currentTime with index 0.
        if (num >=size) {
            startTime = currentTime - clockSkew * 1000;
	        index = 0;
            debug.out(4, "reset index 0, startTime: "+ startTime);
        } else {
            // For example, count 2 moves startTime by 10000 ms and index by 2, modulo size.
            startTime += bucketLimit * count;
            index = (index + count) % size;
            debug.out(4, "reset index: "+ index + ", startTime: "+ startTime);
        }
    }

    /***************************** Inner class *******************************/

    private class Key {
        /**
         * Form is principal:milliseconds.microseconds. Two authenticators collide only if all
         * three parts match.
         */
        String key;

	Key(Authenticator authenticator) throws GSSException {
	    try {
		// Cloned so that setting the realm does not change the authenticator's own principal.
		PrincipalName sender =
		    (PrincipalName)authenticator.getClient().clone();

		// Takes the authenticator's realm when the principal has none, so the same client always
		// yields the same string.
		if (sender.getRealm() == null) {
		    sender.setRealm(authenticator.getRealm());
		}

		key = sender.toString() + ":" +
		    authenticator.getTime().getTime() + "." +
		    authenticator.getMicroSeconds();
	    } catch (Exception exc) {
		I18NException.throwGSSException(GSSException.FAILURE, 0,
		    "KeyCreationError", new String[] { exc.toString() }) ;
	    }
	}

	/**
	 * Consistent with equals, which compares only the key string.
	 */
	public int hashCode() {
	    return key.hashCode();
	}

	public boolean equals(Object obj) {
	    if (obj instanceof Key)
		return key.equals(((Key) obj).key);
	    else
		return false;
	}

	public String toString() {
	    return key;
	}
    }


    /**
     * Periodically empties the buckets of caches that exists() has not touched for half the sleep
     * time.
     */
    static class TimerThread extends Thread {

	long sleepTime;
	Hashtable table = new Hashtable();
	boolean disabled;

	TimerThread(int time) {
	    // Converts seconds to milliseconds.
	    sleepTime = time * 1000;
	}

	public synchronized void setCheckTime(String id, long time) {
	    table.put(id, new Long(time));
	}

	public void run() {
	    while (true) {
		try {
		    // An interrupt only cuts the sleep short; the loop keeps running.
		    Thread.sleep(sleepTime);
		} catch (InterruptedException ex) {
		}
		
		// go through the table
		debug.out(4, "timer thread wakes up " );

		long currentTime = System.currentTimeMillis();
		for (Enumeration enumer = table.keys(); enumer.hasMoreElements();) {
		    String key = (String)enumer.nextElement();

		    AuthenticatorCache cache = (AuthenticatorCache)masterCache.get(key);
		    synchronized (cache) {
			Long lastCheck = (Long)table.get(key);
			// With a 600000 ms sleep, caches idle for at least 300000 ms are emptied.
			if ((currentTime - lastCheck.longValue()) >= sleepTime/2) {
			    // empty_cache
			    debug.out(4, "timer thread is to clean up cache ");
			    for (int i = 0; i< cache.buckets.length; i++) {
				if (cache.buckets[i] != null) {
				    cache.buckets[i].clear();
				    cache.buckets[i] = null;
				}
			    }
			}
		    }


		} 
	    }
	}
    }

}

// AuthenticatorCache
