/*
 * Runs the extract tool's main class, ConfigXmlReader, in a separate JVM against the example
 * directory and checks its console output and the CSV files it writes. Each test calls run, which
 * starts the child in a fresh temporary working directory, closes its input, and stores the merged
 * output in console and the exit status in exitCode. Tests that vary the setup first call config
 * for an edited copy of ExtractConfig.xml, or point directory at an edited LDIF. Error cases still
 * expect exit code 0, so a failure shows only as a message code and a missing output file.
 */
package com.ibm.security.modeling.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the extract tool as its README does, in a JVM of its own, against the example directory
 * of the stand-in identity server.
 */
class ExtractToolTest {

	/**
	 * A relative path resolves against the test JVM's working directory, so the tests must start
	 * where the example folder exists.
	 */
	static final Path EXAMPLE = Path.of("example").toAbsolutePath();

	/**
	 * With JUnit's default per-method lifecycle, every test gets a new instance and a new
	 * temporary directory, so files never leak between tests; two runs inside one test share it.
	 */
	@TempDir
	Path dir;

	String console;
	int exitCode;
	/**
	 * Reassigned by the LDIF tests before run; the new instance per test restores the default.
	 */
	Path directory = EXAMPLE.resolve("directory.ldif");

	/**
	 * Uses the java binary and class path of the test JVM, so the child runs the same classes; it
	 * blocks until the child exits.
	 */
	void run(String config, String user, String password) throws Exception {
		// REPLACE_EXISTING lets one test call run twice; without it the second copy throws
		// FileAlreadyExistsException.
		Files.copy(EXAMPLE.resolve("log4j.properties"), dir.resolve("log4j.properties"), StandardCopyOption.REPLACE_EXISTING);
		List<String> cmd = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Ditim.directory=" + directory, "-DITIM_DATA_DIR=" + EXAMPLE.resolve("itimdata"),
				"-cp", System.getProperty("java.class.path"), ConfigXmlReader.class.getName(), config,
				"-itimUserName=" + user, "-itimPassword=" + password, "-OutputDir=" + dir.resolve("out")));
		// Merging stderr into stdout means one read collects both, and the child cannot stall on
		// an unread error pipe.
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing stdin gives the child end of input at once, so any prompt reads no answer
		// instead of hanging the test.
		p.getOutputStream().close();
		// Reads until the child closes its output; this must come before waitFor, or a full pipe
		// could block both processes.
		console = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		exitCode = p.waitFor();
	}

	/**
	 * Throws if the file is missing, so tests expecting no output use Files.exists instead.
	 */
	String file(String name) throws Exception {
		return new String(Files.readAllBytes(dir.resolve("out").resolve(name)), StandardCharsets.UTF_8);
	}

	@Test
	void extractWritesTheSchemaAndDataImportFiles() throws Exception {
		run(EXAMPLE.resolve("ExtractConfig.xml").toString(), "admin", "secret");
		assertEquals(0, exitCode);
		assertTrue(console.contains("SMEXT0004I"), console);
		String schema = file("Import_Schema_Session.csv");
		assertTrue(schema.contains("\"" + ConfigData.ATTRIBUTE_UID_PREFIX + "Department\",\"Department\",\"Department number\",\"String\",\"UserAnalysis\",\"UserDisplay1\","), schema);
		assertTrue(schema.contains("\"Acme identity server\",\"People, roles and services of Acme\",\"ACME\","), schema);
		// The expected lines are joined by plain newline characters, so this needs LF line ends in
		// the written file.
		assertTrue(schema.contains("#Define Role Type\nRole Type,\nApplication,\nBusiness,"), schema);
		String data = file("Import_Data_Session.csv");
		assertTrue(data.contains("\"bob\",\"ou=Finance,o=Acme,ou=acme,dc=com\",\"D200\",\"Accountant\","), data);
		assertTrue(data.contains("\"ou=Finance,o=Acme,ou=acme,dc=com\",\"Finance\",\"\",\"o=Acme,ou=acme,dc=com\","), data);
		// The two trailing commas mean the last two columns of this role row are empty.
		assertTrue(data.contains("\"errolename=Sales Rep,ou=Sales,o=Acme,ou=acme,dc=com\",\"alice\",\"Static\",\"Sales Rep\",\"low\",\"Business\",\"Sells\",,"), data);
		assertTrue(data.contains("\"1\",\"errolename=Buyer,ou=Finance,o=Acme,ou=acme,dc=com\",\"errolename=Sales Rep,ou=Sales,o=Acme,ou=acme,dc=com\",\"sell-buy\","), data);
		assertTrue(data.contains("\"carol\",\"errolename=Sales Rep,ou=Sales,o=Acme,ou=acme,dc=com\","), data);
		assertTrue(data.contains("\"alice\",\"errolename=System Administrator,ou=systemRoles,ou=acme,dc=com\""), data);
		assertTrue(data.contains("\"erservicename=CRM,ou=Sales,o=Acme,ou=acme,dc=com::crm-users::CRMGroup\",\"Users of the CRM\",\"crm-users\","), data);
		assertTrue(data.contains("\"uid=alice,ou=Sales,o=Acme,ou=acme,dc=com\",\"erservicename=CRM,ou=Sales,o=Acme,ou=acme,dc=com::crm-users::CRMGroup\""), data);
	}

	@Test
	void aWrongPasswordEndsWithTheLoginMessage() throws Exception {
		run(EXAMPLE.resolve("ExtractConfig.xml").toString(), "admin", "wrong");
		// A rejected login still exits with 0; SMEXT0001E and the absent data file are the only
		// signs.
		assertEquals(0, exitCode);
		assertTrue(console.contains("SMEXT0001E"), console);
		assertFalse(Files.exists(dir.resolve("out").resolve("Import_Data_Session.csv")));
	}

	@Test
	void aUserWhoIsNoAdministratorIsTurnedAway() throws Exception {
		run(EXAMPLE.resolve("ExtractConfig.xml").toString(), "bob", "secret");
		assertEquals(0, exitCode);
		assertTrue(console.contains("SMEXT0002E"), console);
		assertFalse(Files.exists(dir.resolve("out").resolve("Import_Data_Session.csv")));
	}

	@Test
	void existingImportFilesAreKeptWhenTheOverwriteQuestionGetsNoAnswer() throws Exception {
		run(EXAMPLE.resolve("ExtractConfig.xml").toString(), "admin", "secret");
		// Overwrites the first run's output, so the second run meets existing files; with stdin
		// closed, the overwrite prompt gets no answer and the text must stay unchanged.
		Files.write(dir.resolve("out").resolve("Import_Data_Session.csv"), "kept".getBytes(StandardCharsets.UTF_8));
		run(EXAMPLE.resolve("ExtractConfig.xml").toString(), "admin", "secret");
		assertEquals(0, exitCode, console);
		assertEquals("kept", file("Import_Data_Session.csv"));
	}

	/**
	 * @return a copy of the example configuration with one text replaced
	 */
	String config(String text, String replacement) throws Exception {
		Path config = dir.resolve("ExtractConfig.xml");
		// Plain copy without REPLACE_EXISTING: a second config call in the same test would throw.
		// The DTD sits beside the edited copy as it does beside the original.
		Files.copy(EXAMPLE.resolve("ExtractConfig.dtd"), dir.resolve("ExtractConfig.dtd"));
		// String.replace changes every occurrence of text, not only the first.
		Files.write(config, new String(Files.readAllBytes(EXAMPLE.resolve("ExtractConfig.xml")), StandardCharsets.UTF_8)
				.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
		return config.toString();
	}

	@Test
	void aSearchScopedToAnOrganizationalUnitKeepsItsPeopleAndRoles() throws Exception {
		// Switches the scope value from Default to OrgContainer and adds the container ou=Sales.
		run(config("<Value>Default</Value>", "<Value>OrgContainer</Value><OrgContainer>ou=Sales</OrgContainer>"), "admin", "secret");
		assertTrue(console.contains("SMEXT0004I"), console);
		String data = file("Import_Data_Session.csv");
		assertTrue(data.contains("\"carol\",\"ou=Sales,o=Acme,ou=acme,dc=com\""), data);
		// Bob and the Buyer role both belong to Finance, outside the chosen scope, so neither may
		// appear.
		assertFalse(data.contains("bob"), data);
		assertFalse(data.contains("errolename=Buyer"), data);
	}

	@Test
	void aScopeNamingNoOrganizationalUnitEndsWithErrors() throws Exception {
		// An organizational unit that matches nothing must yield both error codes.
		run(config("<Value>Default</Value>", "<Value>OrgContainer</Value><OrgContainer>ou=Nowhere</OrgContainer>"), "admin", "secret");
		assertTrue(console.contains("SMEXT0009E") && console.contains("SMEXT0003E"), console);
	}

	@Test
	void anEmptyRoleOwnerIsLeftOut() throws Exception {
		// Adds an empty Role-Owner just before the closing root tag; the run must still complete
		// with SMEXT0004I.
		run(config("</ExtractConfig>", "<Role><Role-Owner/></Role></ExtractConfig>"), "admin", "secret");
		assertTrue(console.contains("SMEXT0004I"), console);
	}

	@Test
	void aConfigurationFailingItsDtdEndsTheTool() throws Exception {
		// Deleting the PersonUID element makes the file fail validation, so the tool stops before
		// writing the schema file.
		run(config("<PersonUID>uid</PersonUID>", ""), "admin", "secret");
		assertEquals(0, exitCode);
		assertTrue(console.contains("SMEXT0008E"), console);
		assertFalse(Files.exists(dir.resolve("out").resolve("Import_Schema_Session.csv")));
	}

	@Test
	void aQuoteInAServiceDescriptionIsExtracted() throws Exception {
		// The edited LDIF goes into the temporary directory; the apostrophe must come through
		// unchanged inside the double-quoted CSV fields.
		directory = dir.resolve("directory.ldif");
		Files.write(directory, new String(Files.readAllBytes(EXAMPLE.resolve("directory.ldif")), StandardCharsets.UTF_8)
				.replace("description: Customer relations", "description: Customer's relations").getBytes(StandardCharsets.UTF_8));
		// With services treated as permissions, the service shows up in both the schema and the
		// data file.
		run(config("<ServiceAsPermission>false</ServiceAsPermission>", "<ServiceAsPermission>true</ServiceAsPermission>"), "admin", "secret");
		assertTrue(console.contains("SMEXT0004I"), console);
		String schema = file("Import_Schema_Session.csv");
		assertTrue(schema.contains("\"CRM\",\"Customer's relations\",\"erservicename=CRM,ou=Sales,o=Acme,ou=acme,dc=com\","), schema);
		String data = file("Import_Data_Session.csv");
		assertTrue(data.contains("\"erservicename=CRM,ou=Sales,o=Acme,ou=acme,dc=com\",\"Customer's relations\",\"CRM\","), data);
	}

	@Test
	void aSecondIdentitySourceGetsTheRolesSystemGroupsAndPolicies() throws Exception {
		// Inserts an HR identity source after each closing IdentitySource tag; every checked
		// section header must then name HR.
		run(config("</IdentitySource>", "</IdentitySource><IdentitySource><Source-UID>HR</Source-UID><Source-Name>HR</Source-Name>"
				+ "<Source-Description>People of HR</Source-Description><PersonUID>uid</PersonUID></IdentitySource>"), "admin", "secret");
		assertTrue(console.contains("SMEXT0004I"), console);
		String data = file("Import_Data_Session.csv");
		assertTrue(data.contains("#Role,\"HR\""), data);
		assertTrue(data.contains("#Permission,\"HR\""), data);
		assertTrue(data.contains("#Separation of Duty Policy,\"HR\""), data);
	}

	@Test
	void aDirectoryWithoutServicesStillGetsTheSystemGroups() throws Exception {
		directory = dir.resolve("directory.ldif");
		// Renames the service object class on each line ending in LF, so no entry is a service
		// item; alice's system role membership must still be written.
		Files.write(directory, new String(Files.readAllBytes(EXAMPLE.resolve("directory.ldif")), StandardCharsets.UTF_8)
				.replace("objectClass: erServiceItem\n", "objectClass: erRetiredServiceItem\n").getBytes(StandardCharsets.UTF_8));
		run(EXAMPLE.resolve("ExtractConfig.xml").toString(), "admin", "secret");
		assertTrue(console.contains("SMEXT0004I"), console);
		String data = file("Import_Data_Session.csv");
		assertTrue(data.contains("\"alice\",\"errolename=System Administrator,ou=systemRoles,ou=acme,dc=com\""), data);
	}
}
