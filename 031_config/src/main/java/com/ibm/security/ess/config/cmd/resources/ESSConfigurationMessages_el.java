/*
 * Supplies the Greek-language text for the configuration command messages as a ListResourceBundle
 * keyed by message identifiers. Each public CTGES constant is a key whose value is its own name.
 * The private CONTENTS table pairs each key with a Greek message that repeats the identifier
 * followed by a severity letter, which is I, E or W. The resource bundle machinery calls
 * getContents to get that table and builds its key lookup from it, so a key constant and its table
 * row have to be added or removed together. Some messages hold numbered placeholders such as {0},
 * which a caller fills in before the text is shown.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The class extends ListResourceBundle and its name ends in _el, so ResourceBundle.getBundle
 * selects it for a Greek locale when given the base name without that suffix. Any key missing here
 * is then looked up in the parent bundle for the same base name, if one is found.
 */
public class ESSConfigurationMessages_el extends ListResourceBundle {
	/**
	 * Notice text kept only as a public constant. It is not a row of CONTENTS, so getString and
	 * getObject on the bundle cannot return it, and it is absent from the bundle's key set.
	 */
	static public final String COPYRIGHT = //$NON-NLS-1$
			"Κατοχυρωμένα υλικά ιδιοκτησίας Exemplar "
					+ "(C) Copyright Exemplar 2007, 2013. Με την επιφύλαξη παντός δικαιώματος. "
					+ "Περιορισμένα Δικαιώματα Χρηστών Κυβέρνησης ΗΠΑ - Η χρήση, αναπαραγωγή ή "
					+ "αποκάλυψη υπόκειται στους όρους του Σχεδίου Σύμβασης GSA ADP με την Exemplar. "
					+ "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08"; //$NON-NLS-1$
	/**
	 * Holds this class's fully qualified name as a plain literal. Moving or renaming the class
	 * leaves this value stale unless it is edited by hand as well.
	 */
	static public final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_el"; //$NON-NLS-1$

	/**
	 * Called by the ListResourceBundle base class, which reads the returned rows once and caches a
	 * lookup map built from them. Each row must be a two-element array of a String key and a
	 * non-null value; a null key or value makes that loading throw NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the one static table, so every instance of this class serves lookups from the
		// same set of rows.
		return CONTENTS;
	}
	
	/**
	 * Each key constant's value equals its own name, so passing the constant or the literal
	 * identifier finds the same row. The identifier also opens the matching text; for example, key
	 * CTGES2000 maps to the row whose message starts with CTGES2000I.
	 */
	static public final String CTGES2000 = "CTGES2000"; //$NON-NLS-1$

	static public final String CTGES2001 = "CTGES2001"; //$NON-NLS-1$

	static public final String CTGES2002 = "CTGES2002"; //$NON-NLS-1$

	static public final String CTGES2003 = "CTGES2003"; //$NON-NLS-1$

	static public final String CTGES2004 = "CTGES2004"; //$NON-NLS-1$

	static public final String CTGES2005 = "CTGES2005"; //$NON-NLS-1$

	static public final String CTGES2006 = "CTGES2006"; //$NON-NLS-1$

	static public final String CTGES2007 = "CTGES2007"; //$NON-NLS-1$

	/**
	 * CTGES2008, CTGES2014, CTGES2015 and CTGES2016 each have a single {0} slot for a file or
	 * stream target name. If one of them is formatted with java.text.MessageFormat and given no
	 * argument, the literal {0} stays in the output.
	 */
	static public final String CTGES2008 = "CTGES2008"; //$NON-NLS-1$

	static public final String CTGES2009 = "CTGES2009"; //$NON-NLS-1$

	static public final String CTGES2010 = "CTGES2010"; //$NON-NLS-1$

	static public final String CTGES2011 = "CTGES2011"; //$NON-NLS-1$

	static public final String CTGES2012 = "CTGES2012"; //$NON-NLS-1$

	static public final String CTGES2013 = "CTGES2013"; //$NON-NLS-1$

	static public final String CTGES2014 = "CTGES2014"; //$NON-NLS-1$

