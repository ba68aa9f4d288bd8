package com.ibm.lwi.cli;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * A command-line handler: start runs the command line and returns its exit code.
 */
public abstract class CmdHandler {

    public abstract int start(String[] args);

    /**
     * Loads a properties file into the system properties.
     * @return the number of properties loaded, 0 if the file cannot be read
     */
    public int handleProperties(String fileName) {
        Properties props = new Properties();
        try {
            InputStream in = new FileInputStream(fileName);
            try {
                props.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.getLogger(CmdHandler.class.getPackage().getName())
                .severe(Utils.getMessage("ALR1617E_PROP_FILE_FAILED", fileName, e));
            return 0;
        }
        System.getProperties().putAll(props);
        return props.size();
    }
}
