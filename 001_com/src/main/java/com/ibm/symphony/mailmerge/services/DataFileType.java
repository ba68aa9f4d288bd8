package com.ibm.symphony.mailmerge.services;

/**
 * This class describes details information about data file type.
 * The data file type is not the extension of file, it can describe differnt format
 * file, like Lotus Notes File, Lotus Notes Text File.
 *
 */
public class DataFileType {
    // Description about the format of the file.
	private String name = null;
	
	// All extensions for this kind of file, each extension is split by ";"
	private String extensions = null;
	
	// String array for all the extensions.
	private String[] extensionArray = null;
	
	/**
	 * Constructs the DataFileType with its name and extensions.
	 * @param name The user readable name.
	 * @param extensions The extensions, separated by ";".
	 */
	public DataFileType(String name, String extensions) {
		this.name = name;
		this.extensions = extensions;
		// When extensions is null the array stays null. split drops trailing empty entries, so
		// "txt;csv;" yields two extensions, while "txt;;csv" keeps an empty string between them.
		if (extensions != null)
			this.extensionArray = extensions.split(";");
	}
	
	/**
	 * Get user readable name for this data file type.
	 * @return Returns the user readable name.
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Get extensions for this file type (split by ";")
	 * @return Returns the extensions.
	 */
	public String getExtensions() {
		return this.extensions;
	}

	/**
	 * Tells whether a file extension (without the dot, e.g. "csv") is one of this type's
	 * extensions, given as "*.csv" or "csv"; case is ignored.
	 * @param extension The file extension.
	 * @return true if this type supports it.
	 */
	public boolean isSupport(String extension) {
		if (extension == null || extensionArray == null)
			return false;
		for (int i = 0; i < extensionArray.length; i++) {
			String ext = extensionArray[i].trim();
			if (ext.startsWith("*."))
				ext = ext.substring(2);
			if (ext.equalsIgnoreCase(extension))
				return true;
		}
		return false;
	}
}
