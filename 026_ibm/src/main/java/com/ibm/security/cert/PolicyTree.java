package com.ibm.security.cert;

import java.security.cert.PolicyNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The valid policy tree of RFC 5280 6.1: its nodes held by depth, the root (anyPolicy) at depth
 * 0, and whether the tree is still valid.
 */
class PolicyTree {

    private final ArrayList<ArrayList<PolicyNodeImpl>> levels = new ArrayList<ArrayList<PolicyNodeImpl>>();
    private final PolicyNodeImpl root;
    private boolean valid = true;

    PolicyTree() {
        Set expected = new HashSet();
        expected.add(PolicyChecker.anyPolicy_OID.toString());
        root = new PolicyNodeImpl(PolicyChecker.anyPolicy_OID, Collections.EMPTY_SET, false, expected, null);
        addNode(root);
    }

    boolean isValid() {
        return valid;
    }

    void setValid(boolean valid) {
        this.valid = valid;
    }

    /** The nodes at the given depth, or null below the deepest level. */
    ArrayList getNodes(int depth) {
        return depth >= 0 && depth < levels.size() ? levels.get(depth) : null;
    }

    void addNode(PolicyNodeImpl node) {
        int depth = node.getDepth();
        while (levels.size() <= depth) {
            levels.add(new ArrayList<PolicyNodeImpl>());
        }
        levels.get(depth).add(node);
    }

    void remove(PolicyNodeImpl node) {
        ArrayList<PolicyNodeImpl> level = getNodes(node.getDepth());
        if (level != null) {
            level.remove(node);
        }
    }

    int getDepth() {
        return levels.size() - 1;
    }

    PolicyNode getRoot() {
        return root;
    }
}
