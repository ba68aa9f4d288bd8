/*
 * Runs feature management commands for authenticated HTTP callers through the IFeatureServices
 * OSGi service and returns the result as plain text. The "type" parameter picks one of install,
 * update, uninstall, list, enable, disable, list configuration or rollback, and each branch reads
 * its own dash-prefixed parameters. The order is: decode parameters, authenticate, look up the
 * service, run the command, release the service, then write the reply. The reply is built from the
 * service's output and error messages plus localized notices, and a negative return code adds an
 * error marker line in front. POST requests follow the same path as GET.
 */
package com.ibm.lwi.deployment.servlet;

import com.ibm.lwi.application.services.ILWIApplicationServices;
import com.ibm.lwi.deployment.LWIDeploymentActivator;
import com.ibm.lwi.deployment.services.IFeatureServices;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.update.core.IFeatureReference;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class FeatureServicesServlet extends HttpServlet{

	public static final String _sccs_id = "@(#)60        1.33  src/lwi/runtime/core/rcp/eclipse/plugins/com.ibm.lwi.deployment/JavaSource/com/ibm/lwi/deployment/servlet/FeatureServicesServlet.java, lwi, 53lwi811, 1302A_53lwi811 1/7/13 14:02:50";

	private BundleContext mContext = null;
	public FeatureServicesServlet(){
	}
	
	private boolean logging = true;

	/**
	 * Both fields are set once, when the class loads, so the notices use the JVM default locale
	 * and not the caller's locale.
	 */
	public static Locale currentLocale = Locale.getDefault();
	public static  ResourceBundle msgs = ResourceBundle.getBundle(
			"com.ibm.lwi.deployment.services.deployment",currentLocale);

	public void doGet(HttpServletRequest request,HttpServletResponse response)
	throws ServletException,IOException {
		
		// The character encoding must be set before any parameter is read, or the container
		// ignores it; here parameters are decoded with the JVM's default file encoding.
		String utf = System.getProperty("file.encoding");
		request.setCharacterEncoding(utf);
		String output = new String();	
		
		// A missing type becomes an empty string so the equalsIgnoreCase checks cannot throw; an
		// empty or unknown type matches no branch and gets an empty reply with no error marker.
		String type = request.getParameter("type");
		if (type == null)
			type = "";

		// Creates a session if none exists before the authentication check runs.
		request.getSession();
		// Perform authentication first
		if (!BundleServicesServlet.requestIsAuthenticated(request,response,true))
			return;

		LWIDeploymentActivator.getBundleContext();
		mContext = LWIDeploymentActivator.getBundleContext();

		// The service is looked up by interface name on every request and released after the
		// command branches.
		ServiceReference servref = mContext. getServiceReference("com.ibm.lwi.deployment.services.IFeatureServices");

                                      
		IFeatureServices service = (IFeatureServices)mContext.getService(servref);
		
		long rc = 0;

		// Commands match without regard to case, so "-INSTALLFEATURES" also selects this branch.
		if (type.equalsIgnoreCase("-installFeatures")) {
			
			// REMOTE FEATURE INSTALL
			request.getParameter("file");
			
			String toSite = request.getParameter("-toSite");
			String fromSite = request.getParameter("-fromSite");
			String curFeatureId = request.getParameter("-feature");
			String curVersion = request.getParameter("-version");
			String configId = request.getParameter("-configId");
			
			// Return codes: -1 gives the error message alone, 0 gives the output plus a restart
			// notice, -2 gives error, output and restart notice together; any other value leaves
			// the reply empty.
			if (curFeatureId == null) 		// FEATURE NAME IS NOT GIVEN, TRY INSTALL ALL
				rc = service.installAll(fromSite, toSite, configId);
			else 
				rc = service.install(curFeatureId,curVersion,fromSite,toSite, configId);

			if (rc == -1 )
				output = service.getErrorMsg();
			
			if (rc == 0)
				output = service.getOutputMsg() + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
			
			if (rc == -2)
				output = service.getErrorMsg()+ "\n\n" + service.getOutputMsg() + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
		
		} else if (type.equalsIgnoreCase("-updateFeatures") ) {

			request.getParameter("file");

			request.getParameter("-toSite");
			String fromSite = request.getParameter("-fromSite");
			String curFeatureId = request.getParameter("-feature");
			String curVersion = request.getParameter("-version");
			String configId = request.getParameter("-configId");
			
			// Update takes a source site and a configuration id but no target site.
			if (curFeatureId == null) 
				rc = service.updateAll(fromSite, configId);			// FEATURE NAME IS NOT GIVEN, TRY UPDATE ALL
			else 
				rc = service.update(curFeatureId,curVersion,fromSite, configId);

			if (rc == -1 )
				output = service.getErrorMsg();
			
			if (rc == 0)
				output = service.getOutputMsg() + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
			if (rc == -2)
				output = service.getErrorMsg()+ "\n\n" + service.getOutputMsg() + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
		
		} else if (type.equalsIgnoreCase("-uninstallFeature")) {

			String curFeatureName = request.getParameter("-feature");
			String curVersion = request.getParameter("-version");
			String configId = request.getParameter("-configId");
			
			rc = service.uninstall(curFeatureName, curVersion, configId);

			// Any negative code is reported as the error message; zero or above gives the
			// localized success text and restart notice.
			if (rc < 0 )
				output = service.getErrorMsg();
			else
				output = msgs.getString("SUCCESS")+ "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
		} else if (type.equalsIgnoreCase("-list") || type.equalsIgnoreCase("-listFeatures")) {
			
			// IGNORE OTHER PARAMETERS SUCH AS FEATURE NAME ETC.
			
			String fSite = request.getParameter("-fromSite");
			
			IFeatureReference[] refs = null;

			if (fSite==null)
				refs = service.getFeatures();
			else 
				service.getFeaturesFromSite(fSite);
	
			// In both cases the reply text is the service's output message.
			output = service.getOutputMsg();

		} else if (type.equalsIgnoreCase("-disableFeature")) {

			String fname = request.getParameter("-feature");
			String version = request.getParameter("-version");
			request.getParameter("-fromSite");
			String configId = request.getParameter("-configId");
			
			rc = service.disable (fname, version, configId);

			if (rc < 0 )
				output = service.getErrorMsg();
			else
				output = service.getOutputMsg() + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");

		} else if (type.equalsIgnoreCase("-enableFeature")) {

			String fname = request.getParameter("-feature");
			String version = request.getParameter("-version");
			request.getParameter("-fromSite");
			String configId = request.getParameter("-configId");
			
			rc = service.enable(fname, version, configId);

			if (rc < 0 )
				output = service.getErrorMsg();
			else
				output = service.getOutputMsg() + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
			
			
		} else if (type.equalsIgnoreCase("-listConfig")) {

			String configId = request.getParameter("-configId");
			
			// Without a configuration id the no-argument listing is used; otherwise only that
			// configuration is listed.
			if (configId==null )
				service.listConfig();
			else
				service.listConfig(configId);
				

			output = service.getOutputMsg();
		} else if (type.equalsIgnoreCase("-rollback")){
			// The application service is needed only here, for an optional shutdown, and is
			// released at the end of this branch.
			ServiceReference appservref = mContext.getServiceReference("com.ibm.lwi.application.services.ILWIApplicationServices");
			ILWIApplicationServices appservice = (ILWIApplicationServices)mContext.getService(appservref);

			String configId = request.getParameter("-configId");
			String shutdown= request.getParameter("-shutdown");
			
			rc = service.rollback(configId);
			output = service.getOutputMsg();
		
			// The -shutdown parameter counts when present with any value, even empty; the shutdown
			// notice is added to the reply before stop() is called, and without it a restart
			// notice is added instead.
			if(rc>=0) {
				if (shutdown!=null){
					output = output+ "\n\n" + msgs.getString("ALR0292I_LWI_SHUTDOWN");
					appservice.stop();
				}
				else {
					output = output + "\n\n" + msgs.getString("ALR0282I_LWI_RESTART");
				}

			}
			mContext.ungetService(appservref);
		}
		mContext.ungetService(servref);
		
		
		
		PrintWriter out = response.getWriter();
		try {
			// Prefix negative return codes with an error marker line
			if (rc < 0 ) {
				out.write("ALRLWI_E "+rc);
				out.write("\n");
			}
				out.write(output);
				out.flush();
				out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * POST requests are handled the same way as GET, so parameters may arrive in either the query
	 * string or a form body.
	 */
	public void doPost(HttpServletRequest request,HttpServletResponse response)
	throws ServletException,IOException {
		
		doGet(request,response);
		
	}
}
