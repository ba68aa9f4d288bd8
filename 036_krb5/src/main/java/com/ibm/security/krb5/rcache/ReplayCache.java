/*
 * Keeps, for one principal, a list of AuthTime entries and is itself a LinkedList. put inserts an
 * entry sorted newest first by kerberosTime, then by cusec. It then trims entries older than
 * CacheTable.windowTime and, once the list is empty, removes itself from the shared CacheTable
 * under its principal key. Only put is synchronized, so printList and the other inherited
 * LinkedList methods take no lock.
 */
package com.ibm.security.krb5.rcache;

import com.ibm.security.krb5.wss.util.Debug;

import java.util.LinkedList;
import java.util.ListIterator;

public class ReplayCache extends LinkedList<Object> {
	private String principal;
	private CacheTable table;
	private static final long serialVersionUID = -1007781549103572636L;

	public ReplayCache(String p, CacheTable ct) {
		principal = p;
		table = ct;
	}

	public synchronized void put(AuthTime t) throws Exception {
		Debug debug = new Debug();
		if (debug.on(4)) {
			debug.out(4, Thread.currentThread().getName() + "\tadd Authtime:  ");
		}

		// entries are kept newest first
		if (this.size() == 0) {
			this.addFirst(t);
		} else {
			AuthTime temp = (AuthTime) this.getFirst();
			// A newer time, or the same time with a larger cusec, goes in front; an entry exactly
			// equal to the head is not stored at all.
			if (temp.kerberosTime < t.kerberosTime) {
				this.addFirst(t);
			} else if (temp.kerberosTime == t.kerberosTime && temp.cusec <= t.cusec) {
				if (temp.cusec < t.cusec) {
					this.addFirst(t);
				}
			} else {
				// t sorts after the head, so the scan starts at index 1 and inserts t before the
				// first entry it outranks; with times 9,7,5 and t of 6, it lands at index 2,
				// giving 9,7,6,5.
				ListIterator<?> li = this.listIterator(1);
				boolean added = false;
				while (li.hasNext()) {
					temp = (AuthTime) li.next();
					if (temp.kerberosTime < t.kerberosTime) {
						this.add(this.indexOf(temp), t);
						added = true;
						break;
					} else if (temp.kerberosTime == t.kerberosTime) {
						if (temp.cusec < t.cusec) {
							this.add(this.indexOf(temp), t);
							added = true;
							break;
						}
					}
				}
				// t is older than every entry, so it goes last
				if (!added) {
					this.addLast(t);
				}
			}
		}
		long tdiff = CacheTable.windowTime;
		// windowTime is scaled by 1000 and kerberosTime is compared as milliseconds; with
		// windowTime 300, anything more than 300000 before now is stale.
		long timeLimit = System.currentTimeMillis() - tdiff * 1000;

		// drop every entry from the first one older than the window onwards
		ListIterator<?> li = this.listIterator(0);
		AuthTime temp = null;
		int index = -1;
		while (li.hasNext()) {
			temp = (AuthTime) li.next();
			if (temp.kerberosTime < timeLimit) {
				index = this.indexOf(temp);
				break;
			}
		}
		if (index > -1) {
			// Since the list is newest first, every entry from index onward is stale, and removing
			// from the tail until size equals index drops exactly those; index 0 empties the list,
			// possibly including t itself.
			do {
				removeLast();
			} while (this.size() > index);
		}

		if (this.size() == 0) {
			table.remove(principal);
		}
		if (debug.on(4)) {
			debug.out(4, Thread.currentThread().getName() + "\tAfter addition:  ");
			printList();
		}
	}

	public void printList() {
		Object[] total = this.toArray();
		System.out.println("ReplayCache--> List entries:");
		System.out.println("--------------------- start ---------------------------->");
		for (int i = 0; i < total.length; i++) {
			System.out.println("ReplayCache-->\t object " + i + ": "
					+ ((AuthTime) total[i]).kerberosTime + "/"
					+ ((AuthTime) total[i]).cusec);
		}
		System.out.println("---------------------  end  ---------------------------->");
	}
}
