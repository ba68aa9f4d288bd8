// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record.ctypes;

import com.ibm.record.BasicRecordAttributes;

/** Attributes of C-language records: integers are written big-endian. */
public class CLanguageRecordAttributes extends BasicRecordAttributes {
}
