package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import com.ibm.security.ess.authn.provider.logging.ESSLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper implements ESSLogger {

	Logger _logger;
	boolean ideDebug = false;
	String _className;

    /**
     * constructor
     * @param className. same as the calling class
     */ 
	public LogHelper(String className) {
		_className = className;
		String bundleName = "com.ibm.security.ess.authn.essauthnsvcmsg";
		_logger = Logger.getLogger(_className, bundleName);
	}

    /**
     * @param methodName. Same as the calling method.
     */ 
    public void entering(String methodName) {
   		_logger.entering(_className, methodName);
    }

    /**
     * @param methodName. Same as the calling method.
     * @param parm. any object
     */ 
    public void entering(String methodName, Object parm) {
   		_logger.entering(_className, methodName, parm);
    }
    
    public void entering(String methodName, Object[] parms) {
   		_logger.entering(_className, methodName, parms);
    }    
    

    /**
     * @param methodName. Same as the calling method.
     */ 
    public void exiting(String methodName){
    	_logger.exiting(_className, methodName);
    }
    
    /**
     * @param methodName. Same as the calling method.
     * @param result. any object
     */ 
    public void exiting(String methodName, Object result) {
    	_logger.exiting(_className, methodName, result);
    }
    
    /**
     * @param methodName. Same as the calling method.
     * @param Throwable exception. 
     */ 
    public void methodException(String methodName, Throwable ex) {
    	String msg = null;
    	if (ex != null) {
        	java.io.StringWriter sw = new java.io.StringWriter();
        	java.io.PrintWriter pw = new java.io.PrintWriter(sw);
        	ex.printStackTrace(pw);
        	pw.close();
        	msg = sw.toString();
    	}
    	else {
    		StringBuffer sb = new StringBuffer();
    		sb.append(_className);
    		sb.append(".");
    		sb.append(methodName);
    		sb.append(" : (null exception)");    		
    		msg = sb.toString();
    	}
    	_logger.logp(   Level.INFO, _className,  methodName, msg );
    	
    }

    /**
     * @param Level logLevel.
     * @param methodName. Same as the calling method.
     * @param msg. description 
     */ 
    public void trace(String methodName, Level logLevel, String msg) {
   		_logger.logp(logLevel, _className, methodName, msg);
    }

    /**
     * @param Level logLevel.
     * @param methodName. Same as the calling method.
     * @param msg. description 
     */ 
    public void trace(Level logLevel, String methodName, String msg) {
   		_logger.logp(logLevel, _className, methodName, msg);
    }

    /**
     * @param Level logLevel.
     * @param methodName. Same as the calling method.
     * @param msg. description 
     */ 
    public void logMessage(Level logLevel, String methodName, String msg) {
   		_logger.logp(logLevel, _className, methodName, msg);
    }

    /**
     * @param Level logLevel.
     * @param methodName. Same as the calling method.
     * @param msg. description 
     * @param parms. inserts if any.
     */ 
    public void logMessage(Level logLevel, String methodName, String msg, Object[] parms) {
   		
    	if (parms != null) {
    		_logger.logp(logLevel, _className, methodName, msg, parms);
    	}
    	else {
       		_logger.logp(logLevel, _className, methodName, msg);
    	}
    }    
    
    public boolean isTracing(){
    	boolean result = false;
    	Level l = getEffectiveLevel(_logger);
    	if ( l != null){
    		result = (!l.equals(Level.OFF));
    	}
    	return result;
    }

    /**
     * @param Level logLevel.
     * @return boolean - true if the logging is loggable
     */ 
    public boolean isLoggable(Level lev){
    	boolean result = false;
    	Level l = getEffectiveLevel(_logger);
    	if ( l != null){
    		result = (lev.intValue()>=l.intValue());
    	}
    	return result;
    }
    
    /**
     * @param Level logLevel.
     */ 
    public void setLevel(Level lev){
    	_logger.setLevel(lev);
    }

    Level getEffectiveLevel(Logger l){
    	Level result = null;
    	if (l!=null){
    		result = l.getLevel();
    	}
    	while ( (result==null) && (l != null) ){
    		l = l.getParent();
    		if (l != null){
    			result = l.getLevel();
    		}
    	}
   		return result;
    }
    
    /**
     * flush all the handlers
     */ 
    public void flush() {
    	Logger l = _logger;
    	while ( l != null ) {
    		Handler[] handlers = l.getHandlers();
    		for ( int i = 0 ; i < handlers.length ; ++i ) {
    			handlers[i].flush();
    		}
    		l = l.getUseParentHandlers() ? l.getParent() : null;
    	}
    }
    
    /**
     * add a handler
     * @param Handler hand
     */ 
    public void addHandler(Handler hand) {
    	
    	Logger parent = _logger;
    	while (parent.getParent() != null) {
    		parent = parent.getParent();
    	}
    	parent.addHandler(hand);
    	_logger.setUseParentHandlers(true);    	
    	
    }

    @Override
	public void enterMethod(String methodName){
		_logger.entering(_className, methodName);
		if (ideDebug) {
			System.out.println("LOG: entering " + methodName);
		}
	}
    
    @Override
   public void enterMethod(String methodName, Object parameter){
		_logger.entering(_className, methodName, String.valueOf(parameter));
		if (ideDebug) {
			System.out.println("LOG: entering " + methodName + parameter );
		}
	}
    
    @Override
    public void exitMethod(String methodName){
    	_logger.exiting(_className, methodName);
		if (ideDebug) {
			System.out.println("LOG: exiting " + methodName);
		}
    }
    

    @Override
	   public void trace(String methodName, String str) {
		_logger.logp(    Level.FINE,     _className,     methodName,     str);
		if (ideDebug) {
			System.out.println("LOG: trace " + _className + " " + methodName + " " + str);
		}
	   }
	
    
    String exception2string(String methodName, Throwable ex){
    	String result = null;
    	if (ex != null){
	    	java.io.StringWriter sw = new java.io.StringWriter();
	    	java.io.PrintWriter pw = new java.io.PrintWriter(sw);
	    	ex.printStackTrace(pw);
	    	pw.close();
	    	result = sw.toString();
    	}else{
    		StringBuffer sb = new StringBuffer();
    		sb.append("Class: ");
    		sb.append(_className);
    		sb.append(" Method: ");
    		sb.append(methodName);
    		sb.append(" tried to log null exception - ignored.");
    		result = sb.toString();
    	}
    	
    	return result;
    }


}
