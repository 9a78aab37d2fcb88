// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports;

import com.solrevex.operator.ports.metadata.MetaData;

public class OutputPort {

	private Object data;
	private MetaData metaData;

	public void deliver(Object data) {
		this.data = data;
	}

	/** Called by the host: what was delivered, or null. */
	public Object getData() {
		return data;
	}

	public MetaData getMetaData() {
		return metaData;
	}

	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}
}
