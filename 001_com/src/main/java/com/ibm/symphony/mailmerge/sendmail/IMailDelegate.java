package com.ibm.symphony.mailmerge.sendmail;

/**
 * It is the interface of the mail delegate.
 *
 */
public interface IMailDelegate {
	
	/**
	 * Initialze the mail client.
	 * @throws com.sun.star.uno.Exception
	 */
	void init() throws com.sun.star.uno.Exception;
	
	/**
	 * To send the mail
	 * @param message
	 * @throws com.sun.star.uno.Exception
	 */
	boolean send(MailMessage message) throws com.sun.star.uno.Exception;
	
	/**
	 * To terminate the sending service.
	 * @throws com.sun.star.uno.Exception
	 */
	boolean terminate() throws com.sun.star.uno.Exception;
}
