// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class InputPorts {

	private final Map<String, InputPort> ports = new LinkedHashMap<String, InputPort>();

	public InputPort createPort(String name, Class<?> type) {
		InputPort port = new InputPort(name);
		ports.put(name, port);
		return port;
	}

	public InputPort getPortByName(String name) {
		return ports.get(name);
	}

	public Collection<InputPort> getAllPorts() {
		return ports.values();
	}
}
