/*
 * Stand-in for the crash-reporting SDK's custom event (obfuscated name com.a.a.a.o), which no
 * registry serves: a name with key-value attributes.
 */
package com.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class o {

	private final String name;

	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public o(String name) {
		this.name = name;
	}

	/** Adds an attribute and returns this event, so calls can be chained. */
	public o a(String key, String value) {
		attributes.put(key, value);
		return this;
	}

	@Override
	public String toString() {
		return name + " " + attributes;
	}
}
