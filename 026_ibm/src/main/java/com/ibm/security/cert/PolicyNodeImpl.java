/*
 * Represents one node of the valid policy tree that PolicyChecker builds, exposed through the
 * standard PolicyNode interface. Each node holds its valid policy, qualifiers, criticality and the
 * set of policy OID strings a child may match, and links to its parent and a set of children. The
 * package-private methods let the checker link, unlink and rewrite expected sets, while the public
 * getters for qualifiers and expected policies return fresh copies.
 */
package com.ibm.security.cert;

import com.ibm.security.util.ObjectIdentifier;

import java.security.cert.PolicyNode;
import java.security.cert.PolicyQualifierInfo;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class PolicyNodeImpl implements PolicyNode
{
	private ObjectIdentifier validPolicy;
	private Set qualifiers; //a set of policy qualifiers
	private boolean criticality;
	private Set expectedPolicySet;	//a hash set of policy OID strings
	private PolicyNode parent;
	private Set children;
	private int depth;

	PolicyNodeImpl(ObjectIdentifier validPolicy, Set qualifiers, boolean crit, Set expectedPolicySet, PolicyNode parent) {
		this.validPolicy = validPolicy;
		this.qualifiers = qualifiers;
		criticality = crit;
		this.expectedPolicySet = expectedPolicySet;
		this.parent = parent;
		children = new HashSet();

		// Depth is fixed at construction: a parentless node is depth 0 and each child is one
		// deeper, matching the tree levels the checker indexes by certificate position.
		if(this.parent == null)
			depth = 0;
		else
			depth = this.parent.getDepth() + 1;
	}
	
	public PolicyNode getParent() {
		return parent;
	}

	public Iterator getChildren() {
		return children.iterator();
	}

	public int getDepth() {
		return depth;
	}

	public String getValidPolicy()  {
		return validPolicy.toString();
	}

	public Set getPolicyQualifiers() {
		// The root reports no qualifiers; other nodes return a new set, so callers cannot alter
		// the stored one.
		if(depth == 0) 
			return new HashSet();
		HashSet hs = new HashSet();
		for(Iterator I=qualifiers.iterator(); I.hasNext(); ) {
			hs.add((PolicyQualifierInfo)I.next());
		}		
		return hs;
	}

	public Set getExpectedPolicies() {
		return (Set)(new HashSet(expectedPolicySet)).clone();
	} 

	public boolean isCritical() {
		return criticality;
	}

	void addChild(PolicyNode child) {
		children.add(child);
	}

	void removeChild(PolicyNode child) {
		children.remove(child);
	}

	/**
	 * Compares by string form, since expected sets store OID strings.
	 */
	public boolean match(ObjectIdentifier child_oid) {
		HashSet expected_set = new HashSet(expectedPolicySet);
		for(Iterator I=expected_set.iterator(); I.hasNext(); ) {
			String expectedOid = (String)I.next();
			if(expectedOid.equals(child_oid.toString())) return true;
		}
		return false;
	}

	/**
	 * Stores a copy, so later changes to the caller's set do not reach the node.
	 */
	void setExpectedPolicySet(Set es) {
		HashSet i = new HashSet(es);
		expectedPolicySet = new HashSet();
		expectedPolicySet = (HashSet)i.clone();		
	}

	public void print() {
		System.out.println("PolicyNodeImpl [");
		System.out.println("    valid policy: " + validPolicy.toString());
		System.out.print("    qualifier set: ");
		Iterator I2;
		for(I2=qualifiers.iterator(); I2.hasNext(); ) {
			System.out.print(I2.next());
		}
		System.out.println("    criticality: " + criticality);
		System.out.print("    expected policy set: " + expectedPolicySet.size());

		System.out.println("]");
	}
}
