/*
 * Builds and prunes a valid policy tree as a PKIX validator walks a certification path in reverse,
 * from the certificate nearest the trust anchor to the target. Each check call grows the tree from
 * the certificate's policies and applies its policy mappings. It then steps and tightens the
 * explicit-policy, policy-mapping and inhibit-any-policy counters. The tree, counters and
 * currentCertIndex persist across calls, so one instance serves one path and calls must follow
 * path order. At the target, wrapUp applies the final counter step and cuts the tree down to the
 * user's initial policy set.
 */
package com.ibm.security.cert;

import com.ibm.security.util.ObjectIdentifier;
import com.ibm.security.x509.CertificatePoliciesExtension;
import com.ibm.security.x509.CertificatePolicyMap;
import com.ibm.security.x509.OIDMap;
import com.ibm.security.x509.PolicyInformation;
import com.ibm.security.x509.PolicyMappingsExtension;

import java.io.IOException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXReason;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class PolicyChecker extends PKIXCertPathChecker
{
	// The variable for returning the current valid policy tree

	private PolicyTree policyTree;

	/**
	 * Last certificate handed to check; reassigned on every call.
	 */
	private X509Certificate certificate;
	// an instance variable for policy qualifier checking
	private boolean policyQualifiersRejected;

	// an instance variable for some input parameters
	private Set<String> user_initial_policy_set;

	/**
	 * Running inhibit-any-policy counter: while above zero, an anyPolicy entry in a certificate
	 * expands to every expected policy of its parents; at zero or below, only self-issued
	 * intermediates still expand.
	 */
	int inhibit_any_policy;

	/**
	 * Running explicit-policy counter; once it is zero or less, an invalid tree makes check and
	 * wrapUp throw.
	 */
	private int explicit_policy;

	/**
	 * Running policy-mapping counter read by checkPolicyMappings: above zero, mappings rewrite
	 * expected policies; exactly zero deletes the mapped nodes.
	 */
	private int policy_mapping;

	/**
	 * Index into certPath's list of the certificate check is about to receive; starts at the last
	 * index and counts down to 0, the target. The tree depth for that certificate is
	 * numberOfCertsInCertPath - currentCertIndex, e.g. with 3 certificates index 2 maps to depth 1
	 * and the target to depth 3.
	 */
	private int currentCertIndex;	

	private CertPath certPath;

	private int numberOfCertsInCertPath;

	/**
	 * The anyPolicy identifier; nodes and mappings compare against it both as an object and
	 * through its string form.
	 */
	public static final ObjectIdentifier anyPolicy_OID;
	static 
	{
		ObjectIdentifier tmp = null;  ;
		try {
			tmp = new ObjectIdentifier("2.5.29.32.0");
		}
		catch( IOException ex ) { }
		anyPolicy_OID = tmp;
    }

	/**
	 * The direct constructor
	 */
    public PolicyChecker(CertPath cp, boolean policyQualifiersRejected, Set user_initial_policy_set, int explicit_policy, int policy_mapping, int inhibit_any_policy)
    {
	    this.certPath = cp;
    	this.policyQualifiersRejected = policyQualifiersRejected;
    	this.user_initial_policy_set = user_initial_policy_set;
    	this.explicit_policy = explicit_policy;
    	this.policy_mapping = policy_mapping;
    	this.inhibit_any_policy = inhibit_any_policy;

    	// The counters are copied from the arguments and then changed in place by check, so each
    	// validation needs a fresh instance.
    	policyTree = new PolicyTree();

		List c_List = certPath.getCertificates();
		numberOfCertsInCertPath = c_List.size(); 
 		// The first certificate checked is the list's last element, the one nearest the trust
 		// anchor.
 		currentCertIndex = numberOfCertsInCertPath-1;  
	}

    public void check(java.security.cert.Certificate cert, Collection<String> unresolvedCritExts)
    		throws CertPathValidatorException
    {
		// Self-issued certificates (issuer DN equals subject DN) are processed like any other,
		// but an intermediate one does not decrement the counters.
		certificate = (X509Certificate)cert;
		Vector vec = new Vector();	
		CertificatePoliciesExtension cpe = (CertificatePoliciesExtension)CertPathUtil.getPolicyInformation(certificate, vec, policyQualifiersRejected);
		boolean selfIssued = certificate.getIssuerDN().equals(certificate.getSubjectDN());

		// Check Certificate Policies extension
		try 	{
			// A certificate without policies makes the tree invalid for the rest of the path,
			// because the later branches only grow a tree that is still valid.
			if( cpe == null || cpe.get("cert_policies") == null) {
				policyTree.setValid(false);
			}
			else if(policyQualifiersRejected && cpe.isCritical()) {
				// Check the policy qualifiers on extension
				boolean hasQualifiers = false;
				List<PolicyInformation> policies = null;
				try {
					policies = (List<PolicyInformation>)cpe.get("cert_policies");
				} catch (IOException ioe) {
					throw new CertPathValidatorException("Fail to pass policy check", ioe, certPath, currentCertIndex);
				}
				for(PolicyInformation policyInfo:policies) {
					if (policyInfo.getPolicyQualifiers() != null) {
						hasQualifiers = true;
						break;
					}
				}
				// When qualifiers are to be rejected and the policies extension is critical, a
				// qualifier on any policy fails the whole path before the tree is touched.
				if(hasQualifiers)
					throw new CertPathValidatorException("Reject the certificate", null, certPath, currentCertIndex);
				if(policyTree.isValid())
					checkPolicies(certificate, cpe, policyTree);
			}
			else if(policyTree.isValid()) {
				checkPolicies(certificate, cpe, policyTree);
			}
		} //try
		catch( IOException ioe ){
			throw new CertPathValidatorException("Internal error occurs while checking certificate policies extension", ioe, certPath, currentCertIndex);
		}

		// With explicit_policy already spent, a path that has lost its tree fails at this
		// certificate rather than at the end.
		if( explicit_policy <= 0 && !policyTree.isValid() )
			throw new CertPathValidatorException("Fail to pass policy check.", null, certPath, currentCertIndex, PKIXReason.INVALID_POLICY);

		// Mappings and counter updates apply only to intermediate certificates; the target's
		// counter step is done in wrapUp.
		if (currentCertIndex > 0) {  //Not target certificate
			Object[] policyMappings = CertPathUtil.getExtension("x509.info.extensions.PolicyMappings",certificate);

			PolicyMappingsExtension pme = null;
			if (policyMappings[1]!=null)
				try {
					pme = new PolicyMappingsExtension((Boolean)policyMappings[0], policyMappings[1]);
				} catch (IOException e) {
					throw new CertPathValidatorException("An internal error has occurred.", e, certPath, currentCertIndex);
				}
			
			if(pme != null) {
				// Mappings are applied before this certificate's own counter decrement and
				// constraints, so the policy_mapping value in force is the one inherited from the
				// certificates above it.
				checkPolicyMappings(certificate, pme, policyTree);
			}

			// Self-issued intermediates leave the counters unchanged; a counter that reached 0
			// stays at 0 rather than going negative.
			if(!selfIssued) {
				if(explicit_policy!=0) explicit_policy--;
				if(policy_mapping!=0) policy_mapping--;
				if(inhibit_any_policy!=0) inhibit_any_policy--;
			}

			//processing policy constraints extension
			int[] constraint = CertPathUtil.getPolicyConstraints(certificate);
			if(constraint != null) {
				// Constraints only lower a counter: explicit_policy 5 and a first entry of 2 gives
				// 2, while a first entry of 7 leaves 5; a negative second entry never touches
				// policy_mapping.
				if(constraint[0] < explicit_policy)
					explicit_policy = constraint[0];
				if(constraint[1] < policy_mapping && constraint[1] >=0)
					policy_mapping = constraint[1];
			}

			//process inhibit any policy extension
			int skipCertsNum;
			skipCertsNum = CertPathUtil.getInhibitAnyPolicy(certificate);
			// Same rule for inhibit-any-policy: the smaller of the running counter and the
			// certificate's skip count wins.
			if((skipCertsNum < inhibit_any_policy))
				inhibit_any_policy = skipCertsNum;
		}

		// Removing the handled extension OIDs from unresolvedCritExts tells the validator these
		// critical extensions were processed, so it does not reject them as unrecognized.
		CertPathUtil.removeExtensions(unresolvedCritExts, myExtensions);
		CertPathUtil.removeExtensions(unresolvedCritExts, new String[] {OIDMap.getOID("x509.info.extensions.PolicyMappings").toString()});

		// The target is the last certificate seen, and only here is the final tree built.
		if(currentCertIndex == 0) {
			policyTree = wrapUp(certificate);
		}
		// Decremented after every call so the next certificate maps to the next tree depth.
		currentCertIndex--;
    }

    /**
     * to verify the policy in CertificatePoliciesExtension of certificate.
     */
	private void checkPolicies(X509Certificate certificate, CertificatePoliciesExtension cpe, PolicyTree validPolicyTree)
			throws CertPathValidatorException {
		boolean critical = cpe.isCritical();			
		List<PolicyInformation> policies = null;			
		try {
			policies = (List<PolicyInformation>) cpe.get("cert_policies");
		} catch (IOException ioe) {
			throw new CertPathValidatorException("Fail to pass policy check", ioe, certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
		}       
		// Get Tn-1(the son layers whose depth is d-1) nodes
		ArrayList parents = validPolicyTree.getNodes(numberOfCertsInCertPath-currentCertIndex-1);
		for (PolicyInformation policyInfo : policies) {
			ObjectIdentifier child_oid = null;
			// get policy identifier
			try {
				child_oid = policyInfo.getPolicyIdentifier();
			} catch (IOException ioe) {
				throw new CertPathValidatorException("Fail to pass policy check", ioe, certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
			}
			// anyPolicy entries are handled in the second pass, after all explicit policies are
			// attached, so expansion can skip parents that already have a matching child.
			if (child_oid.equals(anyPolicy_OID)) continue;
			Vector q_list = policyInfo.getPolicyQualifiers();
			if (q_list == null) q_list = new Vector();
			// search Tn-1 node whose expectedPolicylist will intersect with elements (matches) of cpe
			boolean intersection = false;
			for (int j=0; j<parents.size(); j++) {
				PolicyNodeImpl parent = (PolicyNodeImpl)parents.get(j);
				// A policy gets a child under every parent whose expected set names it, so one
				// policy can appear several times at this depth.
				if (parent.match(child_oid)) {
				     	intersection = true;
					HashSet s = new HashSet();
					s.add(child_oid.toString());
					PolicyNodeImpl np = new PolicyNodeImpl(child_oid, new HashSet(q_list), critical, s, parent);
					parent.addChild(np);
					validPolicyTree.addNode(np);							
				}
			}
			// Only when no parent expects the policy does it hang under anyPolicy parents, with
			// each such parent getting its own copy.
			if (!intersection) {
				for (int j = 0; j < parents.size(); j++) {
					PolicyNodeImpl parent = (PolicyNodeImpl) parents.get(j);
					if (parent.getValidPolicy().equals(anyPolicy_OID.toString())) {
						HashSet s1 = new HashSet();
						s1.add(child_oid.toString());
						PolicyNodeImpl np1 = new PolicyNodeImpl(child_oid, new HashSet(q_list), critical, s1, parent);
						parent.addChild(np1);
						validPolicyTree.addNode(np1);							
					}
				}
			}
		}//loops overelement of policies

        for (PolicyInformation policyInfo:policies) {
        	ObjectIdentifier child_oid = null;
			// get policy identifier
			try {
				child_oid = policyInfo.getPolicyIdentifier();
			} catch (IOException ioe) {
				throw new CertPathValidatorException("Fail to pass policy check", ioe, certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
			}      	
			if (!child_oid.equals(anyPolicy_OID)) continue;
			// Expansion is skipped when the running inhibit_any_policy counter is 0 or less,
			// unless this is a self-issued intermediate certificate.
			if( inhibit_any_policy <= 0 && !(currentCertIndex > 0 && certificate.getIssuerDN().equals(certificate.getSubjectDN()))) continue;
			Vector q_list = policyInfo.getPolicyQualifiers();
			if (q_list == null) q_list = new Vector();
			for(int j = 0; j< parents.size(); j++) {
				PolicyNodeImpl parent = (PolicyNodeImpl)parents.get(j);
				// For each expected policy of each parent that has no matching child yet, a child
				// is created with that policy as its valid policy and sole expected entry,
				// carrying the anyPolicy entry's qualifiers.
				Set expected_set = parent.getExpectedPolicies();
				for(Iterator I=expected_set.iterator(); I.hasNext(); ) {
					ObjectIdentifier expectedOid=null;
					try {
						// An expected string that does not parse as an identifier is skipped.
						expectedOid = new ObjectIdentifier((String)I.next());
					}
					catch( IOException ioe ) { continue; }
			
					boolean found = false;
					Iterator chit = parent.getChildren();       	
					while( chit.hasNext() ) {
						PolicyNodeImpl chit_node = (PolicyNodeImpl)chit.next();
						if( chit_node.match(expectedOid) ) {
							found = true;
							break;
						}
					}
					if (found) continue;  //already have the child node
					Set expected_policy_set = new HashSet();
					expected_policy_set.add(expectedOid.toString());
					PolicyNodeImpl np = new PolicyNodeImpl(
			     		  		expectedOid,
								new HashSet(q_list),
								critical,
								expected_policy_set,
								parent);
					parent.addChild(np);
					validPolicyTree.addNode(np);			     	
				}
			}
		}

		// Get valid policy tree		
		PolicyNodeImpl delPoNode = null;
		// Prunes bottom-up from the parent level to depth 1: removing a childless node can leave
		// its own parent childless, and the next, shallower pass then removes that parent. The
		// nodes just added at this certificate's depth are leaves and are not touched.
		for (int i=numberOfCertsInCertPath-currentCertIndex-1; i>0; i--) {
			ArrayList pathNodes_i = validPolicyTree.getNodes(i);
			int sizeOfPathNodes_i = pathNodes_i.size();
			for(int j = 0; j< sizeOfPathNodes_i; j++) {
				PolicyNodeImpl dependent = (PolicyNodeImpl)pathNodes_i.get(j);
		     	Iterator chit = dependent.getChildren();
               	if(!chit.hasNext()) {
               		delPoNode = dependent;
					PolicyNodeImpl parentNode = (PolicyNodeImpl)((PolicyNodeImpl)pathNodes_i.get(j)).getParent();
					if (parentNode == null)
						throw new CertPathValidatorException("Fail to pass policy check", new CertPathValidatorException("Policy tree broken"), certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
					parentNode.removeChild(delPoNode);
					validPolicyTree.remove(delPoNode);
					// Index and bound step back after a removal so slot j is read again.
					j--;  sizeOfPathNodes_i--;	
				}
			}
		}
		// A tree with nothing left at depth 1 has no surviving policy chain and is marked invalid.
		if (validPolicyTree.getNodes(1) == null || validPolicyTree.getNodes(1).isEmpty())
			validPolicyTree.setValid(false);
	}

	/**
	 * Only reverse checking is supported; the tree depths assume certificates arrive anchor side
	 * first.
	 */
	public void init(boolean forward) throws CertPathValidatorException {
		if(forward) //forward verifying direction
			throw new CertPathValidatorException( "The direction of forward is not supported.", null, certPath, currentCertIndex);
	}

	public boolean isForwardCheckingSupported() {
		return false;
	}

	public Set getSupportedExtensions() {
		HashSet hs = new HashSet();
		// Only the certificate policies extension OID is advertised to the validator.
		hs.add("2.5.29.32");
		return hs;
	}

	public Object clone() {
		return super.clone();
	}

    //only for policy tree to the caller
    public PolicyTree getPolicyTree() {
    	// Before the target has been checked this is the partly built tree; after that, it is the
    	// tree wrapUp returned.
    	return policyTree;
    }

    /**
     * to process the policy mappings extension of certificate.
     */

    private void checkPolicyMappings(X509Certificate certificate, PolicyMappingsExtension pme, PolicyTree validPolicyTree)
		throws CertPathValidatorException {
		Vector mappings;
		try {
			mappings = (Vector)pme.get("map");
		} catch (IOException ex) {
			throw new CertPathValidatorException("An internal error has occurred.", ex, certPath, currentCertIndex);
		}
		// Nodes whose expected set an earlier mapping in this extension has already rewritten. The
		// first mapping for a node replaces its expected set and later ones add to it, so mappings
		// A→B then A→C leave node A expecting {B, C}.
		HashSet mappedNodes = new HashSet();
		for(int i=0; i<mappings.size(); i++)
		{
			CertificatePolicyMap policy_map = (CertificatePolicyMap)mappings.get(i);
			ObjectIdentifier oid_1 = policy_map.getIssuerIdentifier().getIdentifier();
			ObjectIdentifier oid_2 = policy_map.getSubjectIdentifier().getIdentifier();
			// policy mapping may not contain anyPolicy
			if(oid_1.equals(anyPolicy_OID) || oid_2.equals(anyPolicy_OID)) {
				throw new CertPathValidatorException("Error in policy mapping extension", null, certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
			} 
			// normal policy mapping
			if(policy_mapping > 0) {
				// Mapping works on the nodes just created for this certificate, at depth
				// numberOfCertsInCertPath - currentCertIndex.
				ArrayList vpnodes = validPolicyTree.getNodes(numberOfCertsInCertPath-currentCertIndex);
				boolean isFound_oid = false;
				// search nodes whose valid policy equals oid_1
				for(int j=0; j<vpnodes.size(); j++) {
					PolicyNodeImpl pn = (PolicyNodeImpl)vpnodes.get(j);
					if(pn.getValidPolicy().equals(oid_1.toString())) {
						isFound_oid = true;
						HashSet ehash = mappedNodes.add(pn) ? new HashSet() : new HashSet(pn.getExpectedPolicies());
						ehash.add(oid_2.toString());								
						pn.setExpectedPolicySet(ehash);
					}
				}				    		
				// If no node carries the issuer-domain policy, the search goes one level up. When
				// a parent there is anyPolicy and this certificate lists anyPolicy, a node for the
				// issuer-domain policy is created under that parent, expecting the subject-domain
				// policy. Entering it in mappedNodes lets a later mapping that finds it add to its
				// set.
				if(!isFound_oid) {		//continue search
					ArrayList anyPolicy_nodes = validPolicyTree.getNodes(numberOfCertsInCertPath-currentCertIndex-1);
					for(int j=0; j<anyPolicy_nodes.size(); j++) {
						PolicyNodeImpl apn = (PolicyNodeImpl)anyPolicy_nodes.get(j);
						if(apn.getValidPolicy().equals(anyPolicy_OID.toString())) {
							Vector rt = new Vector();
							CertificatePoliciesExtension cpe = (CertificatePoliciesExtension) CertPathUtil.getPolicyInformation(certificate, rt, policyQualifiersRejected);	
							List certPolicy = null;
							try {
								certPolicy = (Vector)cpe.get("cert_policies");
							} catch (IOException ex) {
								throw new CertPathValidatorException("An internal error has occurred.", ex, certPath, currentCertIndex);
							}
							for(int k=0; k< certPolicy.size(); k++) {
								PolicyInformation child_obj = (PolicyInformation)certPolicy.get(k);
								try {
									if(child_obj.getPolicyIdentifier().equals(anyPolicy_OID)) {
										// all the subjectDomainPolicies of this cert are expected to match this oid
										HashSet ehash = new HashSet();
										ehash.add(policy_map.getSubjectIdentifier().getIdentifier().toString());
										// new nodes
										PolicyNodeImpl np = new PolicyNodeImpl(
													oid_1, 
													new HashSet(child_obj.getPolicyQualifiers()),
													pme.isCritical(), 
													ehash, 
													apn);									
										apn.addChild(np);
										mappedNodes.add(np);
										validPolicyTree.addNode(np);
										// Only the first anyPolicy entry of the certificate is
										// used.
										break;
									}
								} //try						
								catch(IOException ioe) {
									throw new CertPathValidatorException("An internal error has occured.", ioe, certPath, currentCertIndex);
								}
							}
							// Only the first anyPolicy parent receives the node.
							break;
						}
					}
				}//if-!isFound_oid
			} //if policy_mapping >0
			else if((policy_mapping == 0)) {
				//delete any node whose valid policy is equal to the issuerDomainPolicy of this mapping
				// B1
				ArrayList pathnodes1 = validPolicyTree.getNodes(numberOfCertsInCertPath-currentCertIndex);
				int ploop = 0;
				while( ploop<pathnodes1.size() ) {
					PolicyNodeImpl ppnode = (PolicyNodeImpl)pathnodes1.get(ploop);
					if(ppnode.getValidPolicy().equals(oid_1.toString())) {
						((PolicyNodeImpl)ppnode.getParent()).removeChild(ppnode);
						validPolicyTree.remove(ppnode);
						// The index is kept after a removal so the same slot is read again.
						continue;
					}
					ploop++;
				}
				//B2
				PolicyNodeImpl delPoNode = null;
				for(int i2=numberOfCertsInCertPath-currentCertIndex-1; i2>0; i2--) {
					ArrayList pathnodes_i2 = validPolicyTree.getNodes(i2);
					int sizeOfPathNodes_i2 = pathnodes_i2.size();
					for(int j2=0; j2<sizeOfPathNodes_i2; j2++) {
						PolicyNodeImpl dependent = (PolicyNodeImpl)pathnodes_i2.get(j2);
					    Iterator chit = dependent.getChildren();
	               		if(!chit.hasNext()) {
		               		delPoNode = dependent;
		               		PolicyNodeImpl parentNode = (PolicyNodeImpl)dependent.getParent();
							if (parentNode == null)
								throw new CertPathValidatorException("Fail to pass policy check", new CertPathValidatorException("Policy tree broken"), certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
	               			parentNode.removeChild(delPoNode);
	               			validPolicyTree.remove(delPoNode);
	               			j2--;  sizeOfPathNodes_i2--;
		               	}
				    }
				}
			}
		}
    }

	/**
	 * Final processing at the target: explicit-policy step and constraint, then intersection of
	 * the tree with user_initial_policy_set, then the last validity test.
	 */
	private PolicyTree wrapUp(X509Certificate certificate) throws CertPathValidatorException {
        // (b)
        // When processing the last certificate in the path additional checks are performed
		//	       (1) decrement explicit_policy by 1.
		if(!certificate.getIssuerDN().equals(certificate.getSubjectDN())) {
			if(explicit_policy != 0) explicit_policy--;			
		}
		//process policy constraints extension
		int[] constraint = CertPathUtil.getPolicyConstraints(certificate);
		if(constraint != null) {
			// A zero requirement in the target's own constraints forces explicit policy whatever
			// the counter holds.
			if(constraint[0] == 0)
				explicit_policy = 0;			
		}
		if(!policyTree.isValid()) {
			if(explicit_policy <=0)
				throw new CertPathValidatorException("Fail to pass certification path processing", null, certPath, currentCertIndex);
		}
		else {
			// If the user set is exactly {anyPolicy}, the tree is kept as is; otherwise nodes
			// hanging directly under an anyPolicy parent are candidates for removal.
			if(!(user_initial_policy_set.size() == 1 && user_initial_policy_set.contains(anyPolicy_OID.toString()))) {
				ArrayList anyPolicy_nodes = new ArrayList();
				PolicyNodeImpl temp;
				for(int dep=policyTree.getDepth(); dep>0; dep--) {
					ArrayList pathnodes =  policyTree.getNodes(dep);					
					for(int i=0; i< pathnodes.size(); i++) {
						temp = (PolicyNodeImpl)pathnodes.get(i);
						// Candidates are collected at every depth of the tree, starting from the
						// deepest level.
						if(temp.getParent().getValidPolicy().equals(anyPolicy_OID.toString()))
							anyPolicy_nodes.add(temp);
					}	
				}
				for(int i=0; i<anyPolicy_nodes.size(); i++) {
					PolicyNodeImpl anyNode = (PolicyNodeImpl)anyPolicy_nodes.get(i);
					String anyNodeOid = anyNode.getValidPolicy();
					// A candidate survives if its policy is in the user set or is itself
					// anyPolicy; otherwise it and its whole subtree leave the tree.
					if(!user_initial_policy_set.contains(anyNodeOid) && !anyNodeOid.equals(anyPolicy_OID.toString())) {
						Iterator childNode = anyNode.getChildren();
						while(childNode.hasNext()) {
							PolicyNodeImpl thisNode = (PolicyNodeImpl)childNode.next();
							deleteChild(policyTree, thisNode);		
						}
						((PolicyNodeImpl)anyNode.getParent()).removeChild(anyNode);
						policyTree.remove(anyNode);
					}
				}
                          		
				PolicyNodeImpl delPoNode = null;
				// Pruning then runs from depth numberOfCertsInCertPath - 1 up to 1, skipping
				// absent levels, so target-level leaves stay.
				for( int i=numberOfCertsInCertPath-1; i>0; i--) {
					ArrayList pathNodes_i = policyTree.getNodes(i);
					if(pathNodes_i != null) {
						int sizeOfPathNodes_i = pathNodes_i.size();
						for(int j = 0; j< sizeOfPathNodes_i; j++) {
							PolicyNodeImpl dependent = (PolicyNodeImpl)pathNodes_i.get(j);
					     	Iterator chit = dependent.getChildren();		
                    		if(!chit.hasNext()) {
		                		delPoNode = dependent;
		                		PolicyNodeImpl parentNode = (PolicyNodeImpl)((PolicyNodeImpl)pathNodes_i.get(j)).getParent();
								if (parentNode == null)
									throw new CertPathValidatorException("Fail to pass policy check", new CertPathValidatorException("Policy tree broken"), certPath, currentCertIndex, PKIXReason.INVALID_POLICY);
		                		parentNode.removeChild(delPoNode);
		                		policyTree.remove(delPoNode);
		                  		j--;  sizeOfPathNodes_i--;	
                    		}
		  				}
					}
				}
				if(policyTree.getNodes(1) == null || policyTree.getNodes(1).isEmpty())
					policyTree.setValid(false);
			} // if user constrained policies
		}	
		// An invalid tree is fatal only when explicit policy is required; otherwise the invalid
		// tree is returned.
		if(!policyTree.isValid() && explicit_policy<=0)
			throw new CertPathValidatorException("Fail to pass certification path processing", null, certPath, currentCertIndex);
		return policyTree;
	}

    /**
     * Removes sNode and its descendants from the tree depth-first, children before parent; it does
     * not unlink sNode from its parent, which the caller does.
     */
    private void deleteChild(PolicyTree validPolicyTree, PolicyNodeImpl sNode)
    {
    	Iterator childNode = sNode.getChildren();
    	while(childNode.hasNext()) {
    		PolicyNodeImpl thisNode = (PolicyNodeImpl)childNode.next();
    		deleteChild(validPolicyTree, thisNode);		
    	}
    	validPolicyTree.remove(sNode);
    }

	/**
	 * OIDs that check marks as handled, alongside the policy mappings OID, which is removed
	 * separately.
	 */
	static final String[] myExtensions = new String[] {
       OIDMap.getOID("x509.info.extensions.CertificatePolicies").toString(), 
       OIDMap.getOID("x509.info.extensions.PolicyConstraints").toString(),
       OIDMap.getOID("x509.info.extensions.InhibitAnyPolicy").toString()
    };
}
