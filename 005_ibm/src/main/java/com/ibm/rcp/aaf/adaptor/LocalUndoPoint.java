package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.emc.UndoOperation;
import com.ibm.rcp.aaf.emc.UndoPoint;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;

import java.util.Date;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The local adaptor's undo point: a copy of the application's topology as it stood when the point
 * was created, written back to the application's file when the editor undoes to it.
 */
class LocalUndoPoint extends UndoPoint {

	private final IbmPortalTopology _topology;

	LocalUndoPoint(Date time, UndoOperation operation, IbmPortalTopology topology) {
		super(time, operation);
		_topology = EcoreUtil.copy(topology);
	}

	IbmPortalTopology getTopology() {
		return _topology;
	}
}
