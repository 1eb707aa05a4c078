/*
 * Stand-in for the crash-reporting kit (obfuscated name com.a.a.a_2) that the app hands to
 * b.a.a.a.f; no registry serves it.
 */
package com.a.a;

public class a_2 {

	@Override
	public String toString() {
		return "crash-reporting kit";
	}
}