	static public final String CTGES2015 = "CTGES2015"; //$NON-NLS-1$

	static public final String CTGES2016 = "CTGES2016"; //$NON-NLS-1$

	static public final String CTGES2017 = "CTGES2017"; //$NON-NLS-1$

	/**
	 * Keys CTGES2018 through CTGES2021 report a missing read or write right. The two even keys
	 * name a directory and the two odd keys name a file, each through {0}.
	 */
	static public final String CTGES2018 = "CTGES2018"; //$NON-NLS-1$

	static public final String CTGES2019 = "CTGES2019"; //$NON-NLS-1$

	static public final String CTGES2020 = "CTGES2020"; //$NON-NLS-1$

	static public final String CTGES2021 = "CTGES2021"; //$NON-NLS-1$

	/**
	 * Keys CTGES2022 to CTGES2024 take the XML line number as {0}. CTGES2024 is the W variant for
	 * a notice raised while parsing, and the other two are E variants for an error and an
	 * unrecoverable error.
	 */
	static public final String CTGES2022 = "CTGES2022"; //$NON-NLS-1$

	static public final String CTGES2023 = "CTGES2023"; //$NON-NLS-1$

	static public final String CTGES2024 = "CTGES2024"; //$NON-NLS-1$

	static public final String CTGES2025 = "CTGES2025"; //$NON-NLS-1$

	static public final String CTGES2026 = "CTGES2026"; //$NON-NLS-1$

	static public final String CTGES2027 = "CTGES2027"; //$NON-NLS-1$

	static public final String CTGES2028 = "CTGES2028"; //$NON-NLS-1$

	static public final String CTGES2029 = "CTGES2029"; //$NON-NLS-1$

	static public final String CTGES2030 = "CTGES2030"; //$NON-NLS-1$

	static public final String CTGES2031 = "CTGES2031"; //$NON-NLS-1$

	static public final String CTGES2032 = "CTGES2032"; //$NON-NLS-1$

	static public final String CTGES2033 = "CTGES2033"; //$NON-NLS-1$

	static public final String CTGES2034 = "CTGES2034"; //$NON-NLS-1$

	static public final String CTGES2035 = "CTGES2035"; //$NON-NLS-1$

	/**
	 * Keys CTGES2036 through CTGES2052 cover reading the cell name and reading, setting, saving,
	 * retrieving and removing entries of the configuration variables table. Several come in pairs
	 * whose texts differ only in whether the configuration service itself or the connection to it
	 * failed.
	 */
	static public final String CTGES2036 = "CTGES2036"; //$NON-NLS-1$

	static public final String CTGES2037 = "CTGES2037"; //$NON-NLS-1$

	static public final String CTGES2038 = "CTGES2038"; //$NON-NLS-1$

	static public final String CTGES2039 = "CTGES2039"; //$NON-NLS-1$

	static public final String CTGES2040 = "CTGES2040"; //$NON-NLS-1$

	static public final String CTGES2041 = "CTGES2041"; //$NON-NLS-1$

	static public final String CTGES2042 = "CTGES2042"; //$NON-NLS-1$

	static public final String CTGES2043 = "CTGES2043"; //$NON-NLS-1$

	static public final String CTGES2044 = "CTGES2044"; //$NON-NLS-1$

	static public final String CTGES2045 = "CTGES2045"; //$NON-NLS-1$

	static public final String CTGES2046 = "CTGES2046"; //$NON-NLS-1$

	static public final String CTGES2047 = "CTGES2047"; //$NON-NLS-1$

	static public final String CTGES2048 = "CTGES2048"; //$NON-NLS-1$

	static public final String CTGES2049 = "CTGES2049"; //$NON-NLS-1$

	static public final String CTGES2050 = "CTGES2050"; //$NON-NLS-1$

	static public final String CTGES2051 = "CTGES2051"; //$NON-NLS-1$

	static public final String CTGES2052 = "CTGES2052"; //$NON-NLS-1$

	static public final String CTGES2053 = "CTGES2053"; //$NON-NLS-1$

