// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

import java.nio.charset.Charset;

public class BasicRecordAttributes {

    private final String codePage = Charset.defaultCharset().name();

    public String getCodePage() {
        return codePage;
    }
}
