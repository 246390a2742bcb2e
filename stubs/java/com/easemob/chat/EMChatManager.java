// Stand-in for Easemob chat SDK (EMChatManager): an in-memory message service; every message sent
// in this process is kept, and a login builds that user's conversations from them.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMChatManager {

    private static EMChatManager instance;
    private final List<EMMessage> sent = new ArrayList<>();
    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private String currentUser;

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    /**
     * Any name logs in at once, with no password, and conversations come only from messages sent
     * in this process, unlike Easemob, whose login checks credentials asynchronously.
     */
    public void login(String userName) {
        logout();
        currentUser = userName;
        for (EMMessage m : sent) {
            if (userName.equals(m.getTo())) {
                getConversation(m.getFrom()).addMessage(m);
            } else if (userName.equals(m.getFrom())) {
                getConversation(m.getTo()).addMessage(m);
            }
        }
    }

    public void logout() {
        currentUser = null;
        conversations.clear();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMConversation getConversation(String userName) {
        if (!conversations.containsKey(userName)) {
            conversations.put(userName, new EMConversation(userName));
        }
        return conversations.get(userName);
    }

    public void sendMessage(EMMessage message) {
        message.setFrom(currentUser);
        sent.add(message);
        getConversation(message.getTo()).addMessage(message);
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
