/*
 * Drives AuditHelper end to end through its text file emitter and checks the audit file left in a
 * temporary folder. The config builder supplies the properties each call needs. auditLines reads
 * back the single log file the emitter is expected to write, or an empty list when there is none.
 * The tests cover one event of each kind, auditing switched off, settings loaded from the
 * repository root, and the emitter's rejection of bad or missing settings.
 */
package com.ibm.security.ess.authn.audit;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.security.ess.authn.audit.emitter.ICARSEmitterProperties;
import com.ibm.security.ess.authn.audit.emitter.impl.CARSTextFileEmitterImpl;
import com.ibm.security.ess.authn.audit.event.AuditHelper;
import com.ibm.security.ess.authn.audit.event.AuthnEvent;
import com.ibm.security.ess.authn.audit.event.CredentialMappingEventAction;
import com.ibm.security.ess.authn.audit.exception.AuditException;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AuditHelperTest {

    /**
     * The field is not static, so JUnit gives each test a fresh empty folder and the file read
     * back holds only that test's lines.
     */
    @TempDir
    Path dir;

    /**
     * doAudit switches auditing on or off. The file location and prefix are what the emitter
     * needs, and the application name is expected to appear in each written event.
     */
    private Properties config(String doAudit) {
        Properties p = new Properties();
        p.setProperty("doAudit", doAudit);
        p.setProperty(ICARSEmitterProperties.AUDIT_FILE_LOCATION, dir.toString());
        p.setProperty(ICARSEmitterProperties.AUDIT_FILE_PREFIX, "ess");
        p.setProperty("SourceComponentID.application", "testapp");
        return p;
    }

    private List<String> auditLines() throws Exception {
        // With the prefix ess, the first file is expected as ess_audit0.log. A missing file means
        // nothing was audited.
        Path file = dir.resolve("ess_audit0.log");
        return Files.exists(file) ? Files.readAllLines(file) : new ArrayList<String>();
    }

    @Test
    void eachEventKindIsOneXmlLine() throws Exception {
        Properties p = config("true");
        AuditHelper.auditAuthnSuccess("src", "uid=alice", "alice", "realm1", AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME, null, p);
        AuditHelper.auditAuthnFailure("src", null, "bob", "realm1", AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA, null, "badToken", p);
        AuditHelper.auditWSFedRSTRSuccessEvent("src", "LtpaToken2", "http://target/app", ".example.org", true, -1, null, p);
        AuditHelper.auditCredentialSuccess("src", "alice", "uid=alice", "realm1", CredentialMappingEventAction.QUERY,
                new ArrayList<String>(Arrays.asList("cred1", "cred2")), p);
        List<String> lines = auditLines();
        // Four calls give four lines, so each event is written as exactly one line of XML.
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).startsWith("<CommonBaseEvent"));
        assertTrue(lines.get(0).contains("IBM_SECURITY_AUTHN") && lines.get(0).contains("useridPwd")
                && lines.get(0).contains("SUCCESSFUL") && lines.get(0).contains("testapp"));
        assertTrue(lines.get(1).contains("tokenLTPA") && lines.get(1).contains("UNSUCCESSFUL") && lines.get(1).contains("badToken"));
        assertTrue(lines.get(2).contains("IBM_SECURITY_WSFEDERATION") && lines.get(2).contains("http://target/app"));
        assertTrue(lines.get(3).contains("IBM_SECURITY_CRED_QUERY") && lines.get(3).contains("cred2") && lines.get(3).contains("query"));
    }

    @Test
    void nothingIsWrittenWhenAuditingIsOff() throws Exception {
        // With doAudit false no file may be created, which auditLines reports as an empty list.
        AuditHelper.auditAuthnSuccess("src", "uid=alice", "alice", "realm1", 0, null, config("false"));
        assertTrue(auditLines().isEmpty());
    }

    @Test
    void configurationFileUnderRepositoryRoot() throws Exception {
        Path authn = Files.createDirectories(dir.resolve("ibmess/authn"));
        try (FileOutputStream out = new FileOutputStream(authn.resolve("AuditConfig.properties").toFile())) {
            config("true").store(out, null);
        }
        // The overload called next takes no Properties, so it has to find
        // ibmess/authn/AuditConfig.properties below the folder named by was.repository.root.
        System.setProperty("was.repository.root", dir.toString());
        AuditHelper.auditAuthnSuccess("src", "uid=carol", "carol", "realm1", 0, "trail-1");
        List<String> lines = auditLines();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("trail-1") && lines.get(0).contains("carol"));
    }

    @Test
    void emitterRejectsBadSettings() {
        Properties p = config("true");
        // A non-numeric size and a missing prefix each make the constructor fail, with different
        // message keys.
        p.setProperty(ICARSEmitterProperties.AUDIT_FILE_SIZE, "big");
        AuditException e = assertThrows(AuditException.class, () -> new CARSTextFileEmitterImpl(p));
        assertEquals("cba_ce_invalid_property_value", e.getMessageKey());
        Properties q = config("true");
        q.remove(ICARSEmitterProperties.AUDIT_FILE_PREFIX);
        e = assertThrows(AuditException.class, () -> new CARSTextFileEmitterImpl(q));
        assertEquals("cba_ce_missing_property", e.getMessageKey());
    }
}
