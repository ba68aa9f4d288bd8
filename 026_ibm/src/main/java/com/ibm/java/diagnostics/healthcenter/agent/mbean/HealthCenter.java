package com.ibm.java.diagnostics.healthcenter.agent.mbean;

import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.DataCollectionLevel;
import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.DataProvider;
import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.MonitoringDataProvider;
import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.ProviderModificationException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Class providing Health Center access to JMX server for capture of monitor 
 * data from the Health Center dataproviders.
 */
public class HealthCenter implements HealthCenterMBean {

	static final String DEBUG_PROPERTY = "com.ibm.java.diagnostics.healthcenter.agent.debug";
	public static final int UNLIMITED_MAXSEND = -1;
	/**
	 * This is read once when the class loads. Any value, including an empty one, turns debug on.
	 */
	public static final boolean isDebug = System.getProperty(DEBUG_PROPERTY)!=null;
	
	private int currentSession = -1;
	private static final int MIN_SESSION_NUMBER = 0; // minimum valid session number
	private final List<DataProvider> dataProviders;
	private final int _processId;
	private static final int DEFAULT_CLIENT_TIMEOUT = 600000;
	private int clientTimeout = DEFAULT_CLIENT_TIMEOUT;
	private long lastConnectTime = 0; // it's fine to use long for storage since currentTimeMillis gives a long
	private HealthCenterOptionHandler handler; //used to manage the hcModes and determine the required data collection level
	
	private AgentInfo agentInfo;
	

	/*------------------------------------------------------------
	 * PUBLIC METHODS
	 *------------------------------------------------------------*/
	
	public static native void isLoaded();
	
	//Returns the names of the data providers reported by the native agent
	public static native String[] getProviders();
	
	//Returns whether a trace subscriber is available
	public static native boolean isTraceSubscriberAvailable();
	
	public HealthCenter(final int processId, HealthCenterOptionHandler handler) {
		this.handler=handler;
		this._processId = processId;
		dataProviders = new ArrayList<DataProvider>();
		agentInfo = new AgentInfo();
		registerDataProviders(handler);
	}
	
	/**
	 * @return A byte[] containing the data of the given provider, or an error message
	 * if there is no such provider.
	 */
	public byte[] getJMXData(final int providerIndex,final int sessionId) 
			throws HealthCenterClientConnectedException {
	
		checkValidSession(sessionId);
		
		DataProvider provider = getDataProvider(providerIndex);
		if(provider != null) {
			// Only one retry is made. A second UnsatisfiedLinkError reaches the caller.
			try {
				return provider.getJMXData(); 
			} catch(UnsatisfiedLinkError e) {
				// retry once if the native link failed
				return provider.getJMXData();
			}
		} else {
			// An unknown index returns the message text as data, encoded with the platform default
			// charset, rather than throwing.
			return MessageFormat.format(Messages.getString("HealthCenter.no.jmx.source"), 
					providerIndex).getBytes();
		}
		
	}
	
	public void resetJMXData(final int providerIndex, final int sessionId ) 
			throws HealthCenterClientConnectedException {
		
		checkValidSession(sessionId);
		
		DataProvider provider = getDataProvider(providerIndex);
		if(provider != null) {
			provider.resetData();
		} else {
			System.out.println(MessageFormat.format(Messages.getString("HealthCenter.no.jmx.source"), providerIndex));
		}
	}
	
	/**
	 * Unlike the other provider calls, this one does not check the session and does not refresh
	 * the last access time.
	 */
	public void resetForHeadless(final int providerIndex, final int sessionId ) {
		DataProvider provider = getDataProvider(providerIndex);
		if(provider != null) {
			provider.headlessFileInitialise();
		} else {
			System.out.println(MessageFormat.format(Messages.getString("HealthCenter.no.jmx.source"), providerIndex));
		}
	}
	
	/*------------------------------------------------------------
	 * PRIVATE METHODS
	 *------------------------------------------------------------*/
	
	/**
	 * @return the provider at the index, or null; read under the lock that startSession holds
	 * while it removes providers.
	 */
	private synchronized DataProvider getDataProvider(final int providerIndex) {
		return (providerIndex >= 0 && providerIndex < dataProviders.size()) ? dataProviders.get(providerIndex) : null;
	}
	
	/**
	 * Register a data provider for each provider reported by the native agent
	 */
	private void registerDataProviders(HealthCenterOptionHandler handler){
		String[] providers = getProviders();
		for(int i=0;i<providers.length;i++)
			addDataProvider(new MonitoringDataProvider(providers[i]));
	}
	
	/**
	 * Registers a data provider.
	 * 
	 * @param provider
	 * 		the data provider to add
	 */
	private void addDataProvider(final DataProvider provider) {
		dataProviders.add(provider);
		// The printed position is the list size after the add, so it is one more than the
		// provider's index.
		if(isDebug) System.out.println(MessageFormat.format("Added value {0} to position {1}  in _sources array",provider,dataProviders.size()));
	}
	
