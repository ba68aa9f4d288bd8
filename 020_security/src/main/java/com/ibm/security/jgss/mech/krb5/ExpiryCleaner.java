/*
 * Runs as a background thread that periodically empties token caches whose recorded time has grown
 * stale. recordTime stores a timestamp per cache name in entries. Each time run wakes, it looks up
 * the TokenCache registered under each name in TokenCache.instances(). Under that cache's lock, it
 * clears and nulls every occupied slot if the timestamp is at least half a period old.
 */
package com.ibm.security.jgss.mech.krb5;

import java.util.Enumeration;
import java.util.Hashtable;

class ExpiryCleaner
        extends Thread {
    long millis;
    Hashtable entries = new Hashtable();
    boolean active = false;
    private static final String[] messages;

    static {
        messages = new String[]{decode(""), decode("")};
    }

    // Recovers the obfuscated string constants.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    ExpiryCleaner(int seconds) {
        // Converted to milliseconds. For example, 60 seconds gives 60000, so a sweep clears caches
        // whose time was recorded 30000 ms or more earlier.
        this.millis = (seconds * 1000);
    }

    /**
     * A later call for the same name replaces the earlier time.
     */
    public synchronized void recordTime(String name, long time) {
        this.entries.put(name, new Long(time));
    }

    @Override
    public void run() {
        for (; ; ) {
            try {
                // An interrupt only cuts the sleep short; the sweep still runs, and the loop never
                // ends.
                Thread.sleep(this.millis);
            } catch (InterruptedException e) {
            }
            TokenCache.debug().out(4, messages[1]);
            long now = System.currentTimeMillis();
            Enumeration names = this.entries.keys();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                TokenCache cache = (TokenCache) TokenCache.instances().get(name);
                // The cache's monitor is held while its slots are checked and emptied, so other
                // code locking the same cache sees either all slots or none cleared.
                synchronized (cache) {
                    // The timestamp stays in entries after clearing, so the same cache is cleared
                    // again on each later sweep until recordTime refreshes it.
                    if (now - ((Long) this.entries.get(name)).longValue() >= this.millis / 2L) {
                        TokenCache.debug().out(4, messages[0]);
                        for (int i = 0; i < TokenCache.slots(cache).length; i++) {
                            if (TokenCache.slots(cache)[i] != null) {
                                TokenCache.slots(cache)[i].clear();
                                TokenCache.slots(cache)[i] = null;
                            }
                        }
                    }
                }
            }
        }
    }
}
