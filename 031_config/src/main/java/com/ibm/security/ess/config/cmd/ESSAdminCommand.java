/*
 * Base for the admin commands. execute runs reset, validate and perform in that order against one
 * CommandResultImpl owned by the command, and hands that result to the framework whether perform
 * returned or threw. Subclasses supply validate and perform; the defaults do nothing and return
 * null. Any Throwable from those steps becomes a warning message, is logged, and is stored as an
 * ESSAdminCommandCmdException wrapping it, so callers read failures from the result instead of
 * catching them.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandHistory;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.util.Properties;

public abstract class ESSAdminCommand extends AbstractAdminCommand {
    private final String ESSAdminCommand_java_sourceCodeID = 
        ": @(#)56 1.2 ESSBASE/ws/code/ess.server.config/src/" +
        "com/ibm/security/ess/config/cmd/" +
        "ESSAdminCommand.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:35 @(#) $";
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommand.class);
    
    /**
     * One result object per command instance, created in every constructor and reused by each call
     * to execute.
     */
    private CommandResultImpl commandResult_ = null;
    
    protected ESSAdminCommand() {
        super((CommandMetadata) null);
        commandResult_ = new CommandResultImpl();
    }

    public ESSAdminCommand(CommandMetadata commandmetadata)
            throws CommandNotFoundException {
        super(commandmetadata);
        commandResult_ = new CommandResultImpl();
    }

    public ESSAdminCommand(CommandData commanddata)
            throws CommandNotFoundException, CommandLoadException {
        super(commanddata);
        commandResult_ = new CommandResultImpl();
    }

    public CommandResultImpl getCommandResult() {
        return commandResult_;
    }
    
    /**
     * Catching Throwable rather than Exception means errors raised by validate or perform also end
     * up in the result; setCommandResult runs after the try in both outcomes.
     */
    public void execute() 
    {
        String methodName = "execute";
        
        try {
            commandResult_.reset();
            validate();
            Object result = perform();
            commandResult_.setResult(result);
        } catch (Throwable t) {
            String errorMsg = getMessage(t);
            addWarnings(errorMsg);
            logger_.error(methodName, t.getLocalizedMessage());
            ESSAdminCommandCmdException ex = new ESSAdminCommandCmdException(errorMsg, t);
            commandResult_.setException(ex);
        }
        
        setCommandResult(commandResult_);
    }

    protected void addWarnings(String msg) {
        commandResult_.addWarnings(msg);
    }

    /**
     * Records this command's data in the supplied history before running it, so history must not
     * be null.
     */
    public void execute(CommandHistory history) {
        history.add(getCommandData());
        execute();
    }

    public void validate() {
    }

    protected String getSuccessMessage(Boolean success) {
        String methodName = "getSuccessMessage(success)";
        logger_.debug(methodName, getName() + " command result" + success);
        String errCode = "CTGES2001";
        if (success) {
            errCode = "CTGES2000" ;
        }

        String msg = ESSConfigMessageHelper.getMessage(errCode);
        logger_.info(methodName, msg);

        return msg;
    }

    /**
     * Falls back from the localized message to the plain one, then recurses down the cause chain;
     * for example an exception with no message whose cause reads "bad port" yields "bad port", and
     * a chain with no message anywhere yields null.
     */
    protected String getMessage(Throwable t) {
        String result = t.getLocalizedMessage();
        if (result == null)
            result = t.getMessage();
        if (result == null) {
            Throwable cause = t.getCause();
            if (cause != null)
                result = getMessage(cause);
        }
        return result;
    }

    public Properties toProperties() {
        return new Properties();
    }
    
    public Object perform() throws ESSAdminCommandCmdException {
    	return null;
    }
}
