package com.ibm.security.ess.config.util;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

/**
 * SimpleFileUtils is a collection of file system utilities, mostly wrapping the standard java utility
 * functions but with added error reporting and logging capabilities.
 */
public class SimpleFileUtils
{
    private static final String sourceCodeIdentifier = "$Id: @(#)58  1.3 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/util/SimpleFileUtils.java, ess.server.config, ESSX.ESSBASE 08/11/04 14:47:59 @(#) $";

    private static ESSLogger logger_ = ESSLogger.getLogger (SimpleFileUtils.class);

    
    
    /**
     * Rename a file.  The new file will be overwritten if it exist.
     * 
     * @param oldFile the old file before rename.
     * @param newFile the name of the new file after rename.
     * @return true if the file was renamed, false otherwise.
     */
    public static Boolean renameFile (String oldFile, String newFile) {
        // The target file is deleted before renaming, so an existing file at newFile is gone even
        // if the rename then fails.
        logger_.entry ("renameFile( old, new)", new Object[] {oldFile, newFile});
        
        File from = new File (oldFile);
        File to = new File (newFile);
        
        to.delete ();   // make sure an existing target file is removed...   
        boolean returnVal = from.renameTo (to);
        
        logger_.exit ("renameFile( old, new)", returnVal);
        return returnVal;
    }
    
    
    
    /**
     * Deletes a file or file directory.
     * 
     * @param file the file to be deleted
     * @param rmParentDirs true if the parent directory is to be deleted
     * @return true if the file was successfully deleted, false otherwise.
     */
    public static Boolean deleteFile( String file, boolean rmParentDirs) {
        logger_.entry ("deleteFile( path, rmdir )", new Object[] {file, rmParentDirs});
        
        File tgtFile = new File (file);
        // File.delete removes a directory only when it is empty, so the parent goes only if
        // nothing else is left in it. Its outcome does not affect the return value.
        boolean returnVal = tgtFile.delete ();
        if (rmParentDirs && tgtFile.getParentFile () != null) {
            tgtFile.getParentFile ().delete ();
        }
        
        logger_.exit ("deleteFile( path, rmdir )", returnVal);
        return returnVal;
    }
    
    
    
    /**
     * Deletes a file or file directory.
     * 
     * @param tgtFile the file to be deleted
     * @param rmParentDirs true if the parent directory is to be deleted
     * @return true if the file was successfully deleted, false otherwise.
     */
    public static Boolean deleteFile( File tgtFile, boolean rmParentDirs) {
        logger_.entry ("deleteFile( path, rmdir )", new Object[] {tgtFile.getPath(), rmParentDirs});
        
        // Same rules as the String overload: the parent is removed only if empty, and only the
        // target's result is returned.
        boolean returnVal = tgtFile.delete ();
        if (rmParentDirs && tgtFile.getParentFile () != null) {
            tgtFile.getParentFile ().delete ();
        }
        
        logger_.exit ("deleteFile( path, rmdir )", returnVal);
        return returnVal;
    }
    
    
    
    /**
     * Tests existence of a file or directory.
     * @param file the path to the file.
     * @return true is the file exists, false otherwise.
     */
    public static Boolean fileExists (String file) {
        logger_.entry ("fileExists( String )", file);
        
        File tgtFile = new File (file);
        boolean exists = tgtFile.exists ();
        
        logger_.exit ("fileExists( String )", exists);
        return exists;
    }
    
    
    
    /**
     * Returns the names of the files in the given directory that match the filter criteria.
     * 
     * @param directory the directory to search for the files.
     * @param filter contains filter criteria.
     * @return the list of file names, empty if the path is not a directory.
     * @see SimpleFileFilter
     */
    public static String [] listFileNames(String directory, FilenameFilter filter) {
        logger_.entry ("listFileNames( String, fnfilter )", new Object [] {directory, filter});
        
        File dir = new File (directory);
        // Missing paths and non-directories give an empty array, never null.
        if (! dir.isDirectory ()) {
            return new String[0];
        }
        
        String [] files = dir.list (filter);
        // File.list returns null on an I/O error; callers get an empty array instead.
        if (files == null) {
            files = new String [0];
        }

        logger_.exit ("listFileNames( String, fnfilter )", files);
        return files;
    }
    
    
    
