package com.ibm.rcp.aaf.adaptor;

/**
 * Enum class for various type of Servers.
 *
 */
public class ServerType
{
	/**
	 * These strings are also the keys the controllers look up against each contribution's type
	 * attribute.
	 */
	static final String _DOMINO = "domino"; //$NON-NLS-1$
	static final String _PORTAL = "portal"; //$NON-NLS-1$
	static final String _UPDATESITE = "updatesite"; //$NON-NLS-1$
	static final String _LOCAL = "local"; //$NON-NLS-1$
	static final String _REGISTERED = "registered"; //$NON-NLS-1$

	/**
	 * Private constructor to be used by the Enum class only.
	 * @param aType
	 */
	private ServerType(String aType)
	{
		_type = aType;
	}

	/**
	 * Enum equivalents for DOMINO
	 */
	public static final ServerType DOMINO = new ServerType(_DOMINO);
	/**
	 * Enum equivalents for Portal server
	 */
	public static final ServerType PORTAL = new ServerType(_PORTAL);

	/**
	 * Enum equivalents for updateSite server
	 */
	public static final ServerType UPDATESITE = new ServerType(_UPDATESITE);
	/**
	 * Enum equivalents for Local server
	 */
	public static final ServerType LOCAL = new ServerType(_LOCAL);
	/**
	 * Enum equivalents for Registered bucket server - not a server per se, but a virtual type
	 */
	public static final ServerType REGISTERED = new ServerType(_REGISTERED);
	/** 
	 * Enum equivalents for unknown servers... the default case
	 */
	public static final ServerType UNKNOWN = new ServerType(""); //$NON-NLS-1$
	
	/**
	 * 
	 * @param myKey
	 * @return ServerType enum equivalent of the myKey; returns the UNKNOWN enum value if no match is found. Key is not case sensitive.
	 */
	public static ServerType resolve(String myKey)
	{
		// myKey must not be null. An empty or unmatched key gives UNKNOWN, and matching ignores
		// case, so "PORTAL" resolves to PORTAL.
		ServerType ret = UNKNOWN;

		if (myKey.equalsIgnoreCase(_DOMINO))
		{
			ret = DOMINO;
		}
		else if (myKey.equalsIgnoreCase(_PORTAL))
		{
			ret = PORTAL;
		}
		else if (myKey.equalsIgnoreCase(_UPDATESITE))
		{
			ret = UPDATESITE;
		}
		else if (myKey.equalsIgnoreCase(_LOCAL))
		{
			ret = LOCAL;
		}
		else if (myKey.equalsIgnoreCase(_REGISTERED))
		{
			ret = REGISTERED;
		}

		return ret;
	}
	
	/**
	 * A ServerType equals a String with the same type string, case-sensitive, so
	 * DOMINO.equals("domino") is true while "domino".equals(DOMINO) is false. Between ServerTypes
	 * only identity counts, which works because the constructor is private.
	 */
	public boolean equals(Object other)
	{
		if (other instanceof String)
		{
			return _type.equals(other);
		}
		else if (other instanceof ServerType)
		{
			if (this == other)
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		return super.equals(other);
	}


	/**
	 * The type string of this ServerType object
	 */
	private String _type = null;

	/**
	 * Returns the type string of this object
	 */
	public String getTypeString()
	{
		return _type;
	}
	
	/**
	 * For example, PORTAL prints as "ServerType::portal".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ServerType");
		sb.append("::");
		sb.append(_type);
		return sb.toString();
	}
}
