package com.ibm.security.ess.config.util;

import com.ibm.security.ess.wsfed.ESSLogger;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Provides a simple regex file filter that handles both File.list() and
 * listFiles() calls. Depends on the matches() method of java.util.regex.Pattern.
 */
public class SimpleFileFilter implements FileFilter, FilenameFilter {

    private static final String sourceCodeIdentifier = "$Id: @(#)57  1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/util/SimpleFileFilter.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:51:34 @(#) $";

	private static ESSLogger logger = ESSLogger.getLogger (SimpleFileFilter.class);
    protected Pattern pattern_;
    
    
    
    /**
     * The pattern is compiled once here; an invalid regex throws PatternSyntaxException from the
     * constructor.
     */
    public SimpleFileFilter(String regex) {
        setPattern (regex);
    }
    
    

    /**
     * Implemented to support FileFilter, return true if matches else false.
     */
    public boolean accept (File f) {
        String methodName = "accept(File)";
        
        logger.entry (methodName);
        // matches() requires the whole name to match. For example, "\\.xml" does not accept
        // "a.xml", but ".*\\.xml" does. Only the last path element is tested.
        boolean matches = pattern_.matcher (f.getName()).matches ();
        logger.exit (methodName);
        return matches;
    }
    
    
    
    /**
     * Implemented to support FilenameFilter, return true if matches else false.
     */
    public boolean accept (File dir, String name) {
        String methodName = "accept(dir,name)";
        
        logger.entry (methodName);
        // The directory argument plays no part; only the name is tested.
        boolean matches = pattern_.matcher (name).matches ();
        logger.exit (methodName);
        return matches;
    } 

    
    
    /**
     * Get the pattern this filter is searching for.
     * @return the pattern this filter uses to determine a file match.
     */
    public String getPattern ()                              {return pattern_.pattern ();}
    

    
    /**
     * Set the pattern this filter uses to determine matches.
     * @param p the pattern to set
     */
    public void setPattern (String p)                  {pattern_ = Pattern.compile (p);}
    

    
    /**
     * Gets this as a implementation of FilenameFilter.
     * @return this filter as a FilenameFilter reference.
     */
    public FilenameFilter getFilenameFilter (){return this;}

    
    
    /**
     * Gets this as a implementation of FileFilter.
     * @return this filter as a FileFilter reference.
     */
	public FileFilter getFileFilter () {
		return this;
	}

}
