/*
 * Runs the LoggingTest demo with a capturing handler on its logger. It checks for FINER entry and
 * return records, exactly one SEVERE record for the thrown exception, and no record naming
 * TraceExclude.
 */
package com.ibm.security.modeling.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.security.modeling.logging.test.LoggingTest;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/**
 * Runs the tracing demo on the woven classes and looks at the trace records.
 */
class MethodTraceAspectTest {

	@Test
	void wovenCodeTracesEntryExitAndCaughtExceptions() {
		Logger logger = Logger.getLogger(LoggingTest.class.getName());
		List<String> records = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord r) {
				// Each record becomes its level, method, message and first parameter, e.g. FINER
				// mytest ENTRY {0} [hello, 20], which the assertions match exactly.
				records.add(r.getLevel() + " " + r.getSourceMethodName() + " " + r.getMessage()
						+ (r.getParameters() == null ? "" : " " + r.getParameters()[0]));
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// Entry and return records are FINER, so the logger must admit that level. The finally
		// block removes the handler and resets the level to null, so the logger inherits again
		// even if main throws.
		logger.setLevel(Level.FINER);
		logger.addHandler(handler);
		try {
			LoggingTest.main(new String[0]);
		} finally {
			logger.removeHandler(handler);
			logger.setLevel(null);
		}
		assertTrue(records.contains("FINER mytest ENTRY {0} [hello, 20]"), records.toString());
		assertTrue(records.contains("FINER mytest RETURN {0} in mytest"), records.toString());
		assertTrue(records.contains("FINER newtest ENTRY"), records.toString());
		assertEquals(1, records.stream().filter(r -> r.startsWith("SEVERE") && r.contains("I am trowing this exception")).count());
		assertTrue(records.stream().noneMatch(r -> r.contains("TraceExclude")), "excluded methods are not traced");
	}
}
