package com.ibm.lwi.security.rolemap.file;

import com.ibm.lwi.security.exceptions.RoleMappingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * One mapping file: each key maps to a comma separated list of values. A file that does not exist
 * reads as empty and is created when the table is stored. With caseInsensitive the keys are kept
 * and looked up in lower case.
 */
class PropTable {

    private final String header;

    private final boolean caseInsensitive;

    private final Properties table = new Properties();

    private File file;

    /** lastModified of the file when it was last read or stored, 0 if it did not exist */
    private long timestamp;

    PropTable(String header, boolean caseInsensitive) {
        this.header = header;
        this.caseInsensitive = caseInsensitive;
    }

    private String key(String key) {
        return caseInsensitive && key != null ? key.toLowerCase() : key;
    }

    void readPropFile(File file) throws RoleMappingException {
        this.file = file;
        table.clear();
        timestamp = file.lastModified();
        if (!file.exists()) {
            return;
        }
        Properties read = new Properties();
        try {
            InputStream in = new FileInputStream(file);
            try {
                read.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RoleMappingException(Utils.getMessage("FILE_READ_FAILED", file, e));
        }
        for (String name : read.stringPropertyNames()) {
            table.setProperty(key(name), read.getProperty(name));
        }
    }

    void storeTable() throws RoleMappingException {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                table.store(out, header);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RoleMappingException(Utils.getMessage("FILE_STORE_FAILED", file, e));
        }
        timestamp = file.lastModified();
    }

    boolean isOutOfDate() {
        return file.lastModified() != timestamp;
    }

    Enumeration getAllKeys() {
        return table.keys();
    }

    String[] getValuesForKey(String key) {
        String values = key == null ? null : table.getProperty(key(key));
        if (values == null) {
            return null;
        }
        return values.length() == 0 ? new String[0] : values.split(",");
    }

    void updateKey(String key, String[] values) {
        StringBuilder joined = new StringBuilder();
        for (int index = 0; index < values.length; index++) {
            joined.append(index > 0 ? "," : "").append(values[index]);
        }
        table.setProperty(key(key), joined.toString());
    }

    void clear() {
        table.clear();
    }
}
