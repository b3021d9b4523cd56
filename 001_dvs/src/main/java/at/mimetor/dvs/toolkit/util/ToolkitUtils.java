/*
 * Looks up message texts by key through one message manager, obtained for the name "messages" when
 * the class loads.
 */
package at.mimetor.dvs.toolkit.util;

import at.mimetor.dvs.util.MessageManager;

public class ToolkitUtils {

	private static MessageManager msgManager = MessageManager.getMessageManager("messages");

	public static String getMessage(String key, Object... args) {
		return msgManager.getMessage(key, args);
	}

}
