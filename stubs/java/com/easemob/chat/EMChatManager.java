// Stand-in for Easemob chat SDK (EMChatManager): an in-memory message service holding the conversations.
package com.easemob.chat;

import java.util.Hashtable;

public class EMChatManager {

    private static EMChatManager instance;
    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    public void logout() {
        conversations.clear();
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
