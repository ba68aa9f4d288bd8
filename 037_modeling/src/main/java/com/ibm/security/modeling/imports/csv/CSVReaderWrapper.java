/*
 * Opens a CSV file with a caller-chosen encoding and reads it row by row through opencsv's
 * CSVReader, using the delimiter and escape settings from the configuration service and falling
 * back to the ConfigParameter defaults when a setting is blank. The constructor checks the
 * configuration and opens the file. readNext then pads short rows to a section's column count and
 * counts the rows read. deleteCSVFile closes the reader and removes the file, so it must be the
 * last call.
 */
package com.ibm.security.modeling.imports.csv;

import au.com.bytecode.opencsv.CSVReader;

import com.ibm.security.modeling.config.ConfigParameter;
import com.ibm.security.modeling.config.ConfigurationService;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This is a wrapper class for CSVReader. It can check and default the delimiter
 * and escape sequence characters.
 * </p>
 * 
 * @see {@link au.com.bytecode.opencsv.CSVReader}
 * 
 */
public class CSVReaderWrapper {

	/**
	 * Created once in the constructor over the whole file; each readNext advances it and
	 * deleteCSVFile closes it.
	 */
	private CSVReader csvReader;

	/**
	 * the copyright notice.
	 */
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	/**
	 * Counts readNext calls, including the one that reaches end of file; it starts at 0, so it is
	 * 1 after the first row is read.
	 */
	private int currentPosition;

	static final Logger log = Logger.getLogger(CSVReaderWrapper.class.getName());

	private File file;

	/**
	 * <p>
	 * Creates new instance of CSVReaderWrapper class.
	 * </p>
	 * 
	 * @param file
	 * @param encodingSet
	 * @throws SecurityModelingException
	 */
	public CSVReaderWrapper(File file, String encodingSet)
			throws SecurityModelingException {
		this.currentPosition = 0;
		ConfigurationService cfgService = ConfigurationService.getInstance();
		String delimiter = cfgService
				.getStringValue(ConfigParameter.CSV_FILE_DELIMITER);
		String escapeSeq = cfgService
				.getStringValue(ConfigParameter.CSV_FILE_ESCAPE_CHARACTER);

		this.file = file;

		// A null, empty or whitespace-only setting falls back to the parameter's default; later
		// only the first character of the resulting string reaches the reader.
		if (delimiter == null || delimiter.trim().length() == 0) {
			log.logp(
					Level.WARNING,
					CSVReaderWrapper.class.getName(),
					"CSVReaderWrapper",
					"The CSV file delimiter specified in the property file securityModeling.properties is empty");
			delimiter = ConfigParameter.CSV_FILE_DELIMITER.getString();
			log.logp(
					Level.WARNING,
					CSVReaderWrapper.class.getName(),
					"CSVReaderWrapper",
					"Setting CSV file delimiter to default:\""
							+ delimiter + "\"");
		}
		// The escape setting gets the same blank check and fallback as the delimiter,
		// independently of it.
		if (escapeSeq == null || escapeSeq.trim().length() == 0) {
			log.logp(
					Level.WARNING,
					CSVReaderWrapper.class.getName(),
					"CSVReaderWrapper",
					"The CSV file escape sequence specified in the property file securityModeling.properties is empty");
			escapeSeq = ConfigParameter.CSV_FILE_ESCAPE_CHARACTER
					.getString();
			log.logp(
					Level.WARNING,
					CSVReaderWrapper.class.getName(),
					"CSVReaderWrapper",
					"Setting CSV file escapeSeq to default:\"" + escapeSeq + "\"");
		}

		// Whole strings are compared ignoring case, so a delimiter of "," with an escape of ","
		// throws before the file is opened.
		if (escapeSeq.compareToIgnoreCase(delimiter) == 0) {
			log.logp(
					Level.SEVERE,
					CSVReaderWrapper.class.getName(),
					"CSVReaderWrapper",
					"The delimiter and escape sequence specified in the property file securityModeling.properties cannot be same");
			throw new NonRecoverableImportException(
					"CSV_CONFIG_DUP_DELIMITER_ESCAP_SEQ", "com.ibm.security.modeling.i18n.msgs.PluginMessages");
		}

		FileInputStream fileStream = null;
		try {
			fileStream = new FileInputStream(this.file);
			// Only the first character of each setting is passed; opencsv's constructor takes
			// these as the separator and the quote character, in that order.
			csvReader = new CSVReader(new InputStreamReader(fileStream, encodingSet), delimiter.charAt(0),
					escapeSeq.charAt(0));
		} catch (UnsupportedEncodingException e) {
			log.logp(Level.SEVERE, this.getClass().getName(), "CSVReaderWrapper", "Encoding Set specified in the file is invalid");
			// The stream was opened before the reader failed, so it is closed here; a failure to
			// close is only logged and the import exception is still thrown.
			try {
				fileStream.close();
			} catch (IOException closeException) {
				log.logp(Level.WARNING, this.getClass().getName(), "CSVReaderWrapper", "Unable to close the CSV file");
			}
			throw new NonRecoverableImportException();
		} catch (FileNotFoundException e) {
			// FileInputStream throws this when the file is missing or cannot be opened; no stream
			// exists yet, so there is nothing to close.
			log.logp(Level.SEVERE, this.getClass().getName(), "CSVReaderWrapper", "Encoding Set specified in the file is invalid");
			throw new NonRecoverableImportException();
		}
	}

	/**
	 * <p>
	 * This method reads the next line from the CSV file and appends blank
	 * columns if it has fewer columns than expectedSectionColumnCount
	 * 
	 * @param expectedSectionColumnCount
	 * @return the columns of the next line, or null at the end of the file
	 * @throws IOException
	 */
	public String[] readNext(int expectedSectionColumnCount) throws IOException {
		String[] currentColumns;
		// Incremented before reading, so the count includes the final call that returns null.
		currentPosition++;
		currentColumns = csvReader.readNext();
		
		// Padding is skipped at end of file and when the count is negative, so -1 returns rows
		// exactly as read; longer rows are never trimmed. For example, a count of 4 and a row [a,
		// b] give [a, b, "", ""].
		if (currentColumns != null && expectedSectionColumnCount > -1) {
			if (expectedSectionColumnCount > currentColumns.length) {
				String[] withAppendedBlankColumns = new String[expectedSectionColumnCount];
				System.arraycopy(currentColumns, 0, withAppendedBlankColumns,
						0, currentColumns.length);

				for (int i = currentColumns.length; i < expectedSectionColumnCount; i++) {
					withAppendedBlankColumns[i] = "";
				}
				return withAppendedBlankColumns;
			}
		}
		return currentColumns;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * <p>
	 * Close the stream to the CSV file and delete the CSV file.
	 * </p>
	 */
	public void deleteCSVFile() {
		try {
			csvReader.close();
			// File.delete reports failure by returning false rather than throwing, so both
			// outcomes are only logged; an IOException from close skips the delete entirely.
			if (file.delete()) {
				log.logp(Level.INFO, this.getClass().getName(),
						"CSVReaderWrapper",
						"The temporary CSV file is deleted successfully");
			} else {
				log.logp(Level.INFO, this.getClass().getName(),
						"CSVReaderWrapper",
						"Unable to delete the temporary CSV file");
			}
		} catch (IOException e) {
			log.logp(Level.SEVERE, this.getClass().getName(),
					"CSVReaderWrapper", "Unable to close and delete the CSV file");
		}

	}
}
