package com.ibm.security.ess.authn.provider.rgyprovider;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class VMMWrapper
{
	
	// initialize - throws an exception when the properties passed in are not null
	public void initialize(Properties props) throws Exception {

		// Any non-null Properties, even an empty one, makes initialize throw. Only null passes.
		if (props != null) {
			throw new Exception("Test Exception from VMMWrapper.initialize() - thrown when props is not null.");
		}
	}
	
	
	// lookupUser - return an error when argument is "badUniqueUserId"
	// otherwise, returns a map with the expected information
	public Map lookupUser(String uniqueUserId) throws Exception {

		String[] groupIds;
		String[] uniqueGroupIds;
		String userId;
		HashMap map = new HashMap();
		
		// A null uniqueUserId throws NullPointerException here instead of the "bad uniqueUserId"
		// exception.
		if (uniqueUserId.equals("badUniqueUserId")) {
			throw new Exception("bad uniqueUserId");
		}

		groupIds = new String[]{"group1", "group2", "group3"};
		uniqueGroupIds = new String[]{"cn=group1,o=ibm,c=us", "cn=group2", "cn=group3,o=ibm,c=us"};
		userId = "userId";
		
		map.put("groupIds",  groupIds);
		map.put("uniqueGroupIds",  uniqueGroupIds);
		map.put("userId",  userId);
		
		return map;
	}

	// checkPassword - return an error when argument is "badUserId" or "badPassword"
	// otherwise, returns a map with the expected information
	public Map checkPassword(String userId, String password) throws Exception {

		String[] groupIds;
		String[] uniqueGroupIds;
		String uniqueUserId;
		HashMap map = new HashMap();
		
		// The user id is checked before the password, so "badUserId" fails even when the password
		// is "badPassword". A null argument throws NullPointerException.
		if (userId.equals("badUserId")) {
			throw new Exception("bad userId");
		}

		if (password.equals("badPassword")) {
			throw new Exception("bad password");
		}

		groupIds = new String[]{"group1", "group2", "group3"};
		uniqueGroupIds = new String[]{"cn=group1,o=ibm,c=us", "cn=group2", "cn=group3,o=ibm,c=us"};
		// Derived from the given id. For example, "alice" becomes "cn=alice".
		uniqueUserId = "cn=" + userId;

		map.put("groupIds",  groupIds);
		map.put("uniqueGroupIds",  uniqueGroupIds);
		map.put("userId", userId);
		map.put("uniqueUserId", uniqueUserId);
		
		return map;
	}

	
}
