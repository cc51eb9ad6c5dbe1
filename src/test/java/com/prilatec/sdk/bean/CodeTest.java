/*
 * Checks Code.toEnum on mixed case, on unknown text and on null.
 */
package com.prilatec.sdk.bean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CodeTest {

	@Test
	public void toEnumIgnoresCaseAndFallsBackToUnknownCode() {
		assertEquals(Code.SIGN_ERROR, Code.toEnum("Sign Error"));
		assertEquals(Code.UNKNOWN_CODE, Code.toEnum("no such code"));
		assertEquals(Code.UNKNOWN_CODE, Code.toEnum(null));
	}
}
