package com.ibm.rcp.aaf.util.nl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles the mapping of a Map to a List of NLSPair's as well as
 * supports modifying and searching the list according to the Map.
 * 
 */
public class NLSList {
	
	private Map _mappings;
	private List nlsPairs = new ArrayList();

	/**
	 * Constructor.
	 * @param mappings ISO code -> Value mapping
	 */
	public NLSList( Map mappings ) {
		// The mappings are copied, so later changes here don't reach the caller's map. A null map
		// throws NullPointerException.
		this._mappings = new HashMap( mappings );
		updateNLSPairs();
	}
	
	/**
	 * Changes the value of the given language.
	 * @param language The language key
	 * @param value The new value
	 */
	public void changeValue( String language, String value ) {
		_mappings.put( language, value );
		// Each change rebuilds the whole pair list, so pairs taken earlier from getRows() are
		// stale.
		updateNLSPairs();
	}
	
	/**
	 * Adds a new pair to the list.
	 * @param language
	 * @param value
	 */
	public void addNewPair( String language, String value ) {
		_mappings.put( language, value );
		updateNLSPairs();
	}
	
	/**
	 * Removes the given pair from the list.
	 * @param language
	 */
	public void removePair( String language ) {
		_mappings.remove( language );
		updateNLSPairs();
	}
	
	/**
	 * Changes the language key from oldLanguage to newLanugage
	 * and sets its value.
	 * @param oldLanguage Old language
	 * @param newLanugage New Language
	 * @param value The new value
	 */
	public void changeKey( String oldLanguage, String newLanugage, String value ) {
		_mappings.remove( oldLanguage );
		// If oldLanguage is absent, this just adds newLanugage.
		_mappings.put( newLanugage, value );
		updateNLSPairs();
	}
	
	/**
	 * @return Object[] Array of NLSPair's
	 */
	public Object[] getRows() {
		return nlsPairs.toArray();
	}
	
	/**
	 * @param language NLSPair to return
	 * @return The NLSPair associated with the given language
	 * null is returned if none was found.
	 */
	public Object getRow(String language) {
		NLSPair found = null;
		
		Iterator it = nlsPairs.iterator();
		while(it.hasNext()) {
			
			NLSPair pair = (NLSPair) it.next();
			// Pairs hold friendly names, not ISO codes, so the argument must be a friendly name.
			if (pair.getLanugageKey().equals(language)) {
				found = pair;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Converts the unsorted mapping to a list of NLSPair's.
	 *
	 */
	public void updateNLSPairs() {
		
		nlsPairs = new ArrayList();
		Iterator it = _mappings.keySet().iterator();
		while( it.hasNext() ) {
			String isoCode = (String) it.next();
			// The list follows HashMap iteration order and is not sorted.
			nlsPairs.add( new NLSPair( NLUtil.getFriendlyName( isoCode ),
					(String) _mappings.get( isoCode ) ) );
		}
	}
	
	/**
	 * @return The count of NLSPairs.
	 */
	public int size() {
		// Counts the live map. Edits made through getMappings() skip updateNLSPairs and can make
		// this differ from getRows().length.
		return _mappings.size();
	}
		
	/**
	 * @return A sorted list of all the unused language
	 * names.
	 */
	public List getUnused() {		
		
		// the used language codes
		Set usedLangCodes = _mappings.keySet();
		List unusedLangNames = new ArrayList();
		
		for (Object currCode : NLUtil.getSupportedLangCodes()) {
			if( !usedLangCodes.contains( currCode ) ) {
				unusedLangNames.add( NLUtil.getFriendlyName( currCode.toString() ) );
			}
		}
		
		// Unused languages are returned as friendly names, sorted alphabetically.
		Collections.sort( unusedLangNames );
		return unusedLangNames;	
	}
	
	/**
	 * @return The mappings
	 */
	public Map getMappings() {
		return _mappings;
	}

}
