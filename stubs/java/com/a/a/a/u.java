/*
 * Stand-in for a crash-reporting SDK event (obfuscated name com.a.a.a.u), which no registry
 * serves; the app's chapters name it with a(String). It is logged when a chapter page resumes.
 */
package com.a.a.a;

public class u {

	private String name;

	public u a(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String toString() {
		return "u: " + name;
	}
}