	static public final String CTGES2054 = "CTGES2054"; //$NON-NLS-1$

	/**
	 * CTGES2055 is one of two keys whose text takes two arguments, {0} and {1}; the other is
	 * CTGES2073. Every other placeholder message in CONTENTS takes only {0}.
	 */
	static public final String CTGES2055 = "CTGES2055"; //$NON-NLS-1$

	static public final String CTGES2056 = "CTGES2056"; //$NON-NLS-1$

	/**
	 * Keys CTGES2057 through CTGES2060 insert, as {0}, the name of a cryptographic algorithm, JCE
	 * provider or message digest algorithm that could not be found.
	 */
	static public final String CTGES2057 = "CTGES2057"; //$NON-NLS-1$

	static public final String CTGES2058 = "CTGES2058"; //$NON-NLS-1$

	static public final String CTGES2059 = "CTGES2059"; //$NON-NLS-1$

	static public final String CTGES2060 = "CTGES2060"; //$NON-NLS-1$

	static public final String CTGES2061 = "CTGES2061"; //$NON-NLS-1$

	static public final String CTGES2062 = "CTGES2062"; //$NON-NLS-1$

	static public final String CTGES2063 = "CTGES2063"; //$NON-NLS-1$

	static public final String CTGES2064 = "CTGES2064"; //$NON-NLS-1$

	static public final String CTGES2065 = "CTGES2065"; //$NON-NLS-1$

	static public final String CTGES2066 = "CTGES2066"; //$NON-NLS-1$

	static public final String CTGES2067 = "CTGES2067"; //$NON-NLS-1$

	static public final String CTGES2068 = "CTGES2068"; //$NON-NLS-1$

	static public final String CTGES2069 = "CTGES2069"; //$NON-NLS-1$

	static public final String CTGES2070 = "CTGES2070"; //$NON-NLS-1$

	static public final String CTGES2071 = "CTGES2071"; //$NON-NLS-1$

	static public final String CTGES2072 = "CTGES2072"; //$NON-NLS-1$

	static public final String CTGES2073 = "CTGES2073"; //$NON-NLS-1$

	static public final String CTGES2074 = "CTGES2074"; //$NON-NLS-1$

	/**
	 * CTGES2075 is the third key, after CTGES2071 and CTGES2072, whose text reports a privilege
	 * error for a file action. None of these three texts has a placeholder, so no arguments are
	 * needed.
	 */
	static public final String CTGES2075 = "CTGES2075"; //$NON-NLS-1$
	
	static public final String CTGES2076 = "CTGES2076"; //$NON-NLS-1$
	
	/**
	 * CTGES2077 and CTGES2078 carry the W letter. The CTGES2078 text states that the configuration
	 * process will continue with a compatible settings location rather than stop.
	 */
	static public final String CTGES2077 = "CTGES2077"; //$NON-NLS-1$

	/**
	 * CTGES2078 is the last key. A new message needs both a constant like these and a row in
	 * CONTENTS, because a constant alone adds nothing that the bundle can return.
	 */
	static public final String CTGES2078 = "CTGES2078"; //$NON-NLS-1$

