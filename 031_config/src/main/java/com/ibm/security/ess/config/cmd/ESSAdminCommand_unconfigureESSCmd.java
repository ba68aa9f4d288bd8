/*
 * Abstract admin command for removing the ESS configuration. Both constructors pass their command
 * metadata or command data straight to ESSAdminCommand. execute only adds entry and exit tracing
 * around the inherited execute, and toProperties returns an empty Properties set, leaving the
 * actual unconfigure step to the subclass's perform.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

/**
 * Admin command that unconfigures ESS.
 * 
 */
public abstract class ESSAdminCommand_unconfigureESSCmd extends ESSAdminCommand {

   private final String ESSAdminCommand_unconfigureESSCmd_java_sourceCodeID = ": @(#)75 1.3 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_unconfigureESSCmd.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:07 @(#) $";

   /** The logger for this class */
   protected static ESSLogger logger_ = ESSLogger
         .getLogger(ESSAdminCommand_unconfigureESSCmd.class);

   /**
    * @param cmdMetadata
    * @throws CommandNotFoundException
    */
   public ESSAdminCommand_unconfigureESSCmd(CommandMetadata cmdMetadata)
         throws CommandNotFoundException {
      super(cmdMetadata);
   }

   /**
    * @param cmdData
    * @throws CommandNotFoundException
    * @throws CommandLoadException
    */
   public ESSAdminCommand_unconfigureESSCmd(CommandData cmdData)
         throws CommandNotFoundException, CommandLoadException {
      super(cmdData);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.security.ess.config.cmd.ESSAdminCommand#execute()
    */
   public void execute() {
      final String methodName = "execute";
      logger_.entry(methodName);
      // The exit trace is written only if super.execute returns normally; an exception thrown from
      // it leaves just the entry record.
      super.execute();
      logger_.exit(methodName);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.security.ess.config.cmd.ESSAdminCommand#toProperties()
    */
   public Properties toProperties() {
      final String methodName = "toProperties";
      logger_.entry(methodName);
      // Null until created, so a failure in the try block makes this method log the error, print
      // the stack trace and return null rather than throw.
      Properties props = null;
      try {
         props = new Properties();
      } catch (Exception e) {
         logger_.error(methodName, e.getLocalizedMessage());
         e.printStackTrace();
      }
      logger_.debug(methodName, "props = " + props);
      logger_.exit(methodName, props);
      return props;
   }
}
