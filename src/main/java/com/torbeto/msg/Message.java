/*
 * Holds the fields of one message and renders them as an XML document. The Head section is fixed
 * text, and the Body carries the five fields after escaping.
 */
package com.torbeto.msg;

public class Message {
	private String userTag;
	private String from;
	private String title;
	private String messageContents;
	private String url;
	
	public String getUserTag() {
		return userTag;
	}
	public void setUserTag(String userTag) {
		this.userTag = userTag;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMessageContents() {
		return messageContents;
	}
	public void setMessageContents(String messageContents) {
		this.messageContents = messageContents;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * The Head values are constants in the template, so the setters cannot change them.
	 */
	public String toXml(){
		String xml = "<Root><Head><Type>3</Type><Address>127.0.0.1</Address><Port>9191</Port></Head><Body><UserTag>%s</UserTag><MessageContents>%s</MessageContents><From>%s</From><Title>%s</Title><Url>%s</Url></Body></Root>";
		// Arguments follow the placeholder order in the template, so messageContents comes second,
		// before from.
		return String.format(xml, escapeXml(this.userTag),escapeXml(this.messageContents),escapeXml(this.from),escapeXml(this.title),escapeXml(this.url));
	}

	// 转义元素内容中的 XML 特殊字符
	private static String escapeXml(String value) {
		// Null passes through, and String.format then prints the text null. Otherwise "a<b & c"
		// becomes "a&lt;b &amp; c".
		if (value == null) {
			return null;
		}
		// & must be replaced first, or the &lt; and &gt; just produced would become &amp;lt; and
		// &amp;gt;.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