	/**
	 * Row order does not affect lookup, but keys must be distinct: if two rows share a key, the
	 * later row's text replaces the earlier one in the base class's map. Rows whose text has
	 * placeholders follow java.text.MessageFormat pattern rules, so a single quote typed into such
	 * a text would start a quoted section and hide the placeholders after it unless it is doubled.
	 */
	static private final Object[][] CONTENTS = {
			{ CTGES2000, "CTGES2000I Η εντολή ολοκληρώθηκε με επιτυχία." }, 
			{ CTGES2001, "CTGES2001I Κατά την εκτέλεση της εντολής εντοπίστηκαν σφάλματα." },
			{ CTGES2002, "CTGES2002E Μη έγκυρη παράμετρος." }, 
			{ CTGES2003, "CTGES2003E Δεν πραγματοποιήθηκε η ρύθμιση του ESS." }, 
			{ CTGES2004, "CTGES2004E Η ρύθμιση του ESS έχει ολοκληρωθεί ήδη." },
			{ CTGES2005, "CTGES2005E Δεν είναι δυνατή η δημιουργία προεπιλεγμένων ρυθμίσεων." }, 
			{ CTGES2006, "CTGES2006E Δεν είναι δυνατό το κλείσιμο των ρυθμίσεων προτύπου." },
			{ CTGES2007, "CTGES2007E Δεν είναι δυνατή η φόρτωση του αρχείου ρυθμίσεων προτύπου." },
			{ CTGES2008, "CTGES2008E  Δεν είναι δυνατή η δημιουργία ροής εξόδου για {0}." },
			{ CTGES2009, "CTGES2009E Μη έγκυρη παράμετρος. Δεν δόθηκε κωδικός πρόσβασης." },
			{ CTGES2010, "CTGES2010E Δεν είναι δυνατή η ανάκτηση αντικειμένου εξυπηρετητή LTPA." },
			{ CTGES2011, "CTGES2011E Δεν είναι δυνατή η δημιουργία κλειδιών." },
			{ CTGES2012, "CTGES2012E Δεν είναι δυνατή η δημιουργία κλειδιών. Δημιουργήθηκαν κενά κλειδιά." },
			{ CTGES2013, "CTGES2013E Μη έγκυρη παράμετρος. Δεν δόθηκε όνομα διαδρομής." },
			{ CTGES2014, "CTGES2014E  Δεν είναι δυνατή η αποθήκευση του αρχείου κλειδιών: {0}." },
			{ CTGES2015, "CTGES2015E  Το αρχείο δεν υπάρχει: {0}." },
			{ CTGES2016, "CTGES2016E  Δεν είναι δυνατό το άνοιγμα του αρχείου κλειδιών {0}." },
			{ CTGES2017, "CTGES2017E Δεν είναι δυνατή η φόρτωση του αρχείου κλειδιών για την εξαγωγή." },
			{ CTGES2018, "CTGES2018E  Δεν διαθέτετε το δικαίωμα ανάγνωσης του καταλόγου {0}." },
			{ CTGES2019, "CTGES2019E  Δεν διαθέτετε το δικαίωμα ανάγνωσης του αρχείου {0}." },
			{ CTGES2020, "CTGES2020E  Δεν διαθέτετε το δικαίωμα εγγραφής πληροφοριών στον κατάλογο {0}." },
			{ CTGES2021, "CTGES2021E  Δεν διαθέτετε το δικαίωμα εγγραφής πληροφοριών στο αρχείο {0}." },
			{ CTGES2022, "CTGES2022E  Παρουσιάστηκε σφάλμα κατά τη συντακτική ανάλυση της γραμμής {0} του εγγράφου XML." },
			{ CTGES2023, "CTGES2023E  Παρουσιάστηκε ανεπανόρθωτο σφάλμα κατά τη συντακτική ανάλυση της γραμμής {0} του εγγράφου XML." },
			{ CTGES2024, "CTGES2024W  Εστάλη ειδοποίηση κατά τη συντακτική ανάλυση της γραμμής {0} του εγγράφου XML." },
			{ CTGES2025, "CTGES2025E Το έγγραφο δεν φορτώθηκε." },
			{ CTGES2026, "CTGES2026E Δεν είναι δυνατή η εφεδρική αποθήκευση του αρχείου ρυθμίσεων." },
			{ CTGES2027, "CTGES2027E Μη έγκυρο αρχείο ρυθμίσεων." },
			{ CTGES2028, "CTGES2028E  Μη έγκυρο αρχείο ρυθμίσεων. Δεν μπορεί να εντοπιστεί το {0} "},
			{ CTGES2029, "CTGES2029E Δεν είναι δυνατή η απόδοση αρχικών τιμών στο μητρώο του VMM." },
			{ CTGES2030, "CTGES2030E Δεν έγινε απόδοση αρχικών τιμών στο μητρώο του VMM. Δεν είναι δυνατή η ανάκτηση του τρέχοντος τομέα εμβέλειας." },
			{ CTGES2031, "CTGES2031W Δεν υπάρχουν διαθέσιμες πληροφορίες για τον τομέα εμβέλειας." },
			{ CTGES2032, "CTGES2032E Δεν είναι δυνατός ο προσδιορισμός των κεντρικών καταλόγων εγκατάστασης." },
			{ CTGES2033, "CTGES2033E Δεν είναι δυνατός ο εντοπισμός του καταλόγου εγκατάστασης του WebSphere." },
			{ CTGES2034, "CTGES2034E  Η τιμή της ιδιότητας για τον κατάλογο εγκατάστασης του WebSphere δεν αντιστοιχεί σε κατάλογο: {0}." },
			{ CTGES2035, "CTGES2035E Δεν είναι δυνατή η φόρτωση των κλάσεων WebSphere ConfigService. Δεν θα είναι δυνατή η εκτέλεση λειτουργιών ρύθμισης που σχετίζονται με το WebSphere." },
			{ CTGES2036, "CTGES2036E Δεν είναι δυνατή η ανάκτηση του ονόματος κελιού: Αποτυχία υπηρεσίας ρύθμισης WAS." },
			{ CTGES2037, "CTGES2037E Δεν είναι δυνατή η ανάκτηση του ονόματος κελιού: Αποτυχία σύνδεσης WAS." },
			{ CTGES2038, "CTGES2038E Δεν είναι δυνατή η ανάκτηση του ονόματος κελιού: Κενό όνομα." },
			{ CTGES2039, "CTGES2039E Δεν είναι δυνατή η ανάκτηση του πίνακα μεταβλητών: Αποτυχία υπηρεσίας ρύθμισης WAS κατά την ανάκτηση πληροφοριών κελιού." },
			{ CTGES2040, "CTGES2040E Δεν είναι δυνατή η ανάκτηση του πίνακα μεταβλητών: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2041, "CTGES2041E Δεν είναι δυνατή η ανάκτηση του πίνακα μεταβλητών: Αποτυχία υπηρεσίας ρύθμισης WAS." },
			{ CTGES2042, "CTGES2042E Δεν είναι δυνατή η ανάκτηση του πίνακα μεταβλητών: Αποτυχία σύνδεσης WAS." },
			{ CTGES2043, "CTGES2043E Δεν είναι δυνατός ο ορισμός μεταβλητής στον πίνακα μεταβλητών: Αποτυχία υπηρεσίας ρύθμισης WAS." },
			{ CTGES2044, "CTGES2044E Δεν είναι δυνατός ο ορισμός μεταβλητής στον πίνακα μεταβλητών: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2045, "CTGES2045E Δεν είναι δυνατή η αποθήκευση του πίνακα μεταβλητών: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2046, "CTGES2046E Δεν είναι δυνατή η αποθήκευση της μεταβλητής στον πίνακα μεταβλητών: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2047, "CTGES2047E Δεν είναι δυνατή η εκκαθάριση της συνεδρίας υπηρεσιών ρύθμισης: Αποτυχία υπηρεσίας ρύθμισης WAS." },
			{ CTGES2048, "CTGES2048E Δεν είναι δυνατή η εκκαθάριση της συνεδρίας υπηρεσιών ρύθμισης: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2049, "CTGES2049E Δεν είναι δυνατή η ανάκτηση μεταβλητής από τον πίνακα μεταβλητών: Αποτυχία υπηρεσίας ρύθμισης WAS." },
			{ CTGES2050, "CTGES2050E Δεν είναι δυνατή η ανάκτηση μεταβλητής από τον πίνακα μεταβλητών: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2051, "CTGES2051E Δεν είναι δυνατή η αφαίρεση μεταβλητής από τον πίνακα μεταβλητών: Αποτυχία υπηρεσίας ρύθμισης WAS." },
			{ CTGES2052, "CTGES2052E Δεν είναι δυνατή η αφαίρεση μεταβλητής από τον πίνακα μεταβλητών: Αποτυχία σύνδεσης υπηρεσίας ρύθμισης WAS." },
			{ CTGES2053, "CTGES2053E Δεν είναι δυνατή η απόδοση αρχικών τιμών στη λειτουργία κρυπτογράφησης." },
			{ CTGES2054, "CTGES2054E Δεν είναι δυνατός ο προσδιορισμός της ιδιότητας ονόματος υπολογιστή για τη δημιουργία LTPA." },
			{ CTGES2055, "CTGES2055E  Ασυμφωνία ιδιοτήτων ρύθμισης: {0}, {1}." },
			{ CTGES2056, "CTGES2056E  Η ακόλουθη ιδιότητα δεν έχει οριστεί, είναι κενή ή δεν έχει έγκυρη τιμή: {0}." },
			{ CTGES2057, "CTGES2057E  Ο αλγόριθμος κρυπτογράφησης {0} δεν εντοπίστηκε." },
			{ CTGES2058, "CTGES2058E  Ο παροχέας JCE {0} δεν εντοπίστηκε." },
			{ CTGES2059, "CTGES2059E  Ο αλγόριθμος κρυπτογράφησης {0} δεν εντοπίστηκε." },
			{ CTGES2060, "CTGES2060E  Ο αλγόριθμος digest μηνύματος {0} δεν εντοπίστηκε." },
			{ CTGES2061, "CTGES2061E Δεν είναι δυνατή η δημιουργία ιδιωτικού κλειδιού." },
			{ CTGES2062, "CTGES2062E Δεν είναι δυνατή η δημιουργία δημόσιου κλειδιού." },
			{ CTGES2063, "CTGES2063E Δεν είναι δυνατή η δημιουργία ζεύγους κλειδιών RSA." },
			{ CTGES2064, "CTGES2064E Δεν είναι δυνατή η δημιουργία 3DESKey." },
			{ CTGES2065, "CTGES2065E Δεν είναι δυνατή η κρυπτογράφηση." },
			{ CTGES2066, "CTGES2066E Δεν είναι δυνατή η αποκρυπτογράφηση." },
			{ CTGES2067, "CTGES2067E Αποτυχία απόδοσης αρχικών τιμών στον εξυπηρετητή LTPA." },
			{ CTGES2068, "CTGES2068E Εξαίρεση κωδικοποίησης κατά τη δημιουργία κλειδιών." },
			{ CTGES2069, "CTGES2069E Άγνωστη εξαίρεση υπολογιστή" },
			{ CTGES2070, "CTGES2070E Δεν είναι δυνατή η εξαγωγή κλειδιών WebSphere." },
			{ CTGES2071, "CTGES2071E Σφάλμα προνομίων για την ενέργεια. Δεν είναι δυνατή η αντιγραφή του αρχείου." },
			{ CTGES2072, "CTGES2072E Σφάλμα προνομίων για την ενέργεια. Δεν είναι δυνατός ο έλεγχος πρόσβασης για το αρχείο." },
			{ CTGES2073, "CTGES2073E  Μη έγκυρη παράμετρος {0} : {1}." },
			{ CTGES2074, "CTGES2074E  Δεν ήταν δυνατή η πρόσβαση στις ρυθμίσεις του αρχείου αποθήκευσης κλειδιών: {0}." },
			{ CTGES2075, "CTGES2075E Σφάλμα προνομίων για την ενέργεια. Δεν είναι δυνατή η εγγραφή στο αρχείο αποθήκευσης κλειδιών." },
			{ CTGES2076, "CTGES2076E  Απέτυχε η μετάβαση των ρυθμίσεων της εφαρμογής Authentication Service εξαιτίας της εξαίρεσης: {0}." },
			{ CTGES2077, "CTGES2077W Η διαδικασία ρύθμισης της εφαρμογής Authentication Service δεν μπόρεσαν να ανακτήσουν την υπηρεσία WebSphere AdminService." },
			{ CTGES2078, "CTGES2078W Η διαδικασία ρύθμισης της εφαρμογής Authentication Service δεν μπόρεσε να υποβάλει ερώτημα για τον εντοπισμό του ονόματος κελιού της υπηρεσίας WebSphere AdminService, και θα χρησιμοποιήσει μια συμβατή θέση ρυθμίσεων." } };

}
