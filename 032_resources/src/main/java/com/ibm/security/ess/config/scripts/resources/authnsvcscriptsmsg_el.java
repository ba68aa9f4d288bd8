/*
 * Supplies the Greek-language help texts and status or error messages for a set of wsadmin Jython
 * administration scripts, packaged as a java.util ResourceBundle. Each public key constant holds a
 * string, and CONTENTS pairs each key with its localized text. getContents hands that table to
 * ListResourceBundle, which builds its key map on the first lookup and answers getString or
 * getObject from it. When loaded through ResourceBundle.getBundle, the _el suffix makes this class
 * the candidate for Greek locales, and keys absent here fall back to any parent bundle. Nothing
 * here changes after class initialization, so every instance serves the same texts.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, per-instance
 * caching of the map and parent fallback all come from the base class. The class declares no
 * instance fields, so all instances return the same static table.
 */
public class authnsvcscriptsmsg_el extends ListResourceBundle {


	/**
	 * Kept only as a public constant: it is not a row of CONTENTS, so getString on this bundle can
	 * never return it. The literal pieces are joined into one compile-time constant string.
	 */
	public static final String COPYRIGHT = 
			"Κατοχυρωμένα υλικά ιδιοκτησίας IBM TIVO-CAR " +
					"(c) Copyright International Business Machines Corp. 2012 " +
					"Με την επιφύλαξη παντός δικαιώματος. " +
					"Περιορισμένα Δικαιώματα Χρηστών Κυβέρνησης ΗΠΑ - Η χρήση, " +
					"αναπαραγωγή ή αποκάλυψη υπόκειται στους όρους του Σχεδίου " +
					"Σύμβασης GSA ADP με την IBM Corp.";

	/**
	 * Fully qualified name of this class written as a literal; nothing derives it from the class,
	 * so it must be edited by hand if the class is renamed or moved to another package.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_el";

	/**
	 * Key constants for help texts. CONTENTS refers to these fields rather than to literals, so
	 * changing a value keeps the table consistent. However, any caller that passes the old literal
	 * string would then get MissingResourceException, unless a parent bundle still has that key.
	 */
	static public final String configureauthnsvc_help = "configureauthnsvc_help";

	static public final String configureessltpakeys_help = "configureessltpakeys_help";

	static public final String restartauthnsvc_help = "restartauthnsvc_help";

	/**
	 * Unlike the other help keys, this value has no underscore before help. Lookups must use
	 * exactly this spelling, because a key with an underscore finds no row here.
	 */
	static public final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";

	static public final String setauthnsvcroleall_help = "setauthnsvcroleall_help";

	static public final String updateauthnsvc_help = "updateauthnsvc_help";

	static public final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

	/**
	 * Keys for status and error messages start here. Each of their Greek texts begins with a CTGES
	 * message identifier followed by the message body, so a script can print the looked-up text as
	 * is.
	 */
	static public final String successMessage = "successMessage";
	
	/**
	 * Its text reports that the script could not load the message class from the jar. A script can
	 * only show it if this bundle did load, so it needs another path to report that case.
	 */
	static public final String cannotLoadMessages = "cannotLoadMessages";

	/**
	 * The text contains a {0} placeholder in java.text.MessageFormat syntax. getString returns it
	 * unfilled, so the caller must format it with one argument, for example
	 * MessageFormat.format(text, key). If an edit adds an apostrophe, it must be doubled, because
	 * MessageFormat treats a single quote as the start of a quoted section.
	 */
	static public final String cannotResolveMessage = "cannotResolveMessage";

	/**
	 * The keys from here through configureauthnsvcinstallFailed belong to configureAuthnSvc.py,
	 * and each text begins with that script name. Two of them report that the service is already
	 * configured or installed; the others report a missing node or a failed configure or install
	 * step.
	 */
	static public final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";

	static public final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";

	static public final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";

	static public final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";

	static public final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";

	/**
	 * Shared by all the scripts: its text names no script, only that the call lacked parameters.
	 */
	static public final String missingParameters = "missingParameters";

	/**
	 * Text names configureESSLTPAKeys.py and the failing AdminTask step; it is the only message
	 * key for that script.
	 */
	static public final String configureessltpakeys_failed = "configureessltpakeys_failed";

	/**
	 * Import failures of backupAuthnSvcConfig.py: this key and the next two cover a missing zip
	 * file, a file that cannot be opened as a ZipInputStream, and an exception while unzipping.
	 */
	static public final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";

