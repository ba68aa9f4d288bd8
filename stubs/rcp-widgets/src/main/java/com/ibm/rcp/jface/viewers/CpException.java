// Stand-in for the client's content-provider exception of the paged viewers.
package com.ibm.rcp.jface.viewers;

public class CpException extends Exception {

	private static final long serialVersionUID = 1L;

	public CpException(String message) {
		super(message);
	}
}