    /**
     * Creates a directory. If any parent directories do not exist they will also be created.
     * @param path the path of the directory to create.
     * @return true if successful, false otherwise.
     */
    public static Boolean mkDirs (String path) {
    	logger_.entry ("mkDirs (path)", path);

    	// A null path returns false instead of reaching the File constructor.
    	if (path == null) {
    		return false;
    	}

    	// mkdirs returns false when the directory already exists, so false does not always mean
    	// failure.
    	boolean success = new File (path).mkdirs ();

    	logger_.exit ("mkDirs (path)", success);
    	return success;
    }
    
    
    
    /**
     * Copies a file from one location to another, overwriting the ToFile if appropriate.
     * @param fromFile the file to be copied.
     * @param tgtFile the target location.
     * @throws IOException if an IO problem occurs.
     */
    public static final void copyFile( File fromFile, File tgtFile) throws IOException {
    	// The guard avoids building the argument array when entry logging is off.
    	if (logger_.isEntryLevel ()) {
			logger_.entry ("copyFile( src, dst)", new Object[]{fromFile, tgtFile});
    	}
    	
    	InputStream in = null;
    	OutputStream out = null;
    	try {
    		in = new FileInputStream (fromFile);
    		// Opening the output stream truncates an existing tgtFile at once, before any bytes
    		// are copied.
    		out = new FileOutputStream (tgtFile);
    	}
    	catch (FileNotFoundException fnfe) {
    		if (in != null) {
    			in.close();
    		}
    		logger_.error ("copyFile( src, dst)", fnfe.getLocalizedMessage());
    		fnfe.printStackTrace();
    		throw fnfe;
    	}
    	
    	//	Transfer bytes from in to out
    	byte[] buf = new byte[4*1024];
    	int len;
    	// read returns -1 at end of file, which ends the loop.
    	try {
    		while ((len = in.read(buf)) > 0) {
    			out.write(buf, 0, len);
    		}
    	}
    	finally {
    		try {
    			in.close();
    		}
    		finally {
    			out.close();
    		}
    	}
    	logger_.exit ("copyFile( src, dst)");
    }

    
    
    /**
     * Checks an input/output file combination for potential IO access problems, and provides information
     * on the problem.  This is usually called before a file operation to determine if and why the operation
     * is likely to fail.  Either of the passed files may be null, be a directory that already exists, or be
     * a file that already exists.
     * 
     * @param inFile the file being read, may be null
     * @param outFile the file being created or overwritten, may be null.
     * @param checkWrite true if existing files must also be writable.
     * @throws IOException if any problem exists the exception is thrown with an explanatory message.
     */
    public static void checkAccess (File inFile, File outFile, boolean checkWrite) throws IOException {
        // Only files that already exist are checked; a missing file passes. Both files are checked
        // for reading, and for writing only when checkWrite is true.
        logger_.entry ("checkAccess");
        
        String errMsg = null;
        
        if (inFile != null && inFile.exists()) {
            if (! inFile.canRead()) {
                errMsg = ESSConfigMessageHelper.getMessage ("CTGES2018", inFile);
                logger_.error ("checkAccess", errMsg);
                throw new IOException (errMsg);
            }
        }
        if (outFile != null && outFile.exists()) {
            if (! outFile.canRead()) {
                errMsg = ESSConfigMessageHelper.getMessage ("CTGES2019", outFile);
                logger_.error (("checkAccess"), errMsg);
                throw new IOException (errMsg);
            }
        }
        
        if (checkWrite) {
            if (inFile != null && inFile.exists()) {
                if (! inFile.canWrite()) {
                    errMsg = ESSConfigMessageHelper.getMessage ("CTGES2020", inFile);
                    logger_.error (("checkAccess"), errMsg);
                    throw new IOException (errMsg);
                }
            }
            if (outFile != null && outFile.exists()) {
                if (! outFile.canWrite()) {
                    errMsg = ESSConfigMessageHelper.getMessage ("CTGES2021", outFile);
                    logger_.error (("checkAccess"), errMsg);
                    throw new IOException (errMsg);
                }
            }
        }

        logger_.exit ("checkAccess");
    }
    
    
    /**
     * Returns a list of files in the given directory whose names match the regular expression.
     * 
     * @param directory the base of the file system to search for the files.
     * @param filter the regular expression the file names must match.
     * @return the list of files. The parent of the file and all entries in the list are relative to the
     *      passed path.
     * @see SimpleFileFilter
     */
    public static File [] listFiles(String directory, String filter) {
        logger_.entry ("listFiles( String, String )", new Object [] {directory, filter});
        
        File dir = new File (directory);
        if (! dir.isDirectory ()) {
            return new File[0];
        }
        
        // The cast selects the FilenameFilter overload. SimpleFileFilter implements both filter
        // types, so the call would be ambiguous without it.
        File [] files = dir.listFiles ((FilenameFilter) new SimpleFileFilter(filter));
        if (files == null) {
            files = new File [0];
        }

        logger_.exit ("listFiles( String, String )", files);
        return files;
    }
    
    
    
