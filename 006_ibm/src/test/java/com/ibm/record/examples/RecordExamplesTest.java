/*
 * Runs each record example's main through reflection with System.out redirected into a buffer,
 * then checks the printed text for expected fragments. The run helper is shared by every test but
 * one, which builds a delimited record directly. The order in run matters: save System.out,
 * replace it, invoke main, then restore it in a finally block. Any output containing "Exception"
 * fails the test, even if main returned normally.
 */
package com.ibm.record.examples;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.VariableLengthRecordType;
import com.ibm.record.examples.variableLength.DelimRecTest;
import com.ibm.record.examples.variableLength.DelimSubRecTest;
import com.ibm.record.examples.variableLength.DelimiterRecordType;
import com.ibm.record.examples.variableLength.LengthPrefixTest;
import com.ibm.record.examples.variableLength.VariableLengthDelimitedString;

/** Runs each record example's main and checks what it prints. */
class RecordExamplesTest {

    static String run(Class<?> example) throws Exception {
        Method main = example.getMethod("main", String[].class);
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            // The cast to Object makes the empty array the single argument to main. Left as a
            // String[], Method.invoke would spread it as varargs and call main with zero
            // arguments.
            main.invoke(null, (Object) new String[0]);
        } finally {
            // Restoring in finally means a main that throws cannot leave later tests printing into
            // this buffer.
            System.setOut(out);
        }
        String printed = buf.toString("UTF-8");
        // An example that prints an exception instead of throwing still fails here, and the
        // captured text becomes the failure message.
        assertFalse(printed.contains("Exception"), printed);
        return printed;
    }

    @Test
    void initTestPrintsInitialNamesSetAgesAndTheOverlayFill() throws Exception {
        String out = run(InitTest.class);
        assertTrue(out.contains("Harry\t\t\t8"));
        assertTrue(out.contains("Chris\t\t\t69"));
        assertTrue(out.contains("EmployeeAge: 43"));
    }

    @Test
    void oneDimArrayColumnTestPrintsNamesAndAges() throws Exception {
        assertTrue(run(OneDimArrayColumnTest.class).contains("Peter\t\t\t29"));
    }

    @Test
    void nDimArrayTestsSwapLastAndMaidenNames() throws Exception {
        for (Class<?> example : new Class<?>[] {NDimArrayTest.class, NDimArrayColumnTest.class}) {
            // The marker splits the output into the text before the swap (halves[0]) and after it
            // (halves[1]). If the marker is missing, halves has one element and halves[1] throws.
            String[] halves = run(example).split("After Interchanging");
            assertTrue(halves[0].contains("Harry\t\t\tSmith\t\t\tPatty\t\t\tTaylor\t\t\tElliot\t\t\tSt."));
            assertTrue(halves[0].contains("34\t\t\t37"));
            assertTrue(halves[1].contains("Harry\t\t\tTaylor\t\t\tPatty\t\t\tSmith\t\t\tElliot\t\t\tSt."));
        }
    }

    @Test
    void delimRecTestPackagesAndReadsBackTheChangedBytes() throws Exception {
        String out = run(DelimRecTest.class);
        assertTrue(out.contains("One/Two/Three%"));
        // The read-back lines show the first field with its first character changed to H, followed
        // by the other two fields unchanged.
        assertTrue(out.contains("\nHne\nTwo\nThree"));
    }

    @Test
    void delimitersAreStillWrittenAfterReadingBytesWithoutThem() throws Exception {
        VariableLengthRecordType type = new DelimiterRecordType('%');
        type.addField(new Field(new VariableLengthDelimitedString(), "f"));
        DynamicRecord rec = new DynamicRecord(type);
        // These bytes carry no delimiters, yet after setting the field, getBytes still ends with
        // the '/' field delimiter and the '%' record terminator.
        rec.setBytes("One".getBytes("US-ASCII"));
        rec.setObject("f", "Two");
        assertEquals("Two/%", new String(rec.getBytes(), "US-ASCII"));
    }

    @Test
    void delimSubRecTestPackagesTheNestedRecord() throws Exception {
        String out = run(DelimSubRecTest.class);
        assertTrue(out.startsWith("One Gumby/Pokey/Wallace/Grommit Three%"));
        assertTrue(out.contains("|Gumby|\n|Pokey|\n|Wallace|\n|Grommit|"));
    }

    @Test
    void lengthPrefixTestPrefixesEachFieldAndTheRecord() throws Exception {
        String out = run(LengthPrefixTest.class);
        // The 27 bytes are a 4-byte record prefix plus three prefixed fields: (4+3)+(4+3)+(4+5) =
        // 23, and 23 + 4 = 27.
        assertTrue(out.contains("Record bytes (27):"));
        // 00 00 00 17 is 23, the record length without its own prefix. Next comes the 3-byte
        // length of the first field, then that field's bytes.
        assertTrue(out.contains("00 00 00 17 00 00 00 03 4F 6E 65"));
        assertTrue(out.contains("\nHne\nTwo\nThree"));
    }
}
