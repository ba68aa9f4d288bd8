/*
 * Concrete command that reads the current WSFed configuration and hands it back to the admin
 * framework as its result. perform gets the configuration through
 * ESSConfiguration.getConfiguration, calls showESSWSFedConfiguration on it and returns the
 * resulting Properties as a plain Object. execute and toProperties are inherited from the abstract
 * parent, and validate adds no checks of its own.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.config.ESSConfiguration;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.Properties;

/**
 * Admin command that shows the ESS WSFed configuration.
 * 
 */
public class ESSAdminCommand_showESSWSFedConfigurationCmdImpl extends
      ESSAdminCommand_showESSWSFedConfigurationCmd {

   private final String ESSAdminCommand_showESSWSFedConfigurationCmdImpl_java_sourceCodeID = ": @(#)18 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_showESSWSFedConfigurationCmdImpl.java, ess.server.config, ESSX.ESSBASE 08/10/06 09:33:55 @(#) $";

   /** The logger for this class */
   protected static ESSLogger logger_ = ESSLogger
         .getLogger(ESSAdminCommand_showESSWSFedConfigurationCmdImpl.class);

   /**
    * @param cmdMetadata
    * @throws CommandNotFoundException
    */
   public ESSAdminCommand_showESSWSFedConfigurationCmdImpl(
         CommandMetadata cmdMetadata) throws CommandNotFoundException {
      super(cmdMetadata);
   }

   /**
    * @param cmdData
    * @throws CommandNotFoundException
    * @throws CommandLoadException
    */
   public ESSAdminCommand_showESSWSFedConfigurationCmdImpl(CommandData cmdData)
         throws CommandNotFoundException, CommandLoadException {
      super(cmdData);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.security.ess.config.cmd.ESSAdminCommand#validate()
    */
   public void validate() {
      // No extra argument checks are made, so validation is exactly what ESSAdminCommand performs.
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
      Object result;
      final String message = "Command not yet implmented.";

      try {
         ESSConfiguration config = ESSConfiguration.getConfiguration();
         Properties p = config.showESSWSFedConfiguration();
         result = p;
      } catch (Exception e) {
         // Any exception from fetching or reading the configuration ends up here; it is logged and
         // rethrown wrapped in ESSAdminCommandCmdException, so the caller sees one exception type
         // and no exit trace is written.
         logger_.error(methodName, e.getLocalizedMessage());
         throw new ESSAdminCommandCmdException(e);
      }

      logger_.exit(methodName, result);
      return result;
   }

}
