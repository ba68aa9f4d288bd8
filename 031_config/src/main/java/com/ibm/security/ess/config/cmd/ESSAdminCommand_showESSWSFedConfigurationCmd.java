/*
 * Abstract admin command for showing the WSFed configuration of ESS. Both constructors, from
 * command metadata or from command data, pass their argument straight to ESSAdminCommand. execute
 * only adds entry and exit tracing around the inherited execute. toProperties returns an empty
 * Properties set, and the actual result comes from a subclass's perform.
 */
package com.ibm.security.ess.config.cmd;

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
public abstract class ESSAdminCommand_showESSWSFedConfigurationCmd extends
      ESSAdminCommand {

   private final String ESSAdminCommand_showESSWSFedConfigurationCmd_java_sourceCodeID = ": @(#)15 1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/ESSAdminCommand_showESSWSFedConfigurationCmd.java, ess.server.config, ESSX.ESSBASE 08/10/06 09:32:57 @(#) $";

   /** The logger for this class */
   protected static ESSLogger logger_ = ESSLogger
         .getLogger(ESSAdminCommand_showESSWSFedConfigurationCmd.class);

   /**
    * @param cmdMetadata
    * @throws CommandNotFoundException
    */
   public ESSAdminCommand_showESSWSFedConfigurationCmd(
         CommandMetadata cmdMetadata) throws CommandNotFoundException {
      super(cmdMetadata);
   }

   /**
    * @param cmdData
    * @throws CommandNotFoundException
    * @throws CommandLoadException
    */
   public ESSAdminCommand_showESSWSFedConfigurationCmd(CommandData cmdData)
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
      // Starts as null so that, if creation fails, the catch path leaves null to be logged and
      // returned instead of throwing.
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
