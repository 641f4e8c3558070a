/*
 * Registry mapping each IdpType to a server id string, reached through one lazily created shared
 * instance. Adding an id for an existing type replaces the earlier one, and lookup returns null
 * for a type never added.
 */
package com.jk.simple;

import com.jk.simple.idp.IdpType;

import java.util.HashMap;
import java.util.Map;

public class SimpleAuthprovider {
	
	private  Map<IdpType, String> authMap=new HashMap<>();
	private static SimpleAuthprovider instance;
	
	public static SimpleAuthprovider getInstance() {
		if(instance==null) {
			instance=new SimpleAuthprovider();
		}
		return instance;
	}
	SimpleAuthprovider() {}
	public String getServerId(IdpType type) {
		return authMap.get(type);
	}
	public void addServerId(final IdpType type, final String serverId) {
		authMap.put(type, serverId);
	}
}
