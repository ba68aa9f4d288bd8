package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.rcp.aaf.emc.UndoOperation;
import com.ibm.rcp.aaf.emc.UndoPoint;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;

import java.util.Date;
import java.util.Map;

/**
 * Interface to be implemented by Adaptor add-ins and used to do EMC related
 * tasks. The implementors of this interface can be registered by
 * contributing to extension point com.ibm.rcp.aaf.adaptors
 */
public interface IServerAdaptor
{
	/**
	 * Implementations are created from the class attribute of contributions to
	 * com.ibm.rcp.aaf.adaptors and cached by AdaptorController, one instance per server type, so
	 * one object serves every later request for that type. pageLocked returns null when the page
	 * is unlocked and a user name otherwise. The lock methods report refusal by returning false,
	 * while errors throw. By their contracts, initialiseUndo clears any existing stack before new
	 * undo points are created, undoTo unwinds to a point from createUndoPoint, and cleanupUndo
	 * drops all tracked states. Callers check supportsUndo before using them.
	 */
	public static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

	//================================================================================
	// Interface
	//================================================================================
	/**
	 * Attempts to commit any save operations on the underlying server
	 * 
	 * @param jetName - name of the configuration JET
	 * @param template - {@link IbmPortalTopology} used to generate the configuration JET
	 * @param properties - the root {@link ApplicationProperties} object used to express the configuration
	 * @return {@link AdaptorError} identifying the error state of the operation
	 * @throws ServerAdaptorException in case of error during saving
	 */
	public AdaptorError save(String jetName, IbmPortalTopology template, ApplicationProperties properties)
			throws ServerAdaptorException;

	/**
	 * Determines if the currently logged in user can edit an Application
	 * 
	 * @param aUniqueName unique name of the application
	 * @return true if user is able to save the application
	 * @throws ServerAdaptorException
	 *             in case of error taking decision
	 *
	 */
	public boolean canUserEditApp(String aUniqueName) throws ServerAdaptorException;

	/**
	 * @return A map of the available icons for applications on this server. 
	 * Mapping icon name to icon IUrl
	 * @throws ServerAdaptorException if this method is not supported on the given server 
	 */
	public Map getAvailableIcons() throws ServerAdaptorException;

	/**
	 * Is this page locked
	 * 
	 * @param UIDPath
	 *            of page to check
	 * @return name of the user who owns the lock if not locked then return NULL
	 * @throws ServerAdaptorException
	 *             in case of error taking decision
	 */
	public String pageLocked(String UIDPath) throws ServerAdaptorException;

	/**
	 * Attept to aquire a lock on a page
	 * @param UIDPath of the page to lock
	 * @return true if success
	 * @throws ServerAdaptorException
	 * 			in case of error locking the page
	 */
	public boolean lockPage(String UIDPath) throws ServerAdaptorException;

	/**
	 * Attept to unlock of a page
	 * @param UIDPath of the page to unlock
	 * @return true if success
	 * @throws ServerAdaptorException in case of error
	 */
	public boolean unlockPage(String UIDPath) throws ServerAdaptorException;
	
	//================================================================================
	//  These methods concern the use of an EMC persistent undo model.
	//================================================================================

	/**
	 * Does this Server have Undo capability
	 * @return true if undo is supported
	 */
	public boolean supportsUndo();

	/**
	 * If there is any persistent undo stack currently on the underlying server 
	 * then clear it down in preparation to receive a new one
	 */
	public void initialiseUndo();
	
	/**
	 * Builds an engine specific 'undopoint' with which sucessive states can be unwound to
	 * @param timeStamp the time the operation occurred
	 * @param op the UNDO operation to store
	 * @param template the topology the undo point refers to
	 * @return the created undo point
	 */
	public UndoPoint createUndoPoint(Date timeStamp, UndoOperation op, IbmPortalTopology template);

	/**
	 * Instruct the underlying engine to undo to the specified state
	 * @param upoint
	 * @throws ServerAdaptorException
	 */
	public void undoTo(UndoPoint upoint) throws ServerAdaptorException;
	
	/**
	 * Tell the underlying server to delete any internal tracking and stacking of undo and redo states
	 */
	public void cleanupUndo();
}