    /**
     * Returns a list of files in the given directory matching the filter criteria.
     * 
     * @param directory the base of the file system to search for the files.
     * @param filefilter contains filter criteria.
     * @return the list of File objects. The parent of the file and all entries in the list are relative to the
     *      passed path.
     * @see SimpleFileFilter
     */
    public static File [] listFiles(String directory, FileFilter filefilter) {
        logger_.entry ("listFiles( String, filter )", new Object [] {directory, filefilter});
        
        File dir = new File (directory);
        if (! dir.isDirectory ()) {
            return new File[0];
        }
        
        File [] files = dir.listFiles (filefilter);
        if (files == null) {
            files = new File [0];
        }

        logger_.exit ("listFiles( String, filter )", files);
        return files;
    }
    
    
    
    /**
     * Reads a key store from disk.
     * 
     * @param path the path to the key store file.
     * @param pw the password to the key store.
     * @return the key store.
     * @throws IOException if any problem occurs.
     */
    public static final KeyStore readKeyStore (String path, char[] pw) throws IOException {
    	if (logger_.isEntryLevel ()) {
    		logger_.entry ("readKeyStore()");
    	}

    	FileInputStream in = null;
    	KeyStore ks = null;
    	try {
    		in = new FileInputStream (path);
    		// The key store type is fixed to JKS, whatever the file holds.
    		ks = KeyStore.getInstance ("JKS");
    		ks.load ((InputStream) in, pw);
    	}
    	catch (FileNotFoundException fnfe) {
    		logger_.error ("readKeyStore()", fnfe.getLocalizedMessage ());
    		fnfe.printStackTrace ();
    		throw fnfe;
    	}
    	catch (Exception e) {
    		// A wrong password or bad data arrives here as an IOException from load, since only
    		// FileNotFoundException is caught above.
    		String message = ESSConfigMessageHelper.getMessage ("CTGES2002E");
    		logger_.error ("readKeyStore()", message, e);
    		// A cause that is an IOException is rethrown as is; otherwise a new IOException
    		// carries only the localized message, and the original is only logged.
    		Throwable t = e.getCause ();
    		if (t != null && t instanceof IOException) {
    			throw (IOException) t;
    		}
    		throw new IOException(message);
    	}
    	finally {
    		if (null != in) {
    			in.close ();
    		}
    	}

    	logger_.exit ("readKeyStore()");
    	return ks;
    }
    
    
    
    /**
     * Serializes the key store to memory first, so a failing store writes no key store bytes to
     * the file.
     */
    public static final void writeKeyStore (KeyStore keyStore, String outKeyStoreFile, char[] inKeyStorePw) throws IOException {
    	if (logger_.isEntryLevel ()) {
    		logger_.entry ("writeKeyStore()");
    	}
    	
    	FileOutputStream out = null;
    	ByteArrayOutputStream ba = null;
    	
    	try {
    		// The output file is truncated here, before store runs, so a failed store leaves it
    		// empty.
    		out = new FileOutputStream (outKeyStoreFile);
    		ba = new ByteArrayOutputStream();
    	}
    	catch (FileNotFoundException fnfe) {
    		logger_.error ("writeKeyStore()", fnfe.getLocalizedMessage ());
    		fnfe.printStackTrace ();
    		throw fnfe;
    	}

    	try {
    		keyStore.store (ba, inKeyStorePw);
    		ba.writeTo(out);
    	}
    	catch (Exception e) {
    		String message = ESSConfigMessageHelper.getMessage ("CTGES2002E");
    		logger_.error ("writeKeyStore()", message, e);
    		Throwable t = e.getCause ();
    		if (t != null && t instanceof IOException) {
    			throw (IOException) t;
    		}
    		throw new IOException (message);
    	}
    	finally {
    		if (null != out) {
    			out.close ();
    		}
    	}
    	
    	logger_.exit ("writeKeyStore()");
    }
}
