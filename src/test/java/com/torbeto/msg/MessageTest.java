/*
 * Checks Message.toXml: the order of elements inside Body, escaping, and how unset fields print.
 */
package com.torbeto.msg;

import static org.junit.Assert.*;

import org.junit.Test;

public class MessageTest {
	@Test
	public void eachFieldInItsElement() {
		Message msg = new Message();
		msg.setUserTag("u1");
		msg.setFrom("f");
		msg.setTitle("t");
		msg.setMessageContents("c");
		msg.setUrl("http://x");
		String xml = msg.toXml();
		// Elements come in the order UserTag, MessageContents, From, Title, Url, not in the order
		// the setters were called.
		assertTrue(xml.contains("<Body><UserTag>u1</UserTag><MessageContents>c</MessageContents>"
				+ "<From>f</From><Title>t</Title><Url>http://x</Url></Body>"));
	}

	@Test
	public void escapesAmpersandFirstAndPrintsUnsetAsNull() {
		Message msg = new Message();
		msg.setTitle("a<b>&lt;");
		String xml = msg.toXml();
		// The ampersand is escaped first, so the existing "&lt;" becomes "&amp;lt;" and is not
		// passed through unchanged.
		assertTrue(xml.contains("<Title>a&lt;b&gt;&amp;lt;</Title>"));
		assertTrue(xml.contains("<UserTag>null</UserTag>"));
	}
}
