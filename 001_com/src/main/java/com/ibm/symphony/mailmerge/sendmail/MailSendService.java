/*
 * Exposes mail sending as a UNO service whose init, send and terminate forward to the launcher's
 * cached delegate. Each call runs directly when the current thread has an SWT display, otherwise
 * through the workbench display's syncExec, so delegate work happens on a display thread. send
 * first converts the UNO message, with its comma-separated recipient string and attachment URIs,
 * into a MailMessage. Exceptions raised inside the runnable are captured in one-element arrays and
 * rethrown on the caller's thread once syncExec returns. The remaining methods identify the
 * service to the UNO registry.
 */
package com.ibm.symphony.mailmerge.sendmail;

import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.uno.document.XMailClient;
import com.sun.star.comp.loader.FactoryHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleServiceFactory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.registry.XRegistryKey;

import java.io.File;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * A sending mail service for exports system
 */
public class MailSendService extends WeakBase implements XMailClient, XServiceInfo {

	/**
	 * the service name.
	 */
	public final static String SERVICE_NAME = "com.ibm.symphony.uno.document.MailClient";

	private static Logger logger = Logger.getLogger(MailSendService.class.getPackage().getName());

	/**
	 * The constructor
	 */
	public MailSendService() {

	}

	/**
	 * Delegate init runs only while the shared init flag is false; either way the flag is then
	 * reset to false, and the result is the return flag the delegate's init stored.
	 */
	public boolean init() throws com.sun.star.uno.Exception {
		if(!MailMergeUtil.getIsInitNotes())
		{
			// A one-element final array lets the anonymous Runnable hand an exception back out of
			// syncExec.
			final com.sun.star.uno.Exception[] ex = new com.sun.star.uno.Exception[1];
	        if(Display.getCurrent() != null)
	        {
	        	try {
					MailLauncher.getLauncher().getMailDelegate().init();
				} catch (com.sun.star.uno.Exception e) {
					ex[0] = e;
				}
	        }
	        else
	        {
	            // syncExec blocks until the runnable has finished on the UI thread, so ex[0] is
	            // settled before it is read below.
	            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
	                public void run() {
	                	try {
							MailLauncher.getLauncher().getMailDelegate().init();
						} catch (com.sun.star.uno.Exception e) {
							ex[0] = e;
						}
	                }
	            });
	        }
	        
	        if(ex[0] != null)
	        	throw ex[0];
		}
		MailMergeUtil.setIsInitNotes(false);
		return MailMergeUtil.getRetValue();
	}

	public boolean send(com.ibm.symphony.uno.document.MailMessage simpleMessage) throws com.sun.star.uno.Exception {
		if( simpleMessage != null ) {
			String[] attachments = simpleMessage.Attachements;

			String[] bccRecips = simpleMessage.BccRecipient;
			String[] ccRecips = simpleMessage.CcRecipient;
			String recip = simpleMessage.Recipient;
			String[] sendToList = (String[])null;

			// Recipients arrive as one string: "a@x,b@y" gives {"a@x","b@y"}, but split does not
			// trim, so "a@x, b@y" keeps a leading space on the second entry; a null recipient
			// leaves the list null.
			if(recip != null)
		 		sendToList = recip.split(",");

	    	String subject = simpleMessage.Subject;

	    	String[] attachs = new String[attachments.length];
	    	String[] attachNames = new String[attachments.length];
	    	for(int i = 0; i < attachs.length;i++) {
	    		try{
	    			java.io.File file = new File(new URI(attachments[i]));
	    			attachs[i] = file.getPath();
	    			attachNames[i] = file.getName();
	    		}
	    		catch(Throwable e) {
	    			logger.log(Level.WARNING, e.getMessage());
	    		}
	    	}

	        final MailMessage mail = new MailMessage();
	    	mail.setSubject(subject);
	    	mail.setSendToList( sendToList );
	    	mail.setCopyToList( ccRecips );
	    	mail.setBlindCopyToList( bccRecips );

	    	mail.setSourceFileNames(attachs);
	    	mail.setAttachFileNames(attachNames);

	        // Carries the delegate's result out of the runnable; it stays false if the delegate
	        // throws.
	        final boolean[] ret = new boolean[1];
	        final com.sun.star.uno.Exception[] ex = new com.sun.star.uno.Exception[1];
	        if(Display.getCurrent() != null)
	        {
	        	try {
					ret[0] = MailLauncher.getLauncher().getMailDelegate().send(mail);
				} catch (com.sun.star.uno.Exception e) {
					ex[0] = e;
				}
	        }
	        else
	        {
	            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
	                public void run() {
	                	try {
							ret[0] = MailLauncher.getLauncher().getMailDelegate().send(mail);
						} catch (com.sun.star.uno.Exception e) {
							ex[0] = e;
						}
	                }
	            });
	        }
	        
	        if(ex[0] != null)
	        	throw ex[0];
	        
	        return ret[0];
		}
		
		// A null message sends nothing and reports false.
		return false;
	}

	/**
	 * the service terminate.
	 */
	public boolean terminate() throws com.sun.star.uno.Exception {
		// Uses the same direct-or-syncExec dispatch as init and returns true unless the delegate
		// throws.
		final com.sun.star.uno.Exception[] ex = new com.sun.star.uno.Exception[1];
		if(Display.getCurrent() != null)
        {
        	try {
        		MailLauncher.getLauncher().getMailDelegate().terminate();
			} catch (com.sun.star.uno.Exception e) {
				ex[0] = e;
			}
        }
        else
        {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                public void run() {
                	try {
						MailLauncher.getLauncher().getMailDelegate().terminate();
					} catch (com.sun.star.uno.Exception e) {
						ex[0] = e;
					}
                }
            });
        }
        
        if(ex[0] != null)
        	throw ex[0];
        
		return true;
	}

	/**
	 * return the service name.
	 */
	public String getImplementationName() {
		return getClass().getName();
	}

	/**
	 * Exact, case-sensitive match against the single supported name.
	 */
	public boolean supportsService(String serviceName) {
		if(serviceName.equals(SERVICE_NAME))
			return true;
		return false;
	}

	/**
	 * return the supported service table.
	 */
	public String[] getSupportedServiceNames() {
		return (new String[] {
				SERVICE_NAME
		});
	}

	/**
	 * use in UNO environment for registering service in system register.
	 * @param implName
	 * @param multiFactory
	 * @param regKey
	 * @return helper of service factory
	 */
	public static XSingleServiceFactory __getServiceFactory(String implName, XMultiServiceFactory multiFactory, XRegistryKey regKey) {
		// Returns null for any implementation name other than the service name.
		XSingleServiceFactory xSingleServiceFactory = null;
		if (implName.equals(SERVICE_NAME))
		{
			xSingleServiceFactory = FactoryHelper.getServiceFactory(MailSendService.class, SERVICE_NAME, multiFactory, regKey);
		}
		return xSingleServiceFactory;
	}
}