	static public final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	
	static public final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	
	/**
	 * Export failures start here. Through backupauthnsvcconfig_zipexception they cover a target
	 * file that already exists, a failed file creation with or without an exception, a
	 * ZipOutputStream that cannot be opened, and an exception while writing compressed data.
	 */
	static public final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	
	static public final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	
	static public final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	
	static public final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	
	static public final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	
	/**
	 * Its text names no direction, so it serves both import and export when no configuration
	 * exists.
	 */
	static public final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	
	/**
	 * The two restart keys, unlike the configure and backup keys, do not put a script name in
	 * their texts. The first covers an exception from AdminControl.getCell, and the second a
	 * failed restart of the application.
	 */
	static public final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";

	static public final String restartauthnsvc_failed = "restartauthnsvc_failed";
	
	/**
	 * Same {0} placeholder rule as cannotResolveMessage: getString returns the text raw, and the
	 * caller must fill in the exception details with MessageFormat or an equivalent.
	 */
	static public final String exceptionInfo = "exceptionInfo";



	/**
	 * Each row is a {key, text} pair. When ListResourceBundle builds its map, it casts element 0
	 * to String, which throws ClassCastException for a non-String key, and it throws
	 * NullPointerException if either element is null. Row order does not affect lookup. If a key
	 * were listed twice, the later row would overwrite the earlier one in the map. The help texts
	 * begin with two newlines and use \n and \t for layout, so a script can print them as
	 * ready-formatted blocks; the message texts have no line breaks.
	 */
	static private final Object[][] CONTENTS = {

			{ configureauthnsvc_help,
		 "\n\n"
				+ "configureAuthnSvc.py\n"
				+ "---------------\n"
				+ "Σενάριο για τη ρύθμιση της υπηρεσίας εξακρίβωσης στοιχείων μετά την εγκατάσταση.\n"
				+ "Κατά την εγκατάσταση της υπηρεσίας εξακρίβωσης στοιχείων πρέπει να έχουν εκτελεστεί οι ακόλουθες προαπαιτούμενες ενέργειες:\n"
				+ "- εγκατάσταση του com.ibm.security.ess.server_config.jar στις πρόσθετες λειτουργίες WebSphere\n"
				+ "- εκτέλεση της εντολής OsgiCfgInit του WebSphere.\n"
				+ "\n"
				+ "Σύνταξη:\n"
				+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/configureAuthnSvc.py --help\n"
				+ "\n"
				+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/configureAuthnSvc.py (όνομα κόμβου) (όνομα εξυπηρετητή) (θέση IBMESSAuthnSvc.ear)\n"
				+ "\n"
				+ "Παράδειγμα:\n"
				+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n"
				+ "\n"
				+ "όπου:\n"
				+ "\t(θέση προφίλ) είναι η διαδρομή του προφίλ WebSphere\n"
				+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος Security\n"
				+ "\t(όνομα κόμβου) είναι το όνομα του κόμβου WebSphere\n"
				+ "\t\t για παράδειγμα: TIPNode ή Node01\n"
				+ "\t(όνομα εξυπηρετητή) είναι το όνομα του εξυπηρετητή WebSphere\n"
				+ "\t\t για παράδειγμα: server1\n"
				+ "\t(θέση IBMESSAuthnSvc.ear) είναι η η πλήρης διαδρομή για το αρχείο IBMESSAuthnSvc.ear. Για παράδειγμα:\n"
				+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
				+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

		{ configureessltpakeys_help,
				 "\n\n"
				+ "configureESSLTPAKeys.py\n"
				+ "-----------------------\n"
				+ "Σενάριο για τη ρύθμιση των κλειδιών LTPA της υπηρεσίας εξακρίβωσης στοιχείων μετά την εγκατάσταση.\n"
				+ "\n"
				+ "Σύνταξη:\n"
				+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/configureESSLTPAKeys.py --help\n"
				+ "\n"
				+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/configureESSLTPAKeys.py (διαδρομή αρχείου κλειδιών) (κωδικός πρόσβασης αρχείου κλειδιών)\n"
				+ "\n"
				+ "Παράδειγμα:\n"
				+ "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n"
				+ "\n"
				+ "όπου:\n"
				+ "\t(θέση προφίλ) είναι η διαδρομή του προφίλ WebSphere.\n"
				+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος Security\n"
				+ "\t(διαδρομή αρχείου κλειδιών) είναι η πλήρης διαδρομή του αρχείου για την αποθήκευση των κλειδιών LTPA.\n"
				+ "\t\tΜετά τη διαδικασία, αυτό το αρχείο μπορεί να χρησιμοποιηθεί για τη μεταβίβαση των \t\tκλειδιών LTPA σε άλλους εξυπηρετητές WebSphere, αν είναι απαραίτητο.\n"
				+ "\t\t Για παράδειγμα: (θέση εγκατάστασης)/temp/ltpakeys.txt\n"
				+ "\t(κωδικός πρόσβασης αρχείου κλειδιών) είναι ο κωδικός πρόσβασης για την κρυπτογράφηση των κλειδιών LTPA.\n" },

		{ restartauthnsvc_help,
				 "\n\n"
				+ "restartAuthnSvc.py\n"
				+ "------------------\n"
				+ "Σενάριο για την επανεκκίνηση της υπηρεσίας εξακρίβωσης στοιχείων μετά την αλλαγή των ρυθμίσεων.\n"
				+ "\n"
				+ "Σύνταξη:\n"
				+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/restartAuthnSvc.py --help\n"
				+ "\n"
				+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/restartAuthnSvc.py\n"
				+ "\n"
				+ "όπου:\n"
				+ "\t(θέση προφίλ) είναι η διαδρομή του προφίλ WebSphere.\n"
				+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος Security\n" },

		{ unconfigureauthnsvchelp,
			 "\n\n"
			+ "unconfigureAuthnSvc.py\n"
			+ "-----------------\n"
			+ "Ένα σενάριο για την κατάργηση ρύθμισης και την απεγκατάσταση του authnsvc_ctges της υπηρεσίας εξακρίβωσης στοιχείων από τον εξυπηρετητή εφαρμογών.\n"
			+ "\n"
			+ "Μορφή:\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/unconfigureAuthnSvc.py --help\n"
			+ "\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/unconfigureAuthnSvc.py\n"
			+ "\n"
			+ "όπου:\n"
			+ "\t(θέση προφίλ) είναι η διαδρομή για το προφίλ WebSphere.\n"
			+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος ασφάλειας\n" },
			
		{ setauthnsvcroleall_help,
			 "\n\n"
			+ "setAuthnSvcRoleAll.py\n"
			+ "---------------------\n"
			+ "Ένα σενάριο για τον ορισμό του TrustClientRole της υπηρεσίας εξακρίβωσης στοιχείων για την παροχή πρόσβασης σε όλους τους ταυτοποιημένους χρήστες.\n"
			+ "\n"
			+ "Σύνταξη:\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/setAuthnSvcRoleAll.py --help\n"
			+ "\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/setAuthnSvcRoleAll.py\n"
			+ "\n"
			+ "όπου:\n"
			+ "\t(θέση προφίλ) είναι η διαδρομή του προφίλ WebSphere.\n"
			+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος ασφάλειας\n" },

		{ updateauthnsvc_help,
			 "\n\n"
			+ "updateAuthnSvc.py\n"
			+ "-----------------\n"
			+ "Ένα σενάριο για την ενημέρωση της υπηρεσίας εξακρίβωσης στοιχείων μετά την εγκατάσταση νέας έκδοσης.\n"
			+ "Κατά την εγκατάσταση της υπηρεσίας εξακρίβωσης στοιχείων πρέπει να έχουν εκτελεστεί οι ακόλουθες προαπαιτούμενες ενέργειες:\n"
			+ "- ενημέρωση του com.ibm.security.ess.server_config.jar στις πρόσθετες λειτουργίες WebSphere και\n"
			+ "- εκτέλεση της εντολής OsgiCfgInit του WebSphere.\n"
			+ "\n"
			+ "Μορφή:\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/updateAuthnSvc.py --help\n"
			+ "\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης) -wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f (θέση εγκατάστασης)/bin/updateAuthnSvc.py (όνομα κόμβου) (όνομα εξυπηρετητή) (θέση εγκατεστημένης εφαρμογής)\n"
			+ "\n"
			+ "όπου:\n"
			+ "\t(θέση προφίλ) είναι η διαδρομή του προφίλ WebSphere\n"
			+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος ασφάλειας\n"
			+ "\t(όνομα κόμβου) είναι το όνομα του κόμβου WebSphere\n"
			+ "\t\t για παράδειγμα: TIPNode ή Node01\n"
			+ "\t(όνομα εξυπηρετητή) είναι το όνομα του εξυπηρετητή WebSphere\n"
			+ "\t\t για παράδειγμα: server1\n"
			+ "\t(θέση εγκατεστημένης εφαρμογής) είναι η θέση της αποσυμπιεσμένης \t\t\t\t εφαρμογής authnsvc_ctges.ear. Για παράδειγμα:\n"
			+ "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
			+ "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },
			
		{ backupauthnsvcconfig_help,
			 "\n\n"
			+ "backupAuthnSvcConfig.py\n"
			+ "-----------------------\n"
			+ "Ένα σενάριο για την εξαγωγή ή εισαγωγή των ρυθμίσεων της υπηρεσίας εξακρίβωσης στοιχείων.\n"
			+ "Αυτό το σενάριο μπορεί να χρησιμοποιηθεί για τη μετάβαση ρυθμίσεων μεταξύ χρήσεων της\n"
			+ "υπηρεσίας εξακρίβωσης στοιχείων, ή για την εφεδρική αποθήκευση και επαναφορά των ρυθμίσεων της τρέχουσας έκδοσης.\n"
			+ "\n"
			+ "Να εκτελείτε πάντα το backupAuthnSvcConfig.py χρησιμοποιώντας την εντολή wsadmin που εκτελέστηκε\n"
			+ "από τον κατάλογο bin του προφίλ WebSphere στο οποίο επιθυμείτε να κάνετε εξαγωγή ή εισαγωγή.\n"
			+ "\n"
			+ "Αν κάνετε μετάβαση από το TIP 2.x, μπορείτε να χρησιμοποιήσετε τα δεδομένα εξόδου από\n"
			+ "την εντολή tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n"
			+ "του ΤΙΡ ως αρχείο εισαγωγής backupAuthnSvcConfig.py μετά την ολοκλήρωση\n"
			+ "της αρχικής ρύθμισης της νέας υπηρεσίας εξακρίβωσης στοιχείων.\n"
			+ "\n"
			+ "Μορφή:\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης)\n"
			+ "-wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython -f\n"
			+ "(θέση εγκατάστασης)/bin/backupAuthnSvcConfig.py --help\n"
			+ "\n"
			+ "(θέση προφίλ)/bin/wsadmin.(sh|bat) -username (όνομα χρήστη) -password (κωδικός πρόσβασης)\n"
			+ "-wsadmin_classpath (θέση εγκατάστασης)/lib/authnsvcscriptmsg.jar -lang jython\n"
			+ "-f (θέση εγκατάστασης)/bin/backupAuthnSvcConfig.py (import/export) (θέση αρχείου zip ρυθμίσεων)\n"
			+ "\n"
			+ "Παράδειγμα:\n"
			+ "wsadmin.bat -username adminid -password adminpw\n"
			+ "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
			+ "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
			+ "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n"
			+ "\n"
			+ "όπου:\n"
			+ "\t(θέση προφίλ) είναι η διαδρομή του προφίλ WebSphere\n"
			+ "\t(θέση εγκατάστασης) είναι η θέση εγκατάστασης του λειτουργικού τμήματος ασφάλειας\n"
			+ "\t(import/export) προσδιορίζει αν θα γίνει εξαγωγή ή εισαγωγή στο αρχείο\n"
			+ "\t(θέση αρχείου zip ρυθμίσεων) είναι η πλήρης διαδρομή του αρχείου που περιέχει\n"
			+ "\t\tή θα περιέχει τις εξαγμένες ρυθμίσεις της υπηρεσίας εξακρίβωσης στοιχείων.\n" },


		{ successMessage,
				 "CTGES2240I Η εντολή ολοκληρώθηκε με επιτυχία."
			},

		{ cannotLoadMessages,
				 "CTGES2241W Το σενάριο δεν κατάφερε να φορτώσει την κλάση μηνυμάτων από το αρχείο .jar." },

		{ cannotResolveMessage,
				 "CTGES2242W  Το σενάριο δεν κατάφερε να ανακτήσει το μήνυμα {0}." },
			
		{ configureauthnsvcalreadyconfigured,
			 "CTGES2243I configureAuthnSvc.py - Η υπηρεσία εξακρίβωσης στοιχείων έχει ήδη ρυθμιστεί." },
		
		{ configureauthnsvcalreadyinstalled,			 
			 "CTGES2244I configureAuthnSvc.py - Το authnsvc_ctges της υπηρεσίας εξακρίβωσης στοιχείων έχει ήδη εγκατασταθεί." },
		
		{ configureauthnsvcnodenotfound,
			 "CTGES2245E configureAuthnSvc.py - Δεν είναι δυνατή η εγκατάσταση του authnsvc_ctges της υπηρεσίας εξακρίβωσης στοιχείων καθώς το AdminConfig.getid δεν εντόπισε τον κόμβο." }, 

		{ configureauthnsvcconfigFailed,
			 "CTGES2246E configureAuthnSvc.py - Αποτυχία του configureESS της υπηρεσίας εξακρίβωσης στοιχείων." }, 

		{ configureauthnsvcinstallFailed,
			 "CTGES2247E configureAuthnSvc.py - Απέτυχε η εγκατάσταση του αρχείου authnsvc_ctges.ear της υπηρεσίας εξακρίβωσης στοιχείων." },

		{ missingParameters,
				 "CTGES2248E Σφάλμα: Λείπουν παράμετροι στην κλήση του σεναρίου." },

		{ configureessltpakeys_failed,
			 "CTGES2249E configureESSLTPAKeys.py - Αποτυχία του AdminTask configureESSLTPAKeys της υπηρεσίας εξακρίβωσης στοιχείων." },
									
		{ backupauthnsvcconfig_nozipfile,
			 "CTGES2250E backupAuthnSvcConfig.py - Δεν είναι δυνατή η εισαγωγή ρυθμίσεων καθώς το αρχείο zip δεν υπάρχει." },

		{ backupauthnsvcconfig_zisexception,
			 "CTGES2251E backupAuthnSvcConfig.py - Δεν είναι δυνατή η εισαγωγή ρυθμίσεων καθώς το αρχείο zip εισαγωγής δεν ανοίγει ως ZipInputStream." },

		{ backupauthnsvcconfig_unzipexception,
			 "CTGES2252E backupAuthnSvcConfig.py - Αποτυχία εισαγωγής ρυθμίσεων της υπηρεσίας εξακρίβωσης στοιχείων εξαιτίας εξαίρεσης που παρουσιάστηκε κατά την αποσυμπίεση του αρχείου εισαγωγής." },
				
		{ backupauthnsvcconfig_expfileexists,
			 "CTGES2253E backupAuthnSvcConfig.py - Αποτυχία εξαγωγής των ρυθμίσεων της υπηρεσίας εξακρίβωσης στοιχείων καθώς το καθορισμένο αρχείο υπάρχει ήδη." },
			
		{ backupauthnsvcconfig_expfilecreatefail,
			 "CTGES2254E backupAuthnSvcConfig.py - Αποτυχία εξαγωγής των ρυθμίσεων της υπηρεσίας εξακρίβωσης στοιχείων καθώς δεν ήταν δυνατή η δημιουργία του καθορισμένου αρχείου." },
			
		{ backupauthnsvcconfig_expfilecreateexception,
			 "CTGES2255E backupAuthnSvcConfig.py - Αποτυχία εξαγωγής των ρυθμίσεων της υπηρεσίας εξακρίβωσης στοιχείων καθώς δεν ήταν δυνατή η δημιουργία του καθορισμένου αρχείου εξαιτίας μιας εξαίρεσης." },
				
				
		{ backupauthnsvcconfig_zosexception,
			 "CTGES2256E backupAuthnSvcConfig.py - Δεν είναι δυνατή η εξαγωγή ρυθμίσεων καθώς το αρχείο zip εξαγωγής δεν ανοίγει ως ZipOutputStream." },
				
		{ backupauthnsvcconfig_zipexception,
			 "CTGES2257E backupAuthnSvcConfig.py - Αποτυχία εξαγωγής των ρυθμίσεων της υπηρεσίας εξακρίβωσης στοιχείων καθώς παρουσιάστηκε εξαίρεση κατά την αποθήκευση συμπιεσμένων δεδομένων στο αρχείο εξαγωγής." },
			
		{ backupauthnsvcconfig_noauthnsvcconfig,
			 "CTGES2258E backupAuthnSvcConfig.py - Αποτυχία καθώς οι ρυθμίσεις της υπηρεσίας εξακρίβωσης στοιχείων δεν υπάρχουν." },
			
		{ restartauthnsvc_getCellExcept,
			 "CTGES2259E Δεν είναι δυνατή η εκκίνηση του authnsvc_ctges της υπηρεσίας εξακρίβωσης στοιχείων εξαιτίας της εξαίρεσης AdminControl.getCell." },
			
		{ restartauthnsvc_failed,
			 "CTGES2260E Δεν είναι δυνατή η επανεκκίνηση της εφαρμογής authnsvc_ctges της υπηρεσίας εξακρίβωσης στοιχείων." },
										
		{ exceptionInfo,
				 "CTGES2261I  Το σενάριο εντόπισε μια εξαίρεση: {0}." } };

	/**
	 * ListResourceBundle calls this when it first needs the lookup map for an instance, not on
	 * every getString call. After that, it answers lookups from its own map built from these rows.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so the same rows back every
		// instance.
		return CONTENTS;
	}
}
