package com.ibm.symphony.mailmerge.preferences;

import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.internal.NotesBootstrap;
import com.ibm.symphony.mailmerge.ui.RestartSymphonyDialog;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page to change the path to Notes installation
 * 
 */
public class MailMergePreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	private static Logger		logger							= Logger.getLogger(MailMergePreferencePage.class
																		.getPackage()
																		.getName());
	private static final String	DEFAULT_PATH_ON_WIN32			= "C:\\Program Files\\IBM\\Lotus\\Notes";
	private static final String	DEFAULT_PATH_ON_LINUX			= "/opt/ibm/lotus/notes/";
	private static final String	DEFAULT_PATH_ON_MACOSX			= "/Applications/Notes.app";
	private static final String	SET_NOTES_EXEC_DIRECTORY		= "env.set.Notes_ExecDirectory";
	private static final String	EXT_CLASS_PATH					= "java.ext.dirs"; //$NON-NLS-1$
	private static final String	BOOT_CLASS_PATH					= "Xbootclasspath.append";
	/**
	 * Relative path, joined to a Notes path that ends with a separator, e.g.
	 * "jvm\lib\ext\Notes.jar" on Windows.
	 */
	private static final String	NOTES_JAR_PATH					= "jvm"
																		+ File.separator
																		+ "lib" //$NON-NLS-1$
																		+ File.separatorChar
																		+ "ext" //$NON-NLS-1$
																		+ File.separator
																		+ "Notes.jar"; //$NON-NLS-1$

	/**
	 * Path loaded in init; baseline for change detection and for removing old entries from the
	 * properties file.
	 */
	private String				notesPath						= null;
	private Text				notesInstallPathText			= null;

	/**
	 * Creates the preference page
	 */
	@Override
	protected Control createContents(Composite parent) {

		Composite parentComp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 10;
		parentComp.setLayout(gridLayout);

		String defaultNotesPath = null;
		// Only feeds the description text; on any other OS the default stays null.
		if (Platform.getOS().equals(Platform.OS_WIN32)) {
			defaultNotesPath = DEFAULT_PATH_ON_WIN32;
		} else if (Platform.getOS().equals(Platform.OS_LINUX)) {
			defaultNotesPath = DEFAULT_PATH_ON_LINUX;
		} else if (Platform.getOS().equals(Platform.OS_MACOSX)) {
			defaultNotesPath = DEFAULT_PATH_ON_MACOSX;
		}

		Label desc1 = new Label(parentComp, SWT.WRAP);
		desc1.setText(MessageFormat.format(
				Messages.getString("str.mailmerge.preference.desc1"),
				defaultNotesPath));
		Label desc2 = new Label(parentComp, SWT.WRAP);
		desc2.setText(Messages
				.getString("str.mailmerge.preference.desc2"));

		notesInstallPathText = new Text(parentComp, SWT.BORDER
				| SWT.LEFT_TO_RIGHT);
		// Read-only, so the only way to change the path is the browse dialog.
		notesInstallPathText.setEditable(false);
		Button browseBtn = new Button(parentComp, SWT.PUSH);
		browseBtn
				.setText(Messages
						.getString("str.mailmerge.preference.btn.browse"));
		browseBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog directoryDialog = new DirectoryDialog(
						getShell());
				directoryDialog
						.setMessage(Messages
								.getString("str.mailmerge.preference.desc2"));
				String filePath = directoryDialog.open();
				// The dialog returns null on cancel, which keeps the current text.
				if (filePath != null && !filePath.equals("")) {
					notesInstallPathText.setText(filePath);
				}
			}
		});

		// Layout desc1
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		gridData.widthHint = 400;
		gridData.grabExcessHorizontalSpace = true;
		desc1.setLayoutData(gridData);

		// Layout desc2
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.grabExcessHorizontalSpace = true;
		desc2.setLayoutData(gridData);

		// Layout the notesInstallPathText
		gridData = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		notesInstallPathText.setLayoutData(gridData);

		// Initialize the notesInstallPathText with Notes installation path
		if (notesPath == null || notesPath.equals("")) {
			NotesBootstrap notesBootstrap = NotesBootstrap.getNotesBootstrap();
			String libraryNotesPath = notesBootstrap.getLibraryNotesPath();
			if (libraryNotesPath != null) {
				if (Platform.getOS().equals(Platform.OS_MACOSX)) {
					// The bootstrap path points inside the bundle; the page shows the .app root,
					// e.g. "/Applications/Notes.app/Contents/MacOS" becomes
					// "/Applications/Notes.app".
					libraryNotesPath = libraryNotesPath
							.substring(0, libraryNotesPath
									.indexOf("/Contents/MacOS"));
				}
				notesInstallPathText.setText(libraryNotesPath);
				notesPath = libraryNotesPath;
			}
			// Only checked when no path was stored in the preferences.
			if (MailMergeUtil.isEmbeddedSymphony()) {
				// in embedded Symphony the path can't be changed by the user
				browseBtn.setEnabled(false);
			}

		} else {
			notesInstallPathText.setText(notesPath);
		}

		return parentComp;
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IWorkbench workbench) {
		// Runs before createContents, so notesPath is already loaded when the text is filled.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		notesPath = getPreferenceStore().getString(
				PreferenceConstants.NOTES_PATH_STRING);
	}

	@Override
	protected void performDefaults() {
		// Defaults mean the path loaded in init, not the platform default path.
		notesInstallPathText.setText(notesPath); // restore to previous path
		super.performDefaults();
	}

	/**
	 * If the new path not the same as older path, then write the properties to
	 * file and ask user for restart.
	 */
	@Override
	public boolean performOk() {

		String newNotesPath = notesInstallPathText.getText();

		// An empty or unchanged path writes nothing and needs no restart.
		if (newNotesPath.equals("") || newNotesPath.equals(notesPath)) {
			// they are the same no restart neccessary
			return true;

		}

		if (Platform.getOS().equals(Platform.OS_MACOSX)) {
			// Mac stores the bundle root; the suffix is added only for validation and the
			// properties file.
			newNotesPath = newNotesPath + "/Contents/MacOS";
		}
		
		// check to see if the new path specified with notes is valid
		boolean isNotesPath = NotesBootstrap.getNotesBootstrap().isNotesPath(
				newNotesPath);

		if (!isNotesPath) {
			// Show dialog asking the user if s/he wants to choose Notes path
			// again (Yes would mean choose path again)
			// No would mean to reset to previous path and continue without
			// Notes mail merge
			boolean retValue = MessageDialog
					.openQuestion(
							null,
							Messages.getString("str.mailmerge.msgbox.title"), //$NON-NLS-1$
							Messages.getString("str.mailmerge.notesinteg.incorrectpath")); //$NON-NLS-1$
			// No restores the old path and closes the page; Yes returns false so the page stays
			// open for another choice.
			if (!retValue) {
				// reset to previous Notes path
				notesInstallPathText.setText(notesPath);
				return true;
			} else {
				return false;
			}
		} else {
			// correct Notes install path chosen

			// add a File.separator to this string as this is used by notes
			// bootstrap
			if (!newNotesPath.endsWith(File.separator)
					&& !Platform.getOS().equals(Platform.OS_MACOSX)) {
				newNotesPath = newNotesPath.concat(File.separator);
			}

			NotesBootstrap.getNotesBootstrap().setNewNotesPath(newNotesPath);

			// on Mac the preference is stored without the
			// "/Contents/MacOS" suffix
			if (!Platform.getOS().equals(Platform.OS_MACOSX)) { 
				getPreferenceStore().setValue(PreferenceConstants.NOTES_PATH_STRING, newNotesPath);					
			} else {
				getPreferenceStore().setValue(PreferenceConstants.NOTES_PATH_STRING, notesInstallPathText.getText());
			}
			
			// update the configuration file with the new notes jar and path
			// information
			boolean success = writeProperties(newNotesPath);

			if (success) {

				NotesBootstrap notesBootstrap = NotesBootstrap
						.getNotesBootstrap();

				String libraryNotesPath = notesBootstrap.getLibraryNotesPath();

				// The restart prompt appears only when the bootstrap still reports a different
				// path.
				if (!newNotesPath.equals(libraryNotesPath)) {
					// new path is different from older path prompt for restart

					RestartSymphonyDialog restartDialog = new RestartSymphonyDialog(
							getShell());

					restartDialog.open();
				}
			}

		}

		return true;
	}

	private boolean writeProperties(String newNotesPath) {
		boolean success = false;

		// Get the configuration location of the RCP
		String configPath = Platform.getConfigurationLocation().getURL()
				.getPath();

		// Get the properties file
		String propertiesPath = configPath + "rcpinstall.properties";

		try {
			File propertiesFile = new File(propertiesPath);
			// Any of these cases returns false without touching the file.
			if (!propertiesFile.exists() || !propertiesFile.canRead()
					|| !propertiesFile.canWrite()) {
				return success;
			}

			FileInputStream fis = new FileInputStream(propertiesFile);

			Properties prop = new Properties();

			prop.load(fis);

			// The file is fully loaded and closed before the output stream opens, because opening
			// it truncates the file.
			fis.close();

			// Path list separator: ";" on Windows, ":" on Linux and Mac.
			String tokenizer = ";";
			if (Platform.getOS().equals(Platform.OS_LINUX)
					|| Platform.getOS().equals(Platform.OS_MACOSX)) {
				tokenizer = ":";
			}

			String bootClassPath = prop
					.getProperty(PreferenceConstants.LIBRARY_PATH_KEY, "");

			// remove the old Notes path from the library path
			if (notesPath!= null && !notesPath.equals("")) {
				// The old entry is removed together with its leading separator, e.g. "X;C:\Old\"
				// with notesPath "C:\Old\" becomes "X".
				String oldPath = tokenizer + notesPath;
				if (Platform.getOS().equals(Platform.OS_MACOSX)) {
					oldPath = oldPath + "/Contents/MacOS";
				}
				int startIndex = bootClassPath.indexOf(oldPath);
				if (startIndex != -1) {
					bootClassPath = bootClassPath.substring(0, startIndex)
							+ bootClassPath.substring(startIndex
									+ oldPath.length());
				}
			}

			// in case of linux RCP version NOTES_EXEC_DIRECTORY must be set

			if (SWT.getPlatform().equals("gtk")) { //$NON-NLS-1$
				prop.setProperty(SET_NOTES_EXEC_DIRECTORY,
						newNotesPath);
			}
			// add the new path if the old path does not contain it
			if (bootClassPath.indexOf(newNotesPath) == -1) {
				bootClassPath = bootClassPath + tokenizer + newNotesPath;
				prop.setProperty(PreferenceConstants.LIBRARY_PATH_KEY,
						bootClassPath);
				// Class path entries are only rewritten outside embedded Symphony.
				if (!MailMergeUtil.isEmbeddedSymphony()) {
					if (Platform.getOS().equals(Platform.OS_MACOSX)) {
						configClassPath4Mac(prop, newNotesPath, tokenizer);
					} else {
						configClassPath(prop, newNotesPath, tokenizer);
					}
				}

				FileOutputStream fos = new FileOutputStream(propertiesFile);

				prop.store(fos, "");

				fos.close();
			}

			// Any failure, including I/O errors, is logged and reported as false.
			success = true;
		} catch (Throwable ex) {

			logger.log(Level.WARNING, ex.getMessage());
		}

		return success;
	}

	private void configClassPath4Mac(Properties prop, String newNotesPath,
			String tokenizer) {
		// rcpinstall.properties for Mac
		// -Djava.ext.dirs=
		// /Applications/Notes.app/Contents/MacOS/jvm/lib/ext:/System/Library/Java/Extensions:/Applications/Notes.app/Contents/lib
		// replace the notes location
		String propName = "-D" + EXT_CLASS_PATH;
		String bootClassPath = prop.getProperty(propName);
		if (!newNotesPath.endsWith(File.separator)) {
			newNotesPath = newNotesPath.concat(File.separator);
		}
		// Prefers ndext/Notes.jar; falls back to jvm/lib/ext when that jar is missing.
		String notesJarPath = newNotesPath + "ndext";
		File notesJar = new File(notesJarPath + File.separator + "Notes.jar");
		if (!notesJar.exists())
			notesJarPath = newNotesPath + "jvm" + File.separator + "lib"
					+ File.separatorChar + "ext"; //$NON-NLS-1$

		// The running JVM's extension dirs are appended when absent, so the standard extension
		// dirs stay listed.
		String oldPath = System.getProperty(EXT_CLASS_PATH); //$NON-NLS-1$
		if (bootClassPath != null) {
			if (bootClassPath.indexOf(notesJarPath) == -1)
				bootClassPath = bootClassPath + tokenizer + notesJarPath;
			if (oldPath != null && bootClassPath.indexOf(oldPath) == -1)
				bootClassPath = bootClassPath + tokenizer + oldPath;
		} else {
			// With no existing entry, the value is the Notes jar dir followed by the current
			// extension dirs.
			bootClassPath = notesJarPath;
			if (oldPath != null)
				bootClassPath = bootClassPath + tokenizer + oldPath;
		}
		prop.setProperty(propName, bootClassPath);
	}

	private void configClassPath(Properties prop, String newNotesPath,
			String tokenizer) {
		// replace the old Notes.jar path with the new one in the boot class
		// path
		String bootClassPath = prop.getProperty(BOOT_CLASS_PATH);

		if (!newNotesPath.endsWith(File.separator)) {
			newNotesPath = newNotesPath.concat(File.separator);
		}
		String notesJarPath = newNotesPath + NOTES_JAR_PATH;

		if (bootClassPath != null) {
			// this part removes the original Notes.jar path
			String oldNotesJarpath = tokenizer + notesPath + NOTES_JAR_PATH;

			int startIndex = bootClassPath.indexOf(oldNotesJarpath);

			if (startIndex != -1) {
				bootClassPath = bootClassPath.substring(0, startIndex)
						+ bootClassPath.substring(startIndex
								+ oldNotesJarpath.length());
			}

			// add the new path
			bootClassPath = bootClassPath + tokenizer + notesJarPath;

			prop.setProperty(BOOT_CLASS_PATH, bootClassPath);
		} else {
			prop.setProperty(BOOT_CLASS_PATH, notesJarPath);
		}
	}

	@Override
	public void performHelp() {
		MailMergeUtil
				.showHelp(PreferenceConstants.HELP_FILE_NAME);
	}
}