	/**
	 * @return A list with the live source details of each data provider.
	 */
	public List<Map<String, String>> getLiveSourceDetails() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>(); 
		for(DataProvider provider: dataProviders) {
			list.add((provider.getLiveSourceDetails()));
		}
		return list; 
	}

	/**
	 * Call this method to indicate that a client is attaching to obtain data. Starts a session on each
	 * data provider and removes those that do not support data.
	 * 
	 * @return The integer session id
	 */
	public synchronized int startSession() {
		
		// Ensure data collection is enabled
		if (handler.getDataCollectionLevel()==DataCollectionLevel.OFF){
			// A client attaching while collection is OFF switches it to FULL. A lower non-OFF
			// level is left unchanged.
			handler.setDataCollectionLevel(DataCollectionLevel.FULL);
		}
		// Removing providers here moves the later providers down, so a provider index is only
		// meaningful in terms of the list as it stands after this loop.
		for(Iterator<DataProvider> it = dataProviders.iterator(); it.hasNext(); ){
			DataProvider p = it.next();
			p.startSession();
			if(!p.isDataSupported()) {
				// remove the provider from the list
				if (isDebug) System.out.println(MessageFormat.format("Removing value {0} from position {1} in dataProviders list",p,dataProviders.indexOf(p)));
				it.remove();
			}
		}
		// Stops the counter from wrapping to a negative id, which checkValidSession would always
		// reject. At the limit, the same id is returned again and the connect time is not
		// refreshed.
		if(currentSession < Integer.MAX_VALUE) { 
			// currentSession starts at -1, so the first session id is 0.
			currentSession ++;
			lastConnectTime = System.currentTimeMillis();
		}
		
		return currentSession;
	}
	
	/**
	 * @param sessionId
	 * 		The session id to check for validity.
	 * @throws HealthCenterClientConnectedException
	 * 		if the session id is not the current session
	 */
	private void checkValidSession(final int sessionId) throws HealthCenterClientConnectedException {
		
		if(isDebug) System.out.println(MessageFormat.format(Messages.getString("HealthCenter.checking.session"),sessionId,currentSession));
		// Ids above the current session were never issued and negative ids never are, so both are
		// rejected as bad arguments. Any other id is an older session that a newer client has
		// replaced.
		if(sessionId > currentSession || sessionId < MIN_SESSION_NUMBER) {
			throw new IllegalArgumentException(Messages.getString("HealthCenter.invalid.session.identifier"));
		}
		// An older id gets the checked exception so that a client can tell it has been displaced
		// by another client.
		if(sessionId != currentSession) {
			throw new HealthCenterClientConnectedException(Messages.getString("HealthCenter.invalid.session.error.message"));
		}
		// Client connected and session id is current - update the last access time 
		lastConnectTime = System.currentTimeMillis();
	}
	
	/**
	 *@return true if a session has been started and the last client access
	 *was within the client timeout period 
	 */
	public boolean isClientsConnected() {
		
		boolean connected = false;
		// A session id of at least 0 means startSession has run at least once.
		if(currentSession >= MIN_SESSION_NUMBER) {
			//Check client connection time is within the timeout period to allows clients
			//to tail the overflow data if required 
			connected = ((System.currentTimeMillis() - lastConnectTime) < clientTimeout);
		} 
		
		return connected;
	}
	
	/**
	 * The timeout is in milliseconds. A value of zero or less makes isClientsConnected always
	 * false.
	 */
	public void setClientTimeout(final int timeout) {
		clientTimeout = timeout;
	}

	/**
	*	@param providerIndex
	*		the integer index of the data provider connect to the HealthCenter instance
	*	@param sessionId 
	*		the integer session id
	*	@param command 
	*		the modification command
	*	@param options
	*		an array of command options			
	* 
	* @throws HealthCenterClientConnectedException
	* 		thrown when the session id is not the current session
	* @throws ProviderModificationException
	* 		thrown when the provider cannot be modified
	*/
	public void modify(final int providerIndex,final int sessionId, final String command, final String... options )
	throws HealthCenterClientConnectedException, ProviderModificationException{
		checkValidSession(sessionId);
		// An out-of-range index is ignored silently, and nothing is printed.
		DataProvider provider = getDataProvider(providerIndex);
		if(provider != null) {
				provider.modify(command,options) ; 
		}
	}
	
	//Restart the given provider
	public void restartProvider(final int providerIndex, final int sessionId) throws HealthCenterClientConnectedException {
		checkValidSession(sessionId);
		DataProvider provider = getDataProvider(providerIndex);
		if(provider != null) {
			provider.restartProvider();
		} else {
			System.out.println(MessageFormat.format(Messages.getString("HealthCenter.no.jmx.source"), providerIndex));
		}
	}

	public boolean isHardRealtimeVM() {
		if(System.getProperty("com.ibm.jvm.realtime")!=null)
		{
			// This is a substring match on the property value, so a value can count as both hard
			// and soft.
			return System.getProperty("com.ibm.jvm.realtime").contains("hard");
		}
		return false;
	}
	
	public boolean isSoftRealtimeVM() {
		if(System.getProperty("com.ibm.jvm.realtime")!=null)
		{
			return System.getProperty("com.ibm.jvm.realtime").contains("soft");
		}
		return false;
	}

	public AgentInfo getAgentInfo() {
		return agentInfo;
	}
	
}
