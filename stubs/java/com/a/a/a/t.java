/*
 * Stand-in for a crash-reporting SDK event (obfuscated name com.a.a.a.t), which no registry
 * serves; the app's chapters name it with a(String). It is logged when a chapter page pauses.
 */
package com.a.a.a;

public class t {

	private String name;

	public t a(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String toString() {
		return "t: " + name;
	}
}
