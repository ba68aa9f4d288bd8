/*
 * Checks whether the NSF database chooser commands are contributed and launches the chooser
 * through the workbench command and handler services. isNSFDatabaseChooserAvailable only queries
 * the extension registry, while launchNSFDatabaseChooser looks up the launch command, binds the
 * given protocol to its one parameter, executes it and turns the handler's result into a string.
 * The two methods share nothing but the logger, and launching does not first call the availability
 * check.
 */
package com.ibm.rcp.aaf.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.Parameterization;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Util for launching the NSF db chooser
 */
public class NSFDatabaseChooserUtil {

	private static Logger logger = Logger.getLogger(NSFDatabaseChooserUtil.class
			.getPackage().getName());
	private static final String CLAZZ = NSFDatabaseChooserUtil.class.getName();

	private static final String Eclipse_Ui_Commands = "org.eclipse.ui.commands"; //$NON-NLS-1$

	private static final String NSFDatabaseChooser_CommandId = "com.ibm.rcp.aaf.domino.nsf.commands"; //$NON-NLS-1$
	private static final String NSFDatabaseChooser_LaunchCommandId = "com.ibm.rcp.aaf.domino.nsf.chooser.launch"; //$NON-NLS-1$
	private static final String NSFDatabaseChooser_LaunchCommandParam = "com.ibm.rcp.aaf.domino.nsf.chooser.launch.protocolParam"; //$NON-NLS-1$

	/**
	 * Returns true only when an extension with the NSF commands id is registered under the
	 * commands extension point; it does not look at the launch command or whether a handler is
	 * active.
	 */
	public static boolean isNSFDatabaseChooserAvailable() {
		logger.entering(CLAZZ, "isNSFDatabaseChooserAvailable"); //$NON-NLS-1$
		boolean result = false;
		IExtension instarMenuExtension = Platform.getExtensionRegistry()
				.getExtension(Eclipse_Ui_Commands,
						NSFDatabaseChooser_CommandId);
		if (instarMenuExtension != null) {
			result = true;
		}
		logger.exiting(CLAZZ, "isNSFDatabaseChooserAvailable", new Boolean(result)); //$NON-NLS-1$
		return result;
	}

	/**
	 * Returns the handler's result through toString, or null when the handler returns null or when
	 * one of the four caught command exceptions is logged as a warning.
	 */
	public static String launchNSFDatabaseChooser(String protocol) {
		logger.entering(CLAZZ, "launchNSFDatabaseChooser"); //$NON-NLS-1$

		ICommandService cmdService = PlatformUI
				.getWorkbench().getService(ICommandService.class);
		IHandlerService handlerService = PlatformUI
				.getWorkbench().getService(IHandlerService.class);

		String returnValue = null;
		try {
			Command cmd = cmdService
					.getCommand(NSFDatabaseChooser_LaunchCommandId);
			IParameter param = cmd
					.getParameter(NSFDatabaseChooser_LaunchCommandParam);
			// The protocol string becomes the value of the launch command's single parameter, so
			// the handler receives it with the parameterized command.
			Parameterization param2 = new Parameterization(param, protocol);
			Parameterization[] params = { param2 };
			ParameterizedCommand command = new ParameterizedCommand(cmd, params);
			Object obj = handlerService.executeCommand(command, null);
			// A non-null result is converted with toString, so a handler returning a non-string
			// object still yields a string.
			if (obj != null)
				returnValue = obj.toString();

		} catch (NotDefinedException e) {
			logger.log(Level.WARNING, "Error launching NSF db chooser", e); //$NON-NLS-1$
		} catch (ExecutionException e) {
			logger.log(Level.WARNING, "Error launching NSF db chooser", e); //$NON-NLS-1$
		} catch (NotEnabledException e) {
			logger.log(Level.WARNING, "Error launching NSF db chooser", e); //$NON-NLS-1$
		} catch (NotHandledException e) {
			logger.log(Level.WARNING, "Error launching NSF db chooser", e); //$NON-NLS-1$
		}
		logger.exiting(CLAZZ, "launchNSFDatabaseChooser", returnValue); //$NON-NLS-1$
		return returnValue;

	}

}
