/*
 * Concrete command that removes the ESS configuration and returns a message string as the command
 * result. perform gets the configuration through ESSConfiguration.getConfiguration, calls
 * unconfigureESS and passes its return value to the inherited getSuccessMessage, whose text
 * becomes the result. validate keeps the parent's checks unchanged.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * Admin command that unconfigures ESS.
 * 
 */
public class ESSAdminCommand_unconfigureESSCmdImpl extends
      ESSAdminCommand_unconfigureESSCmd {

   private final String ESSAdminCommand_unconfigureESSCmdImpl_java_sourceCodeID = ": @(#)76 1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_unconfigureESSCmdImpl.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:32 @(#) $";

   /** The logger for this class */
   protected static ESSLogger logger_ = ESSLogger
         .getLogger(ESSAdminCommand_unconfigureESSCmdImpl.class);

   /**
    * @param cmdMetadata
    * @throws CommandNotFoundException
    */
   public ESSAdminCommand_unconfigureESSCmdImpl(CommandMetadata cmdMetadata)
         throws CommandNotFoundException {
      super(cmdMetadata);
   }

   /**
    * @param cmdData
    * @throws CommandNotFoundException
    * @throws CommandLoadException
    */
   public ESSAdminCommand_unconfigureESSCmdImpl(CommandData cmdData)
         throws CommandNotFoundException, CommandLoadException {
      super(cmdData);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.security.ess.config.cmd.ESSAdminCommand#validate()
    */
   public void validate() {
      super.validate();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.security.ess.config.cmd.ESSAdminCommand#perform()
    */
   public Object perform() throws ESSAdminCommandCmdException {

      final String methodName = "perform";
      logger_.entry(methodName);
      String result;
      final String message = "Command not yet implmented.";

      try {
         ESSConfiguration config = ESSConfiguration.getConfiguration();
         // unconfigureESS runs before getSuccessMessage, so the message is built only from a call
         // that returned without throwing.
         result = getSuccessMessage(config.unconfigureESS());
      } catch (Exception e) {
         // Any failure is logged and rethrown wrapped in ESSAdminCommandCmdException, so the exit
         // trace is skipped and no success message is built.
         logger_.error(methodName, e.getLocalizedMessage());
         throw new ESSAdminCommandCmdException(e);
      }

      logger_.exit(methodName, result);
      return result;
   }

}
