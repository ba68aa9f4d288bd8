/*
 * Command-line keytab manager that adds, deletes or lists keytab entries, or merges one keytab
 * file into another. main creates an instance, lets parseArguments fill the shared fields (action,
 * sourcePath, keyTabPath, principal, password), then opens or creates the keytab into keyTab and
 * calls the one action method that action selects. parseArguments must therefore run before the
 * keytab is opened, and keyTab must be set before addKey, deleteEntry or listEntries run. User
 * messages are looked up in a resource bundle, using keys taken from the static strings table.
 * Every caught exception prints a message and ends the process with status 1.
 */
package com.ibm.security.krb5.internal.tools;

import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.crypto.KrbCryptoException;
import com.ibm.security.krb5.internal.ktab.KeyTab;
import com.ibm.security.krb5.internal.ktab.KeyTabEntry;
import com.ibm.security.util.Password;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/** This class implements the keytab table management utility.
 */
public class Ktab {

    /**
     * Set by main before dispatch and read by addKey, deleteEntry and listEntries; mergeKeyTabs
     * loads its own source and target tables and does not read it.
     */
    KeyTab keyTab;
    /**
     * Holds 'a', 'd', 'l' or 'm' once an option sets it; it stays '\0' when no action option was
     * given, and main's switch then falls to its default and prints the usage.
     */
    char action;

    /**
     * Used only by the merge action, as the keytab whose entries are copied.
     */
    String sourcePath;
    /**
     * Target keytab file; null means main opens the default file named by KeyTab.tabName().
     */
    String keyTabPath;
    String principal;
    /**
     * Null when the add option had no following value, which makes addKey prompt for one.
     */
    String password;

