/*
 * Holds one shared set of three parser callbacks: one for a message body string, one for imExtra
 * text and one for refer text. Other code fetches them through the getters. The getters return
 * null until init has run, and each later init call replaces all three callbacks together.
 */
package com.common.gmacs.msg;

public class ChannelMsgParser {

	private static ChannelMsgParser instance;

	private IMMessageParser imMessageParser;

	private IMMessageExtraParser imMessageExtraParser;

	private IMMessageReferParser imMessageReferParser;

	public interface IMMessageParser {
		IMMessage parseImMessage(String jsonStr);
	}

	public interface IMMessageExtraParser {
		Object parseIMMessageExtra(String imExtra);
	}

	public interface IMMessageReferParser {
		Object parseIMMessageRefer(String refer);
	}

	private ChannelMsgParser() {

	}

	/**
	 * The instance is created lazily by the first caller, with no locking. Every later call
	 * returns that same object, so parsers registered through init are seen process-wide.
	 */
	public static ChannelMsgParser getInstance() {
		if (instance == null) {
			instance = new ChannelMsgParser();
		}
		return instance;
	}

	public void init(IMMessageParser imMessageParser, IMMessageExtraParser imMessageExtraParser
			, IMMessageReferParser imMessageReferParser) {
		this.imMessageParser = imMessageParser;
		this.imMessageExtraParser = imMessageExtraParser;
		this.imMessageReferParser = imMessageReferParser;
	}

	public IMMessageParser getImMessageParser() {
		return imMessageParser;
	}

	public IMMessageExtraParser getImMessageExtraParser() {
		return imMessageExtraParser;
	}

	public IMMessageReferParser getImMessageReferParser() {
		return imMessageReferParser;
	}
}
