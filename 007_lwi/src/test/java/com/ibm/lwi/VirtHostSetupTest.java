/*
 * Runs VirtHostSetup.main on an existing virtual-host file and a port file in a temporary folder.
 * It then checks the file written under conf/admin and the system property that records its
 * absolute path.
 */
package com.ibm.lwi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VirtHostSetupTest {

    @TempDir
    Path dir;

    @Test
    void writesAdminEntriesAndWildcardOverTheWebContainerPorts() throws Exception {
        Path existing = dir.resolve("vhost.properties");
        Files.writeString(existing, "/shop=*:9080\n/*=*:9080\n");
        Path cfw = dir.resolve("cfw.properties");
        Files.writeString(cfw, "com.ibm.rcp.channelframework.channel.port.https=9443\n");
        // These properties must be set before main runs, because AdminSetup.getConfDir reads the
        // folder from them and creates its admin sub-folder.
        System.setProperty(AdminSetup.CONF_DIR_PROPERTY, dir.resolve("conf").toString());
        System.setProperty(AdminSetup.WEBCONTAINER_PORT_PROPERTY, "9080");
        System.setProperty(VirtHostSetup.CFWPORT_FILE, cfw.toString());

        VirtHostSetup.main(new String[] {existing.toString()});

        Path written = dir.resolve("conf/admin/lwivirtualhost.properties");
        assertEquals(written.toFile().getAbsolutePath(), System.getProperty(VirtHostSetup.EXISTING_VH_PROPERTY));
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(written.toFile())) {
            p.load(in);
        }
        // An entry that is not the wildcard is copied unchanged.
        assertEquals("*:9080", p.getProperty("/shop"));
        assertEquals("1000", p.getProperty("/LWIApplication"));
        assertEquals("1000", p.getProperty("/LWIDeploy"));
        // The wildcard combines the web-container port, 9080, with the https port, 9443, read from
        // the port file.
        assertEquals("*:[9080,9443]", p.getProperty("/*"));
    }
}