    /**
     * Filled once by the static initializer and shared by all instances; each index serves either
     * as a resource key or as literal text.
     */
    private static final String[] strings;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        };
        // Output slot n always holds the result for encoded[n], so indexes 0 to 44 used elsewhere
        // line up with the 45 entries above.
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            // each character is XORed with a repeating five-value key
            char cha[] = encoded[n].toCharArray();
            for (int i = 0; i < cha.length; i++) {
                // The position within the string chooses the value; for example, character 7 gives
                // 7 % 5 = 2 and takes the third case, while characters 0, 5 and 10 all take the
                // first.
                switch (i % 5) {
                    case 0: cha[i] = (char)((cha[i]) ^ 126); break;
                    case 1: cha[i] = (char)((cha[i]) ^ 88); break;
                    case 2: cha[i] = (char)((cha[i]) ^ 33); break;
                    case 3: cha[i] = (char)((cha[i]) ^ 62); break;
                    default: cha[i] = (char)((cha[i]) ^ 8); break;
                }
            }
            // intern returns the pooled instance, so equal strings share one object.
            strings[n] = new String(cha).intern();
        }
    }

    /** This is the main routine of the Ktab class.
     *  It parses parameters and dispatches control to
     *  the appropriate methods to carry out the task.
     *  @param args Command-line arguments
     */
    public static void main(String[] args) {
        Ktab ktab = new Ktab();

        // a single usage-request argument prints the usage and exits,
        // no arguments at all lists the entries
        if ((args.length == 1) && (args[0].equalsIgnoreCase(strings[36]))) {
            ktab.printUsage();
            System.exit(0);
        } else if (args == null || args.length == 0) {
            ktab.action = 'l';
        } else ktab.parseArguments(args);

        PropertyResource rb =
            PropertyResource.getGeneralInstance();

        // The branches are tested in order. Both merge paths are checked first, so a merge whose
        // files both exist reaches the final else and loads keyTabPath.
        try {
            // check to be sure that the old keytab exists
            if (ktab.action == 'm' &&
                !new File(ktab.sourcePath).exists()){
                System.out.println(rb.getFormattedString
                                   (strings[32],
                                    new String[] {ktab.sourcePath}));
                System.exit(0);

            // check to be sure that the new keytab exists
            } else if (ktab.action == 'm' &&
                       !new File(ktab.keyTabPath).exists()){
                System.out.println(rb.getFormattedString
                                   (strings[31],
                                    new String[] {ktab.keyTabPath}));
                System.exit(0);

            // if no keytab was specified, try to load the default one,
            // creating it only when a key is to be added
            } else if (ktab.keyTabPath == null) {
                // A null result from loadKeyTabFile is treated as "no keytab"; only the add action
                // may then create a fresh default keytab, and every other action exits.
                ktab.keyTab = KeyTab.loadKeyTabFile(new File(KeyTab.tabName()));
                if (ktab.keyTab == null) {
                    if (ktab.action == 'a') {
                        ktab.keyTab = KeyTab.create();
                    } else {
                        System.out.println(rb.getString(strings[34]));
                        System.exit(0);
                    }
                }
            // check to be sure that a non-default keytab already
            // exists if we need it
            } else if (ktab.action != 'a' &&
                       !new File(ktab.keyTabPath).exists()) {
                System.out.println(rb.getFormattedString
                                   (strings[33],
                                    new String[] {ktab.keyTabPath}));
                System.exit(0);

            // load the keytab, creating it only where there is none yet
            } else {
                ktab.keyTab =
                    KeyTab.loadKeyTabFile(new File(ktab.keyTabPath));
                if (ktab.keyTab == null) {
                    // Reached only when the file could not be loaded; the new table is written out
                    // only when an action method calls save.
                    ktab.keyTab = KeyTab.create(ktab.keyTabPath);
                }
            }
        } catch (RealmException re) {
            System.out.println(rb.getFormattedString
                               (strings[30],
                                new String[] {re.toString()}));
            System.exit(1);
        } catch (IOException ie) {
            System.out.println(rb.getFormattedString
                               (strings[35],
                                new String[] {ie.toString()}));
            System.exit(1);
        }

        // Dispatch happens only after keyTab is set, because every error branch above exits.
        switch (ktab.action) {
        case 'a':
            ktab.addKey();
            break;
        case 'd':
            ktab.deleteEntry();
            break;
        case 'l':
            ktab.listEntries();
            break;
        case 'm':
            ktab.mergeKeyTabs();
            break;
        default:
            ktab.printUsage();
            System.exit(0);
        }
    }

    /**
     *  Parses the command line parameters and options
     *  @param args Command-line arguments
     */
    void parseArguments(String[] args) {
        Character option = null;
        PropertyResource rb =
            PropertyResource.getGeneralInstance();

        // Cases that take a value advance i themselves, so the loop's own increment then moves
        // past the consumed value.
        for (int i = 0; i < args.length; i++) {
            // An argument counts as an option only when it is exactly two characters long and
            // passes the prefix test; its second character picks the case, in either letter case.
            if (args[i].length() == 2 &&
                args[i].startsWith("")) {
                option = new Character(args[i].charAt(1));
            } else option = null;
            if (option != null) {
                switch(option.charValue()) {
                case 'm': case 'M': // merge keytabs
                    action = 'm';

                    // get the old keytab name
                    if (++i >= args.length ||
                        args[i].startsWith("") ) {
                        System.out.println(rb.getString(strings[1]));
                        printUsage();
                        System.exit(0);
                    } else if (args[i].length() >= 5 &&
                               args[i].substring
                               (0, 5).equalsIgnoreCase
                               (strings[0])) {
                        sourcePath = args[i].substring(5);
                    } else sourcePath = args[i];
                    // Echoes the resolved source path before the target is parsed.
                    System.out.println(strings[9] +
                                       sourcePath);

                    // get the new keytab name
                    if (++i >= args.length ||
                        args[i].startsWith("")) {
                        System.out.println(rb.getString(strings[4]));
                        printUsage();
                        System.exit(0);
                    } else {
                        // Applies the same five-character prefix stripping to the target path,
                        // this time matched against strings[3].
                        if (args[i].length() >= 5 &&
                            args[i].substring(0, 5).equalsIgnoreCase
                            (strings[3])) {
                            keyTabPath = args[i].substring(5);
                        } else keyTabPath = args[i];
                    }
                    System.out.println(strings[2] +
                                       keyTabPath);
                    break;
                case 'd': case 'D': // delete a principal
                    action = 'd';
                    if (++i >= args.length ||
                        args[i].startsWith("")) {
                        System.out.println(rb.getString(strings[6]));
                        printUsage();
                        System.exit(0);
                    }
                    principal = args[i];
                    break;
                case 'l': case 'L': // list entries
                    action = 'l';
                    break;
                // Sets only keyTabPath and leaves action unchanged, so it can combine with add,
                // delete or list. A repeated option overwrites the earlier value.
                case 'k': case 'K': // keytab path
                    if (++i >= args.length ||
                        args[i].startsWith("")) {
                        System.out.println(rb.getString(strings[7]));
                        printUsage();
                        System.exit(0);
                    }
                    if (args[i].length() >= 5 &&
                        args[i].substring(0,5).equalsIgnoreCase(strings[8])) {
                        keyTabPath = args[i].substring(5);
                    } else keyTabPath = args[i];
                    break;
                case 'a': case 'A': // add an entry
                    action = 'a';
                    if (++i >= args.length ||
                        args[i].startsWith("")) {
                        System.out.println(rb.getString(strings[5]));
                        printUsage();
                        System.exit(0);
                    }
                    principal = args[i];
                    // The password is optional. The next argument is consumed only if it exists
                    // and fails the option-prefix test; otherwise i stays put and the loop reads
                    // that argument as the next option.
                    if (i + 1 >= args.length ||
                        args[i+1].startsWith("")) {
                        password = null;
                    } else {
                        password = args[++i];
                    }
                    break;
                // Any other letter prints the usage and exits with status 0, even after earlier
                // options were recorded.
                default:
                    printUsage();
                    System.exit(0);
                }
            }
        }
    }

    /**
     *  Adds a key to the local keytab and generates
     *  its current key using the password supplied
     *  on the command line, or prompted for
     */
    void addKey() {
        PrincipalName pName = null;
        PropertyResource rb =
            PropertyResource.getGeneralInstance();

        // parse and normalize the principal name
        // using the default realm, if necessary
        try {
            // A name without a realm gets the configured default realm, so the stored entry always
            // carries a realm. A parse failure exits with status 1.
            pName = new PrincipalName(principal);
            if (pName.getRealm() == null) {
                pName.setRealm(Config.getInstance().getDefaultRealm());
            }
        } catch (KrbException e) {
            System.out.println(rb.getFormattedString
                               (strings[18],
                                new String[] {principal}));
            System.exit(1);
        }

        // Ask for a password to use if we weren't
        // given one on the command line.
        if (password == null) {
            try {
                System.out.println(rb.getFormattedString
                                   (strings[19],
                                    new String[] {pName.toString()}));
                System.out.flush();

                char[] givenPassword = Password.readPassword(System.in);
                // Starts from an empty string so that a null from readPassword still hands
                // addEntry a non-null password.
                password = "";
                if (givenPassword != null) {
                    password = new String(givenPassword);
                }
            } catch (IOException e) {
                System.out.println(rb.getString(strings[22]));
                System.exit(1);
            }
        }

        // create the entry and generate its keys
        try {
            // addEntry changes only the in-memory table; the file changes only when save succeeds,
            // and the success messages print only after both calls return.
            keyTab.addEntry(pName, password);
            keyTab.save();
            System.out.println(rb.getString(strings[21]));
            System.out.println(rb.getFormattedString
                               (strings[23],
                                new String[]{principal}));
        } catch (KrbCryptoException e) {
            // Key generation failures exit with status 1, so no partial save follows.
            e.printStackTrace();
            System.out.println(rb.getFormattedString
                               (strings[20],
                                new String[]{principal}));
            System.exit(1);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(rb.getFormattedString
                               (strings[17],
                                new String[] {principal}));
            System.exit(1);
        }
    }

    /**
     *  Lists the name and all of the
     *  entries of the key table
     */
    void listEntries() {
        PropertyResource rb =
            PropertyResource.getGeneralInstance();

        KeyTabEntry[] entries =
            keyTab.getEntries();

        // A null or empty entry array prints the "no entries" message with the keytab name and
        // returns early.
        if (entries == null || entries.length <= 0) {
            System.out.println(rb.getFormattedString
                               (strings[24],
                                new String[]{KeyTab.tabName()}));
            return;
        }

        // The header is formatted with the entry count and KeyTab.tabName().
        System.out.println(rb.getFormattedString
                           (strings[25],
                            new Object[]{new Integer(entries.length),
                                         KeyTab.tabName()}));

        for (int i = 0; i < entries.length; i++) {
            int kvno = 0;
            // Prefers the version number stored in the key itself and falls back to the entry's
            // own version field when the entry has no key.
            if (entries[i].getKey() != null)
                kvno = entries[i].getKey().getKeyVersionNumber();
            else kvno = entries[i].getKeyVersion();
            String service =
                entries[i].getService().toString();
            System.out.println(rb.getFormattedString
                               (strings[26],
                                new Object[]{new Integer(kvno),
                                             service}));
        }
        return;
    }

    /**
     *  Deletes the entry for the given principal
     *  from the local key table
     */
    void deleteEntry() {
        PrincipalName pName = null;
        PropertyResource rb =
            PropertyResource.getGeneralInstance();

        try {
            // Realm defaulting matches addKey, so an entry added under a realm-less name can be
            // deleted with the same name.
            pName = new PrincipalName(principal);
            if (pName.getRealm() == null) {
                pName.setRealm(Config.getInstance().getDefaultRealm());
            }

            BufferedReader in;
            String goAdmin;

            // verify that the user wants to delete the entry
            in = new BufferedReader
                (new InputStreamReader(System.in));
            System.out.println
                (rb.getFormattedString(strings[16],
                                       new String[]{pName.toString(),
                                                    KeyTab.tabName(),
                                                    strings[10]}));
            System.out.flush();
            goAdmin = in.readLine();

            if (!(goAdmin.equalsIgnoreCase("") ||
                  goAdmin.equalsIgnoreCase(strings[11]))) {
                System.exit(0);
            }

        } catch (KrbException e) {
            System.out.println(rb.getFormattedString
                               (strings[13],
                                new String[]{e.toString()}));
            System.exit(1);
        } catch (IOException e) {
            System.out.println(rb.getFormattedString
                               (strings[15],
                                new String[]{e.toString()}));
            System.exit(1);
        }

        // Runs after the try block; pName is set here because every failure above exits. The
        // removal stays in memory until save succeeds.
        keyTab.deleteEntry(pName);
        try {
            keyTab.save();
        } catch (IOException e) {
            System.out.println(rb.getFormattedString
                               (strings[14],
                                new String[] {e.toString()}));
            System.exit(1);
        }
        // The success message prints only after save returns without an IOException.
        System.out.println(rb.getString(strings[12]));
    }

    /**
     *  Merges two given key tables
     */
    void mergeKeyTabs() {
        PropertyResource rb =
            PropertyResource.getGeneralInstance();

        try {
            // Loads the source table's entries fresh from sourcePath, independent of the keyTab
            // field.
            KeyTabEntry[] oldEntries =
                KeyTab.loadKeyTabFile
                (new File(sourcePath)).getEntries();
            KeyTab newKeyTab =
                KeyTab.loadKeyTabFile
                (new File(keyTabPath));
            // Each source entry is added to the target table in memory, and the file is written
            // once afterwards by save.
            for (KeyTabEntry entry: oldEntries)
                newKeyTab.addEntry(entry);
            newKeyTab.save();
        } catch (IOException e) {
            // Any read or write failure prints the stack trace and the message, then exits with
            // status 1 before the success messages.
            e.printStackTrace();
            System.out.println(rb.getFormattedString
                               (strings[28],
                                new String[] {e.toString()}));
            System.exit(1);
        }
        // Reports both paths in the order source, target.
        System.out.println(rb.getFormattedString
                           (strings[29],
                            new String[] {sourcePath, keyTabPath}));
        System.out.println(rb.getString(strings[27]));
    }

    /**
     *  Prints the syntax reference to the standard output
     */
    void printUsage() {
        PropertyResource rb = PropertyResource.getGeneralInstance();
        String text = strings[42];

        // The pattern at strings[43] receives seven values in a fixed order; changing the order of
        // this array changes which value fills which placeholder.
        System.out.println(rb.getFormattedString
                           (strings[43],
                            new String[]
                            {text,
                             strings[44],
                             strings[38],
                             strings[39],
                             strings[40],
                             strings[37],
                             strings[41]}));
    }
}
