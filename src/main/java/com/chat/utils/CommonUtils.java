package com.chat.utils;

import com.easemob.chat.EMChatManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's session checks and the names of its users.
 */
public class CommonUtils {

    /** Names by chat id (the lower-cased AccountInfoID), from the user's friends. */
    public static final Map<String, String> nicks = new HashMap<>();

    /** A chat with the user can open once the chat is logged in, and not with oneself. */
    public static boolean isChatIn(String userId) {
        String me = EMChatManager.getInstance().getCurrentUser();
        return me != null && !me.equalsIgnoreCase(userId);
    }

    public static String getNick(String userId) {
        String nick = nicks.get(userId);
        return nick != null ? nick : userId;
    }
}
